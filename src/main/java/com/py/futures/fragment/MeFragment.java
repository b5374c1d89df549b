/*
 * Shows the user's tab: the nickname, and the rank, score and group of the first competition
 * entry, plus links to match info, the about page and a contact dialog. Login state and profile
 * come from the shared-preference keys "islogin" and "userinfo", which holds JSON that Gson parses
 * into a UserInfoBean. onStart refreshes the screen from these values each time the fragment
 * starts. onViewClicked handles every bound click and shows or hides two overlays: mLlCover with
 * the register and login buttons, and mLlCoverCall with the call and cancel buttons.
 */
package com.py.futures.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.activity.AboutusActivity;
import com.py.futures.activity.IdInfoActivity;
import com.py.futures.activity.LoginActivity;
import com.py.futures.activity.MyMatchInfoActivity;
import com.py.futures.activity.Register1Activity;
import com.py.futures.base.BaseV4Fragment;
import com.py.futures.bean.UserInfoBean;

public class MeFragment extends BaseV4Fragment {
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.ll_myMactchInfo)
    LinearLayout mLlMyMactchInfo;
    @Bind(R.id.tv_rank)
    TextView mTvRank;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    @Bind(R.id.ll_aboutUs)
    LinearLayout mLlAboutUs;
    @Bind(R.id.ll_contact)
    LinearLayout mLlContact;
    @Bind(R.id.btn_register)
    Button mBtnRegister;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.ll_cover)
    LinearLayout mLlCover;
    @Bind(R.id.view_cover)
    View mViewCover;
    @Bind(R.id.ll_coverCall)
    RelativeLayout mLlCoverCall;
    private View mView;
    /**
     * Parsed in onCreateView and again in onStart when logged in. Gson gives null when the stored
     * string is empty, which the match-info click allows for.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Holds the login flag read at the most recent nickname tap.
     */
    private boolean login = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, mView);
        // Parsed even when logged out, so the match-info click has a bean, or null, before onStart
        // has run.
        String userinfo = getSP().getString("userinfo", "");
        mUserInfoBean = new Gson().fromJson(userinfo,UserInfoBean.class);
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When logged in, the cover is hidden and the stats come from the first competition entry.
        // With an empty entry list, the three stat views keep the text they already show.
        if(getSP().getBoolean("islogin",false)){
            String userinfo = getSP().getString("userinfo", "");
            mUserInfoBean = new Gson().fromJson(userinfo,UserInfoBean.class);
            mLlCover.setVisibility(View.GONE);
            mTvNickname.setText(mUserInfoBean.getNickName());
            if(mUserInfoBean.getCompeteInfo().size()!= 0){
                mTvRank.setText(mUserInfoBean.getCompeteInfo().get(0).getRank());
                mTvScore.setText(mUserInfoBean.getCompeteInfo().get(0).getIntegral());
                mTvGroup.setText(mUserInfoBean.getCompeteInfo().get(0).getGroups());
            }
        }else{
            // When logged out, dash placeholders and the register/login cover take the place of
            // the stats.
            mTvRank.setText("— —");
            mTvScore.setText("— —");
            mTvGroup.setText("— —");
            mLlCover.setVisibility(View.VISIBLE);
            mTvNickname.setText("注册/登录");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_nickname, R.id.ll_myMactchInfo, R.id.ll_aboutUs, R.id.ll_contact, R.id.view_cover, R.id.btn_register, R.id.btn_login
    ,R.id.ll_cover,R.id.tv_callphone,R.id.tv_callcancel})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list above arrives here; the views are told apart only by id.
        switch (view.getId()) {
            case R.id.btn_login:
                enterActivity(LoginActivity.class);
                // Hiding the cover before the new screen opens matters little, because onStart
                // shows it again on return if the user is still logged out.
                mLlCover.setVisibility(View.GONE);
                break;
            case R.id.btn_register:
                enterActivity(Register1Activity.class);
                mLlCover.setVisibility(View.GONE);
                break;
            case R.id.tv_nickname:
                // The flag is read again on each tap instead of relying on the state onStart set.
                login = getSP().getBoolean("islogin", false);
                if (login) {
                    enterActivity(IdInfoActivity.class);
                    break;
                }else{
                    mLlCover.setVisibility(View.VISIBLE);
                }
                break;
            //我的参赛信息
            case R.id.ll_myMactchInfo:
                // no stored user info (not logged in) counts as no match info
                if (mUserInfoBean == null || mUserInfoBean.getCompeteInfo().size()==0) {
                    showToast("您尚未参赛，暂无参赛信息");
                    break;
                }
                enterActivity(MyMatchInfoActivity.class);
                break;
            //公司信息
            case R.id.ll_aboutUs:
                enterActivity(AboutusActivity.class);
                break;
            //联系我们
            case R.id.ll_contact:
                // This only opens the call overlay; dialling happens only through tv_callphone.
                mLlCoverCall.setVisibility(View.VISIBLE);
                break;
            //电话弹窗
            case R.id.tv_callphone:
                mLlCoverCall.setVisibility(View.GONE);
                // ACTION_DIAL opens the dialer with the number filled in and leaves the call to
                // the user, so no call permission is needed.
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55501234"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_callcancel:
                mLlCoverCall.setVisibility(View.GONE);
                break;
            // A tap on the dimmed area behind the cover closes it without opening a screen.
            case R.id.view_cover:
                mLlCover.setVisibility(View.GONE);
                break;
        }
    }
}
