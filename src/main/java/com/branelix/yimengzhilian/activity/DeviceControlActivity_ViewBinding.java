/*
 * Connects DeviceControlActivity's annotated fields to views found by id, and routes clicks on
 * switchView and layoutBeizhu to its onViewClicked. The constructor looks up each required view in
 * source and keeps its own references to the two clickable views. unbind clears the target's
 * fields and then uses those references to remove the listeners. unbind may run only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;

public class DeviceControlActivity_ViewBinding implements Unbinder {
  private DeviceControlActivity target;

  private View switchView;
  private View layoutBeizhu;

  @UiThread
  public DeviceControlActivity_ViewBinding(DeviceControlActivity target) {
    // With no source given, the activity window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceControlActivity_ViewBinding(final DeviceControlActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.theDeviceName = Utils.findRequiredViewAsType(source, R.id.the_device_name, "field 'theDeviceName'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.switchView, "field 'switchView' and method 'onViewClicked'");
    target.switchView = view;
    switchView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being dispatched, and passes the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.changeBeizhu = Utils.findRequiredViewAsType(source, R.id.change_beizhu, "field 'changeBeizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_beizhu, "field 'layoutBeizhu' and method 'onViewClicked'");
    // castView checks that layout_beizhu really is a LinearLayout before storing it on the target.
    // The listener itself is attached to the plain View.
    target.layoutBeizhu = Utils.castView(view, R.id.layout_beizhu, "field 'layoutBeizhu'", LinearLayout.class);
    layoutBeizhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceControlActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.theDeviceName = null;
    target.switchButton = null;
    target.switchView = null;
    target.changeBeizhu = null;
    target.layoutBeizhu = null;

    // The listeners are removed through the binder's own references, because the target's fields
    // were set to null above.
    switchView.setOnClickListener(null);
    switchView = null;
    layoutBeizhu.setOnClickListener(null);
    layoutBeizhu = null;
  }
}
