/*
 * Connects a RankInfoActivity to the views of its inflated layout. bind looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on the target; unbind
 * sets the same fields back to null. Views that also take clicks get a DebouncingOnClickListener
 * that forwards to target.onViewClicked, so the back icon, the eleven tab titles and the "more"
 * row share one handler that tells them apart by view id. bind must run before the activity reads
 * any of these fields, and after unbind they are null again.
 */
package com.py.futures.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.py.futures.R;

/**
 * Typed on T so the same binder serves RankInfoActivity and any subclass of it. The ButterKnife
 * Finder hides whether source is an activity, a view or a dialog, so bind reads the same way for
 * each.
 */
public class RankInfoActivity$$ViewBinder<T extends com.py.futures.activity.RankInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which throws with the quoted description when the
   * id is missing from source. A layout that lacks any of these ids therefore fails here, at bind
   * time, rather than leaving a null field to surface later. castView likewise names the field in
   * its error when the found view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener is attached to the view it holds
    // at that moment, before the variable is reassigned to the next lookup, so the order of the
    // statements below matters.
    View view;
    // The description names both a field and a method because this view is stored on the target
    // and also wired to onViewClicked; the text only appears in the error message if the id is
    // missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one. A fast double tap on back therefore reaches onViewClicked once, so finish is
    // not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final, so the listener keeps the activity instance it was bound to. The
        // clicked view p0 is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.tv_integral, "field 'mTvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_profitRate, "field 'mTvProfitRate'");
    target.mTvProfitRate = finder.castView(view, R.id.tv_profitRate, "field 'mTvProfitRate'");
    view = finder.findRequiredView(source, R.id.tv_aggregateNetProfit, "field 'mTvAggregateNetProfit'");
    target.mTvAggregateNetProfit = finder.castView(view, R.id.tv_aggregateNetProfit, "field 'mTvAggregateNetProfit'");
    view = finder.findRequiredView(source, R.id.tv_withdrawalMax, "field 'mTvWithdrawalMax'");
    target.mTvWithdrawalMax = finder.castView(view, R.id.tv_withdrawalMax, "field 'mTvWithdrawalMax'");
    view = finder.findRequiredView(source, R.id.tv_joinDate, "field 'mTvJoinDate'");
    target.mTvJoinDate = finder.castView(view, R.id.tv_joinDate, "field 'mTvJoinDate'");
    view = finder.findRequiredView(source, R.id.tv_dealDate, "field 'mTvDealDate'");
    target.mTvDealDate = finder.castView(view, R.id.tv_dealDate, "field 'mTvDealDate'");
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'mTvGuide'");
    target.mTvGuide = finder.castView(view, R.id.tv_guide, "field 'mTvGuide'");
    view = finder.findRequiredView(source, R.id.tv_dayBalance, "field 'mTvDayBalance'");
    target.mTvDayBalance = finder.castView(view, R.id.tv_dayBalance, "field 'mTvDayBalance'");
    // tv_title0 to tv_title10 are the eleven tab labels. All of them, like back, route to the one
    // onViewClicked, which picks the chart to load from the view id.
    view = finder.findRequiredView(source, R.id.tv_title0, "field 'mTvTitle0' and method 'onViewClicked'");
    target.mTvTitle0 = finder.castView(view, R.id.tv_title0, "field 'mTvTitle0'");
    // The same forwarding listener is repeated for every tab title. Adding a tab means adding its
    // field, its lookup, its listener and its line in unbind, plus a case in the activity's
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'mTvTitle1' and method 'onViewClicked'");
    target.mTvTitle1 = finder.castView(view, R.id.tv_title1, "field 'mTvTitle1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'mTvTitle2' and method 'onViewClicked'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_title2, "field 'mTvTitle2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'mTvTitle3' and method 'onViewClicked'");
    target.mTvTitle3 = finder.castView(view, R.id.tv_title3, "field 'mTvTitle3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title4, "field 'mTvTitle4' and method 'onViewClicked'");
    target.mTvTitle4 = finder.castView(view, R.id.tv_title4, "field 'mTvTitle4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title5, "field 'mTvTitle5' and method 'onViewClicked'");
    target.mTvTitle5 = finder.castView(view, R.id.tv_title5, "field 'mTvTitle5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title6, "field 'mTvTitle6' and method 'onViewClicked'");
    target.mTvTitle6 = finder.castView(view, R.id.tv_title6, "field 'mTvTitle6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title7, "field 'mTvTitle7' and method 'onViewClicked'");
    target.mTvTitle7 = finder.castView(view, R.id.tv_title7, "field 'mTvTitle7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title8, "field 'mTvTitle8' and method 'onViewClicked'");
    target.mTvTitle8 = finder.castView(view, R.id.tv_title8, "field 'mTvTitle8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title9, "field 'mTvTitle9' and method 'onViewClicked'");
    target.mTvTitle9 = finder.castView(view, R.id.tv_title9, "field 'mTvTitle9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title10, "field 'mTvTitle10' and method 'onViewClicked'");
    target.mTvTitle10 = finder.castView(view, R.id.tv_title10, "field 'mTvTitle10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views are plain View fields, so the found view is assigned directly without
    // castView. A wrong view type in the layout is therefore not caught for these fields.
    view = finder.findRequiredView(source, R.id.view_title0, "field 'mViewTitle0'");
    target.mViewTitle0 = view;
    view = finder.findRequiredView(source, R.id.view_title1, "field 'mViewTitle1'");
    target.mViewTitle1 = view;
    view = finder.findRequiredView(source, R.id.view_title2, "field 'mViewTitle2'");
    target.mViewTitle2 = view;
    view = finder.findRequiredView(source, R.id.view_title3, "field 'mViewTitle3'");
    target.mViewTitle3 = view;
    view = finder.findRequiredView(source, R.id.view_title4, "field 'mViewTitle4'");
    target.mViewTitle4 = view;
    view = finder.findRequiredView(source, R.id.view_title5, "field 'mViewTitle5'");
    target.mViewTitle5 = view;
    view = finder.findRequiredView(source, R.id.view_title6, "field 'mViewTitle6'");
    target.mViewTitle6 = view;
    view = finder.findRequiredView(source, R.id.view_title7, "field 'mViewTitle7'");
    target.mViewTitle7 = view;
    view = finder.findRequiredView(source, R.id.view_title8, "field 'mViewTitle8'");
    target.mViewTitle8 = view;
    view = finder.findRequiredView(source, R.id.view_title9, "field 'mViewTitle9'");
    target.mViewTitle9 = view;
    view = finder.findRequiredView(source, R.id.view_title10, "field 'mViewTitle10'");
    target.mViewTitle10 = view;
    // The whole ll_titleMore row takes the click, not a child of it. onViewClicked opens a
    // navigation screen from it, and that screen's result selects a tab.
    view = finder.findRequiredView(source, R.id.ll_titleMore, "field 'mLlTitleMore' and method 'onViewClicked'");
    target.mLlTitleMore = finder.castView(view, R.id.ll_titleMore, "field 'mLlTitleMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart views are cast to the chart library types declared on the fields. A layout that
    // puts another view type under one of these ids fails here, with the field named in the error.
    view = finder.findRequiredView(source, R.id.lineChartView, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.lineChartView, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.columnChartView, "field 'mColumnChart'");
    target.mColumnChart = finder.castView(view, R.id.columnChartView, "field 'mColumnChart'");
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pieChart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.vp_rank, "field 'mVpRank'");
    target.mVpRank = finder.castView(view, R.id.vp_rank, "field 'mVpRank'");
    view = finder.findRequiredView(source, R.id.vp_indicator, "field 'mVpIndicator'");
    target.mVpIndicator = finder.castView(view, R.id.vp_indicator, "field 'mVpIndicator'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tv_line1, "field 'mTvLine1'");
    target.mTvLine1 = finder.castView(view, R.id.tv_line1, "field 'mTvLine1'");
    // view_line2 is a plain View, like the underlines, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    target.mViewLine2 = view;
    view = finder.findRequiredView(source, R.id.tv_line2, "field 'mTvLine2'");
    target.mTvLine2 = finder.castView(view, R.id.tv_line2, "field 'mTvLine2'");
    view = finder.findRequiredView(source, R.id.ll_line, "field 'mLlLine'");
    target.mLlLine = finder.castView(view, R.id.ll_line, "field 'mLlLine'");
    view = finder.findRequiredView(source, R.id.pieChart2, "field 'mPieChart2'");
    target.mPieChart2 = finder.castView(view, R.id.pieChart2, "field 'mPieChart2'");
    view = finder.findRequiredView(source, R.id.pieChart3, "field 'mPieChart3'");
    target.mPieChart3 = finder.castView(view, R.id.pieChart3, "field 'mPieChart3'");
    view = finder.findRequiredView(source, R.id.pieChart4, "field 'mPieChart4'");
    target.mPieChart4 = finder.castView(view, R.id.pieChart4, "field 'mPieChart4'");
    view = finder.findRequiredView(source, R.id.ll_piechart234, "field 'mLlPiechart234'");
    target.mLlPiechart234 = finder.castView(view, R.id.ll_piechart234, "field 'mLlPiechart234'");
    // None of the four enlarge icons gets a listener here. The activity sets their click listeners
    // only after chart data has arrived, so before that a tap on them does nothing.
    view = finder.findRequiredView(source, R.id.iv_chart_big, "field 'mIvChartBig'");
    target.mIvChartBig = finder.castView(view, R.id.iv_chart_big, "field 'mIvChartBig'");
    view = finder.findRequiredView(source, R.id.iv_chart_big2, "field 'mIvChartBig2'");
    target.mIvChartBig2 = finder.castView(view, R.id.iv_chart_big2, "field 'mIvChartBig2'");
    view = finder.findRequiredView(source, R.id.iv_chart_big3, "field 'mIvChartBig3'");
    target.mIvChartBig3 = finder.castView(view, R.id.iv_chart_big3, "field 'mIvChartBig3'");
    view = finder.findRequiredView(source, R.id.iv_chart_big4, "field 'mIvChartBig4'");
    target.mIvChartBig4 = finder.castView(view, R.id.iv_chart_big4, "field 'mIvChartBig4'");
    // tv_loading is the last lookup. The activity shows it when a tab is reset and hides it when a
    // chart response comes back.
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds references to the views. It
   * works only on the target's fields and needs no access to the view hierarchy.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind set them. That makes it easy to check that a field
    // added to bind is cleared here too.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvIntegral = null;
    target.mTvProfitRate = null;
    target.mTvAggregateNetProfit = null;
    target.mTvWithdrawalMax = null;
    target.mTvJoinDate = null;
    target.mTvDealDate = null;
    target.mTvGuide = null;
    target.mTvDayBalance = null;
    target.mTvTitle0 = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvTitle4 = null;
    target.mTvTitle5 = null;
    target.mTvTitle6 = null;
    target.mTvTitle7 = null;
    target.mTvTitle8 = null;
    target.mTvTitle9 = null;
    target.mTvTitle10 = null;
    target.mViewTitle0 = null;
    target.mViewTitle1 = null;
    target.mViewTitle2 = null;
    target.mViewTitle3 = null;
    target.mViewTitle4 = null;
    target.mViewTitle5 = null;
    target.mViewTitle6 = null;
    target.mViewTitle7 = null;
    target.mViewTitle8 = null;
    target.mViewTitle9 = null;
    target.mViewTitle10 = null;
    target.mLlTitleMore = null;
    target.mLineChart = null;
    target.mColumnChart = null;
    target.mPieChart = null;
    target.mVpRank = null;
    target.mVpIndicator = null;
    target.mScrollView = null;
    target.mTvLine1 = null;
    target.mViewLine2 = null;
    target.mTvLine2 = null;
    target.mLlLine = null;
    target.mPieChart2 = null;
    target.mPieChart3 = null;
    target.mPieChart4 = null;
    target.mLlPiechart234 = null;
    target.mIvChartBig = null;
    target.mIvChartBig2 = null;
    target.mIvChartBig3 = null;
    target.mIvChartBig4 = null;
    target.mTvLoading = null;
  }
}
