/*
 * Tests the failure paths of the second registration step. A taken nickname is refused before any
 * registration request, a rejected code keeps the screen open with the server's message, and a
 * failed request shows a generic failure toast. open() builds the intent with the extras Register1
 * passes, types the nickname into et_phone and submits once.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.widget.EditText;

import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class Register2ActivityTest extends AppTestBase {

    /** Register2 as Register1 opens it, with an SMS code the backend never sent. */
    private static Register2Activity open(String nickname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Register2Activity.class)
                .putExtra("phone", "13900000009").putExtra("psd", "abc123")
                .putExtra("checkCode", "000000").putExtra("imgCode", "0000");
        Register2Activity a = start(Register2Activity.class, intent);
        ((EditText) a.findViewById(R.id.et_phone)).setText(nickname);
        click(a, R.id.btn_submit);
        return a;
    }

    @Test
    public void takenNicknameStopsBeforeRegistering() {
        Register2Activity a = open("期市老张");
        assertEquals("该昵称已被使用", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The nickname check must stop the flow before any reg_do request is made.
        assertFalse(backend.requests().toString().contains("reg_do"));
    }

    @Test
    public void refusedOrFailedRegistrationStaysOnTheScreenAndSaysSo() throws Exception {
        Register2Activity a = open("新手小王");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(backend.requests().contains("POST https://futures-api.example/reg_do"));

        // From here on, reg_do is answered by AppTestBase::down, and the same screen is submitted
        // again without reopening it.
        answer("reg_do", AppTestBase::down);
        click(a, R.id.btn_submit);
        assertEquals("注册失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
