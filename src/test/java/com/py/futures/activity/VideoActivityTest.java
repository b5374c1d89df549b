/*
 * Checks the video detail screen against the mocked video backend. The title, author and summary
 * shown must match a direct post to the detail API, and the summary folds open under the arrow. A
 * recommended cell can be liked or opened as a new video, and the cover starts the player. Every
 * screen is opened by an intent carrying the id under the extra key "videwID". The last test
 * delays or fails the detail reply and checks that nothing breaks or starts.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h900dp")   // room for the recommended grid below the player
public class VideoActivityTest extends AppTestBase {

    /**
     * The extra key is spelled "videwID". The same key is checked on the intent a recommendation
     * click starts, so both must stay in step.
     */
    private static Intent video(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("videwID", id);
    }

    private static VideoActivity open(int id) {
        return start(VideoActivity.class, video(id));
    }

    /**
     * The resource id recorded by the drawable's shadow tells the up, down and praise icons apart
     * without comparing bitmaps.
     */
    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoShowsItsDetailPageSummaryAndRecommendations() throws Exception {
        VideoActivity a = open(3);
        JSONObject d = post("http://video-api.example/api/videodetail", "id", "3").getJSONObject("data");
        assertEquals("程序化交易系统搭建", d.getString("title"));
        // Long titles are cut for the top bar. This title has 9 characters, and the bar shows the
        // first 8 followed by "...".
        assertEquals("程序化交易系统搭...", text(a, R.id.tv_title));
        assertEquals(d.getString("title"), text(a, R.id.tv_videoTitle));
        assertEquals("主讲嘉宾：" + d.getString("author"), text(a, R.id.tv_author));
        assertEquals(d.getString("summary"), text(a, R.id.tv_summary));
        WebView web = (WebView) a.findViewById(R.id.webview);
        // Before the cover is clicked the player URL carries only the vid. The cover test below
        // shows that clicking adds a width parameter.
        assertEquals("http://video-api.example/player?vid=3", shadowOf(web).getLastLoadedUrl());

        // The arrow swaps the short summary for the full one and changes its icon. A second click
        // restores both, so the toggle is checked in each direction.
        click(a, R.id.iv_introMore);
        assertFalse(a.findViewById(R.id.tv_summary).isShown());
        assertTrue(a.findViewById(R.id.tv_summary2).isShown());
        assertEquals(d.getString("summary"), text(a, R.id.tv_summary2));
        assertEquals(R.mipmap.up_arrow, icon(a.findViewById(R.id.iv_introMore)));
        click(a, R.id.iv_introMore);
        assertTrue(a.findViewById(R.id.tv_summary).isShown());
        assertFalse(a.findViewById(R.id.tv_summary2).isShown());
        assertEquals(R.mipmap.down_arrow, icon(a.findViewById(R.id.iv_introMore)));

        JSONArray rows = post("http://video-api.example/api/getVideo", "page", "1", "rows", "4").getJSONArray("data");
        GridView grid = (GridView) a.findViewById(R.id.gv_recommend);
        // Exactly the four rows of page 1 appear, matching the direct post that asks for rows=4.
        assertEquals(4, grid.getCount());
        View first = grid.getChildAt(0);
        assertEquals(rows.getJSONObject(0).getString("title"), shownTexts(first).get(1));
        int likes = rows.getJSONObject(0).getInt("likeCount");
        first.findViewById(R.id.iv_like).performClick();
        settle();
        // The cell is looked up again after settling because the grid may have rebuilt its child
        // views when the like reply arrived.
        first = grid.getChildAt(0);
        assertEquals("" + (likes + 1), ((TextView) first.findViewById(R.id.tv_likeCount)).getText().toString());
        assertEquals(R.mipmap.praise, icon(first.findViewById(R.id.iv_like)));
        // A liked heart is disabled so the same video cannot be liked twice from this cell.
        assertFalse(first.findViewById(R.id.iv_like).isEnabled());

        // Clicking the second recommendation starts a new VideoActivity with that row's id and
        // finishes this one, so video screens do not pile up.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = started(a);
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(rows.getJSONObject(1).getInt("id"), next.getIntExtra("videwID", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void shortTitleStaysWholeAndTheCoverStartsThePlayer() {
        VideoActivity a = open(1);
        // Five characters is short enough that no "..." is added.
        assertEquals("大赛开幕式", text(a, R.id.tv_title));
        click(a, R.id.iv_cover);
        assertFalse(a.findViewById(R.id.iv_cover).isShown());
        WebView web = (WebView) a.findViewById(R.id.webview);
        // Clicking the cover hides it and reloads the player with a width of 600 added to the URL.
        assertEquals("http://video-api.example/player?vid=1&width=600", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aScreenLeftEarlyOrWithoutItsDetailStaysQuiet() throws Exception {
        // left before the detail answers
        late("videodetail", 300);
        // The screen is taken through its whole life and destroyed while the detail reply is still
        // held back. Running time on afterwards lets the reply arrive with no screen left, and the
        // test fails if that throws.
        Robolectric.buildActivity(VideoActivity.class, video(3)).setup().pause().stop().destroy();
        runFor(1000);

        // the detail fails: the cover starts nothing
        answer("videodetail", AppTestBase::down);
        VideoActivity a = open(1);
        click(a, R.id.iv_cover);
        // With no detail loaded the cover stays visible, since clicking it has nothing to play.
        assertTrue(a.findViewById(R.id.iv_cover).isShown());
    }
}
