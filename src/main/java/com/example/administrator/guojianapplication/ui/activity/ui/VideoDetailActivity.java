package com.example.administrator.guojianapplication.ui.activity.ui;

/**
 * Video page: the video's title and link come from the intent.
 */
public class VideoDetailActivity extends FirstToWebviewActivity {

    public VideoDetailActivity() {
        super("title", "webUrl");
    }
}
