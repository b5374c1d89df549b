/*
 * Robolectric tests of MainActivity's bottom navigation. The bar has four labelled tabs, and
 * selecting one shows its fragment and hides the other three. The home page's more links switch to
 * the rank or message tab and set up the fragment they open. Fragments are looked up by tab index
 * through FragmentFactory, and a tab counts as shown when its fragment is not hidden.
 */
package com.py.futures.activity;

import android.support.v4.view.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.py.futures.AppTestBase;
import com.py.futures.R;
import com.py.futures.fragment.MessageFragment;
import com.py.futures.util.FragmentFactory;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    /**
     * Assumes FragmentFactory returns the same fragment instance the activity shows for that tab,
     * so its hidden flag tracks the bar.
     */
    private static boolean shown(int tab) {
        return !FragmentFactory.getFragment(tab).isHidden();
    }

    private static BottomNavigationBar bar(MainActivity activity) {
        return (BottomNavigationBar) activity.findViewById(R.id.bottom_bar);
    }

    @Test
    public void bottomBarShowsOneTabAtATime() {
        MainActivity activity = start(MainActivity.class);
        assertEquals(Arrays.asList("首页", "排行", "消息", "我的"), shownTexts(bar(activity)));
        assertTrue(shown(0));
        assertFalse(shown(1) || shown(2) || shown(3));

        bar(activity).selectTab(3);
        settle();
        assertTrue(shown(3));
        assertFalse(shown(0) || shown(1) || shown(2));
    }

    @Test
    public void homeMoreLinksOpenTheirTabs() {
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.tv_interviewMore);
        assertTrue(shown(2));
        // The interview more link opens the message tab with newsMode off, and the news link below
        // turns it on. The flag is static, so it carries over between clicks.
        assertFalse(MessageFragment.newsMode);

        // Going back to tab 0 puts the home page's more links on screen again before the next
        // click.
        bar(activity).selectTab(0);
        click(activity, R.id.tv_newsMore);
        assertTrue(shown(2));
        assertTrue(MessageFragment.newsMode);

        bar(activity).selectTab(0);
        // After ll_TGZ is clicked on the home page, rank more opens tab 1 with vp_rankList at item
        // 2. This checks that the choice made on home carries over to the rank tab.
        click(activity, R.id.ll_TGZ);
        click(activity, R.id.tv_rankMore);
        assertTrue(shown(1));
        assertFalse(shown(0));
        ViewPager groups = (ViewPager) FragmentFactory.getFragment(1).getView().findViewById(R.id.vp_rankList);
        assertEquals(2, groups.getCurrentItem());
    }
}
