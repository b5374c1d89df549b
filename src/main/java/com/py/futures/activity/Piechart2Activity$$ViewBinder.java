/*
 * Finds the pieChart view in the source, stores it in Piechart2Activity.mPieChart, throwing if it
 * is missing, and nulls the field again on unbind.
 */
package com.py.futures.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.py.futures.R;

public class Piechart2Activity$$ViewBinder<T extends Piechart2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pieChart, "field 'mPieChart'");
  }

  @Override public void unbind(T target) {
    target.mPieChart = null;
  }
}
