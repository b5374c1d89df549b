/*
 * Tests the trader detail screen: the header filled from rankDetail, the banner opening
 * WebActivity, the eleven chart tabs chosen directly and through NavigationActivity, the enlarge
 * buttons opening full-screen chart activities with the same data, and the toasts for missing
 * data. state() condenses the screen into one string, which the tests compare with TAB_STATES.
 * chartData() reads a chart's private mData by reflection, converts it to a Gson tree and flattens
 * it with collect(), so two charts can be compared as lists. pick() drives the whole picker round
 * trip.
 */
package com.py.futures.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Viewport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RankInfoActivityTest extends AppTestBase {

    /** state() after choosing each chart tab. */
    private static final String[] TAB_STATES = {
            "tab0 lineChartView [累计净值] 0",
            "tab1 lineChartView view_line2 [累计盈亏, 累计手续费] 1",
            "tab2 lineChartView [每日权益] 2",
            "tab3 pieChart [] 3",
            "tab4 pieChart [] 4",
            "tab5 columnChartView [] 5",
            "tab6 pieChart ll_piechart234 [] 6",
            "tab7 lineChartView [每天仓位] 7",
            "tab8 lineChartView view_line2 [多单, 空单] 8",
            "tab9 columnChartView [] 9",
            "tab10 columnChartView [] 10"};

    /**
     * Builds the detail intent with acc, id and nickname as String extras.
     */
    private static Intent detail(String acc, String id, String nickname) {
        return new Intent(RuntimeEnvironment.getApplication(), RankInfoActivity.class)
                .putExtra("acc", acc).putExtra("id", id).putExtra("nickname", nickname);
    }

    /**
     * Looks ids up by name, so loops can build tv_title0 to tv_title10 and suffixed chart ids.
     * getIdentifier returns 0 when no such id exists.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.py.futures");
    }

    /** The highlighted tab ("mark?" if its underline disagrees), the shown charts, the legend and index. */
    private static String state(RankInfoActivity a) {
        // Builds, in order: the highlighted tabs, the visible chart containers, the legend texts
        // and the static index.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            // A tab counts as highlighted only when its text colour is exactly 0xFFFF5F33. A
            // highlight without its underline, or an underline without the highlight, adds "mark?"
            // so the string no longer matches TAB_STATES.
            boolean on = ((TextView) a.findViewById(id("tv_title" + i))).getCurrentTextColor() == 0xFFFF5F33;
            if (on != a.findViewById(id("view_title" + i)).isShown()) s.append("mark? ");
            if (on) s.append("tab").append(i).append(' ');
        }
        // Only visible views are appended, always in this fixed order. For tab 1 the result is
        // "lineChartView view_line2".
        for (String name : new String[]{"tv_loading", "lineChartView", "columnChartView", "pieChart", "ll_piechart234", "view_line2"}) {
            if (a.findViewById(id(name)).isShown()) s.append(name).append(' ');
        }
        // RankInfoActivity.index is static, so it carries over between screen instances. That is
        // why a new page's reset to 0 can be checked.
        return s.append(shownTexts(a.findViewById(R.id.ll_line))).append(' ').append(RankInfoActivity.index).toString();
    }

    /** A click that sends no request: no need to wait for the backend. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the main-thread tasks the click posted, so their effects are
        // visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Drives the activity through create, start, resume and visible directly, for screens
        // started by intents that were only captured.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Chooses chart n in the NavigationActivity picker and hands its result back. */
    private static void pick(RankInfoActivity a, int n) {
        tap(a, R.id.ll_titleMore);
        // The picker must be started for a result with request code 11.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(11, request.requestCode);
        NavigationActivity picker = open(NavigationActivity.class, request.intent);
        // A negative n taps the picker's back arrow instead of choosing a chart entry.
        tap(picker, n < 0 ? R.id.iv_back : id("ll_navi" + n));
        // Hands the picker's result code and intent back to the rank screen as its activity
        // result. settle() then lets any chart request finish.
        shadowOf(a).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /**
     * Counts only recorded requests to the chart API path, so a test can prove that no chart was
     * fetched again.
     */
    private static int chartRequests() {
        int n = 0;
        for (String r : backend.requests()) if (r.contains("futures.example/api/")) n++;
        return n;
    }

    /** The points, values and labels a stand-in chart view holds, in order. */
    private static List<String> chartData(View chart) throws Exception {
        // getDeclaredField searches only the chart's own class, not its superclasses, so mData
        // must be declared on that exact class.
        Field field = chart.getClass().getDeclaredField("mData");
        field.setAccessible(true);
        List<String> out = new ArrayList<>();
        // Gson turns the chart data into a tree, so how deeply the values are nested does not
        // matter to collect().
        collect(new Gson().toJsonTree(field.get(chart)), out);
        return out;
    }

    /**
     * Walks the tree depth-first. Arrays recurse into each element, primitives and nulls add
     * nothing, and in objects a key matching mX, mY, mValue or mLabel in full is recorded as
     * "key=value" while every other key is recursed into. For
     * {"mValues":[{"mValue":3.0,"mLabel":"a"}]} the result is mValue=3.0 then mLabel=a, because
     * "mValues" does not match in full. A matching key whose value is an object or array makes
     * getAsString throw.
     */
    private static void collect(JsonElement e, List<String> out) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collect(x, out);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (x.getKey().matches("m(X|Y|Value|Label)")) out.add(x.getKey() + "=" + x.getValue().getAsString());
            else collect(x.getValue(), out);
        }
    }

    @Test
    public void detailShowsTheTraderTheBannerAndEachChartByTabAndByPicker() throws Exception {
        RankInfoActivity a = start(RankInfoActivity.class, detail("80010001", "1", "期市老张"));
        // Posts the same rankDetail request directly, so the expected header values come from the
        // backend and are not written into the test.
        JSONObject d = post("http://futures.example/api/rankDetail", "id", "1").getJSONObject("data");
        assertEquals("期市老张", text(a, R.id.tv_title));
        assertEquals(d.getString("integral"), text(a, R.id.tv_integral));
        // profitRate and withdrawalMax are shown with a % sign appended, the other numbers as the
        // backend sends them.
        assertEquals(d.getString("profitRate") + "%", text(a, R.id.tv_profitRate));
        assertEquals(d.getString("aggregateNetProfit"), text(a, R.id.tv_aggregateNetProfit));
        assertEquals(d.getString("withdrawalMax") + "%", text(a, R.id.tv_withdrawalMax));
        assertEquals("参赛日期：" + d.getString("joinTime"), text(a, R.id.tv_joinDate));
        assertEquals("交易日期：" + d.getString("lastDate"), text(a, R.id.tv_dealDate));
        assertEquals("操作指导：" + d.getString("teacher"), text(a, R.id.tv_guide));
        assertEquals("当日权益：" + d.getString("todayBalance"), text(a, R.id.tv_dayBalance));
        assertEquals(TAB_STATES[0], state(a));

        ((ViewPager) a.findViewById(R.id.vp_rank)).getChildAt(0).performClick();
        // Clicking the banner's first page must start WebActivity with the banner's url extra.
        Intent web = started(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://ad.example/ad/14-1.html", web.getStringExtra("url"));

        // Each tab is reached twice: by its own title, and through the picker. Before the picker,
        // the test switches to tab 1, or to tab 8 when n is 1, so picking must really change the
        // state.
        for (int n = 0; n < 11; n++) {
            click(a, id("tv_title" + n));
            assertEquals(TAB_STATES[n], state(a));
            click(a, id("tv_title" + (n == 1 ? 8 : 1)));   // another legend first
            pick(a, n);
            assertEquals(TAB_STATES[n], state(a));
        }

        // 品种交易 counts the trades (two a day), 品种手数 the lots (as the daily positions add up)
        JSONArray days = post("http://futures.example/api/position", "acc", "80010001").getJSONArray("values");
        // lots sums column 1 of every row in the position values. For rows [d,3] and [d,2], lots
        // is 5 and the trade pie must total 4.
        int lots = 0;
        for (int i = 0; i < days.length(); i++) lots += days.getJSONArray(i).getInt(1);
        click(a, R.id.tv_title3);
        // A delta of 0 works because the pie values are whole-number counts summed as floats.
        assertEquals(2 * days.length(), pieTotal(a), 0);
        click(a, R.id.tv_title4);
        assertEquals(lots, pieTotal(a), 0);
    }

    /**
     * Sums every mValue entry of the pie data. Labels are skipped by the prefix check.
     */
    private static float pieTotal(RankInfoActivity a) throws Exception {
        float total = 0;
        for (String value : chartData(a.findViewById(R.id.pieChart))) {
            if (value.startsWith("mValue=")) total += Float.parseFloat(value.substring(7));
        }
        return total;
    }

    @Test
    public void leavingThePickerWithoutAChoiceChangesNothing() {
        RankInfoActivity a = start(RankInfoActivity.class, detail("80010001", "1", "期市老张"));
        // Tab 5 is chosen first and the chart requests are counted after it, so both ways of
        // leaving the picker can be shown to add none.
        click(a, R.id.tv_title5);
        int requests = chartRequests();

        pick(a, -1);   // the picker's back arrow: navi -1
        assertEquals(TAB_STATES[5], state(a));

        // The cancelled result arrives with a null intent, so the screen must handle missing
        // result data without changing tab or fetching.
        tap(a, R.id.ll_titleMore);   // the system Back: no result at all
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(TAB_STATES[5], state(a));
        assertEquals(requests, chartRequests());
    }

    @Test
    public void aNewPageStartsOnTheFirstChartAndMissingDataToasts() {
        RankInfoActivity first = start(RankInfoActivity.class, detail("80010001", "1", "期市老张"));
        // Moving the first page to tab 2 sets the static index to 2. The second page's state check
        // then proves that a new page resets it to 0.
        click(first, R.id.tv_title2);

        RankInfoActivity a = start(RankInfoActivity.class, detail("80010002", "2", "趋势猎手"));
        assertEquals(TAB_STATES[0], state(a));
        tap(a, R.id.iv_chart_big);
        Intent intent = started(a);
        // Enlarging on tab 0 passes index 0, and the full-screen line chart then shows the same
        // legend title.
        assertEquals(0, intent.getIntExtra("index", -1));
        assertEquals("累计净值", text(open(LineCharts1Activity.class, intent), R.id.tv_line1));

        // an account without chart data: ljjz answers no values
        RankInfoActivity none = start(RankInfoActivity.class, detail("00000000", "1", "期市老张"));
        // With no chart values, a toast appears and iv_chart_big gets no click listener, so the
        // enlarge button does nothing.
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        assertFalse(none.findViewById(R.id.iv_chart_big).hasOnClickListeners());
    }

    /** The viewport a stand-in line chart shows. */
    private static Viewport viewport(View chart) throws Exception {
        // Reads the private mCurrentViewport field by reflection. As in chartData, the field must
        // be declared on the chart's own class.
        Field field = chart.getClass().getDeclaredField("mCurrentViewport");
        field.setAccessible(true);
        return (Viewport) field.get(chart);
    }

    @Test
    public void aLossShowsBelowZeroAndMissingProfitDataToasts() throws Exception {
        // 短线快枪 trades at a loss: 累计盈亏 goes below zero, on the page and full screen
        RankInfoActivity a = start(RankInfoActivity.class, detail("80010003", "3", "短线快枪"));
        click(a, R.id.tv_title1);
        // low starts at 0, so it ends as the minimum of zero and every mY. The assertion low < 0
        // then proves at least one negative point.
        float low = 0;
        for (String value : chartData(a.findViewById(R.id.lineChartView))) {
            if (value.startsWith("mY=")) low = Math.min(low, Float.parseFloat(value.substring(3)));
        }
        assertTrue(low < 0);
        // Both the page and the full screen must set the viewport bottom to the lowest point,
        // within 0.001, so the loss is not cut off.
        assertEquals(low, viewport(a.findViewById(R.id.lineChartView)).bottom, 0.001);
        tap(a, R.id.iv_chart_big);
        Activity full = open(LineCharts2Activity.class, started(a));
        assertEquals(low, viewport(full.findViewById(R.id.lineChartView)).bottom, 0.001);

        // an account without chart data: ljpl answers no values, here and full screen
        RankInfoActivity none = start(RankInfoActivity.class, detail("00000000", "1", "期市老张"));
        // Clears the earlier toasts, so the next assertion sees only the one raised by this click.
        ShadowToast.reset();
        click(none, R.id.tv_title1);
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        // Opens the full screen directly with a key whose status is 0. The test only requires that
        // setup completes without throwing.
        open(LineCharts2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LineCharts2Activity.class)
                .putExtra("index", 1).putExtra("key", "{\"status\":0}"));
    }

    @Test
    public void enlargeOpensEachChartFullScreenWithTheSameData() throws Exception {
        // Row n describes tab n. The index column is a base value: for tab 6 the four pies must
        // send 41 to 44.
        RankInfoActivity a = start(RankInfoActivity.class, detail("80010001", "1", "期市老张"));
        // per tab: full-screen class, its "index" extra (-1: none), the chart view on both screens
        Object[][] cases = {
                {LineCharts1Activity.class, 0, "lineChartView", "[累计净值]"},
                {LineCharts2Activity.class, 1, "lineChartView", "[累计盈亏, 累计手续费]"},
                {LineCharts1Activity.class, 2, "lineChartView", "[每日权益]"},
                {PiechartActivity.class, 3, "pieChart", "[]"},
                {PiechartActivity.class, 1, "pieChart", "[]"},
                {ColumnChartActivity.class, 5, "columnChartView", "[]"},
                {Piechart2Activity.class, 41, "pieChart", "[]"},
                {LineCharts3Activity.class, -1, "lineChartView", "[]"},
                {LineCharts4Activity.class, -1, "lineChartView", "[多单, 空单]"},
                {ColumnChart2Activity.class, -1, "columnChartView", "[]"},
                {ColumnChart2Activity.class, -1, "columnChartView", "[]"}};
        for (int n = 0; n < 11; n++) {
            click(a, id("tv_title" + n));
            // The suffix is empty for the first chart and "2" to "4" for the others, giving ids
            // iv_chart_big, iv_chart_big2 and so on. Only tab 6 has more than one chart.
            for (int k = 1; k <= (n == 6 ? 4 : 1); k++) {   // 多空盈亏 has four pies
                String suffix = k == 1 ? "" : "" + k;
                tap(a, id("iv_chart_big" + suffix));
                Intent intent = started(a);
                Class<?> cls = (Class<?>) cases[n][0];
                assertEquals(cls.getName(), intent.getComponent().getClassName());
                // Expected index is the base plus k minus 1, so tab 6 pie 3 gives 43. Rows with -1
                // match when the intent has no index extra, because -1 is the default.
                assertEquals((int) cases[n][1] + k - 1, intent.getIntExtra("index", -1));
                Activity full = open(cls.asSubclass(Activity.class), intent);
                View chart = full.findViewById(id((String) cases[n][2]));
                List<String> data = chartData(chart);
                // The data must be non-empty so that the equality below cannot pass between two
                // empty lists.
                assertNotEquals(0, data.size());
                // The page chart with the same id and suffix must hold the same values in the same
                // order as the full-screen chart.
                assertEquals("tab " + n + "/" + k, chartData(a.findViewById(id(cases[n][2] + suffix))), data);
                View legend = full.findViewById(R.id.ll_line);
                // A full screen without ll_line counts as having an empty legend.
                assertEquals(cases[n][3], legend == null ? "[]" : shownTexts(legend).toString());
            }
        }
    }
}
