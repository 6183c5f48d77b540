/*
 * Binds the seven views of the money payment screen to its fields and clears them again. The
 * constructor looks up each view by ID under the given root and assigns it to the activity. unbind
 * nulls every field and allows only one call per binding.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * 收付钱界面
 */
public class MoneyPayActivity_ViewBinding implements Unbinder {
    private MoneyPayActivity target;

    @UiThread
    public MoneyPayActivity_ViewBinding(MoneyPayActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyPayActivity_ViewBinding(MoneyPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field when the ID is
        // absent or the view has another type, so layout and fields must stay in step.
        target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
        target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
        target.imageAccount = Utils.findRequiredViewAsType(source, R.id.image_account, "field 'imageAccount'", ImageView.class);
        target.moneyAccount = Utils.findRequiredViewAsType(source, R.id.money_account, "field 'moneyAccount'", TextView.class);
        target.phoneAccount = Utils.findRequiredViewAsType(source, R.id.phone_account, "field 'phoneAccount'", TextView.class);
        target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MoneyPayActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyEdit = null;
        target.nextStep = null;
        target.imageAccount = null;
        target.moneyAccount = null;
        target.phoneAccount = null;
        target.helperLayout = null;
        target.titleBar = null;
    }
}
