/*
 * Robolectric test of the video links. A home video row and each row of the 更多 list open
 * VideoDetailActivity. The page must show the video's title and load a player URL built from the
 * video id.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.webkit.WebView;
import android.widget.ListView;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.MainActivity;
import com.py.futures.AppTestBase;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MoreActivityTest extends AppTestBase {

    /**
     * The WebView must have loaded the player URL for this id at width 600.
     */
    private static void assertVideo(VideoDetailActivity page, String id, String title) {
        assertEquals(title, text(page, R.id.baseTitle));
        assertEquals("http://video-api.example/player?vid=" + id + "&width=600",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A home video row opens its video; 更多 lists all videos, and a row opens its video. */
    @Test
    public void videosOpenFromHomeAndFromTheList() {
        MainActivity home = home("G1001", "老张一号");
        click(home, R.id.item_ll2);
        assertVideo(follow(home, VideoDetailActivity.class), "GV2", "交易纪律十条");

        click(home, R.id.gengduo);
        MoreActivity more = follow(home, MoreActivity.class);
        ListView list = (ListView) more.findViewById(R.id.lv);
        // The full list has four videos, one more than the three rows on the home.
        assertEquals(4, list.getCount());
        assertEquals(Arrays.asList("千里马计划介绍", "了解计划的选拔与培养"), rows(list).get(0));
        // Position 3 is the fourth video, GV4, which is not on the home.
        tap(list, 3);
        assertVideo(follow(more, VideoDetailActivity.class), "GV4", "评分体系解读");
    }
}
