/*
 * Tests the group rules screen, reached from the main screen's rule button and from the sign-up
 * form's two rule links. The first test follows the intent MainActivity starts and opens the rules
 * screen with it. It then clicks the group labels in the order 0, 2, 3, 1 and, after each click,
 * checks that the pager page, that page's title and the four label colours agree. GROUPS, RULES
 * and the pager pages share one index.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MatchRuleActivityTest extends AppTestBase {

    /**
     * GROUPS[i] is the label that selects pager page i. Its order must match RULES and the
     * adapter's page order.
     */
    private static final int[] GROUPS = {R.id.tv_ZGJYZ, R.id.tv_CXHJYZ, R.id.tv_TGZ, R.id.tv_GPJYZ};
    private static final String[] RULES = {"主观交易组比赛规则", "程序化交易组比赛规则", "投顾组比赛规则", "股票交易组比赛规则"};

    /**
     * Casts the adapter to FragmentPagerAdapter and looks up tv_title in the view of the fragment
     * for page i. It fails if that fragment has no view yet.
     */
    private static String ruleTitle(ViewPager pager, int i) {
        TextView title = (TextView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.tv_title);
        return title.getText().toString();
    }

    /**
     * Resolves a colour resource to its ARGB int, so it can be compared with getCurrentTextColor.
     */
    private static int color(int res) {
        return RuntimeEnvironment.getApplication().getResources().getColor(res);
    }

    @Test
    public void ruleButtonOpensTheFourGroupRules() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn_rule);
        Intent intent = started(main);
        assertEquals(MatchRuleActivity.class.getName(), intent.getComponent().getClassName());

        MatchRuleActivity rules = start(MatchRuleActivity.class, intent);
        ViewPager pager = (ViewPager) rules.findViewById(R.id.vp_rule);
        assertEquals(4, pager.getAdapter().getCount());
        // Group 0 is checked without a click because the screen opens on it. The later steps jump
        // between non-adjacent pages before coming back to 1.
        for (int group : new int[]{0, 2, 3, 1}) {
            if (group != 0) click(rules, GROUPS[group]);
            assertEquals(group, pager.getCurrentItem());
            assertEquals(RULES[group], ruleTitle(pager, group));
            for (int i = 0; i < 4; i++) {
                // Exactly one label uses colorTitle. For group 2, labels 0, 1 and 3 must use
                // colorText and label 2 must use colorTitle.
                assertEquals(color(i == group ? R.color.colorTitle : R.color.colorText),
                        ((TextView) rules.findViewById(GROUPS[i])).getCurrentTextColor());
            }
        }
        // The back arrow must finish the activity itself, not only hide the pager.
        click(rules, R.id.iv_back);
        assertTrue(rules.isFinishing());
    }

    @Test
    public void signUpRuleLinksOpenTheRules() {
        JoinMatch2Activity form = start(JoinMatch2Activity.class);
        click(form, R.id.tv_matchRule);
        assertEquals(JoinMatchRuleActivity.class.getName(), started(form).getComponent().getClassName());
        // started(form) is read after each click, so each of the two links is checked on its own.
        click(form, R.id.tv_signRule);
        Intent intent = started(form);
        assertEquals(JoinMatchRuleActivity.class.getName(), intent.getComponent().getClassName());

        JoinMatchRuleActivity rules = start(JoinMatchRuleActivity.class, intent);
        ViewPager pager = (ViewPager) rules.findViewById(R.id.vp_rule);
        assertEquals(4, pager.getAdapter().getCount());
        // Clicking the last label must bring up page 3, whose title is the fourth RULES entry.
        click(rules, R.id.tv_GPJYZ);
        assertEquals(RULES[3], ruleTitle(pager, 3));
    }
}
