/*
 * Robolectric test of the club page. 俱乐部 on the home opens ClubActivity, which shows its title and
 * the yjqz text. Its list holds the club articles as title and date rows, newest first, and
 * tapping a row opens ClubItemActivity, which loads that article's page into a WebView.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.MainActivity;
import com.py.futures.AppTestBase;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClubActivityTest extends AppTestBase {

    /** 俱乐部 lists the club articles (newsType 5) with their dates; a row opens its page. */
    @Test
    public void clubListsItsArticles() {
        MainActivity home = home("G1001", "老张一号");
        click(home, R.id.yjqz);
        ClubActivity club = follow(home, ClubActivity.class);
        // containsAll checks only that both texts appear somewhere on screen, in any order and
        // among any other texts.
        assertTrue(shownTexts(club.getWindow().getDecorView()).containsAll(
                Arrays.asList("千里马俱乐部", club.getString(R.string.yjqz))));
        RecyclerView list = (RecyclerView) club.findViewById(R.id.recycler);
        assertEquals(Arrays.asList(Arrays.asList("春季交易沙龙圆满举办", "2017-03-20"),
                Arrays.asList("线上讲座：趋势与周期", "2017-03-12"),
                Arrays.asList("千里马俱乐部年会回顾", "2017-01-15")), rows(list));

        // The second row is article N9, and its title becomes the page title.
        list.getChildAt(1).performClick();
        ClubItemActivity item = follow(club, ClubItemActivity.class);
        assertEquals("线上讲座：趋势与周期", text(item, R.id.baseTitle));
        assertEquals("http://guojian.example/Guojian/news/N9.html",
                shadowOf((WebView) item.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
