package com.branelix.yimengzhilian.utils.Animator;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shakes a field sideways to point at a wrong or missing entry.
 */
public class TextViewAnimator {

    public static void setPasswordError(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0, 20, -20, 15, -15, 8, -8, 0)
                .setDuration(500)
                .start();
    }
}
