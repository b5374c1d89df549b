/*
 * Shows the same pageable, sortable ranking as the group-1 fragment, here for account group "2".
 * getRankData loads page 1 for the current field and order and replaces mData. The adapter's
 * footer row triggers getMoreData, which appends the next page. The two header taps switch the
 * sort field or flip its order and reload. loading and listCount together keep the footer from
 * sending duplicate requests and keep a page fetched under an older sort out of the current list.
 */
package com.py.futures.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.activity.RankInfoActivity;
import com.py.futures.base.BaseV4Fragment;
import com.py.futures.bean.RankBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行frag（group 2）
 */
public class RankFragment2 extends BaseV4Fragment {

    /**
     * Passed as "group" in both requests, which picks the second account group's ranking.
     */
    private String group = "2";  //账户分组

    private String fields = "integral";  //排序字段,默认为积分(目前暂支持：积分integral和日收益率profit_rate)
    private String order = "desc";  //排序方式 desc asc


    /**
     * Back to 1 on each getRankData. getMoreData increments it before sending and takes it back on
     * an error for the same list.
     */
    private int page = 1;  //分页页数，从1开始
    private int rows = 20;  //每页条数
    private boolean loading = false;  // a next page is on its way, or there is none: the footer asks for no more
    private int listCount = 0;  // counts the lists getRankData loads; a page of an older list is dropped

    /**
     * Found in initView. initArrow later swaps their images to show the active sort.
     */
    RecyclerView mRvRank;
    ImageView mIvUp1;
    ImageView mIvUp2;
    ImageView mIvDown1;
    ImageView mIvDown2;
    private MyAdapter mRvAdapter;
    /**
     * Shared by the adapter and both loaders. It is replaced on a page-1 reply and grown on later
     * pages, and the adapter counts it plus one footer, or 0 if null.
     */
    private List<RankBean.DataBean> mData;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment's container adds the returned view.
        mView = inflater.inflate(R.layout.fragment_rank_fragment, container, false);
        initView();

