/*
 * First step of sign-up: it collects phone, image captcha, SMS code and password and checks them
 * before handing them to Register2Activity. onCreate loads the captcha image with the session
 * cookie, and tapping the image loads a new one. The get-code button checks the phone with the
 * server and then requests an SMS code using the phone and captcha. On success it runs a roughly
 * 60-second countdown on mHandler with the button disabled. Submit validates every field locally,
 * checks the phone with the server again and, on success, passes all values on in an intent and
 * finishes.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.signature.StringSignature;
import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.event.StrCallback;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Register1Activity extends BaseActivity {
    /**
     * Read from the field when a button is clicked. The async callbacks read this field, not a
     * local, so they see whatever value the latest click stored.
     */
    private String mPhone;
    /**
     * Created on the main thread, so the countdown runnable posted to it runs there and may touch
     * the button; onDestroy clears it.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds left in the countdown. It is shared across runs of the countdown runnable and goes
     * back to 60 only when it reaches 0.
     */
    private int time = 60;
    /**
     * Built once, with the session cookie, and reused when the captcha is reloaded, so every
     * reload carries the same session id.
     */
    private GlideUrl mGlideUrl;
    private String mImageCode;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_imgCode)
    EditText mEtImgCode;
    @Bind(R.id.iv_imageCode)
    ImageView mIvImageCode;
    @Bind(R.id.et_smsCode)
    EditText mEtSmsCode;
    @Bind(R.id.btn_getCheckCode)
    Button mBtnGetCheckCode;
    @Bind(R.id.et_psd)
    EditText mEtPsd;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.cb_agree)
    CheckBox mCbAgree;
    @Bind(R.id.tv_agreement)
    TextView mTvAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        ButterKnife.bind(this);
        // The captcha request sends the same JSESSIONID cookie that the later smsCode_app request
        // sends with the typed captcha.
        mGlideUrl = new GlideUrl("https://futures-api.example/authCode_app",
                new LazyHeaders.Builder()
                        .addHeader("Cookie", "JSESSIONID=" + getSessionID())
                        .build());
        // A timestamp signature gives every load a new Glide cache key, so a fresh image is
        // fetched rather than one served from the memory or disk cache.
        Glide.with(this)
                .load(mGlideUrl)
                .signature(new StringSignature(System.currentTimeMillis() + ""))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvImageCode);
    }

    @OnClick({R.id.iv_back, R.id.iv_imageCode, R.id.btn_getCheckCode,
            R.id.btn_submit, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_imageCode:
                // A new timestamp again forces a new key, so a tap fetches a new captcha instead
                // of showing the cached one.
                Glide.with(this)
                        .load(mGlideUrl)
                        .signature(new StringSignature(System.currentTimeMillis() + ""))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mIvImageCode);
                break;
            case R.id.btn_getCheckCode:
                mPhone = mEtPhone.getText().toString();
                mImageCode = mEtImgCode.getText().toString();
                if (TextUtils.isEmpty(mPhone)) {
                    showToast("请填写手机号");
                    return;
                }

                // This path checks only the format through isMobileNO; submit also checks the
                // length separately.
                if (!isMobileNO(mPhone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(mImageCode)) {
                    showToast("请填写验证码");
                    return;
                }

                // Only onResponse is overridden in this StrCallback, so what happens on a network
                // error depends on StrCallback itself.
                OkHttpUtils.post()
                        .url("https://futures-api.example/checkPhone")
                        .addHeader("Cookie", getCookie())
                        .addParams("phone", mPhone)
                        .build()
                        .execute(new StrCallback() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Only status 1 counts as a free number and leads on to the
                                    // SMS request. Any other status shows the already-registered
                                    // toast, and a missing or malformed status falls to the catch.
                                    if (jsonObject.getInt("status") != 1) {
                                        showToast("手机号已注册");
                                    } else {
                                        getSmsCode();
                                    }
                                } catch (JSONException e) {
                                    showToast("获取验证码失败");
                                }

                            }

                            // Declared inside the callback, so it runs only after checkPhone has
                            // answered with status 1. It sends the phone and captcha stored by the
                            // click.
                            private void getSmsCode() {
                                OkHttpUtils.post()
                                        .url("https://futures-api.example/smsCode_app")
                                        .addHeader("Cookie", "JSESSIONID=" + getSessionID())
                                        .addParams("phone", mPhone)
                                        .addParams("authCode", mImageCode)
                                        .addParams("templateId", "218360")
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                                // A network failure is only logged. The button was
                                                // never disabled, so the user can tap it again.
                                                Log.e("..Register1Activity", "81onError: " + e.toString());
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    Log.i("..Register1Activity", "126onResponse: " + jsonObject.get("status"));
                                                    if (jsonObject.getInt("status") == 1) {
                                                        // The button is disabled and greyed out only after
                                                        // the server confirms the SMS was sent.
                                                        mBtnGetCheckCode.setEnabled(false);
                                                        mBtnGetCheckCode.setTextColor(0xff666666);
                                                        mBtnGetCheckCode.setBackgroundResource(R.drawable.shape_button_g5);
                                                        showToast("获取成功，请查看短信");
                                                        // `time` is not reset here, so a countdown restarted
                                                        // at this point carries on from the current value
                                                        // rather than from 60.
                                                        mHandler.removeCallbacksAndMessages(null);  // one countdown at a time
                                                        // Trace: the first run comes 200 ms after success
                                                        // and shows 60; each later run a second apart shows
                                                        // one less, down to 1 with time now 0. The run after
                                                        // that takes the else branch, so the button comes
                                                        // back about 60.2 s after success.
                                                        mHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (time > 0) {
                                                                    mBtnGetCheckCode.setText(time + "s重新获取");
                                                                    // The next run is queued before the decrement. This
                                                                    // is safe because it runs later on the same thread
                                                                    // and so sees the decremented value.
                                                                    mHandler.postDelayed(this, 1000);
                                                                    time--;
                                                                } else {
                                                                    time = 60;
                                                                    mBtnGetCheckCode.setText("获取验证码");
                                                                    mBtnGetCheckCode.setEnabled(true);
                                                                    mBtnGetCheckCode.setTextColor(0xffffffff);
                                                                    mBtnGetCheckCode.setBackgroundResource(R.drawable.shape_button_r5);
                                                                }
                                                            }
                                                        }, 200);
                                                    } else {
                                                        // Any status other than 1 shows the captcha-error
                                                        // toast and leaves the button enabled.
                                                        showToast("验证码错误");
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        });
                break;
            case R.id.btn_submit:
                // The checks run in this order: phone empty, length 11, format, captcha, SMS code,
                // password, agreement. The first one that fails shows its toast and returns, so
                // only one message appears at a time.
                mPhone = mEtPhone.getText().toString();
                mImageCode = mEtImgCode.getText().toString();
                final String psd = mEtPsd.getText().toString();
                final String checkCode = mEtSmsCode.getText().toString();
                if (TextUtils.isEmpty(mPhone)) {
                    showToast("请填写手机号");
                    return;
                } else if (mPhone.length() != 11) {
                    showToast("手机号码应为11位");
                    return;
                } else if (!isMobileNO(mPhone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(mImageCode)) {
                    showToast("请填写验证码");
                    return;
                } else if (TextUtils.isEmpty(checkCode)) {
                    showToast("请输入短信验证码");
                    return;
                } else if (TextUtils.isEmpty(psd)) {
                    showToast("密码不能为空");
                    return;
                } else if (!(isLetterDigit(psd) && psd.length() >= 6)) {
                    showToast("请设置最少6位数字+字母密码");
                    return;
                }
                if (!mCbAgree.isChecked()) {
                    showToast("请同意用户协议");
                    return;
                }
                // The phone is checked with the server again using the value now in the field,
                // which may differ from the one the SMS code was sent to.
                OkHttpUtils.post()
                        .url("https://futures-api.example/checkPhone")
                        .addHeader("Cookie", getCookie())
                        .addParams("phone", mPhone)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("..Register1Activity", "108onError: " + e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    Log.i("..Register1Activity", "119onResponse: " + jsonObject.get("status"));
                                    // The status is compared as a string, so a numeric 1 in the
                                    // JSON also matches, because getString turns it into "1".
                                    if ("1".equals(jsonObject.getString("status"))) {
                                        // The extra keys "phone", "psd", "checkCode" and "imgCode"
                                        // must match the ones Register2Activity reads. Calling
                                        // finish removes this screen, so going back from step 2
                                        // skips it.
                                        Intent intent = new Intent(Register1Activity.this, Register2Activity.class);
                                        intent.putExtra("phone", mPhone);
                                        intent.putExtra("psd", psd);
                                        intent.putExtra("checkCode", checkCode);
                                        intent.putExtra("imgCode", mImageCode);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        showToast("手机号已注册");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.tv_agreement:
                enterActivity(AgreementActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);  // the countdown ends with the screen
    }
}
