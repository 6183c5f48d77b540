/*
 * Walks from the launcher through the privacy dialog, sign-in with the seed phone and password,
 * every main tab and the first menu cell, using real down and up touch events instead of
 * performClick. Before each touch, shown checks that the target and each clickable view with an id
 * inside it have a size and lie within the root. Then hit and reaches check that the topmost
 * clickable view at the target's middle is the target or lies inside it, so a covered control
 * fails. Screens are built by open, which idles the main looper and runs the same check;
 * StartApp.waitForNext supplies each next intent.
 */
package com.branelix.yimengzhilian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branelix.yimengzhilian.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in from the launcher on a phone of 360 by 740 dp, by touch: the privacy dialog, sign-in,
 * each tab of the main screen, then the first cell of the menu grid. On each screen every control shown has a size and lies on the screen, and each
 * touch, made at the middle of its control, reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest {

    @Test
    public void signInAndEachTabAreReachedByTouch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash screen starts the next activity by itself; the privacy dialog is then taken
        // as the latest dialog shown.
        screen = open(StartApp.waitForNext(screen));
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog has its own window, so the touch goes to the dialog's decor view, not the
        // activity's.
        touch(privacy.getWindow().getDecorView(), privacy.findViewById(R.id.vAgree));
        // Touching vAgree must dismiss the dialog.
        assertFalse(privacy.isShowing());
        screen = touchAndOpen(screen, R.id.vLogin);
        ((TextView) screen.findViewById(R.id.vPhone)).setText("13800000001");
        // This touch opens nothing; vReadBook is touched before vSendCode, in the same order as
        // StartApp.TAPS.
        touch(screen, screen.findViewById(R.id.vReadBook));
        screen = touchAndOpen(screen, R.id.vSendCode);
        // Lets the password screen's posted and threaded work run before its field is filled; the
        // returned intent is ignored.
        StartApp.waitForNext(screen);
        ((TextView) screen.findViewById(R.id.vPwd)).setText("123456");
        screen = touchAndOpen(screen, R.id.vNext);
        assertEquals(MainActivity.class, screen.getClass());
        // The main screen gets the same wait before its tabs are touched.
        StartApp.waitForNext(screen);
        RadioGroup tabs = screen.findViewById(R.id.parent_layout);
        // Tabs are touched from last to first, so the loop ends with the first tab checked before
        // the pager below is read.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            touch(screen, tabs.getChildAt(i));
            assertTrue("tab " + i, ((RadioButton) tabs.getChildAt(i)).isChecked());
            // The whole screen is checked again after each switch, since each tab can show
            // different views.
            shown(screen.getWindow().getDecorView(), screen);
        }
        // The pager's first child is cast to GridView, and cell 0's R.id.layout is the touch
        // target.
        GridView menu = (GridView) ((ViewPager) screen.findViewById(R.id.viewPager)).getChildAt(0);
        touch(screen, menu.getChildAt(0).findViewById(R.id.layout));
        // Passes if any activity is started.
        assertNotNull("the first menu cell opens its screen", StartApp.waitForNext(screen));
    }

    private static Activity touchAndOpen(Activity screen, int id) throws Exception {
        touch(screen, screen.findViewById(id));
        Intent next = StartApp.waitForNext(screen);
        if (next == null) {
            // fail throws, so open is never given null.
            fail("nothing opened from " + screen.getClass().getSimpleName());
        }
        return open(next);
    }

    private static Activity open(Intent next) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Idling after setup runs work posted during creation before the layout is checked.
        shadowOf(Looper.getMainLooper()).idle();
        shown(screen.getWindow().getDecorView(), screen);
        return screen;
    }

    /** Touches the middle of view, after checking that it is shown there. */
    private static void touch(Activity screen, View view) {
        touch(screen.getWindow().getDecorView(), view);
    }

    private static void touch(View root, View view) {
        shown(view, root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This is the centre in window coordinates; for example, a 200 by 48 view at (20, 100)
        // gives (120, 124).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // hit walks from root using these same numbers, which works because root is the decor view
        // at the window's origin.
        assertTrue(name(view) + " covered", reaches(root, view, (int) x, (int) y));
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down at t and up at t + 50 at the same point make the view's own touch handling see a
        // click.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs click handlers and anything they post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the topmost clickable view at (x, y) of root is view or lies in it. */
    private static boolean reaches(View root, View view, int x, int y) {
        View hit = hit(root, x, y);
        while (hit != null && hit != view) {
            // Climbs through the parents; it stops at null once the parent is no longer a View.
            hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        }
        return hit == view;
    }

    private static View hit(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children are drawn on top, so they are tried first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Converts to the child's coordinates, including the group's scroll; for example,
                // x = 150, left = 100 and scrollX = 0 give cx = 50.
                int cx = x - child.getLeft() + group.getScrollX();
                int cy = y - child.getTop() + group.getScrollY();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()) {
                    // A clickable view found deeper wins; if there is none, lower siblings are
                    // tried and then the group itself.
                    View found = hit(child, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // A view that is not clickable gives null, so the search goes on below it.
        return view.isClickable() ? view : null;
    }

    /**
     * Checks view and each control with an id in it that is shown outside a list, pager or
     * scroller: it has a size and lies on the screen.
     */
    private static void shown(View view, Activity screen) {
        shown(view, screen.getWindow().getDecorView());
    }

    private static void shown(View view, View root) {
        // Invisible and gone views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String where = root.getContext().getClass().getSimpleName() + ": " + name(view) + (view.getParent() instanceof View ? " in " + name((View) view.getParent()) : "");
        if (view.isClickable() && view.getId() != View.NO_ID) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(where + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            // Window coordinates are compared with root's size, which is valid because root is the
            // decor view.
            assertTrue(where + " is off the screen", at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        }
        // Children of scrolling or paging containers are not descended into, since they can be
        // placed beyond the visible area.
        if (view instanceof ViewGroup && !(view instanceof ScrollView || view instanceof AbsListView
                || view instanceof RecyclerView || view instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), root);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName() + (view instanceof TextView ? " " + ((TextView) view).getText() : "");
        }
    }
}
