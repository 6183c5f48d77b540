package com.branelix.yimengzhilian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.yimengzhilian.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric (README: mvn -Pstart test): the launcher activity, then
 * each screen that it opens, printing the activity's name and the texts it shows. Where a screen
 * waits for a tap to go on, the tap named in TAPS is made.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * screen, then what a person does there to go on, in order: "id" taps the view of that id (in
     * R.id), "id=text" types the text into it. The login uses the seed user of stubs/backend.
     */
    static final String[][] TAPS = {{"RegLogActivity", "vLogin"},
            {"LoginActivity", "vPhone=13800000001", "vReadBook", "vSendCode"},
            {"EmptyActivity", "vPwd=123456", "vNext"}};

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        for (int i = 0; screen != null && i < 10; i++) {
            print(screen);
            Intent next = waitForNext(screen);
            if (next == null) {
                next = tap(screen);
            }
            screen = next == null ? null : Robolectric.buildActivity(Class.forName(
                    next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Runs the main looper for up to 5 s of real time (threads and network answers included). */
    static Intent waitForNext(Activity screen) throws InterruptedException {
        for (int t = 0; t < 50; t++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    static Intent tap(Activity screen) throws Exception {
        return tap(screen, TAPS);
    }

    static Intent tap(Activity screen, String[][] taps) throws Exception {
        for (String[] tap : taps) {
            if (screen.getClass().getSimpleName().equals(tap[0])) {
                for (int i = 1; i < tap.length; i++) {
                    String[] step = tap[i].split("=", 2);
                    View view = screen.findViewById(R.id.class.getField(step[0]).getInt(null));
                    if (step.length == 2) {
                        System.out.println("  (type " + tap[i] + ")");
                        ((TextView) view).setText(step[1]);
                    } else {
                        System.out.println("  (tap " + tap[i] + ")");
                        view.performClick();
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return waitForNext(screen);
            }
        }
        return null;
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + screen.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
