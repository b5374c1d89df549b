/*
 * Robolectric tests of the account home, MainActivity. For each account id they check the banner,
 * greeting, headline, three video rows, score text and plan text, and they check the reload on a
 * pull down and the links to other pages. The AppTestBase helpers open a home for an id and
 * nickname, delay (late) or replace (answer) the "indexView" reply, and count requests by path.
 * Together these show how the home's state depends on its single load request.
 */
package com.example.administrator.guojianapplication.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.ui.CePingResultActivity;
import com.example.administrator.guojianapplication.ui.activity.ui.FirstToWebviewActivity;
import com.google.gson.Gson;
import com.py.futures.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * isShown is true only when the view and all of its ancestors are visible, so a row hidden
     * through its parent also counts as hidden.
     */
    private static boolean shown(MainActivity home, int id) {
        return home.findViewById(id).isShown();
    }

    /** The home of an account shows its banner, greeting, headline, videos, score and plan. */
    @Test
    public void homeShowsTheAccount() {
        // G1001 has not been granted its score, so it sees the apply prompt with qjtwo hidden, and
        // its plan exists and can be clicked.
        MainActivity home = home("G1001", "老张一号");
        assertEquals(2, ((BGABanner) home.findViewById(R.id.banner)).getItemCount());
        assertEquals("您好,老张一号", text(home, R.id.name));
        assertEquals(Arrays.asList("千里马计划正式启动", "首批学员选拔完成"), shownTexts(home.findViewById(R.id.xinwen)));
        assertEquals(Arrays.asList("千里马计划介绍", "了解计划的选拔与培养"), shownTexts(home.findViewById(R.id.item_ll1)));
        assertEquals(Arrays.asList("交易纪律十条", "导师讲解交易纪律"), shownTexts(home.findViewById(R.id.item_ll2)));
        assertEquals(Arrays.asList("净值曲线怎么看", "读懂你的账户表现"), shownTexts(home.findViewById(R.id.item_ll3)));
        assertEquals("申请查看积分", text(home, R.id.score));
        assertTrue(shown(home, R.id.score));
        assertFalse(shown(home, R.id.qjtwo));
        assertEquals("当前已有合作方案", text(home, R.id.hzfa));
        assertTrue(home.findViewById(R.id.hzfa).isClickable());
    }

    /** The score and plan texts of the other states: score granted, score broken, plan pending, no plan. */
    @Test
    public void scoreAndPlanTextsFollowTheAccount() {
        MainActivity home = home("G1002", "老张二号");
        // A granted score appears as a number with exactly two decimals, and the pending plan
        // cannot be clicked.
        assertTrue(text(home, R.id.score).matches("\\d+\\.\\d\\d"));
        assertTrue(shown(home, R.id.qjtwo));
        assertEquals("待审批", text(home, R.id.hzfa));
        assertFalse(home.findViewById(R.id.hzfa).isClickable());

        // G3001 covers the remaining states: the score shows 数据异常 and cannot be clicked, and with
        // no plan the text reads 继续努力.
        home = home("G3001", "稳健王");
        assertEquals("数据异常", text(home, R.id.score));
        assertFalse(home.findViewById(R.id.score).isClickable());
        assertTrue(shown(home, R.id.qjtwo));
        assertEquals("继续努力", text(home, R.id.hzfa));
        assertFalse(home.findViewById(R.id.hzfa).isClickable());
    }

    /** Opened without an account, the home asks with an empty id and, refused, stays empty. */
    @Test
    public void homeWithoutAnAccountStaysEmpty() {
        MainActivity home = home(null, null);
        // Even without an account id the home still sends its load request.
        assertTrue(backend.requests().contains("POST http://203.0.113.1:8686/Guojian/index/indexView.do"));
        // The refused reply leaves the video rows hidden and the banner without pages.
        assertFalse(shown(home, R.id.item_ll1));
        assertEquals(0, ((BGABanner) home.findViewById(R.id.banner)).getItemCount());
    }

    /** Before the first answer, the score and the headline open nothing. */
    @Test
    public void scoreAndHeadlineWaitForTheFirstLoad() throws Exception {
        // The "indexView" reply is held back for 1500 ms, so the clicks below land before the home
        // has any data.
        late("indexView", 1500);
        MainActivity home = home("G1002", "老张二号");
        click(home, R.id.score);
        click(home, R.id.xinwen);
        assertNull(started(home));
        // The greeting filling in marks the first answer; after it, the score click opens the
        // result page.
        waitFor(() -> text(home, R.id.name).length() > 0);
        click(home, R.id.score);
        assertEquals(CePingResultActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /**
     * The view is dragged straight down from y=10 to y=600 at x=100, with DOWN, MOVE and UP events
     * at times 0, 10 and 20 ms, which reads as a pull-to-refresh gesture.
     */
    private static void pull(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /** A pull down reloads the page once; pulls before the answer add nothing; the next pull reloads again. */
    @Test
    public void pullDownReloadsOnceUntilAnswered() throws Exception {
        MainActivity home = home("G1001", "老张一号");
        View scroll = home.findViewById(R.id.refresh_scroll);
        // The baseline count already includes the home's own first load, so only the pulls are
        // measured from here.
        int loads = requests("indexView.do");
        pull(scroll);
        // The second pull comes before any answer, while the first reload is still pending, so it
        // must add no request.
        pull(scroll);
        settle();
        assertEquals(loads + 1, requests("indexView.do"));
        pull(scroll);
        settle();
        assertEquals(loads + 2, requests("indexView.do"));
        assertEquals("您好,老张一号", text(home, R.id.name));
        assertEquals(2, ((BGABanner) home.findViewById(R.id.banner)).getItemCount());

        // a reload with one video leaves one video row
        JSONObject reply = post(Contast.firstAdd, "userId", "G1001");
        JSONObject data = reply.getJSONObject("data");
        data.put("videoList", new JSONArray().put(data.getJSONArray("videoList").get(0)));
        answer("indexView", new Gson().fromJson(reply.toString(), Map.class));
        pull(scroll);
        settle();
        assertTrue(shown(home, R.id.item_ll1));
        // With one video, only the first video row stays visible and the other two are hidden.
        assertFalse(shown(home, R.id.item_ll2) || shown(home, R.id.item_ll3));
    }

    /** The headline and a banner page open their article. */
    @Test
    public void headlineAndBannerOpenTheirArticle() {
        MainActivity home = home("G1001", "老张一号");
        click(home, R.id.xinwen);
        FirstToWebviewActivity page = follow(home, FirstToWebviewActivity.class);
        assertEquals("千里马计划正式启动", text(page, R.id.baseTitle));
        assertEquals("http://guojian.example/Guojian/news/N1.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        BGABanner banner = (BGABanner) home.findViewById(R.id.banner);
        // frame() after setCurrentItem lets the banner lay out page 1 before its view is clicked.
        // Without it, getItemView(1) may not be ready.
        banner.setCurrentItem(1);
        frame();
        banner.getItemView(1).performClick();
        settle();
        Intent intent = started(home);
        assertEquals(FirstToWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://guojian.example/Guojian/news/N5.html", intent.getStringExtra("webUrl"));
        assertEquals("清明节休市公告", intent.getStringExtra("newsTitle"));
    }

    /** 登录 on the 千里马 home opens the account chooser of the same user. */
    @Test
    public void loginButtonOpensTheChooserOfTheSameUser() throws Exception {
        // Logging in stores the user info that the chooser must receive unchanged from the home's
        // login button.
        login("13800000001");
        MainActivity home = home("G1002", "老张二号");
        click(home, R.id.login_btn);
        LoginActivity chooser = follow(home, LoginActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("userinfo", null), chooser.getIntent().getStringExtra("string"));
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler);
        assertEquals(Arrays.asList(Arrays.asList("中信期货", "G1001"), Arrays.asList("永安期货", "G1002")), rows(list));
    }
}
