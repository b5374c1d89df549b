/*
 * Binds the views of RankFragment's layout into its fields by resource id and routes clicks on the
 * four group rows and the search field to onViewClicked. bind must run before the fragment reads
 * any of these fields. It looks up each view, assigns it directly or through a typed cast, and
 * wraps the clickable ones in debouncing listeners. unbind reverses this by nulling every field
 * that bind set, and RankFragment calls it when its view is destroyed.
 */
package com.py.futures.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.py.futures.R;

public class RankFragment$$ViewBinder<T extends com.py.futures.fragment.RankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a text naming the field and method being bound, which ButterKnife puts
    // into the exception it throws when the id is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.view_ZGJYZ, "field 'mViewZGJYZ'");
    target.mViewZGJYZ = view;
    view = finder.findRequiredView(source, R.id.ll_ZGJYZ, "field 'mLlZGJYZ' and method 'onViewClicked'");
    // Plain View fields take the found view as is, while typed fields such as this LinearLayout go
    // through castView, which checks the view against the field's type.
    target.mLlZGJYZ = finder.castView(view, R.id.ll_ZGJYZ, "field 'mLlZGJYZ'");
    // All five click bindings share onViewClicked, which tells the sources apart by view id; the
    // debouncing wrapper drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_CXHJYZ, "field 'mViewCXHJYZ'");
    target.mViewCXHJYZ = view;
    view = finder.findRequiredView(source, R.id.ll_CXHJYZ, "field 'mLlCXHJYZ' and method 'onViewClicked'");
    target.mLlCXHJYZ = finder.castView(view, R.id.ll_CXHJYZ, "field 'mLlCXHJYZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_TGZ, "field 'mViewTGZ'");
    target.mViewTGZ = view;
    view = finder.findRequiredView(source, R.id.ll_TGZ, "field 'mLlTGZ' and method 'onViewClicked'");
    target.mLlTGZ = finder.castView(view, R.id.ll_TGZ, "field 'mLlTGZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_GPJYZ, "field 'mViewGPJYZ'");
    target.mViewGPJYZ = view;
    view = finder.findRequiredView(source, R.id.ll_GPJYZ, "field 'mLlGPJYZ' and method 'onViewClicked'");
    target.mLlGPJYZ = finder.castView(view, R.id.ll_GPJYZ, "field 'mLlGPJYZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two pagers, the indicator row and the four group labels are bound without listeners;
    // RankFragment attaches its own page listeners in initEvent.
    view = finder.findRequiredView(source, R.id.vp_rank, "field 'mVpRank'");
    target.mVpRank = finder.castView(view, R.id.vp_rank, "field 'mVpRank'");
    view = finder.findRequiredView(source, R.id.vp_indicator, "field 'mVpIndicator'");
    target.mVpIndicator = finder.castView(view, R.id.vp_indicator, "field 'mVpIndicator'");
    view = finder.findRequiredView(source, R.id.vp_rankList, "field 'mVpRankList'");
    target.mVpRankList = finder.castView(view, R.id.vp_rankList, "field 'mVpRankList'");
    view = finder.findRequiredView(source, R.id.tv_ZGJYZ, "field 'mTvZGJYZ'");
    target.mTvZGJYZ = finder.castView(view, R.id.tv_ZGJYZ, "field 'mTvZGJYZ'");
    view = finder.findRequiredView(source, R.id.tv_CXHJYZ, "field 'mTvCXHJYZ'");
    target.mTvCXHJYZ = finder.castView(view, R.id.tv_CXHJYZ, "field 'mTvCXHJYZ'");
    view = finder.findRequiredView(source, R.id.tv_TGZ, "field 'mTvTGZ'");
    target.mTvTGZ = finder.castView(view, R.id.tv_TGZ, "field 'mTvTGZ'");
    view = finder.findRequiredView(source, R.id.tv_GPJYZ, "field 'mTvGPJYZ'");
    target.mTvGPJYZ = finder.castView(view, R.id.tv_GPJYZ, "field 'mTvGPJYZ'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bind set, so the fragment keeps no views after its view is destroyed;
   * RankFragment's banner thread also stops once mVpRank no longer matches the pager it captured,
   * which this null assignment causes.
   */
  @Override
  public void unbind(T target) {
    target.mViewZGJYZ = null;
    target.mLlZGJYZ = null;
    target.mViewCXHJYZ = null;
    target.mLlCXHJYZ = null;
    target.mViewTGZ = null;
    target.mLlTGZ = null;
    target.mViewGPJYZ = null;
    target.mLlGPJYZ = null;
    target.mVpRank = null;
    target.mVpIndicator = null;
    target.mVpRankList = null;
    target.mTvZGJYZ = null;
    target.mTvCXHJYZ = null;
    target.mTvTGZ = null;
    target.mTvGPJYZ = null;
    target.mEtSearch = null;
  }
}
