/*
 * Tests the first registration screen: requesting an SMS code, the resend countdown, the order of
 * form checks, and the full two-step sign-up through Register2Activity. withSmsCode() waits for
 * the captcha the backend issued for the screen's image, fills in an unregistered phone and the
 * captcha, and requests the SMS code. The tests then read that code back from the backend. The
 * validation tests fill one field at a time and check the toast each click raises, so the expected
 * toasts fix the order in which the fields are checked.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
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

public class Register1ActivityTest extends AppTestBase {

    /**
     * This phone is not registered in the backend data, so it can receive an SMS code and
     * register.
     */
    private static final String PHONE = "13900000009";

    private static void type(Register1Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Captcha from the screen's image, an SMS code for a free phone. */
    private static Register1Activity withSmsCode() {
        Register1Activity a = start(Register1Activity.class);
        // The captcha exists only after the screen has loaded its image, so the test waits for it
        // before typing.
        waitFor(() -> backend.captcha("") != null);
        type(a, R.id.et_phone, PHONE);
        type(a, R.id.et_imgCode, backend.captcha(""));
        click(a, R.id.btn_getCheckCode);
        return a;
    }

    @Test
    public void registerInTwoSteps() {
        Register1Activity a = withSmsCode();
        assertEquals("获取成功，请查看短信", ShadowToast.getTextOfLatestToast());
        // Once a code is sent, the button stays disabled while its countdown runs.
        assertFalse(a.findViewById(R.id.btn_getCheckCode).isEnabled());
        type(a, R.id.et_smsCode, backend.smsCode(PHONE));
        type(a, R.id.et_psd, "abc123");
        click(a, R.id.tv_agreement);
        Intent agreement = started(a);
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", text(start(AgreementActivity.class, agreement), R.id.tv_title));
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        click(a, R.id.btn_submit);

        Intent next = started(a);
        assertEquals(Register2Activity.class.getName(), next.getComponent().getClassName());
        // Register1 finishes as it hands off to Register2, so going back from step two does not
        // return to it.
        assertTrue(a.isFinishing());
        Register2Activity b = start(Register2Activity.class, next);
        ((EditText) b.findViewById(R.id.et_phone)).setText("新手小王");
        click(b, R.id.btn_submit);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
        // The sessionid saved in the "config" preferences must map, on the backend, to the phone
        // just registered.
        String session = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("sessionid", "");
        assertEquals(PHONE, backend.sessionUser(session));
        // the phone, the codes and the password reached the account server over TLS only
        assertTrue(backend.requests().contains("POST https://futures-api.example/reg_do"));
        // Recorded requests read "METHOD url". Every request to the account server must use the
        // https scheme.
        for (String request : backend.requests()) {
            if (request.contains("futures-api.example")) assertTrue(request, request.contains(" https://"));
        }
    }

    /**
     * Clicks the button, then compares the latest toast with the expected text.
     */
    private static void says(Register1Activity a, int button, String toast) {
        click(a, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeNeedsAFreePhoneAndTheRightCaptcha() {
        Register1Activity a = start(Register1Activity.class);
        says(a, R.id.btn_getCheckCode, "请填写手机号");
        // The number has 11 digits but fails the format check.
        type(a, R.id.et_phone, "12345678901");
        says(a, R.id.btn_getCheckCode, "手机号格式不正确");
        type(a, R.id.et_phone, PHONE);
        says(a, R.id.btn_getCheckCode, "请填写验证码");
        type(a, R.id.et_imgCode, "x");
        // A wrong captcha leaves the button enabled and issues no SMS code.
        says(a, R.id.btn_getCheckCode, "验证码错误");
        assertTrue(a.findViewById(R.id.btn_getCheckCode).isEnabled());
        assertNull(backend.smsCode(PHONE));
        // A registered phone is refused before any SMS code is sent.
        type(a, R.id.et_phone, "13800000001");
        says(a, R.id.btn_getCheckCode, "手机号已注册");
        assertNull(backend.smsCode("13800000001"));
    }

    @Test
    public void countdownFreesTheButtonAfterSixtySeconds() {
        Button button = (Button) withSmsCode().findViewById(R.id.btn_getCheckCode);
        // After 200 ms the label reads 60s. After 30 more seconds it reads 30s and the button is
        // still disabled. After another 30 seconds (60.2 s in all) the original label returns and
        // the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("60s重新获取", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void submitChecksTheFormThenThePhone() {
        Register1Activity a = start(Register1Activity.class);
        says(a, R.id.btn_submit, "请填写手机号");
        // Ten digits trigger the length message, which is checked before the format.
        type(a, R.id.et_phone, "1390000000");
        says(a, R.id.btn_submit, "手机号码应为11位");
        type(a, R.id.et_phone, "12900000009");
        says(a, R.id.btn_submit, "手机号格式不正确");
        type(a, R.id.et_phone, "13800000001");
        says(a, R.id.btn_submit, "请填写验证码");
        type(a, R.id.et_imgCode, "1234");
        says(a, R.id.btn_submit, "请输入短信验证码");
        type(a, R.id.et_smsCode, "123456");
        says(a, R.id.btn_submit, "密码不能为空");
        // "abcdefg" has only letters and is rejected. "abc123" mixes letters and digits and
        // passes.
        type(a, R.id.et_psd, "abcdefg");
        says(a, R.id.btn_submit, "请设置最少6位数字+字母密码");
        type(a, R.id.et_psd, "abc123");
        says(a, R.id.btn_submit, "请同意用户协议");
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        // Every local check passes here and the server refuses the registered phone, so no screen
        // is started and this one stays open.
        says(a, R.id.btn_submit, "手机号已注册");
        assertNull(started(a));
        assertFalse(a.isFinishing());
    }
}
