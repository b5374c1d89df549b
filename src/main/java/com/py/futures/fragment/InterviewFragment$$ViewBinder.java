/*
 * Binds InterviewFragment's grid and loading bar. bind looks each one up by id in the source and
 * casts it to the field's type; a missing id fails with the field named in the message. unbind
 * sets both fields to null, which is why the fragment null-checks mLlLoading in late callbacks.
 */
package com.py.futures.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.py.futures.R;

public class InterviewFragment$$ViewBinder<T extends InterviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_interview, "field 'mGvInterview'");
    target.mGvInterview = finder.castView(view, R.id.gv_interview, "field 'mGvInterview'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
  }

  @Override public void unbind(T target) {
    target.mGvInterview = null;
    target.mLlLoading = null;
  }
}
