/*
 * Connects InputPhoneFragment's phone field, next button and image view to the views with matching
 * ids under the given root. It fails at once if any view is missing or has another type. unbind
 * clears all three fields and the target reference, and a second call throws IllegalStateException
 * because the target is already null.
 */
package com.branelix.yimengzhilian.component_login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class InputPhoneFragment_ViewBinding implements Unbinder {
    private InputPhoneFragment target;

    @UiThread
    public InputPhoneFragment_ViewBinding(InputPhoneFragment target, View source) {
        this.target = target;

        target.vPhone = Utils.findRequiredViewAsType(source, R.id.vPhone, "field 'vPhone'", EditText.class);
        target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", TextView.class);
        target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputPhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views of the unbound layout.
        target.vPhone = null;
        target.vNext = null;
        target.wechat = null;
    }
}
