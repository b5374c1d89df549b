/*
 * Shows a paged list of news articles fetched by HTTP POST into a ListView; tapping a row opens
 * the article's detail screen, and the like icon on a row sends a like for that article. initData
 * asks for page 1 and replaces mList. Scrolling until the footer row is visible calls
 * loadMoreData, which asks for the next page, appends it, and hides the footer once a page returns
 * fewer than rows items. The adapter, the item-click handler and the scroll check all index the
 * static mList. The loading flag keeps one load in flight, and page tracks the last page
 * requested, stepping back on a network error.
 */
package com.py.futures.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.activity.NewsInfoActivity;
import com.py.futures.base.BaseV4Fragment;
import com.py.futures.bean.NewsCenterBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends BaseV4Fragment {
    @Bind(R.id.lv_news)
    ListView mLvNews;
    private View mView;
    /**
     * Static and public, so its contents outlive this fragment's view and can be read from outside
     * the class.
     */
    public static List<NewsCenterBean.DataBean> mList = new ArrayList<>();
    public MyAdapter mAdapter;
    /**
     * The page last requested, counted from 1. rows is the page size sent with every request.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * The footer also acts as a marker: while it is visible, more pages may exist.
     */
    private View mFooterView;
    private boolean loading = false;  // the next page is on its way


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, mView);
        mAdapter = new MyAdapter();
        mLvNews.setAdapter(mAdapter);
        initData();


        initEvent();
        return mView;
    }

    private void initData() {
        // The footer sits right after the last article, at position mList.size(), which both the
        // item-click check and the scroll check depend on.
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.item_footerview, null);
        mLvNews.addFooterView(mFooterView);
        mLvNews.setFooterDividersEnabled(false);
        // The first page is sent without the kw parameter, while loadMoreData adds it.
        OkHttpUtils.post().url("http://futures-app.example/api/getArticle").addHeader("Cookie", getCookie()).addParams("page", "" + page).addParams("rows", "" + rows)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("..NewsFragment", "59onError: " + e.toString());
            }

            @Override
            public void onResponse(String response) {

                NewsCenterBean centerBean = new Gson().fromJson(response, NewsCenterBean.class);
                if (centerBean.getData() == null) {  // a reply without rows
                    return;
                }
                // The field is replaced, not filled; the adapter reads mList on every call, so it
                // sees the new list.
                mList = centerBean.getData();
                // With rows at 20, a reply of 12 articles hides the footer and stops further
                // loading. A reply of exactly 20 keeps the footer, and the next scroll asks for
                // page 2.
                if (mList.size() < rows) {
                    mFooterView.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initEvent() {
        mLvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so positions 0 to size-1 are articles and the footer
                // sits at position size.
                if (position >= mList.size()) {  // the footer is no article
                    return;
                }
                Intent intent = new Intent(getActivity(), NewsInfoActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }
        });
        mLvNews.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // the footer is the last visible row and shows that there is more: load the next page once
                if (mLvNews.getLastVisiblePosition() == mList.size() && mFooterView.getVisibility() == View.VISIBLE && !loading) {
                    // Example: with 20 articles at positions 0 to 19, a last visible position of
                    // 20 means the footer is on screen.
                    loadMoreData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    public void loadMoreData() {
        // Set before the request is sent and cleared in both callbacks, so only one load is in
        // flight at a time.
        loading = true;
        // The pre-increment makes page hold the number of the page being asked for. The search
        // text from MessageFragment is sent as kw.
        OkHttpUtils.post().url("http://futures-app.example/api/getArticle").addHeader("Cookie", getCookie()).addParams("page", "" + ++page).addParams("rows", "" + rows)
                .addParams("kw",MessageFragment.mEtSearch.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("..NewsFragment", "59onError: " + e.toString());
                page--;  // the same page may be asked for again
                loading = false;
            }

            @Override
            public void onResponse(String response) {
                // Cleared before parsing. A reply with no data then returns with page already
                // advanced and the footer unchanged, so the next scroll asks for the page after
                // it.
                loading = false;
                NewsCenterBean centerBean = new Gson().fromJson(response, NewsCenterBean.class);
                if (centerBean.getData() == null) {  // a reply without rows
                    return;
                }
                mList.addAll(centerBean.getData());
                if (centerBean.getData().size() < rows) {
                    mFooterView.setVisibility(View.GONE);
                }else {
                    // The footer is shown again after a full page, so loading can go on.
                    mFooterView.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Redraws the rows from the current mList whenever the fragment starts.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Reads the outer mList directly instead of keeping its own copy; each item's id is its
     * position.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are reused: a new row keeps its ViewHolder in the tag, and a recycled row gets
            // its holder back from there.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_news, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.mTvNewsTitle.setText(mList.get(i).getTitle());
            String author = mList.get(i).getAuthor();
            // Author names longer than four characters are cut short; for example, "abcdefg" is
            // shown as "abcd...".
            if (author.length()>4){
                author = author.substring(0, 4) + "...";
            }
            holder.mTvAuthor.setText("作者：" + author);
            holder.mTvTime.setText(mList.get(i).getPudatetimeStr());
            holder.mTvLikeCount.setText(mList.get(i).getLikeCount() + "");
            Glide.with(NewsFragment.this).load(mList.get(i).getPic()).into(holder.mIvNewsPic);
            // The colored icon means the article is already liked and the grey one means it is
            // not.
            holder.mIvLike.setImageResource(mList.get(i).isHasPraise()?R.mipmap.praise:R.mipmap.praise_g);
            holder.mIvLike.setEnabled(!mList.get(i).isHasPraise());  // a reused row may have been liked
            // A final copy is needed so the anonymous listener below can update this row's icon
            // once the reply arrives.
            final ViewHolder clickHolder = holder;
            holder.mIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article id comes from position i, captured when the row was bound.
                    OkHttpUtils.post().url("http://futures-app.example/api/updateArticleLikeCount").addHeader(Cookie, getCookie()).addParams("id", mList.get(i).getId() + "")
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Log.e("..MyAdapter", "140onError: " + e.toString());
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("..MyAdapter", "145onResponse: " + response);
                            try {

                                JSONObject object = new JSONObject(response);
                                int status = object.getInt("status");

                                // A status of 1 updates the stored like count and marks the item
                                // as liked, so later redraws keep the icon disabled. Any other
                                // status only triggers a redraw.
                                if (status == 1) {
                                    mList.get(i).setLikeCount(object.getInt("likeCount"));
                                    clickHolder.mIvLike.setImageResource(R.mipmap.praise);
                                    clickHolder.mIvLike.setEnabled(false);
                                    mList.get(i).setHasPraise(true);
                                }
                                // The redraw shows the new count through getView. A reply that is
                                // not valid JSON skips this and leaves the row as it was.
                                mAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                            }
                        }
                    });
                }
            });
            return view;
        }

        /**
         * Holds the views of one news row, so a recycled row does not have to look them up again.
         */
        class ViewHolder {
            @Bind(R.id.tv_newsTitle)
            TextView mTvNewsTitle;
            @Bind(R.id.tv_author)
            TextView mTvAuthor;
            @Bind(R.id.tv_time)
            TextView mTvTime;
            @Bind(R.id.tv_likeCount)
            TextView mTvLikeCount;
            @Bind(R.id.iv_newsPic)
            ImageView mIvNewsPic;
            @Bind(R.id.iv_like)
            ImageView mIvLike;


            /**
             * Binds the six row views from the inflated row through ButterKnife.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
