/*
 * Base for platform fragments: it starts activities, shows default-position toasts and reads the
 * same "config" preferences as the activities. Every helper goes through getActivity(), so each
 * one works only while the fragment is attached.
 */
package com.py.futures.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

public class BaseFragment extends Fragment{
    public void enterActivity(Class<? extends Activity> clazz){
        startActivity(new Intent(getActivity(), clazz));
    }

    public void showToast(CharSequence text){
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public SharedPreferences getSP(){
        return getActivity().getSharedPreferences("config", getActivity().MODE_PRIVATE);
    }

    public String getSessionID(){
        return getSP().getString(Constants.SPKEY_SESSIONID, "");
    }
}
