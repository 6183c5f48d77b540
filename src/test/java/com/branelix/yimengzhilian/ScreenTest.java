package com.branelix.yimengzhilian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.yimengzhilian.base.BaseSharePreferences;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the job tests: the backend stand-in (started by Maven's test phase on backend.port, the JVM's proxy), a login, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /** A GET straight to the backend stand-in (no proxy): the store as the server sees it. */
    static JSONObject backend(String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort", "8099") + "/" + query).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The action's latest request reached the stand-in over TLS, without the named values in its URL. */
    static void assertSentSafely(String action, String... notInUrl) throws Exception {
        JSONObject seen = backend("_stub/seen?action=" + action);
        org.junit.Assert.assertTrue(action + " over TLS", seen.getBoolean("tls"));
        for (String name : notInUrl)
            org.junit.Assert.assertFalse(name + " in the URL of " + action, seen.getJSONArray("query").toString().contains("\"" + name + "\""));
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The verification code the stand-in sent to this phone. */
    static String codeFor(String mobile) throws Exception {
        return backend("_stub/codes?mobile=" + mobile).optString(mobile, null);
    }

    /** Logs in as the app's password login does (InputPwdFragment): mobile_login, then the stored user values and session. */
    static JSONObject login(String mobile, String password) throws Exception {
        JSONObject user = backend("index.php?controller=theapi&action=mobile_login&mobile=" + mobile + "&mobile_code=" + password)
                .getJSONObject("data");
        BaseSharePreferences p = MyApplication.getInstance().getBaseSharePreference();
        p.saveUserId(user.getString("user_id"));
        p.saveUsername(user.getString("mobile"));
        p.saveRealname(user.optString("true_name"));
        p.saveAvatar(user.optString("head_ico"));
        p.saveUserSex(user.optString("sex"));
        p.savePassword(user.optString("password"));
        p.saveLiveToken(user.getString("token"));
        p.saveCookie("PHPSESSID=" + user.getString("token"));
        p.saveSystemTypeIsShop(user.optString("isshop"));
        return user;
    }

    /** Runs what a test left posted (ButterKnife re-enables clicks through a posted runnable; left unrun, the next test's taps are lost). */
    @org.junit.After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (clock and real time in 100 ms steps, network answers included) until the condition holds; at most ~8 s. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** Lets pending answers arrive (for checks that nothing happened). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** The text of the latest toast (BaseActivity.showToast shows it in a layout's toast_tv). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View tv = t.getView() == null ? null : t.getView().findViewById(R.id.toast_tv);
        return tv instanceof TextView ? ((TextView) tv).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The next started activity, waiting for it. */
    static Intent waitNext(Activity a) throws InterruptedException {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = next(a)) != null);
        return got[0];
    }

    /** All visible texts of the screen, joined by " | ". */
    static String shown(Activity a) {
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        return String.join(" | ", texts);
    }

    static String shown(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
