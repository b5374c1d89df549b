/*
 * Shows the screen after a successful sign-up, with a QR code image and two ways out. The back
 * icon closes this screen, and the back-home button opens MainActivity through enterActivity.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.py.futures.R;
import com.py.futures.base.BaseActivity;

public class SignUpSuccessActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.btn_backhome)
    Button mBtnBackhome;
    @Bind(R.id.iv_qrCode)
    ImageView mIvQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up_success);

        ButterKnife.bind(this);

        // A long press only shows a toast. Returning false leaves the long press unconsumed, so
        // the view may still go on to its normal click handling.
        mIvQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showToast("识别二维码");
                return false;
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.btn_backhome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_backhome:
                enterActivity(MainActivity.class);
                break;
        }
    }
}
