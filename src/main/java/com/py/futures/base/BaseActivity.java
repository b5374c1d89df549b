/*
 * Base activity that gives its subclasses shared navigation, toast, preference and validation
 * helpers. onCreate loads the private "config" preferences, which islogin, getSessionID, getCookie
 * and getSP then read, so these return nothing useful before onCreate has run. onCreate also sets
 * a base layout and locks the screen to portrait. onStart and onStop report page start and end to
 * TCAgent. The static validators use regular expressions and need no instance.
 */
package com.py.futures.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.Toast;

import com.py.futures.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActivity extends AppCompatActivity {

    public static String IMEI = "";
    /**
     * Holds the header name "Cookie", not a cookie value; getCookie supplies the value that goes
     * under this name.
     */
    public String Cookie = "Cookie";
    SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mPreferences = getSharedPreferences("config", MODE_PRIVATE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void enterActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * The string travels under the extra name "key", which the started activity must read with
     * that same name.
     */
    public void enterActivity(Class<? extends Activity> clazz, String key) {
        Intent mIntent = new Intent(this, clazz);
        mIntent.putExtra("key", key);
        startActivity(mIntent);
    }

    public void showToast(String text) {
        Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0); //居中显示
        toast.show();
    }

    public Context getContext() {
        return this;
    }

    public SharedPreferences getSP() {
        return mPreferences;
    }

    /**
     * Reads false until something stores true under SPKEY_ISLOGIN; MyApp also resets it to false
     * at startup after ten hours.
     */
    public boolean islogin() {
        return mPreferences.getBoolean(Constants.SPKEY_ISLOGIN, false);
    }

    public String getSessionID() {
        return mPreferences.getString(Constants.SPKEY_SESSIONID, "");
    }

    /**
     * A stored session id of "abc" gives "JSESSIONID=abc"; with no stored session the part after
     * "=" is empty.
     */
    public String getCookie() {
        return "JSESSIONID=" + getSessionID();
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits whose first is 1 and second is 3 to 9: "13912345678" matches,
        // "12912345678" and a 10-digit string do not. Null gives false.
        String rex = "^(1[3-9])\\d{9}$";
        boolean isMatch = false;
        if (mobiles == null) {
            isMatch = false;
        } else {
            Pattern p = Pattern.compile(rex);
            Matcher m = p.matcher(mobiles);
            isMatch = m.matches();
        }

        return isMatch;
    }

    /**
     * 验证身份证号码
     */
    public static boolean isIDCard(String ss) {
        // Accepts 15 or 18 characters: 14 or 17 digits followed by one digit or x/X. Seventeen
        // digits plus "X" match; sixteen digits do not.
        String rex = "^(\\d{14}|\\d{17})(\\d|[xX])$";
        boolean isMatch = false;
        if (ss == null) {
            isMatch = false;
        } else {
            Pattern p = Pattern.compile(rex);
            Matcher m = p.matcher(ss);
            isMatch = m.matches();
        }

        return isMatch;
    }

    /**
     * @param value 判断是否含有数字和字母，并且只能是数字和字母
     */
    public static boolean isLetterDigit(String value) {
        // value must not be null. An empty string gives false. "abc123" gives true, "abc" false
        // (no digit), "ab_12" false, because the regex rejects the underscore. Character.isLetter
        // also counts non-ASCII letters, but the regex still rejects them.
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i))) {  //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(value.charAt(i))) { //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }

        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLetter && value.matches(regex);
        return isRight;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // getClass() is the runtime subclass, so each screen reports under its own simple name;
        // onStop closes the same name.
        TCAgent.onPageStart(this, getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        TCAgent.onPageEnd(this, getClass().getSimpleName());
    }


}
