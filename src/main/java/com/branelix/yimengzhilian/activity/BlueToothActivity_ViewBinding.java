/*
 * Connects BlueToothActivity's annotated fields to views in its layout. ButterKnife.bind(this) in
 * onCreate creates it with the window's decor view. The constructor looks up each id in the source
 * view and stores it in the matching target field; Utils throws if a required view is missing or
 * has the wrong type. unbind clears the target reference and every field, and a second unbind
 * throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
import com.suke.widget.SwitchButton;

public class BlueToothActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects repeated calls.
   */
  private BlueToothActivity target;

  @UiThread
  public BlueToothActivity_ViewBinding(BlueToothActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothActivity_ViewBinding(BlueToothActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the exception message when a lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // bluetoothLayout is declared as a plain View, so it is found without a type check.
    target.bluetoothLayout = Utils.findRequiredView(source, R.id.bluetooth_layout, "field 'bluetoothLayout'");
    target.explainText = Utils.findRequiredViewAsType(source, R.id.explain_text, "field 'explainText'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.noScrollListView, "field 'noScrollListView'", NoScrollListView.class);
    target.bluetoothList = Utils.findRequiredViewAsType(source, R.id.bluetooth_list, "field 'bluetoothList'", NoScrollListView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.havenPair = Utils.findRequiredViewAsType(source, R.id.haven_pair, "field 'havenPair'", LinearLayout.class);
    target.searching = Utils.findRequiredViewAsType(source, R.id.searching, "field 'searching'", TextView.class);
    target.availableLayout = Utils.findRequiredViewAsType(source, R.id.available_layout, "field 'availableLayout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind call hits the guard above.
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.titleBar = null;
    target.bluetoothLayout = null;
    target.explainText = null;
    target.switchButton = null;
    target.noScrollListView = null;
    target.bluetoothList = null;
    target.searchIcon = null;
    target.searchText = null;
    target.havenPair = null;
    target.searching = null;
    target.availableLayout = null;
    target.searchLayout = null;
  }
}
