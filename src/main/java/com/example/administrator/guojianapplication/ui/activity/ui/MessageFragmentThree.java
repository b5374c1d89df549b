/*
 * Shows one news tab: a pull-to-refresh list with an image banner header, loaded by one POST to
 * the news-list endpoint with newsType 3. onCreateView sets up the banner adapter, the list
 * adapter and the row click listener before calling getData, so the response handler finds them
 * ready. The reply is parsed on OkHttp's worker thread and posted to the UI thread, where banner
 * items and news items are appended. A row tap opens FirstToWebviewActivity with the item's
 * newsInfo and title as extras.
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

public class MessageFragmentThree  extends MessageFragment{

    private List<ImageView> da=new ArrayList<>();
    private int res[]={R.mipmap.time,R.mipmap.time};
    private PullToRefreshListView pull;
    private ListView lv;
    private View headView;
    private BGABanner banner;
    /**
     * Banner models from responses; each response adds to it and the banner is reset to the full
     * list.
     */
    private List<NewsListBean.Data.LbList> lbLists=new ArrayList<>();
    private TouTiaoMessageAdapter touTiaoMessageAdapter;
    /**
     * Indexed by the click listener, so it must hold what the adapter holds, in the same order.
     */
    private List<NewsListBean.Data.NewsList> data=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toutiao_layout,null);

        pull = (PullToRefreshListView)view.findViewById(R.id.pull_to);
        // The header belongs on the inner ListView returned by the pull-to-refresh view.
        lv = pull.getRefreshableView();
        headView = inflater.inflate(R.layout.toutiao_lv_header,null);
        // Done before pull.setAdapter, because older Android versions reject a header added after
        // the adapter.
        lv.addHeaderView(headView);
        banner = (BGABanner)headView.findViewById(R.id.banner);
        banner.setAdapter(new BGABanner.Adapter<ImageView, NewsListBean.Data.LbList>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, NewsListBean.Data.LbList model, int position) {
                    // Loads prefix plus lbImg, for example prefix + "b.jpg" for lbImg "b.jpg"; the
                    // launcher icon stands in while loading or on error.
                    Glide.with(MessageFragmentThree.this.getActivity()).load(Contast.imgHeaderUrl+model.getLbImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate()
                            .centerCrop().into(itemView);
            }

        });

        touTiaoMessageAdapter=new TouTiaoMessageAdapter(getContext(),data);
        pull.setAdapter(touTiaoMessageAdapter);
        pull.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions count the two header rows, as in the first tab: position 2 is data index 0.
                Intent intent=new Intent(MessageFragmentThree.this.getActivity(),FirstToWebviewActivity.class);
                intent.putExtra("webUrl", data.get(position - 2).getNewsInfo());
                intent.putExtra("newsTitle", data.get(position - 2).getNewsTitle());
                startActivity(intent);
            }

        });

        // Called only after the views and adapter are set, since the response writes into them.
        getData();
        return view;
    }

    private void getData() {
        OkHttpClient client = new OkHttpClient();
        // newsType 3 selects this tab's feed; the sibling fragments send 1, 2 and 4.
        FormBody newsListForm = new FormBody.Builder().add("newsType", "3").build();
        final Request newsListRequest = new Request.Builder().url(Contast.newsListAdd).post(newsListForm).build();
        client.newCall(newsListRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full once; a second string() call on the same response would
                // fail.
                String json = response.body().string();
                Log.i("info", "0000000000--->" + json);
                final NewsListBean newsListBean =JSON.parseObject(json, NewsListBean.class);
                Log.i("info","=====>"+newsListBean.toString());
                FragmentActivity activity = MessageFragmentThree.this.getActivity();
                if (activity == null) {  // the fragment has left its screen
                    return;
                }
                // Posting to the UI thread is required because the adapter and banner may only be
                // touched there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Lists are appended without clearing, so an earlier load by this instance
                        // stays at the top.
                        lbLists.addAll(newsListBean.getData().getLbList());
                        banner.setData(lbLists,null);
                        // data and the adapter receive the same items in the same order, which
                        // keeps position - 2 on the tapped row.
                        data.addAll(newsListBean.getData().getNewsList());
                        touTiaoMessageAdapter.addAll(newsListBean.getData().getNewsList());
                    }
                });
            }
        });
    }
}
