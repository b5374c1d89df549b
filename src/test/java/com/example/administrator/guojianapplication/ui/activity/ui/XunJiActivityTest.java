package com.example.administrator.guojianapplication.ui.activity.ui;

import android.widget.ImageView;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.MainActivity;
import com.py.futures.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class XunJiActivityTest extends AppTestBase {

    private static XunJiActivity open(MainActivity home, int button) {
        click(home, button);
        return follow(home, XunJiActivity.class);
    }

    /** The info links show their page; 勋级榜 shows the picture fetched through the stand-in. */
    @Test
    public void infoLinksShowTheirPages() {
        MainActivity home = home("G1001", "老张一号");
        int[] buttons = {R.id.ljf, R.id.ljf1, R.id.ljfa};
        String[] titles = {"了解评分", "了解评分", "了解方案"};
        int[] texts = {R.string.ljf, R.string.ljf, R.string.ljfa};
        for (int i = 0; i < buttons.length; i++) {
            XunJiActivity page = open(home, buttons[i]);
            assertEquals(titles[i], text(page, R.id.baseTitle));
            assertEquals("\t\t" + page.getString(texts[i]), text(page, R.id.detail_tv));
        }

        click(home, R.id.yjpj);
        LbToActivity advantages = follow(home, LbToActivity.class);
        assertEquals("千里马计划优势", text(advantages, R.id.baseTitle));
        assertEquals("\t\t" + advantages.getString(R.string.yjpj), text(advantages, R.id.detail_tv));

        final XunJiActivity board = open(home, R.id.cjb);
        assertEquals("千里马勋级榜", text(board, R.id.baseTitle));
        assertFalse(board.findViewById(R.id.detail_tv).isShown());
        final ImageView picture = (ImageView) board.findViewById(R.id.xunjibang);
        assertTrue(picture.isShown());
        waitFor(() -> {
            frame();
            return picture.getDrawable() != null;
        });
        assertTrue(backend.requests().contains("GET http://203.0.113.10:8686/app/lunbo/384175887367462991.jpg"));
    }
}
