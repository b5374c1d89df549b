/*
 * Wires VideoActivity's layout views into its fields and routes two clicks to its onViewClicked
 * handler. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target, and unbind clears those same fields. bind must run after the activity's content
 * view is set, because every lookup is required.
 */
package com.py.futures.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.py.futures.R;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind throw
   * instead of leaving a field null. The quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoview, "field 'mVideoview'");
    target.mVideoview = finder.castView(view, R.id.videoview, "field 'mVideoview'");
    view = finder.findRequiredView(source, R.id.tv_videoTitle, "field 'mTvVideoTitle'");
    target.mTvVideoTitle = finder.castView(view, R.id.tv_videoTitle, "field 'mTvVideoTitle'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
    // This view is both a field and a click source, so the one lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_introMore, "field 'mIvIntroMore' and method 'onViewClicked'");
    target.mIvIntroMore = finder.castView(view, R.id.iv_introMore, "field 'mIvIntroMore'");
    // The debouncing listener drops a click that comes right after another, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, R.id.tv_summary, "field 'mTvSummary'");
    view = finder.findRequiredView(source, R.id.tv_summary2, "field 'mTvSummary2'");
    target.mTvSummary2 = finder.castView(view, R.id.tv_summary2, "field 'mTvSummary2'");
    view = finder.findRequiredView(source, R.id.gv_recommend, "field 'mGvRecommend'");
    target.mGvRecommend = finder.castView(view, R.id.gv_recommend, "field 'mGvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    // The back button has no field, only a click handler, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here. The click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mVideoview = null;
    target.mTvVideoTitle = null;
    target.mTvAuthor = null;
    target.mIvIntroMore = null;
    target.mTvSummary = null;
    target.mTvSummary2 = null;
    target.mGvRecommend = null;
    target.mTvTitle = null;
    target.mIvCover = null;
    target.mWebview = null;
  }
}
