/*
 * Connects LineCharts1Activity's view fields to the views in its layout. bind looks up each id in
 * source, casts the view to the field's type and stores it on the target, and unbind clears the
 * same fields. Every lookup is required, so bind must run after the layout is set. A missing id,
 * or a view of another type, fails with an error that names the field.
 */
package com.py.futures.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.py.futures.R;

import lecho.lib.hellocharts.view.LineChartView;

public class LineCharts1Activity$$ViewBinder<T extends LineCharts1Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_line1, "field 'mTvLine1'");
        target.mTvLine1 = finder.castView(view, R.id.tv_line1, "field 'mTvLine1'");
        view = finder.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
        // view_line2 is stored as a plain View, so it needs no cast.
        target.mViewLine2 = view;
        view = finder.findRequiredView(source, R.id.tv_line2, "field 'mTvLine2'");
        target.mTvLine2 = finder.castView(view, R.id.tv_line2, "field 'mTvLine2'");
        view = finder.findRequiredView(source, R.id.ll_line, "field 'mLlLine'");
        target.mLlLine = finder.castView(view, R.id.ll_line, "field 'mLlLine'");
        view = finder.findRequiredView(source, R.id.lineChartView, "field 'mLineChartView'");
        target.mLineChartView = finder.castView(view, R.id.lineChartView, "field 'mLineChartView'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.lineChart, "field 'mLineChart'");
        target.mLineChart = finder.castView(view, R.id.lineChart, "field 'mLineChart'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the target's references to the views; the fields stay null
        // until bind runs again.
        target.mTvLine1 = null;
        target.mViewLine2 = null;
        target.mTvLine2 = null;
        target.mLlLine = null;
        target.mLineChartView = null;
        target.mIvBack = null;
        target.mLineChart = null;
    }
}
