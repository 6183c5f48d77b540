package com.branelix.yimengzhilian.utils.Animator;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Flies a view from the start point to the cart icon on an arc (straight across, accelerating
 * down), shrinking it on the way.
 */
public class AddToCartAnimation extends Animation {

    private final int[] start;
    private final int[] end;

    public AddToCartAnimation(int[] startLocation, int[] endLocation) {
        this.start = startLocation;
        this.end = endLocation;
        setDuration(600);
        setFillAfter(false);
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        float dx = (end[0] - start[0]) * t;
        // The vertical move accelerates, which bends the path into an arc.
        float dy = (end[1] - start[1]) * new AccelerateInterpolator().getInterpolation(t);
        float scale = 1f - 0.7f * t;
        transformation.getMatrix().setScale(scale, scale);
        transformation.getMatrix().postTranslate(dx, dy);
    }
}
