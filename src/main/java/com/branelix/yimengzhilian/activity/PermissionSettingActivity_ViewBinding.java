/*
 * Assigns PermissionSettingActivity's title bar, three label views and three SwitchButton fields
 * from its layout by id, and releases them on unbind. The single-argument constructor uses the
 * window's decor view as the search root. Each lookup fails with an error naming the field if the
 * view is missing or is not of the expected class. unbind takes the target, clears the stored
 * reference, then nulls the seven fields, so only the first call succeeds and any later one throws
 * IllegalStateException.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already released.
   */
  private PermissionSettingActivity target;

  @UiThread
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.permissionText1 = Utils.findRequiredViewAsType(source, R.id.permission_text1, "field 'permissionText1'", TextView.class);
    // The type check is against the external SwitchButton class, so the layout must use that
    // widget at this id.
    target.switchButton1 = Utils.findRequiredViewAsType(source, R.id.switch_button1, "field 'switchButton1'", SwitchButton.class);
    target.permissionText2 = Utils.findRequiredViewAsType(source, R.id.permission_text2, "field 'permissionText2'", TextView.class);
    target.switchButton2 = Utils.findRequiredViewAsType(source, R.id.switch_button2, "field 'switchButton2'", SwitchButton.class);
    target.permissionText3 = Utils.findRequiredViewAsType(source, R.id.permission_text3, "field 'permissionText3'", TextView.class);
    target.switchButton3 = Utils.findRequiredViewAsType(source, R.id.switch_button3, "field 'switchButton3'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.permissionText1 = null;
    target.switchButton1 = null;
    target.permissionText2 = null;
    target.switchButton2 = null;
    target.permissionText3 = null;
    target.switchButton3 = null;
  }
}
