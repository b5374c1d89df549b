/*
 * Lets a signed-in user change their password. The submit handler checks the three fields locally,
 * then posts the old and new password with the session cookie and reacts to the JSON reply. The
 * checks run in a fixed order, and the first one that fails shows a toast and leaves the switch
 * through break, so only one problem is reported and no request is sent. The request is
 * asynchronous: onViewClicked returns as soon as it is queued, and the outcome arrives later in
 * the callback.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SetpsdActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_psd)
    EditText mEtPsd;
    @Bind(R.id.et_newpsd)
    EditText mEtNewpsd;
    @Bind(R.id.et_newpsd2)
    EditText mEtNewpsd2;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setpsd);

        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:

                final String psd = mEtPsd.getText().toString();
                final String psd1 = mEtNewpsd.getText().toString();
                String psd2 = mEtNewpsd2.getText().toString();

                // The confirmation field has no empty check of its own; if it is blank while the
                // new password is set, the equality test below fails and reports a mismatch.
                if (TextUtils.isEmpty(psd)) {
                    showToast("请输入原密码");
                    break;
                }
                if (TextUtils.isEmpty(psd1)) {
                    showToast("请输入新密码");
                    break;
                }

                if (!isLetterDigit(psd1)) {
                    showToast("密码必须包含字母和数字");
                    break;
                }

                if (!psd1.equals(psd2)) {
                    showToast("两次密码不一致");
                    break;
                }

                OkHttpUtils.post().url("http://api.example/updatepwd")
                        .addHeader("Cookie", getCookie())
                        .addParams("opwd", psd)
                        .addParams("npwd", psd1)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("..SetpsdActivity", "56onError: " + e.toString());
                                showToast("密码修改失败");
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);

                                    // A reply with no numeric status makes getInt throw, which
                                    // lands in the catch and shows the generic failure toast. Any
                                    // status other than 1 shows the server's errorMsg instead.
                                    if (object.getInt("status") == 1) {
                                        showToast("密码修改成功");

                                        // This runs before finish, so the stored entry is removed
                                        // even though the screen closes right after.
                                        getSP().edit().remove("password").apply();  // no password is kept on the device

                                        finish();
                                    } else {
                                        showToast(object.getString("errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showToast("密码修改失败");
                                }
                            }
                        });

                break;
        }
    }
}
