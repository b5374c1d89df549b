/*
 * Shows the club intro list for the newsType in the "type" extra. The RecyclerView gets its layout
 * manager in onCreate but its adapter only when the reply arrives, so it stays empty until then.
 * The reply's data.newsList array is converted to JlbList objects on OkHttp's thread, and a new
 * ClubAdapter is built around them on the UI thread.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.adapter.ClubAdapter;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.JlbList;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Club page: the intro text and the club articles of the news list with the "type" extra as
 * newsType (5).
 */
public class ClubActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_horse);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getIntExtra falls back to 5 when no "type" was passed.
        getData(getIntent().getIntExtra("type", 5));
    }

    private void getData(int type) {
        OkHttpClient client = new OkHttpClient();
        // The int is sent as form text, so type 5 goes out as "5".
        FormBody body = new FormBody.Builder().add("newsType", "" + type).build();
        Request request = new Request.Builder().url(Contast.newsListAdd).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                // Club rows carry createTime as a date string, so they are read as JlbList.
                final List<JlbList> list = JSON.parseObject(res).getJSONObject("data")
                        .getJSONArray("newsList").toJavaList(JlbList.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh adapter is built for each reply, so the rows are replaced rather
                        // than appended.
                        recyclerView.setAdapter(new ClubAdapter(ClubActivity.this, list));
                    }
                });
            }
        });
    }

    /**
     * Only the back view is handled, and it closes the page.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
