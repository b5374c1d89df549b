/*
 * A menu screen that hands the chosen entry back to whoever opened it for a result. Tapping one of
 * the eleven rows, or the back icon, sends a single "navi" extra and closes the screen. The rows
 * give 0 to 10, and the back icon gives -1. The binder wires those twelve views to onViewClicked,
 * so this method is the only exit that sets a result.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.py.futures.R;
import com.py.futures.base.BaseActivity;

/**
 * Fields are assigned by ButterKnife.bind in onCreate; the rows are kept only so they can be
 * bound, and clicks are handled by id in onViewClicked.
 */
public class NavigationActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_navi0)
    LinearLayout mLlNavi0;
    @Bind(R.id.ll_navi1)
    LinearLayout mLlNavi1;
    @Bind(R.id.ll_navi2)
    LinearLayout mLlNavi2;
    @Bind(R.id.ll_navi3)
    LinearLayout mLlNavi3;
    @Bind(R.id.ll_navi4)
    LinearLayout mLlNavi4;
    @Bind(R.id.ll_navi5)
    LinearLayout mLlNavi5;
    @Bind(R.id.ll_navi6)
    LinearLayout mLlNavi6;
    @Bind(R.id.ll_navi7)
    LinearLayout mLlNavi7;
    @Bind(R.id.ll_navi8)
    LinearLayout mLlNavi8;
    @Bind(R.id.ll_navi9)
    LinearLayout mLlNavi9;
    @Bind(R.id.ll_navi10)
    LinearLayout mLlNavi10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
    }

    /**
     * These ids must match the views the binder attaches listeners to; an id added here needs a
     * matching view in the layout, or binding throws.
     */
    @OnClick({R.id.iv_back, R.id.ll_navi0, R.id.ll_navi1, R.id.ll_navi2, R.id.ll_navi3,
            R.id.ll_navi4, R.id.ll_navi5, R.id.ll_navi6, R.id.ll_navi7, R.id.ll_navi8,
            R.id.ll_navi9, R.id.ll_navi10})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Maps each view id to an index, e.g. a tap on ll_navi3 puts navi=3 and the back icon puts
        // navi=-1; there is no default, so another id would return an intent with no "navi" extra.
        switch (view.getId()) {
            case R.id.iv_back:
                intent.putExtra("navi", -1);
                break;
            case R.id.ll_navi0:
                intent.putExtra("navi", 0);
                break;
            case R.id.ll_navi1:
                intent.putExtra("navi", 1);
                break;
            case R.id.ll_navi2:
                intent.putExtra("navi", 2);
                break;
            case R.id.ll_navi3:
                intent.putExtra("navi", 3);
                break;
            case R.id.ll_navi4:
                intent.putExtra("navi", 4);
                break;
            case R.id.ll_navi5:
                intent.putExtra("navi", 5);
                break;
            case R.id.ll_navi6:
                intent.putExtra("navi", 6);
                break;
            case R.id.ll_navi7:
                intent.putExtra("navi", 7);
                break;
            case R.id.ll_navi8:
                intent.putExtra("navi", 8);
                break;
            case R.id.ll_navi9:
                intent.putExtra("navi", 9);
                break;
            case R.id.ll_navi10:
                intent.putExtra("navi", 10);
                break;
        }
        // Result code 11 is used for every choice, including back, so the caller tells them apart
        // by the navi value. The system Back key bypasses this method and leaves the default
        // cancelled result.
        setResult(11, intent);
        finish();
    }
}
