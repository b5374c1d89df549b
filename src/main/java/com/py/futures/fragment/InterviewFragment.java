/*
 * Shows a paged grid of videos fetched from the getVideo endpoint. onCreateView binds the views
 * and attaches the adapter, then requests page 1, which replaces the shared list, and installs the
 * click and scroll listeners. When a scroll stops on the last cell, loadMoreData shows the loading
 * bar, fetches the next page and appends it. page, hasMore and the bar's visibility together allow
 * only one such request at a time, and paging stops once a short page arrives. Each cell's like
 * icon posts to updateVideoLikeCount and, on success, marks that item liked and redraws the grid.
 */
package com.py.futures.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.activity.VideoActivity;
import com.py.futures.base.BaseV4Fragment;
import com.py.futures.base.Constants;
import com.py.futures.bean.GetVideoBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InterviewFragment extends BaseV4Fragment {


    @Bind(R.id.gv_interview)
    GridView mGvInterview;

    @Bind(R.id.ll_loading)
    LinearLayout mLlLoading;

    /**
     * The number of the last page loaded. loadMoreData asks for page+1 and raises page, and its
     * error path lowers it again.
     */
    private  int page = 1;
    /**
     * Page size sent to the server, and also the count a page must reach for hasMore to stay true.
     */
    private int rows = 10;
    private boolean hasMore = true;  // the last page was full, so there may be another
    private View mView;
    private MyAdapter mMyAdapter;
    /**
     * Static, so it is shared by every instance and outlives view recreation. The adapter, the
     * item click and the scroll check all index it by grid position, so it must stay in grid
     * order.
     */
    public static List<GetVideoBean.DataBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        mView = inflater.inflate(R.layout.fragment_intervew,container,false);
        ButterKnife.bind(this,mView);

        // The adapter is set before initData, so the response's notifyDataSetChanged has something
        // to redraw.
        mMyAdapter = new MyAdapter();
        mGvInterview.setAdapter(mMyAdapter);

        initData();
        initEvent();

        return mView;
    }

    private void initData() {


        // First load: sends the current page (1 on creation) and rows with the session cookie; the
        // result replaces mList instead of adding to it.
        OkHttpUtils.post().url(Constants.TZQCURL + "getVideo")
                .addHeader("Cookie", getCookie())
                .addParams("page", "" + page)
                .addParams("rows", "" + rows)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..InterviewFragment", "68onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        GetVideoBean videoBean = new Gson().fromJson(response, GetVideoBean.class);
                        // If data is null, the previous list stays, but the grid is still redrawn.
                        if (videoBean.getData() != null) {
                            mList = videoBean.getData();
                        }

                        mMyAdapter.notifyDataSetChanged();
                    }
                });

    }

    private void initEvent() {
        mGvInterview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes mList directly; the id goes under the extra name
                // "videwID".
                Intent intent = new Intent(getContext(), VideoActivity.class);
                intent.putExtra("videwID",mList.get(position).getId());
                startActivity(intent);
            }
        });

        mGvInterview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // at the end, with no page on its way (the loading bar shows) and more to come
                if (mGvInterview.getLastVisiblePosition() == mList.size() - 1
                        && mLlLoading.getVisibility() != View.VISIBLE && hasMore){
                    loadMoreData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void loadMoreData() {
        // The bar is shown before the request, which makes the scroll check refuse a second load
        // until this one ends.
        mLlLoading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url(Constants.TZQCURL + "getVideo")
                .addHeader("Cookie", getCookie())
                .addParams("page", "" +((page++)+1) )
                .addParams("rows", "" + rows)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..InterviewFragment", "68onError: " + e.toString());
                        page--;  // the same page may be asked for again
                        // ButterKnife.unbind nulls this field in onDestroyView, and the callback
                        // can arrive after that.
                        if (mLlLoading != null) {
                            mLlLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        GetVideoBean videoBean = new Gson().fromJson(response, GetVideoBean.class);
                        if (videoBean.getData() != null){
                            // Appends to the shared list. With rows 10, a reply of 7 items sets
                            // hasMore to false and ends paging.
                            mList.addAll(videoBean.getData());
                            hasMore = videoBean.getData().size() >= rows;  // a short page is the last one
                            mMyAdapter.notifyDataSetChanged();
                        }
                        // The bar stays visible for 400 ms after the reply, so the scroll check
                        // stays blocked that long.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mLlLoading != null) {  // the view may be gone
                                    mLlLoading.setVisibility(View.GONE);
                                }
                            }
                        },400);


                    }
                });

    }



    @Override
    public void onStart() {
        super.onStart();
        // mList is public and static, so it may have changed while the fragment was stopped; this
        // redraws from it.
        mMyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mGvInterview and mLlLoading; any code that runs after this must check them.
        ButterKnife.unbind(this);
    }


    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Reports 0 when mList is null and otherwise its size, which bounds the positions
            // getView is asked for.
            return mList == null ?  0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so it changes when items move in mList.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new cell is inflated and its holder stored as the tag; a recycled cell reuses that
            // holder, so findViewById runs only once per cell.
            if (convertView == null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_interview,null);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetVideoBean.DataBean dataBean = mList.get(position);

            Glide.with(getContext()).load(dataBean.getPicUrl()).into(holder.mIvPickUrl);
            // The server string is parsed with the Date(String) constructor and reformatted as
            // year-month-day text.
            Date date = new Date(dataBean.getPudatetimeStr());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = sdf.format(date);
            holder.mTvTime.setText(time);
            holder.mTvTitle.setText(dataBean.getTitle());
            holder.mTvAuthor.setText(dataBean.getAuthor());
            holder.mTvLikeCount.setText(dataBean.getLikeCount()+"");
            // Icon and enabled state are both set for every position, because a recycled cell
            // keeps whatever the last item left on it.
            holder.mIvLike.setImageResource(mList.get(position).isHasPraise() ? R.mipmap.praise : R.mipmap.praise_g);
            holder.mIvLike.setEnabled(!mList.get(position).isHasPraise());  // a reused cell may have been liked
            // A new listener on each getView call captures this position and holder.
            holder.mIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The header name comes from the inherited Cookie field; the item's id picks
                    // the video to update.
                    OkHttpUtils.post().url(Constants.TZQCURL + "updateVideoLikeCount")
                            .addHeader(Cookie, getCookie())
                            .addParams("id", "" + mList.get(position).getId())// ID视频ID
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
                                        // Only status 1 updates the stored count, marks the item
                                        // liked and disables the icon; any other status leaves the
                                        // item as it was, though the grid is still redrawn.
                                        if (status == 1){
                                            mList.get(position).setLikeCount(object.getInt("likeCount"));
                                            mList.get(position).setHasPraise(true);
                                            holder.mIvLike.setEnabled(false);
                                        }
                                        mMyAdapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        showToast("点赞失败");
                                    }
                                }
                            });
                }
            });



            return convertView;
        }


        /**
         * Holds the six child views of one cell; the annotations name the ids that
         * ButterKnife.bind resolves in the constructor.
         */
        class ViewHolder{
            @Bind(R.id.iv_pickUrl)
            ImageView mIvPickUrl;
            @Bind(R.id.tv_time)
            TextView  mTvTime;
            @Bind(R.id.tv_title)
            TextView  mTvTitle;
            @Bind(R.id.tv_author)
            TextView  mTvAuthor;
            @Bind(R.id.tv_likeCount)
            TextView  mTvLikeCount;
            @Bind(R.id.iv_like)
            ImageView mIvLike;

            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }


}