        return mView;
    }

    private void initView() {
        mRvRank = (RecyclerView) mView.findViewById(R.id.rv_rank);
        mIvUp1 = (ImageView) mView.findViewById(R.id.iv_up1);
        mIvUp2 = (ImageView) mView.findViewById(R.id.iv_up2);
        mIvDown1 = (ImageView) mView.findViewById(R.id.iv_down1);
        mIvDown2 = (ImageView) mView.findViewById(R.id.iv_down2);
        // Starts empty so the adapter shows only the footer. Binding the footer on the first
        // layout already calls getMoreData before page 1 has arrived.
        mData = new ArrayList<>();

        mRvAdapter = new MyAdapter();
        // Vertical, top-down order, so list position 0 is the first row shown.
        mRvRank.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mRvRank.setAdapter(mRvAdapter);
        getRankData();

        initEvent();
    }

    private void initEvent() {
        // With profit_rate active, the tap toggles the order. Otherwise it makes profit_rate the
        // field and keeps the order, e.g. integral/desc becomes profit_rate/desc.
        mView.findViewById(R.id.ll_sunRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("profit_rate".equals(fields)) {
                    if ("desc".equals(order)) {  //降序 改成asc
                        order = "asc";
                    } else {
                        order = "desc";
                    }
                } else {
                    fields = "profit_rate";
                }
                getRankData();
            }
        });

        // The same toggle for integral: a repeat tap flips the order, and a switch keeps it.
        mView.findViewById(R.id.ll_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("integral".equals(fields)) {
                    if ("desc".equals(order)) {  //降序 改成asc
                        order = "asc";
                    } else {
                        order = "desc";
                    }
                } else {
                    fields = "integral";
                }
                getRankData();
            }
        });
    }

    /**
     * Each call starts a fresh list. page and loading reset so paging restarts, and the listCount
     * bump makes earlier getMoreData replies stale (one sent with 5 is ignored once this makes it
     * 6).
     */
    private void getRankData() {
        page = 1;
        loading = false;
        listCount++;
        OkHttpUtils
                .post()
                .url("http://futures.example/api/getRankInfo")
                .addHeader("Cookie", "JSESSIONID=" + getSessionID())
                .addParams("page", "" + page)
                .addParams("rows", "" + rows)
                .addParams("group", group)
                .addParams("fields", fields)
                .addParams("order", order)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The failure is logged only, and the earlier list and arrows remain.
                        Log.e("..RankFragment2", "98onError: " + e.toString());

                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // status 0 leaves the shown list alone. A reply that is not JSON or
                            // lacks status ends in the catch and also changes nothing.
                            if (status == 0) {
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        RankBean rankBean = new Gson().fromJson(response, RankBean.class);
                        // The old list is dropped for the new one, and later pages append to this
                        // object. A null from getData makes the adapter count 0, with no footer
                        // and no more paging.
                        mData = rankBean.getData();
                        // The arrows are refreshed only here, after data for the new sort has
                        // arrived.
                        initArrow();
                        mRvAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Every footer bind calls this. Once loading is true, further calls return at once until a
     * reply or error clears it.
     */
    private void getMoreData() {
        if (loading) {
            return;
        }
        loading = true;
        page++;
        // Remembers the list this request belongs to, so the callbacks can tell whether a re-sort
        // has happened.
        final int list = listCount;
        OkHttpUtils
                .post()
                .url("http://futures.example/api/getRankInfo")
                .addHeader("Cookie", getCookie())
                .addParams("page", "" + page)
                .addParams("rows", "" + rows)
                .addParams("group", group)
                .addParams("fields", fields)
                .addParams("order", order)
                .build()
                .execute(new StringCallback() {
                    // For an older list the counters belong to the newer list, so only the log
                    // line runs.
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..RankFragment", "149onError: " + e.toString());
                        if (list == listCount) {  // the same page may be asked for again
                            page--;
                            loading = false;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (list != listCount) {  // a page of the list shown before a re-sort
                            return;
                        }
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // loading stays true after a status-0 reply, and paging stops until
                            // the next getRankData.
                            if (status == 0) {
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        RankBean rankBean = new Gson().fromJson(response, RankBean.class);
                        // mData can be null after a page-1 reply without data. In that case
                        // nothing is appended.
                        if (mData != null) {
                            mData.addAll(rankBean.getData());
                        }
                        loading = rankBean.getData().isEmpty();  // an empty page is the last one
                        mRvAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * One holder type for two layouts: data rows at positions below the list size and a single
     * footer at position size.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            // Example: 40 loaded entries give 41 items, with the footer at position 40.
            return mData == null ? 0 : mData.size() + 1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // View type 0 inflates a rank row, and the footer layout is used otherwise.
            if (viewType == 0) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_rank, parent, false);
            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_footerview, parent, false);
            }

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Positions before the footer fill in rank, nickname, profit rate and integral from
            // mData.
            if (position != mData.size()) {
                holder.mTextView1.setText(mData.get(position).getRank());
                holder.mTextView2.setText(mData.get(position).getNickName());
                holder.mTextView3.setText(mData.get(position).getProfitRate());
                holder.mTextView4.setText(mData.get(position).getIntegral());

                // Reset on each bind so a reused holder opens the right person. acc is passed as
                // returned, and id and nickname as strings.
                holder.mItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), RankInfoActivity.class);
                        intent.putExtra("acc", mData.get(position).getAcc());
                        intent.putExtra("id", "" + mData.get(position).getId());
                        intent.putExtra("nickname", "" + mData.get(position).getNickName());
                        startActivity(intent);
                    }
                });

                // Even positions are white and odd ones light gray.
                if (position % 2 == 0) {
                    holder.mItem.setBackgroundColor(Color.WHITE);
                } else {
                    holder.mItem.setBackgroundColor(Color.rgb(240, 240, 240));
                }

                // The active sort column is highlighted. Both colors are set every time because a
                // reused holder may carry the other state.
                if ("integral".equals(fields)) {
                    holder.mTextView4.setTextColor(getResources().getColor(R.color.colorTitle));
                    holder.mTextView3.setTextColor(Color.rgb(51, 51, 51));
                } else {
                    holder.mTextView3.setTextColor(getResources().getColor(R.color.colorTitle));
                    holder.mTextView4.setTextColor(Color.rgb(51, 51, 51));
                }

                // Positions 0, 1 and 2 get the medal backgrounds whatever the order, and the rest
                // get rank_background with white text.
                if (position == 0) {
                    holder.mTextView1.setBackgroundResource(R.mipmap.jinpai);
                    holder.mTextView1.setTextColor(Color.rgb(51, 51, 51));
                } else if (position == 1) {
                    holder.mTextView1.setBackgroundResource(R.mipmap.yinpai);
                    holder.mTextView1.setTextColor(Color.rgb(51, 51, 51));
                } else if (position == 2) {
                    holder.mTextView1.setBackgroundResource(R.mipmap.tongpai);
                    holder.mTextView1.setTextColor(Color.rgb(51, 51, 51));
                } else {
                    holder.mTextView1.setBackgroundResource(R.mipmap.rank_background);
                    holder.mTextView1.setTextColor(Color.rgb(255, 255, 255));
                }
            } else {
                // 绑定到底部的footer时加载下一页
                getMoreData();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 1 only for the footer position; this keeps onCreateViewHolder and
            // getItemCount consistent.
            if (position == mData.size()) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * Also wraps the footer. Its view lookups are used only when a data row is bound.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView1;
            TextView mTextView2;
            TextView mTextView3;
            TextView mTextView4;
            View mItem;

            public ViewHolder(View itemView) {
                super(itemView);
                mTextView1 = (TextView) itemView.findViewById(R.id.tv_rank);
                mTextView2 = (TextView) itemView.findViewById(R.id.tv_nickname);
                mTextView3 = (TextView) itemView.findViewById(R.id.tv_profitRate);
                mTextView4 = (TextView) itemView.findViewById(R.id.tv_integral);
                mItem = itemView.findViewById(R.id.ll_item);

            }
        }
    }

    /**
     * All four arrows go gray first, then the pair of the current field lights one arrow: up for
     * desc, down for asc.
     */
    void initArrow() {
        mIvUp1.setImageResource(R.mipmap.arrowup_gray);
        mIvUp2.setImageResource(R.mipmap.arrowup_gray);
        mIvDown1.setImageResource(R.mipmap.arrowdown_gray);
        mIvDown2.setImageResource(R.mipmap.arrowdown_gray);
        if ("profit_rate".equals(fields)) {
            if ("desc".equals(order)) {
                mIvUp1.setImageResource(R.mipmap.arrowup);
            } else {
                mIvDown1.setImageResource(R.mipmap.arrowdown);
            }
        } else {
            if ("desc".equals(order)) {
                mIvUp2.setImageResource(R.mipmap.arrowup);
            } else {
                mIvDown2.setImageResource(R.mipmap.arrowdown);
            }
        }
    }

}
