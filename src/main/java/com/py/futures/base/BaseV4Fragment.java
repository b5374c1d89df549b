/*
 * Base for support-library fragments that mirrors BaseActivity: it reports page start and end to
 * TCAgent, starts activities with an optional "key" extra, shows centred toasts, and builds the
 * JSESSIONID cookie from the shared "config" preferences. The preferences are fetched through the
 * host activity on each call, so the fragment must be attached.
 */
package com.py.futures.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;

import com.tendcloud.tenddata.TCAgent;

public class BaseV4Fragment extends Fragment{
    /**
     * Header name used together with getCookie(); InterviewFragment passes it as the name when it
     * sends a like.
     */
    public String Cookie = "Cookie";

    @Override
    public void onStart() {
        super.onStart();
        TCAgent.onPageStart(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        TCAgent.onPageEnd(getActivity(), getClass().getSimpleName());
    }

    public void enterActivity(Class<? extends Activity> clazz){
        startActivity(new Intent(getActivity(), clazz));
    }

    public void enterActivity(Class<? extends Activity> clazz,String key){
        Intent mIntent = new Intent(getActivity(), clazz);
        mIntent.putExtra("key",key);
        startActivity(mIntent);
    }

    public void showToast(CharSequence text){
        Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0); //居中显示
        toast.show();
    }

    public SharedPreferences getSP(){
        return getActivity().getSharedPreferences("config", getActivity().MODE_PRIVATE);
    }

    public String getSessionID(){
        return getSP().getString(Constants.SPKEY_SESSIONID, "");
    }
    public String getCookie() {
        return "JSESSIONID=" + getSessionID();
    }

    /**
     * Static, so one value is shared by every fragment instance and stays set after any single
     * fragment is gone.
     */
    public static int RankGroup = 0;

}
