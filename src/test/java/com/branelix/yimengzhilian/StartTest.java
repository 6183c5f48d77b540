package com.branelix.yimengzhilian;

import android.app.Activity;
import android.content.Intent;

import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The start path under Robolectric, against the backend stand-in (seed users of
 * stubs/backend/seed.json): the launcher reaches the login screen, and logging in reaches the main
 * screen of the user's kind.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesLogin() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class, follow(screen, StartApp.TAPS, LoginActivity.class).getClass());
    }

    @Test
    public void userLoginReachesMainActivity() throws Exception {
        assertEquals(MainActivity.class, logIn("13800000001", MainActivity.class).getClass());
    }

    @Test
    public void shopOwnerLoginReachesMainActivity_g() throws Exception {
        assertEquals(MainActivity_g.class, logIn("13800000002", MainActivity_g.class).getClass());
    }

    /** Types the phone on LoginActivity, then the seed password on the password step. */
    private static Activity logIn(String phone, Class<?> want) throws Exception {
        String[][] taps = {{"LoginActivity", "vPhone=" + phone, "vReadBook", "vSendCode"},
                {"EmptyActivity", "vPwd=123456", "vNext"}};
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return follow(screen, taps, want);
    }

    /**
     * Goes on from screen (waiting, else making the taps) until a screen of class want opens or
     * nothing more opens; returns the last screen reached.
     */
    private static Activity follow(Activity screen, String[][] taps, Class<?> want) throws Exception {
        for (int i = 0; i < 6 && screen.getClass() != want; i++) {
            Intent next = StartApp.waitForNext(screen);
            if (next == null) {
                next = StartApp.tap(screen, taps);
            }
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        return screen;
    }
}
