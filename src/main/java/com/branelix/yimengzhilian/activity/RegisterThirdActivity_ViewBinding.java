/*
 * Connects RegisterThirdActivity to its views: the constructor finds each required view by id,
 * casts it and stores it in the activity's fields. It also routes clicks on the two delete icons
 * and the register button to the activity's onClick through debouncing listeners. The clickable
 * views are kept in fields so unbind can remove those listeners and null every field. Calling
 * unbind a second time throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class RegisterThirdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private RegisterThirdActivity target;

  /**
   * Each of these view fields keeps one clickable view only so that unbind can detach its listener
   * later.
   */
  private View view2131296400;

  private View view2131296403;

  private View view2131296539;

  @UiThread
  public RegisterThirdActivity_ViewBinding(RegisterThirdActivity target) {
    // The window's decor view is used as the search root, so this constructor only works after the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterThirdActivity_ViewBinding(final RegisterThirdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.nameIcon = Utils.findRequiredViewAsType(source, R.id.name_icon, "field 'nameIcon'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'realName'", EditText.class);
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.activity_register_user_delete, "field 'deleteName' and method 'onClick'");
    target.deleteName = Utils.castView(view, R.id.activity_register_user_delete, "field 'deleteName'", ImageView.class);
    view2131296403 = view;
    // The debouncing wrapper drops a click that arrives while a previous click is still being
    // handled, then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.phone_icon, "field 'phoneIcon'", TextView.class);
    target.realId = Utils.findRequiredViewAsType(source, R.id.register_userId, "field 'realId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_register_img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = Utils.castView(view, R.id.activity_register_img_delete, "field 'img_delete'", ImageView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_register, "field 'buttonRegister' and method 'onClick'");
    target.buttonRegister = Utils.castView(view, R.id.button_register, "field 'buttonRegister'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterThirdActivity target = this.target;
    // A second unbind call lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.nameIcon = null;
    target.realName = null;
    target.deleteName = null;
    target.phoneIcon = null;
    target.realId = null;
    target.img_delete = null;
    target.buttonRegister = null;

    // Removing the listeners drops the only references these views hold back to the activity
    // through the anonymous click listeners.
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
