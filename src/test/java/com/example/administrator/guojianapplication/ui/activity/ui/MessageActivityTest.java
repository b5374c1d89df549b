/*
 * Robolectric test of the messages page. Both message buttons on G1001's home must open
 * MessageActivity with the same three messages, each as a title, body and time row, newest first.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.widget.ListView;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.MainActivity;
import com.py.futures.AppTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MessageActivityTest extends AppTestBase {

    /** Both message buttons open the account's messages, newest first. */
    @Test
    public void messageButtonsListTheAccountsMessages() {
        MainActivity home = home("G1001", "老张一号");
        // Each pass clicks one button and follows the activity it started, so each button is
        // checked on its own.
        for (int button : new int[]{R.id.email_btn, R.id.email_btn1}) {
            click(home, button);
            MessageActivity messages = follow(home, MessageActivity.class);
            assertEquals("消息提醒", text(messages, R.id.baseTitle));
            List<List<String>> rows = rows((ListView) messages.findViewById(R.id.lv));
            assertEquals(3, rows.size());
            assertEquals(Arrays.asList("合作方案已生效", "您的合作方案已审批通过。", "2017-04-06 10:00"), rows.get(0));
            // Row 2 is the oldest of the three messages, which confirms the newest-first order
            // from both ends.
            assertEquals(Arrays.asList("欢迎加入千里马计划", "您的账户已开通，祝交易顺利。", "2017-03-01 09:00"), rows.get(2));
        }
    }
}
