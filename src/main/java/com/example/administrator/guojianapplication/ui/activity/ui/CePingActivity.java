/*
 * Shows the applications already made by the user in the "userId" extra and lets that user apply
 * to see the score. onCreate attaches an inline adapter over applyList and then requests the list;
 * the reply is parsed on OkHttp's thread, and on the UI thread its entries are appended and the
 * adapter notified. The apply button posts a second request: a reply code of "1" posts the raw
 * reply text on the default EventBus and closes the page, any other code shows the reply's msg in
 * a toast.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.ApplyListBean;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The user's earlier applications and a button to apply for seeing the score. A granted
 * application is posted on the bus, which makes the home screen reload.
 */
public class CePingActivity extends AppCompatActivity {

    /**
     * Changed only inside runOnUiThread, which is also the thread where the adapter reads it.
     */
    private List<ApplyListBean.Data.ApployLogList> applyList = new ArrayList<>();

    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return applyList.size();
        }

        @Override
        public Object getItem(int position) {
            return applyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated only when there is no recycled row; a recycled row's three texts are
                // all overwritten below.
                convertView = LayoutInflater.from(CePingActivity.this).inflate(R.layout.item_text_horse, parent, false);
            }
            // The level is shown as given, the type is joined to an empty string so it reaches
            // setText as text, and createTime is taken as seconds: times 1000L it becomes
            // milliseconds in long arithmetic, so 1500000000 turns into 1500000000000 and is
            // printed in local time as yyyy-MM-dd HH:mm.
            ApplyListBean.Data.ApployLogList apply = applyList.get(position);
            ((TextView) convertView.findViewById(R.id.tv1)).setText(apply.getApplyLvel());
            ((TextView) convertView.findViewById(R.id.tv2)).setText("" + apply.getApplyType());
            ((TextView) convertView.findViewById(R.id.tv3)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new Date(apply.getCreateTime() * 1000L)));
            return convertView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_ping_horse);
        ((ListView) findViewById(R.id.lv)).setAdapter(adapter);
        // Started after the adapter is attached, so once the reply is appended a notify is enough
        // to show it.
        getApplyList();
    }

    private void getApplyList() {
        OkHttpClient client = new OkHttpClient();
        // The caller's "userId" extra is the only form field.
        FormBody body = new FormBody.Builder().add("userId", getIntent().getStringExtra("userId")).build();
        Request request = new Request.Builder().url(Contast.findApplyList).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body on OkHttp's background thread; parsing happens
                // here too, and only the list update is posted to the UI thread.
                String res = response.body().string();
                final ApplyListBean applyListBean = JSON.parseObject(res, ApplyListBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends to whatever rows are already there; the request is sent once per
                        // onCreate.
                        applyList.addAll(applyListBean.getData().getApployLogList());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void applySeeScore() {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("userId", getIntent().getStringExtra("userId")).build();
        Request request = new Request.Builder().url(Contast.applySeeScore).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                // Parsed into a generic JSONObject because only "code" and "msg" are read.
                final JSONObject jsonObject = JSON.parseObject(res);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The code is compared as a string, and only "1" counts as granted.
                        if (jsonObject.getString("code").equals("1")) {
                            // MainActivity reloads on any event of the default bus.
                            EventBus.getDefault().post(res);
                            // Closes this page after the post, so the user goes back to the screen
                            // that opened it.
                            finish();
                        } else {
                            Toast.makeText(CePingActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Click handler for the back and apply views; any other id falls through with no effect.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.apply:
                applySeeScore();
                break;
        }
    }
}
