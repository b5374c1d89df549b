package com.py.futures.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindPsdActivityTest extends AppTestBase {

    private static final String PHONE = "13800000002";

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void says(FindPsdActivity a, int button, String toast) {
        click(a, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordFromTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_findPsd);
        Intent intent = started(login);
        assertEquals(FindPsdActivity.class.getName(), intent.getComponent().getClassName());
        FindPsdActivity a = start(FindPsdActivity.class, intent);
        waitFor(() -> backend.captcha("") != null);
        type(a, R.id.et_phone, PHONE);
        type(a, R.id.et_imgCode, backend.captcha(""));
        says(a, R.id.btn_getCheckCode, "获取成功，请查看短信");
        assertFalse(a.findViewById(R.id.btn_getCheckCode).isEnabled());
        type(a, R.id.et_smsCode, backend.smsCode(PHONE));
        type(a, R.id.et_psd, "new456");
        says(a, R.id.btn_submit, "密码已重置");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(a.isFinishing());

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_psd, "new456");
        click(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getBoolean("islogin", false));
    }

    @Test
    public void smsCodeNeedsARegisteredPhoneAndTheRightCaptcha() {
        FindPsdActivity a = start(FindPsdActivity.class);
        says(a, R.id.btn_getCheckCode, "请填写手机号");
        type(a, R.id.et_phone, "23800000002");
        says(a, R.id.btn_getCheckCode, "手机号格式不正确");
        type(a, R.id.et_phone, "13900000009");
        says(a, R.id.btn_getCheckCode, "请填写验证码");
        type(a, R.id.et_imgCode, "x");
        says(a, R.id.btn_getCheckCode, "手机号未注册");
        type(a, R.id.et_phone, PHONE);
        says(a, R.id.btn_getCheckCode, "验证码错误");
        assertTrue(a.findViewById(R.id.btn_getCheckCode).isEnabled());
        assertNull(backend.smsCode(PHONE));
    }

    @Test
    public void submitChecksTheFormThenTheCodes() {
        FindPsdActivity a = start(FindPsdActivity.class);
        says(a, R.id.btn_submit, "请填写手机号");
        type(a, R.id.et_phone, "1380000000");
        says(a, R.id.btn_submit, "手机号码不足11位");
        type(a, R.id.et_phone, "10800000002");
        says(a, R.id.btn_submit, "手机号格式不正确");
        type(a, R.id.et_phone, PHONE);
        says(a, R.id.btn_submit, "请输入验证码");
        waitFor(() -> backend.captcha("") != null);
        type(a, R.id.et_imgCode, backend.captcha(""));
        says(a, R.id.btn_submit, "请输入短信验证码");
        type(a, R.id.et_smsCode, "000000");
        says(a, R.id.btn_submit, "密码不能为空");
        type(a, R.id.et_psd, "ab123");
        says(a, R.id.btn_submit, "密码不能少于6位");
        type(a, R.id.et_psd, "abcdefg");
        says(a, R.id.btn_submit, "密码必须包含字母和数字");
        assertFalse(backend.requests().toString().contains("findPassword"));
        type(a, R.id.et_psd, "new456");
        says(a, R.id.btn_submit, "短信验证码错误");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(a.isFinishing());
    }
}
