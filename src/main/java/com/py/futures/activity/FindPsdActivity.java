/*
 * Drives a password-reset screen: it shows a picture code loaded with a cookie header, requests an
 * SMS code, then submits the phone, both codes and a new password. Clicks on four views reach
 * onViewClicked, which validates the inputs in order and stops at the first failure with a toast.
 * Getting an SMS code chains two requests: a phone check whose callback calls getSmsCode, which
 * reads mPhone and mImageCode as saved by the click. Success starts a one-second countdown on
 * mHandler that keeps the get-code button disabled until time runs out; onDestroy cancels it.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

public class FindPsdActivity extends BaseActivity{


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

    /**
     * Built once in onCreate and reused by every refresh, so its Cookie header keeps the value
     * getCookie returned at creation.
     */
    private GlideUrl mGlideUrl;
    /**
     * mImageCode and mPhone are written by each get-code or submit click and read later by
     * getSmsCode from a network callback, so they hold whatever the last click stored.
     */
    private String mImageCode;
    private String mPhone;


    /**
     * Created while the activity is constructed on the main thread, so countdown ticks run there
     * and may update the button.
     */
    private Handler mHandler=new Handler();
    /**
     * Seconds left in the countdown; it drops by one per tick and goes back to 60 on reaching 0,
     * so the next countdown starts full.
     */
    int time=60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psd);
        ButterKnife.bind(this);
        //获取图形验证码
        mGlideUrl = new GlideUrl("http://futures.example/authCode_app",
                new LazyHeaders.Builder()
                        .addHeader("Cookie", getCookie())
                        .build());
        // A timestamp signature gives each load a new cache key, so Glide fetches a fresh picture
        // instead of reusing a cached one; SOURCE caching stores the fetched data under that key.
        Glide.with(this)
                .load(mGlideUrl)
                .signature(new StringSignature(System.currentTimeMillis() + ""))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvImageCode);
    }



    /**
     * The ids listed here must match the cases below; any other id falls to the default case and
     * does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_imageCode, R.id.btn_getCheckCode, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_imageCode://更换图形验证码
                Glide.with(this)
                        .load(mGlideUrl)
                        .signature(new StringSignature(System.currentTimeMillis() + ""))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mIvImageCode);
                break;
            case R.id.btn_getCheckCode://获取短信验证码
                // Stored in fields rather than locals because getSmsCode reads them after the
                // phone check returns.
                mPhone = mEtPhone.getText().toString();
                mImageCode = mEtImgCode.getText().toString();
                // Checks run on an empty phone, then the phone format, then an empty picture code;
                // the first failure shows its toast and returns before any request is sent.
                if (TextUtils.isEmpty(mPhone)) {
                    showToast("请填写手机号");
                    return;
                }
                if (!isMobileNO(mPhone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(mImageCode)) {
                    showToast("请填写验证码");
                    return;
                }
                //判断手机号码是否存在
                OkHttpUtils
                        .post()
                        .url("http://futures.example/checkPhone")
                        .addHeader("Cookie", getCookie())
                        .addParams("phone", mPhone)
                        .addParams("templateId","226395")
                        .build()
                        .execute(new StrCallback() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A status of 1 leads to the not-registered toast, while any
                                    // other status goes on to getSmsCode; a body that is not JSON
                                    // or has no integer status shows the failure toast instead.
                                    if (jsonObject.getInt("status") != 1) {
                                        getSmsCode();
                                    } else {
                                        showToast("手机号未注册");
                                    }
                                } catch (JSONException e) {
                                    showToast("获取验证码失败");
                                }
                            }
                        });
                break;
            case R.id.btn_submit:
                mPhone = mEtPhone.getText().toString();
                mImageCode = mEtImgCode.getText().toString();
                String smsCode=mEtSmsCode.getText().toString();
                String psd=mEtPsd.getText().toString();
                // The first failing check shows its toast and returns, in this order: phone empty,
                // under 11 characters, bad format, picture code empty, SMS code empty, password
                // empty, under 6 characters, isLetterDigit false. A 10-digit phone stops at the
                // length check even when the password is empty too.
                if (TextUtils.isEmpty(mPhone)) {
                    showToast("请填写手机号");
                    return;
                }
                if (mPhone.length() < 11) {
                    showToast("手机号码不足11位");
                    return;
                }
                if (!isMobileNO(mPhone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(mImageCode)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(psd)) {
                    showToast("密码不能为空");
                    return;
                }
                if (psd.length() < 6) {
                    showToast("密码不能少于6位");
                    return;
                }
                if (!isLetterDigit(psd)) {
                    showToast("密码必须包含字母和数字");
                    return;
                }
                // Sends the phone, picture code, SMS code and new password together, with the same
                // cookie as the picture load.
                OkHttpUtils
                        .post()
                        .url("http://futures.example/findPassword")
                        .addHeader("Cookie", getCookie())
                        .addParams("phone", mPhone)
                        .addParams("authCode", mImageCode)
                        .addParams("smsCode",smsCode)
                        .addParams("password",psd)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // Network errors are only logged; the user sees no toast.
                                Log.e("..FindPsdActivity", "169onError: " + e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i("..FindPsdActivity", "174onResponse: " + response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // On status 1 the screen closes 600 ms after the success
                                    // toast, posted on a new Handler rather than mHandler, so
                                    // onDestroy does not cancel it; any other status shows the
                                    // server's errorMsg.
                                    if (jsonObject.getInt("status") == 1) {
                                        showToast("密码已重置");
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                finish();
                                            }
                                        }, 600);
                                    } else {
                                        showToast(jsonObject.getString("errorMsg"));
                                    }


                                } catch (JSONException e) {
                                    // A body that is not JSON, or one missing status or errorMsg,
                                    // ends here with only a stack trace.
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Requests the SMS code for mPhone with mImageCode as the picture code, so both fields must be
     * filled first, as the get-code click does before the phone check.
     */
    private void getSmsCode() {
        OkHttpUtils
                .post()
                .url("http://futures.example/smsCode_findPwd")
                .addHeader("Cookie", getCookie())
                .addParams("phone", mPhone)
                .addParams("authCode", mImageCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("..FindPsdActivity", "102onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("..FindPsdActivity", "108onResponse: " + response);
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            // Status is compared as text, so a numeric 1 and the string "1" both
                            // count as success.
                            if ("1".equals("" + object.get("status"))) {
                                showToast("获取成功，请查看短信");
                                // The disabled button blocks repeat requests until the countdown's
                                // last tick enables it again.
                                mBtnGetCheckCode.setEnabled(false);
                                mBtnGetCheckCode.setTextColor(0xff666666);
                                mBtnGetCheckCode.setBackgroundResource(R.drawable.shape_button_g5);
                                // countdown on the button until a new code may be requested, one at a time
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.postDelayed(new Runnable(){
                                    public void run() {
                                        // Each tick shows the current value, schedules the next
                                        // tick a second later, then decrements. Starting at 60,
                                        // the labels run from 60 down to 1, and the tick that sees
                                        // 0 restores the button about 60.2 s after success,
                                        // counting the first 200 ms delay.
                                        if (time > 0) {
                                            mBtnGetCheckCode.setText(time + "s重新获取");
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
                                // Any status other than 1 is reported as a wrong code, whatever
                                // the server's reason.
                                showToast("验证码错误");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);  // the countdown ends with the screen
    }
}
