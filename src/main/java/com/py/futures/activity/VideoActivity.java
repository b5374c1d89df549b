/*
 * Shows one video's details and a grid of recommended videos, all fetched from a web API with the
 * stored cookie. onCreate binds the views, sets up the WebView and the grid adapter, then starts
 * both requests. The detail response fills the text views and cover and loads the player page into
 * the WebView, while the list response replaces mList and refreshes the grid. Tapping the cover
 * hides it and loads the player page, a grid tap replaces this screen with one for the chosen id,
 * and each cell's like icon posts a like and redraws the grid. onDestroy nulls mWebview, which the
 * detail callback checks so it can skip a late response.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.bean.GetVideoBean;
import com.py.futures.bean.VideoDetailBean;
import com.py.futures.event.StrCallback;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends BaseActivity {

    @Bind(R.id.videoview)
    VideoView mVideoview;
    @Bind(R.id.tv_videoTitle)
    TextView mTvVideoTitle;
    @Bind(R.id.tv_author)
    TextView mTvAuthor;
    @Bind(R.id.iv_introMore)
    ImageView mIvIntroMore;
    @Bind(R.id.tv_summary)
    TextView mTvSummary;
    @Bind(R.id.tv_summary2)
    TextView mTvSummary2;
    @Bind(R.id.gv_recommend)
    GridView mGvRecommend;
    /**
     * Id of the video to show. It is read once from the intent extra in onCreate and sent with the
     * detail request.
     */
    private int mVidewID;
    /**
     * Backing list for the grid adapter. The list request replaces the whole reference, and
     * getCount treats null as empty.
     */
    List<GetVideoBean.DataBean> mList = new ArrayList<>();
    private MyAdapter mMyAdapter;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_cover)
    ImageView mIvCover;
    @Bind(R.id.webview)
    WebView mWebview;
    /**
     * True while the second summary view is shown in place of the first. The intro arrow toggles
     * it.
     */
    private boolean introSpread = false;
    /**
     * Null until the detail response arrives. The cover click checks it before reading the URL.
     */
    private VideoDetailBean mDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because every bound view is looked up as
        // required in it.
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // The extra key matches the one the grid click writes, so a recommended video reopens this
        // screen with its own id.
        mVidewID = getIntent().getIntExtra("videwID", 2);
        mMyAdapter = new MyAdapter();
        mGvRecommend.setAdapter(mMyAdapter);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            // 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Mixed content mode exists only from API 21, hence the check. It lets an https page load
        // http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        initData();
        initEvent();
    }

    /**
     * Both requests run asynchronously and their responses may arrive in either order. Neither
     * response depends on the other.
     */
    private void initData() {
        OkHttpUtils.post()
                .url("http://video-api.example/api/videodetail")
                .addHeader("Cookie", getCookie())
                .addParams("id", mVidewID + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..VideoActivity", "72onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("..VideoActivity", "82onResponse: " + response);
                        // onDestroy sets mWebview to null, so a response that arrives after the
                        // screen has closed stops here instead of touching destroyed views.
                        if (mWebview == null) {  // the screen is gone
                            return;
                        }
                        mDetailBean = new Gson().fromJson(response, VideoDetailBean.class);
                        String title = mDetailBean.getData().getTitle();
                        // Only the short title view is cut. A 10-character title keeps its first 8
                        // characters plus "...", while the video title view below gets the full
                        // text.
                        if (title.length() > 8) {
                            title = title.substring(0, 8) + "...";
                        }
                        mTvTitle.setText(title);
                        mTvVideoTitle.setText(mDetailBean.getData().getTitle());
                        mTvAuthor.setText("主讲嘉宾：" + mDetailBean.getData().getAuthor());
                        mTvSummary.setText(mDetailBean.getData().getSummary());
                        // Both summary views get the same text, and onViewClicked chooses which
                        // one is visible.
                        mTvSummary2.setText(mDetailBean.getData().getSummary());
                        Glide.with(VideoActivity.this).load(mDetailBean.getData().getPicUrl()).into(mIvCover);
                        String url = mDetailBean.getData().getUrl();
                        // Everything from the first "&width" on is dropped, so
                        // "...?vid=5&width=640&height=360" loads as "...?vid=5".
                        if (url.contains("&width")) {
                            url = url.substring(0, url.indexOf("&width"));
                        }
                        mWebview.loadUrl(url);
                    }
                });

        OkHttpUtils.post()
                .url("http://video-api.example/api/getVideo")
                .addHeader("Cookie", getCookie())
                .addParams("page", "1")
                .addParams("rows", "4")
                .build()
                .execute(new StrCallback() {
                    // Only onResponse is overridden here. The adapter reads the mList field on
                    // every call, so replacing the reference and then notifying is enough to show
                    // the new items.
                    @Override
                    public void onResponse(String response) {
                        GetVideoBean videoBean = new Gson().fromJson(response, GetVideoBean.class);
                        mList = videoBean.getData();
                        mMyAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initEvent() {
        // The cover sits over the player. A tap before the detail response has set mDetailBean
        // does nothing.
        mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailBean == null) {  // the video has not loaded
                    return;
                }
                mIvCover.setVisibility(View.GONE);
                // This loads the URL exactly as the detail data gives it, without the "&width" cut
                // made in onResponse.
                mWebview.loadUrl(mDetailBean.getData().getUrl());
            }
        });
        mGvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The new screen gets the chosen video's id, and finish removes this one, so
                // moving between recommendations does not stack screens.
                Intent intent = new Intent(getContext(), VideoActivity.class);
                intent.putExtra("videwID", mList.get(i).getId());
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_introMore, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_introMore:
                // Each tap swaps which summary view is visible and flips the arrow. From the start
                // state it shows the second view with an up arrow, and the next tap restores the
                // first view with a down arrow.
                if (introSpread) {
                    introSpread = false;
                    mTvSummary.setVisibility(View.VISIBLE);
                    mTvSummary2.setVisibility(View.GONE);
                    mIvIntroMore.setImageResource(R.mipmap.down_arrow);
                } else {
                    introSpread = true;
                    mTvSummary.setVisibility(View.GONE);
                    mTvSummary2.setVisibility(View.VISIBLE);
                    mIvIntroMore.setImageResource(R.mipmap.up_arrow);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView frees its resources. The null this leaves in the field is what
        // the detail callback checks before it updates the views.
        if (mWebview != null) {
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // A null list counts as an empty grid.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions double as ids, so an id names a slot in the current list and not a
            // particular video.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled cell already carries its holder as a tag, so inflating and binding run
            // only for new cells.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_interview, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            GetVideoBean.DataBean dataBean = mList.get(i);
            Glide.with(getContext()).load(dataBean.getPicUrl()).into(holder.mIvPickUrl);
            // The publish time string is parsed with the Date(String) constructor and shown as
            // year-month-day only, so any time of day is dropped.
            Date date = new Date(dataBean.getPudatetimeStr());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = sdf.format(date);
            holder.mTvTime.setText(time);
            holder.mTvTitle.setText(dataBean.getTitle());
            holder.mTvAuthor.setText(dataBean.getAuthor());
            holder.mTvLikeCount.setText(dataBean.getLikeCount() + "");
            // The icon follows the isHasPraise flag, which a successful like response sets to
            // true.
            holder.mIvLike.setImageResource(mList.get(i).isHasPraise() ? R.mipmap.praise : R.mipmap.praise_g);
            // The listener needs a final reference to this cell's holder so it can disable that
            // cell's like icon when the response comes back.
            final ViewHolder holder1 = holder;
            holder.mIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like is posted for the item at position i, captured when this cell was
                    // last bound.
                    OkHttpUtils.post()
                            .url("http://video-api.example/api/updateVideoLikeCount")
                            .addHeader(Cookie, getCookie())
                            .addParams("id", mList.get(i).getId() + "")
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    Log.e("..MyAdapter", "135onError: " + e.toString());
                                }

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        Log.i("..MyAdapter", "219onResponse: " + response);
                                        JSONObject object = new JSONObject(response);
                                        int status = object.getInt("status");
                                        // Only status 1 counts as a successful like. The item
                                        // takes the server's new count and the praise flag, and
                                        // the icon is disabled against repeat likes.
                                        if (status == 1) {
                                            mList.get(i).setLikeCount(object.getInt("likeCount"));
                                            mList.get(i).setHasPraise(true);
                                            holder1.mIvLike.setEnabled(false);
                                        }
                                        // The grid is redrawn whatever the status, so each cell
                                        // shows its item's current count and icon.
                                        mMyAdapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        // Reached when the response is not valid JSON, lacks an
                                        // int status, or lacks likeCount on status 1. The user
                                        // then sees a failure toast.
                                        showToast("点赞失败");
                                    }
                                }
                            });
                }
            });
            return view;
        }

        /**
         * Holds one cell's views so that getView skips the id lookups when a cell is recycled.
         */
        class ViewHolder {
            @Bind(R.id.iv_pickUrl)
            ImageView mIvPickUrl;
            @Bind(R.id.tv_time)
            TextView mTvTime;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_author)
            TextView mTvAuthor;
            @Bind(R.id.tv_likeCount)
            TextView mTvLikeCount;
            @Bind(R.id.iv_like)
            ImageView mIvLike;

            ViewHolder(View view) {
                // Binding against the item view finds ids within this cell only and fills the six
                // fields through the generated binder.
                ButterKnife.bind(this, view);
            }
        }
    }
}
