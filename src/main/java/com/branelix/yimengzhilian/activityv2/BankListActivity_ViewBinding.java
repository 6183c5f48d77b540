/*
 * Looks up the bank list, its title bar and the bind-card text in a view tree and stores them on
 * the activity, then drops them in unbind. Each lookup throws if its view is absent or of the
 * wrong type.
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

/**
 * Binds BankListActivity's view fields by id and clears them again on unbind.
 */
public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    // Uses the decor view, so the lookup covers the whole window rather than one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.vTitleBar, "field 'vTitleBar'", CommonTitleBar.class);
    // The quoted field name only appears in the exception message when vBindCard cannot be bound.
    target.vBindCard = Utils.findRequiredViewAsType(source, R.id.vBindCard, "field 'vBindCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call throws.
    this.target = null;

    target.vRecyclerView = null;
    target.vTitleBar = null;
    target.vBindCard = null;
  }
}
