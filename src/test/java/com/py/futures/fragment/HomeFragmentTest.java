/*
 * Exercises the home tab of MainActivity and the screens it opens. It covers the auto-turning
 * banner and its dots, the ad carousel and the web page an ad opens, the latest news and interview
 * rows, the rank preview pager with its group tabs, and the join-match login check. The home view
 * is always fetched again through `FragmentFactory.getFragment(0)`, because detaching and
 * reattaching the fragment replaces it. The helpers read drawable resources, resolved colours and
 * the nickname rows of rank lists, so assertions compare against resources and backend data.
 * Thread counts taken before and after show that a replaced or removed view leaves no extra banner
 * timer running.
 */
package com.py.futures.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.py.futures.AppTestBase;
import com.py.futures.R;
import com.py.futures.activity.JoinMatch2Activity;
import com.py.futures.activity.LoginActivity;
import com.py.futures.activity.MainActivity;
import com.py.futures.activity.NewsInfoActivity;
import com.py.futures.activity.VideoActivity;
import com.py.futures.activity.WebActivity;
import com.py.futures.base.BaseV4Fragment;
import com.py.futures.util.FragmentFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {

    /** The resource an ImageView's drawable was loaded from. */
    static int res(View image) {
        // The drawable's shadow keeps the resource id it was created from, so icons can be
        // compared with `R` ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    static int color(int colorRes) {
        // Resolves a colour resource to the int `getCurrentTextColor` reports, so a tab title's
        // colour can be compared directly.
        return RuntimeEnvironment.getApplication().getResources().getColor(colorRes);
    }

    /** The nicknames of the rank rows a list shows. */
    static List<String> nicknames(View list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_rank);
        List<String> names = new ArrayList<>();
        // Only the rows the RecyclerView has laid out as children are read, not its whole data
        // set.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = (TextView) rv.getChildAt(i).findViewById(R.id.tv_nickname);
            // Children without a nickname view are skipped, so rows of another layout do not add
            // entries.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The view of page i of a ViewPager of fragments. */
    static View page(ViewPager pager, int i) {
        // The cast means this only works for pagers backed by a `FragmentPagerAdapter`.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The live threads of a class's anonymous threads (such as a banner's timer) that were not among those before. */
    static int threads(Class<?> owner, Set<Thread> before) {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Counts nested or anonymous classes of the owner by the "$" suffix, for example a
            // thread subclass declared in HomeFragment named HomeFragment$1. Threads already
            // present in the earlier snapshot are ignored, so leftovers from other tests do not
            // count.
            if (t.getClass().getName().startsWith(owner.getName() + "$") && t.isAlive() && !before.contains(t)) n++;
        }
        return n;
    }

    /** Takes a tab fragment's view away (as leaving it does) and, if back, gives it a new one. */
    static void recreateView(MainActivity activity, Fragment fragment, boolean back) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // `commitNow` runs each transaction at once, so the old view is gone, and the new one is
        // present if reattached, when this returns.
        fm.beginTransaction().detach(fragment).commitNow();
        if (back) fm.beginTransaction().attach(fragment).commitNow();
        settle();
    }

    /** The nicknames the shown pages of a ViewPager of rank lists hold. */
    static List<String> pagerNicknames(ViewGroup pager) {
        List<String> names = new ArrayList<>();
        // Only pages the pager currently keeps as children are read.
        for (int i = 0; i < pager.getChildCount(); i++) names.addAll(nicknames(pager.getChildAt(i)));
        return names;
    }

    private static void assertDot(ViewGroup dots, int current) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // The current dot must show the white point and every other dot the gray one.
            assertEquals(i == current ? R.drawable.shape_point_w : R.drawable.shape_point_gray, res(dots.getChildAt(i)));
        }
    }

    private static View home() {
        // Fetched on every call because the fragment's view is replaced when it is recreated.
        return FragmentFactory.getFragment(0).getView();
    }

    @Test
    public void bannerAdvancesAndAdOpensItsPage() {
        MainActivity activity = start(MainActivity.class);
        ViewPager banner = (ViewPager) home().findViewById(R.id.vp_home);
        ViewGroup dots = (ViewGroup) home().findViewById(R.id.vp_indicator);
        assertEquals(3, dots.getChildCount());
        // the banner turns every 4 s (maybe already during start-up); the dot follows it
        int shown = banner.getCurrentItem();
        // The banner index can pass the dot count, so the lit dot is the index modulo 3; for
        // example, item 4 lights dot 1.
        assertDot(dots, shown % 3);
        waitFor(() -> banner.getCurrentItem() == shown + 1);
        assertDot(dots, (shown + 1) % 3);

        ViewPager ads = (ViewPager) home().findViewById(R.id.vp_rank);
        ViewGroup adDots = (ViewGroup) home().findViewById(R.id.vp_rankIndicator);
        // The default ad reply has two pages, matching the two ad dots.
        assertEquals(2, ads.getAdapter().getCount());
        ads.setCurrentItem(1);
        settle();
        assertDot(adDots, 1);
        // The second page's click must start WebActivity with that ad's URL in the "url" extra.
        ads.getChildAt(1).performClick();
        Intent intent = started(activity);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://ad.example/ad/11-2.html", intent.getStringExtra("url"));

        // The intent the ad started is fed to WebActivity to check that it loads the same URL with
        // JavaScript on and a client set.
        WebActivity web = start(WebActivity.class, intent);
        WebView webView = (WebView) web.findViewById(R.id.webview);
        assertEquals("http://ad.example/ad/11-2.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());   // links open inside
        click(web, R.id.iv_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void bannerPagesLeaveTheScreenWhenTheyScrollAway() throws Exception {
        List<Map<String, String>> ads = new ArrayList<>();
        // Three ads replace the default two, so the carousel has a last page more than one step
        // from page 0.
        for (int i = 1; i <= 3; i++) {
            Map<String, String> ad = new HashMap<>();
            ad.put("img", "http://ad.example/ad" + i + ".jpg");
            ad.put("url", "http://ad.example/ad" + i + ".html");
            ads.add(ad);
        }
        Map<String, Object> reply = new HashMap<>();
        reply.put("status", 1);
        reply.put("data", ads);
        answer("getAd", reply);
        MainActivity activity = start(MainActivity.class);
        // the top banner holds the shown page and its two neighbours, however far it turns
        ViewPager banner = (ViewPager) home().findViewById(R.id.vp_home);
        // Seven one-step turns without animation, each followed by a frame so the pager lays out,
        // would leave extra pages if scrolled-away views were kept.
        for (int i = 0; i < 7; i++) {
            banner.setCurrentItem(banner.getCurrentItem() + 1, false);
            frame();
        }
        // Three children means only the shown page and one neighbour on each side remain.
        assertEquals(3, banner.getChildCount());
        // the ad carousel, to its last page and back: it holds pages 1 and 2
        ViewPager carousel = (ViewPager) home().findViewById(R.id.vp_rank);
        // Jumping to the last page and back to the first must drop the last page's view, leaving
        // only the first two ads.
        carousel.setCurrentItem(2, false);
        frame();
        carousel.setCurrentItem(0, false);
        frame();
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < carousel.getChildCount(); i++) {
            // Each held page is clicked and the started URL collected, so a stale third page would
            // add the third ad's URL.
            carousel.getChildAt(i).performClick();
            urls.add(started(activity).getStringExtra("url"));
        }
        assertEquals(new HashSet<>(Arrays.asList("http://ad.example/ad1.html", "http://ad.example/ad2.html")), urls);
    }

    @Test
    public void aNewHomeViewHasItsRankPagesAndOneBannerTimer() {
        // The snapshot is taken before the activity starts, so only timer threads it creates are
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        MainActivity activity = start(MainActivity.class);
        Fragment home = FragmentFactory.getFragment(0);
        // Recreating the view must fill its rank pages again, not just show the old data.
        recreateView(activity, home, true);
        assertTrue(pagerNicknames((ViewGroup) home().findViewById(R.id.vp_home_rank)).contains("期市老张"));
        // the old view's timer ends when it wakes; without a view the new one ends too, turning nothing
        waitFor(() -> threads(HomeFragment.class, before) == 1);
        // Leaving the fragment without a view must end every HomeFragment timer started in this
        // test.
        recreateView(activity, home, false);
        waitFor(() -> threads(HomeFragment.class, before) == 0);
    }

    @Test
    public void newsAndInterviewsThatDidNotLoadOpenNothing() throws Exception {
        // Both lists fail to load, so clicking the first news row and the first interview must
        // start nothing.
        answer("getArticle", AppTestBase::down);
        answer("getVideo", AppTestBase::down);
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.ll_news1);
        click(activity, R.id.rl_interview1);
        assertNull(started(activity));
    }

    @Test
    public void latestNewsLikeAndOpenTheirArticle() {
        MainActivity activity = start(MainActivity.class);
        assertEquals(Arrays.asList("新手常见的五个错误", "黄金与美元的关系", "实盘大赛第五周战况回顾"), Arrays.asList(
                text(activity, R.id.tv_newsTitle1), text(activity, R.id.tv_newsTitle2), text(activity, R.id.tv_newsTitle3)));
        assertEquals("刘洋", text(activity, R.id.tv_author1));
        assertEquals("2017-04-10", text(activity, R.id.tv_time1));
        assertEquals("8", text(activity, R.id.tv_likeCount1));

        // The first news row's like raises its count from 8 to 9, shows the praise icon and
        // disables itself. The second row's like stays enabled at 4.
        click(activity, R.id.iv_like);
        assertEquals("9", text(activity, R.id.tv_likeCount1));
        assertEquals(R.mipmap.praise, res(activity.findViewById(R.id.iv_like)));
        assertFalse(activity.findViewById(R.id.iv_like).isEnabled());
        assertTrue(activity.findViewById(R.id.iv_like2).isEnabled());
        assertEquals("4", text(activity, R.id.tv_likeCount2));

        click(activity, R.id.ll_news2);
        Intent intent = started(activity);
        assertEquals(NewsInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The second news row carries article id 24 in the "id" extra. The same intent then opens
        // NewsInfoActivity to check the article it shows.
        assertEquals(24, intent.getIntExtra("id", 0));
        NewsInfoActivity info = start(NewsInfoActivity.class, intent);
        assertEquals("黄金与美元的关系", text(info, R.id.tv_newsTitle));
        assertEquals("孙婷", text(info, R.id.tv_author));
        assertEquals("2017-04-07", text(info, R.id.tv_time));
        // Compared after `trim`, so only whitespace around the content may differ.
        assertEquals("美元走弱通常对金价形成支撑。", text(info, R.id.tv_content).trim());
    }

    @Test
    public void latestInterviewsOpenTheirVideo() {
        MainActivity activity = start(MainActivity.class);
        assertEquals(Arrays.asList("大赛中期点评", "交易心理学", "黄金投资课堂", "套利策略详解"), Arrays.asList(
                text(activity, R.id.tv_interviewTitle1), text(activity, R.id.tv_interviewTitle2),
                text(activity, R.id.tv_interviewTitle3), text(activity, R.id.tv_interviewTitle4)));
        assertEquals("赵磊", text(activity, R.id.tv_interviewAuthor4));
        assertEquals("2017-04-07", text(activity, R.id.tv_interviewTime1));

        click(activity, R.id.rl_interview3);
        Intent intent = started(activity);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // The third interview opens VideoActivity with id 10 under the same "videwID" key
        // VideoActivityTest starts that screen with.
        assertEquals(10, intent.getIntExtra("videwID", 0));
    }

    @Test
    public void interviewsReplyWithStatusZeroIsIgnored() throws Exception {
        // A status-0 video reply must leave the interview titles empty, while the separate news
        // request still fills its rows.
        answer("getVideo", statusZero());
        MainActivity activity = start(MainActivity.class);
        assertEquals("", text(activity, R.id.tv_interviewTitle1));
        assertEquals("新手常见的五个错误", text(activity, R.id.tv_newsTitle1));
    }

    @Test
    public void rankPreviewPagesThroughTheGroups() {
        MainActivity activity = start(MainActivity.class);
        ViewPager groups = (ViewPager) home().findViewById(R.id.vp_home_rank);
        assertTrue(nicknames(page(groups, 0)).contains("期市老张"));

        // The three tabs select groups 1 to 3. The title and mark arrays also include group 0, the
        // group shown at start.
        int[] tabs = {R.id.ll_CXHJYZ, R.id.ll_TGZ, R.id.ll_GPJYZ};
        int[] titles = {R.id.tv_rankTitle1, R.id.tv_rankTitle2, R.id.tv_rankTitle3, R.id.tv_rankTitle4};
        int[] marks = {R.id.view_ZGJYZ, R.id.view_CXHJYZ, R.id.view_TGZ, R.id.view_GPJYZ};
        List<List<String>> rows = Arrays.asList(Arrays.asList("稳健王", "网格机器人"),
                Arrays.asList("投顾李", "投顾周"), Arrays.asList("价值投资者"));
        // For tab t, the pager must move to page t+1 and the static `BaseV4Fragment.RankGroup`
        // must follow. That page shows the group's rows, only title t+1 takes the title colour,
        // and only mark t+1 is visible; for example, ll_TGZ (t=1) selects page 2.
        for (int t = 0; t < 3; t++) {
            click(activity, tabs[t]);
            assertEquals(t + 1, groups.getCurrentItem());
            assertEquals(t + 1, BaseV4Fragment.RankGroup);
            // Compared as sets, so only which nicknames appear matters, not their order.
            assertEquals(new HashSet<>(rows.get(t)), new HashSet<>(nicknames(page(groups, t + 1))));
            for (int i = 0; i < 4; i++) {
                TextView title = (TextView) activity.findViewById(titles[i]);
                assertEquals(color(i == t + 1 ? R.color.colorTitle : R.color.colorText), title.getCurrentTextColor());
                assertEquals(i == t + 1 ? View.VISIBLE : View.GONE, activity.findViewById(marks[i]).getVisibility());
            }
        }
    }

    @Test
    public void joinMatchNeedsALoginTheBackendKnows() throws Exception {
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.btn_joinMatch);
        // With no login stored, the button sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());

        // a stored login whose session the backend does not know
        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("islogin", true).putString("sessionid", "EXPIRED").commit();
        click(activity, R.id.btn_joinMatch);
        assertNull(started(activity));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // After a real login the same button opens JoinMatch2Activity.
        login("13800000002");
        click(activity, R.id.btn_joinMatch);
        assertEquals(JoinMatch2Activity.class.getName(), started(activity).getComponent().getClassName());
    }
}
