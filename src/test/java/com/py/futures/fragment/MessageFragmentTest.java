/*
 * Tests the 消息 tab (index 2) of MainActivity with its news list and interview grid. Each sub-tab
 * is compared with a direct post of its first page, then checked for likes, opening an item, and
 * paging. Scrolling to the end and letting the list rest asks once for the next page, a short page
 * stops further requests, and a failed page is asked for again. The search bar opens the search
 * screen of the shown sub-tab, and a search with hits finishes it and replaces that sub-tab's rows
 * with the hits.
 */
package com.py.futures.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.py.futures.AppTestBase;
import com.py.futures.R;
import com.py.futures.activity.MainActivity;
import com.py.futures.activity.NewsInfoActivity;
import com.py.futures.activity.SearchInterviewActivity;
import com.py.futures.activity.SearchNewsActivity;
import com.py.futures.activity.VideoActivity;
import com.py.futures.util.FragmentFactory;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h900dp")
public class MessageFragmentTest extends AppTestBase {

    /**
     * Kept across helpers, so `started` checks and the restart after a search act on the same
     * launcher.
     */
    private ActivityController<MainActivity> main;

    /** The launcher on its 消息 tab. */
    private View messageTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((BottomNavigationBar) main.get().findViewById(R.id.bottom_bar)).selectTab(2);
        idle();
        return FragmentFactory.getFragment(2).getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the end and lets the list come to rest there (the next page is asked for, not yet in). */
    private static void scrollToEnd(AbsListView list) {
        // Jumping to the last position and idling lays it out. The list's own scroll listener is
        // then called with IDLE, since no real fling ends in the test.
        list.setSelection(list.getCount() - 1);
        idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static String likeCount(View row) {
        return ((TextView) row.findViewById(R.id.tv_likeCount)).getText().toString();
    }

    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * `likes` is the count before the click; settle lets the like reply arrive before the row is
     * read again.
     */
    private static void like(AbsListView list, int likes) {
        list.getChildAt(0).findViewById(R.id.iv_like).performClick();
        settle();
        View row = list.getChildAt(0);
        assertEquals("" + (likes + 1), likeCount(row));
        assertEquals(R.mipmap.praise, icon(row.findViewById(R.id.iv_like)));
        assertFalse(row.findViewById(R.id.iv_like).isEnabled());
    }

    @Test
    public void newsListLikesOpensAnArticleAndLoadsMore() throws Exception {
        View tab = messageTab();
        JSONArray rows = post("http://futures-app.example/api/getArticle", "page", "1", "rows", "20").getJSONArray("data");
        AbsListView list = (AbsListView) tab.findViewById(R.id.lv_news);
        assertTrue(list.isShown());
        // Twenty rows of page 1 plus a footer row make 21.
        assertEquals(21, list.getCount());   // 20 rows and the footer
        String author = rows.getJSONObject(0).getString("author");
        // An author name longer than four characters is cut to four followed by "...", so a
        // five-character name shows its first four and the dots. The date is taken from
        // pudatetimeStr as sent.
        assertEquals(Arrays.asList(rows.getJSONObject(0).getString("title"),
                "作者：" + (author.length() > 4 ? author.substring(0, 4) + "..." : author),
                rows.getJSONObject(0).getString("pudatetimeStr"), "" + rows.getJSONObject(0).getInt("likeCount")),
                shownTexts(list.getChildAt(0)));

        like(list, rows.getJSONObject(0).getInt("likeCount"));
        scrollPast((ListView) list);   // the liked first row leaves the screen: its view shows another article
        // The recycled first-row view now shows another article and must not keep the disabled
        // like it had.
        assertAllLikesOpen(list);

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewsInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Position 1 opens NewsInfoActivity with that row's id in the "id" extra.
        assertEquals(rows.getJSONObject(1).getInt("id"), intent.getIntExtra("id", -1));

        // The request count is taken before paging, so the checks below can demand exactly one
        // more request.
        int asked = requests("getArticle");
        scrollToEnd(list);
        restAgain(list);   // a fling comes to rest more than once
        settle();
        // Twenty rows plus the five from page 2 plus the footer make 26, and the second rest must
        // not have sent a second request.
        assertEquals(26, list.getCount());   // the 5 older articles of page 2
        assertEquals(asked + 1, requests("getArticle"));
        // The progress bar is hidden once the page has arrived.
        assertFalse(tab.findViewById(R.id.pb_state).isShown());

        // page 2 was short: the end of the list asks for no more, and its footer opens nothing
        scrollToEnd(list);
        settle();
        assertEquals(asked + 1, requests("getArticle"));
        // Position 25 is the footer after 25 rows, so its tap must start nothing.
        tap((ListView) list, 25);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    private static void restAgain(AbsListView list) {
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Scrolls the first row just off the screen. */
    private static void scrollPast(ListView list) {
        list.scrollListBy(list.getChildAt(0).getHeight() + 1);
        frame();
    }

    /** Each shown row or cell that has a like button offers it. */
    private static void assertAllLikesOpen(AbsListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View like = list.getChildAt(i).findViewById(R.id.iv_like);
            if (like != null) assertTrue("row " + (list.getFirstVisiblePosition() + i), like.isEnabled());
        }
    }

    @Test
    public void interviewGridLikesOpensAVideoAndLoadsMore() throws Exception {
        View tab = messageTab();
        tab.findViewById(R.id.tv_messageInterview).performClick();
        idle();
        assertFalse(MessageFragment.newsMode);
        assertFalse(tab.findViewById(R.id.lv_news).isShown());
        // The grid's first page has 10 rows and no footer, so the grid count equals the page size.
        JSONArray rows = post("http://app-server.example/tzqc/getVideo", "page", "1", "rows", "10").getJSONArray("data");
        AbsListView grid = (AbsListView) tab.findViewById(R.id.gv_interview);
        assertTrue(grid.isShown());
        assertEquals(10, grid.getCount());
        // Unlike the news list, the grid formats pudatetimeStr as milliseconds into yyyy-MM-dd,
        // then shows the title, author and like count.
        assertEquals(Arrays.asList(new SimpleDateFormat("yyyy-MM-dd").format(new Date(rows.getJSONObject(0).getLong("pudatetimeStr"))),
                rows.getJSONObject(0).getString("title"), rows.getJSONObject(0).getString("author"),
                "" + rows.getJSONObject(0).getInt("likeCount")), shownTexts(grid.getChildAt(0)));

        like(grid, rows.getJSONObject(0).getInt("likeCount"));

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(rows.getJSONObject(1).getInt("id"), intent.getIntExtra("videwID", -1));

        int asked = requests("getVideo");
        scrollToEnd(grid);
        // The loading view appears as soon as the next page is asked for, before any reply.
        assertTrue(tab.findViewById(R.id.ll_loading).isShown());
        restAgain(grid);   // a fling comes to rest more than once
        settle();
        // Page 2 adds two videos to the first ten, making 12.
        assertEquals(12, grid.getCount());
        assertEquals(asked + 1, requests("getVideo"));
        // The loading view is checked only after the main looper runs 400 ms further, so a hide
        // posted with a delay still counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(tab.findViewById(R.id.ll_loading).isShown());

        // page 2 was short: the end of the grid asks for no more
        scrollToEnd(grid);
        settle();
        assertEquals(asked + 1, requests("getVideo"));
    }

    @Test
    public void interviewsThatFailToLoadLeaveTheGridAndAskAgain() throws Exception {
        // `mList` is static, so it is emptied first to keep rows from an earlier test out of this
        // grid.
        InterviewFragment.mList = new ArrayList<>();
        // page 1 answers no rows (status 0), page 2 fails
        answer("getVideo", p -> "1".equals(p.get("page")) ? statusZero() : down(p));
        View tab = messageTab();
        tab.findViewById(R.id.tv_messageInterview).performClick();
        idle();
        AbsListView grid = (AbsListView) tab.findViewById(R.id.gv_interview);
        // A status-0 first page leaves the grid empty rather than failing.
        assertEquals(0, grid.getCount());
        scrollToEnd(grid);
        settle();
        // After the failed page 2 the loading view must not stay on screen.
        assertFalse(tab.findViewById(R.id.ll_loading).isShown());

        // the server is back: the same page 2 is asked for again
        backend.reset();
        scrollToEnd(grid);
        settle();
        assertEquals(2, grid.getCount());   // the 2 videos of page 2
    }

    /** The search bar of the shown sub-tab: a keyword without hits, then one with hits. */
    private void searchFromBar(View tab, Class<? extends Activity> screen, String kw) {
        // Tapping the search field starts the search screen of the current sub-tab instead of
        // editing in place.
        tab.findViewById(R.id.et_messageSearch).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The launcher is stopped while the search screen runs and restarted afterwards, as when
        // returning from it.
        main.pause().stop();
        Activity search = Robolectric.buildActivity(screen, intent).setup().get();
        EditText et = (EditText) search.findViewById(R.id.et_search);
        et.setText("无此内容");
        click(search, R.id.iv_search);
        // A keyword without hits shows the empty view and keeps the search screen open, while a
        // keyword with hits finishes it.
        assertTrue(search.findViewById(R.id.tv_null).isShown());
        assertFalse(search.isFinishing());
        et.setText(kw);
        click(search, R.id.iv_search);
        assertTrue(search.isFinishing());
        main.restart().start().resume();
        idle();
    }

    private static List<String> titles(AbsListView list, int id) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(id);
            // Children without the title view are skipped, so only rows of that layout are read.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static List<String> titles(JSONArray rows) throws Exception {
        List<String> titles = new ArrayList<>();
        // Titles of a JSON reply in order, for comparison with what the list shows.
        for (int i = 0; i < rows.length(); i++) titles.add(rows.getJSONObject(i).getString("title"));
        return titles;
    }

    @Test
    public void searchBarSearchesTheShownSubTabAndReplacesItsList() throws Exception {
        View tab = messageTab();
        searchFromBar(tab, SearchNewsActivity.class, "螺纹钢");
        // The expected hits come from the same search posted straight to the backend. Exactly two
        // match, and the list must show them in the same order.
        JSONArray news = post("http://backend.example/api/getArticle", "page", "1", "rows", "20", "kw", "螺纹钢").getJSONArray("data");
        assertEquals(2, news.length());
        assertEquals(titles(news), titles((AbsListView) tab.findViewById(R.id.lv_news), R.id.tv_newsTitle));

        tab.findViewById(R.id.tv_messageInterview).performClick();
        idle();
        AbsListView grid = (AbsListView) tab.findViewById(R.id.gv_interview);
        // Liking the first cell before the search sets up the check that its recycled view shows
        // an enabled like afterwards.
        like(grid, Integer.parseInt(likeCount(grid.getChildAt(0))));
        searchFromBar(tab, SearchInterviewActivity.class, "风险管理");
        JSONArray videos = post("http://backend.example/api/getVideo", "page", "1", "rows", "20", "kw", "风险管理").getJSONArray("data");
        assertEquals(2, videos.length());
        assertEquals(titles(videos), titles(grid, R.id.tv_title));
        assertAllLikesOpen(grid);   // the liked first cell's view shows a found video now
    }
}
