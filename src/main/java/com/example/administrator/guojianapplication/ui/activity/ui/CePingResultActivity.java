/*
 * Shows the current score, start date and trade date for the user in the "userId" extra. onCreate
 * looks up the three text views before starting the request, because the UI step of the reply
 * writes into them. The reply is parsed into ScoreRoot on OkHttp's thread, and the three texts are
 * set on the UI thread, each as a fixed Chinese label followed by the value.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.ScoreData;
import com.example.administrator.guojianapplication.ui.activity.entity.ScoreRoot;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The score of the "userId" extra, shown once the user may see it (applyScore "1").
 */
public class CePingResultActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before getData runs, so the callback always finds them set.
     */
    private TextView nowScore, startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_ping_result_horse);
        nowScore = (TextView) findViewById(R.id.now_score);
        startDate = (TextView) findViewById(R.id.start_date);
        endDate = (TextView) findViewById(R.id.end_date);
        getData();
    }

    private void getData() {
        OkHttpClient client = new OkHttpClient();
        // The "userId" extra is the only form field.
        FormBody body = new FormBody.Builder().add("userId", getIntent().getStringExtra("userId")).build();
        Request request = new Request.Builder().url(Contast.chakanScore).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                // ScoreData extends NetValueData, so the dates read below come from the net-value
                // fields and only the current score is its own.
                final ScoreRoot scoreRoot = JSON.parseObject(res, ScoreRoot.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScoreData data = scoreRoot.getData();
                        nowScore.setText("当前分数: " + data.getNowScore());
                        startDate.setText("开始日期: " + data.getStartDate());
                        endDate.setText("交易日期: " + data.getEndDate());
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
