/*
 * Binds TransferSureActivity's seven annotated view fields by looking up each id in a source view,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, so it
 * must run after the layout is in place. Each lookup throws, naming the field, when the id is
 * missing or holds a view of another type. unbind nulls the target first, so only the first call
 * succeeds and later calls throw.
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

public class TransferSureActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind; null afterwards signals that bindings are gone.
	 */
	private TransferSureActivity target;

	@UiThread
	public TransferSureActivity_ViewBinding(TransferSureActivity target) {
		// Delegates with the decor view, which contains every view in the activity's window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TransferSureActivity_ViewBinding(TransferSureActivity target, View source) {
		this.target = target;

		// The quoted name only appears in the exception thrown when the view cannot be found.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
		target.imageAccount = Utils.findRequiredViewAsType(source, R.id.image_account, "field 'imageAccount'", ImageView.class);
		target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
		target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
		target.moneyAccount = Utils.findRequiredViewAsType(source, R.id.money_account, "field 'moneyAccount'", TextView.class);
		target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
		// helperLayout is bound as a LinearLayout, the container the activity hands to
		// VaryViewHelper.
		target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TransferSureActivity target = this.target;
		// Guards against double unbind by throwing once target has been cleared.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Each bound field is reset so the activity no longer refers to its views.
		target.titleBar = null;
		target.imageAccount = null;
		target.shopName = null;
		target.moneyEdit = null;
		target.moneyAccount = null;
		target.nextStep = null;
		target.helperLayout = null;
	}
}
