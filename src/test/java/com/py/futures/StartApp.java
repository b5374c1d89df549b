package com.py.futures;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.py.futures.activity.MainActivity;

import org.junit.Test;

/**
 * The start command (README): opens the launcher as the app's host would, against the backend
 * stand-in, lets its first requests answer and prints what the first screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity activity = start(MainActivity.class);
        System.out.println("=== " + activity.getClass().getName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
