/*
 * Lists the messages of the user in the "userId" extra, using a shared list layout whose title is
 * set here. An inline adapter reads msgList. The reply is parsed into NewsBean on OkHttp's thread;
 * then, on the UI thread, its msgList entries are appended and the adapter is notified. Each row
 * shows the title, the text and the time.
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

import com.alibaba.fastjson.JSON;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.NewsBean;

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
 * The user's messages (title, text, time), loaded for the "userId" extra.
 */
public class MessageActivity extends AppCompatActivity {

    /**
     * Changed only inside runOnUiThread, where the adapter also reads it.
     */
    private List<NewsBean.Data.MsgList> msgList = new ArrayList<>();

    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return msgList.size();
        }

        @Override
        public Object getItem(int position) {
            return msgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated only when no recycled row is offered; otherwise the old row's three
                // texts are overwritten below.
                convertView = LayoutInflater.from(MessageActivity.this).inflate(R.layout.item_text_horse, parent, false);
            }
            // createTime is taken as seconds, and 1000L turns it into milliseconds in long
            // arithmetic: 1600000000 becomes 1600000000000 and prints in local time as yyyy-MM-dd
            // HH:mm.
            NewsBean.Data.MsgList msg = msgList.get(position);
            ((TextView) convertView.findViewById(R.id.tv1)).setText(msg.getMsgTitle());
            ((TextView) convertView.findViewById(R.id.tv2)).setText(msg.getMsgInfo());
            ((TextView) convertView.findViewById(R.id.tv3)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new Date(msg.getCreateTime() * 1000L)));
            return convertView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_horse);
        ((TextView) findViewById(R.id.baseTitle)).setText("消息提醒");
        ((ListView) findViewById(R.id.lv)).setAdapter(adapter);
        // Started after the adapter is attached, so a notify is enough once rows arrive.
        getData();
    }

    private void getData() {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("userId", getIntent().getStringExtra("userId")).build();
        // The "userId" extra is the only form field.
        Request request = new Request.Builder().url(Contast.newsAdd).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read on OkHttp's thread, and only the list update is posted to
                // the UI thread.
                String res = response.body().string();
                final NewsBean newsBean = JSON.parseObject(res, NewsBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends to the current rows; the request runs once per onCreate.
                        msgList.addAll(newsBean.getData().getMsgList());
                        adapter.notifyDataSetChanged();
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
