package com.example.administrator.guojianapplication.ui.activity.ui;

import android.support.v4.app.Fragment;

/**
 * Common type of the news tabs of TouTiaoActivity.
 */
public class MessageFragment extends Fragment {
}
