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

public class ObtainMoneyActivity_ViewBinding implements Unbinder {

  private ObtainMoneyActivity target;

  @UiThread
  public ObtainMoneyActivity_ViewBinding(ObtainMoneyActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObtainMoneyActivity_ViewBinding(ObtainMoneyActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given class. The
    // quoted name appears in that error.
    target.harvestQrcode = Utils.findRequiredViewAsType(source, R.id.harvest_qrcode, "field 'harvestQrcode'", ImageView.class);
    target.harvestSet = Utils.findRequiredViewAsType(source, R.id.harvest_set, "field 'harvestSet'", TextView.class);
    target.harvestSave = Utils.findRequiredViewAsType(source, R.id.harvest_save, "field 'harvestSave'", TextView.class);
    target.theSetMoney = Utils.findRequiredViewAsType(source, R.id.the_set_money, "field 'theSetMoney'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObtainMoneyActivity target = this.target;
    // Unbind is single-use. The target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.harvestQrcode = null;
    target.harvestSet = null;
    target.harvestSave = null;
    target.theSetMoney = null;
    target.titleBar = null;
  }
}
