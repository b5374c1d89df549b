/*
 * Robolectric tests of the ranking tab that MainActivity shows when its bottom bar selects index
 * 1. They check the ad banner and its links, the four group pages and their title marks, the sort
 * headers with their arrows and column order, and load-more paging against replies that are not
 * JSON, empty or status 0. They also check that the tab's threads end when its view is rebuilt or
 * the activity is destroyed. Every test starts with openRankTab, which sets `activity`;
 * started(activity) and the row helpers depend on it.
 */
package com.py.futures.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.py.futures.AppTestBase;
import com.py.futures.R;
import com.py.futures.activity.MainActivity;
import com.py.futures.activity.RankInfoActivity;
import com.py.futures.activity.WebActivity;
import com.py.futures.util.FragmentFactory;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.py.futures.fragment.HomeFragmentTest.color;
import static com.py.futures.fragment.HomeFragmentTest.nicknames;
import static com.py.futures.fragment.HomeFragmentTest.page;
import static com.py.futures.fragment.HomeFragmentTest.pagerNicknames;
import static com.py.futures.fragment.HomeFragmentTest.recreateView;
import static com.py.futures.fragment.HomeFragmentTest.threads;
import static com.py.futures.fragment.HomeFragmentTest.res;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RankFragmentTest extends AppTestBase {

    /**
     * Set only by openRankTab, so any test that reads the intents started from it must open the
     * tab first.
     */
    private MainActivity activity;

    /** Opens the launcher on the 排行 tab; returns the tab's view. */
    private View openRankTab() {
        activity = start(MainActivity.class);
        ((BottomNavigationBar) activity.findViewById(R.id.bottom_bar)).selectTab(1);
        // settle() runs before the view is read from FragmentFactory index 1, the same index the
        // bar selects.
        settle();
        return FragmentFactory.getFragment(1).getView();
    }

    private static RecyclerView rows(View list) {
        return (RecyclerView) list.findViewById(R.id.rv_rank);
    }

    /** One column (tv_profitRate or tv_integral) of the rows on screen, top to bottom. */
    private static List<Float> column(View list, int id) {
        List<Float> values = new ArrayList<>();
        // Positions are read until the first one without a view holder, so only the rows laid out
        // on screen count; a row without the cell, such as the footer, is skipped by the null
        // check.
        for (int i = 0; rows(list).findViewHolderForAdapterPosition(i) != null; i++) {
            TextView cell = (TextView) rows(list).findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            // Cell text must parse as a float, or the test fails with NumberFormatException.
            if (cell != null) values.add(Float.parseFloat(cell.getText().toString()));
        }
        return values;
    }

    private static void assertSorted(List<Float> values, boolean desc) {
        // At least three values are required, so an empty or one-row list cannot pass as sorted.
        assertTrue(values.size() >= 3);
        for (int i = 1; i < values.size(); i++) {
            // Equal neighbours pass in either order; on failure the message shows the whole
            // column.
            assertTrue(values.toString(), desc ? values.get(i - 1) >= values.get(i) : values.get(i - 1) <= values.get(i));
        }
    }

    /** Which of the four arrows (iv_up1, iv_down1, iv_up2, iv_down2) is dark. */
    private static void assertArrow(View list, int dark) {
        // The three arrays line up by index, so ids[i] is shown with on[i] when it is the dark one
        // and with off[i] otherwise.
        int[] ids = {R.id.iv_up1, R.id.iv_down1, R.id.iv_up2, R.id.iv_down2};
        int[] on = {R.mipmap.arrowup, R.mipmap.arrowdown, R.mipmap.arrowup, R.mipmap.arrowdown};
        int[] off = {R.mipmap.arrowup_gray, R.mipmap.arrowdown_gray, R.mipmap.arrowup_gray, R.mipmap.arrowdown_gray};
        for (int i = 0; i < 4; i++) {
            assertEquals("arrow " + i, ids[i] == dark ? on[i] : off[i], res(list.findViewById(ids[i])));
        }
    }

    private static void tap(View list, int id) {
        list.findViewById(id).performClick();
        // Settling after each click lets the assertions that follow see what the click set off.
        settle();
    }

    @Test
    public void rankTabShowsBannerGroupsAndOpensATrader() {
        View rank = openRankTab();
        ViewGroup banner = (ViewGroup) rank.findViewById(R.id.vp_rank);
        // Two indicator dots, one for each of the two ad links collected below.
        assertEquals(2, ((ViewGroup) rank.findViewById(R.id.vp_indicator)).getChildCount());
        Set<String> urls = new HashSet<>();
        // Every child of the banner is clicked; the URLs go into a set, so the order of the
        // children and any repeated page do not matter.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            Intent intent = started(activity);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            urls.add(intent.getStringExtra("url"));
        }
        assertEquals(new HashSet<>(Arrays.asList("http://ad.example/ad/13-1.html", "http://ad.example/ad/13-2.html")), urls);
        // however far the banner turns, it holds the shown page and its two neighbours
        ViewPager pager = (ViewPager) banner;
        // Seven jumps without smooth scrolling, with a frame after each, carry the banner well
        // past its first pages.
        for (int i = 0; i < 7; i++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            frame();
        }
        // With ViewPager's default off-screen limit of one page, the pager keeps the current page
        // and its two neighbours.
        assertEquals(3, pager.getChildCount());

        ViewPager groups = (ViewPager) rank.findViewById(R.id.vp_rankList);
        tap(rank, R.id.ll_GPJYZ);
        // The fourth header selects group page 3.
        assertEquals(3, groups.getCurrentItem());
        int[] titles = {R.id.tv_ZGJYZ, R.id.tv_CXHJYZ, R.id.tv_TGZ, R.id.tv_GPJYZ};
        int[] marks = {R.id.view_ZGJYZ, R.id.view_CXHJYZ, R.id.view_TGZ, R.id.view_GPJYZ};
        // Title and mark arrays line up by index: only index 3 gets colorTitle and a visible
        // underline, and the other three get colorText and GONE.
        for (int i = 0; i < 4; i++) {
            assertEquals(color(i == 3 ? R.color.colorTitle : R.color.colorText),
                    ((TextView) rank.findViewById(titles[i])).getCurrentTextColor());
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, rank.findViewById(marks[i]).getVisibility());
        }
        View stocks = page(groups, 3);
        assertEquals(Arrays.asList("价值投资者"), nicknames(stocks));

        // Tapping the first row opens the trader's detail screen, with acc, id and nickname passed
        // as strings.
        rows(stocks).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started(activity);
        assertEquals(RankInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("80030001", intent.getStringExtra("acc"));
        assertEquals("6", intent.getStringExtra("id"));
        assertEquals("价值投资者", intent.getStringExtra("nickname"));
    }

    @Test
    public void sortHeadersToggleFieldAndOrder() {
        View list = page((ViewPager) openRankTab().findViewById(R.id.vp_rankList), 0);
        // By default the score column is sorted high to low, shown by the first arrow of the score
        // header (iv_up2); an up arrow marks descending order here.
        assertArrow(list, R.id.iv_up2);
        assertSorted(column(list, R.id.tv_integral), true);

        // The first tap on the profit header switches the field and keeps the descending order.
        tap(list, R.id.ll_sunRate);
        assertArrow(list, R.id.iv_up1);
        assertSorted(column(list, R.id.tv_profitRate), true);
        View first = rows(list).findViewHolderForAdapterPosition(0).itemView;
        // The column that is sorted on is drawn in colorTitle, and the other in rgb(51, 51, 51).
        assertEquals(color(R.color.colorTitle), ((TextView) first.findViewById(R.id.tv_profitRate)).getCurrentTextColor());
        assertEquals(Color.rgb(51, 51, 51), ((TextView) first.findViewById(R.id.tv_integral)).getCurrentTextColor());

        // A second tap on the same header flips the order to ascending.
        tap(list, R.id.ll_sunRate);
        assertArrow(list, R.id.iv_down1);
        assertSorted(column(list, R.id.tv_profitRate), false);

        // the other field keeps the order chosen last
        tap(list, R.id.ll_score);
        assertArrow(list, R.id.iv_down2);
        assertSorted(column(list, R.id.tv_integral), false);

        // A second tap on the score header flips its order back to descending.
        tap(list, R.id.ll_score);
        assertArrow(list, R.id.iv_up2);
        assertSorted(column(list, R.id.tv_integral), true);
    }

    @Test
    public void eachGroupDropsABrokenReplyAndStopsAtAnEmptyPage() throws Exception {
        ViewPager groups = (ViewPager) openRankTab().findViewById(R.id.vp_rankList);
        // A reply with status 1 and an empty data list.
        Map<String, Object> empty = new HashMap<>();
        empty.put("status", 1);
        empty.put("data", new ArrayList<>());
        // The same steps run for each of the four groups. backend.reset() at the end of each pass
        // restores the seed and clears the request log before the next group.
        for (int g = 0; g < 4; g++) {
            groups.setCurrentItem(g);
            settle();
            View list = page(groups, g);
            RecyclerView rv = rows(list);
            // a reply that is no JSON (an error page), to page 1 and then to the next page
            answer("getRankInfo", p -> "<html>502 Bad Gateway</html>");
            tap(list, R.id.ll_sunRate);
            // Only requests for pages other than 1 get the HTML body; the scroll to the last item
            // (the footer) below asks for the next page.
            answer("getRankInfo", p -> "1".equals(p.get("page")) ? null : "<html>502 Bad Gateway</html>");
            tap(list, R.id.ll_score);
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            settle();
            // a next page that holds no row, with status 1: no further page is asked for
            answer("getRankInfo", p -> "1".equals(p.get("page")) ? null : empty);
            tap(list, R.id.ll_sunRate);
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            settle();
            // The request count must stay the same over a further second, so an empty next page
            // stops load-more in every group.
            int asked = requests("getRankInfo");
            runFor(1000);
            assertEquals("group " + g, asked, requests("getRankInfo"));
            backend.reset();
        }
    }

    @Test
    public void aNewRankViewHasItsGroupPagesAndLeavingItIsQuiet() {
        // Threads that already exist are noted, so that only the threads started from here on are
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        openRankTab();
        Fragment fragment = FragmentFactory.getFragment(1);
        recreateView(activity, fragment, true);
        // The group pager of the rebuilt view holds a page listing 稳健王.
        assertTrue(pagerNicknames((ViewGroup) fragment.getView().findViewById(R.id.vp_rankList)).contains("稳健王"));
        // the banner timer of the view in use wakes with no view to turn, and ends
        waitFor(() -> threads(RankFragment.class, before) == 1);
        // After the second rebuild, the count must fall from one to zero.
        recreateView(activity, fragment, false);
        waitFor(() -> threads(RankFragment.class, before) == 0);
    }

    @Test
    public void leavingBeforeTheFirstAnswersIsQuiet() throws Exception {
        // the banners answer late, after the launcher is gone; their answers change nothing
        late("getAd", 500);
        // The activity is set up and then paused, stopped and destroyed at once, so the banner
        // replies delayed by 500 ms arrive after it is gone; the test passes if running 2.5 s more
        // throws nothing.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        runFor(2500);
    }

    @Test
    public void aResortReplacesTheListAndLoadMoreAppends() throws Exception {
        View list = page((ViewPager) openRankTab().findViewById(R.id.vp_rankList), 0);
        RecyclerView rv = rows(list);

        // a new order loads page 1 (20 of the group's 22 traders) in place of the list
        tap(list, R.id.ll_sunRate);
        // Twenty rows plus the footer item.
        assertEquals(20 + 1, rv.getAdapter().getItemCount());
        assertSorted(column(list, R.id.tv_profitRate), true);

        // the footer comes into view: page 2 (the last 2) is appended; page 3 holds no row and answers
        // status 0, after which no further page is asked for
        rv.scrollToPosition(20);
        settle();
        // The two remaining traders are appended after the first 20, and the footer stays last.
        assertEquals(22 + 1, rv.getAdapter().getItemCount());
        int asked = requests("getRankInfo");
        runFor(1000);
        // No page after 3 is asked for within a further second.
        assertEquals(asked, requests("getRankInfo"));

        // a reply with status 0 leaves the list and the arrows as they are
        List<String> shown = nicknames(list);
        // The score tap gets a status-0 reply, so the rows, their count and the profit-rate arrow
        // (iv_up1) from the earlier tap must all stay unchanged.
        answer("getRankInfo", statusZero());
        tap(list, R.id.ll_score);
        assertEquals(shown, nicknames(list));
        assertEquals(22 + 1, rv.getAdapter().getItemCount());
        assertArrow(list, R.id.iv_up1);
    }
}
