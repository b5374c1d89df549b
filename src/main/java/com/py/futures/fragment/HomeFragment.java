/*
 * Builds the home screen: a looping image banner, an advert carousel, three news items with like
 * buttons, four video interviews and a pager of four rank lists with tab labels. onCreateView
 * binds the views, fills the rank tab lists and installs the adapters. initData then starts the
 * network requests and a background thread that advances the banner every four seconds. Each
 * response is parsed with Gson, kept in a field that the adapters or click handlers read, and
 * written into the bound views. Page-change listeners keep the dot indicators and rank tabs in
 * step with their pagers, and onDestroyView stops the thread and unbinds.
 */
package com.py.futures.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bumptech.glide.Glide;
import com.example.administrator.guojianapplication.ui.activity.ui.WelcomeActivity;
import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.activity.JoinMatch2Activity;
import com.py.futures.activity.LoginActivity;
import com.py.futures.activity.MatchRuleActivity;
import com.py.futures.activity.NewsInfoActivity;
import com.py.futures.activity.VideoActivity;
import com.py.futures.activity.WebActivity;
import com.py.futures.base.BaseV4Fragment;
import com.py.futures.base.Constants;
import com.py.futures.bean.BannerBean;
import com.py.futures.bean.GetVideoBean;
import com.py.futures.bean.NewsCenterBean;
import com.py.futures.bean.RankBean;
import com.py.futures.event.MessageEvent;
import com.py.futures.event.RankEvent;
import com.py.futures.event.StrCallback;
import com.py.futures.util.FragmentFactory;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses getCookie, getSP, enterActivity and showToast inherited from BaseV4Fragment for request
 * headers, stored login state, navigation and messages.
 */
