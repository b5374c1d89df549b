package com.py.futures.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.py.futures.AppTestBase;
import com.py.futures.R;
import com.py.futures.util.FragmentFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestBase {

    /**
     * The preferences file the app must write. Mode 0 is MODE_PRIVATE, and both tests read it
     * fresh through here.
     */
    private static SharedPreferences sp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    /**
     * Fills both fields and presses login, so each call submits the whole form again. The toast or
     * finish state after it belongs to that one submission.
     */
    private static void enter(LoginActivity a, String phone, String psd) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_psd)).setText(psd);
        click(a, R.id.btn_login);
    }

    @Test
    public void loginKeepsTheUserAndTheMeTabShowsIt() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        // Read before the click, so the stored lastTime can be checked as set by this login and
        // not left over.
        long before = System.currentTimeMillis();
        enter(a, "13800000001", "abc123");
        // Success is seen as the activity finishing. The refused case at the end checks that it
        // stays open.
        assertTrue(a.isFinishing());
        assertTrue(sp().getBoolean("islogin", false));
        // The stored session id must be one the backend maps to this phone, so the app keeps the
        // id the server issued.
        assertEquals("13800000001", backend.sessionUser(sp().getString("sessionid", "")));
        assertEquals("期市老张", new JSONObject(sp().getString("userinfo", "")).getString("nickName"));
        assertEquals("13800000001", sp().getString("username", ""));
        assertFalse(sp().contains("password"));   // the password is not kept on the device
        assertTrue(backend.requests().contains("POST https://futures-api.example/login_do"));
        assertTrue(sp().getLong("lastTime", 0) >= before);

        // Started after the login so it reads the stored userinfo. Tab index 3 is the Me tab, and
        // settle lets the tab switch finish before its fragment view is read.
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_bar)).selectTab(3);
        settle();
        View me = FragmentFactory.getFragment(3).getView();
        assertEquals("期市老张", ((TextView) me.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("主观交易组", ((TextView) me.findViewById(R.id.tv_group)).getText().toString());
    }

    @Test
    public void formChecksAndRefusedLogin() {
        LoginActivity a = start(LoginActivity.class);
        enter(a, "", "");
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // 12800000001 has eleven digits and is still refused, so the phone check is more than a
        // length check.
        enter(a, "12800000001", "");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        enter(a, "13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // None of the three form errors reached the server.
        assertFalse(backend.requests().toString().contains("login_do"));
        // The password differs by one character from the one that logs in above.
        enter(a, "13800000001", "abc124");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(sp().getBoolean("islogin", false));

        click(a, R.id.tv_register);
        assertEquals(Register1Activity.class.getName(), started(a).getComponent().getClassName());
    }
}
