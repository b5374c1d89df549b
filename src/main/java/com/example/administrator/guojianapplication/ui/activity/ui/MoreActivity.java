/*
 * Lists all videos of the user in the "userId" extra, using the shared list layout under a fixed
 * title. An inline adapter over videoList shows each video's image, title and second title. A tap
 * opens VideoDetailActivity with that row's link and title. The list request is posted after the
 * click listener is set; its reply is parsed into FirstBean on OkHttp's thread, and on the UI
 * thread its video entries are appended and the adapter is notified.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.FirstBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * All videos of the "userId" extra; a row opens its page in VideoDetailActivity.
 */
public class MoreActivity extends AppCompatActivity {

    /**
     * Changed only on the UI thread; the adapter and the click listener both read it by position.
     */
    private List<FirstBean.Data.VideoList> videoList = new ArrayList<>();

    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return videoList.size();
        }

        @Override
        public Object getItem(int position) {
            return videoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated only when there is no recycled row; a reused row has its image and both
                // texts set again below.
                convertView = LayoutInflater.from(MoreActivity.this).inflate(R.layout.item_img_horse, parent, false);
            }
            FirstBean.Data.VideoList video = videoList.get(position);
            // The image address is the fixed image base joined with the video's image path, and
            // Glide loads it into the row's image view on each bind.
            Glide.with(MoreActivity.this).load(Contast.imgHeaderUrl + video.getVideoImg())
                    .into((ImageView) convertView.findViewById(R.id.iv));
            ((TextView) convertView.findViewById(R.id.tv1)).setText(video.getVideoTitle());
            ((TextView) convertView.findViewById(R.id.tv2)).setText(video.getVideoTitle2());
            return convertView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_horse);
        ((TextView) findViewById(R.id.baseTitle)).setText("视频");
        // The list needs both the adapter and the tap handler, so it is kept in a local.
        ListView lv = (ListView) findViewById(R.id.lv);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row is read from videoList when it is tapped, so the position matches what
                // the adapter is showing.
                Intent intent = new Intent(MoreActivity.this, VideoDetailActivity.class);
                // "webUrl" and "title" are the two extras VideoDetailActivity reads for the link
                // and the page title.
                intent.putExtra("webUrl", videoList.get(position).getVideoHref());
                intent.putExtra("title", videoList.get(position).getVideoTitle());
                startActivity(intent);
            }
        });
        // Runs last, once the adapter and listener are in place.
        getData();
    }

    private void getData() {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("userId", getIntent().getStringExtra("userId")).build();
        // The "userId" extra is the only form field.
        Request request = new Request.Builder().url(Contast.videoList).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                // The reply has the home page's shape, with only data.videoList filled.
                final FirstBean firstBean = JSON.parseObject(res, FirstBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends after any rows already present, then notifies the adapter so the
                        // list redraws.
                        videoList.addAll(firstBean.getData().getVideoList());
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
