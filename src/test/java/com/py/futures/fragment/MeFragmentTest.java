/*
 * Tests the Me tab (index 3 of the bottom bar) of MainActivity. It covers the login overlay shown
 * while logged out and the nickname, rank, score and group shown once logged in. It also checks
 * the contact dialog with its dial intent, the about-us page, and the match-info entry that needs
 * a competition entry. The launcher is kept in `main`, so `comeBackAs` can stop it, log in as if
 * on another screen, and restart it, after which the tab must show the new user. After each click
 * the main looper is idled, so posted work has run before anything is asserted.
 */
package com.py.futures.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.py.futures.AppTestBase;
import com.py.futures.R;
import com.py.futures.activity.AboutusActivity;
import com.py.futures.activity.IdInfoActivity;
import com.py.futures.activity.LoginActivity;
import com.py.futures.activity.MainActivity;
import com.py.futures.activity.MyMatchInfoActivity;
import com.py.futures.bean.UserInfoBean;
import com.py.futures.util.FragmentFactory;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTestBase {

    /**
     * Kept across helpers, so `started` and `comeBackAs` act on the activity `openMe` built.
     */
    private ActivityController<MainActivity> main;

    /** The launcher with the Me tab selected. */
    private View openMe() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((BottomNavigationBar) main.get().findViewById(R.id.bottom_bar)).selectTab(3);
        // Idling runs the tab switch, so the fragment's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return FragmentFactory.getFragment(3).getView();
    }

    /** Back to the launcher from another screen, after logging in as phone there. */
    private void comeBackAs(String phone) throws Exception {
        // The login happens while the launcher is stopped, and the restart and resume that follow
        // are what must make the tab show the new user.
        main.pause().stop();
        login(phone);
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View me, int id) {
        me.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View me, int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    private Intent started() {
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void loginOverlayUntilLoggedInThenTheUser() throws Exception {
        View me = openMe();
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_cover).getVisibility());
        // While logged out, the nickname shows a register/login prompt and the other three fields
        // show dashes.
        assertEquals(Arrays.asList("注册/登录", "— —", "— —", "— —"), Arrays.asList(text(me, R.id.tv_nickname),
                text(me, R.id.tv_rank), text(me, R.id.tv_score), text(me, R.id.tv_group)));
        // Tapping the overlay background hides it, and tapping the logged-out nickname shows it
        // again.
        tap(me, R.id.view_cover);
        assertEquals(View.GONE, me.findViewById(R.id.ll_cover).getVisibility());
        tap(me, R.id.tv_nickname);
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_cover).getVisibility());
        // The login button both starts LoginActivity and hides the overlay.
        tap(me, R.id.btn_login);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(View.GONE, me.findViewById(R.id.ll_cover).getVisibility());
        tap(me, R.id.tv_nickname);
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_cover).getVisibility());

        comeBackAs("13800000001");
        assertEquals(View.GONE, me.findViewById(R.id.ll_cover).getVisibility());
        // The expected rank and score come from the first competition entry in the "userinfo"
        // preference, parsed with Gson into UserInfoBean.
        UserInfoBean.CompeteInfoBean entry = new Gson().fromJson(RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", 0).getString("userinfo", ""), UserInfoBean.class).getCompeteInfo().get(0);
        assertEquals(Arrays.asList("期市老张", entry.getRank(), entry.getIntegral(), "主观交易组"), Arrays.asList(
                text(me, R.id.tv_nickname), text(me, R.id.tv_rank), text(me, R.id.tv_score), text(me, R.id.tv_group)));
        // Once logged in, the nickname opens IdInfoActivity instead of the overlay.
        tap(me, R.id.tv_nickname);
        assertEquals(IdInfoActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void contactDialsAndAboutUsOpens() {
        View me = openMe();
        tap(me, R.id.ll_contact);
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_coverCall).getVisibility());
        // Cancel closes the call overlay without starting anything.
        tap(me, R.id.tv_callcancel);
        assertEquals(View.GONE, me.findViewById(R.id.ll_coverCall).getVisibility());
        assertNull(started());
        tap(me, R.id.ll_contact);
        // Call also closes the overlay, but starts an ACTION_DIAL intent with a tel: URI.
        tap(me, R.id.tv_callphone);
        assertEquals(View.GONE, me.findViewById(R.id.ll_coverCall).getVisibility());
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55501234", dial.getDataString());

        tap(me, R.id.ll_aboutUs);
        Intent about = started();
        assertEquals(AboutusActivity.class.getName(), about.getComponent().getClassName());
        // The about-us intent is fed to AboutusActivity to check that its title and some content
        // are shown.
        AboutusActivity page = start(AboutusActivity.class, about);
        assertEquals("关于我们", text(page, R.id.tv_title));
        assertTrue(text(page, R.id.tv_content).length() > 0);
    }

    @Test
    public void matchInfoNeedsACompetitionEntry() throws Exception {
        View me = openMe();
        tap(me, R.id.ll_myMactchInfo);
        // While logged out there is no competition entry, so a toast replaces the screen.
        assertEquals("您尚未参赛，暂无参赛信息", ShadowToast.getTextOfLatestToast());
        comeBackAs("13800000002");
        // The toasts are cleared first, so the same message can only come from this tap and not
        // from the earlier one.
        ShadowToast.reset();
        tap(me, R.id.ll_myMactchInfo);
        assertEquals("您尚未参赛，暂无参赛信息", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        // The first account has a competition entry, so the same row now opens
        // MyMatchInfoActivity.
        comeBackAs("13800000001");
        tap(me, R.id.ll_myMactchInfo);
        assertEquals(MyMatchInfoActivity.class.getName(), started().getComponent().getClassName());
    }
}
