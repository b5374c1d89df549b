/*
 * Shows a paged leaderboard in a RecyclerView, loaded by POSTing page, rows, group, sort field and
 * order to a rank endpoint. getRankData loads page one, replaces the list and redraws the sort
 * arrows. getMoreData appends the following page and is triggered when the adapter binds the extra
 * footer row after the last entry. Two header taps choose the sort field or flip its order, then
 * reload. The loaders and adapter share page, loading and listCount, so footer binds keep one
 * next-page request in flight and a page for a list replaced by a re-sort is dropped.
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
 * A simple {@link Fragment} subclass.
 */
public class RankFragment3 extends BaseV4Fragment {


    /**
     * Sent unchanged as the group parameter of both rank requests.
     */
    private String group="4";
    /**
     * Holds either "integral" or "profit_rate"; the header taps set it, and initArrow and the
     * adapter's column colouring read it.
     */
    private String fields="integral";//排序字段
    private String order="desc";//排序方式
    /**
     * Last page requested: reset to 1 by getRankData, raised before each getMoreData request, and
     * lowered again if that request fails for the same list.
     */
    private int page=1;
    /**
     * Page size sent as rows; the end of the list is detected from an empty page, not from this
     * count.
     */
    private int rows=20;
    private boolean loading=false;//a next page is on its way, or there is none: the footer asks for no more
    private int listCount=0;//counts the lists getRankData loads; a page of an older list is dropped
    private MyAdapter mRvAdapter;

    /**
     * Entries in display order, replaced by each first-page reply and extended by each later page;
     * the adapter places the footer at index mData.size().
     */
    private List<RankBean.DataBean> mData;
    private View mView;
    RecyclerView mRvRank;
    /**
     * Sort arrows: index 1 belongs to the profit-rate header and index 2 to the integral header,
     * as initArrow sets them.
     */
    ImageView mIvUp1;
    ImageView mIvUp2;
    ImageView mIvDown1;
    ImageView mIvDown2;

    public RankFragment3() {
        // Required empty public constructor
    }


