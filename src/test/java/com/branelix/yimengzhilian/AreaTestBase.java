package com.branelix.yimengzhilian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.component.common.activity.EmptyActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the area tests: log in through the app's password screen, wait for answers, read screens. */
public abstract class AreaTestBase {

    /** Runs what a test left posted (ButterKnife re-enables clicks through a posted runnable; left unrun, the next test's taps are lost). */
    @org.junit.After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a seed user in through the login module's password page (route /login/input_pwd). */
    protected static void login(String phone, String password) throws Exception {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EmptyActivity.class)
                .putExtra("fragmentName", "/login/input_pwd").putExtras(args);
        Activity page = Robolectric.buildActivity(EmptyActivity.class, intent).setup().get();
        ((TextView) page.findViewById(R.id.vPwd)).setText(password);
        page.findViewById(R.id.vNext).performClick();
        Intent[] main = new Intent[1];
        waitFor(() -> (main[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertTrue(main[0].getComponent().getClassName().endsWith("MainActivity"));
    }

    /** Runs the main looper (clock and real time in 100 ms steps, for OkHttp's threads) until done, at most 5 s. */
    protected static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
    }

    protected static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest.getView() != null) {          // the app's own toast view
            return texts(latest.getView()).replace("|", "");
        }
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** All visible texts under a view, joined by "|". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts a list's own adapter shows for one row. */
    @SuppressWarnings("unchecked")
    protected static String shown(androidx.recyclerview.widget.RecyclerView list, int position) {
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return texts(row.itemView);
    }

    /** Lays a list out on a full screen of its own (some generated layouts give it no height), so its rows are real. */
    protected static androidx.recyclerview.widget.RecyclerView layOut(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    protected static String screenTexts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
