package com.py.futures.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.py.futures.AppTestBase;
import com.py.futures.R;
import com.py.futures.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JoinMatch2ActivityTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static int color(Activity a, int id) {
        return ((Button) a.findViewById(id)).getCurrentTextColor();
    }

    private static JoinMatch2Activity filledForm() throws Exception {
        login("13800000002");
        JoinMatch2Activity a = start(JoinMatch2Activity.class);
        type(a, R.id.et_realName, "李四");
        type(a, R.id.et_IDCardNum, "11010119900101123X");
        type(a, R.id.et_JKZXZH, "80050001");
        type(a, R.id.et_JKZXMM, "jk1234");
        type(a, R.id.et_operateHelp, "自主操作");
        return a;
    }

    /**
     * Opens the company picker, types each filter in turn, and hands JoinMatch2 what it answers after
     * the given pick (-1: back). Returns how many companies each filter left in the list.
     */
    private static List<Integer> pickCompany(JoinMatch2Activity a, int row, String... filters) {
        click(a, R.id.ll_registerCom);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectComActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(11, request.requestCode);
        SelectComActivity picker = start(SelectComActivity.class, request.intent);
        ListView list = (ListView) picker.findViewById(R.id.lv_com);
        List<Integer> counts = new ArrayList<>();
        for (String filter : filters) {
            type(picker, R.id.et_com, filter);
            counts.add(list.getCount());
        }
        if (row < 0) {
            click(picker, R.id.iv_back);
        } else {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return counts;
    }

    @Test
    public void signUpThenBackHomeAndTheEntryCounts() throws Exception {
        JoinMatch2Activity a = filledForm();
        click(a, R.id.btn_ZLZ);
        assertEquals(Arrays.asList(0xffff5f33, 0xffff5f33, 0xffffffff),
                Arrays.asList(color(a, R.id.btn_ZGJY), color(a, R.id.btn_CXHJY), color(a, R.id.btn_ZLZ)));
        pickCompany(a, 0, "南华");
        assertEquals("南华期货", text(a, R.id.tv_com));
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        click(a, R.id.btn_submit);
        Intent success = started(a);
        assertEquals(SignUpSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(a.isFinishing());
        SignUpSuccessActivity done = start(SignUpSuccessActivity.class, success);
        click(done, R.id.btn_backhome);
        assertEquals(MainActivity.class.getName(), started(done).getComponent().getClassName());

        login("13800000002");
        UserInfoBean.CompeteInfoBean entry = new Gson().fromJson(RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", 0).getString("userinfo", ""), UserInfoBean.class).getCompeteInfo().get(0);
        assertEquals(Arrays.asList("80050001", "投顾组"), Arrays.asList(entry.getAcc(), entry.getGroups()));
    }

    private static void says(JoinMatch2Activity a, String toast) {
        click(a, R.id.btn_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formChecksAndRefusedSignUp() throws Exception {
        JoinMatch2Activity a = filledForm();
        type(a, R.id.et_realName, " ");
        says(a, "请填写真实姓名");
        type(a, R.id.et_realName, "李四");
        type(a, R.id.et_IDCardNum, "1101011990010112");
        says(a, "身份证格式不正确");
        type(a, R.id.et_IDCardNum, "");
        type(a, R.id.et_JKZXZH, "");
        says(a, "请填写监控中心账号");
        type(a, R.id.et_JKZXZH, "80010001");
        type(a, R.id.et_JKZXMM, "");
        says(a, "请填写监控中心密码");
        type(a, R.id.et_JKZXMM, "jk1234");
        List<Integer> counts = pickCompany(a, -1, "", "无此公司", "");   // no company matches; cleared, all are back
        assertEquals(Arrays.asList(counts.get(0), 0, counts.get(0)), counts);
        says(a, "请选择开户期货公司");
        pickCompany(a, 0);
        says(a, "请同意大赛协议");
        assertFalse(backend.requests().toString().contains("regnext_do"));
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        says(a, "该账号已报名");
        assertFalse(a.isFinishing());
    }
}
