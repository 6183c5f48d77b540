/*
 * Connects DeviceBuckleActivity's @BindView fields to views in a layout and disconnects them
 * again. Constructing an instance looks up each id under the source view and assigns the view to
 * the matching field. unbind sets those same fields back to null.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class DeviceBuckleActivity_ViewBinding implements Unbinder {
    private DeviceBuckleActivity target;

    @UiThread
    public DeviceBuckleActivity_ViewBinding(DeviceBuckleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceBuckleActivity_ViewBinding(DeviceBuckleActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
        target.payUnits = Utils.findRequiredViewAsType(source, R.id.pay_units, "field 'payUnits'", TextView.class);
        target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
        target.userBuckle = Utils.findRequiredViewAsType(source, R.id.user_buckle, "field 'userBuckle'", TextView.class);
        target.userDate = Utils.findRequiredViewAsType(source, R.id.user_date, "field 'userDate'", TextView.class);
        target.buckleText = Utils.findRequiredViewAsType(source, R.id.buckle_text, "field 'buckleText'", TextView.class);
        target.setBuckle = Utils.findRequiredViewAsType(source, R.id.set_buckle, "field 'setBuckle'", Button.class);
        target.setLayout = Utils.findRequiredViewAsType(source, R.id.money_set_layout, "field 'setLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // running again.
        DeviceBuckleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.payUnits = null;
        target.userNumber = null;
        target.userType = null;
        target.userAddress = null;
        target.userBuckle = null;
        target.userDate = null;
        target.buckleText = null;
        target.setBuckle = null;
        target.setLayout = null;
    }
}
