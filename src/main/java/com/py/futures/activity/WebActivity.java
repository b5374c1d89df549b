/*
 * Loads the page in the "url" extra into a WebView with JavaScript on. The back icon closes the
 * whole screen; it does not step back through the page history.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.py.futures.R;
import com.py.futures.base.BaseActivity;

/**
 * Shows the page of the "url" extra; links open in the same WebView.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, link clicks load inside this WebView and are not handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
