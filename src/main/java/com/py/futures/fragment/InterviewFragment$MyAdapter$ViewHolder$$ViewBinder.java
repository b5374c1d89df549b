/*
 * Binds the six views of one interview grid cell into a ViewHolder: the picture, time, title,
 * author, like count and like icon. For each one, bind finds the required view by id in the
 * source, then casts and stores it. The quoted field name only feeds the error message when an id
 * is missing. unbind sets all six fields to null. The holder is bound once per inflated cell, and
 * a recycled cell reuses it through the view's tag.
 */
package com.py.futures.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.py.futures.R;

public class InterviewFragment$MyAdapter$ViewHolder$$ViewBinder<T extends InterviewFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pickUrl, "field 'mIvPickUrl'");
    target.mIvPickUrl = finder.castView(view, R.id.iv_pickUrl, "field 'mIvPickUrl'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_likeCount, "field 'mTvLikeCount'");
    target.mTvLikeCount = finder.castView(view, R.id.tv_likeCount, "field 'mTvLikeCount'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
  }

  @Override public void unbind(T target) {
    target.mIvPickUrl = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvAuthor = null;
    target.mTvLikeCount = null;
    target.mIvLike = null;
  }
}
