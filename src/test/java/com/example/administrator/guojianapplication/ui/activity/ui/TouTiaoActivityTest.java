/*
 * Robolectric tests of the headline page, TouTiaoActivity. Its 新闻 and 公告栏 tabs each show a banner
 * and a pull-to-refresh list, and a row or banner tap starts FirstToWebviewActivity with "webUrl"
 * and "newsTitle" extras. The first test delays the "findNewsInfo" reply so that the page is
 * destroyed while banner requests are still pending. It collects any exception that escapes on any
 * thread, and none may escape.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.py.futures.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TouTiaoActivityTest extends AppTestBase {

    private static ListView findList(TouTiaoActivity page) {
        // The rows live in the ListView inside the pull-to-refresh wrapper, not in the wrapper
        // itself.
        return ((PullToRefreshListView) page.findViewById(R.id.pull_to)).getRefreshableView();
    }

    private static Intent assertOpens(TouTiaoActivity page, String newsId, String title) {
        // This checks the most recently started intent, so each tap must be followed by its own
        // check.
        Intent intent = started(page);
        assertEquals(FirstToWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://guojian.example/Guojian/news/" + newsId + ".html", intent.getStringExtra("webUrl"));
        assertEquals(title, intent.getStringExtra("newsTitle"));
        return intent;
    }

    private static void tapBanner(TouTiaoActivity page, int item) {
        BGABanner banner = (BGABanner) page.findViewById(R.id.banner);
        // frame() lets the banner lay out the chosen page before its view is clicked.
        banner.setCurrentItem(item);
        frame();
        banner.getItemView(item).performClick();
        settle();
    }

    /** Leaving before a banner's article answers, on either tab: the answers open nothing and crash nothing. */
    @Test
    public void leavingBeforeABannerArticleAnswersIsQuiet() throws Exception {
        // The list is synchronized because the handler may run on any thread that crashes.
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Each banner answer comes back after 300 ms, so both clicks are still pending when
            // the page is destroyed.
            late("findNewsInfo", 300);
            ActivityController<TouTiaoActivity> controller = Robolectric.buildActivity(TouTiaoActivity.class).setup();
            settle();
            for (int tab = 0; tab < 2; tab++) {
                ((TabLayout) controller.get().findViewById(R.id.tablayout)).getTabAt(tab).select();
                settle();
                BGABanner banner = (BGABanner) controller.get().findViewById(R.id.banner);
                banner.setCurrentItem(0);
                frame();
                banner.getItemView(0).performClick();
            }
            controller.pause().stop().destroy();
            // 1500 ms is well past the 300 ms delay, so every late answer arrives after destroy.
            runFor(1500);
            // The comparison is against an empty list so that a failure prints the collected
            // exceptions.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
    }

    /** 头条 → 新闻 list under its banner, each row once; 公告栏 swaps in the notices; taps open the article. */
    @Test
    public void newsAndNoticesOpenTheirArticles() {
        MainActivity home = home("G1001", "老张一号");
        click(home, R.id.more);
        TouTiaoActivity page = follow(home, TouTiaoActivity.class);
        ListView list = findList(page);
        List<List<String>> rows = rows(list);
        assertEquals(6, list.getCount());
        assertEquals(Arrays.asList("千里马计划正式启动", "首批学员选拔完成", "2017-04-10 10:00:00"), rows.get(2));
        assertEquals(Arrays.asList("四月商品市场展望", "黑色系或迎反弹", "2017-04-08 10:00:00"), rows.get(3));

        // Tapping position 3 opens the row for 四月商品市场展望, which is article N2.
        tap(list, 3);
        FirstToWebviewActivity article = open(assertOpens(page, "N2", "四月商品市场展望"), FirstToWebviewActivity.class);
        assertEquals("四月商品市场展望", text(article, R.id.baseTitle));
        assertEquals("http://guojian.example/Guojian/news/N2.html",
                shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());

        tapBanner(page, 1);
        assertOpens(page, "N3", "优秀学员交易心得");

        TabLayout tabs = (TabLayout) page.findViewById(R.id.tablayout);
        // After the switch to 公告栏 the list is looked up again and holds the notices in place of
        // the news.
        tabs.getTabAt(1).select();
        settle();
        list = findList(page);
        assertEquals(5, list.getCount());
        assertEquals(Arrays.asList("清明节休市公告", "4月3日至4日休市", "2017-03-30 10:00:00"), rows(list).get(2));
        tap(list, 2);
        assertOpens(page, "N5", "清明节休市公告");
        // Banner page 0 on the notice tab opens N6, so the banner content also follows the tab.
        tapBanner(page, 0);
        assertOpens(page, "N6", "评分规则调整公告");
    }
}