    /**
     * Order matters: views must be found and the adapter attached before getRankData, because its
     * reply redraws the arrows and notifies the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_rank_fragment, container, false);

        //初始化视图
        initView();

        // Starts empty rather than null, so before the first reply the adapter shows just the
        // footer row.
        mData=new ArrayList<>();
        //初始化RecycleView
        mRvAdapter=new MyAdapter();
        mRvRank.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        mRvRank.setAdapter(mRvAdapter);

        getRankData();

        initEvent();
        return mView;
    }

    private void initView() {
        mRvRank= (RecyclerView) mView.findViewById(R.id.rv_rank);
        mIvUp1= (ImageView) mView.findViewById(R.id.iv_up1);
        mIvUp2= (ImageView) mView.findViewById(R.id.iv_up2);
        mIvDown1= (ImageView) mView.findViewById(R.id.iv_down1);
        mIvDown2= (ImageView) mView.findViewById(R.id.iv_down2);
    }

    /**
     * Each header tap either flips the order of the active field or switches to the other field,
     * then reloads from page one.
     */
    private void initEvent() {
        //收益率排名
        mView.findViewById(R.id.ll_sunRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("profit_rate".equals(fields)){
                    if ("desc".equals(order)){
                        order="asc";
                    }else {
                        order="desc";
                    }
                }else {
                    // Switching field keeps the current order: from integral desc, one tap here
                    // gives profit_rate desc and a second tap gives profit_rate asc.
                    fields="profit_rate";
                }
                getRankData();
            }
        });
        //积分排名
        mView.findViewById(R.id.ll_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("integral".equals(fields)){
                    if ("desc".equals(order)){
                        order="asc";
                    }else {
                        order="desc";
                    }
                }else {
                    fields="integral";
                }
                getRankData();
            }
        });
    }

    /**
     * 获取排行榜数据
     */
    private void getRankData() {
        // Resets paging before sending, so the next footer bind asks for page 2 of the new list.
        page=1;
        loading=false;
        // The new list number makes any getMoreData reply still pending for the old sort fail its
        // check and be ignored.
        listCount++;
        OkHttpUtils.post()
                .url("http://futures-server.example/app/getRankInfo")
                .addHeader("Cookie","JSESSIONID="+getSessionID())
                .addParams("page",""+page)
                .addParams("rows",""+rows)
                .addParams("group",group)
                .addParams("fields",fields)
                .addParams("order",order)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the rows and arrows already shown stay as they are.
                        Log.e("..RankFragment2", "98onError: "+e.toString() );
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("..RankFragment3", "127onResponse: "+response);
                        try {
                            JSONObject object=new JSONObject(response);
                            // A status of 0 leaves the list and arrows unchanged, and so does a
                            // body that is not JSON.
                            if (0==object.getInt("status")){
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        RankBean bean=new Gson().fromJson(response,RankBean.class);
                        // The list is replaced, not appended to, and the arrows are redrawn only
                        // once data for the new sort arrives.
                        mData=bean.getData();
                        initArrow();

                        mRvAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 上拉加载更多
     */
    private void getMoreData() {
        // Repeated footer binds send a single request; after an empty page this stays blocked
        // until getRankData resets it.
        if (loading){
            return;
        }
        loading=true;
        // Example: with page 1 shown, page becomes 2 here; if the request fails for the same list
        // it drops back to 1, so the next footer bind asks for 2 again.
        page++;
        // Records which list this page belongs to; both callbacks below compare it with listCount.
        final int list=listCount;
        OkHttpUtils.post()
                .url("http://futures-server.example/app/getRankInfo")
                .addHeader("Cookie",getCookie())
                .addParams("page",""+page)
                .addParams("rows",""+rows)
                .addParams("group",group)
                .addParams("fields",fields)
                .addParams("order",order)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..RankFragment", "149onError: "+e.toString() );
                        if (list==listCount){//the same page may be asked for again
                            page--;
                            loading=false;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (list!=listCount){//a page of the list shown before a re-sort
                            return;
                        }
                        try {
                            JSONObject object=new JSONObject(response);
                            // On status 0 or an unparsable body, loading stays true, so the footer
                            // asks for no more pages until getRankData runs again.
                            if (0==object.getInt("status")){
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        RankBean bean=new Gson().fromJson(response,RankBean.class);
                        // Appends in place; the footer moves to the new end of the list, and
                        // binding it there requests the following page.
                        if (mData!=null){
                            mData.addAll(bean.getData());
                        }
                        loading=bean.getData().isEmpty();//an empty page is the last one
                        mRvAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Greys all four arrows, then darkens one: Up1 or Down1 for profit_rate and Up2 or Down2
     * otherwise, the up arrow for desc and the down arrow for asc.
     */
    void initArrow(){
        //将四个箭头都设为灰色
        mIvUp1.setImageResource(R.mipmap.arrowup_gray);
        mIvUp2.setImageResource(R.mipmap.arrowup_gray);
        mIvDown1.setImageResource(R.mipmap.arrowdown_gray);
        mIvDown2.setImageResource(R.mipmap.arrowdown_gray);

        if ("profit_rate".equals(fields)){
            //给当前显示的箭头设置黑色
            if ("desc".equals(order)){
                //向上的箭头
                mIvUp1.setImageResource(R.mipmap.arrowup);
            }else {
                //向下的箭头
                mIvDown1.setImageResource(R.mipmap.arrowdown);
            }
        }else {
            if ("desc".equals(order)){
                //向上的箭头
                mIvUp2.setImageResource(R.mipmap.arrowup);
            }else {
                //向下的箭头
                mIvDown2.setImageResource(R.mipmap.arrowdown);
            }
        }
    }

    /**
     * Shows mData plus one trailing footer row; view type 0 is an entry and type 1 is the footer.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{


        @Override
        public int getItemCount() {
            // One more than the entries for the footer: 20 rows give 21 items with the footer at
            // index 20. A null list shows nothing.
            return mData==null?0:mData.size()+1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType==0) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_rank, parent, false);
            }else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_footerview, parent, false);
            }
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Binding the footer is what requests the next page; getMoreData's loading flag keeps
            // repeated binds from sending duplicate requests.
            if (position==mData.size()){
                //脚布局，加载更多
                RankFragment3.this.getMoreData();

            }else {
                //渲染每个条目
                holder.mTextView1.setText(mData.get(position).getRank());
                holder.mTextView2.setText(mData.get(position).getNickName());
                holder.mTextView3.setText(mData.get(position).getProfitRate());
                holder.mTextView4.setText(mData.get(position).getIntegral());
                // The listener reads mData at the bound position when tapped, so it uses the list
                // as it stands at click time.
                holder.mItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(RankFragment3.this.getContext(), RankInfoActivity.class);
                        intent.putExtra("acc",mData.get(position).getAcc());
                        intent.putExtra("id",""+mData.get(position).getId());
                        intent.putExtra("nickname",""+mData.get(position).getNickName());
                        startActivity(intent);

                    }
                });
                // Alternates white and light grey backgrounds by position.
                if (position%2==0){
                    holder.mItem.setBackgroundColor(Color.WHITE);
                }else {
                    holder.mItem.setBackgroundColor(Color.rgb(240,240,240));
                }

                //设置颜色
                if ("integral".equals(fields)){
                    // The column of the active sort field takes the colorTitle colour and the
                    // other column dark grey.
                    holder.mTextView4.setTextColor(getResources().getColor(R.color.colorTitle));
                    holder.mTextView3.setTextColor(Color.rgb(51,51,51));
                }else {
                    holder.mTextView3.setTextColor(getResources().getColor(R.color.colorTitle));
                    holder.mTextView4.setTextColor(Color.rgb(51,51,51));
                }

                //设置金银铜牌背景
                if (position==0){
                    // Positions 0, 1 and 2 get the three medal backgrounds with dark text, later
                    // rows a plain rank background with white text; this follows list position,
                    // not the rank value.
                    holder.mTextView1.setBackgroundResource(R.mipmap.jinpai);
                    holder.mTextView1.setTextColor(Color.rgb(51,51,51));
                }else if (position==1){
                    holder.mTextView1.setBackgroundResource(R.mipmap.yinpai);
                    holder.mTextView1.setTextColor(Color.rgb(51,51,51));
                }else if(position==2){
                    holder.mTextView1.setBackgroundResource(R.mipmap.tongpai);
                    holder.mTextView1.setTextColor(Color.rgb(51,51,51));
                }else {
                    holder.mTextView1.setBackgroundResource(R.mipmap.rank_background);
                    holder.mTextView1.setTextColor(Color.rgb(255,255,255));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Index mData.size() is the footer, matching the extra item counted in getItemCount.
            if (position==mData.size()){
                //添加脚布局
                return 1;
            }
            return 0;
        }

        /**
         * Built for both view types; its fields are read only when an entry row is bound.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView mTextView1;
            TextView mTextView2;
            TextView mTextView3;
            TextView mTextView4;
            View mItem;
            public ViewHolder(View itemView) {
                super(itemView);
                mTextView1= (TextView) itemView.findViewById(R.id.tv_rank);
                mTextView2= (TextView) itemView.findViewById(R.id.tv_nickname);
                mTextView3= (TextView) itemView.findViewById(R.id.tv_profitRate);
                mTextView4= (TextView) itemView.findViewById(R.id.tv_integral);
                mItem= itemView.findViewById(R.id.ll_item);
            }
        }
    }
}
