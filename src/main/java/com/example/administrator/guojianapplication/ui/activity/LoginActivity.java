/*
 * Reads a JSON user object from the launching intent's "string" extra, posts its id to the server
 * and shows the accounts that come back in a list, where tapping a row records which one was
 * picked. OkHttp runs the reply callbacks on a background thread, so every change to the views in
 * those callbacks is posted back through runOnUiThread. The picked position in currentPos and the
 * list in userList are shared with onclick, which passes the chosen account's userId and nickName
 * to MainActivity and closes this screen, or shows a toast when nothing is picked. A separate
 * method asks the server whether a user id exists before opening MainActivity, and the back row
 * just finishes the activity.
 */
package com.example.administrator.guojianapplication.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.adapter.AccountAdapter;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.UserInfoBean;
import com.example.administrator.guojianapplication.ui.activity.entity.UserListRoot;
import com.example.administrator.guojianapplication.ui.activity.entity.UserLoginBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//登录活动
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private AccountAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * Starts empty and is replaced by the server list; onclick indexes it with currentPos, so it
     * must be the same list the adapter shows.
     */
    private List<UserListRoot.Data.UserList> userList = new ArrayList<>();

    private TextView tvChoose;

    /**
     * -1 means no account is picked yet; the item click listener overwrites it with the tapped
     * row's adapter position.
     */
    private int currentPos = -1;

    private LinearLayout ll_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_horse);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        tvChoose = (TextView) findViewById(R.id.tv_choose);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        // Runs after the views are found, because its callbacks write to tvChoose and
        // recyclerView.
        getAccountList();


    }

    /**
     * Returns at once; the list is filled later by the callback. The "string" extra must hold JSON
     * for UserInfoBean, whose id is sent as the form field uid.
     */
    public void getAccountList() {
        Intent intent = getIntent();
        String userInfo = intent.getStringExtra("string");
        UserInfoBean userInfoBean = JSON.parseObject(userInfo, UserInfoBean.class);
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("uid", String.valueOf(userInfoBean.getId()))
                .build();
        Request request = new Request.Builder()
                .url(Contast.findUserList)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvChoose.setText("获取数据失败请重试");
                    }
                });
                Log.d("das", "onFailure: " + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into res and that same text is parsed twice below, first
                // by org.json and then by fastjson.
                final String res = response.body().string();
                Log.d("das", "onResponse: " + res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // Only code "1" fills the list. Any other code leaves the prompt text
                    // unchanged. A reply that is no JSON, or has no "code", shows the failure text.
                    if (jsonObject.getString("code").equals("1")) {
                        // org.json above only checks the code; fastjson turns the same text into
                        // typed beans for the adapter.
                        final UserListRoot userListRoot = JSON.parseObject(res, UserListRoot.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With an empty list no adapter is set, so currentPos stays -1 and
                                // onclick can only show the toast.
                                if (userListRoot.getData().getUserList().size()==0){
                                    tvChoose.setText("没有可选择的账号");
                                }else {
                                    tvChoose.setText("请选择登陆账号: ");
                                    adapter = new AccountAdapter(LoginActivity.this, userListRoot.getData().getUserList());
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(LoginActivity.this));
                                    // Keeping this the same list the adapter shows lets an adapter
                                    // position index the matching account, e.g. tapping the third
                                    // row gives pos 2 and userList.get(2).
                                    userList = userListRoot.getData().getUserList();
                                    adapter.setItemClickListener(new AccountAdapter.onItemClickListener() {
                                        @Override
                                        public void onItemClickListener(View view) {
                                            // Turns the clicked row view into its adapter index,
                                            // which is stored here and also handed to the adapter.
                                            int pos = recyclerView.getChildAdapterPosition(view);
                                            Log.i("asdsa", "pos=" + pos);
                                            currentPos = pos;
                                            adapter.setCurrentPos(pos);
                                        }
                                    });
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvChoose.setText("获取数据失败请重试");
                        }
                    });
                }

            }
        });

    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ljdl:
                // Without a pick, userList.get is never reached, so the -1 default never becomes
                // an index.
                if (currentPos != -1) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("userId", userList.get(currentPos).getUserId());
                    intent.putExtra("nickName",userList.get(currentPos).getNickName());
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, "请选择账号", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * 查询用户是否已经存在(用户唯一标识userid)
     */
    private void judgeUserisExist(final String userId) {
        // Posts userId to loginCheck. If data.isHave equals "1", it opens MainActivity with only
        // userId, and no nickName, then finishes. Any other value shows a toast, and a network
        // failure is only logged.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("userId", userId)
                .build();
        final Request request = new Request.Builder()
                .url(Contast.loginCheck)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("info", "错误的==" + call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // fastjson parses the raw text straight into UserLoginBean, and the result is read
                // on the UI thread below.
                String result = response.body().string();
                final UserLoginBean userLoginBean = JSON.parseObject(result, UserLoginBean.class);
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (userLoginBean.getData().getIsHave().equals("1")) {
                            //用户存在去登陆
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.putExtra("userId", userId);
                            LoginActivity.this.startActivity(intent);
                            LoginActivity.this.finish();
                        } else {
                            Toast.makeText(LoginActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
