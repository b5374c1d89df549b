/*
 * Looks up each of the fourteen views that MyMatchInfoActivity displays and stores each one in the
 * activity field of the same name, then clears those fields again. In bind, each field goes
 * through findRequiredView and then castView. The quoted description names the field, so a view
 * that is absent or of the wrong type is reported against that field. Unbind nulls the same
 * fourteen fields, so the activity stops referring to views it no longer owns.
 */
package com.py.futures.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.py.futures.R;

public class MyMatchInfoActivity$$ViewBinder<T extends MyMatchInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the object searched for the ids; ButterKnife.bind(this) in the activity makes it the
   * activity itself. T is bounded to MyMatchInfoActivity so these package-private fields can be
   * assigned directly. A missing required view throws here, before any later field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    // castView returns the type the field needs (ImageView here, TextView for the rest), so no
    // explicit cast is written; a mismatch fails with the description given.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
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
    view = finder.findRequiredView(source, R.id.tv_acc, "field 'mTvAcc'");
    target.mTvAcc = finder.castView(view, R.id.tv_acc, "field 'mTvAcc'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'mTvStarttime'");
    target.mTvStarttime = finder.castView(view, R.id.tv_starttime, "field 'mTvStarttime'");
  }

  /**
   * Nulls exactly the fields set in bind. After this, any code that still touches them, such as a
   * late network callback that sets text, would hit null.
   */
  @Override public void unbind(T target) {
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
    target.mTvAcc = null;
    target.mTvGroup = null;
    target.mTvCompany = null;
    target.mTvStarttime = null;
  }
}
