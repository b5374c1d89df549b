/*
 * Search screen for interview videos. A keyword submitted from the keyboard or the search icon is
 * posted to the video endpoint. A non-empty result is stored in InterviewFragment's static list
 * and the screen closes; an empty one shows the no-results text and keeps the screen open.
 * onCreate must bind views before initData and initEvent touch them, and getData does nothing
 * while MessageFragment.newsMode is set.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.py.futures.bean.GetVideoBean;
import com.py.futures.fragment.InterviewFragment;
import com.py.futures.fragment.MessageFragment;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class SearchInterviewActivity extends BaseActivity {
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.lv_com)
    ListView mLvCom;
    @Bind(R.id.tv_null)
    TextView mTvNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the rank-search layout, which supplies every id bound to this class.
        setContentView(R.layout.activity_search_rank);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    private void initEvent() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Accepts either the IME search action or a hardware Enter key; keyEvent is null
                // for soft-keyboard actions, hence the null check. Returning true consumes the
                // event even for empty text, so an empty box does nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (view.getText().toString().length() > 0) {
                        getData(view.getText().toString());
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Registered by id rather than through mIvSearch, with the same empty-keyword guard as the
        // keyboard path.
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String kw = mEtSearch.getText().toString();
                if (kw.length() > 0) {
                    getData(kw);
                }
            }
        });

    }

    private void getData(final String kw) {
        // In news mode the request is skipped entirely, including the empty-keyword call made on
        // back.
        if(MessageFragment.newsMode)
            return;
        // Always requests the first page of 20 rows, sending the session cookie supplied by
        // BaseActivity.
        OkHttpUtils.post().url("http://backend.example/api/getVideo")
                .addHeader("Cookie", getCookie())
                .addParams("page", "1")
                .addParams("rows", "20")
                .addParams("kw", kw)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..NewsFragment", "59onError: "+e.toString() );
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        GetVideoBean getVideoBean = gson.fromJson(response, GetVideoBean.class);
                        // If the reply has no data array the list is null, which the check below
                        // treats like an empty result.
                        List<GetVideoBean.DataBean> list = getVideoBean.getData();
                        Log.i("..SearchInterviActivity", "106onResponse: data "+list);
                        if (list!=null&&list.size() > 0) {
                            mTvNull.setVisibility(View.GONE);
                            // Hands the results over through a shared static field, then closes
                            // this screen.
                            InterviewFragment.mList=list;
                            finish();
                        } else {
                            mTvNull.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked() {
        // The empty-keyword request finishes after finish() has run. If it returns rows, it still
        // replaces InterviewFragment.mList and calls finish again.
        getData("");
        finish();
    }
}
