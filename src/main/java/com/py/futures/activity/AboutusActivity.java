/*
 * Shows the about-us title and text in the static-page layout, which AgreementActivity fills with
 * its own strings. The back icon closes the screen.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.py.futures.R;
import com.py.futures.base.BaseActivity;

public class AboutusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and content views below are looked up in this layout, so it must be set before
        // the setText calls.
        setContentView(R.layout.activity_static_page);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.aboutus_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.aboutus_text);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
