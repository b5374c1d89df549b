package com.example.administrator.guojianapplication.ui.activity.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.administrator.guojianapplication.R;

/**
 * News page: the title and the link come from the intent. The video and club pages are the same
 * page, with their own extras.
 */
public class FirstToWebviewActivity extends AppCompatActivity {

    private final String titleKey, urlKey;

    public FirstToWebviewActivity() {
        this("newsTitle", "webUrl");
    }

    FirstToWebviewActivity(String titleKey, String urlKey) {
        this.titleKey = titleKey;
        this.urlKey = urlKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_horse);
        TextView baseTitle = (TextView) findViewById(R.id.baseTitle);
        WebView webView = (WebView) findViewById(R.id.webview);
        baseTitle.setText(getIntent().getStringExtra(titleKey));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(urlKey));
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
