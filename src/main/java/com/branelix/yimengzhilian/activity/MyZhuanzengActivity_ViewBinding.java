/*
 * Connects MyZhuanzengActivity's annotated fields to the views with matching ids, and later clears
 * them. Construction looks each view up under a root view and assigns it straight into the
 * activity's fields. unbind drops the activity reference and nulls those fields, and may be called
 * only once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class MyZhuanzengActivity_ViewBinding implements Unbinder {
  private MyZhuanzengActivity target;

  @UiThread
  public MyZhuanzengActivity_ViewBinding(MyZhuanzengActivity target) {
    // With no root given, the window's decor view is used, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhuanzengActivity_ViewBinding(MyZhuanzengActivity target, View source) {
    this.target = target;

    // findRequiredView and its typed form throw if the id is missing, quoting the field
    // description in the message; the typed form also checks the view's class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textview_submit = Utils.findRequiredView(source, R.id.textview_submit, "field 'textview_submit'");
    target.edittext_userId = Utils.findRequiredViewAsType(source, R.id.edittext_userId, "field 'edittext_userId'", EditText.class);
    target.edittext_money = Utils.findRequiredViewAsType(source, R.id.edittext_money, "field 'edittext_money'", EditText.class);
    target.textview_balance = Utils.findRequiredViewAsType(source, R.id.textview_balance, "field 'textview_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhuanzengActivity target = this.target;
    // target is cleared before the fields are, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textview_submit = null;
    target.edittext_userId = null;
    target.edittext_money = null;
    target.textview_balance = null;
  }
}
