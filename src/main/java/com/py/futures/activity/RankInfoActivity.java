/*
 * Shows one ranked account's detail screen: a header of summary figures, an auto-advancing banner
 * with a row of dots, and a strip of eleven tabs that each fetch a data set over HTTP and draw it
 * as a line, column or pie chart. onCreate binds the views and installs the pager adapter.
 * initData then starts three requests (summary, the tab-0 chart, banners) and a background thread
 * that asks mHandler every 4 seconds to move the banner on. A tab change, clicked or chosen in
 * NavigationActivity, first calls initTitleAndChart to reset all tabs and charts, then highlights
 * its own tab and calls one loader. Each loader's callback stores the raw JSON in mResponse, swaps
 * the loading text for its chart, fills it and re-points the enlarge icon.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.base.Constants;
import com.py.futures.bean.BannerBean;
import com.py.futures.bean.DKYKBean;
import com.py.futures.bean.LJJZBean;
import com.py.futures.bean.LJPLBean;
import com.py.futures.bean.MTCWBean;
import com.py.futures.bean.MZYKBean;
import com.py.futures.bean.RankInfoBean;
import com.py.futures.bean.VarietyBean;
import com.py.futures.event.StrCallback;
import com.py.futures.util.PieChartUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 排名信息
 */
public class RankInfoActivity extends BaseActivity {

    /**
     * Number of the selected tab, 0 to 10. It is static, so it is shared by every instance and
     * keeps its value after this screen closes. initData resets it to 0, tab changes set it, and
     * the tab-0/2, tab-1 and tab-5 enlarge icons send it as the "index" extra.
     */
    public static int index = 0;

    /**
     * Filled by ButterKnife.bind in onCreate from the ids on the annotations. The fields are null
     * until that call.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.tv_profitRate)
    TextView mTvProfitRate;
    @Bind(R.id.tv_aggregateNetProfit)
    TextView mTvAggregateNetProfit;
    @Bind(R.id.tv_withdrawalMax)
    TextView mTvWithdrawalMax;
    @Bind(R.id.tv_joinDate)
    TextView mTvJoinDate;
    @Bind(R.id.tv_dealDate)
    TextView mTvDealDate;
    @Bind(R.id.tv_guide)
    TextView mTvGuide;
    @Bind(R.id.tv_dayBalance)
    TextView mTvDayBalance;
    /**
     * Tab labels; the number N in tv_titleN matches the index value and the case numbers in
     * onViewClicked and onActivityResult.
     */
    @Bind(R.id.tv_title0)
    TextView mTvTitle0;
    @Bind(R.id.tv_title1)
    TextView mTvTitle1;
    @Bind(R.id.tv_title2)
    TextView mTvTitle2;
    @Bind(R.id.tv_title3)
    TextView mTvTitle3;
    @Bind(R.id.tv_title4)
    TextView mTvTitle4;
    @Bind(R.id.tv_title5)
    TextView mTvTitle5;
    @Bind(R.id.tv_title6)
    TextView mTvTitle6;
    @Bind(R.id.tv_title7)
    TextView mTvTitle7;
    @Bind(R.id.tv_title8)
    TextView mTvTitle8;
    @Bind(R.id.tv_title9)
    TextView mTvTitle9;
    @Bind(R.id.tv_title10)
    TextView mTvTitle10;
    /**
     * Underlines below the tabs. Only the selected tab's underline is made visible, after
     * initTitleAndChart has hidden them all.
     */
    @Bind(R.id.view_title0)
    View mViewTitle0;
    @Bind(R.id.view_title1)
    View mViewTitle1;
    @Bind(R.id.view_title2)
    View mViewTitle2;
    @Bind(R.id.view_title3)
    View mViewTitle3;
    @Bind(R.id.view_title4)
    View mViewTitle4;
    @Bind(R.id.view_title5)
    View mViewTitle5;
    @Bind(R.id.view_title6)
    View mViewTitle6;
    @Bind(R.id.view_title7)
    View mViewTitle7;
    @Bind(R.id.view_title8)
    View mViewTitle8;
    @Bind(R.id.view_title9)
    View mViewTitle9;
    @Bind(R.id.view_title10)
    View mViewTitle10;
    /**
     * Row that opens NavigationActivity. Its result is handled in onActivityResult and selects a
     * tab.
     */
    @Bind(R.id.ll_titleMore)
    LinearLayout mLlTitleMore;
    /**
     * The three main charts share one area. initTitleAndChart hides all of them, and each loader
     * shows only the one it fills.
     */
    @Bind(R.id.lineChartView)
    LineChartView mLineChart;
    @Bind(R.id.columnChartView)
    ColumnChartView mColumnChart;
    @Bind(R.id.pieChart)
    PieChart mPieChart;
    /**
     * Banner pager and the strip of dots under it. The dots are added by initIndicator once banner
     * data arrives.
     */
    @Bind(R.id.vp_rank)
    ViewPager mVpRank;
    @Bind(R.id.vp_indicator)
    LinearLayout mVpIndicator;
    /**
     * Tab strip container. onActivityResult scrolls it horizontally so that a tab chosen on the
     * navigation screen comes into view.
     */
    @Bind(R.id.scrollView)
    HorizontalScrollView mScrollView;
    /**
     * Legend row above the line charts. mTvLine1 names the first line. mViewLine2 and mTvLine2
     * belong to the second line and are shown only for the two-line tabs 1 and 8.
     */
    @Bind(R.id.tv_line1)
    TextView mTvLine1;
    @Bind(R.id.view_line2)
    View mViewLine2;
    @Bind(R.id.tv_line2)
    TextView mTvLine2;
    @Bind(R.id.ll_line)
    LinearLayout mLlLine;
    /**
     * Extra pies inside mLlPiechart234. They are filled and shown only by getDKYK, and
     * initTitleAndChart hides that row on every tab change.
     */
    @Bind(R.id.pieChart2)
    PieChart mPieChart2;
    @Bind(R.id.pieChart3)
    PieChart mPieChart3;
    @Bind(R.id.pieChart4)
    PieChart mPieChart4;
    @Bind(R.id.ll_piechart234)
    LinearLayout mLlPiechart234;
    /**
     * Enlarge icons. Loaders replace their click listeners after data arrives, so before the first
     * response a tap on them does nothing.
     */
    @Bind(R.id.iv_chart_big)
    ImageView mIvChartBig;
    @Bind(R.id.iv_chart_big2)
    ImageView mIvChartBig2;
    @Bind(R.id.iv_chart_big3)
    ImageView mIvChartBig3;
    @Bind(R.id.iv_chart_big4)
    ImageView mIvChartBig4;
    /**
     * Loading text. initTitleAndChart shows it and the loaders' response callbacks hide it.
     */
    @Bind(R.id.tv_loading)
    TextView mTvLoading;

