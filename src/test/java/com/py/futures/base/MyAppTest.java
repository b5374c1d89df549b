/*
 * Checks that a stored login expires after ten hours. `loggedInAt` logs in, backdates "lastTime"
 * in the "config" preferences, and reruns the application's `onCreate`. The "islogin" flag read
 * afterwards shows whether start-up kept or dropped the login.
 */
package com.py.futures.base;

import android.content.SharedPreferences;

import com.py.futures.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyAppTest extends AppTestBase {

    private static final long HOUR = 60 * 60 * 1000;

    /** Logs in at the given time, then starts the app again. */
    private static SharedPreferences loggedInAt(long lastTime) throws Exception {
        login("13800000001");
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
        // `commit` writes synchronously, so the backdated time is stored before `onCreate` reads
        // it.
        sp.edit().putLong("lastTime", lastTime).commit();
        RuntimeEnvironment.getApplication().onCreate();
        return sp;
    }

    @Test
    public void loginLastsTenHours() throws Exception {
        assertTrue(loggedInAt(System.currentTimeMillis() - 9 * HOUR).getBoolean("islogin", false));
        // Ten hours and one minute back is just past the limit, so "islogin" must be cleared,
        // while nine hours back keeps it.
        SharedPreferences sp = loggedInAt(System.currentTimeMillis() - 10 * HOUR - 60000);
        assertFalse(sp.getBoolean("islogin", true));
    }
}
