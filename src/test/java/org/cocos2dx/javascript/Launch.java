/*
 * Test-side start-up helpers shared by AdsTest and GameTest, plus a runner that plays script calls
 * given on the command line. launch clears the static state of AppActivity and ImageLoader, starts
 * the game from a launcher intent, then drains and runs every activity the game started. settle
 * pumps the main looper in timed rounds so posted answers and background image loads finish, and
 * logs reads back what was logged under one tag. run turns each call into a reflective call to a
 * public static AppActivity method with String or boolean arguments. It prints the new log lines
 * after each call and ends with a text dump of the visible screen.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the game as Android does, then plays the script calls in -Dcalls, such as
 * mvn -q test -Dtest=Launch -Dcalls="InitAndroidSDK(app,banner,page,video,native,a,b);NativeADShow(false)".
 * The plain test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Tags whose lines print echoes; SDKWrapper's life-cycle lines are left out on purpose.
     */
    private static final Set<String> TAGS = Set.of(AppActivity.TAG, SplashActivity.TAG,
            Cocos2dxJavascriptJavaBridge.TAG, GameCenterSDK.TAG, MobAdManager.TAG);
    /**
     * How many ShadowLog lines have already been echoed, so each print shows only the newer ones.
     */
    private int printed;

    @Test
    public void run() throws Exception {
        ActivityController<AppActivity> game = launch();
        print();
        // An unset property gives one empty string, which the blank check skips, so run then only
        // launches and prints the screen.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isBlank()) {
                continue;
            }
            System.out.println("> " + call.trim());
            Method method = method(call.trim());
            // Invoked on null because only static methods are matched.
            Object result = method.invoke(null, arguments(method, call.trim()));
            settle();
            print();
            // Only non-void methods print a result, e.g. "returns true" after RewardADIsReady().
            if (method.getReturnType() != void.class) {
                System.out.println("returns " + result);
            }
        }
        System.out.println("screen:");
        printScreen(game.get().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            printScreen(dialog.getWindow().getDecorView());
        }
    }

    /** Starts the game as a new process would, and runs each activity that it starts to its end. */
    static ActivityController<AppActivity> launch() throws Exception {
        // Robolectric runs the tests in one JVM, so static fields would otherwise keep ads and
        // activities from an earlier test; each non-final static is reset to false, 0L or null by
        // type.
        for (Class<?> type : List.of(AppActivity.class, ImageLoader.class)) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? false
                            : field.getType() == long.class ? 0L : null);
                }
            }
        }
        // The same action and category the home screen uses, so AppActivity sees an ordinary first
        // start.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup drives the activity through create, start, post-create, resume and visible.
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class, intent).setup();
        settle();
        Intent started;
        // Each call pops one intent the game started, such as the splash; each is built with its
        // own intent, settled so it can finish itself, then torn down before the next is taken.
        while ((started = shadowOf(game.get()).getNextStartedActivity()) != null) {
            ActivityController<? extends Activity> next = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            settle();
            next.pause().stop().destroy();
        }
        return game;
    }

    /** Runs the main looper until the answers posted to it, and the images loading beside it, are in. */
    static void settle() throws InterruptedException {
        // Twenty rounds of 25 ms give at least 500 ms; the sleep lets background threads post
        // their results, which the next round then runs.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            Thread.sleep(25);
        }
    }

    /** The messages logged under a tag, oldest first. */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    private void print() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(printed, logs.size())) {
            if (TAGS.contains(item.tag)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        printed = logs.size();
    }

    private static Method method(String call) {
        // The method name is the text before the first '('; a call without '(' makes substring
        // throw.
        String name = call.substring(0, call.indexOf('('));
        int count = arguments(call).length;
        // Matched on name and argument count only, returning the first static method found;
        // argument types are not compared.
        for (Method method : AppActivity.class.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getName().equals(name)
                    && method.getParameterCount() == count) {
                return method;
            }
        }
        throw new IllegalArgumentException("AppActivity has no public static " + name + " taking " + count);
    }

    private static String[] arguments(String call) {
        String inside = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')).trim();
        // The limit of -1 keeps trailing empty items, so "f(a,)" gives "a" and "", which lets an
        // empty id be passed; "()" gives no arguments.
        return inside.isEmpty() ? new String[0] : inside.split(",", -1);
    }

    private static Object[] arguments(Method method, String call) {
        String[] texts = arguments(call);
        Object[] values = new Object[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i].trim();
            // Only boolean parameters are parsed, and any text but "true" (in any case) gives
            // false; all other parameters get the trimmed text as a String.
            values[i] = method.getParameterTypes()[i] == boolean.class ? Boolean.parseBoolean(text) : text;
        }
        return values;
    }

    private static void printScreen(View view) {
        // A view that is not shown is skipped with everything inside it.
        if (!view.isShown()) {
            return;
        }
        // TextView is tested before ImageView and ViewGroup, so buttons, which are TextViews,
        // print their label.
        if (view instanceof TextView) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            // A view without an id prints an empty name instead of a resource name.
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  image " + name + ": " + (((ImageView) view).getDrawable() != null ? "loaded" : "empty"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printScreen(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
