/*
 * Wires FingerPaySureActivity's views into its package-private fields and routes clicks from four
 * of them to onViewClicked. The constructor looks up each id in the source view and fails fast
 * when a required view is missing or has the wrong type. It keeps the four clickable views in its
 * own fields. unbind reverses the wiring: it clears the activity fields, removes those four
 * listeners and drops its references. It may run only once per binding.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class FingerPaySureActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind finds null and throws.
   */
  private FingerPaySureActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f09059f;

  private View view7f0902e2;

  private View view7f0905e8;

  private View view7f09029a;

  @UiThread
  public FingerPaySureActivity_ViewBinding(FingerPaySureActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerPaySureActivity_ViewBinding(final FingerPaySureActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.registerUsername = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'registerUsername'", EditText.class);
    // One lookup feeds both the field, after castView checks its type, and the click listener.
    view = Utils.findRequiredView(source, R.id.name_delete, "field 'nameDelete' and method 'onViewClicked'");
    target.nameDelete = Utils.castView(view, R.id.name_delete, "field 'nameDelete'", ImageView.class);
    view7f09059f = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the reset it queues after each accepted click. This guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerUserId = Utils.findRequiredViewAsType(source, R.id.register_userId, "field 'registerUserId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ids_delete, "field 'idsDelete' and method 'onViewClicked'");
    target.idsDelete = Utils.castView(view, R.id.ids_delete, "field 'idsDelete'", ImageView.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payEdt = Utils.findRequiredViewAsType(source, R.id.pay_edt, "field 'payEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_delete, "field 'payDelete' and method 'onViewClicked'");
    target.payDelete = Utils.castView(view, R.id.pay_delete, "field 'payDelete'", ImageView.class);
    view7f0905e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerPaySureActivity target = this.target;
    // The check comes before any clearing, so a repeated call throws without changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.registerUsername = null;
    target.nameDelete = null;
    target.registerUserId = null;
    target.idsDelete = null;
    target.payEdt = null;
    target.payDelete = null;
    target.codeEdt = null;
    target.getCode = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view7f09059f.setOnClickListener(null);
    view7f09059f = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
