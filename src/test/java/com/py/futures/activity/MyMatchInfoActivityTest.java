/*
 * Tests the personal competition info screen for a logged-in user with an entry, a logged-in user
 * without one, and a logged-out user. With an entry, the screen posts getDetailInfo over HTTPS and
 * fills its fields. The expected integral comes from the first CompeteInfo entry in the "userinfo"
 * JSON stored in the "config" preferences, and the other fixed fields come from the backend's
 * data. Computed figures are checked only by format.
 */
package com.py.futures.activity;

import com.google.gson.Gson;
import com.py.futures.AppTestBase;
import com.py.futures.R;
import com.py.futures.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyMatchInfoActivityTest extends AppTestBase {

    @Test
    public void showsTheFirstEntryFetchedOverHttps() throws Exception {
        login("13800000001");
        MyMatchInfoActivity a = start(MyMatchInfoActivity.class);
        // The account field is filled only after the detail request answers, so the checks wait
        // until it is non-empty.
        waitFor(() -> text(a, R.id.tv_acc).length() > 0);
        assertTrue(backend.requests().contains("POST https://futures-api.example/getDetailInfo"));
        UserInfoBean.CompeteInfoBean entry = new Gson().fromJson(RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", 0).getString("userinfo", ""), UserInfoBean.class).getCompeteInfo().get(0);
        assertEquals(Arrays.asList(entry.getIntegral(), "80010001", "主观交易组", "中信期货", "自主操作", "2017-03-01",
                "参赛日期：2017-02-20"), Arrays.asList(text(a, R.id.tv_integral), text(a, R.id.tv_acc),
                text(a, R.id.tv_group), text(a, R.id.tv_company), text(a, R.id.tv_guide), text(a, R.id.tv_starttime),
                text(a, R.id.tv_joinDate)));
        // Both percentages need exactly two decimals. "-1.25%" matches and "5%" does not.
        // withdrawalMax allows no minus sign.
        assertTrue(text(a, R.id.tv_profitRate).matches("-?\\d+\\.\\d\\d%"));
        assertTrue(text(a, R.id.tv_withdrawalMax).matches("\\d+\\.\\d\\d%"));
        assertTrue(text(a, R.id.tv_aggregateNetProfit).matches("-?\\d+\\.\\d\\d"));
        assertTrue(text(a, R.id.tv_dealDate).matches("交易日期：2017-\\d\\d-\\d\\d"));
        assertTrue(text(a, R.id.tv_dayBalance).matches("当日权益：\\d+\\.\\d\\d"));
    }

    @Test
    public void noEntryOrNoLogin() throws Exception {
        login("13800000002");
        MyMatchInfoActivity a = start(MyMatchInfoActivity.class);
        // A user with no entry gets the toast, no detail request is made, and the screen stays
        // open.
        assertEquals("暂无参赛数据", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().toString().contains("getDetailInfo"));
        assertFalse(a.isFinishing());

        // Clearing islogin makes the next start hand off to LoginActivity and finish at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("islogin", false).commit();
        MyMatchInfoActivity b = start(MyMatchInfoActivity.class);
        assertEquals(LoginActivity.class.getName(), started(b).getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
