/*
 * Robolectric tests of the account chooser, LoginActivity. A user reaches it from the futures
 * home's horse button through WelcomeActivity; it lists the user's accounts, and logging in with a
 * chosen row starts the account home with that row's id and nickname. The chooser receives the
 * stored "userinfo" preference as its "string" extra, and the helpers below build the same extra.
 * The last test points the HTTP proxy at a closed port, so the account request fails.
 */
package com.example.administrator.guojianapplication.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.ui.WelcomeActivity;
import com.py.futures.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestBase {

    /**
     * The preference is read again on each call, and it is null when nothing has been stored under
     * "userinfo".
     */
    private static String userinfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("userinfo", null);
    }

    /**
     * The login runs before chooser() because chooser() reads the preference at the moment it is
     * called.
     */
    private static LoginActivity chooser(String phone) throws Exception {
        login(phone);
        return chooser();
    }

    private static LoginActivity chooser() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("string", userinfo()));
    }

    /** The horse of the futures home → WelcomeActivity → the accounts of the user → the chosen account's home. */
    @Test
    public void horseOpensTheAccountsAndTheChosenOneLogsIn() throws Exception {
        login("13800000001");
        com.py.futures.activity.MainActivity launcher = start(com.py.futures.activity.MainActivity.class);
        click(launcher, com.py.futures.R.id.horse);
        Intent intent = started(launcher);
        // The launcher hands on the stored user info unchanged, and the chooser relies on this
        // extra.
        assertEquals(userinfo(), intent.getStringExtra("string"));
        WelcomeActivity welcome = open(intent, WelcomeActivity.class);
        LoginActivity chooser = follow(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());

        assertEquals("请选择登陆账号: ", text(chooser, R.id.tv_choose));
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler);
        assertEquals(Arrays.asList(Arrays.asList("中信期货", "G1001"), Arrays.asList("永安期货", "G1002")), rows(list));

        // This selects the second row (永安期货, G1002); only a selected row lets 立即登录 start the home.
        list.getChildAt(1).performClick();
        click(chooser, R.id.ljdl);
        Intent home = started(chooser);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("G1002", home.getStringExtra("userId"));
        assertEquals("老张二号", home.getStringExtra("nickName"));
        assertTrue(chooser.isFinishing());
    }

    /** A user without 千里马 accounts is told so; 立即登录 without a choice only asks for one. */
    @Test
    public void noAccountOrNoChoiceStaysHere() throws Exception {
        // This phone number has no accounts, so the chooser shows its no-account text in place of
        // a prompt.
        LoginActivity chooser = chooser("13800000002");
        assertEquals("没有可选择的账号", text(chooser, R.id.tv_choose));
        click(chooser, R.id.ljdl);
        assertEquals("请选择账号", ShadowToast.getTextOfLatestToast());
        // A tap with no selection only shows the toast, and no activity is started.
        assertNull(started(chooser));
    }

    /** No answer from the server: the chooser asks to try again. */
    @Test
    public void unreachableServerAsksToRetry() throws Exception {
        login("13800000001");
        // The old proxy port is kept here so the finally block can put it back.
        String port = System.getProperty("http.proxyPort");
        int closed;
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try block
        // leaves that port with no listener, so requests routed through it are refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            final LoginActivity chooser = chooser();
            // waitFor polls because the failure text appears only after the request fails, which
            // is not known when the activity starts.
            waitFor(() -> text(chooser, R.id.tv_choose).equals("获取数据失败请重试"));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
