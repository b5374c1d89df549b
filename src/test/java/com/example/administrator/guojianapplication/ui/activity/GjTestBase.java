package com.example.administrator.guojianapplication.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.py.futures.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the 千里马 tests: the home of an account, following a started screen, list rows. */
public abstract class GjTestBase extends AppTestBase {

    /** The 千里马 home of an account, opened as the account chooser opens it. */
    public static MainActivity home(String userId, String nickName) {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("userId", userId).putExtra("nickName", nickName));
    }

    /** Starts the screen that the given one started last (it must be of class cls), with its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(started(from), cls);
    }

    /** Starts a screen of class cls with the intent another screen started it with. */
    public static <T extends Activity> T open(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = start(cls, intent);
        frame();
        return activity;
    }

    /** Lets a frame pass, so that lists and banners lay out their rows and pages. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** How many requests named so the backend has seen. */
    public static int requests(String name) {
        int n = 0;
        for (String r : backend.requests()) if (r.contains("/" + name)) n++;
        return n;
    }

    /** The shown texts of each row of a list, headers included. */
    public static List<List<String>> rows(ListView list) {
        frame();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(shownTexts(list.getChildAt(i)));
        return rows;
    }

    public static List<List<String>> rows(RecyclerView list) {
        frame();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(shownTexts(list.getChildAt(i)));
        return rows;
    }

    /** Taps a list position as a finger would (headers count). */
    public static void tap(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }
}
