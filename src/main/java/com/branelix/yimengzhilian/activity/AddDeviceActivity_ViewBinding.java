package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds AddDeviceActivity's view fields by id and clears them again on unbind.
 */
public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.scanAdd = Utils.findRequiredViewAsType(source, R.id.scan_add, "field 'scanAdd'", ImageView.class);
    target.deviceNumber = Utils.findRequiredViewAsType(source, R.id.device_number, "field 'deviceNumber'", EditText.class);
    target.deviceBack = Utils.findRequiredViewAsType(source, R.id.device_back, "field 'deviceBack'", EditText.class);
    target.sureAdd = Utils.findRequiredViewAsType(source, R.id.sure_add, "field 'sureAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.scanAdd = null;
    target.deviceNumber = null;
    target.deviceBack = null;
    target.sureAdd = null;
  }
}
