/*
 * Collects a sign-up form and posts it to the server. onCreate loads an image from the authCode
 * endpoint with the session cookie, and onViewClicked handles every tap forwarded by the
 * ViewBinder. Earlier taps feed the submit: group comes from the three group buttons, mCompany
 * from the picker result in onActivityResult, and the agreement checkbox must be checked. A
 * response with status 1 opens SignUpSuccessActivity and closes this screen; any other status
 * shows the server's errorMsg.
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
import android.widget.LinearLayout;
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
import com.py.futures.base.Constants;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinMatch2Activity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_realName)
    EditText mEtRealName;
    @Bind(R.id.et_IDCardNum)
    EditText mEtIDCardNum;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_checkImg)
    EditText mEtCheckImg;
    @Bind(R.id.iv_checkImg)
    ImageView mIvCheckImg;
    @Bind(R.id.et_smsCode)
    EditText mEtCheckCode;
    @Bind(R.id.tv_getCheckCode)
    TextView mTvGetCheckCode;
    @Bind(R.id.et_JKZXZH)
    EditText mEtJKZXZH;
    @Bind(R.id.et_JKZXMM)
    EditText mEtJKZXMM;
    @Bind(R.id.et_operateHelp)
    EditText mEtOperateHelp;
    @Bind(R.id.btn_ZGJY)
    Button mBtnZGJY;
    @Bind(R.id.btn_CXHJY)
    Button mBtnCXHJY;
    @Bind(R.id.cb_TGZyes)
    CheckBox mCbTGZyes;
    @Bind(R.id.cb_TGZno)
    CheckBox mCbTGZno;
    @Bind(R.id.tv_signRule)
    TextView mTvSignRule;
    @Bind(R.id.ll_registerCom)
    LinearLayout mLlRegisterCom;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.cb_agree)
    CheckBox mCbAgree;
    @Bind(R.id.tv_com)
    TextView mTvCom;
    @Bind(R.id.tv_matchRule)
    TextView mTvMatchRule;
    @Bind(R.id.btn_ZLZ)
    Button mBtnZLZ;


    /**
     * isZGJY records whether btn_ZGJY or btn_CXHJY was tapped last. joinTGZ mirrors which of the
     * two TGZ checkboxes is checked.
     */
    boolean isZGJY = true;
    boolean joinTGZ = true;


    private GlideUrl mGlideUrl;
    private Handler mHandler = new Handler();
    int time = 60;
    private String mPhone = "";
    private String mImageCode = "";
    /**
     * mCompany stays empty until the picker returns, and submit refuses to post while it is empty
     * or null.
     */
    private String mCompany = "";
    /**
     * Sent as the groups parameter: 1 by default and after btn_ZGJY, 2 after btn_CXHJY, and 4
     * after btn_ZLZ.
     */
    int group = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_match2);
        // bind must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);
        // The image request carries the same cookie that the later POST sends, so both requests go
        // out in one session.
        mGlideUrl = new GlideUrl("http://match-server.example/authCode_app", new LazyHeaders.Builder()
                .addHeader("Cookie", getCookie())
                .build());
        // The signature is the current time in milliseconds, so each onCreate makes a new cache
        // key and Glide fetches a fresh image instead of reusing one stored under an older key.
        // SOURCE keeps the downloaded data on disk under that key.
        Glide.with(this).load(mGlideUrl)
                .signature(new StringSignature("" + System.currentTimeMillis()))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvCheckImg);

    }


    @OnClick({R.id.iv_back, R.id.iv_checkImg, R.id.tv_getCheckCode, R.id.btn_submit, R.id.btn_ZGJY, R.id.btn_CXHJY, R.id.cb_TGZyes, R.id.cb_TGZno, R.id.tv_signRule, R.id.ll_registerCom, R.id.tv_matchRule,R.id.btn_ZLZ})
    public void onViewClicked(View view) {
        // Every listener set by the ViewBinder lands here, and the id of the tapped view picks the
        // case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_matchRule:  //比赛细则
                enterActivity(JoinMatchRuleActivity.class);
                break;
            // The checks run in order, and each failing one shows a toast and breaks out of the
            // switch. Only the first problem is reported, and nothing is sent.
            case R.id.btn_submit:
                // Only the name is trimmed, so a name made only of spaces fails the empty check.
                String name = mEtRealName.getText().toString().trim();
                String IDCard = mEtIDCardNum.getText().toString();
                mPhone = mEtPhone.getText().toString();
                String jkzxzh = mEtJKZXZH.getText().toString();
                String jkzxmm = mEtJKZXMM.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    showToast("请填写真实姓名");
                    break;
                }
                // The ID card number is optional: an empty value skips the format check and is
                // sent empty.
                if (!IDCard.isEmpty() && !isIDCard(IDCard)) {
                    showToast("身份证格式不正确");
                    break;
                }
                if (TextUtils.isEmpty(jkzxzh)) {
                    showToast("请填写监控中心账号");
                    break;
                }
                if (TextUtils.isEmpty(jkzxmm)) {
                    showToast("请填写监控中心密码");
                    break;
                }
                // mCompany is set only by onActivityResult, so the user must pick a company first.
                // A null value from a result without the extra also fails here.
                if (TextUtils.isEmpty(mCompany)) {
                    showToast("请选择开户期货公司");
                    break;
                }
                // After this last check the request re-reads each field's text, so the name is
                // sent untrimmed even though the trimmed copy was checked.
                if (!mCbAgree.isChecked()) {
                    showToast("请同意大赛协议");
                    break;
                }

                //======= 提交 ========
                OkHttpUtils
                        .post()
                        .url("http://match-server.example/regnext_do")
                        .addHeader("Cookie", getCookie())
                        .addParams("name", mEtRealName.getText().toString())
                        .addParams("IDCard", mEtIDCardNum.getText().toString())
                        .addParams("account", mEtJKZXZH.getText().toString())
                        .addParams("password", mEtJKZXMM.getText().toString())
                        .addParams("guide", mEtOperateHelp.getText().toString())
                        .addParams("groups", group + "")
                        .addParams("company", mCompany)
                        .build()
                        .execute(new StringCallback() {
                            // A network failure is only logged; the form stays open and no message
                            // is shown.
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("..JoinMatch2Activity", "217onError: " + e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i("..JoinMatch2Activity", "222onResponse: " + response);
                                // The response must be a JSON object with an int status. A body
                                // that is not JSON, or that lacks status or the errorMsg needed on
                                // failure, throws JSONException, which is only printed.
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    int status = obj.getInt("status");
                                    if (status == 1) {
                                        // finish removes this form from the back stack, so
                                        // pressing back on the success screen does not return to
                                        // it.
                                        enterActivity(SignUpSuccessActivity.class);
                                        finish();

                                    } else {
                                        showToast(obj.getString("errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                break;
            // Each group case paints its own button with shape_button_r and opaque white text
            // (0xffffffff as ARGB). It resets the other two to shape_button_w with
            // Constants.TITLECOLOR, so only one looks selected.
            case R.id.btn_ZGJY:
                isZGJY = true;
                group = 1;
                mBtnZGJY.setBackgroundResource(R.drawable.shape_button_r);
                mBtnZGJY.setTextColor(0xffffffff);
                mBtnCXHJY.setBackgroundResource(R.drawable.shape_button_w);
                mBtnCXHJY.setTextColor(Constants.TITLECOLOR);

                mBtnZLZ.setBackgroundResource(R.drawable.shape_button_w);
                mBtnZLZ.setTextColor(Constants.TITLECOLOR);
                break;
            case R.id.btn_CXHJY:
                isZGJY = false;
                group = 2;
                mBtnZGJY.setBackgroundResource(R.drawable.shape_button_w);
                mBtnZGJY.setTextColor(Constants.TITLECOLOR);
                mBtnCXHJY.setBackgroundResource(R.drawable.shape_button_r);
                mBtnCXHJY.setTextColor(0xffffffff);

                mBtnZLZ.setBackgroundResource(R.drawable.shape_button_w);
                mBtnZLZ.setTextColor(Constants.TITLECOLOR);
                break;
           // Sets group 4 but leaves isZGJY at whatever value the last of the other two buttons
           // set.
           case R.id.btn_ZLZ:
                group = 4;
                mBtnZGJY.setBackgroundResource(R.drawable.shape_button_w);
                mBtnZGJY.setTextColor(Constants.TITLECOLOR);
                mBtnCXHJY.setBackgroundResource(R.drawable.shape_button_w);
                mBtnCXHJY.setTextColor(Constants.TITLECOLOR);

                mBtnZLZ.setBackgroundResource(R.drawable.shape_button_r);
                mBtnZLZ.setTextColor(0xffffffff);
                break;
            // A CheckBox toggles itself before its click listener runs, so these calls force the
            // pair back into step. Tapping an already checked yes first unchecks it, then
            // setChecked(true) checks it again and no is cleared, which gives radio-button
            // behaviour.
            case R.id.cb_TGZyes:
                joinTGZ = true;
                mCbTGZyes.setChecked(true);
                mCbTGZno.setChecked(false);
                break;
            case R.id.cb_TGZno:
                joinTGZ = false;
                mCbTGZyes.setChecked(false);
                mCbTGZno.setChecked(true);
                break;
            case R.id.tv_signRule: //报名说明
                // Opens the same screen as tv_matchRule.
                enterActivity(JoinMatchRuleActivity.class);
                break;
            case R.id.ll_registerCom:
                // Request code 11 is the value onActivityResult checks to recognise the picker's
                // result.
                Intent intent1 = new Intent(this, SelectComActivity.class);
                startActivityForResult(intent1, 11);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned Intent with request code 11 is used. If
        // the com extra is missing, mCompany becomes null and submit still blocks on it.
        if (data != null && requestCode == 11) {
            mCompany = data.getStringExtra("com");
            mTvCom.setText(mCompany);
        }
    }

}
