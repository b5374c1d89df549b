/*
 * Shows the first news tab: a pull-to-refresh list with an image banner header, filled by a POST
 * to the news-list endpoint with newsType 1. onCreateView wires the banner adapter, a banner click
 * delegate and the row click listener, then calls getData. Tapping a row opens
 * FirstToWebviewActivity straight from the loaded item, while tapping a banner item first posts
 * its lbToUrl as newsId to the news-info endpoint and opens the page only if the reply carries a
 * non-empty newsInfo. Each response is parsed on an OkHttp worker thread and its view changes are
 * posted to the UI thread.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.adapter.TouTiaoMessageAdapter;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.NewsInfoBean;
import com.example.administrator.guojianapplication.ui.activity.entity.NewsListBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MessageFragmentOne extends MessageFragment {

    private List<ImageView> da = new ArrayList<>();
    private int res[] = {R.mipmap.time, R.mipmap.time};
    private View headView;
    private BGABanner banner;
    private PullToRefreshListView pull;
    private ListView lv;
    /**
     * Last parsed list response; written on the worker thread and read by the Runnable posted to
     * the UI thread.
     */
    private NewsListBean newsListBean;
    /**
     * Banner models from responses; appended to, and the banner is reset to the full list each
     * time.
     */
    private List<NewsListBean.Data.LbList> lbLists = new ArrayList<>();
    private TouTiaoMessageAdapter touTiaoMessageAdapter;
    /**
     * Last parsed detail response, replaced on every banner click; the posted Runnable reads it
     * through this field.
     */
    private NewsInfoBean newsInfoBean;
    /**
     * The list the row click listener indexes into; it gets the same items, in the same order, as
     * the adapter.
     */
    private List<NewsListBean.Data.NewsList> data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toutiao_layout, null);

        pull = (PullToRefreshListView) view.findViewById(R.id.pull_to);
        lv = pull.getRefreshableView();
        headView = inflater.inflate(R.layout.toutiao_lv_header, null);
        // Added before pull.setAdapter, since older Android versions refuse a header once an
        // adapter is set.
        lv.addHeaderView(headView);
        banner = (BGABanner) headView.findViewById(R.id.banner);
        banner.setAdapter(new BGABanner.Adapter<ImageView, NewsListBean.Data.LbList>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, NewsListBean.Data.LbList model, int position) {
                // Builds the image URL by prefixing lbImg with the shared image host; unlike the
                // list-only tabs, no placeholder or error image is set.
                Glide.with(MessageFragmentOne.this.getActivity()).load(Contast.imgHeaderUrl + model.getLbImg())
                        .dontAnimate()
                        .centerCrop().into(itemView);
            }

        });

        banner.setDelegate(new BGABanner.Delegate<ImageView, NewsListBean.Data.LbList>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, NewsListBean.Data.LbList model, int position) {
                // The banner item's lbToUrl is what gets sent as the newsId of the detail request.
                getNewsInfo(model.getLbToUrl());
            }
        });

        touTiaoMessageAdapter = new TouTiaoMessageAdapter(getContext(), data);
        pull.setAdapter(touTiaoMessageAdapter);
        pull.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(MessageFragmentOne.this.getActivity(), FirstToWebviewActivity.class);
                // Subtracting 2 skips the rows ahead of the news items, so a tap at position 2
                // reads data.get(0) and position 5 reads data.get(3).
                String newsInfo = data.get(position - 2).getNewsInfo();
                String newsTitle = data.get(position - 2).getNewsTitle();
                Log.i("asdas", "===>" + newsInfo);
                intent.putExtra("webUrl", newsInfo);
                intent.putExtra("newsTitle", newsTitle);
                startActivity(intent);
            }

        });

        // Runs after the adapter and listeners exist, so the response handler finds them set.
        getData();
        return view;
    }

    //查找数据请求
    private void getNewsInfo(String lbourl) {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("newsId", lbourl).build();
        Request newsInfoRequest = new Request.Builder().url(Contast.newsInfo).post(body).build();

        client.newCall(newsInfoRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed detail request is only logged; the tap then has no visible effect.
                Log.i("info", "错误的==" + call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.i("infoppp", "==" + json);
                newsInfoBean = JSON.parseObject(json, NewsInfoBean.class);
                // Kept final so the Runnable can start the activity from it directly rather than
                // through the fragment.
                final FragmentActivity activity = MessageFragmentOne.this.getActivity();
                if (activity == null) {  // the fragment has left its screen
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a non-null, non-empty newsInfo opens the web view; an empty string
                        // or null leaves the user on this screen.
                        if (newsInfoBean.getData().getNewsInfo().getNewsInfo() != null && !newsInfoBean.getData().getNewsInfo().getNewsInfo().equals("")) {
                            String newsInfo = newsInfoBean.getData().getNewsInfo().getNewsInfo();
                            String newsTitle = newsInfoBean.getData().getNewsInfo().getNewsTitle();
                            Intent intent = new Intent(activity, FirstToWebviewActivity.class);
                            intent.putExtra("webUrl", newsInfo);
                            intent.putExtra("newsTitle", newsTitle);
                            activity.startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    //获取数据请求
    private void getData() {
        OkHttpClient client = new OkHttpClient();
        // Sends newsType 1 to select this tab's feed; the other tabs send 2, 3 and 4.
        FormBody newsListForm = new FormBody.Builder().add("newsType", "1").build();
        final Request newsListRequest = new Request.Builder().url(Contast.newsListAdd).post(newsListForm).build();
        client.newCall(newsListRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any exception from reading, parsing or posting is caught and dropped, leaving
                // the list and banner unchanged.
                try {
                    String json = response.body().string();
                    newsListBean = JSON.parseObject(json, NewsListBean.class);
                    // getActivity() is not checked here; if it is null, the NullPointerException
                    // is caught by the surrounding block and no update happens.
                    MessageFragmentOne.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Banner data is applied first, then the same news items go to data
                            // and to the adapter so click positions stay aligned.
                            lbLists.addAll(newsListBean.getData().getLbList());
                            banner.setData(lbLists, null);
                            data.addAll(newsListBean.getData().getNewsList());
                            touTiaoMessageAdapter.addAll(newsListBean.getData().getNewsList());
                        }
                    });
                } catch (Exception e) {

                }

            }
        });
    }
}
