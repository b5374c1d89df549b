/*
 * Shows a ranking screen made of a banner carousel loaded over the network, four group tabs above
 * a pager of four child ranking fragments, and a search entry. onCreateView binds the views,
 * builds the tab lists and both pagers, and requests the banner data. It also starts a background
 * thread that every 4 seconds posts to a main-thread handler to advance the banner, then attaches
 * page listeners that keep the indicator dots and tab highlighting in step. Tab clicks and
 * EventBus RankEvents switch the list pager. onDestroyView stops the rotation and unbinds; the
 * runstate flag, the pager identity check and the getView check keep late callbacks off a
 * destroyed view.
 */
package com.py.futures.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.activity.SearchRankActivity;
import com.py.futures.activity.WebActivity;
import com.py.futures.base.BaseV4Fragment;
import com.py.futures.bean.BannerBean;
import com.py.futures.event.RankEvent;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class RankFragment extends BaseV4Fragment {


    @Bind(R.id.view_ZGJYZ)
    View mViewZGJYZ;
    @Bind(R.id.ll_ZGJYZ)
    LinearLayout mLlZGJYZ;
    @Bind(R.id.view_CXHJYZ)
    View mViewCXHJYZ;
    @Bind(R.id.ll_CXHJYZ)
    LinearLayout mLlCXHJYZ;
    @Bind(R.id.view_TGZ)
    View mViewTGZ;
    @Bind(R.id.ll_TGZ)
    LinearLayout mLlTGZ;
    @Bind(R.id.view_GPJYZ)
    View mViewGPJYZ;
    @Bind(R.id.ll_GPJYZ)
    LinearLayout mLlGPJYZ;
    @Bind(R.id.vp_rank)
    ViewPager mVpRank;
    @Bind(R.id.vp_indicator)
    LinearLayout mVpIndicator;
    @Bind(R.id.vp_rankList)
    ViewPager mVpRankList;
    @Bind(R.id.tv_ZGJYZ)
    TextView mTvZGJYZ;
    @Bind(R.id.tv_CXHJYZ)
    TextView mTvCXHJYZ;
    @Bind(R.id.tv_TGZ)
    TextView mTvTGZ;
    @Bind(R.id.tv_GPJYZ)
    TextView mTvGPJYZ;
    @Bind(R.id.et_search)
    TextView mEtSearch;

    /**
     * Colors for the selected and unselected group tabs, read once in onCreateView.
     */
    private int mTitleColor;
    private int mTextColor;
    /**
     * Underline views and labels of the four tabs in page order 0 to 3, filled by addList and
     * indexed by the list pager's position.
     */
    private List<View> mGroupViews;
    private List<TextView> mGroupTextViews;
    private List<Fragment> mFragments;
    /**
     * Group code of the chosen tab, set by onViewClicked; the initial "1" matches page 0, which
     * shows first.
     */
    private String group = "1";
    private String fields = "profit_rate";
    private int page = 1;
    private int rows = 20;
    private MyPageAdapter mMyPageAdapter;
    private BannerBean mBannerBean;
    /**
     * Banner image views currently attached, added in instantiateItem and removed in destroyItem.
     */
    private List<View> viewList;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Acting only when the message carries the current mVpRank means a thread left from an
            // earlier view cannot move a newer view's banner; with a single banner there is
            // nothing to rotate.
            if (msg.what == 1 && msg.obj == mVpRank) {  // from the thread of the banner shown now
                if (mBannerBean != null && mBannerBean.getData().size() > 1) {
                    // Stepping one past the current item relies on the adapter's large page count,
                    // so the banner keeps moving forward while the modulo in instantiateItem wraps
                    // back to the first image.
                    mVpRank.setCurrentItem(mVpRank.getCurrentItem() + 1);
                }

            }
        }
    };
    /**
     * Written on the main thread and read by the rotation thread, hence volatile; cleared in
     * onDestroyView to end the loop.
     */
    volatile boolean runstate = false;
    /**
     * Indicator dots, one per banner, built in initIndicator once the banner response arrives.
     */
    ImageView[] mPoints;


    public RankFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        // Binding must come before addList, which copies the bound views into the tab lists.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        mTitleColor = getResources().getColor(R.color.colorTitle);
        mTextColor = getResources().getColor(R.color.colorText);
        mFragments = new ArrayList<>();
        mGroupTextViews = new ArrayList<>();
        mGroupViews = new ArrayList<>();
        addList();
        viewList = new ArrayList<>();
        // The adapter reports zero pages until mBannerBean is loaded, so setting it before any
        // data exists shows an empty carousel.
        mMyPageAdapter = new MyPageAdapter();
        mVpRank.setAdapter(mMyPageAdapter);

        mFragments.add(new RankFragment1());
        mFragments.add(new RankFragment2());
        mFragments.add(new RankFragment3());
        mFragments.add(new RankFragment4());
        // Child fragments are returned by position, so page i of this pager is tab i in
        // mGroupViews and mGroupTextViews.
        mVpRankList.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

        });
        // initData runs after the adapter is set because its response notifies mMyPageAdapter.
        initData();
        initEvent();
        return view;
    }

    private void addList() {
        mGroupTextViews.add(mTvZGJYZ);
        mGroupTextViews.add(mTvCXHJYZ);
        mGroupTextViews.add(mTvTGZ);
        mGroupTextViews.add(mTvGPJYZ);
        mGroupViews.add(mViewZGJYZ);
        mGroupViews.add(mViewCXHJYZ);
        mGroupViews.add(mViewTGZ);
        mGroupViews.add(mViewGPJYZ);
    }


    private void initData() {
        // Posts type 13 with the session cookie to fetch banner data; the callback runs later,
        // possibly after this view is gone.
        OkHttpUtils.post().url("http://futures.example/app/getAd").addHeader("Cookie", getCookie()).addParams("type", "13").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("..RankFragment", "93onError: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                // A response arriving after onDestroyView would find the fields unbound, so it is
                // dropped.
                if (getView() == null) {  // the view is gone
                    return;
                }
                mBannerBean = new Gson().fromJson(response, BannerBean.class);
                // Notifying switches the adapter's count from 0 to its large count, then the dots
                // are built to match the number of banners.
                mMyPageAdapter.notifyDataSetChanged();
                initIndicator();
            }
        });

        runstate = true;
        // rotates the banner every 4 seconds while this view exists (a new view starts its own thread)
        final ViewPager pager = mVpRank;
        new Thread() {
            @Override
            public void run() {
                // Ends once runstate is cleared or mVpRank no longer refers to the pager captured
                // at start, which also happens when unbind sets it to null.
                while (runstate && pager == mVpRank) {
                    // Sleeping before the first post makes the first rotation come 4000 ms after
                    // start; the message carries the pager so the handler can check it.
                    SystemClock.sleep(4000);
                    mHandler.obtainMessage(1, pager).sendToTarget();
                }
            }
        }.start();
    }

    class MyPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A large fixed count gives an endless carousel once data exists; since the current
            // item begins at 0, it runs forward only.
            return mBannerBean == null ? 0 : 100000;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mBannerBean != null && mBannerBean.getData().size() != 0) {
                // Maps the page position onto a banner index: with 3 banners, position 7 gives
                // index 1.
                final int i = position % mBannerBean.getData().size();
                ImageView imageView = new ImageView(getActivity());
                Glide.with(RankFragment.this).load(mBannerBean.getData().get(i).getImg()).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The final index i is captured so a tap opens WebActivity with that banner's url.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", mBannerBean.getData().get(i).getUrl());
                        startActivity(intent);
                    }
                });
                container.addView(imageView);
                viewList.add(imageView);
                return imageView;
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mBannerBean != null && mBannerBean.getData().size() != 0) {
                // Removal happens only when there is data, matching instantiateItem, which adds no
                // view without data.
                container.removeView((View) object);
                viewList.remove(object);
            }

        }
    }


    private void initEvent() {
        mVpRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mVpRankList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets all four tabs before highlighting the selected one, so exactly one label
                // has the title color and one underline shows; the fixed 4 matches the four child
                // fragments.
                for (int i = 0; i < 4; i++) {
                    mGroupTextViews.get(i).setTextColor(mTextColor);
                    mGroupViews.get(i).setVisibility(View.GONE);
                }
                mGroupTextViews.get(position).setTextColor(mTitleColor);
                mGroupViews.get(position).setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Delivered on the main thread while the fragment is registered, from onCreateView until
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankEvent event) {
        mVpRankList.setCurrentItem(RankGroup);
    }


    private void initIndicator() {
        // One dot per banner; the first starts white to match page 0, and the rest are gray with a
        // 20 pixel left margin as spacing.
        mPoints = new ImageView[mBannerBean.getData().size()];

        for (int i = 0; i < mPoints.length; i++) {
            mPoints[i] = new ImageView(getActivity());
            if (i == 0) {
                mPoints[i].setImageResource(R.drawable.shape_point_w);
            } else {
                mPoints[i].setImageResource(R.drawable.shape_point_gray);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 0, 0, 0);
                mPoints[i].setLayoutParams(lp);
            }

            mVpIndicator.addView(mPoints[i]);
        }
    }

    private void setIndicator(int position) {
        // Uses the same modulo as instantiateItem: with 3 dots, page 5 lights dot 2.
        int i = position % mPoints.length;

        for (int j = 0; j < mPoints.length; j++) {
            if (j == i) {
                mPoints[j].setImageResource(R.drawable.shape_point_w);
            } else {
                mPoints[j].setImageResource(R.drawable.shape_point_gray);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing runstate lets the rotation thread stop after its current sleep; unbind then
        // nulls mVpRank, which also fails the thread's pager check.
        runstate = false;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.ll_ZGJYZ, R.id.ll_CXHJYZ, R.id.ll_TGZ, R.id.ll_GPJYZ, R.id.et_search})
    public void onViewClicked(View view) {
        // Tabs map to pages 0 to 3 in layout order but to group codes 1, 2, 4 and 3, so the third
        // tab's code is "4".
        switch (view.getId()) {
            case R.id.ll_ZGJYZ:
                group = "1";
                mVpRankList.setCurrentItem(0);
                break;
            case R.id.ll_CXHJYZ:
                group = "2";
                mVpRankList.setCurrentItem(1);
                break;
            case R.id.ll_TGZ:
                group = "4";
                mVpRankList.setCurrentItem(2);
                break;
            case R.id.ll_GPJYZ:
                group = "3";
                mVpRankList.setCurrentItem(3);
                break;
            case R.id.et_search:
                Intent intent = new Intent(getActivity(), SearchRankActivity.class);
                // The search screen receives the page index as an int under "group", not the group
                // code, so on the third tab it gets 2.
                intent.putExtra("group", mVpRankList.getCurrentItem());
                startActivity(intent);
                break;
        }
    }


}
