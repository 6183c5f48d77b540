/*
 * Binds ThirdLoginActivity's six annotated view fields by looking up each id in a source view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view, so the content
 * view must already be set. findRequiredViewAsType throws, naming the field, when an id is missing
 * or its view is of another type. unbind may run once: it drops its target first, so a second call
 * throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, where null marks the bindings as cleared.
	 */
	private ThirdLoginActivity target;

	@UiThread
	public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
		// The decor view spans the whole window, so every id in the content view can be found from
		// it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target, View source) {
		this.target = target;

		// The quoted field name is used only in the error message when the lookup fails.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
		target.civ_portrait = Utils.findRequiredViewAsType(source, R.id.activity_third_login_circleImageView, "field 'civ_portrait'", CircleImageView.class);
		target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.activity_third_login_textView_nickName, "field 'tv_nickname'", TextView.class);
		target.tv_content = Utils.findRequiredViewAsType(source, R.id.activity_third_login_textView_content, "field 'tv_content'", TextView.class);
		target.bt_register = Utils.findRequiredViewAsType(source, R.id.activity_third_login_button_register, "field 'bt_register'", Button.class);
		target.bt_bind = Utils.findRequiredViewAsType(source, R.id.activity_third_login_button_bind, "field 'bt_bind'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ThirdLoginActivity target = this.target;
		// A second unbind finds target null and throws instead of clearing again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling each field drops the activity's references to the bound views.
		target.titleBar = null;
		target.civ_portrait = null;
		target.tv_nickname = null;
		target.tv_content = null;
		target.bt_register = null;
		target.bt_bind = null;
	}
}
