/*
 * Connects MyApplyCodeownerActivity's @BindView fields and its onViewClicked method to views found
 * under a source view, and undoes that in unbind. The constructor looks up each id, casts the view
 * to the field's type and assigns it directly to the activity's fields, which therefore cannot be
 * private. The two clickable views are also kept here so unbind can detach their listeners. After
 * unbind has run once, a second call throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class MyApplyCodeownerActivity_ViewBinding implements Unbinder {
  private MyApplyCodeownerActivity target;

  private View textviewAddressView;
  private View textviewOpenCodeownerView;

  @UiThread
  public MyApplyCodeownerActivity_ViewBinding(MyApplyCodeownerActivity target) {
    // With only an activity, lookup starts from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplyCodeownerActivity_ViewBinding(final MyApplyCodeownerActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw, naming the field in the given description, when the id is
    // missing or the view has the wrong type. A layout change therefore fails at bind time rather
    // than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    view = Utils.findRequiredView(source, R.id.textview_address, "field 'textviewAddress' and method 'onViewClicked'");
    target.textviewAddress = Utils.castView(view, R.id.textview_address, "field 'textviewAddress'", TextView.class);
    textviewAddressView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_open_codeowner, "field 'textviewOpenCodeowner' and method 'onViewClicked'");
    target.textviewOpenCodeowner = Utils.castView(view, R.id.textview_open_codeowner, "field 'textviewOpenCodeowner'", TextView.class);
    textviewOpenCodeownerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edittext_userId = Utils.findRequiredViewAsType(source, R.id.edittext_userId, "field 'edittext_userId'", TextView.class);
    target.edittext_tel = Utils.findRequiredViewAsType(source, R.id.edittext_tel, "field 'edittext_tel'", TextView.class);
    target.edittext_sex = Utils.findRequiredViewAsType(source, R.id.edittext_sex, "field 'edittext_sex'", TextView.class);
    target.edittext_detailed_address = Utils.findRequiredViewAsType(source, R.id.edittext_detailed_address, "field 'edittext_detailed_address'", TextView.class);
    target.edittext_number = Utils.findRequiredViewAsType(source, R.id.edittext_number, "field 'edittext_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyCodeownerActivity target = this.target;
    // Clearing target first makes a second unbind throw. The code then nulls every bound field and
    // removes both click listeners so the views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textviewAddress = null;
    target.textviewOpenCodeowner = null;
    target.edittext_userId = null;
    target.edittext_tel = null;
    target.edittext_sex = null;
    target.edittext_detailed_address = null;
    target.edittext_number = null;

    textviewAddressView.setOnClickListener(null);
    textviewAddressView = null;
    textviewOpenCodeownerView.setOnClickListener(null);
    textviewOpenCodeownerView = null;
  }
}
