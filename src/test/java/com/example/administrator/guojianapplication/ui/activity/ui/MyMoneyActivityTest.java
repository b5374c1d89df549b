/*
 * Robolectric tests of the account page, MyMoneyActivity. It has a net-value tab and a score tab,
 * each drawn for one of three ranges: all days, the last 30 or the last 7 trading days. The tests
 * read the line chart's private data by reflection to count the points and labels actually drawn.
 * They cover rapid range choices, a load that fails through a closed proxy port and is then
 * retried, and range choices after a tab switch.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;


import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.MainActivity;
import com.py.futures.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyMoneyActivityTest extends AppTestBase {

    /**
     * getDeclaredField looks only at the object's own class, so reading a field declared in a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The X labels of the curve the chart was handed. */
    private static List<String> curveDates(MyMoneyActivity money) throws Exception {
        // The path is the chart's "mData", then the bottom axis's values, then each value's
        // "mLabel".
        Object data = field(money.findViewById(R.id.lineChart), "mData");
        List<String> labels = new ArrayList<>();
        for (Object v : (List<?>) field(field(data, "mAxisXBottom"), "mValues")) labels.add((String) field(v, "mLabel"));
        List<?> lines = (List<?>) field(data, "mLines");
        // The first line has one point per X label, so the label count equals the number of points
        // drawn.
        assertEquals(labels.size(), ((List<?>) field(lines.get(0), "mValues")).size());
        return labels;
    }

    /**
     * Unlike a bare performClick, this waits for the click's load to settle before the next
     * assertion.
     */
    private static void tap(MyMoneyActivity money, int id) {
        money.findViewById(id).performClick();
        settle();
    }

    /** 我的账户 → the net-value curve of all days with its texts; the score tab; the three ranges. */
    @Test
    public void netValueAndScoreCurvesByRange() throws Exception {
        MainActivity home = home("G1001", "老张一号");
        click(home, R.id.wdzj);
        MyMoneyActivity money = follow(home, MyMoneyActivity.class);
        assertEquals("起始日期: 2017-03-01", text(money, R.id.tv1));
        assertEquals("交易日期: 2017-04-25", text(money, R.id.tv3));
        assertTrue(text(money, R.id.tv2).matches("当日净值:\\d+\\.\\d+"));
        assertTrue(text(money, R.id.tv4).matches("最大回撤: \\d+\\.\\d\\d%"));
        assertFalse(money.findViewById(R.id.tv0).isShown());
        List<String> dates = curveDates(money);
        // All days means 40 trading days, from 2017-03-01 to 2017-04-25, labeled in MM月dd日 form.
        assertEquals(40, dates.size());
        assertEquals("03月01日", dates.get(0));
        assertEquals("04月25日", dates.get(39));

        assertEquals("近7个交易日", text(money, R.id.btn3));
        tap(money, R.id.btn3);
        // The last 7 trading days start on 2017-04-17, and the last 30 start on 2017-03-15.
        assertEquals("起始日期: 2017-04-17", text(money, R.id.tv1));
        assertEquals(7, curveDates(money).size());
        assertEquals("近30个交易日", text(money, R.id.btn2));
        tap(money, R.id.btn2);
        assertEquals("起始日期: 2017-03-15", text(money, R.id.tv1));
        assertEquals("全部", text(money, R.id.btn1));
        tap(money, R.id.btn1);
        assertEquals(40, curveDates(money).size());

        // The score tab moves the dates to tv3 and tv4, shows the score in tv0 and hides tv1 and
        // tv2.
        tap(money, R.id.tab2);
        assertTrue(text(money, R.id.tv0).matches("当前分数: \\d+\\.\\d\\d"));
        assertEquals("开始日期: 2017-03-01", text(money, R.id.tv3));
        assertEquals("交易日期: 2017-04-25", text(money, R.id.tv4));
        assertFalse(money.findViewById(R.id.tv1).isShown() || money.findViewById(R.id.tv2).isShown());
        assertEquals(40, curveDates(money).size());
    }

    /** Two choices before either answers: the chart shows the last one, once. A failed load says so and can be retried. */
    @Test
    public void quickChoicesShowTheLastOneAndAFailedLoadCanBeRetried() throws Exception {
        MainActivity home = home("G1001", "老张一号");
        click(home, R.id.wdzj);
        MyMoneyActivity money = follow(home, MyMoneyActivity.class);
        money.findViewById(R.id.btn3).performClick();
        // The two clicks come with no settle between them, so both loads are pending and the chart
        // must show only the later 30-day choice.
        money.findViewById(R.id.btn2).performClick();
        settle();
        assertEquals(30, curveDates(money).size());
        assertEquals("起始日期: 2017-03-15", text(money, R.id.tv1));

        // the server cannot be reached (the proxy setting names a closed port): the choice fails and says so
        String port = System.getProperty("http.proxyPort");
        // The socket is closed after its port is named, so requests through the proxy are refused.
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("http.proxyPort", "" + socket.getLocalPort());
        socket.close();
        try {
            money.findViewById(R.id.btn3).performClick();
            waitFor(() -> "获取数据失败请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // The failed load leaves the 30-day start date in place, and the retry below with the
        // proxy restored then shows the 7-day range.
        assertEquals("起始日期: 2017-03-15", text(money, R.id.tv1));
        tap(money, R.id.btn3);
        assertEquals("起始日期: 2017-04-17", text(money, R.id.tv1));
    }

    /** After a tab switch the range that was active before answers again. */
    @Test
    public void rangeAnswersAfterATabSwitch() throws Exception {
        MainActivity home = home("G1001", "老张一号");
        click(home, R.id.wdzj);
        MyMoneyActivity money = follow(home, MyMoneyActivity.class);
        tap(money, R.id.btn3);
        tap(money, R.id.tab2);
        // Choosing the same 7-day range again on the score tab must still reload it, here as the
        // score curve.
        tap(money, R.id.btn3);
        assertEquals("开始日期: 2017-04-17", text(money, R.id.tv3));
        assertEquals(7, curveDates(money).size());
        tap(money, R.id.tab1);
        tap(money, R.id.btn3);
        assertEquals("起始日期: 2017-04-17", text(money, R.id.tv1));
    }
}
