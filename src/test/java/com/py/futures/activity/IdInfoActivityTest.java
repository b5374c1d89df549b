package com.py.futures.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IdInfoActivityTest extends AppTestBase {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void accountShowsAndChangesTheUser() throws Exception {
        login("13800000001");
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
        String session = sp.getString("sessionid", "");
        ActivityController<IdInfoActivity> controller = Robolectric.buildActivity(IdInfoActivity.class).setup();
        IdInfoActivity a = controller.get();
        assertEquals(Arrays.asList("张三", "张三", "13800000001", "zhang@example.com"), Arrays.asList(text(a, R.id.tv_title),
                text(a, R.id.tv_id), text(a, R.id.tv_phone), text(a, R.id.tv_email)));

        click(a, R.id.rl_email);
        Intent intent = started(a);
        assertEquals(SetEmailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(sp.getString("userinfo", ""), intent.getStringExtra("key"));
        SetEmailActivity email = start(SetEmailActivity.class, intent);
        assertEquals("zhang@example.com", text(email, R.id.et_email));
        type(email, R.id.et_email, "zhang3@example.com");
        click(email, R.id.btn_submit);
        assertEquals("邮箱修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(email.isFinishing());
        controller.pause().stop().restart().resume();
        assertEquals("zhang3@example.com", text(a, R.id.tv_email));

        click(a, R.id.rl_setpsd);
        intent = started(a);
        assertEquals(SetpsdActivity.class.getName(), intent.getComponent().getClassName());
        SetpsdActivity psd = start(SetpsdActivity.class, intent);
        type(psd, R.id.et_psd, "abc123");
        type(psd, R.id.et_newpsd, "xyz789");
        type(psd, R.id.et_newpsd2, "xyz789");
        click(psd, R.id.btn_submit);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(psd.isFinishing());
        assertFalse(sp.contains("password"));   // the new password is not kept on the device

        click(a, R.id.btn_logout);
        assertTrue(a.isFinishing());
        assertNull(backend.sessionUser(session));
        for (String key : new String[]{"islogin", "userinfo", "username", "password"}) {
            assertFalse(key, sp.contains(key));
        }
    }
}
