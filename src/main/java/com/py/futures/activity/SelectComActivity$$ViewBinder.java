/*
 * Finds the back icon, company search box and company list in the activity's view tree and stores
 * them in the activity's fields. unbind clears those three references so they no longer point at
 * views after the activity is gone.
 */
package com.py.futures.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.py.futures.R;

public class SelectComActivity$$ViewBinder<T extends com.py.futures.activity.SelectComActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so a
    // renamed id shows up when the views are bound.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.et_com, "field 'mEtCom'");
    target.mEtCom = finder.castView(view, R.id.et_com, "field 'mEtCom'");
    view = finder.findRequiredView(source, R.id.lv_com, "field 'mLvCom'");
    target.mLvCom = finder.castView(view, R.id.lv_com, "field 'mLvCom'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mEtCom = null;
    target.mLvCom = null;
  }
}