public class HomeFragment extends BaseV4Fragment {
    @Bind(R.id.vp_home)
    ViewPager mVpHome;
    @Bind(R.id.view_ZGJYZ)
    View mViewZGJYZ;
    @Bind(R.id.view_CXHJYZ)
    View mViewCXHJYZ;
    @Bind(R.id.view_TGZ)
    View mViewTGZ;
    @Bind(R.id.view_GPJYZ)
    View mViewGPJYZ;
    @Bind(R.id.btn_joinMatch)
    Button mBtnJoinMatch;
    @Bind(R.id.btn_rule)
    Button mBtnRule;
    @Bind(R.id.ll_ZGJYZ)
    LinearLayout mLlZGJYZ;
    @Bind(R.id.ll_CXHJYZ)
    LinearLayout mLlCXHJYZ;
    @Bind(R.id.ll_TGZ)
    LinearLayout mLlTGZ;
    @Bind(R.id.ll_GPJYZ)
    LinearLayout mLlGPJYZ;
    @Bind(R.id.tv_newsMore)
    TextView mTvNewsMore;
    @Bind(R.id.tv_interviewMore)
    TextView mTvInterviewMore;
    @Bind(R.id.tv_rankMore)
    TextView mTvRankMore;
    @Bind(R.id.tv_newsTitle1)
    TextView mTvNewsTitle1;
    @Bind(R.id.tv_author1)
    TextView mTvAuthor1;
    @Bind(R.id.tv_time1)
    TextView mTvTime1;
    @Bind(R.id.tv_likeCount1)
    TextView mTvLikeCount1;
    @Bind(R.id.iv_newsPic1)
    ImageView mIvNewsPic1;
    @Bind(R.id.tv_newsTitle2)
    TextView mTvNewsTitle2;
    @Bind(R.id.tv_author2)
    TextView mTvAuthor2;
    @Bind(R.id.tv_time2)
    TextView mTvTime2;
    @Bind(R.id.tv_likeCount2)
    TextView mTvLikeCount2;
    @Bind(R.id.iv_newsPic2)
    ImageView mIvNewsPic2;
    @Bind(R.id.tv_newsTitle3)
    TextView mTvNewsTitle3;
    @Bind(R.id.tv_author3)
    TextView mTvAuthor3;
    @Bind(R.id.tv_time3)
    TextView mTvTime3;
    @Bind(R.id.tv_likeCount3)
    TextView mTvLikeCount3;
    @Bind(R.id.iv_newsPic3)
    ImageView mIvNewsPic3;
    @Bind(R.id.vp_rank)
    ViewPager mVpRank;
    @Bind(R.id.iv_interviewPick1)
    ImageView mIvInterviewPick1;
    @Bind(R.id.tv_interviewTime1)
    TextView mTvInterviewTime1;
    @Bind(R.id.tv_interviewTitle1)
    TextView mTvInterviewTitle1;
    @Bind(R.id.tv_interviewAuthor1)
    TextView mTvInterviewAuthor1;
    @Bind(R.id.iv_interviewPick2)
    ImageView mIvInterviewPick2;
    @Bind(R.id.tv_interviewTime2)
    TextView mTvInterviewTime2;
    @Bind(R.id.tv_interviewTitle2)
    TextView mTvInterviewTitle2;
    @Bind(R.id.tv_interviewAuthor2)
    TextView mTvInterviewAuthor2;
    @Bind(R.id.iv_interviewPick3)
    ImageView mIvInterviewPick3;
    @Bind(R.id.tv_interviewTime3)
    TextView mTvInterviewTime3;
    @Bind(R.id.tv_interviewTitle3)
    TextView mTvInterviewTitle3;
    @Bind(R.id.tv_interviewAuthor3)
    TextView mTvInterviewAuthor3;
    @Bind(R.id.iv_interviewPick4)
    ImageView mIvInterviewPick4;
    @Bind(R.id.tv_interviewTime4)
    TextView mTvInterviewTime4;
    @Bind(R.id.tv_interviewTitle4)
    TextView mTvInterviewTitle4;
    @Bind(R.id.tv_interviewAuthor4)
    TextView mTvInterviewAuthor4;
    @Bind(R.id.vp_indicator)
    LinearLayout mVpIndicator;
    @Bind(R.id.vp_rankIndicator)
    LinearLayout mVpRankIndicator;
    @Bind(R.id.iv_like)
    ImageView mIvLike;
    @Bind(R.id.iv_like2)
    ImageView mIvLike2;
    @Bind(R.id.iv_like3)
    ImageView mIvLike3;
    @Bind(R.id.vp_home_rank)
    ViewPager mVpHomeRank;
    @Bind(R.id.tv_rankTitle1)
    TextView mTvRankTitle1;
    @Bind(R.id.tv_rankTitle2)
    TextView mTvRankTitle2;
    @Bind(R.id.tv_rankTitle3)
    TextView mTvRankTitle3;
    @Bind(R.id.tv_rankTitle4)
    TextView mTvRankTitle4;
    @Bind(R.id.horse)
    ImageView mIvHorse;

    /**
     * Static, so it holds the last-time TextView of the most recently created view and is
     * reachable without a reference to this fragment.
     */
    public static TextView mTvLastTime;
    /**
     * viewList and viewList2 track the page views currently attached by the two banner adapters:
     * instantiateItem adds, destroyItem removes.
     */
    private List<View> viewList = new ArrayList<>();
    private List<View> viewList2 = new ArrayList<>();
    /**
     * Parsed advert response; MyPageAdapter2 reads its data list for page count, images and link
     * urls.
     */
    private BannerBean mBannerBean2;
    /**
     * Three news items from getNewsData; null until that response arrives, which the news row taps
     * check.
     */
    private List<NewsCenterBean.DataBean> mData;
    /**
     * Video items from getInterviewData; null until loaded, which the interview row taps check.
     */
    private List<GetVideoBean.DataBean> mData1;
    /**
     * Four rank pages in tab order; MyAdapter serves them by index and the tab rows select them by
     * the same index.
     */
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Banner data; while null, MyPageAdapter reports zero pages and the auto-advance thread does
     * nothing.
     */
    private BannerBean mBannerBean;
    private MyPageAdapter mMyPageAdapter;
    private MyPageAdapter2 mMyPageAdapter2;
    private BottomNavigationBar mBar;
    MyAdapter mAdapter;
    /**
     * Dot images for the banner and advert indicators, one per data item, built once the matching
     * response arrives; the selection methods index into them.
     */
    ImageView[] mPoints;
    ImageView[] mPoints2;
    /**
     * Resolved once from resources: the highlight colour for the selected rank tab and the normal
     * colour for the others.
     */
    private int mTitleColor;
    private int mTextColor;
    private List<RankBean.DataBean> mRankData;

