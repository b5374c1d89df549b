/*
 * Tests the email screen, which receives the stored userinfo JSON as its "key" extra. A blank
 * address is refused without any request. When the server no longer knows the session, the screen
 * shows the login toast, stays open and leaves the stored userinfo unchanged.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SetEmailActivityTest extends AppTestBase {

    @Test
    public void emptyOrRefusedEmailKeepsTheStoredOne() throws Exception {
        login("13800000001");
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
        String userinfo = sp.getString("userinfo", "");
        SetEmailActivity a = start(SetEmailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetEmailActivity.class).putExtra("key", userinfo));
        EditText email = (EditText) a.findViewById(R.id.et_email);
        // Spaces alone must count as an empty address and raise the empty-input toast, with no
        // updateEmail request.
        email.setText("  ");
        click(a, R.id.btn_submit);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().toString().contains("updateEmail"));

        backend.reset(); // the server forgot the session
        email.setText("zhang3@example.com");
        click(a, R.id.btn_submit);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The stored userinfo must be exactly the string read before, so a refused update changes
        // nothing locally.
        assertEquals(userinfo, sp.getString("userinfo", ""));
    }
}
