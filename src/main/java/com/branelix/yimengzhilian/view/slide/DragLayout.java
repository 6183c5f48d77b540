/*
 * Stacks its children vertically, each as tall as the layout, and switches between the first two
 * by changing this view's own scrollY. page is shared by layout and touch handling, and the target
 * offset is always page times the height. onInterceptTouchEvent takes a vertical drag only when
 * the current page has nothing left to scroll in that direction. onTouchEvent then scrolls with
 * the finger, and on release picks a page and lets the Scroller animate there through
 * computeScroll.
 */
package com.branelix.yimengzhilian.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages one above the other, each as high as the layout (first and second child). Pulling
 * up at the end of the first page shows the second one (the notifier is told first, so the page
 * can load); pulling down at the top of the second page goes back.
 */
public class DragLayout extends ViewGroup {

    public interface ShowNextPageNotifier {
        void onDragNext();
    }

    private ShowNextPageNotifier nextPageListener;
    private final Scroller scroller;
    private final int touchSlop;
    private float downY, lastY;
    /**
     * Either 0 or 1. onLayout scrolls back to page times the height, so a relayout or resize keeps
     * the current page.
     */
    private int page;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child gets exactly this layout's height, which is what makes every page fill the
        // view. The width spec is passed through unchanged.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example with height 1000: the first child spans 0 to 1000 and the second spans 1000
            // to 2000.
            child.layout(0, top, r - l, top + (b - t));
            top += b - t;
        }
        scrollTo(0, page * (b - t));
    }

    /** Whether something inside view can still scroll in direction (1 down the content, -1 up). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastY restarts here, so the first scroll delta in onTouchEvent is measured from
                // the down point.
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // On page 0 a finger moving up gives a negative dy. The drag is taken only if
                // nothing visible on that page, at any depth, can still scroll down.
                if (page == 0 && dy < -touchSlop && !canScroll(getChildAt(0), 1)) return true;
                if (page == 1 && dy > touchSlop && !canScroll(getChildAt(1), -1)) return true;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes dy positive and increases scrollY. The result is
                // clamped between the first page (0) and the second page (the height).
                int dy = (int) (lastY - ev.getY());
                lastY = ev.getY();
                int y = Math.max(0, Math.min(getHeight(), getScrollY() + dy));
                scrollTo(0, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with height 1200: the threshold is 200. Page 0 moves on once scrollY
                // passes 200, and page 1 goes back once scrollY is below 1000. Otherwise the
                // current page is kept.
                int threshold = getHeight() / 6;
                if (page == 0 && getScrollY() > threshold) {
                    if (nextPageListener != null) nextPageListener.onDragNext();
                    page = 1;
                } else if (page == 1 && getScrollY() < getHeight() - threshold) {
                    page = 0;
                }
                // Animates from the current offset to the chosen page over 300 ms. Example:
                // scrollY 350 moving to page 1 at height 1200 scrolls by 850. invalidate makes the
                // next draw call computeScroll.
                scroller.startScroll(0, getScrollY(), 0, page * getHeight() - getScrollY(), 300);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and invalidates again, until the animation
        // reports that it has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
