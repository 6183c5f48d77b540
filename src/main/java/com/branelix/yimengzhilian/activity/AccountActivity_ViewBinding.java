package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds AccountActivity's view fields by id and clears them again on unbind.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.accountMoney = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'accountMoney'", TextView.class);
    target.buttonInto = Utils.findRequiredViewAsType(source, R.id.button_into, "field 'buttonInto'", TextView.class);
    target.buttonChange = Utils.findRequiredViewAsType(source, R.id.button_change, "field 'buttonChange'", TextView.class);
    target.depositMoney = Utils.findRequiredViewAsType(source, R.id.deposit_money, "field 'depositMoney'", TextView.class);
    target.earningsMoney = Utils.findRequiredViewAsType(source, R.id.earnings_money, "field 'earningsMoney'", TextView.class);
    target.windMoney = Utils.findRequiredViewAsType(source, R.id.wind_money, "field 'windMoney'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.accountMoney = null;
    target.buttonInto = null;
    target.buttonChange = null;
    target.depositMoney = null;
    target.earningsMoney = null;
    target.windMoney = null;
    target.scrollView = null;
  }
}
