/*
 * Shows one article. The id from the "id" intent extra is posted with the session cookie. A reply
 * with status 1 fills the title, author, time and content views from its data object, and other
 * statuses show the server's errorMsg in a toast.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.event.StrCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsInfoActivity extends BaseActivity {

    private TextView mTvNewsTitle;
    private TextView mTvAuthor;
    private TextView mTvTime;
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_info);
        mTvNewsTitle = (TextView) findViewById(R.id.tv_newsTitle);
        mTvAuthor = (TextView) findViewById(R.id.tv_author);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without an "id" extra, the default 0 is sent as the id.
        int id = getIntent().getIntExtra("id", 0);
        OkHttpUtils.post()
                .url("http://futures-app.example/api/getArticleInfo")
                .addHeader("Cookie", getCookie())
                .addParams("id", id + "")
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("status") == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                mTvNewsTitle.setText(data.getString("title"));
                                mTvAuthor.setText(data.getString("author"));
                                // pudatetimeStr is shown exactly as the server sends it, with no
                                // date formatting here.
                                mTvTime.setText(data.getString("pudatetimeStr"));
                                // contentApp may hold HTML
                                mTvContent.setText(Html.fromHtml(data.getString("contentApp")));
                            } else {
                                showToast(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply or a missing field stops the filling at that
                            // point. Views set before it keep their new text, and no message is
                            // shown.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
