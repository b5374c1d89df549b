/*
 * Binds the sign-up success screen's back icon, back-home button and QR code image to the
 * activity's fields. Taps on the first two are sent to the activity's onViewClicked, which
 * dispatches on view id. The QR image gets no click binding here; its long-press listener is set
 * by the activity itself. unbind clears the three references.
 */
package com.py.futures.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.py.futures.R;

public class SignUpSuccessActivity$$ViewBinder<T extends com.py.futures.activity.SignUpSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_backhome, "field 'mBtnBackhome' and method 'onViewClicked'");
    target.mBtnBackhome = finder.castView(view, R.id.btn_backhome, "field 'mBtnBackhome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image is bound as a plain field only, but a missing iv_qrCode still fails binding just
    // like the other two views.
    view = finder.findRequiredView(source, R.id.iv_qrCode, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qrCode, "field 'mIvQrCode'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mBtnBackhome = null;
    target.mIvQrCode = null;
  }
}
