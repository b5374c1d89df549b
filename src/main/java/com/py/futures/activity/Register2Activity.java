/*
 * Second step of sign-up: it takes the phone, password, SMS code and captcha from the intent that
 * Register1Activity builds, asks for a nickname and creates the account. Submit first sends the
 * nickname to checkName. Only when that returns status "1" does register() post all five values
 * with the session cookie to reg_do. The SESSION_ID from that reply is saved in shared preferences
 * under "sessionid". On status 1 the sign-up is reported through TCAgent and the screen closes.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Register2Activity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_phone)
    EditText mEtNickname;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * These four hold values copied from the intent in onCreate; each is null if its extra is
     * missing, and they are sent unchanged to reg_do.
     */
    private String mPhone;
    private String mPsd;
    private String mCheckCode;
    private String mImgCode;
    /**
     * Set when submit is clicked and read later inside register(), after checkName has answered.
     */
    private String mNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        ButterKnife.bind(this);
        // The keys must match the extras that Register1Activity puts before it starts this screen.
        mPhone = getIntent().getStringExtra("phone");
        mPsd = getIntent().getStringExtra("psd");
        mCheckCode = getIntent().getStringExtra("checkCode");
        mImgCode = getIntent().getStringExtra("imgCode");
        Log.i("..Register2Activity", "42onCreate: " + mPhone + mCheckCode + mImgCode);
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // There is no local check, so an empty nickname is sent as is and the server's
                // status decides.
                mNickname = mEtNickname.getText().toString();
                OkHttpUtils.post()
                        .url("https://futures-api.example/checkName")
                        .addHeader("Cookie", getCookie())
                        .addParams("name", mNickname)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("..Register2Activity", "60onError: " + e.toString());
                                // Network failures in either request end with the same generic
                                // failure toast.
                                showToast("注册失败");
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i("..Register2Activity", "65onResponse: " + response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String status = jsonObject.getString("status");
                                    if ("1".equals(status)) {
                                        register();
                                    } else {
                                        // Any status other than "1" shows the server's errorMsg.
                                        // If that key is missing, getString throws and the catch
                                        // shows the generic failure toast instead.
                                        showToast(jsonObject.getString("errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showToast("注册失败");
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Runs only after checkName succeeds. It sends the nickname, phone, password, captcha and SMS
     * code together with the JSESSIONID cookie, with source fixed at "2".
     */
    private void register() {
        OkHttpUtils.post()
                .url("https://futures-api.example/reg_do")
                .addHeader("Cookie", "JSESSIONID=" + getSessionID())
                .addParams("name", mNickname)
                .addParams("phone", mPhone)
                .addParams("password", mPsd)
                .addParams("authCode", mImgCode)
                .addParams("smsCode", mCheckCode)
                .addParams("source", "2")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..Register2Activity", "102onError: " + e.toString());
                        showToast("注册失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        // the response carries the session id, so its body is not logged
                        Log.i("..Register2Activity", "107onResponse");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // SESSION_ID is read and saved before the status is checked, so it is
                            // stored for failed replies too. A reply without SESSION_ID throws
                            // here and ends in the failure toast even when its status is 1.
                            String session_id = jsonObject.getString("SESSION_ID");
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background.
                            getSP().edit().putString("sessionid", session_id).apply();
                            if (status == 1) {
                                showToast("注册成功");
                                // Records the account with the phone as its id and the nickname as
                                // its name.
                                TCAgent.onRegister(mPhone, TDAccount.AccountType.REGISTERED, mNickname);
                                // Register1Activity has already finished, so closing this screen
                                // returns to the screen that opened step 1.
                                finish();
                            } else {
                                showToast(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("注册失败");
                        }
                    }
                });
    }
}
