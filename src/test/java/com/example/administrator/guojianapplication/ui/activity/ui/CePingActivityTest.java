/*
 * Robolectric tests of the score flow. On the home, 积分 opens CePingResultActivity for an account
 * that may see its score (G1002), and opens the application list, CePingActivity, for G1001. A
 * successful application finishes CePingActivity and reloads the home once, after which the score
 * shows and opens the result. A refused application shows a toast and keeps the page open.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.content.Intent;
import android.widget.ListView;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.MainActivity;
import com.py.futures.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CePingActivityTest extends AppTestBase {

    /** 积分 of an account that may see its score opens the result: the score and its dates. */
    @Test
    public void grantedScoreOpensTheResult() {
        MainActivity home = home("G1002", "老张二号");
        // The home's score text is captured so the result page can be checked against the same
        // value.
        String score = text(home, R.id.score);
        click(home, R.id.score);
        CePingResultActivity result = follow(home, CePingResultActivity.class);
        assertEquals("当前分数: " + score, text(result, R.id.now_score));
        assertEquals("开始日期: 2017-03-01", text(result, R.id.start_date));
        assertEquals("交易日期: 2017-04-25", text(result, R.id.end_date));
    }

    /** Otherwise 积分 opens the applications; applying closes them and the home then shows the score. */
    @Test
    public void applyingMakesTheHomeShowTheScore() {
        MainActivity home = home("G1001", "老张一号");
        click(home, R.id.score);
        CePingActivity ceping = follow(home, CePingActivity.class);
        assertEquals(0, ((ListView) ceping.findViewById(R.id.lv)).getCount());
        // The baseline count shows that applying causes exactly one more home load, the load that
        // turns the prompt into a score.
        int loads = requests("indexView.do");
        click(ceping, R.id.apply);
        assertTrue(ceping.isFinishing());
        assertEquals(loads + 1, requests("indexView.do"));
        assertTrue(text(home, R.id.score).matches("\\d+\\.\\d\\d"));
        assertTrue(home.findViewById(R.id.qjtwo).isShown());
        click(home, R.id.score);
        assertEquals(CePingResultActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** The earlier applications are listed; a refused application says why and stays open. */
    @Test
    public void refusedApplicationShowsTheMessage() {
        // The page is started directly with a "userId" extra and no home, to check its own list
        // and its refusal path.
        CePingActivity ceping = start(CePingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CePingActivity.class).putExtra("userId", "G1002"));
        ListView list = (ListView) ceping.findViewById(R.id.lv);
        List<List<String>> rows = rows(list);
        assertEquals(1, rows.size());
        // The third column of a row is the application time.
        assertEquals("2017-03-15 11:00", rows.get(0).get(2));
        click(ceping, R.id.apply);
        assertEquals("已可查看积分，无需申请", ShadowToast.getTextOfLatestToast());
        assertFalse(ceping.isFinishing());
    }
}
