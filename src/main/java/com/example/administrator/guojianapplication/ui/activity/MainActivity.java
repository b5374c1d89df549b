/*
 * Shows a home screen that loads account-specific content from a server and sends taps on to other
 * screens. onCreate binds the views, reads the "userId" extra, sets up the banner and then posts
 * that id through getData. The same request runs again on pull-to-refresh and whenever an EventBus
 * event arrives. getData parses the reply into firstBean on an OkHttp background thread and copies
 * smallType and applyScore into fields. It then fills the banner, the three video rows, the
 * headline, the score and the cooperation label on the UI thread. A banner tap goes through
 * getNewsInfo, and onclick routes other taps by view id using the fields that the last load left
 * behind.
 */
package com.example.administrator.guojianapplication.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.FirstBean;
import com.example.administrator.guojianapplication.ui.activity.entity.NewsInfoBean;
import com.example.administrator.guojianapplication.ui.activity.ui.CePingActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.CePingResultActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.ClubActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.FirstToWebviewActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.HeZuoActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.LbToActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.MessageActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.MoreActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.MyMoneyActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.TouTiaoActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.VideoDetailActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.XunJiActivity;
import com.example.administrator.guojianapplication.ui.activity.view.MyLisView;
import com.example.administrator.guojianapplication.ui.activity.view.MyPullScrollView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends AppCompatActivity {

    private List<ImageView> banners = new ArrayList<>();
    /**
     * Models for the banner pages. The list is emptied and refilled on each load and then handed
     * to banner.setData, so the banner and this list share one instance.
     */
    private List<FirstBean.Data.LbList> imgDatas = new ArrayList<>();
    private List<String> imgUrl = new ArrayList<>();
    private BGABanner banner;
    private EditText edit;
    private LinearLayout item_ll1;
    private TextView item1_tv1, item1_tv2;
    private ImageView item1_iv;
    private LinearLayout item_ll2;
    private TextView item2_tv1, item2_tv2;
    private ImageView item2_iv;
    private LinearLayout item_ll3;
    private TextView item3_tv1, item3_tv2;
    private ImageView item3_iv;
    private TextView name;
    private RelativeLayout wdl;
    private LinearLayout ydl;
    private TextView newsTitle;
    private TextView newsDetail;
    private ImageView tt_img;
    private TextView score;
    private TextView hzfa;
    /**
     * The last parsed home response. It is written on the OkHttp callback thread and read later by
     * the UI runnable in getData and by the news tap in onclick.
     */
    private FirstBean firstBean;
    /**
     * Passed to HeZuoActivity by the hzfa tap. getData overwrites it only with a non-empty value,
     * so an empty value in a later reply keeps the previous one, and it stays null until some
     * reply carries one.
     */
    private String smallType;
    /**
     * Video entries behind the three rows. Index 0, 1 and 2 feed item_ll1, item_ll2 and item_ll3
     * in both initListData and onclick.
     */
    private List<FirstBean.Data.VideoList> videoList = new ArrayList<>();
    private ImageView ivBack;
    private String userId;
    private MyPullScrollView pull_refresh;
    private MyLisView lv;
    private View inflate;
    /**
     * Copied from each reply, and possibly set to null. It alone decides where a tap on the score
     * goes.
     */
    private String applyScore;
    /**
     * Filled by the banner-tap request on its callback thread, then read from the runnable that
     * follows it on the UI thread.
     */
    private NewsInfoBean newsInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_horse);
        // Registering before the first request means refresh events are not missed. onDestroy
        // unregisters, so the bus does not keep this finished activity reachable.
        EventBus.getDefault().register(this);
        // initView must run before getData, because the callbacks of getData call pull_refresh and
        // the bound TextViews.
        initView();
        userId = getIntent().getStringExtra("userId");
        if (userId == null) {  // opened without an account: the server finds none for ""
            userId = "";
        }
        // The banner is bound here rather than in initView, but still before initBanner, which
        // needs it non-null to attach the adapter and the delegate.
        banner = (BGABanner) findViewById(R.id.banner);
        ivBack = (ImageView) findViewById(R.id.back);
        initBanner();
        getData(Contast.firstAdd, userId);
    }

    /**
     * The parameter type is Object, so any event posted to the default bus triggers a reload of
     * the home data for the current userId. The event's content is ignored.
     */
    @Subscribe
    public void onEventMainThread(Object o) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("dassd", "消息发过来了");
                getData(Contast.firstAdd, userId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the banner item's lbToUrl as "newsId" to Contast.newsInfo. A network failure is only
     * logged, so the tap then has no visible effect.
     */
    private void getNewsInfo(String lbourl) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("newsId", lbourl)
                .build();
        Request request = new Request.Builder()
                .url(Contast.newsInfo)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("info", "错误的==" + call.toString());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String result = response.body().string();
                Log.i("infoppp", "==" + result);
                // Parsing happens on the callback thread, and the result goes into a field that
                // the following UI runnable reads.
                newsInfoBean = JSON.parseObject(result, NewsInfoBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the web page only when the reply carries non-empty news content.
                        // That content is passed on as "webUrl", together with the title.
                        if (newsInfoBean.getData().getNewsInfo().getNewsInfo() != null
                                && !newsInfoBean.getData().getNewsInfo().getNewsInfo().equals("")) {
                            String newsInfo = newsInfoBean.getData().getNewsInfo().getNewsInfo();
                            String newsTitle = newsInfoBean.getData().getNewsInfo().getNewsTitle();
                            Intent intent1 = new Intent(MainActivity.this, FirstToWebviewActivity.class);
                            intent1.putExtra("webUrl", newsInfo);
                            intent1.putExtra("newsTitle", newsTitle);
                            startActivity(intent1);
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        item_ll1 = (LinearLayout) findViewById(R.id.item_ll1);
        item_ll2 = (LinearLayout) findViewById(R.id.item_ll2);
        item_ll3 = (LinearLayout) findViewById(R.id.item_ll3);
        item1_iv = (ImageView) findViewById(R.id.item1_iv1);
        item1_tv1 = (TextView) findViewById(R.id.item1_tv1);
        item1_tv2 = (TextView) findViewById(R.id.item1_tv2);
        item2_iv = (ImageView) findViewById(R.id.item2_iv1);
        item2_tv1 = (TextView) findViewById(R.id.item2_tv1);
        item2_tv2 = (TextView) findViewById(R.id.item2_tv2);
        item3_iv = (ImageView) findViewById(R.id.item3_iv1);
        item3_tv1 = (TextView) findViewById(R.id.item3_tv1);
        item3_tv2 = (TextView) findViewById(R.id.item3_tv2);
        name = (TextView) findViewById(R.id.name);
        wdl = (RelativeLayout) findViewById(R.id.qjone);
        ydl = (LinearLayout) findViewById(R.id.qjtwo);
        newsTitle = (TextView) findViewById(R.id.newsTitle);
        newsDetail = (TextView) findViewById(R.id.newsDetail);
        tt_img = (ImageView) findViewById(R.id.tt_img);
        score = (TextView) findViewById(R.id.score);
        hzfa = (TextView) findViewById(R.id.hzfa);
        pull_refresh = (MyPullScrollView) findViewById(R.id.refresh_scroll);
        // The indicator style is set before the listener, so a pull started right after inflation
        // already uses it.
        pull_refresh.setRefreshProgressStyle("LineScaleIndicator");
        // A pull repeats the same request as onCreate, using the userId field rather than
        // re-reading the intent.
        pull_refresh.setRefreshListener(new MyPullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                getData(Contast.firstAdd, userId);
            }
        });
    }

    private void getData(String url, String userId) {
        // A new client and a new form body are built per call. The only parameter is "userId",
        // which is "" when the screen was opened without one.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("userId", userId)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("info", "错误的==" + call.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pull_refresh.setRefreshCompleted();  // a later pull may try again
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on the OkHttp callback thread. Views are touched only inside
                // the runOnUiThread block further down.
                String result = response.body().string();
                Log.i("info", "==" + result);
                firstBean = JSON.parseObject(result, FirstBean.class);
                // With no data object in the reply these reads throw. The empty catch lets control
                // reach the UI step, which checks for null data itself.
                try {
                    if (firstBean.getData().getSmallType() != null && !firstBean.getData().getSmallType().equals("")) {
                        smallType = firstBean.getData().getSmallType();
                    }
                    applyScore = firstBean.getData().getApplyScore();
                } catch (Exception e) {
                }
                // The greeting name comes from the launching intent on every load, not from the
                // server. When the extra is absent it becomes "".
                final String nickName = getIntent().getStringExtra("nickName") != null
                        ? getIntent().getStringExtra("nickName") : "";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh indicator is stopped before the null-data check, so it also
                        // ends when the reply has no account data.
                        pull_refresh.setRefreshCompleted();
                        if (firstBean.getData() == null) {  // no such account: the page stays as it is
                            return;
                        }
                        imgDatas.clear();
                        imgDatas.addAll(firstBean.getData().getLbList());
                        // An empty banner list skips setData, so the pages from the previous load
                        // stay on screen.
                        if (imgDatas.size() != 0) {
                            banner.setData(imgDatas, null);
                        }
                        List<FirstBean.Data.VideoList> videoList1 = firstBean.getData().getVideoList();
                        // The list is replaced in place before initListData, because onclick reads
                        // the same list by index.
                        videoList.clear();
                        videoList.addAll(videoList1);
                        initListData();
                        Log.i("dassda", "size=" + videoList1.size());
                        // A blank name leaves the label empty instead of showing the greeting
                        // prefix alone.
                        name.setText(nickName.equals("") ? "" : "您好," + nickName);
                        newsTitle.setText(firstBean.getData().getNewsMap().getNewsTitle().equals("") ? "" :
                                firstBean.getData().getNewsMap().getNewsTitle());
                        newsDetail.setText(firstBean.getData().getNewsMap().getNewsTitle2().equals("") ?
                                "" : firstBean.getData().getNewsMap().getNewsTitle2());
                        // Image paths in the reply are relative. Every image load here prefixes
                        // Contast.imgHeaderUrl, as loadImg and the banner adapter also do.
                        Glide.with(MainActivity.this)
                                .load(Contast.imgHeaderUrl + firstBean.getData().getNewsMap().getNewsImg())
                                .dontAnimate()
                                .centerCrop()
                                .into(tt_img);
                        score.setText("" + firstBean.getData().getScore());
                        // With applyScore "1" the real score is shown and ydl is revealed.
                        // Otherwise a score equal to the literal "数据异常" is shown and made
                        // untappable, and any other score is replaced by the request label. For
                        // example, applyScore "2" with score "80" shows the label, and a tap then
                        // opens CePingActivity.
                        if (firstBean.getData().getApplyScore().equals("1")) {
                            ydl.setVisibility(View.VISIBLE);
                            score.setText("" + firstBean.getData().getScore());
                        } else {
                            if (firstBean.getData().getScore().equals("数据异常")) {
                                ydl.setVisibility(View.VISIBLE);
                                score.setText(firstBean.getData().getScore());
                                score.setClickable(false);
                            } else {
                                score.setText("申请查看积分");
                            }
                        }
                        // Only isApply "1" with flag "1" leaves hzfa tappable, which lets a tap
                        // reach HeZuoActivity. A flag outside "1" to "4" changes neither the text
                        // nor the clickability, so the state from the previous load remains.
                        if (firstBean.getData().getIsApply().equals("1")) {
                            if (firstBean.getData().getFlag().equals("1")) {
                                hzfa.setText("当前已有合作方案");
                                hzfa.setClickable(true);
                            } else if (firstBean.getData().getFlag().equals("2")) {
                                hzfa.setText("未申请合作方案");
                                hzfa.setClickable(false);
                            } else if (firstBean.getData().getFlag().equals("3")) {
                                hzfa.setText("待审批");
                                hzfa.setClickable(false);
                            } else if (firstBean.getData().getFlag().equals("4")) {
                                hzfa.setText("审批不通过");
                                hzfa.setClickable(false);
                            }
                        } else {
                            hzfa.setText("继续努力");
                            hzfa.setClickable(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills rows by exact list size. For example, 2 videos fill and show rows 1 and 2 and hide row
     * 3, so no row stays tappable past the list's end. A size of more than 3 changes no row.
     */
    private void initListData() {
        // The "<" checks hide trailing rows, and the "==" blocks make rows visible again that an
        // earlier, shorter list had hidden. For example, a load with 0 videos hides all three
        // rows, and a later load with 2 videos sets rows 1 and 2 back to VISIBLE while row 3 stays
        // GONE.
        if (videoList.size() < 3) {
            item_ll3.setVisibility(View.GONE);
        }
        if (videoList.size() < 2) {
            item_ll2.setVisibility(View.GONE);
        }
        if (videoList.size() < 1) {
            item_ll1.setVisibility(View.GONE);
        }
        if (videoList.size() == 1) {
            item_ll1.setVisibility(View.VISIBLE);
            item1_tv1.setText(videoList.get(0).getVideoTitle());
            item1_tv2.setText(videoList.get(0).getVideoTitle2());
            loadImg(videoList.get(0).getVideoImg(), item1_iv);
        }
        if (videoList.size() == 2) {
            item_ll1.setVisibility(View.VISIBLE);
            item_ll2.setVisibility(View.VISIBLE);
            item1_tv1.setText(videoList.get(0).getVideoTitle());
            item1_tv2.setText(videoList.get(0).getVideoTitle2());
            loadImg(videoList.get(0).getVideoImg(), item1_iv);
            item2_tv1.setText(videoList.get(1).getVideoTitle());
            item2_tv2.setText(videoList.get(1).getVideoTitle2());
            loadImg(videoList.get(1).getVideoImg(), item2_iv);
        }
        if (videoList.size() == 3) {
            item_ll1.setVisibility(View.VISIBLE);
            item_ll2.setVisibility(View.VISIBLE);
            item_ll3.setVisibility(View.VISIBLE);
            item1_tv1.setText(videoList.get(0).getVideoTitle());
            item1_tv2.setText(videoList.get(0).getVideoTitle2());
            loadImg(videoList.get(0).getVideoImg(), item1_iv);
            item2_tv1.setText(videoList.get(1).getVideoTitle());
            item2_tv2.setText(videoList.get(1).getVideoTitle2());
            loadImg(videoList.get(1).getVideoImg(), item2_iv);
            item3_tv1.setText(videoList.get(2).getVideoTitle());
            item3_tv2.setText(videoList.get(2).getVideoTitle2());
            loadImg(videoList.get(2).getVideoImg(), item3_iv);
        }
    }

    /**
     * Loads a relative image path into a row. The launcher icon serves both while loading and on
     * failure, so a row never shows a blank image slot.
     */
    private void loadImg(String url, ImageView iv) {
        Glide.with(this)
                .load(Contast.imgHeaderUrl + url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .dontAnimate()
                .centerCrop()
                .into(iv);
    }

    /**
     * Must run before the first setData, because the banner needs the adapter to turn each model
     * into an ImageView page.
     */
    private void initBanner() {
        banner.setAdapter(new BGABanner.Adapter<ImageView, FirstBean.Data.LbList>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, FirstBean.Data.LbList model,
                                       int position) {
                // The view's scale type is set as well as Glide's centerCrop, so the placeholder
                // icon is also cropped to fill the page.
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                Glide.with(MainActivity.this)
                        .load(Contast.imgHeaderUrl + model.getLbImg())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .dontAnimate()
                        .centerCrop()
                        .into(itemView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, FirstBean.Data.LbList>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, FirstBean.Data.LbList model, int position) {
                // The model's lbToUrl is sent to the server as a news id. The page opens only
                // after getNewsInfo's reply arrives.
                if (model != null) {
                    getNewsInfo(model.getLbToUrl());
                }
            }
        });
    }

    /**
     * Handles taps by view id. Most branches only start another activity, passing userId or a
     * fixed integer "type".
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                // Forwards the string saved under "userinfo" in the "config" preferences as the
                // "string" extra, or "" when nothing is stored.
                loginIntent.putExtra("string", getSharedPreferences("config", MODE_PRIVATE).getString("userinfo", ""));
                startActivity(loginIntent);
                break;
            case R.id.email_btn:
                //消息提醒
                Intent intent0 = new Intent(MainActivity.this, MessageActivity.class);
                // userId is not null here, because onCreate replaces a missing extra with "".
                Log.i("sas", userId);
                intent0.putExtra("userId", userId);
                startActivity(intent0);
                break;
            // Uses the headline from the latest getData response, so it does nothing before one
            // successful load.
            case R.id.xinwen://新闻咨询
                // The result of getNewsMap is used without a check, so a data object lacking it
                // would fail here rather than at the guard.
                if (firstBean == null || firstBean.getData() == null) {
                    break;
                }
                Intent intent = new Intent(MainActivity.this, FirstToWebviewActivity.class);
                String newsInfo = firstBean.getData().getNewsMap().getNewsInfo();
                String newsTitle = firstBean.getData().getNewsMap().getNewsTitle();
                Log.i("asdas", "===>" + newsInfo);
                intent.putExtra("webUrl", newsInfo);
                intent.putExtra("newsTitle", newsTitle);
                startActivity(intent);
                break;
            case R.id.wdzj://我的账户
                Intent intent4 = new Intent(MainActivity.this, MyMoneyActivity.class);
                intent4.putExtra("userId", userId);
                startActivity(intent4);
                break;
            case R.id.yjpj://业绩评价
                // Each menu entry pairs a target activity with its own "type" number. ljf and ljf1
                // both open XunJiActivity with type 1, so they lead to the same screen.
                Intent intent5 = new Intent(MainActivity.this, LbToActivity.class);
                intent5.putExtra("type", 4);
                startActivity(intent5);
                break;
            case R.id.yjqz://业绩权重
                Intent intent6 = new Intent(MainActivity.this, ClubActivity.class);
                intent6.putExtra("type", 5);
                startActivity(intent6);
                break;
            case R.id.cjb://产借保
                Intent intent9 = new Intent(MainActivity.this, XunJiActivity.class);
                intent9.putExtra("type", 6);
                startActivity(intent9);
                break;
            // A second message button that behaves exactly like email_btn.
            case R.id.email_btn1:
                //消息提醒
                Intent intent12 = new Intent(MainActivity.this, MessageActivity.class);
                Log.i("sas", userId);
                intent12.putExtra("userId", userId);
                startActivity(intent12);
                break;
            // smallType is null here until some load has returned a non-empty value.
            case R.id.hzfa:
                Intent intent3 = new Intent(MainActivity.this, HeZuoActivity.class);
                intent3.putExtra("smallType", smallType);
                startActivity(intent3);
                break;
            case R.id.gengduo:
                Intent intent8 = new Intent(MainActivity.this, MoreActivity.class);
                intent8.putExtra("userId", userId);
                startActivity(intent8);
                break;
            case R.id.ljf:
                Intent intent17 = new Intent(MainActivity.this, XunJiActivity.class);
                intent17.putExtra("type", 1);
                startActivity(intent17);
                break;
            case R.id.ljfa:
                Intent intent18 = new Intent(MainActivity.this, XunJiActivity.class);
                intent18.putExtra("type", 2);
                startActivity(intent18);
                break;
            case R.id.ljf1:
                Intent intent1 = new Intent(MainActivity.this, XunJiActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            // applyScore "1" opens the evaluation result and "2" opens the evaluation itself. Any
            // other value, or none before the first load, does nothing.
            case R.id.score://积分
                // The "1".equals order keeps a null applyScore from throwing before the first
                // load.
                if ("1".equals(applyScore)) {
                    Intent intent7 = new Intent(MainActivity.this, CePingResultActivity.class);
                    intent7.putExtra("userId", userId);
                    startActivity(intent7);
                } else if ("2".equals(applyScore)) {
                    Intent intent7 = new Intent(MainActivity.this, CePingActivity.class);
                    intent7.putExtra("userId", userId);
                    startActivity(intent7);
                }
                break;
            case R.id.more:
                startActivity(new Intent(MainActivity.this, TouTiaoActivity.class));
                break;
            case R.id.item_ll1:
                // Row 1 reads videoList entry 0, the same entry initListData used for that row's
                // text and image. Rows 2 and 3 use entries 1 and 2 the same way.
                Intent intent111 = new Intent(MainActivity.this, VideoDetailActivity.class);
                // The video's href is passed as "webUrl" and its title as "title", the keys
                // VideoDetailActivity is given for every row.
                intent111.putExtra("webUrl", videoList.get(0).getVideoHref());
                intent111.putExtra("title", videoList.get(0).getVideoTitle());
                startActivity(intent111);
                break;
            case R.id.item_ll2:
                Intent intent112 = new Intent(MainActivity.this, VideoDetailActivity.class);
                intent112.putExtra("webUrl", videoList.get(1).getVideoHref());
                intent112.putExtra("title", videoList.get(1).getVideoTitle());
                startActivity(intent112);
                break;
            case R.id.item_ll3:
                Intent intent113 = new Intent(MainActivity.this, VideoDetailActivity.class);
                intent113.putExtra("webUrl", videoList.get(2).getVideoHref());
                intent113.putExtra("title", videoList.get(2).getVideoTitle());
                startActivity(intent113);
                break;
            case R.id.back:
                // Back closes this screen. onDestroy then unregisters it from the bus.
                finish();
                break;

        }
    }
}
