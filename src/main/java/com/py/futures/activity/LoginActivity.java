/*
 * Logs in with a phone number and password. The form is checked locally and then posted with the
 * session cookie. When the reply has status 1, the session id, the user data JSON, the typed phone
 * and the login time go into the preferences from getSP(), and the screen closes. Any other status
 * shows the server's errorMsg. The register and find-password links open their own screens.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.base.Constants;
import com.py.futures.event.StrCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtPhone;
    private EditText mEtPsd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtPsd = (EditText) findViewById(R.id.et_psd);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_findPsd).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                enterActivity(Register1Activity.class);
                break;
            case R.id.tv_findPsd:
                enterActivity(FindPsdActivity.class);
                break;
            case R.id.btn_login:
                // The phone is not trimmed, so any spaces reach the format check as typed.
                final String phone = mEtPhone.getText().toString();
                final String psd = mEtPsd.getText().toString();
                // The checks run in order: empty phone, phone format, empty password. The first
                // failure shows its toast and returns, so no request is sent.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请填写手机号");
                    return;
                }
                if (!isMobileNO(phone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(psd)) {
                    showToast("密码不能为空");
                    return;
                }
                // The post is asynchronous. onClick reaches break at once, and the callback below
                // handles the reply later.
                OkHttpUtils.post()
                        .url("https://futures-api.example/login_do")
                        .addHeader("Cookie", getCookie())
                        .addParams("phone", phone)
                        .addParams("password", psd)
                        .build()
                        .execute(new StrCallback() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getInt("status") == 1) {
                                        // All five values go through one editor and one apply(),
                                        // so they are stored together. The saved user name is the
                                        // typed phone, not a value from the reply.
                                        getSP().edit()
                                                .putBoolean(Constants.SPKEY_ISLOGIN, true)
                                                .putString(Constants.SPKEY_SESSIONID, jsonObject.getString("SESSION_ID"))
                                                .putString(Constants.SPKEY_USERINFO, jsonObject.getJSONObject("data").toString())
                                                .putString(Constants.SPKEY_USERNAME, phone)
                                                .putLong(Constants.SPKEY_LASTTIME, System.currentTimeMillis())
                                                .apply();
                                        finish();
                                    } else {
                                        showToast(jsonObject.getString("errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not JSON, or that lacks status, SESSION_ID,
                                    // data or errorMsg, ends here with only a stack trace: no
                                    // toast appears and the screen stays open.
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }
}
