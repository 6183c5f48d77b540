/*
 * Shows pull states by moving its first child with translationY, and reports refresh and load-more
 * requests through a single listener. onInterceptTouchEvent records the down point and claims a
 * vertical drag only when the child cannot scroll any further that way. onTouchEvent then follows
 * the finger at half speed. On release it either holds the child at the threshold offset and fires
 * the listener, or animates the child back. The shared state field drives all of this: while it is
 * REFRESHING or LOADING, both touch handlers step aside until a stop method or
 * setLoadComplete(true) brings the child back.
 */
package com.branelix.yimengzhilian.view.shop.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull down to refresh and pull up to load more, around one content child.
 * Pulling the content down from its top past a threshold calls onRefresh(true); pulling it up
 * from its end calls onLoadMore(false). The content stays moved until stopRefresh() /
 * stopLoadMore(). setLoadComplete(true) means there is nothing more to load. With
 * setAutoLoadMore(true) a RecyclerView content loads more when it is scrolled to its end.
 * setMoveForHorizontal(true) leaves mostly horizontal moves to the content.
 */
public class XRefreshView extends FrameLayout {

    /**
     * isPullDown is true when a finger pull starts the refresh and false when startRefresh does.
     * isSilence is true for the automatic load from scrolling a RecyclerView to its end and false
     * for a released pull.
     */
    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean autoLoadMore = false;
    private boolean moveForHorizontal = false;
    private boolean loadComplete = false;
    private XRefreshViewState state = XRefreshViewState.STATE_NORMAL;

    private final int touchSlop;
    /**
     * The pull distance in pixels needed to trigger an action. It is also the offset the child is
     * held at while work runs, and half the furthest drag allowed.
     */
    private final float threshold;
    private float downX, downY;
    private boolean autoListenerAdded;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels. At density 3.0 this is 180 px, and because the drag is halved, a
        // trigger needs a 360 px finger move.
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        // Only the child attached at this moment is checked, so this must run after the content is
        // added. The flag stops later calls from stacking a second scroll listener. Switching
        // auto-load off leaves that listener in place, but it then reads the field and does
        // nothing.
        View content = getChildAt(0);
        if (autoLoadMore && !autoListenerAdded && content instanceof RecyclerView) {
            autoListenerAdded = true;
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // A positive dy is a scroll towards the end, and canScrollVertically(1) being
                    // false means the end has been reached. loadMore drops the call while busy, so
                    // repeated scroll events start at most one load.
                    if (XRefreshView.this.autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore(true);
                    }
                }
            });
        }
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    public void setLoadComplete(boolean complete) {
        // Passing true overwrites any current state, LOADING included. A later stopLoadMore then
        // finds no LOADING state and does nothing, so the child is animated back here instead.
        loadComplete = complete;
        if (complete) {
            state = XRefreshViewState.STATE_COMPLETE;
            moveContent(0);
        } else if (state == XRefreshViewState.STATE_COMPLETE) {
            state = XRefreshViewState.STATE_NORMAL;
        }
    }

    /** Starts a refresh as if the user had pulled, once the view is laid out. */
    public void startRefresh() {
        // Posting lets layout finish first. The state check runs inside the task, so several calls
        // made before it runs start only one refresh.
        post(new Runnable() {
            @Override
            public void run() {
                if (state == XRefreshViewState.STATE_REFRESHING) return;
                state = XRefreshViewState.STATE_REFRESHING;
                moveContent(threshold);
                if (listener != null) listener.onRefresh(false);
            }
        });
    }

    public void stopRefresh() {
        if (state == XRefreshViewState.STATE_REFRESHING) {
            state = XRefreshViewState.STATE_FINISHED;
            moveContent(0);
        }
    }

    public void stopLoadMore() {
        if (state == XRefreshViewState.STATE_LOADING) {
            state = loadComplete ? XRefreshViewState.STATE_COMPLETE : XRefreshViewState.STATE_FINISHED;
            moveContent(0);
        }
    }

    private boolean busy() {
        return state == XRefreshViewState.STATE_REFRESHING || state == XRefreshViewState.STATE_LOADING;
    }

    private void loadMore(boolean silence) {
        // The call is dropped when pull-up loading is off, when everything is loaded, or when a
        // refresh or load is running. The state is set before the callback, so a listener that
        // calls stopLoadMore synchronously sees LOADING.
        if (!pullLoadEnable || loadComplete || busy()) return;
        state = XRefreshViewState.STATE_LOADING;
        if (listener != null) listener.onLoadMore(silence);
    }

    private void moveContent(float y) {
        View content = getChildAt(0);
        if (content != null) content.animate().translationY(y).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null || busy()) return super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) break;
                // Claims a downward drag once it passes the touch slop while the child is at its
                // top. Returning true cancels the child's gesture and sends the rest of it to
                // onTouchEvent.
                if (dy > touchSlop && pullRefreshEnable && !content.canScrollVertically(-1)) return true;
                if (dy < -touchSlop && pullLoadEnable && !loadComplete && !content.canScrollVertically(1)) return true;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null || busy()) return super.onTouchEvent(ev);
        // The offset is half the finger distance from the down point. Example at density 2, where
        // the threshold is 120 px: a 300 px pull gives dy 150, so the child moves 150 px and the
        // state becomes READY. The child stops following at 240 px, which is a 480 px pull.
        float dy = (ev.getY() - downY) / 2;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && pullRefreshEnable) {
                    content.setTranslationY(Math.min(dy, threshold * 2));
                    state = dy >= threshold ? XRefreshViewState.STATE_READY : XRefreshViewState.STATE_NORMAL;
                } else if (dy < 0 && pullLoadEnable && !loadComplete) {
                    content.setTranslationY(Math.max(dy, -threshold * 2));
                    state = -dy >= threshold ? XRefreshViewState.STATE_RELEASE_TO_LOADMORE : XRefreshViewState.STATE_NORMAL;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Release decides the outcome. READY holds the child at the threshold and
                // refreshes. RELEASE_TO_LOADMORE holds it at minus the threshold and loads. Any
                // other state slides the child back without a callback.
                if (state == XRefreshViewState.STATE_READY) {
                    state = XRefreshViewState.STATE_REFRESHING;
                    moveContent(threshold);
                    if (listener != null) listener.onRefresh(true);
                } else if (state == XRefreshViewState.STATE_RELEASE_TO_LOADMORE) {
                    moveContent(-threshold);
                    loadMore(false);
                } else {
                    moveContent(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                state = XRefreshViewState.STATE_NORMAL;
                moveContent(0);
                return true;
            default:
                return true;
        }
    }
}
