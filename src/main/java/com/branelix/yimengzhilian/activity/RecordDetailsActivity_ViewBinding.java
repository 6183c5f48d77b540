/*
 * Binds the title bar and eight TextViews of a RecordDetailsActivity layout into the activity's
 * fields by id. unbind() sets each field and the held activity back to null.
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

/**
 * Binds RecordDetailsActivity's view fields by id and clears them again on unbind.
 */
public class RecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null here marks the bindings as already cleared.
   */
  private RecordDetailsActivity target;

  @UiThread
  public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target) {
    // Uses the window's decor view, so call this after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // All eight TextView lookups follow one rule: a missing id or a view of another class throws
    // IllegalStateException naming the field. So no field is left null once construction succeeds.
    target.theCompany = Utils.findRequiredViewAsType(source, R.id.the_company, "field 'theCompany'", TextView.class);
    target.dealMoney = Utils.findRequiredViewAsType(source, R.id.deal_money, "field 'dealMoney'", TextView.class);
    // PayActivity's binding also looks up pay_time. Each lookup searches only its own activity's
    // view tree, so the two never clash.
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.dealStatus = Utils.findRequiredViewAsType(source, R.id.deal_status, "field 'dealStatus'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.payDevice = Utils.findRequiredViewAsType(source, R.id.pay_device, "field 'payDevice'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() throws at the check above.
    this.target = null;

    target.titleBar = null;
    target.theCompany = null;
    target.dealMoney = null;
    target.payTime = null;
    target.dealStatus = null;
    target.orderNumber = null;
    target.payDevice = null;
    target.payType = null;
    target.textType = null;
  }
}
