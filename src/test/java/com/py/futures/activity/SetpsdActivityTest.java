/*
 * Drives the password-change screen through its form checks in order on one activity. Each
 * `submit` call overwrites the three password fields, clicks submit and compares the latest toast.
 * The wrong-old-password case runs last because it is the only form expected to reach the backend.
 */
package com.py.futures.activity;

import android.widget.EditText;

import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SetpsdActivityTest extends AppTestBase {

    /**
     * The toast check depends on the screen showing a new toast for every rejected form, because
     * otherwise the previous call's text would still be the latest.
     */
    private static void submit(SetpsdActivity a, String old, String psd, String again, String toast) {
        ((EditText) a.findViewById(R.id.et_psd)).setText(old);
        ((EditText) a.findViewById(R.id.et_newpsd)).setText(psd);
        ((EditText) a.findViewById(R.id.et_newpsd2)).setText(again);
        click(a, R.id.btn_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formChecksAndWrongOldPassword() throws Exception {
        login("13800000001");
        SetpsdActivity a = start(SetpsdActivity.class);
        submit(a, "", "xyz789", "xyz789", "请输入原密码");
        submit(a, "abc123", "", "", "请输入新密码");
        submit(a, "abc123", "xyzuvw", "xyzuvw", "密码必须包含字母和数字");
        submit(a, "abc123", "xyz789", "xyz788", "两次密码不一致");
        // By this point only the four forms that fail local checks have run, so no updatepwd
        // request may have been sent yet.
        assertFalse(backend.requests().toString().contains("updatepwd"));
        submit(a, "abc124", "xyz789", "xyz789", "原密码错误");
        assertFalse(a.isFinishing());
    }
}