    /**
     * Account key read from the "acc" extra. Every chart request sends it as the "acc" parameter.
     */
    private String mAcc;
    /**
     * Parsed results of the tab-0/2 and tab-1 requests. They are kept as fields but read only
     * inside the callbacks that set them.
     */
    private LJJZBean mLjjzBean;
    private LJPLBean mLjplBean;
    /**
     * Banner list from the getAd request. It is null until the response arrives, and the adapter
     * treats null as zero pages.
     */
    private BannerBean mBannerBean;
    /**
     * Pages currently attached to the pager. instantiateItem adds each new ImageView and
     * destroyItem removes it, so the list follows the pages the pager keeps alive.
     */
    private List<View> viewList;
    private MyPageAdapter mMyPageAdapter;
    /**
     * One dot per banner, built by initIndicator. It is null until banners load, and setIndicator
     * checks for that.
     */
    private ImageView[] mPoints;
    /**
     * Ranking entry id from the "id" extra. Only the summary request uses it.
     */
    private String mID;

    /**
     * The adapter is created and attached before initData because the banner callback calls
     * notifyDataSetChanged on it. viewList must also exist before the pager asks the adapter for
     * pages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rnak_info);
        // Must precede every use of a bound field below; those fields are null until this call.
        ButterKnife.bind(this);
        viewList = new ArrayList<>();//轮播图的资源图片
        mMyPageAdapter = new MyPageAdapter();//轮播图的适配器
        mVpRank.setAdapter(mMyPageAdapter);
        // initData starts the requests and initEvent only adds the page listener. Adding the
        // listener after the requests start is enough, since the network callbacks and the timer
        // messages both run through the main thread after onCreate returns.
        initData();
        initEvent();
    }

    /**
     * Resets the shared tab index to 0 to match the default chart and sets the title from the
     * "nickname" extra. It then starts the summary, tab-0 chart and banner requests together with
     * the banner timer thread. The requests run in parallel, so their callbacks can arrive in any
     * order.
     */
    private void initData() {
        index = 0;
        mAcc = getIntent().getStringExtra("acc");
        mID = getIntent().getStringExtra("id");
        String nickname = getIntent().getStringExtra("nickname");
        mTvTitle.setText(nickname);

        // Summary request keyed by mID. The callback writes straight into text views, so it relies
        // on OkHttpUtils delivering callbacks on the main thread.
        OkHttpUtils.post().url("http://futures.example/api/rankDetail").addHeader("Cookie", getCookie()).addParams("id", mID).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed summary request is only logged, and the header keeps whatever text the
                // layout gave it.
                Log.e("..RankInfoActivity", "90onError: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                // Parses the whole body as RankInfoBean and uses only its data object. Profit rate
                // and maximum withdrawal get a percent sign appended; the two dates, the guide
                // name and the day's balance get a label prefix.
                RankInfoBean.DataBean data = new Gson().fromJson(response, RankInfoBean.class).getData();
                mTvIntegral.setText(data.getIntegral());
                mTvProfitRate.setText(data.getProfitRate() + "%");
                mTvAggregateNetProfit.setText(data.getAggregateNetProfit());
                mTvWithdrawalMax.setText(data.getWithdrawalMax() + "%");
                mTvJoinDate.setText("参赛日期：" + data.getJoinTime());
                mTvDealDate.setText("交易日期：" + data.getLastDate());
                mTvGuide.setText("操作指导：" + data.getTeacher());
                mTvDayBalance.setText("当日权益：" + data.getTodayBalance());
            }
        });

        // Loads the tab-0 chart directly rather than through onViewClicked. initTitleAndChart is
        // therefore not run, and the layout's own starting visibility applies to the tab row.
        getLJJZ("ljjz");
        // Banner request, sent with "type" set to "14". When it returns, the adapter goes from
        // zero pages to effectively unlimited pages, and the dots are built.
        OkHttpUtils.post().url("http://futures.example/api/getAd").addHeader("Cookie", getCookie())
                .addParams("type", "14").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..RankFragment", "93onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        mBannerBean = new Gson().fromJson(response, BannerBean.class);
                        // Makes the pager read getCount again; the count changes from 0 to
                        // Integer.MAX_VALUE if the response carried a data list.
                        mMyPageAdapter.notifyDataSetChanged();
                        // initIndicator appends dots to mVpIndicator each time it runs. It runs
                        // once per activity here, so the dots are not duplicated.
                        initIndicator();
                    }
                });
        // Set before the thread starts so the loop's first check sees true. onDestroy clears it.
        runstate = true;
        //开启一个子线程
        new Thread() {
            // The loop checks runstate only before each 4000 ms sleep. After onDestroy clears it,
            // the thread can still post one more message before it ends. The pager is moved
            // through mHandler because ViewPager must be changed on the main thread.
            public void run() {
                while (runstate) {
                    SystemClock.sleep(4000);
                    // What 1 is the only code handleMessage acts on, and it moves the pager
                    // forward by one page.
                    mHandler.sendEmptyMessage(1);
                }
            }

            ;
        }.start();
    }

    /**
     * Only onPageSelected is used. Every page change, whether from the timer or from a swipe,
     * recolours the dots.
     */
    private void initEvent() {
        //轮播图的事件设置
        mVpRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position grows without limit because the adapter reports Integer.MAX_VALUE
                // pages. setIndicator reduces it modulo the dot count.
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one dot per banner, white for the first and gray for the rest. Only dots after the
     * first get a 20 px left margin, so the gaps fall between dots and not before the first one.
     * When the response has no data list nothing is built and mPoints stays null.
     */
    private void initIndicator() {
        if (mBannerBean.getData() != null) {
            mPoints = new ImageView[mBannerBean.getData().size()];
            //循环添加图片
            for (int i = 0; i < mPoints.length; i++) {
                mPoints[i] = new ImageView(getContext());
                if (i == 0) {
                    mPoints[i].setImageResource(R.drawable.shape_point_w);
                } else {
                    mPoints[i].setImageResource(R.drawable.shape_point_gray);
                    //设置外边距
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(20, 0, 0, 0);
                    mPoints[i].setLayoutParams(params);
                }
                mVpIndicator.addView(mPoints[i]);
            }
        }
    }

    /**
     * Colours dot (position mod N) white and all the others gray. With 3 banners, position 7 gives
     * 7 % 3 = 1, so the second dot is white. It returns early while mPoints is null, that is
     * before banners load or when they carried no data.
     */
    private void setIndicator(int position) {
        if (mPoints == null) {
            return;
        } else {
            for (int i = 0; i < mPoints.length; i++) {
                // Taking the remainder inside the loop gives the same value on each pass. With an
                // empty banner list mPoints.length is 0 and the loop body never runs, so no modulo
                // by zero happens.
                position = position % mPoints.length;
                if (i == position) {
                    mPoints[i].setImageResource(R.drawable.shape_point_w);
                } else {
                    mPoints[i].setImageResource(R.drawable.shape_point_gray);
                }
            }
        }
    }

    /**
     * Puts the tab strip and chart area in a neutral state before a tab is applied. All eleven
     * titles get the unselected colour; the underlines and the three main charts become INVISIBLE;
     * the legend row, its second entry and the extra pie row become GONE; and the loading text is
     * shown. Each tab branch then turns on only what it needs, so any new chart element must be
     * reset here too.
     */
    private void initTitleAndChart() {
        mTvTitle0.setTextColor(colorText);
        mTvTitle1.setTextColor(colorText);
        mTvTitle2.setTextColor(colorText);
        mTvTitle3.setTextColor(colorText);
        mTvTitle4.setTextColor(colorText);
        mTvTitle5.setTextColor(colorText);
        mTvTitle6.setTextColor(colorText);
        mTvTitle7.setTextColor(colorText);
        mTvTitle8.setTextColor(colorText);
        mTvTitle9.setTextColor(colorText);
        mTvTitle10.setTextColor(colorText);
        mViewTitle0.setVisibility(View.INVISIBLE);
        mViewTitle1.setVisibility(View.INVISIBLE);
        mViewTitle2.setVisibility(View.INVISIBLE);
        mViewTitle3.setVisibility(View.INVISIBLE);
        mViewTitle4.setVisibility(View.INVISIBLE);
        mViewTitle5.setVisibility(View.INVISIBLE);
        mViewTitle6.setVisibility(View.INVISIBLE);
        mViewTitle7.setVisibility(View.INVISIBLE);
        mViewTitle8.setVisibility(View.INVISIBLE);
        mViewTitle9.setVisibility(View.INVISIBLE);
        mViewTitle10.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the charts' layout space while data loads, whereas GONE, used for the
        // legend and extra pie rows, removes them from layout.
        mColumnChart.setVisibility(View.INVISIBLE);
        mLineChart.setVisibility(View.INVISIBLE);
        mPieChart.setVisibility(View.INVISIBLE);
        mLlLine.setVisibility(View.GONE);
        mViewLine2.setVisibility(View.GONE);
        mTvLine2.setVisibility(View.GONE);
        mLlPiechart234.setVisibility(View.GONE);

        // Loaders hide this again in their response callback. getLJJZ and getLJYK only log on
        // error, so after a failed request from either of them it stays visible.
        mTvLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Highlight colour for the selected tab title. It is also the colour of the first line in
     * every line chart.
     */
    private int colorTitle = Constants.TITLECOLOR;
    /**
     * Colour for unselected tab titles, given as ARGB with an FF alpha byte so setTextColor draws
     * it fully opaque.
     */
    private int colorText = 0xFF333333;

    /**
     * One handler for the back icon, the eleven tab titles and the "more" row, chosen by view id.
     * Each tab case resets the strip, highlights its own title and underline, sets up the legend
     * row its chart needs, records index and starts one loader. index is read again later, when an
     * enlarge icon is tapped.
     */
    @OnClick({R.id.iv_back, R.id.tv_title0, R.id.tv_title1, R.id.tv_title2, R.id.tv_title3,
            R.id.tv_title4, R.id.tv_title5, R.id.tv_title6, R.id.tv_title7, R.id.tv_title8,
            R.id.tv_title9, R.id.tv_title10, R.id.ll_titleMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tabs 0 and 2 share getLJJZ and differ only in the endpoint name and the legend text.
            case R.id.tv_title0:
                initTitleAndChart();
                mTvTitle0.setTextColor(colorTitle);
                mViewTitle0.setVisibility(View.VISIBLE);
                mLlLine.setVisibility(View.VISIBLE);
                mTvLine1.setText("累计净值");
                index = 0;
                getLJJZ("ljjz");
                break;
            // Tab 1 draws two lines, so both legend entries are shown and labelled: cumulative
            // profit and loss, and cumulative fees.
            case R.id.tv_title1:
                initTitleAndChart();
                mTvTitle1.setTextColor(colorTitle);
                mViewTitle1.setVisibility(View.VISIBLE);
                mLlLine.setVisibility(View.VISIBLE);
                mViewLine2.setVisibility(View.VISIBLE);
                mTvLine2.setVisibility(View.VISIBLE);
                mTvLine1.setText("累计盈亏");
                mTvLine2.setText("累计手续费");
                index = 1;
                getLJYK();
                break;
            case R.id.tv_title2:
                initTitleAndChart();
                mTvTitle2.setTextColor(colorTitle);
                mViewTitle2.setVisibility(View.VISIBLE);
                mLlLine.setVisibility(View.VISIBLE);
                mTvLine1.setText("每日权益");
                index = 2;
                getLJJZ("mrqy");
                break;
            // Tabs 3 and 4 call the same pie loader with a column number, 3 for tab 3 and 1 for
            // tab 4. The legend row stays hidden for pie charts.
            case R.id.tv_title3:
                initTitleAndChart();
                mTvTitle3.setTextColor(colorTitle);
                mViewTitle3.setVisibility(View.VISIBLE);
                index = 3;
                getVariety(3);
                break;
            case R.id.tv_title4:
                initTitleAndChart();
                mTvTitle4.setTextColor(colorTitle);
                mViewTitle4.setVisibility(View.VISIBLE);
                index = 4;
                getVariety(1);
                break;
            // Tab 5 reads the same variety endpoint as tabs 3 and 4 but shows it as a column
            // chart.
            case R.id.tv_title5:
                initTitleAndChart();
                mTvTitle5.setTextColor(colorTitle);
                mViewTitle5.setVisibility(View.VISIBLE);
                index = 5;
                getPZYK();
                break;
            // Tab 6 shows four pies; getDKYK also makes the extra pie row visible.
            case R.id.tv_title6:
                initTitleAndChart();
                mTvTitle6.setTextColor(colorTitle);
                mViewTitle6.setVisibility(View.VISIBLE);
                index = 6;
                getDKYK();
                break;
            // Tabs 7 and 8 both read the position endpoint. Tab 7 draws one line; tab 8 draws two,
            // labelled long and short orders.
            case R.id.tv_title7:
                initTitleAndChart();
                mTvTitle7.setTextColor(colorTitle);
                mViewTitle7.setVisibility(View.VISIBLE);
                mLlLine.setVisibility(View.VISIBLE);
                index = 7;
                mTvLine1.setText("每天仓位");
                getMTCW();
                break;
            case R.id.tv_title8:
                initTitleAndChart();
                mTvTitle8.setTextColor(colorTitle);
                mViewTitle8.setVisibility(View.VISIBLE);
                mLlLine.setVisibility(View.VISIBLE);
                mTvLine1.setText("多单");
                mViewLine2.setVisibility(View.VISIBLE);
                mTvLine2.setVisibility(View.VISIBLE);
                mTvLine2.setText("空单");
                index = 8;
                getMTCC();
                break;
            // Tabs 9 and 10 share getMZYK and differ only in the endpoint name.
            case R.id.tv_title9:
                initTitleAndChart();
                mTvTitle9.setTextColor(colorTitle);
                mViewTitle9.setVisibility(View.VISIBLE);
                index = 9;
                getMZYK("mzpl");
                break;
            case R.id.tv_title10:
                initTitleAndChart();
                mTvTitle10.setTextColor(colorTitle);
                mViewTitle10.setVisibility(View.VISIBLE);
                index = 10;
                getMZYK("mypl");
                break;
            // Request code 11 matches the check in onActivityResult. The tab strip is not reset
            // here, only when a result comes back.
            case R.id.ll_titleMore:
                Intent intent = new Intent(this, NavigationActivity.class);
                startActivityForResult(intent, 11);
        }
    }

    /**
     * Applies the tab chosen in NavigationActivity. navi starts at -1 and stays -1 only if reading
     * the extra throws, as when data is null; a result without the extra reads as 0 and selects
     * tab 0. The result code plays no part. Each case repeats the matching onViewClicked branch
     * and also scrolls the tab strip by 200 px per tab, so tab 4 scrolls to 800.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11) {
            int navi = -1;
            try {
                navi = data.getIntExtra("navi", 0);
                // index takes every value other than -1, including values beyond 10 that match no
                // case below. Such a value changes index but leaves the screen as it was.
                if (navi != -1) index = navi;
            } catch (Exception e) {
                // data is null when no result was set
            }
            Log.i("..RankInfoActivity", "452onActivityResult: " + navi);
            if (navi != -1) {
                switch (navi) {
                    case 0:
                        initTitleAndChart();
                        mTvTitle0.setTextColor(colorTitle);
                        mViewTitle0.setVisibility(View.VISIBLE);
                        // The offset is 200 px times the tab number, from 0 here up to 1800 for
                        // tab 9.
                        mScrollView.scrollTo(0, 0);
                        mLlLine.setVisibility(View.VISIBLE);
                        mTvLine1.setText("累计净值");
                        getLJJZ("ljjz");
                        break;
                    case 1:
                        initTitleAndChart();
                        mTvTitle1.setTextColor(colorTitle);
                        mViewTitle1.setVisibility(View.VISIBLE);
                        mScrollView.scrollTo(200, 0);
                        mLlLine.setVisibility(View.VISIBLE);
                        mViewLine2.setVisibility(View.VISIBLE);
                        mTvLine2.setVisibility(View.VISIBLE);
                        mTvLine1.setText("累计盈亏");
                        mTvLine2.setText("累计手续费");
                        getLJYK();
                        break;
                    case 2:
                        initTitleAndChart();
                        mTvTitle2.setTextColor(colorTitle);
                        mViewTitle2.setVisibility(View.VISIBLE);
                        mScrollView.scrollTo(400, 0);
                        mLlLine.setVisibility(View.VISIBLE);
                        mTvLine1.setText("每日权益");
                        getLJJZ("mrqy");
                        break;
                    case 3:
                        initTitleAndChart();
                        mTvTitle3.setTextColor(colorTitle);
                        mViewTitle3.setVisibility(View.VISIBLE);
                        mScrollView.scrollTo(600, 0);
                        getVariety(3);
                        break;
                    case 4:
                        initTitleAndChart();
                        mTvTitle4.setTextColor(colorTitle);
                        mViewTitle4.setVisibility(View.VISIBLE);
                        mScrollView.scrollTo(800, 0);
                        getVariety(1);
                        break;
                    case 5:
                        initTitleAndChart();
                        mTvTitle5.setTextColor(colorTitle);
                        mViewTitle5.setVisibility(View.VISIBLE);
                        mScrollView.scrollTo(1000, 0);
                        getPZYK();
                        break;
                    case 6:
                        initTitleAndChart();
                        mTvTitle6.setTextColor(colorTitle);
                        mViewTitle6.setVisibility(View.VISIBLE);
                        mScrollView.scrollTo(1200, 0);
                        getDKYK();
                        break;
                    case 7:
                        initTitleAndChart();
                        mTvTitle7.setTextColor(colorTitle);
                        mViewTitle7.setVisibility(View.VISIBLE);
                        mScrollView.scrollTo(1400, 0);
                        mLlLine.setVisibility(View.VISIBLE);
                        mTvLine1.setText("每天仓位");
                        getMTCW();
                        break;
                    case 8:
                        initTitleAndChart();
                        mTvTitle8.setTextColor(colorTitle);
                        mViewTitle8.setVisibility(View.VISIBLE);
                        mScrollView.scrollTo(1600, 0);
                        mLlLine.setVisibility(View.VISIBLE);
                        mViewLine2.setVisibility(View.VISIBLE);
                        mTvLine2.setVisibility(View.VISIBLE);
                        mTvLine1.setText("多单");
                        mTvLine2.setText("空单");
                        getMTCC();
                        break;
                    case 9:
                        initTitleAndChart();
                        mTvTitle9.setTextColor(colorTitle);
                        mViewTitle9.setVisibility(View.VISIBLE);
                        mScrollView.scrollTo(1800, 0);
                        getMZYK("mzpl");
                        break;
                    case 10:
                        initTitleAndChart();
                        mTvTitle10.setTextColor(colorTitle);
                        mViewTitle10.setVisibility(View.VISIBLE);
                        // Tabs 9 and 10 both scroll to 1800. HorizontalScrollView clamps any
                        // offset past the end of its scroll range.
                        mScrollView.scrollTo(1800, 0);
                        getMZYK("mypl");
                        break;
                }
            }
        }
    }

    /**
     * Draws a single line chart from the endpoint url, "ljjz" for tab 0 and "mrqy" for tab 2,
     * posting the account. Each row of values is read as [label, value, ...]. Row i becomes point
     * (i, value) and x-axis label i, so points are evenly spaced in row order whatever the labels
     * say.
     */
    private void getLJJZ(String url) {
        OkHttpUtils.post().url("http://futures.example/api/" + url).addHeader("Cookie", getCookie()).addParams("acc", mAcc).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..RankInfoActivity", "41onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        // Read when an enlarge icon is tapped, so it holds the response of
                        // whichever loader finished last.
                        mResponse = response;
                        mTvLoading.setVisibility(View.GONE);
                        mLineChart.setVisibility(View.VISIBLE);
                        mLjjzBean = new Gson().fromJson(response, LJJZBean.class);
                        List<List<String>> ljjzValues = mLjjzBean.getValues();
                        List<Line> lines = new ArrayList<>();
                        List<PointValue> values = new ArrayList<>();
                        Line line = new Line(values);
                        Axis axisX = new Axis();//x轴
                        Axis axisY = new Axis().setHasLines(true);//y轴

                        ArrayList<AxisValue> axisValuesX = new ArrayList<>();
                        // A response without values shows a toast and leaves the line chart
                        // visible with whatever data it already held. The enlarge listener is not
                        // replaced in that case.
                        if (ljjzValues == null) {
                            showToast("获取数据失败");
                        } else {
                            for (int i = 0; i < ljjzValues.size(); i++) {
                                // Each row needs at least two cells with a number in cell 1.
                                // Float.parseFloat throws on text that is not a number, which ends
                                // the callback after the loading text has already been hidden.
                                values.add(new PointValue(i, Float.parseFloat(ljjzValues.get(i).get(1))));
                                axisValuesX.add(new AxisValue(i).setLabel(ljjzValues.get(i).get(0)));
                            }
                            line.setColor(colorTitle);
                            line.setHasPoints(false);
                            line.setCubic(true);// 曲线是否平滑，即是曲线还是折线
                            // Labels stay hidden until a point is touched. This keeps a dense
                            // series readable, since the points themselves are not drawn.
                            line.setHasLabelsOnlyForSelected(true);//点击点时显示数值
                            line.setStrokeWidth(2);

                            lines.add(line);
                            LineChartData data = new LineChartData(lines);
                            axisX.setTextSize(9);
                            axisX.setMaxLabelChars(9);
                            axisX.setValues(axisValuesX);
                            axisX.setHasTiltedLabels(true);
                            axisY.setTextSize(10);

                            // Only the daily-equity endpoint widens the y-axis labels to 7
                            // characters; tab 0 uses the axis default.
                            if ("mrqy".equals(url)) {
                                axisY.setMaxLabelChars(7);
                            }

                            data.setBaseValue(0);
                            data.setAxisXBottom(axisX);
                            data.setAxisYLeft(axisY);

                            mLineChart.setLineChartData(data);

                            // Copies the viewport the chart computed from the data and pins its
                            // bottom and left at 0, so the y axis starts at zero. Values from 0.9
                            // to 1.4 are drawn in a 0 to 1.4 range, and a negative value would
                            // fall below the visible area.
                            Viewport v = new Viewport(mLineChart.getMaximumViewport());
                            v.bottom = 0;
                            v.left = 0;

                            // Setting both the maximum and the current viewport clears any zoom or
                            // scroll left over from the previous chart.
                            mLineChart.setMaximumViewport(v);
                            mLineChart.setCurrentViewport(v);

                            // Replaced on every successful load, so the icon opens the full-screen
                            // view that matches the chart now shown. index and mResponse are read
                            // when the icon is tapped, not when the listener is set.
                            mIvChartBig.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(RankInfoActivity.this, LineCharts1Activity.class);
                                    intent.putExtra("index", index);
                                    intent.putExtra("key", mResponse);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Draws two lines from the "ljpl" endpoint. Cell 1 is the main series in the highlight colour
     * and cell 2 is drawn in the line2 colour resource; both share x labels from cell 0. Unlike
     * getLJJZ, it returns right after the toast when values is null.
     */
    private void getLJYK() {
        OkHttpUtils.post().url("http://futures.example/api/ljpl").addHeader("Cookie", getCookie()).addParams("acc", mAcc).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..RankInfoActivity", "372onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        mResponse = response;
                        mTvLoading.setVisibility(View.GONE);
                        mLineChart.setVisibility(View.VISIBLE);
                        mLjplBean = new Gson().fromJson(response, LJPLBean.class);
                        List<List<String>> ljplValues = mLjplBean.getValues();
                        if (ljplValues == null) {
                            showToast("获取数据失败");
                            return;
                        }
                        List<Line> lines = new ArrayList<>();
                        List<PointValue> values = new ArrayList<>();
                        List<PointValue> values2 = new ArrayList<>();
                        Line line = new Line(values);
                        Line line2 = new Line(values2);
                        Axis axisX = new Axis();//x轴
                        Axis axisY = new Axis().setHasLines(true);//y轴

                        ArrayList<AxisValue> axisValuesX = new ArrayList<>();

                        // Each row needs a label and two numeric cells; point i of both lines
                        // comes from row i.
                        for (int i = 0; i < ljplValues.size(); i++) {
                            values.add(new PointValue(i, Float.parseFloat(ljplValues.get(i).get(1))));
                            values2.add(new PointValue(i, Float.parseFloat(ljplValues.get(i).get(2))));
                            axisValuesX.add(new AxisValue(i).setLabel(ljplValues.get(i).get(0)));
                        }
                        line.setColor(colorTitle);
                        line.setHasPoints(false);
                        line.setStrokeWidth(2);

                        line2.setColor(getResources().getColor(R.color.line2));
                        line2.setHasPoints(false);
                        line2.setStrokeWidth(2);

                        lines.add(line);
                        lines.add(line2);
                        LineChartData data = new LineChartData(lines);
                        axisX.setTextSize(9);
                        axisX.setMaxLabelChars(9);
                        axisX.setValues(axisValuesX);
                        axisX.setHasTiltedLabels(true);
                        axisY.setTextSize(10);
                        axisY.setMaxLabelChars(8);

                        data.setBaseValue(0);
                        data.setAxisXBottom(axisX);
                        data.setAxisYLeft(axisY);

                        mLineChart.setLineChartData(data);

                        // Worked case for the bottom edge: values from -300 to 2000 keep bottom at
                        // -300, while values from 100 to 2000 get bottom 0. Either way the zero
                        // level stays in view.
                        Viewport v = new Viewport(mLineChart.getMaximumViewport());
                        v.bottom = Math.min(v.bottom, 0);  // a loss below zero still shows
                        v.left = 0;

                        mLineChart.setMaximumViewport(v);
                        mLineChart.setCurrentViewport(v);

                        // Opens the two-line full-screen view and hands it the raw response string
                        // rather than the parsed bean.
                        mIvChartBig.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RankInfoActivity.this, LineCharts2Activity.class);
                                intent.putExtra("index", index);
                                intent.putExtra("key", mResponse);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    /**
     * volatile because the banner thread reads it in its loop while onDestroy writes it on the
     * main thread. Without it the loop might not see the change.
     */
    volatile boolean runstate = false;

    /**
     * Stops the banner thread's loop. The thread ends after its current sleep, since it checks the
     * flag only between messages.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        runstate = false;
    }

    /**
     * Created on the main thread as a field initializer, so handleMessage runs on the main thread,
     * where ViewPager must be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Moves one page forward with ViewPager's default smooth scroll. Before banners
                // load the adapter count is 0, and ViewPager ignores the request.
                mVpRank.setCurrentItem(mVpRank.getCurrentItem() + 1);
            }
        }
    };

    /**
     * Shows the banner list as an endless pager. getCount reports Integer.MAX_VALUE once data
     * exists, and each position maps to banner (position % size), so with 3 banners positions 0, 3
     * and 6 show the same image. Each page is a plain ImageView that also serves as its own key
     * object.
     */
    class MyPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {//无限循环
            // Zero until a banner response with a data list arrives. That keeps the pager empty
            // and the timer's page moves inert.
            return mBannerBean == null || mBannerBean.getData() == null ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself, so comparing by identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Stays null, with nothing added to the container, when the banner list is empty.
            ImageView imageView = null;
            if (mBannerBean != null && mBannerBean.getData().size() != 0) {
                //获得size
                int size = mBannerBean.getData().size();
                //getdata（）原始数据位置
                final int i = position % size;

                // i is fixed for each page, so the click listener opens the link of the banner
                // that page shows, however many pages are created afterwards.
                imageView = new ImageView(getContext());
                // Glide loads the image in the background and ties the request to this activity's
                // lifecycle. FIT_XY then stretches the image to fill the page.
                Glide.with(RankInfoActivity.this).load(mBannerBean.getData().get(i).getImg()).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("url", mBannerBean.getData().get(i).getUrl());
                        startActivity(intent);
                    }
                });
                // ViewPager needs the page added to the container here; returning the view alone
                // would not display it.
                container.addView(imageView);
                viewList.add(imageView);
            }
            return imageView;
        }

        /**
         * Removes the page from the pager and from viewList. The same guard as in instantiateItem
         * means pages are removed only while banner data is present.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mBannerBean != null && mBannerBean.getData().size() != 0) {
                container.removeView((View) object);
                viewList.remove(object);
            }
        }
    }

    /**
     * Pie chart of one numeric cell from the "variety" endpoint, labelled by cell 0. The parameter
     * index is that cell number, 3 for tab 3 and 1 for tab 4. It hides the static field of the
     * same name, so the enlarge icon sends the cell number as its "index" extra.
     */
    private void getVariety(final int index) {
        OkHttpUtils.post().url("http://futures.example/api/variety").addHeader("Cookie", getCookie()).addParams("acc", mAcc).build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response) {
                        mResponse = response;
                        mTvLoading.setVisibility(View.GONE);
                        mPieChart.setVisibility(View.VISIBLE);
                        VarietyBean varietyBean = new Gson().fromJson(response, VarietyBean.class);
                        List<List<String>> values = varietyBean.getValues();
                        Map<String, Float> map = new HashMap<>();
                        // Two passes: the first sums the chosen cell over all rows, the second
                        // keeps only rows whose value is more than one fiftieth of that sum. A
                        // total of 1000 gives a cut-off of 20, so a row with 15 is dropped and one
                        // with 25 kept. The percentages shown are then computed over the kept rows
                        // only.
                        float total = 0;
                        for (List<String> strings : values) {
                            float v = Float.parseFloat(strings.get(index));
                            total += v;
                        }
                        for (List<String> strings : values) {
                            String s = strings.get(0);
                            float v = Float.parseFloat(strings.get(index));
                            // Keyed by label, so a repeated label keeps only its last value; a
                            // HashMap also does not keep row order.
                            if (v > (total / 50.0)) map.put(s, v);
                        }
                        // Percent mode shows each slice's share instead of its raw amount. The
                        // hole radius of 66 is a percentage of the pie's radius, and slice text is
                        // turned off in favour of the legend.
                        mPieChart.setUsePercentValues(true);
                        mPieChart.getDescription().setEnabled(false);
                        mPieChart.setExtraOffsets(20, 10, 20, 10);
                        mPieChart.setRotationAngle(120);
                        mPieChart.setHoleRadius(66);
                        mPieChart.setDrawSliceText(false);
                        mPieChart.setCameraDistance(10);
                        // Legend is centred below the pie, laid out left to right, and wraps onto
                        // further lines when there are many labels.
                        Legend legend = mPieChart.getLegend();
                        legend.setEnabled(true);
                        legend.setWordWrapEnabled(true);
                        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                        legend.setDrawInside(false);
                        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
                        // PieChartUtil builds the slices from the map; the animation then plays
                        // over 800 ms.
                        PieChartUtil.setPieChartData(mPieChart, map);
                        mPieChart.animateX(800, Easing.EasingOption.EaseInOutQuad);

                        mIvChartBig.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RankInfoActivity.this, PiechartActivity.class);
                                intent.putExtra("index", index);
                                intent.putExtra("key", mResponse);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    /**
     * Raw JSON of the latest successful chart response. Every loader overwrites it first in its
     * callback, and the enlarge listeners read it when tapped.
     */
    public String mResponse = "";

    /**
     * Column chart built from the same "variety" response the pie tabs use. There is one column
     * per row, its height taken from cell 2 and its label from cell 0. Column colours come from
     * ChartUtils.pickColor, not from the label, so they are not tied to a particular row.
     */
    private void getPZYK() {
        OkHttpUtils.post().url("http://futures.example/api/variety").addHeader("Cookie", getCookie()).addParams("acc", mAcc).build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response) {
                        mResponse = response;
                        mTvLoading.setVisibility(View.GONE);
                        mColumnChart.setVisibility(View.VISIBLE);
                        VarietyBean varietyBean = new Gson().fromJson(response, VarietyBean.class);
                        List<List<String>> values = varietyBean.getValues();

                        // An empty values list gives a chart with no columns; a null list throws
                        // here.
                        int numColumns = values.size();

                        List<Column> columns = new ArrayList<>();
                        List<AxisValue> axisValues = new ArrayList<>();

                        for (int i = 0; i < numColumns; ++i) {
                            List<SubcolumnValue> values0 = new ArrayList<SubcolumnValue>();
                            values0.add(new SubcolumnValue(Float.parseFloat(values.get(i).get(2)), ChartUtils.pickColor()));
                            axisValues.add(new AxisValue(i).setLabel(values.get(i).get(0)));
                            Column column = new Column(values0);
                            column.setHasLabels(false);
                            column.setHasLabelsOnlyForSelected(false);
                            columns.add(column);
                        }

                        ColumnChartData data = new ColumnChartData(columns);

                        Axis axisX = new Axis();
                        Axis axisY = new Axis().setHasLines(true);
                        axisX.setHasTiltedLabels(true);//设置倾斜状态
                        axisX.setValues(axisValues);
                        axisX.setTextSize(9);
                        // x labels may run to 11 characters, wider than the 9 used by the line
                        // charts.
                        axisX.setMaxLabelChars(11);
                        axisY.setTextSize(10);
                        axisY.setMaxLabelChars(7);
                        data.setAxisXBottom(axisX);
                        data.setAxisYLeft(axisY);

                        mColumnChart.setColumnChartData(data);

                        mIvChartBig.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RankInfoActivity.this, ColumnChartActivity.class);
                                // This is the static tab number, 5 for this tab.
                                intent.putExtra("index", index);
                                intent.putExtra("key", mResponse);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    /**
     * Fills four pies from the "dkpl" endpoint, which must return at least four [label, value]
     * rows. The main pie compares rows 0 and 1, pie 2 rows 2 and 3, pie 3 rows 0 and 2, and pie 4
     * rows 1 and 3. The four rows are thus paired like the rows and columns of a two-by-two grid,
     * with each pie showing one pair.
     */
    private void getDKYK() {
        OkHttpUtils.post().url("http://futures.example/api/dkpl").addHeader("Cookie", getCookie()).addParams("acc", mAcc).build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response) {
                        mResponse = response;
                        mTvLoading.setVisibility(View.GONE);
                        mPieChart.setVisibility(View.VISIBLE);
                        Log.i("..RankInfoActivity", "570onResponse: " + response);
                        DKYKBean dKYKBean = new Gson().fromJson(response, DKYKBean.class);
                        List<List<String>> values = dKYKBean.getValues();
                        Map<String, Float> map = new HashMap<>();
                        // If both labels of a pair are equal, the second put replaces the first
                        // and that pie shows a single slice.
                        map.put(values.get(0).get(0), Float.parseFloat(values.get(0).get(1)));
                        map.put(values.get(1).get(0), Float.parseFloat(values.get(1).get(1)));

                        mPieChart.setUsePercentValues(true);
                        mPieChart.getDescription().setEnabled(false);
                        mPieChart.setExtraOffsets(20, 10, 20, 10);
                        mPieChart.setRotationAngle(120);
                        // The hole radius here is 60, against 66 in getVariety.
                        mPieChart.setHoleRadius(60);
                        mPieChart.setDrawSliceText(false);
                        mPieChart.setCameraDistance(10);
                        Legend legend = mPieChart.getLegend();
                        legend.setEnabled(true);
                        legend.setWordWrapEnabled(true);
                        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                        legend.setDrawInside(false);
                        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
                        PieChartUtil.setPieChartData(mPieChart, map);

                        // The extra pie row is shown only here; initTitleAndChart hides it again
                        // on the next tab change.
                        mLlPiechart234.setVisibility(View.VISIBLE);
                        Map<String, Float> map2 = new HashMap<>();
                        map2.put(values.get(2).get(0), Float.parseFloat(values.get(2).get(1)));
                        map2.put(values.get(3).get(0), Float.parseFloat(values.get(3).get(1)));

                        {
                            // The three extra pies repeat the main pie's settings. Each sits in
                            // its own block so its legend variable stays local to it.
                            mPieChart2.setUsePercentValues(true);
                            mPieChart2.getDescription().setEnabled(false);
                            mPieChart2.setExtraOffsets(20, 10, 20, 10);
                            mPieChart2.setRotationAngle(120);
                            mPieChart2.setHoleRadius(60);
                            mPieChart2.setDrawSliceText(false);
                            mPieChart2.setCameraDistance(10);
                            Legend legend2 = mPieChart2.getLegend();
                            legend2.setEnabled(true);
                            legend2.setWordWrapEnabled(true);
                            legend2.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                            legend2.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            legend2.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            legend2.setDrawInside(false);
                            legend2.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
                            PieChartUtil.setPieChartData(mPieChart2, map2);
                        }

                        Map<String, Float> map3 = new HashMap<>();
                        map3.put(values.get(0).get(0), Float.parseFloat(values.get(0).get(1)));
                        map3.put(values.get(2).get(0), Float.parseFloat(values.get(2).get(1)));
                        {
                            mPieChart3.setUsePercentValues(true);
                            mPieChart3.getDescription().setEnabled(false);
                            mPieChart3.setExtraOffsets(20, 10, 20, 10);
                            mPieChart3.setRotationAngle(120);
                            mPieChart3.setHoleRadius(60);
                            mPieChart3.setDrawSliceText(false);
                            mPieChart3.setCameraDistance(10);
                            Legend legend3 = mPieChart3.getLegend();
                            legend3.setEnabled(true);
                            legend3.setWordWrapEnabled(true);
                            legend3.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                            legend3.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            legend3.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            legend3.setDrawInside(false);
                            legend3.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
                            PieChartUtil.setPieChartData(mPieChart3, map3);
                        }

                        Map<String, Float> map4 = new HashMap<>();
                        map4.put(values.get(1).get(0), Float.parseFloat(values.get(1).get(1)));
                        map4.put(values.get(3).get(0), Float.parseFloat(values.get(3).get(1)));

                        {
                            mPieChart4.setUsePercentValues(true);
                            mPieChart4.getDescription().setEnabled(false);
                            mPieChart4.setExtraOffsets(20, 10, 20, 10);
                            mPieChart4.setRotationAngle(120);
                            mPieChart4.setHoleRadius(60);
                            mPieChart4.setDrawSliceText(false);
                            mPieChart4.setCameraDistance(10);
                            Legend legend4 = mPieChart4.getLegend();
                            legend4.setEnabled(true);
                            legend4.setWordWrapEnabled(true);
                            legend4.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                            legend4.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            legend4.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            legend4.setDrawInside(false);
                            legend4.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
                            PieChartUtil.setPieChartData(mPieChart4, map4);
                        }

                        // Each enlarge icon sends a fixed code, 41 to 44 in icon order, together
                        // with this callback's own response rather than mResponse. A later load on
                        // another tab therefore does not change what these four icons open.
                        mIvChartBig.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RankInfoActivity.this, Piechart2Activity.class);
                                intent.putExtra("index", 41);
                                intent.putExtra("key", response);
                                startActivity(intent);
                            }
                        });

                        mIvChartBig2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RankInfoActivity.this, Piechart2Activity.class);
                                intent.putExtra("index", 42);
                                intent.putExtra("key", response);
                                startActivity(intent);
                            }
                        });

                        mIvChartBig3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RankInfoActivity.this, Piechart2Activity.class);
                                intent.putExtra("index", 43);
                                intent.putExtra("key", response);
                                startActivity(intent);
                            }
                        });

                        mIvChartBig4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RankInfoActivity.this, Piechart2Activity.class);
                                intent.putExtra("index", 44);
                                intent.putExtra("key", response);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    /**
     * Single line from the "position" endpoint, with the value in cell 1 and the label in cell 0,
     * and the y axis pinned to start at 0. The enlarge icon goes through enterActivity, passing
     * mResponse as it stands when tapped.
     */
    private void getMTCW() {
        OkHttpUtils.post().url("http://futures.example/api/position").addHeader("Cookie", getCookie()).addParams("acc", mAcc).build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("..RankInfoActivity", "626onResponse: " + response);
                        mResponse = response;
                        mTvLoading.setVisibility(View.GONE);
                        mLineChart.setVisibility(View.VISIBLE);
                        MTCWBean mtcwBean = new Gson().fromJson(response, MTCWBean.class);
                        List<List<String>> mtcwValues = mtcwBean.getValues();
                        List<Line> lines = new ArrayList<>();
                        List<PointValue> values = new ArrayList<>();
                        Line line = new Line(values);
                        Axis axisX = new Axis();//x轴
                        Axis axisY = new Axis().setHasLines(true);//y轴

                        ArrayList<AxisValue> axisValuesX = new ArrayList<>();

                        for (int i = 0; i < mtcwValues.size(); i++) {
                            values.add(new PointValue(i, Float.parseFloat(mtcwValues.get(i).get(1))));
                            axisValuesX.add(new AxisValue(i).setLabel(mtcwValues.get(i).get(0)));
                        }
                        line.setColor(colorTitle);
                        line.setHasPoints(false);
                        line.setStrokeWidth(2);

                        lines.add(line);
                        LineChartData data = new LineChartData(lines);
                        axisX.setTextSize(9);
                        axisX.setMaxLabelChars(9);
                        axisX.setValues(axisValuesX);
                        axisX.setHasTiltedLabels(true);
                        // Y-axis labels are cut to 4 characters here, fewer than the 7 or 8 set by
                        // the other line charts.
                        axisY.setMaxLabelChars(4);
                        axisY.setTextSize(10);

                        data.setBaseValue(0);
                        data.setAxisXBottom(axisX);
                        data.setAxisYLeft(axisY);

                        mLineChart.setLineChartData(data);

                        Viewport v = new Viewport(mLineChart.getMaximumViewport());
                        v.bottom = 0;
                        v.left = 0;

                        mLineChart.setMaximumViewport(v);
                        mLineChart.setCurrentViewport(v);

                        mIvChartBig.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                enterActivity(LineCharts3Activity.class, mResponse);
                            }
                        });
                    }
                });
    }

    /**
     * Same "position" request as getMTCW, but draws cells 2 and 3 as two lines to match the two
     * legend entries tab 8 shows. Rows therefore need at least four cells; both series share the x
     * labels from cell 0.
     */
    private void getMTCC() {
        OkHttpUtils.post().url("http://futures.example/api/position").addHeader("Cookie", getCookie()).addParams("acc", mAcc).build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response) {
                        mResponse = response;
                        mTvLoading.setVisibility(View.GONE);
                        mLineChart.setVisibility(View.VISIBLE);
                        MTCWBean mtcwBean = new Gson().fromJson(response, MTCWBean.class);
                        List<List<String>> mtcwValues = mtcwBean.getValues();
                        List<Line> lines = new ArrayList<>();
                        List<PointValue> values = new ArrayList<>();
                        List<PointValue> values2 = new ArrayList<>();
                        Line line = new Line(values);
                        Line line2 = new Line(values2);
                        Axis axisX = new Axis();//x轴
                        Axis axisY = new Axis().setHasLines(true);//y轴

                        ArrayList<AxisValue> axisValuesX = new ArrayList<>();

                        for (int i = 0; i < mtcwValues.size(); i++) {
                            values.add(new PointValue(i, Float.parseFloat(mtcwValues.get(i).get(2))));
                            values2.add(new PointValue(i, Float.parseFloat(mtcwValues.get(i).get(3))));
                            axisValuesX.add(new AxisValue(i).setLabel(mtcwValues.get(i).get(0)));
                        }
                        line.setColor(colorTitle);
                        line.setHasPoints(false);
                        line.setStrokeWidth(2);

                        line2.setColor(getResources().getColor(R.color.line2));
                        line2.setHasPoints(false);
                        line2.setStrokeWidth(2);

                        lines.add(line);
                        lines.add(line2);
                        LineChartData data = new LineChartData(lines);
                        axisX.setTextSize(9);
                        axisX.setMaxLabelChars(9);
                        axisX.setValues(axisValuesX);
                        axisX.setHasTiltedLabels(true);
                        axisY.setTextSize(10);
                        axisY.setMaxLabelChars(8);

                        data.setBaseValue(0);
                        data.setAxisXBottom(axisX);
                        data.setAxisYLeft(axisY);

                        mLineChart.setLineChartData(data);

                        // Bottom is pinned at 0 here, unlike getLJYK, so both series are drawn
                        // from zero upward.
                        Viewport v = new Viewport(mLineChart.getMaximumViewport());
                        v.bottom = 0;
                        v.left = 0;

                        mLineChart.setMaximumViewport(v);
                        mLineChart.setCurrentViewport(v);

                        mIvChartBig.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the two-line position view through enterActivity with the
                                // latest response.
                                enterActivity(LineCharts4Activity.class, mResponse);
                            }
                        });
                    }
                });
    }

    /**
     * Column chart for tab 9 ("mzpl") and tab 10 ("mypl"). This response keeps its rows under
     * getData rather than getValues. Each row is read as [label, value] and becomes one
     * single-value column.
     */
    private void getMZYK(String url) {
        OkHttpUtils.post().url("http://futures.example/api/" + url).addHeader("Cookie", getCookie()).addParams("acc", mAcc).build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response) {
                        mResponse = response;
                        mTvLoading.setVisibility(View.GONE);
                        mColumnChart.setVisibility(View.VISIBLE);
                        MZYKBean mzykBean = new Gson().fromJson(response, MZYKBean.class);
                        List<List<String>> mzykData = mzykBean.getData();

                        int numColumns = mzykData.size();

                        List<Column> columns = new ArrayList<>();
                        List<AxisValue> axisValues = new ArrayList<>();

                        for (int i = 0; i < numColumns; ++i) {
                            List<SubcolumnValue> values0 = new ArrayList<SubcolumnValue>();
                            values0.add(new SubcolumnValue(Float.parseFloat(mzykData.get(i).get(1)), ChartUtils.pickColor()));
                            axisValues.add(new AxisValue(i).setLabel(mzykData.get(i).get(0)));
                            Column column = new Column(values0);
                            column.setHasLabels(false);
                            column.setHasLabelsOnlyForSelected(false);
                            columns.add(column);
                        }

                        ColumnChartData data = new ColumnChartData(columns);

                        Axis axisX = new Axis();
                        Axis axisY = new Axis().setHasLines(true);
                        axisX.setHasTiltedLabels(true);
                        axisX.setValues(axisValues);
                        axisX.setTextSize(9);
                        // x labels are cut to 7 characters here, against 11 in getPZYK.
                        axisX.setMaxLabelChars(7);
                        axisY.setTextSize(10);
                        axisY.setMaxLabelChars(7);
                        data.setAxisXBottom(axisX);
                        data.setAxisYLeft(axisY);

                        mColumnChart.setColumnChartData(data);

                        mIvChartBig.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the column full-screen view through enterActivity with
                                // mResponse as it stands when tapped.
                                enterActivity(ColumnChart2Activity.class, mResponse);
                            }
                        });
                    }
                });
    }
}
