/*
 * Searches ranked users within one group and lists their nicknames; tapping a row opens
 * RankInfoActivity for that user. The group comes from the launching intent's tab index, and sort
 * field, order, page and row count are sent with every request. Each response replaces mData,
 * which MyAdapter reads directly, so initData must create the adapter before any click or response
 * handler uses it. Unlike the other search screens, results stay on this screen.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.bean.RankBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchRankActivity extends BaseActivity {

    /**
     * Server group id, overwritten in initData; it stays "1" for tab indices outside 0 to 3.
     */
    private String group="1";
    /**
     * Sort key and direction are sent with every request and never change here.
     */
    private String fields= "profit_rate";
    private String order="desc";
    /**
     * Reset to 1 on each search, so only the first page of rows entries is ever fetched.
     */
    private int page=1;
    private int rows=20;
    private MyAdapter mAdapter;

    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.lv_com)
    ListView mLvCom;
    @Bind(R.id.tv_null)
    TextView mTvNocom;
    /**
     * Backing list for MyAdapter. Each response swaps it for a new list; it is only mutated by the
     * clear on an empty icon search.
     */
    private List<RankBean.DataBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_rank);
        ButterKnife.bind(this);
        initData();
        initEvent();
        // An empty keyword on the icon clears the shown list instead of searching. That relies on
        // mAdapter already existing, which initData guarantees.
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String kw = mEtSearch.getText().toString();
                if (kw.length() > 0) {
                    getRankData(kw);
                } else {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which gives group "1".
        int type = intent.getIntExtra("group", 0);
        // map the selected tab index to the server's group id
        switch (type) {
            case 0:
                group = "1";
                break;
            case 1:
                group = "2";
                break;
            // Indices 2 and 3 map to "4" and "3", so this is not a plain offset; for example, tab
            // 2 sends group=4.
            case 2:
                group = "4";
                break;
            case 3:
                group = "3";
                break;
        }
        // Created before any handler or callback runs, since both the icon click and onResponse
        // call notifyDataSetChanged on it.
        mAdapter = new MyAdapter();
        mLvCom.setAdapter(mAdapter);
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    private void initEvent() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Unlike the icon, the keyboard path sends even an empty keyword to the
                    // server.
                    getRankData(textView.getText().toString());
                    return true;
                } else {
                    return false;
                }
            }
        });

        mLvCom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(SearchRankActivity.this.getContext(), RankInfoActivity.class);
                // The position indexes mData directly, which holds because the adapter's count is
                // mData's size. The id is passed on as a string.
                intent.putExtra("acc", mData.get(position).getAcc());
                intent.putExtra("id", mData.get(position).getId() + "");
                intent.putExtra("nickname", "" + mData.get(position).getNickName());
                startActivity(intent);
            }
        });
    }

    private void getRankData(final String kw) {
        page = 1;
        // The cookie is built from the session id here, whereas the other search screens send
        // getCookie().
        OkHttpUtils.post().url("http://backend.example/api/getRankInfo")
                .addHeader("Cookie", "JSESSIONID=" + getSessionID())
                .addParams("page", page + "")
                .addParams("rows", rows + "")
                .addParams("group", group + "")
                .addParams("kw", kw)
                .addParams("fields", fields + "")
                .addParams("order", order + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..RankFragment", "98onError: "+e.toString() );
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // A status of 0 ends handling with the list unchanged. If the reply is
                            // not JSON with a status, the exception is printed and Gson parsing
                            // goes ahead anyway.
                            if (object.getInt("status") == 0) {
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        RankBean rankbean = gson.fromJson(response, RankBean.class);
                        // Only the field reference changes. The adapter reads the field on every
                        // call, so notifying it is enough to show the new rows.
                        mData = rankbean.getData();
                        Log.i("..SearchRankActivity", "133onResponse: "+mData);

                        // With no matches the list is hidden and a message shown instead; the
                        // adapter is not notified in this branch.
                        if (mData.size() == 0) {
                            mTvNocom.setVisibility(View.VISIBLE);
                            mTvNocom.setText("没有该用户，换个关键词试试");
                            mLvCom.setVisibility(View.GONE);
                        } else{
                            mTvNocom.setVisibility(View.GONE);
                            mLvCom.setVisibility(View.VISIBLE);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Reads the enclosing activity's mData on every call instead of keeping its own copy.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        /**
         * getItem and getItemId return fixed values; the item click listener reads mData by
         * position instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (mData.size() == 0) {
                return null;
            }
            // Reuses the recycled row view when one is offered; otherwise it inflates item_text,
            // whose text view shows the nickname.
            if (view == null) {
                view = LayoutInflater.from(SearchRankActivity.this).inflate(R.layout.item_text, null);
            }
            TextView text = (TextView) view.findViewById(R.id.text);
            text.setText(mData.get(position).getNickName());
            return view;
        }
    }
}