    //初始化对象
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first, since everything below reads the bound fields.
        ButterKnife.bind(this, view);
        //底部导航条
        mBar = (BottomNavigationBar) getActivity().findViewById(R.id.bottom_bar);
        // This view has no @Bind field, so it is looked up by hand.
        mTvLastTime = (TextView) view.findViewById(R.id.tv_lastTime);
        mTitleColor = getResources().getColor(R.color.colorTitle);
        mTextColor = getResources().getColor(R.color.colorText);
        //添加集合
        addList();
        //添加榜单fragment
        mFragments.add(new HomeRankFragment());
        // The order here fixes the page index: 0 to 3 match the tab rows, the rankTitles and
        // rankViews lists, and the value stored in Constants.RANKGROUP[0].
        mFragments.add(new HomeRankFragment2());
        mFragments.add(new HomeRankFragment3());
        mFragments.add(new HomeRankFragment4());
        //构造适配器
        mAdapter = new MyAdapter(getChildFragmentManager());
        //设置适配器
        mVpHomeRank.setAdapter(mAdapter);
        //构造适配器
        mMyPageAdapter = new MyPageAdapter();
        //设置适配器
        mVpHome.setAdapter(mMyPageAdapter);

        // The advert carousel uses a plain, non-looping adapter; both adapters report zero pages
        // until their data arrives and are refreshed with notifyDataSetChanged.
        mMyPageAdapter2 = new MyPageAdapter2();
        mVpRank.setAdapter(mMyPageAdapter2);
        //初始化数据
        initData();
        // initEvent adds the page-change listeners that drive the dot indicators and rank tabs.
        initEvent();
        return view;
    }

    /**
     * Fills the rank title and marker lists in tab order; onPageSelected reads positions 0 to 3
     * from both, so this must run after binding so no entry is null.
     */
    private void addList() {
        rankTitles.add(mTvRankTitle1);
        rankTitles.add(mTvRankTitle2);
        rankTitles.add(mTvRankTitle3);
        rankTitles.add(mTvRankTitle4);
        rankViews.add(mViewZGJYZ);
        rankViews.add(mViewCXHJYZ);
        rankViews.add(mViewTGZ);
        rankViews.add(mViewGPJYZ);
    }

    /**
     * Starts the banner request, the auto-advance thread, the news request, the advert request and
     * the video request; none waits for another, so responses can arrive in any order.
     */
    private void initData() {
        OkHttpUtils.post().url("http://api.example/app/getBanner/").addHeader("Cookie", getCookie())
                .addParams("", "").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("..HomeFragment", "42" + "onError: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                // After onDestroyView the bound fields are null, so a late response returns here
                // instead of touching them.
                if (getView() == null) {  // the view is gone
                    return;
                }
                Gson gson = new Gson();
                // Setting mBannerBean makes MyPageAdapter switch from 0 to 100000 pages on the
                // notify below, and lets the thread start advancing.
                mBannerBean = gson.fromJson(response, BannerBean.class);
                mMyPageAdapter.notifyDataSetChanged();
                // Dots are built after the data so their count equals the number of banner images.
                initIndicator();
            }
        });
        //自动切换viewpager (while this view exists; a new view starts its own thread)
        runstate = true;
        // Capturing the pager lets the thread tell when its view is gone: unbind nulls mVpHome,
        // and a later onCreateView binds a new pager, so an old thread sees pager != mVpHome and
        // ends even after runstate is set true again.
        final ViewPager pager = mVpHome;
        new Thread() {
            @Override
            public void run() {
                while (runstate && pager == mVpHome) {
                    // Sleeps first, so the first advance comes four seconds after start, and a
                    // stop is noticed only after the current sleep ends.
                    SystemClock.sleep(4000);
                    FragmentActivity activity = getActivity();
                    // Advances only once the banner has loaded with at least two images;
                    // getActivity() is null after detach, and that tick is then skipped.
                    if (activity != null && mBannerBean != null && mBannerBean.getData().size()>1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread because the view may be destroyed
                                // between posting and running, leaving mVpHome null or a different
                                // pager.
                                if (pager == mVpHome) {
                                    // Moves to the next index of the 100000-page adapter; e.g.
                                    // with 3 images, item 5 shows image 5 % 3 = 2.
                                    mVpHome.setCurrentItem(mVpHome.getCurrentItem() + 1);
                                }
                            }
                        });
                    }

                }
            }
        }.start();
        //新闻列表
        getNewsData();
        //排行榜底部轮播
        OkHttpUtils.post().url("http://api.example/app/getAd").addHeader("Cookie", getCookie())
                .addParams("type", "11")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("..RankFragment", "93" + "onError: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                // Same guard as the banner response: nothing is written once the view is gone.
                if (getView() == null) {  // the view is gone
                    return;
                }
                Gson gson = new Gson();
                // A type 11 response fills mBannerBean2, and MyPageAdapter2 then reports its real
                // item count.
                mBannerBean2 = gson.fromJson(response, BannerBean.class);
                mMyPageAdapter2.notifyDataSetChanged();
                // initIndicator2 builds no dots when the parsed data list is null.
                initIndicator2();
            }
        });

        //获取视频专区
        getInterviewData();
    }

    /**
     * Requests the first page of three articles and fills the three news slots; indices 0 to 2 are
     * read directly, so the data list needs at least three items.
     */
    private void getNewsData() {
        OkHttpUtils.post().url("http://api.example/app/getArticle").addHeader("Cookie", getCookie())
                .addParams("page", "1")
                .addParams("rows", "3")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("..HomeFragment", "179" + "onError: " + e.toString());
            }

            @Override
            public void onResponse(final String response) {
                if (getView() == null) {  // the view is gone
                    return;
                }
                Gson gson = new Gson();
                mData = gson.fromJson(response, NewsCenterBean.class).getData();
                //赋值
                mTvNewsTitle1.setText(mData.get(0).getTitle());
                mTvAuthor1.setText(mData.get(0).getAuthor());
                mTvTime1.setText(mData.get(0).getPudatetimeStr());
                mTvLikeCount1.setText(mData.get(0).getLikeCount() + "");
                // Glide.with(fragment) ties each image load to this fragment's lifecycle.
                Glide.with(HomeFragment.this).load(mData.get(0).getPic()).into(mIvNewsPic1);
                mTvNewsTitle2.setText(mData.get(1).getTitle());
                mTvAuthor2.setText(mData.get(1).getAuthor());
                mTvTime2.setText(mData.get(1).getPudatetimeStr());
                mTvLikeCount2.setText(mData.get(1).getLikeCount() + "");
                Glide.with(HomeFragment.this).load(mData.get(1).getPic()).into(mIvNewsPic2);
                mTvNewsTitle3.setText(mData.get(2).getTitle());
                mTvAuthor3.setText(mData.get(2).getAuthor());
                mTvTime3.setText(mData.get(2).getPudatetimeStr());
                mTvLikeCount3.setText(mData.get(2).getLikeCount() + "");
                Glide.with(HomeFragment.this).load(mData.get(2).getPic()).into(mIvNewsPic3);

                // Like listeners are attached only after the news arrives, so tapping a like icon
                // earlier does nothing; each posts the article id of its own slot, reading mData
                // at tap time.
                mIvLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OkHttpUtils.post().url("http://api.example/app/updateArticleLikeCount").addHeader(Cookie, getCookie())
                                .addParams("id", mData.get(0).getId() + "").build().execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("..HomeFragment", "318" + "onError: " + e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    // Status 1 means the like was recorded: the slot shows the
                                    // server's new count, the icon changes and the view is
                                    // disabled so it cannot be liked again here. Any other status
                                    // or unparsable JSON leaves it unchanged.
                                    if (object.getInt("status") == 1) {
                                        mTvLikeCount1.setText(object.getInt("likeCount") + "");
                                        mIvLike.setImageResource(R.mipmap.praise);
                                        mIvLike.setEnabled(false);
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        });
                    }
                });
                //点赞二
                mIvLike2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow for the second slot, using index 1.
                        OkHttpUtils.post().url("http://api.example/app/updateArticleLikeCount").addHeader(Cookie, getCookie())
                                .addParams("id", mData.get(1).getId() + "").build().execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("..HomeFragment", "318" + "onError: " + e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.getInt("status") == 1) {
                                        mTvLikeCount2.setText(object.getInt("likeCount") + "");
                                        mIvLike2.setImageResource(R.mipmap.praise);
                                        mIvLike2.setEnabled(false);
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        });
                    }
                });
                mIvLike3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow for the third slot, using index 2.
                        OkHttpUtils.post().url("http://api.example/app/updateArticleLikeCount").addHeader(Cookie, getCookie())
                                .addParams("id", mData.get(2).getId() + "").build().execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("..HomeFragment", "384" + "onError: " + e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.getInt("status") == 1) {
                                        mTvLikeCount3.setText(object.getInt("likeCount") + "");
                                        mIvLike3.setImageResource(R.mipmap.praise);
                                        mIvLike3.setEnabled(false);
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        });
                    }
                });
            }


        });
    }

    //获取视频专区
    private void getInterviewData() {
        // Requests the first page of four videos.
        OkHttpUtils.post().url("http://api.example/app/getVideo").addHeader("Cookie", getCookie())
                .addParams("page", "1")
                .addParams("rows", "4")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("..InterviewFragment", "68" + "onError: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                if (getView() == null) {  // the view is gone
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A status of 0, a missing status key or a body that is not a JSON object ends
                    // here, leaving mData1 null so interview taps stay ignored.
                    if (jsonObject.getInt("status") == 0) {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Gson gson = new Gson();
                // Parsed a second time, now with Gson, into typed items.
                mData1 = gson.fromJson(response, GetVideoBean.class).getData();
                initInterview(mData1);
            }
        });
    }

    /**
     * Writes four video items into the four fixed slots, so data needs at least four items.
     */
    private void initInterview(List<GetVideoBean.DataBean> data) {
        mTvInterviewTitle1.setText(data.get(0).getTitle());
        mTvInterviewTitle2.setText(data.get(1).getTitle());
        mTvInterviewTitle3.setText(data.get(2).getTitle());
        mTvInterviewTitle4.setText(data.get(3).getTitle());
        mTvInterviewAuthor1.setText(data.get(0).getAuthor());
        mTvInterviewAuthor2.setText(data.get(1).getAuthor());
        mTvInterviewAuthor3.setText(data.get(2).getAuthor());
        mTvInterviewAuthor4.setText(data.get(3).getAuthor());
        // getPudatetimeStr is treated as epoch milliseconds in text. Long.valueOf parses it (a
        // non-numeric value throws NumberFormatException), and the format prints the day in the
        // device's default zone, e.g. "0" shows as 1970-01-01 in a UTC zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        mTvInterviewTime1.setText(format.format(Long.valueOf(data.get(0).getPudatetimeStr())));
        mTvInterviewTime2.setText(format.format(Long.valueOf(data.get(1).getPudatetimeStr())));
        mTvInterviewTime3.setText(format.format(Long.valueOf(data.get(2).getPudatetimeStr())));
        mTvInterviewTime4.setText(format.format(Long.valueOf(data.get(3).getPudatetimeStr())));

        // this is the fragment here, the same object as HomeFragment.this in the callbacks.
        Glide.with(this).load(data.get(0).getPicUrl()).into(mIvInterviewPick1);
        Glide.with(this).load(data.get(1).getPicUrl()).into(mIvInterviewPick2);
        Glide.with(this).load(data.get(2).getPicUrl()).into(mIvInterviewPick3);
        Glide.with(this).load(data.get(3).getPicUrl()).into(mIvInterviewPick4);
    }

    /**
     * Adds three page-change listeners; in each only onPageSelected does any work.
     */
    private void initEvent() {
        //轮播图滑动事件
        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setIndicator reduces the position modulo the dot count because the banner pager
                // has 100000 pages.
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The advert pager does not loop, so its position is used as the dot index
                // directly.
                setIndicator2(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //平台排行榜
        mVpHomeRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected rank group both in RankGroup and in the shared
                // Constants.RANKGROUP[0], where other code can read it.
                RankGroup = position;
                Constants.RANKGROUP[0] = position;
                // Resets all four tabs before highlighting one: every title gets the normal colour
                // and every marker is hidden, then only the selected position gets the title
                // colour and a visible marker.
                for (int i = 0; i < 4; i++) {
                    rankTitles.get(i).setTextColor(mTextColor);
                    rankViews.get(i).setVisibility(View.GONE);
                }
                rankTitles.get(position).setTextColor(mTitleColor);
                rankViews.get(position).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the four prebuilt rank fragments through the child fragment manager, since the pager
     * sits inside this fragment.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 4, which must match the size of mFragments or getItem goes out of range.
            return 4;
        }
    }

    /**
     * Filled by addList in tab order and indexed by rank page position in onPageSelected.
     */
    List<TextView> rankTitles = new ArrayList<>();
    List<View> rankViews = new ArrayList<>();

    //轮播图指示点
    private void initIndicator() {
        // Builds one dot per banner image into mVpIndicator and expects mBannerBean and its data
        // list to be set. Dot 0 starts white with no margin and later dots start gray with a
        // 20-pixel left margin, e.g. 3 images give white, gray, gray.
        mPoints = new ImageView[mBannerBean.getData().size()];
        for (int i = 0; i < mPoints.length; i++) {
            mPoints[i] = new ImageView(getActivity());
            if (i == 0) {
                mPoints[i].setImageResource(R.drawable.shape_point_w);
            } else {
                mPoints[i].setImageResource(R.drawable.shape_point_gray);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20, 0, 0, 0);
                mPoints[i].setLayoutParams(layoutParams);
            }

            mVpIndicator.addView(mPoints[i]);


        }
    }

    /**
     * Same dot building for the advert carousel into mVpRankIndicator, skipped when the parsed
     * data list is null.
     */
    private void initIndicator2() {
        if (mBannerBean2.getData() != null) {
            mPoints2 = new ImageView[mBannerBean2.getData().size()];
            for (int i = 0; i < mPoints2.length; i++) {
                mPoints2[i] = new ImageView(getActivity());
                if (i == 0) {
                    mPoints2[i].setImageResource(R.drawable.shape_point_w);
                } else {
                    mPoints2[i].setImageResource(R.drawable.shape_point_gray);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(20, 0, 0, 0);
                    mPoints2[i].setLayoutParams(layoutParams);
                }

                mVpRankIndicator.addView(mPoints2[i]);
            }
        }

    }

    //设置轮播图指示点选中状态
    private void setIndicator(int position) {
        // Maps a banner page to its image index, e.g. page 7 with 3 dots selects dot 1. It paints
        // that dot white and the rest gray, so mPoints must already be built and hold at least one
        // dot.
        position = position % (mPoints.length);
        for (int i = 0; i < mPoints.length; i++) {
            if (i == position) {
                mPoints[i].setImageResource(R.drawable.shape_point_w);
            } else {
                mPoints[i].setImageResource(R.drawable.shape_point_gray);
            }
        }
    }

    //设置排行榜底部指示点选中状态
    private void setIndicator2(int position) {
        // Paints the dot at position white and the rest gray; mPoints2 must be built before the
        // advert pager reports a page change.
        for (int i = 0; i < mPoints2.length; i++) {
            if (i == position) {
                mPoints2[i].setImageResource(R.drawable.shape_point_w);
            } else {
                mPoints2[i].setImageResource(R.drawable.shape_point_gray);
            }
        }
    }

    //自定义轮播图适配器
    class MyPageAdapter extends PagerAdapter {
        /**
         * Once data is set the banner reports 100000 pages, so the pager can keep moving forward;
         * instantiateItem maps each page index to an image by modulo.
         */
        @Override
        public int getCount() {
            if (mBannerBean == null) {
                return 0;
            } else {
                return 100000;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With no data it adds no view and returns null.
            if (mBannerBean == null || mBannerBean.getData().size() == 0) {
                return null;
            } else {
                // e.g. 4 images at position 9 give image 9 % 4 = 1. Each page gets a new
                // ImageView, loaded by Glide and stretched with FIT_XY.
                final int finalPosition = position % mBannerBean.getData().size();
                ImageView imageView = new ImageView(getActivity());
                Glide.with(HomeFragment.this).load(mBannerBean.getData().get(finalPosition).getImg()).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(imageView);
                viewList.add(imageView);
                return imageView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mBannerBean == null || mBannerBean.getData().size() == 0) {

            } else {
                // Removes the page's view when the pager drops it, undoing instantiateItem.
                container.removeView((View) object);
                viewList.remove(object);
            }

        }
    }

    //自定义轮播图适配器
    class MyPageAdapter2 extends PagerAdapter {
        /**
         * The advert carousel has one page per item and reports zero pages until data arrives.
         */
        @Override
        public int getCount() {
            if (mBannerBean2 == null || mBannerBean2.getData() == null) {
                return 0;
            } else {
                return mBannerBean2.getData().size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            if (mBannerBean2 == null) {
                return null;
            } else {
                ImageView imageView = new ImageView(getActivity());
                Glide.with(HomeFragment.this).load(mBannerBean2.getData().get(position).getImg()).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page opens WebActivity with its item's url as the "url" extra; position is
                // final, so the listener keeps its own page's index.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", mBannerBean2.getData().get(position).getUrl());
                        HomeFragment.this.startActivity(intent);
                    }
                });
                container.addView(imageView);
                viewList2.add(imageView);
                return imageView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            viewList2.remove(object);
        }
    }

    /**
     * Volatile because the UI thread writes it and the banner thread reads it; set true in
     * initData and false in onDestroyView.
     */
    private volatile boolean runstate = false;

    //销毁视图
    @Override
    public void onDestroyView() {
        // Stops the banner thread by clearing runstate, which it notices after its current sleep.
        // Unbinding then nulls the fields, which the callbacks' getView checks and the thread's
        // pager check guard against.
        super.onDestroyView();
        // 停止轮播线程
        runstate = false;
        ButterKnife.unbind(this);
    }

    /**
     * Handles the join, rule, four rank tab and three "more" taps; login state comes from the
     * "islogin" preference, false when absent.
     */
    @OnClick({R.id.btn_joinMatch, R.id.btn_rule, R.id.ll_ZGJYZ, R.id.ll_CXHJYZ, R.id.ll_TGZ, R.id.ll_GPJYZ,
            R.id.tv_newsMore, R.id.tv_interviewMore, R.id.tv_rankMore})
    public void onViewClicked(View view) {
        boolean login = getSP().getBoolean("islogin", false);
        switch (view.getId()) {
            case R.id.btn_joinMatch:
                if (login) {
                    // Even when the preference says logged in, the server session is checked
                    // first: status 1 opens JoinMatch2Activity, other statuses show errorMsg, and
                    // an unparsable body is ignored.
                    OkHttpUtils.post().url("http://api.example/checkSessionUser").addHeader("Cookie", getCookie())
                            .addParams("", "").build().execute(new StrCallback() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getInt("status") == 1) {
                                    enterActivity(JoinMatch2Activity.class);
                                } else {
                                    showToast(object.getString("errorMsg"));
                                }
                            } catch (JSONException e) {

                            }
                        }
                    });
                } else {
                    enterActivity(LoginActivity.class);
                }
                break;
            case R.id.btn_rule:
                enterActivity(MatchRuleActivity.class);
                break;
            case R.id.ll_ZGJYZ:
                // Selecting a rank page fires onPageSelected when the page actually changes, which
                // recolours the tabs.
                mVpHomeRank.setCurrentItem(0);
                break;
            case R.id.ll_CXHJYZ:
                mVpHomeRank.setCurrentItem(1);
                break;
            case R.id.ll_TGZ:
                mVpHomeRank.setCurrentItem(2);
                break;
            case R.id.ll_GPJYZ:
                mVpHomeRank.setCurrentItem(3);
                break;
            case R.id.tv_rankMore:
                // Switches the host's visible fragment directly: hides this one, shows
                // FragmentFactory fragment 1, moves the bottom bar to tab 1 and posts a RankEvent
                // for its subscribers.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.hide(HomeFragment.this);
                transaction.show(FragmentFactory.getFragment(1)).commit();
                mBar.selectTab(1);
                EventBus.getDefault().post(new RankEvent());
                break;
            case R.id.tv_newsMore:
                // MESSAGETYPE[0] and the posted MessageEvent both carry 0 for news and 1 for
                // interviews, around the same switch to fragment and tab 2.
                Constants.MESSAGETYPE[0] = 0;
                FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction1.hide(HomeFragment.this);
                transaction1.show(FragmentFactory.getFragment(2)).commit();
                mBar.selectTab(2);
                EventBus.getDefault().post(new MessageEvent(0));
                break;
            case R.id.tv_interviewMore:
                Constants.MESSAGETYPE[0] = 1;
                FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction2.hide(HomeFragment.this);
                transaction2.show(FragmentFactory.getFragment(2)).commit();
                mBar.selectTab(2);
                EventBus.getDefault().post(new MessageEvent(1));
                break;
        }

    }

    /**
     * 视频轮播，新闻轮播的点击事件！
     *
     * @param view
     */
    @OnClick({R.id.horse, R.id.ll_news1, R.id.ll_news2, R.id.ll_news3,
            R.id.rl_interview1, R.id.rl_interview2, R.id.rl_interview3, R.id.rl_interview4})
    public void onViewClicked2(View view) {
        // Handles taps on the horse image and on the news and interview rows.
        switch (view.getId()) {
            case R.id.horse:

                // Without a login flag it opens LoginActivity when attached to an activity and
                // leaves the switch. Otherwise it starts WelcomeActivity with the stored
                // "userinfo" string, or an empty string, as the "string" extra.
                boolean isLogin = getSP().getBoolean("islogin", false);
                if (!isLogin) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Intent i = new Intent(activity, LoginActivity.class);
                        startActivity(i);
                        break;
                    }
                }
                Intent intent = new Intent(getContext(), WelcomeActivity.class);
                String userinfo = getSP().getString("userinfo", "");
                intent.putExtra("string", userinfo);
                startActivity(intent);
                break;
            case R.id.ll_news1:
                // The rows take taps before the news response arrives; a null mData means nothing
                // is loaded yet, so the tap is dropped. Each row passes the id at its own index.
                if (mData == null) {  // the news have not loaded
                    break;
                }
                Intent intent1 = new Intent(getActivity(), NewsInfoActivity.class);
                intent1.putExtra("id", mData.get(0).getId());
                startActivity(intent1);
                break;
            case R.id.ll_news2:
                if (mData == null) {  // the news have not loaded
                    break;
                }
                Intent intent2 = new Intent(getActivity(), NewsInfoActivity.class);
                intent2.putExtra("id", mData.get(1).getId());
                startActivity(intent2);
                break;
            case R.id.ll_news3:
                if (mData == null) {  // the news have not loaded
                    break;
                }
                Intent intent3 = new Intent(getActivity(), NewsInfoActivity.class);
                intent3.putExtra("id", mData.get(2).getId());
                startActivity(intent3);
                break;
            case R.id.rl_interview1:
                // Video rows pass their item id under the "videwID" key to VideoActivity and are
                // ignored until mData1 is loaded.
                if (mData1 == null) {  // the interviews have not loaded
                    break;
                }
                Intent intent4 = new Intent(getContext(), VideoActivity.class);
                intent4.putExtra("videwID", mData1.get(0).getId());
                startActivity(intent4);
                break;
            case R.id.rl_interview2:
                if (mData1 == null) {  // the interviews have not loaded
                    break;
                }
                Intent intent5 = new Intent(getContext(), VideoActivity.class);
                intent5.putExtra("videwID", mData1.get(1).getId());
                startActivity(intent5);
                break;
            case R.id.rl_interview3:
                if (mData1 == null) {  // the interviews have not loaded
                    break;
                }
                Intent intent6 = new Intent(getContext(), VideoActivity.class);
                intent6.putExtra("videwID", mData1.get(2).getId());
                startActivity(intent6);
                break;
            case R.id.rl_interview4:
                if (mData1 == null) {  // the interviews have not loaded
                    break;
                }
                Intent intent7 = new Intent(getContext(), VideoActivity.class);
                intent7.putExtra("videwID", mData1.get(3).getId());
                startActivity(intent7);
                break;
        }
    }
}
