package com.example.administrator.guojianapplication.ui.activity.ui;

/**
 * Club article page: the title and the link come from the intent.
 */
public class ClubItemActivity extends FirstToWebviewActivity {

    public ClubItemActivity() {
        super("title", "url");
    }
}
