// Stand-in for Android-PullToRefresh (not served by any registry): a ListView with a fixed loading
// header at position 0; no pulling.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A header row always sits at position 0, so adapter items start at position 1 in click callbacks,
 * and there is no pull gesture or refresh listener.
 */
public class PullToRefreshListView extends FrameLayout {

    private ListView mListView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        TextView loading = new TextView(context);
        loading.setText("加载中...");
        mListView.addHeaderView(loading);
        addView(mListView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ListView getRefreshableView() {
        return mListView;
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }
}
