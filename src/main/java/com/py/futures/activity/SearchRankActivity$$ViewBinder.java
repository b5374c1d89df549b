/*
 * Binds SearchRankActivity's back icon, search box, list and no-results text through ButterKnife.
 * iv_back is both stored in a field and wired to onViewClicked, as is tv_back. unbind clears the
 * four fields.
 */
package com.py.futures.activity;

import android.view.View;

import com.py.futures.R;

public class SearchRankActivity$$ViewBinder<T extends com.py.futures.activity.SearchRankActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back serves as a field and a click target, so a single lookup feeds both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    // A missing id makes findRequiredView fail with the quoted description, so the layout must
    // hold each one.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.lv_com, "field 'mLvCom'");
    target.mLvCom = finder.castView(view, R.id.lv_com, "field 'mLvCom'");
    // The tv_null view lands in mTvNocom; the field name and the id differ.
    view = finder.findRequiredView(source, R.id.tv_null, "field 'mTvNocom'");
    target.mTvNocom = finder.castView(view, R.id.tv_null, "field 'mTvNocom'");
    // tv_back has no field, only the same debounced back handler.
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
   * Clears only the fields; listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mEtSearch = null;
    target.mLvCom = null;
    target.mTvNocom = null;
  }
}
