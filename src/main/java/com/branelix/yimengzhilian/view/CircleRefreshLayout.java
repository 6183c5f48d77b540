/*
 * Turns a downward drag on the first child, made while that child is scrolled to its top, into a
 * pull. onInterceptTouchEvent takes the gesture away from the child. onTouchEvent lowers the child
 * and, on release, either starts a refresh or springs the child back. finishRefreshing ends the
 * refresh. While the refreshing flag is set (it is set on release and cleared in
 * finishRefreshing), both touch methods fall back to plain FrameLayout handling.
 */
package com.branelix.yimengzhilian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around one child: pulling the child down from its top past a threshold and
 * letting go calls refreshing(); the child stays lowered until finishRefreshing(), which moves it
 * back and calls completeRefresh().
 */
public class CircleRefreshLayout extends FrameLayout {

    public interface OnCircleRefreshListener {
        void completeRefresh();

        void refreshing();
    }

    private OnCircleRefreshListener listener;
    private final int touchSlop;
    private final float threshold;
    private float downY;
    private boolean refreshing;

    public CircleRefreshLayout(Context context) {
        this(context, null);
    }

    public CircleRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 80 dp in pixels. The release point is half of it, and the pull is capped at one and a
        // half times it.
        threshold = 80 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnCircleRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the flag, animates the child back and calls completeRefresh, even when no refresh was
     * running.
     */
    public void finishRefreshing() {
        refreshing = false;
        View child = getChildAt(0);
        if (child != null) {
            child.animate().translationY(0).setDuration(200).start();
        }
        if (listener != null) {
            listener.completeRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null || refreshing) return super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes the gesture only once the finger is more than the touch slop below the
                // DOWN point and the child cannot scroll further up, so an ordinary scroll of the
                // content still reaches the child.
                if (ev.getY() - downY > touchSlop && !child.canScrollVertically(-1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null || refreshing) return super.onTouchEvent(ev);
        // Upward movement counts as zero, so the child never moves above its resting place.
        float dy = Math.max(0, ev.getY() - downY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The child follows at half the finger's distance, capped at 120 dp: a 100 dp drag
                // lowers it 50 dp.
                child.setTranslationY(Math.min(dy / 2, threshold * 1.5f));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release starts a refresh only when the child is lowered at least 40 dp, which
                // needs about 80 dp of finger travel. A 60 dp drag gives 30 dp and springs back to
                // 0. A cancel always springs back.
                if (child.getTranslationY() >= threshold / 2 && ev.getAction() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    child.animate().translationY(threshold / 2).setDuration(200).start();
                    if (listener != null) {
                        listener.refreshing();
                    }
                } else {
                    child.animate().translationY(0).setDuration(200).start();
                }
                return true;
            default:
                return true;
        }
    }
}
