/*
 * Binds SearchNewsActivity's search box, icon, list and no-results text by id through ButterKnife.
 * Both back controls call onViewClicked. unbind clears those four fields once the activity is done
 * with them.
 */
package com.py.futures.activity;

import android.view.View;

import com.py.futures.R;

public class SearchNewsActivity$$ViewBinder<T extends com.py.futures.activity.SearchNewsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description if the layout lacks the id, so all six ids
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.lv_com, "field 'mLvCom'");
    target.mLvCom = finder.castView(view, R.id.lv_com, "field 'mLvCom'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'mTvNull'");
    target.mTvNull = finder.castView(view, R.id.tv_null, "field 'mTvNull'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The listener ignores taps that arrive in quick succession. Because no field holds this view,
    // unbind does not touch it.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    // tv_back shares the handler with iv_back, so either control behaves the same.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Listeners are left on the views; only field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mLvCom = null;
    target.mTvNull = null;
  }
}
