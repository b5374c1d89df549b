/*
 * Tests the trader search screen. It covers reaching the screen from the rank tab for a chosen
 * group, searching within that group, opening the matching trader's detail, the empty-result
 * message, how the group extra maps to the server's group, keyboard search, and an empty keyword.
 * search() types the keyword, clicks the search icon and returns the result list.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.py.futures.AppTestBase;
import com.py.futures.R;
import com.py.futures.util.FragmentFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchRankActivityTest extends AppTestBase {

    private static ListView search(SearchRankActivity activity, String kw) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(kw);
        click(activity, R.id.iv_search);
        return (ListView) activity.findViewById(R.id.lv_com);
    }

    @Test
    public void searchWithinTheGroupOpensTheTrader() {
        MainActivity main = start(MainActivity.class);
        // Fragment 1 of FragmentFactory holds the rank tabs. A group is picked there, then its
        // search box is clicked.
        View rank = FragmentFactory.getFragment(1).getView();
        rank.findViewById(R.id.ll_CXHJYZ).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        rank.findViewById(R.id.et_search).performClick();
        Intent intent = started(main);
        assertEquals(SearchRankActivity.class.getName(), intent.getComponent().getClassName());

        SearchRankActivity activity = start(SearchRankActivity.class, intent);
        ListView list = search(activity, "稳健");
        assertEquals(Collections.singletonList("稳健王"), shownTexts(list));

        // Clicking the row must start RankInfoActivity with the trader's acc, id and nickname as
        // String extras.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent info = started(activity);
        assertEquals(RankInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("80020001", info.getStringExtra("acc"));
        assertEquals("4", info.getStringExtra("id"));
        assertEquals("稳健王", info.getStringExtra("nickname"));

        search(activity, "期市老张");   // group 1's trader is not in group 2
        // No match shows tv_null and hides the list, instead of showing an empty list.
        assertEquals("没有该用户，换个关键词试试", text(activity, R.id.tv_null));
        assertTrue(activity.findViewById(R.id.tv_null).isShown());
        assertFalse(list.isShown());
    }

    private static SearchRankActivity open(int group) {
        return start(SearchRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchRankActivity.class).putExtra("group", group));
    }

    @Test
    public void theGroupTabMapsToTheServersGroup() {
        String[] only = {"期市老张", "稳健王", "投顾李", "价值投资者"};   // in groups "1", "2", "4", "3"
        // Each name exists only in its own server group, so a single result proves that tab i sent
        // the right group.
        for (int i = 0; i < 4; i++) {
            assertEquals(Collections.singletonList(only[i]), shownTexts(search(open(i), only[i])));
        }
    }

    @Test
    public void keyboardSearchThenEmptyKeyword() {
        SearchRankActivity activity = open(0);
        EditText et = (EditText) activity.findViewById(R.id.et_search);
        // The keyword matches one name plus ten more, 11 rows in all.
        et.setText("选手1");   // 选手1, 选手10 … 选手19
        // The keyboard's search action must run the same search as the icon, and settle() waits
        // for its answer.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ListView list = (ListView) activity.findViewById(R.id.lv_com);
        assertEquals(11, list.getCount());

        // An empty keyword leaves the list with no rows rather than listing everyone.
        list = search(activity, "");
        assertEquals(0, list.getCount());
    }
}
