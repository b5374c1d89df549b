/*
 * Holds the news and interview child fragments in one container and shows one at a time. selectTab
 * is the only place that switches between them. Title clicks and MessageEvent posts on EventBus
 * both reach it, and it sets the static newsMode flag that the search box reads to pick a search
 * screen. The fragment registers with EventBus when its view is created and unregisters when the
 * view is destroyed, so events switch tabs only while the view exists.
 */
package com.py.futures.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.py.futures.R;
import com.py.futures.activity.SearchInterviewActivity;
import com.py.futures.activity.SearchNewsActivity;
import com.py.futures.base.BaseV4Fragment;
import com.py.futures.base.Constants;
import com.py.futures.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页：新闻、访谈两个子页
 */
public class MessageFragment extends BaseV4Fragment {

    /**
     * Static, so every instance shares it and it outlives the fragment. It points at the search
     * box of the most recently created view.
     */
    public static EditText mEtSearch;
    /**
     * Also static. Only selectTab sets it, and the search click reads it to open news or interview
     * search.
     */
    public static boolean newsMode; // 新闻页显示时为 true

    private TextView mTvNews;
    private TextView mTvInterview;
    private NewsFragment mNewsFragment;
    private InterviewFragment mInterviewFragment;
    private int mTitleColor;
    private int mTextColor;

    public MessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // lifetime of the view.
        EventBus.getDefault().register(this);
        mTitleColor = getResources().getColor(R.color.colorTitle);
        mTextColor = getResources().getColor(R.color.colorText);
        mEtSearch = (EditText) view.findViewById(R.id.et_messageSearch);
        mTvNews = (TextView) view.findViewById(R.id.tv_messageNews);
        mTvInterview = (TextView) view.findViewById(R.id.tv_messageInterview);

        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsMode) {
                    enterActivity(SearchNewsActivity.class);
                } else {
                    enterActivity(SearchInterviewActivity.class);
                }
            }
        });
        mTvNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        mTvInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });

        mNewsFragment = new NewsFragment();
        mInterviewFragment = new InterviewFragment();
        // Both children are added once to the same container. After this, selectTab only shows and
        // hides them, so each keeps its state.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_message, mNewsFragment)
                .add(R.id.fl_message, mInterviewFragment)
                .commit();
        // Called after the add transaction is committed, so the show and hide calls refer to
        // fragments already in this manager.
        selectTab(Constants.MESSAGETYPE[0]);
        return view;
    }

    // 0 新闻, 1 访谈
    private void selectTab(int type) {
        // Any type other than 0 selects interviews, so 1 and also 2 show the interview page.
        newsMode = type == 0;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (newsMode) {
            transaction.show(mNewsFragment).hide(mInterviewFragment);
        } else {
            transaction.show(mInterviewFragment).hide(mNewsFragment);
        }
        transaction.commit();
        // Exactly one title gets mTitleColor: the news title when newsMode is true, the interview
        // title otherwise.
        mTvNews.setTextColor(newsMode ? mTitleColor : mTextColor);
        mTvInterview.setTextColor(newsMode ? mTextColor : mTitleColor);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so a post from any thread can run the
     * fragment transaction in selectTab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent e) {
        selectTab(e.type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
