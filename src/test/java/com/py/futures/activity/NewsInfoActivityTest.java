/*
 * Checks that the news detail screen, given an id with no article, shows the error toast, leaves
 * the title empty and closes from its back arrow.
 */
package com.py.futures.activity;

import android.content.Intent;

import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsInfoActivityTest extends AppTestBase {

    @Test
    public void unknownArticleShowsTheErrorAndBackCloses() {
        // The id goes in as an int extra, and the backend has no article for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsInfoActivity.class).putExtra("id", 999);
        NewsInfoActivity info = start(NewsInfoActivity.class, intent);
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(info, R.id.tv_newsTitle));
        click(info, R.id.iv_back);
        assertTrue(info.isFinishing());
    }
}
