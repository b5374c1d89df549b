/*
 * Checks the static validators on BaseActivity. It covers mobile numbers, ID-card numbers of 15 or
 * 18 characters (the last of which may be X), and passwords that must mix letters and digits with
 * nothing else. The phone and ID-card checks must also reject null.
 */
package com.py.futures.base;

import com.py.futures.AppTestBase;

import org.junit.Test;

import static com.py.futures.base.BaseActivity.isIDCard;
import static com.py.futures.base.BaseActivity.isLetterDigit;
import static com.py.futures.base.BaseActivity.isMobileNO;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BaseActivityTest extends AppTestBase {

    @Test
    public void mobileNumbers() {
        assertTrue(isMobileNO("13800000001"));
        // The leading 1 alone is not enough, because the second digit decides: 13… passes where
        // 12… fails.
        assertFalse(isMobileNO("12800000001"));
        assertFalse(isMobileNO(null));
    }

    @Test
    public void idCardNumbers() {
        assertTrue(isIDCard("110101900101123"));
        assertTrue(isIDCard("110101199001011234"));
        assertTrue(isIDCard("11010119900101123X"));
        // Sixteen characters is neither accepted length.
        assertFalse(isIDCard("1101011990010112"));
        assertFalse(isIDCard(null));
    }

    @Test
    public void passwordsNeedLettersAndDigitsOnly() {
        assertTrue(isLetterDigit("abc123"));
        assertFalse(isLetterDigit("abcdef"));
        assertFalse(isLetterDigit("123456"));
        // The underscore shows that characters other than letters and digits fail even when both
        // kinds are present.
        assertFalse(isLetterDigit("abc_123"));
    }
}
