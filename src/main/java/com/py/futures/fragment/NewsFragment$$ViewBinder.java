/*
 * Looks up the news ListView in a NewsFragment's layout and stores it in mLvNews; unbind sets the
 * field back to null.
 */
package com.py.futures.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.py.futures.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_news, "field 'mLvNews'");
    target.mLvNews = finder.castView(view, R.id.lv_news, "field 'mLvNews'");
  }

  @Override public void unbind(T target) {
    target.mLvNews = null;
  }
}
