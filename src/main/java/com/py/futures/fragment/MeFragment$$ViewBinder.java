/*
 * Connects the views in a MeFragment's layout to its fields and sends their clicks to its single
 * onViewClicked handler. bind looks up each id under source through the finder, casts the view to
 * the field's type and stores it on the target. Each clickable view gets a
 * DebouncingOnClickListener that passes the clicked view along, so the handler tells the views
 * apart by id. unbind sets the view fields back to null.
 */
package com.py.futures.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.py.futures.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here with an
   * error that quotes the description string. That string names the field and/or method that needs
   * the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onViewClicked'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    // The debouncing listener drops rapid repeat clicks before they reach doClick, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the nickname, this row is both stored in a field and made clickable; both paths end in
    // the same onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_myMactchInfo, "field 'mLlMyMactchInfo' and method 'onViewClicked'");
    target.mLlMyMactchInfo = finder.castView(view, R.id.ll_myMactchInfo, "field 'mLlMyMactchInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    view = finder.findRequiredView(source, R.id.ll_aboutUs, "field 'mLlAboutUs' and method 'onViewClicked'");
    target.mLlAboutUs = finder.castView(view, R.id.ll_aboutUs, "field 'mLlAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contact, "field 'mLlContact' and method 'onViewClicked'");
    target.mLlContact = finder.castView(view, R.id.ll_contact, "field 'mLlContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cover, "field 'mLlCover' and method 'onViewClicked'");
    target.mLlCover = finder.castView(view, R.id.ll_cover, "field 'mLlCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover' and method 'onViewClicked'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.mViewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coverCall, "field 'mLlCoverCall'");
    target.mLlCoverCall = finder.castView(view, R.id.ll_coverCall, "field 'mLlCoverCall'");
    // The two call-dialog buttons have no fields; they only get a click listener.
    view = finder.findRequiredView(source, R.id.tv_callphone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_callcancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the 13 view fields set in bind. It does not remove the click listeners, which stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mLlMyMactchInfo = null;
    target.mTvRank = null;
    target.mTvScore = null;
    target.mTvGroup = null;
    target.mLlAboutUs = null;
    target.mLlContact = null;
    target.mBtnRegister = null;
    target.mBtnLogin = null;
    target.mLlCover = null;
    target.mViewCover = null;
    target.mLlCoverCall = null;
  }
}
