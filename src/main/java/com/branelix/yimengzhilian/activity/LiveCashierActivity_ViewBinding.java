/*
 * Binds LiveCashierActivity's title bar, its three iv_paytype check images, the money text and the
 * current-selection text from their ids, and nulls all six fields on unbind. Construction needs
 * each of the six views to be present with the right type, and unbind may run only once per
 * binder.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds LiveCashierActivity's view fields by id and clears them again on unbind.
 */
public class LiveCashierActivity_ViewBinding implements Unbinder {
  private LiveCashierActivity target;

  @UiThread
  public LiveCashierActivity_ViewBinding(LiveCashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCashierActivity_ViewBinding(LiveCashierActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The three check images use the ids iv_paytype1_check to iv_paytype3_check, which match their
    // field names. Adding another one needs both a lookup here and a matching clear in unbind.
    target.iv_paytype1_check = Utils.findRequiredViewAsType(source, R.id.iv_paytype1_check, "field 'iv_paytype1_check'", ImageView.class);
    target.iv_paytype2_check = Utils.findRequiredViewAsType(source, R.id.iv_paytype2_check, "field 'iv_paytype2_check'", ImageView.class);
    target.iv_paytype3_check = Utils.findRequiredViewAsType(source, R.id.iv_paytype3_check, "field 'iv_paytype3_check'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_currentSelection = Utils.findRequiredViewAsType(source, R.id.tv_currentSelection, "field 'tv_currentSelection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCashierActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_paytype1_check = null;
    target.iv_paytype2_check = null;
    target.iv_paytype3_check = null;
    target.tv_money = null;
    target.tv_currentSelection = null;
  }
}
