/*
 * Wires the JoinMatch2Activity layout to that activity's fields. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. For each clickable view it also
 * attaches a listener that forwards to target.onViewClicked, so one method on the activity handles
 * every click. unbind later clears the same fields. bind needs the layout already in place, since
 * every lookup here is a required one.
 */
package com.py.futures.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.py.futures.R;

/**
 * T is bounded by JoinMatch2Activity so bind and unbind can write the activity's package-private
 * fields directly.
 */
public class JoinMatch2Activity$$ViewBinder<T extends JoinMatch2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup. findRequiredView throws with the given
   * description when an id is absent, and castView throws the same way when the view is not of the
   * field's type. A layout missing any of these ids therefore stops binding partway, with only the
   * earlier fields set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops any click that arrives before the main thread runs the
    // re-enable step it posts on each click. It then passes the clicked view to onViewClicked,
    // whose switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields get no listener; the activity only reads their text when submit is pressed.
    view = finder.findRequiredView(source, R.id.et_realName, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.et_realName, "field 'mEtRealName'");
    view = finder.findRequiredView(source, R.id.et_IDCardNum, "field 'mEtIDCardNum'");
    target.mEtIDCardNum = finder.castView(view, R.id.et_IDCardNum, "field 'mEtIDCardNum'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_checkImg, "field 'mEtCheckImg'");
    target.mEtCheckImg = finder.castView(view, R.id.et_checkImg, "field 'mEtCheckImg'");
    // The image that onCreate loads is also clickable, so taps on it reach onViewClicked like the
    // buttons do.
    view = finder.findRequiredView(source, R.id.iv_checkImg, "field 'mIvCheckImg' and method 'onViewClicked'");
    target.mIvCheckImg = finder.castView(view, R.id.iv_checkImg, "field 'mIvCheckImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_smsCode, "field 'mEtCheckCode'");
    target.mEtCheckCode = finder.castView(view, R.id.et_smsCode, "field 'mEtCheckCode'");
    view = finder.findRequiredView(source, R.id.tv_getCheckCode, "field 'mTvGetCheckCode' and method 'onViewClicked'");
    target.mTvGetCheckCode = finder.castView(view, R.id.tv_getCheckCode, "field 'mTvGetCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_JKZXZH, "field 'mEtJKZXZH'");
    target.mEtJKZXZH = finder.castView(view, R.id.et_JKZXZH, "field 'mEtJKZXZH'");
    view = finder.findRequiredView(source, R.id.et_JKZXMM, "field 'mEtJKZXMM'");
    target.mEtJKZXMM = finder.castView(view, R.id.et_JKZXMM, "field 'mEtJKZXMM'");
    view = finder.findRequiredView(source, R.id.et_operateHelp, "field 'mEtOperateHelp'");
    target.mEtOperateHelp = finder.castView(view, R.id.et_operateHelp, "field 'mEtOperateHelp'");
    // btn_ZGJY, btn_CXHJY and the later btn_ZLZ all route to onViewClicked, which sets the group
    // value sent on submit and repaints the three buttons.
    view = finder.findRequiredView(source, R.id.btn_ZGJY, "field 'mBtnZGJY' and method 'onViewClicked'");
    target.mBtnZGJY = finder.castView(view, R.id.btn_ZGJY, "field 'mBtnZGJY'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_CXHJY, "field 'mBtnCXHJY' and method 'onViewClicked'");
    target.mBtnCXHJY = finder.castView(view, R.id.btn_CXHJY, "field 'mBtnCXHJY'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both choice checkboxes get click listeners so onViewClicked can keep exactly one of the pair
    // checked.
    view = finder.findRequiredView(source, R.id.cb_TGZyes, "field 'mCbTGZyes' and method 'onViewClicked'");
    target.mCbTGZyes = finder.castView(view, R.id.cb_TGZyes, "field 'mCbTGZyes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_TGZno, "field 'mCbTGZno' and method 'onViewClicked'");
    target.mCbTGZno = finder.castView(view, R.id.cb_TGZno, "field 'mCbTGZno'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_signRule, "field 'mTvSignRule' and method 'onViewClicked'");
    target.mTvSignRule = finder.castView(view, R.id.tv_signRule, "field 'mTvSignRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole row is bound rather than a child view, so a tap anywhere in it opens the company
    // picker.
    view = finder.findRequiredView(source, R.id.ll_registerCom, "field 'mLlRegisterCom' and method 'onViewClicked'");
    target.mLlRegisterCom = finder.castView(view, R.id.ll_registerCom, "field 'mLlRegisterCom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_matchRule, "field 'mTvMatchRule' and method 'onViewClicked'");
    target.mTvMatchRule = finder.castView(view, R.id.tv_matchRule, "field 'mTvMatchRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_agree and tv_com get no listener. The checkbox toggles by itself and is only read at
    // submit, and tv_com only displays the company chosen in the picker.
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'mCbAgree'");
    target.mCbAgree = finder.castView(view, R.id.cb_agree, "field 'mCbAgree'");
    view = finder.findRequiredView(source, R.id.tv_com, "field 'mTvCom'");
    target.mTvCom = finder.castView(view, R.id.tv_com, "field 'mTvCom'");
    view = finder.findRequiredView(source, R.id.btn_ZLZ, "field 'mBtnZLZ' and method 'onViewClicked'");
    target.mBtnZLZ = finder.castView(view, R.id.btn_ZLZ, "field 'mBtnZLZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity stops holding the views. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mEtRealName = null;
    target.mEtIDCardNum = null;
    target.mEtPhone = null;
    target.mEtCheckImg = null;
    target.mIvCheckImg = null;
    target.mEtCheckCode = null;
    target.mTvGetCheckCode = null;
    target.mEtJKZXZH = null;
    target.mEtJKZXMM = null;
    target.mEtOperateHelp = null;
    target.mBtnZGJY = null;
    target.mBtnCXHJY = null;
    target.mCbTGZyes = null;
    target.mCbTGZno = null;
    target.mTvSignRule = null;
    target.mLlRegisterCom = null;
    target.mTvMatchRule = null;
    target.mBtnSubmit = null;
    target.mCbAgree = null;
    target.mTvCom = null;
    target.mBtnZLZ = null;
  }
}
