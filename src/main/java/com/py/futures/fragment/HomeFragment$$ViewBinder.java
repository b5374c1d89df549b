/*
 * Connects a HomeFragment instance to the views of its inflated layout and routes their taps back
 * to it. bind looks up each required view id in the source through the ButterKnife finder, casts
 * it to the type of the matching target field and stores it. For clickable ids it also installs a
 * debouncing listener that forwards to onViewClicked or onViewClicked2. unbind later clears the
 * same fields; it pairs with a prior bind on the same target, and the fields stay null until bind
 * has run. Lookups happen in a fixed order, so the first missing id in that order is the one
 * reported.
 */
package com.py.futures.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.py.futures.R;

/**
 * Generic in T so one binder serves HomeFragment and any subclass of it; it keeps no state of its
 * own, so the same instance can bind any number of targets.
 */
public class HomeFragment$$ViewBinder<T extends com.py.futures.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the fragment's root view as source. Every lookup here is required, so a layout
   * lacking any listed id stops binding at that id with an exception whose message quotes the
   * description string. Fields set before that id stay set and later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fetches the view, then castView converts it to the field's declared type,
    // here ViewPager, reporting the same description if the view has another type.
    view = finder.findRequiredView(source, R.id.vp_home, "field 'mVpHome'");
    target.mVpHome = finder.castView(view, R.id.vp_home, "field 'mVpHome'");
    // These four marker views are stored as plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.view_ZGJYZ, "field 'mViewZGJYZ'");
    target.mViewZGJYZ = view;
    view = finder.findRequiredView(source, R.id.view_CXHJYZ, "field 'mViewCXHJYZ'");
    target.mViewCXHJYZ = view;
    view = finder.findRequiredView(source, R.id.view_TGZ, "field 'mViewTGZ'");
    target.mViewTGZ = view;
    view = finder.findRequiredView(source, R.id.view_GPJYZ, "field 'mViewGPJYZ'");
    target.mViewGPJYZ = view;
    // The description names both the field and the click method because this id feeds both; the
    // view is looked up once and the same view then gets the listener below.
    view = finder.findRequiredView(source, R.id.btn_joinMatch, "field 'mBtnJoinMatch' and method 'onViewClicked'");
    target.mBtnJoinMatch = finder.castView(view, R.id.btn_joinMatch, "field 'mBtnJoinMatch'");
    // DebouncingOnClickListener filters out a rapid repeat click before calling doClick, which
    // hands the clicked view to onViewClicked so the fragment can switch on its id; target is
    // final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rule button shares the same handler, told apart from the join button only by id.
    view = finder.findRequiredView(source, R.id.btn_rule, "field 'mBtnRule' and method 'onViewClicked'");
    target.mBtnRule = finder.castView(view, R.id.btn_rule, "field 'mBtnRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four rank tab rows also call onViewClicked; the fragment maps each id to a rank page
    // index.
    view = finder.findRequiredView(source, R.id.ll_ZGJYZ, "field 'mLlZGJYZ' and method 'onViewClicked'");
    target.mLlZGJYZ = finder.castView(view, R.id.ll_ZGJYZ, "field 'mLlZGJYZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_CXHJYZ, "field 'mLlCXHJYZ' and method 'onViewClicked'");
    target.mLlCXHJYZ = finder.castView(view, R.id.ll_CXHJYZ, "field 'mLlCXHJYZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_TGZ, "field 'mLlTGZ' and method 'onViewClicked'");
    target.mLlTGZ = finder.castView(view, R.id.ll_TGZ, "field 'mLlTGZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_GPJYZ, "field 'mLlGPJYZ' and method 'onViewClicked'");
    target.mLlGPJYZ = finder.castView(view, R.id.ll_GPJYZ, "field 'mLlGPJYZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three "more" links route to onViewClicked as well.
    view = finder.findRequiredView(source, R.id.tv_newsMore, "field 'mTvNewsMore' and method 'onViewClicked'");
    target.mTvNewsMore = finder.castView(view, R.id.tv_newsMore, "field 'mTvNewsMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_interviewMore, "field 'mTvInterviewMore' and method 'onViewClicked'");
    target.mTvInterviewMore = finder.castView(view, R.id.tv_interviewMore, "field 'mTvInterviewMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rankMore, "field 'mTvRankMore' and method 'onViewClicked'");
    target.mTvRankMore = finder.castView(view, R.id.tv_rankMore, "field 'mTvRankMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the news, interview, indicator and rank title views are bound for display only and
    // get no listener.
    view = finder.findRequiredView(source, R.id.tv_newsTitle1, "field 'mTvNewsTitle1'");
    target.mTvNewsTitle1 = finder.castView(view, R.id.tv_newsTitle1, "field 'mTvNewsTitle1'");
    view = finder.findRequiredView(source, R.id.tv_author1, "field 'mTvAuthor1'");
    target.mTvAuthor1 = finder.castView(view, R.id.tv_author1, "field 'mTvAuthor1'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'");
    target.mTvTime1 = finder.castView(view, R.id.tv_time1, "field 'mTvTime1'");
    view = finder.findRequiredView(source, R.id.tv_likeCount1, "field 'mTvLikeCount1'");
    target.mTvLikeCount1 = finder.castView(view, R.id.tv_likeCount1, "field 'mTvLikeCount1'");
    // castView yields ImageView here, matching the field; each news slot 1 to 3 gets title,
    // author, time, like count and picture views in that order.
    view = finder.findRequiredView(source, R.id.iv_newsPic1, "field 'mIvNewsPic1'");
    target.mIvNewsPic1 = finder.castView(view, R.id.iv_newsPic1, "field 'mIvNewsPic1'");
    view = finder.findRequiredView(source, R.id.tv_newsTitle2, "field 'mTvNewsTitle2'");
    target.mTvNewsTitle2 = finder.castView(view, R.id.tv_newsTitle2, "field 'mTvNewsTitle2'");
    view = finder.findRequiredView(source, R.id.tv_author2, "field 'mTvAuthor2'");
    target.mTvAuthor2 = finder.castView(view, R.id.tv_author2, "field 'mTvAuthor2'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'");
    target.mTvTime2 = finder.castView(view, R.id.tv_time2, "field 'mTvTime2'");
    view = finder.findRequiredView(source, R.id.tv_likeCount2, "field 'mTvLikeCount2'");
    target.mTvLikeCount2 = finder.castView(view, R.id.tv_likeCount2, "field 'mTvLikeCount2'");
    view = finder.findRequiredView(source, R.id.iv_newsPic2, "field 'mIvNewsPic2'");
    target.mIvNewsPic2 = finder.castView(view, R.id.iv_newsPic2, "field 'mIvNewsPic2'");
    view = finder.findRequiredView(source, R.id.tv_newsTitle3, "field 'mTvNewsTitle3'");
    target.mTvNewsTitle3 = finder.castView(view, R.id.tv_newsTitle3, "field 'mTvNewsTitle3'");
    view = finder.findRequiredView(source, R.id.tv_author3, "field 'mTvAuthor3'");
    target.mTvAuthor3 = finder.castView(view, R.id.tv_author3, "field 'mTvAuthor3'");
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'mTvTime3'");
    target.mTvTime3 = finder.castView(view, R.id.tv_time3, "field 'mTvTime3'");
    view = finder.findRequiredView(source, R.id.tv_likeCount3, "field 'mTvLikeCount3'");
    target.mTvLikeCount3 = finder.castView(view, R.id.tv_likeCount3, "field 'mTvLikeCount3'");
    view = finder.findRequiredView(source, R.id.iv_newsPic3, "field 'mIvNewsPic3'");
    target.mIvNewsPic3 = finder.castView(view, R.id.iv_newsPic3, "field 'mIvNewsPic3'");
    // Pager for the carousel that the fragment fills through MyPageAdapter2, distinct from
    // vp_home_rank bound further down.
    view = finder.findRequiredView(source, R.id.vp_rank, "field 'mVpRank'");
    target.mVpRank = finder.castView(view, R.id.vp_rank, "field 'mVpRank'");
    // Interview slots 1 to 4 each get picture, time, title and author views.
    view = finder.findRequiredView(source, R.id.iv_interviewPick1, "field 'mIvInterviewPick1'");
    target.mIvInterviewPick1 = finder.castView(view, R.id.iv_interviewPick1, "field 'mIvInterviewPick1'");
    view = finder.findRequiredView(source, R.id.tv_interviewTime1, "field 'mTvInterviewTime1'");
    target.mTvInterviewTime1 = finder.castView(view, R.id.tv_interviewTime1, "field 'mTvInterviewTime1'");
    view = finder.findRequiredView(source, R.id.tv_interviewTitle1, "field 'mTvInterviewTitle1'");
    target.mTvInterviewTitle1 = finder.castView(view, R.id.tv_interviewTitle1, "field 'mTvInterviewTitle1'");
    view = finder.findRequiredView(source, R.id.tv_interviewAuthor1, "field 'mTvInterviewAuthor1'");
    target.mTvInterviewAuthor1 = finder.castView(view, R.id.tv_interviewAuthor1, "field 'mTvInterviewAuthor1'");
    view = finder.findRequiredView(source, R.id.iv_interviewPick2, "field 'mIvInterviewPick2'");
    target.mIvInterviewPick2 = finder.castView(view, R.id.iv_interviewPick2, "field 'mIvInterviewPick2'");
    view = finder.findRequiredView(source, R.id.tv_interviewTime2, "field 'mTvInterviewTime2'");
    target.mTvInterviewTime2 = finder.castView(view, R.id.tv_interviewTime2, "field 'mTvInterviewTime2'");
    view = finder.findRequiredView(source, R.id.tv_interviewTitle2, "field 'mTvInterviewTitle2'");
    target.mTvInterviewTitle2 = finder.castView(view, R.id.tv_interviewTitle2, "field 'mTvInterviewTitle2'");
    view = finder.findRequiredView(source, R.id.tv_interviewAuthor2, "field 'mTvInterviewAuthor2'");
    target.mTvInterviewAuthor2 = finder.castView(view, R.id.tv_interviewAuthor2, "field 'mTvInterviewAuthor2'");
    view = finder.findRequiredView(source, R.id.iv_interviewPick3, "field 'mIvInterviewPick3'");
    target.mIvInterviewPick3 = finder.castView(view, R.id.iv_interviewPick3, "field 'mIvInterviewPick3'");
    view = finder.findRequiredView(source, R.id.tv_interviewTime3, "field 'mTvInterviewTime3'");
    target.mTvInterviewTime3 = finder.castView(view, R.id.tv_interviewTime3, "field 'mTvInterviewTime3'");
    view = finder.findRequiredView(source, R.id.tv_interviewTitle3, "field 'mTvInterviewTitle3'");
    target.mTvInterviewTitle3 = finder.castView(view, R.id.tv_interviewTitle3, "field 'mTvInterviewTitle3'");
    view = finder.findRequiredView(source, R.id.tv_interviewAuthor3, "field 'mTvInterviewAuthor3'");
    target.mTvInterviewAuthor3 = finder.castView(view, R.id.tv_interviewAuthor3, "field 'mTvInterviewAuthor3'");
    view = finder.findRequiredView(source, R.id.iv_interviewPick4, "field 'mIvInterviewPick4'");
    target.mIvInterviewPick4 = finder.castView(view, R.id.iv_interviewPick4, "field 'mIvInterviewPick4'");
    view = finder.findRequiredView(source, R.id.tv_interviewTime4, "field 'mTvInterviewTime4'");
    target.mTvInterviewTime4 = finder.castView(view, R.id.tv_interviewTime4, "field 'mTvInterviewTime4'");
    view = finder.findRequiredView(source, R.id.tv_interviewTitle4, "field 'mTvInterviewTitle4'");
    target.mTvInterviewTitle4 = finder.castView(view, R.id.tv_interviewTitle4, "field 'mTvInterviewTitle4'");
    view = finder.findRequiredView(source, R.id.tv_interviewAuthor4, "field 'mTvInterviewAuthor4'");
    target.mTvInterviewAuthor4 = finder.castView(view, R.id.tv_interviewAuthor4, "field 'mTvInterviewAuthor4'");
    // The two indicator containers are LinearLayouts to which the fragment adds dot images at run
    // time.
    view = finder.findRequiredView(source, R.id.vp_indicator, "field 'mVpIndicator'");
    target.mVpIndicator = finder.castView(view, R.id.vp_indicator, "field 'mVpIndicator'");
    view = finder.findRequiredView(source, R.id.vp_rankIndicator, "field 'mVpRankIndicator'");
    target.mVpRankIndicator = finder.castView(view, R.id.vp_rankIndicator, "field 'mVpRankIndicator'");
    // Like icons for the three news slots; their click listeners are attached by the fragment once
    // news loads, not here.
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view = finder.findRequiredView(source, R.id.iv_like2, "field 'mIvLike2'");
    target.mIvLike2 = finder.castView(view, R.id.iv_like2, "field 'mIvLike2'");
    view = finder.findRequiredView(source, R.id.iv_like3, "field 'mIvLike3'");
    target.mIvLike3 = finder.castView(view, R.id.iv_like3, "field 'mIvLike3'");
    // Pager of the four rank fragments; the four title views that follow are the tab labels the
    // fragment recolours as pages change.
    view = finder.findRequiredView(source, R.id.vp_home_rank, "field 'mVpHomeRank'");
    target.mVpHomeRank = finder.castView(view, R.id.vp_home_rank, "field 'mVpHomeRank'");
    view = finder.findRequiredView(source, R.id.tv_rankTitle1, "field 'mTvRankTitle1'");
    target.mTvRankTitle1 = finder.castView(view, R.id.tv_rankTitle1, "field 'mTvRankTitle1'");
    view = finder.findRequiredView(source, R.id.tv_rankTitle2, "field 'mTvRankTitle2'");
    target.mTvRankTitle2 = finder.castView(view, R.id.tv_rankTitle2, "field 'mTvRankTitle2'");
    view = finder.findRequiredView(source, R.id.tv_rankTitle3, "field 'mTvRankTitle3'");
    target.mTvRankTitle3 = finder.castView(view, R.id.tv_rankTitle3, "field 'mTvRankTitle3'");
    view = finder.findRequiredView(source, R.id.tv_rankTitle4, "field 'mTvRankTitle4'");
    target.mTvRankTitle4 = finder.castView(view, R.id.tv_rankTitle4, "field 'mTvRankTitle4'");
    // This id both fills a field and calls onViewClicked2 instead of onViewClicked.
    view = finder.findRequiredView(source, R.id.horse, "field 'mIvHorse' and method 'onViewClicked2'");
    target.mIvHorse = finder.castView(view, R.id.horse, "field 'mIvHorse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Method-only binding: the row is looked up just to attach the listener and no field keeps it,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_news1, "method 'onViewClicked2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_news2, "method 'onViewClicked2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_news3, "method 'onViewClicked2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The four interview rows follow the same pattern; onViewClicked2 maps each id to an index
    // into the loaded video list.
    view = finder.findRequiredView(source, R.id.rl_interview1, "method 'onViewClicked2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_interview2, "method 'onViewClicked2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_interview3, "method 'onViewClicked2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_interview4, "method 'onViewClicked2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  /**
   * Nulls every field that bind filled, in the same order, so the fragment holds no reference to
   * the view tree after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mVpHome = null;
    target.mViewZGJYZ = null;
    target.mViewCXHJYZ = null;
    target.mViewTGZ = null;
    target.mViewGPJYZ = null;
    target.mBtnJoinMatch = null;
    target.mBtnRule = null;
    target.mLlZGJYZ = null;
    target.mLlCXHJYZ = null;
    target.mLlTGZ = null;
    target.mLlGPJYZ = null;
    target.mTvNewsMore = null;
    target.mTvInterviewMore = null;
    target.mTvRankMore = null;
    target.mTvNewsTitle1 = null;
    target.mTvAuthor1 = null;
    target.mTvTime1 = null;
    target.mTvLikeCount1 = null;
    target.mIvNewsPic1 = null;
    target.mTvNewsTitle2 = null;
    target.mTvAuthor2 = null;
    target.mTvTime2 = null;
    target.mTvLikeCount2 = null;
    target.mIvNewsPic2 = null;
    target.mTvNewsTitle3 = null;
    target.mTvAuthor3 = null;
    target.mTvTime3 = null;
    target.mTvLikeCount3 = null;
    target.mIvNewsPic3 = null;
    target.mVpRank = null;
    target.mIvInterviewPick1 = null;
    target.mTvInterviewTime1 = null;
    target.mTvInterviewTitle1 = null;
    target.mTvInterviewAuthor1 = null;
    target.mIvInterviewPick2 = null;
    target.mTvInterviewTime2 = null;
    target.mTvInterviewTitle2 = null;
    target.mTvInterviewAuthor2 = null;
    target.mIvInterviewPick3 = null;
    target.mTvInterviewTime3 = null;
    target.mTvInterviewTitle3 = null;
    target.mTvInterviewAuthor3 = null;
    target.mIvInterviewPick4 = null;
    target.mTvInterviewTime4 = null;
    target.mTvInterviewTitle4 = null;
    target.mTvInterviewAuthor4 = null;
    target.mVpIndicator = null;
    target.mVpRankIndicator = null;
    target.mIvLike = null;
    target.mIvLike2 = null;
    target.mIvLike3 = null;
    target.mVpHomeRank = null;
    target.mTvRankTitle1 = null;
    target.mTvRankTitle2 = null;
    target.mTvRankTitle3 = null;
    target.mTvRankTitle4 = null;
    // mIvHorse is the last field; the ll_news and rl_interview rows are absent from this list
    // because bind never stored them.
    target.mIvHorse = null;
  }
}
