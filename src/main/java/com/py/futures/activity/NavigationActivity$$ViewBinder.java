/*
 * Binds NavigationActivity's back icon, its title and its eleven menu rows (navi0 to navi10), and
 * routes clicks on the icon and on every row to the activity's onViewClicked. Each view is found,
 * cast and stored in the field of the same name. The icon and the rows also get a
 * DebouncingOnClickListener that passes the clicked view on, so onViewClicked can tell them apart
 * by id. The title is only stored and has no listener. Unbind nulls all thirteen fields.
 */
package com.py.futures.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.py.futures.R;

public class NavigationActivity$$ViewBinder<T extends NavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so an error on a missing view
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a repeated click that comes before the previous one has
    // finished dispatching. onViewClicked finishes the activity, so a double tap does not set the
    // result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view itself; onViewClicked switches on its id to choose the navi
        // value.
        target.onViewClicked(p0);
      }
    });
    // The title is only stored; clicks on it are not handled.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // Each row from ll_navi0 to ll_navi10 repeats this pattern: find, cast to LinearLayout, store,
    // then attach the same forwarding listener.
    view = finder.findRequiredView(source, R.id.ll_navi0, "field 'mLlNavi0' and method 'onViewClicked'");
    target.mLlNavi0 = finder.castView(view, R.id.ll_navi0, "field 'mLlNavi0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navi1, "field 'mLlNavi1' and method 'onViewClicked'");
    target.mLlNavi1 = finder.castView(view, R.id.ll_navi1, "field 'mLlNavi1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navi2, "field 'mLlNavi2' and method 'onViewClicked'");
    target.mLlNavi2 = finder.castView(view, R.id.ll_navi2, "field 'mLlNavi2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navi3, "field 'mLlNavi3' and method 'onViewClicked'");
    target.mLlNavi3 = finder.castView(view, R.id.ll_navi3, "field 'mLlNavi3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navi4, "field 'mLlNavi4' and method 'onViewClicked'");
    target.mLlNavi4 = finder.castView(view, R.id.ll_navi4, "field 'mLlNavi4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navi5, "field 'mLlNavi5' and method 'onViewClicked'");
    target.mLlNavi5 = finder.castView(view, R.id.ll_navi5, "field 'mLlNavi5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, only the view id and the target field change; every listener still calls the
    // same single method.
    view = finder.findRequiredView(source, R.id.ll_navi6, "field 'mLlNavi6' and method 'onViewClicked'");
    target.mLlNavi6 = finder.castView(view, R.id.ll_navi6, "field 'mLlNavi6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navi7, "field 'mLlNavi7' and method 'onViewClicked'");
    target.mLlNavi7 = finder.castView(view, R.id.ll_navi7, "field 'mLlNavi7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navi8, "field 'mLlNavi8' and method 'onViewClicked'");
    target.mLlNavi8 = finder.castView(view, R.id.ll_navi8, "field 'mLlNavi8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navi9, "field 'mLlNavi9' and method 'onViewClicked'");
    target.mLlNavi9 = finder.castView(view, R.id.ll_navi9, "field 'mLlNavi9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_navi10 is the last row bound; its id maps to navi value 10 in the activity.
    view = finder.findRequiredView(source, R.id.ll_navi10, "field 'mLlNavi10' and method 'onViewClicked'");
    target.mLlNavi10 = finder.castView(view, R.id.ll_navi10, "field 'mLlNavi10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLlNavi0 = null;
    target.mLlNavi1 = null;
    target.mLlNavi2 = null;
    target.mLlNavi3 = null;
    target.mLlNavi4 = null;
    target.mLlNavi5 = null;
    target.mLlNavi6 = null;
    target.mLlNavi7 = null;
    target.mLlNavi8 = null;
    target.mLlNavi9 = null;
    target.mLlNavi10 = null;
  }
}
