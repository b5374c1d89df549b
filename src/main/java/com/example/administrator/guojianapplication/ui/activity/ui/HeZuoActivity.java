/*
 * Shows a cooperation plan's title and text for the "smallType" extra. getData posts the type,
 * keeps the reply's "data" object from OkHttp's thread, and on the UI thread sets the two text
 * views from its "title" and "info" strings.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The user's cooperation plan (title and text) for the "smallType" extra.
 */
public class HeZuoActivity extends AppCompatActivity {

    /**
     * Looked up in onCreate before getData starts, so the reply can always write into them.
     */
    private TextView hzTitle, hzInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_zuo_horse);
        hzTitle = (TextView) findViewById(R.id.hz_title);
        hzInfo = (TextView) findViewById(R.id.hz_info);
        getData();
    }

    private void getData() {
        // MainActivity passes null until a home load has sent a smallType.
        String smallType = getIntent().getStringExtra("smallType");
        OkHttpClient client = new OkHttpClient();
        // A null extra is sent as an empty value instead of null.
        FormBody body = new FormBody.Builder().add("smallType", smallType == null ? "" : smallType).build();
        Request request = new Request.Builder().url(Contast.faDetail).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                // Only the "data" object is kept; its strings are read later on the UI thread.
                final JSONObject data = JSON.parseObject(res).getJSONObject("data");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hzTitle.setText(data.getString("title"));
                        hzInfo.setText(data.getString("info"));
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
