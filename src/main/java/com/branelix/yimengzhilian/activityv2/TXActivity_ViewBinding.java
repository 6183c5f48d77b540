/*
 * ButterKnife binding for TXActivity: the constructor looks up six views by id and stores them in
 * the activity's fields. unbind clears the fields again. A binding can be unbound only once.
 */
package com.branelix.yimengzhilian.activityv2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TXActivity_ViewBinding implements Unbinder {
  private TXActivity target;

  @UiThread
  public TXActivity_ViewBinding(TXActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXActivity_ViewBinding(TXActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // appears in that error message.
    target.vPrice1 = Utils.findRequiredViewAsType(source, R.id.vPrice1, "field 'vPrice1'", TextView.class);
    target.vPrice2 = Utils.findRequiredViewAsType(source, R.id.vPrice2, "field 'vPrice2'", TextView.class);
    target.vTX = Utils.findRequiredViewAsType(source, R.id.vTX, "field 'vTX'", TextView.class);
    target.vTX2 = Utils.findRequiredViewAsType(source, R.id.vTX2, "field 'vTX2'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", CommonTitleBar.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TXActivity target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any TXActivity code that still runs, such as a late network callback, sees null
    // views.
    target.vPrice1 = null;
    target.vPrice2 = null;
    target.vTX = null;
    target.vTX2 = null;
    target.vTitle = null;
    target.vRecyclerView = null;
  }
}
