/*
 * Connects InputCodeFragment's code input and notice views to their layout views and clears them
 * again. The constructor looks up each id under the given root view and fails if a view is missing
 * or has the wrong type. unbind nulls both fields and may be called only once; a second call
 * throws IllegalStateException.
 */
package com.branelix.yimengzhilian.component_login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.tuo.customview.VerificationCodeView;

public class InputCodeFragment_ViewBinding implements Unbinder {
    private InputCodeFragment target;

    @UiThread
    public InputCodeFragment_ViewBinding(InputCodeFragment target, View source) {
        this.target = target;

        target.vCodeView = Utils.findRequiredViewAsType(source, R.id.vCodeView, "field 'vCodeView'", VerificationCodeView.class);
        target.vNotice = Utils.findRequiredViewAsType(source, R.id.vNotice, "field 'vNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCodeFragment target = this.target;
        // target is set to null on the next line, so this check detects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vCodeView = null;
        target.vNotice = null;
    }
}
