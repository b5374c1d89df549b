/*
 * Connects LineCharts2Activity's view fields to its layout. bind looks up each required id in
 * source, casts the view to the field's type and stores it; a missing view, or one of another
 * type, fails with an error naming the field. unbind nulls the same fields.
 */
package com.py.futures.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.py.futures.R;

import lecho.lib.hellocharts.view.LineChartView;

public class LineCharts2Activity$$ViewBinder<T extends LineCharts2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_line1, "field 'mTvLine1'");
        target.mTvLine1 = finder.castView(view, R.id.tv_line1, "field 'mTvLine1'");
        view = finder.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
        target.mViewLine2 = view;
        view = finder.findRequiredView(source, R.id.tv_line2, "field 'mTvLine2'");
        target.mTvLine2 = finder.castView(view, R.id.tv_line2, "field 'mTvLine2'");
        view = finder.findRequiredView(source, R.id.ll_line, "field 'mLlLine'");
        target.mLlLine = finder.castView(view, R.id.ll_line, "field 'mLlLine'");
        // The lineChartView id is stored in the field mLineChart, which the activity draws on.
        view = finder.findRequiredView(source, R.id.lineChartView, "field 'mLineChart'");
        target.mLineChart = finder.castView(view, R.id.lineChartView, "field 'mLineChart'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the target's view references until bind runs again.
        target.mTvLine1 = null;
        target.mViewLine2 = null;
        target.mTvLine2 = null;
        target.mLlLine = null;
        target.mLineChart = null;
        target.mIvBack = null;
    }
}
