/*
 * Reads the user JSON in onCreate, prefills the email box, and on submit posts the trimmed address
 * with the session cookie. On status 1 the same JSONObject gets the new email and is written back
 * under the user-info key, so its other fields stay as they came in. Other statuses show errorMsg.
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

/**
 * Changes the email of the user whose userinfo JSON comes in the "key" extra. The JSON is kept as
 * it is, only its email changes.
 */
public class SetEmailActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtEmail;
    /**
     * Assigned only in onCreate. It stays null if parsing the extra throws JSONException, and the
     * success path later calls put on it.
     */
    private JSONObject mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_email);
        mEtEmail = (EditText) findViewById(R.id.et_email);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        try {
            mUserInfo = new JSONObject(getIntent().getStringExtra("key"));
            // isNull is true for an absent key and for a JSON null, so neither case puts the text
            // "null" in the box.
            if (!mUserInfo.isNull("email")) {
                mEtEmail.setText(mUserInfo.getString("email"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // The input is trimmed, so an entry of only spaces counts as empty and is refused
                // before any request.
                final String email = mEtEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showToast("请输入邮箱");
                    return;
                }
                OkHttpUtils.post()
                        .url("https://futures-api.example/updateEmail")
                        .addHeader("Cookie", getCookie())
                        .addParams("email", email)
                        .build()
                        .execute(new StrCallback() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getInt("status") == 1) {
                                        showToast("邮箱修改成功");
                                        // The local copy changes only after the server confirms,
                                        // so a failed update leaves the stored user info as it
                                        // was.
                                        mUserInfo.put("email", email);
                                        getSP().edit().putString(Constants.SPKEY_USERINFO, mUserInfo.toString()).apply();
                                        finish();
                                    } else {
                                        showToast(jsonObject.getString("errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    // put can also throw JSONException. Any parse or field error
                                    // ends here with only a stack trace, and the screen stays
                                    // open.
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }
}
