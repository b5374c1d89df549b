package com.py.futures;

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
        for (String text : shownTexts(activity.getWindow().getDecorView())) System.out.println(text);
    }
}
