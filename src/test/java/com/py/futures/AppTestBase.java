package com.py.futures;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.py.futures.base.BaseV4Fragment;
import com.py.futures.base.Constants;
import com.py.futures.util.FragmentFactory;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: the backend stand-in on loopback (reached through the proxy
 * settings, reset to its seed before each test), a clean start for the state the app keeps in
 * static fields, and waiting on the main looper while requests answer on other threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start().useAsProxy();
        } else {
            backend.reset();
        }
        // The tab fragments, the selected groups and both event buses outlive an activity in static fields.
        for (String name : new String[]{"homeFragment", "rankFragment", "messageFragment", "meFragment"}) {
            setStatic(FragmentFactory.class, name, null);
        }
        Constants.MESSAGETYPE[0] = 0;
        BaseV4Fragment.RankGroup = 0;
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        setStatic(de.greenrobot.event.EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the requests in flight answer: runs the main looper until the backend has been quiet for
     * 300 ms, or for three seconds at most.
     */
    public static void settle() {
        long since = System.currentTimeMillis();
        long end = since + 3000;
        int seen = -1;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - since < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            int n = backend.requests().size();
            if (n != seen) {
                seen = n;
                since = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while: what arrives meanwhile is handled, what the screens ask for is sent. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A direct form POST to the backend stand-in (name, value, ...), for what a screen should show. */
    public static JSONObject post(String url, String... params) throws Exception {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build())
                .execute().body().string());
    }

    /** Makes the stand-in answer one endpoint with a fixed reply until the next reset (its routes, by reflection). */
    public static void answer(String endpoint, final Object reply) throws Exception {
        answer(endpoint, p -> reply);
    }

    /**
     * Makes the stand-in answer one endpoint by a rule of the request's form until the next reset: the
     * rule's reply, the usual answer where it gives null; a RuntimeException it throws fails the request (500).
     */
    @SuppressWarnings("unchecked")
    public static void answer(String endpoint, Function<Map<String, String>, Object> rule) throws Exception {
        Field storeField = Backend.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(backend);
        Field routes = store.getClass().getDeclaredField("routes");
        routes.setAccessible(true);
        Map<String, Object> map = (Map<String, Object>) routes.get(store);
        Object usual = map.get(endpoint);
        Class<?> type = Class.forName("backend.Store$Endpoint", true, store.getClass().getClassLoader());
        Object route = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Object reply = rule.apply((Map<String, String>) a[0]);
            m.setAccessible(true);
            return reply != null ? reply : m.invoke(usual, a);
        });
        map.put(endpoint, route);
    }

    /** Makes the stand-in answer one endpoint as usual, but late, until the next reset. */
    public static void late(String endpoint, long millis) throws Exception {
        answer(endpoint, p -> {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return null;
        });
    }

    /** A rule that fails the request. */
    public static Object down(Map<String, String> form) {
        throw new IllegalStateException("server down");
    }

    /** A reply with status 0 and nothing else. */
    public static Map<String, Object> statusZero() {
        Map<String, Object> reply = new HashMap<>();
        reply.put("status", 0);
        return reply;
    }

    /** Logs a seed user in (password abc123) and keeps the session as LoginActivity does. */
    public static void login(String phone) throws Exception {
        JSONObject json = post("http://futures-api.example/login_do", "phone", phone, "password", "abc123");
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean(Constants.SPKEY_ISLOGIN, true)
                .putString(Constants.SPKEY_SESSIONID, json.getString("SESSION_ID"))
                .putString(Constants.SPKEY_USERINFO, json.getJSONObject("data").toString())
                .putLong(Constants.SPKEY_LASTTIME, System.currentTimeMillis())
                .commit();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity that the given one started last, and its intent. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(shownTexts(group.getChildAt(i)));
        }
        return texts;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }

    /** The 千里马 home of an account, opened as the account chooser opens it. */
    public static com.example.administrator.guojianapplication.ui.activity.MainActivity home(String userId, String nickName) {
        Class<com.example.administrator.guojianapplication.ui.activity.MainActivity> home =
                com.example.administrator.guojianapplication.ui.activity.MainActivity.class;
        return start(home, new Intent(RuntimeEnvironment.getApplication(), home)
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
