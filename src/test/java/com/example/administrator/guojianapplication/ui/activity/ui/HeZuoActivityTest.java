/*
 * Checks that the plan link on G1001's home opens HeZuoActivity with the account's plan title and
 * description.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.MainActivity;
import com.py.futures.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HeZuoActivityTest extends AppTestBase {

    /** 当前已有合作方案 opens the account's plan. */
    @Test
    public void planLinkShowsThePlan() {
        MainActivity home = home("G1001", "老张一号");
        click(home, R.id.hzfa);
        HeZuoActivity plan = follow(home, HeZuoActivity.class);
        assertEquals("稳健合作方案", text(plan, R.id.hz_title));
        assertEquals("资金规模五十万元，最大回撤不超过百分之十，盈利按约定比例分配。", text(plan, R.id.hz_info));
    }
}
