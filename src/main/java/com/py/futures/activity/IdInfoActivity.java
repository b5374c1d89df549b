/*
 * Account screen that shows the signed-in user's name, phone and email and offers back,
 * change-email, set-password and logout actions. ButterKnife binds the layout views in onCreate.
 * onStart then reads the stored "userinfo" JSON from the shared preferences, parses it into a
 * UserInfoBean and fills the text views, so binding must happen first. Clicks from the four bound
 * controls all arrive in onViewClicked. There, logout posts to the server and, on a response,
 * erases the saved login keys before closing.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.bean.UserInfoBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class IdInfoActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_id)
    TextView mTvId;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.rl_email)
    RelativeLayout mRlEmail;
    @Bind(R.id.rl_setpsd)
    RelativeLayout mRlSetpsd;
    @Bind(R.id.btn_logout)
    Button mBtnLogout;
    /**
     * Raw JSON from preferences, kept so the change-email screen receives the same string that was
     * displayed.
     */
    private String mUserInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();


        // Reloaded on every onStart rather than once, so values rewritten while another screen was
        // on top show up on return.
        mUserInfo = getSP().getString("userinfo", "");

        UserInfoBean userInfoBean = new Gson().fromJson(mUserInfo, UserInfoBean.class);
        mTvId.setText(userInfoBean.getName());
        mTvPhone.setText(userInfoBean.getPhone());
        mTvEmail.setText(userInfoBean.getEmail());

        // The title repeats the name that also fills mTvId.
        mTvTitle.setText(userInfoBean.getName());
    }

    @OnClick({R.id.iv_back, R.id.rl_email, R.id.rl_setpsd, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_email:
                enterActivity(SetEmailActivity.class, mUserInfo);
                break;
            case R.id.rl_setpsd:
                enterActivity(SetpsdActivity.class);
                break;
            case R.id.btn_logout:
                String url = "https://futures-api.example/logout";
                OkHttpUtils
                        .post()
                        .url(url)
                        .addHeader("Cookie", getCookie())
                        .addParams("", "")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // A failed request only logs; the stored login stays and the
                                // screen remains open.
                                Log.e("..IdInfoActivity", "79onError: " + e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i("..IdInfoActivity", "84onResponse: " + response);
                                // Any response, whatever its body, clears the login flag, the
                                // profile and the saved credentials; apply writes them
                                // asynchronously.
                                getSP().edit()
                                        .remove("islogin")
                                        .remove("userinfo")
                                        .remove("username")
                                        .remove("password")
                                        .apply();

                                finish();
                            }
                        });
                break;
        }
    }
}
