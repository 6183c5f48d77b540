package com.branelix.yimengzhilian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager inside another ViewPager: while a finger moves on it, it keeps the outer pager
 * (given by setViewPager) from taking the swipe, until it is on its first or last page.
 */
public class MyViewPager extends ViewPager {

    private ViewPager parentPager;
    private float downX;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager parentPager) {
        this.parentPager = parentPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentPager != null && getAdapter() != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    parentPager.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    boolean atFirst = getCurrentItem() == 0 && dx > 0;
                    boolean atLast = getCurrentItem() == getAdapter().getCount() - 1 && dx < 0;
                    parentPager.requestDisallowInterceptTouchEvent(!(atFirst || atLast));
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
