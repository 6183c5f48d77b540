/*
 * Binds AccreditMessageActivity's seven view fields to their layout views by id and clears them
 * again on unbind.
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
import com.suke.widget.SwitchButton;

public class AccreditMessageActivity_ViewBinding implements Unbinder {
  private AccreditMessageActivity target;

  @UiThread
  public AccreditMessageActivity_ViewBinding(AccreditMessageActivity target) {
    // With only the activity given, lookups run against its window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccreditMessageActivity_ViewBinding(AccreditMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has a
    // different type.
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
    target.deviceType = Utils.findRequiredViewAsType(source, R.id.device_type, "field 'deviceType'", TextView.class);
    target.dateLimit = Utils.findRequiredViewAsType(source, R.id.date_limit, "field 'dateLimit'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.saveData = Utils.findRequiredViewAsType(source, R.id.save_data, "field 'saveData'", Button.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccreditMessageActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.deviceId = null;
    target.deviceType = null;
    target.dateLimit = null;
    target.dateLayout = null;
    target.titleBar = null;
    target.saveData = null;
    target.switchButton = null;
  }
}
