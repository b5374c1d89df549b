/*
 * Fills Register1Activity's ten view fields from the ids in its layout. Clicks on five of them
 * (back, captcha image, get-code button, submit and agreement text) go to the activity's single
 * onViewClicked, which tells them apart by view id. findRequiredView throws when an id is missing,
 * and the message names the field that needed it. Every click goes through a
 * DebouncingOnClickListener, which briefly ignores repeat clicks. unbind sets all ten fields back
 * to null.
 */
package com.py.futures.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.py.futures.R;

public class Register1Activity$$ViewBinder<T extends Register1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The listener is attached to the view just looked up, before `view` is reused for the next
    // id. It captures only `target`, so each of the five listeners calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_imgCode, "field 'mEtImgCode'");
    target.mEtImgCode = finder.castView(view, R.id.et_imgCode, "field 'mEtImgCode'");
    view = finder.findRequiredView(source, R.id.iv_imageCode, "field 'mIvImageCode' and method 'onViewClicked'");
    target.mIvImageCode = finder.castView(view, R.id.iv_imageCode, "field 'mIvImageCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_smsCode, "field 'mEtSmsCode'");
    target.mEtSmsCode = finder.castView(view, R.id.et_smsCode, "field 'mEtSmsCode'");
    view = finder.findRequiredView(source, R.id.btn_getCheckCode, "field 'mBtnGetCheckCode' and method 'onViewClicked'");
    target.mBtnGetCheckCode = finder.castView(view, R.id.btn_getCheckCode, "field 'mBtnGetCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_psd, "field 'mEtPsd'");
    target.mEtPsd = finder.castView(view, R.id.et_psd, "field 'mEtPsd'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'mCbAgree'");
    target.mCbAgree = finder.castView(view, R.id.cb_agree, "field 'mCbAgree'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mEtPhone = null;
    target.mEtImgCode = null;
    target.mIvImageCode = null;
    target.mEtSmsCode = null;
    target.mBtnGetCheckCode = null;
    target.mEtPsd = null;
    target.mBtnSubmit = null;
    target.mCbAgree = null;
    target.mTvAgreement = null;
  }
}
