/*
 * Shows the signed-in user's contest account details. In onCreate it checks the login state,
 * parses the stored user-info JSON from shared preferences, and takes the first contest entry's
 * account. It posts that account with the session cookie to a detail endpoint, then parses the
 * JSON reply and writes its values into the bound text views. A user who is not logged in is sent
 * to LoginActivity and this screen finishes. When the account has no contest entries, only a toast
 * appears. The views must be bound before the request is sent or the back listener is set.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.bean.DetailInfoBean;
import com.py.futures.bean.UserInfoBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class MyMatchInfoActivity extends BaseActivity {

    /**
     * Fields are filled by ButterKnife.bind in onCreate and stay null until then; they are
     * package-private so the binder can assign them.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.tv_profitRate)
    TextView mTvProfitRate;
    @Bind(R.id.tv_aggregateNetProfit)
    TextView mTvAggregateNetProfit;
    @Bind(R.id.tv_withdrawalMax)
    TextView mTvWithdrawalMax;
    @Bind(R.id.tv_joinDate)
    TextView mTvJoinDate;
    @Bind(R.id.tv_dealDate)
    TextView mTvDealDate;
    @Bind(R.id.tv_guide)
    TextView mTvGuide;
    @Bind(R.id.tv_dayBalance)
    TextView mTvDayBalance;
    @Bind(R.id.tv_acc)
    TextView mTvAcc;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    @Bind(R.id.tv_starttime)
    TextView mTvStarttime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_match_info);
        // Must follow setContentView, because the views are searched in the inflated layout;
        // initEvent and the response callback both rely on these fields being set.
        ButterKnife.bind(this);

        if (islogin()) {
            String userinfo = getSP().getString("userinfo", "");
            final Gson gson = new Gson();
            UserInfoBean infoBean = gson.fromJson(userinfo, UserInfoBean.class);
            // Only the first entry of this list is used below; any further entries are ignored.
            List<UserInfoBean.CompeteInfoBean> competeInfoBeen = infoBean.getCompeteInfo();
            // The size check keeps get(0) from throwing on an account that has joined no contest.
            if (competeInfoBeen.size() != 0) {
                // The request is asynchronous: onCreate carries on to initEvent at once, and the
                // views are filled only when onResponse runs later.
                OkHttpUtils.post()
                        .url("https://futures-api.example/getDetailInfo")
                        .addHeader("Cookie", getCookie())
                        .addParams("acc", competeInfoBeen.get(0).getAcc())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // On failure the text views keep whatever the layout defines, and
                                // the user only sees a toast.
                                Log.e("..MyMatchInfoActivity", "55onError: " + e.toString());
                                showToast("获取数据失败");
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i("..MyMatchInfoActivity", "61onResponse: " + response);
                                // Reuses the gson created above; it is final so the anonymous
                                // callback can capture it.
                                DetailInfoBean detailInfoBean = gson.fromJson(response, DetailInfoBean.class);

                                mTvIntegral.setText(detailInfoBean.getIntegral());
                                mTvProfitRate.setText(detailInfoBean.getProfitRate());
                                mTvAggregateNetProfit.setText(detailInfoBean.getAggregateNetProfit());
                                mTvWithdrawalMax.setText(detailInfoBean.getWithdrawalMax());
                                // Only the join date, last trade date and day equity get a label
                                // prefix, e.g. a jointime value X is shown as "参赛日期：X"; the other
                                // values are set as returned.
                                mTvJoinDate.setText("参赛日期：" + detailInfoBean.getJointime());
                                mTvDealDate.setText("交易日期：" + detailInfoBean.getLastDate());
                                mTvDayBalance.setText("当日权益：" + detailInfoBean.getCustomerEquity());
                                mTvAcc.setText(detailInfoBean.getAcc());
                                mTvGuide.setText(detailInfoBean.getGuide());
                                mTvGroup.setText(detailInfoBean.getGroup());
                                mTvCompany.setText(detailInfoBean.getCompanyName());
                                mTvStarttime.setText(detailInfoBean.getStarttimeStr());
                            }
                        });

            } else {
                showToast("暂无参赛数据");
            }
        } else {
            // finish removes this screen, so Back from the login screen does not land on an empty
            // details page.
            enterActivity(LoginActivity.class);
            finish();
        }

        // Runs on every branch, including the one that has just called finish.
        initEvent();
    }

    /**
     * Makes the back icon close the screen; no result is set.
     */
    private void initEvent() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
