package com.example.administrator.guojianapplication.ui.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView with pull-down refresh: a finger pulled 60dp down while the view is at the top calls
 * onRefresh() once; the next pull counts only after setRefreshCompleted().
 */
public class MyPullScrollView extends ScrollView {

    private RefreshListener refreshListener;
    private String refreshProgressStyle;
    private boolean refreshing;
    private float downY;

    public MyPullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Only the name of the indicator style is kept; no indicator is drawn.
     */
    public void setRefreshProgressStyle(String refreshProgressStyle) {
        this.refreshProgressStyle = refreshProgressStyle;
    }

    public void setRefreshCompleted() {
        refreshing = false;
    }

    // Watched here rather than in onTouchEvent, so a pull that starts on a clickable child counts too.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && getScrollY() == 0
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            refreshing = true;
            refreshListener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }
}
