/*
 * Implements ButterKnife's Unbinder for LiveReleasedynamicLook2Activity. The constructor finds
 * each annotated view in the view tree and assigns it to the activity field, and unbind sets those
 * fields back to null. The agreement label is not among them; the activity looks it up itself with
 * findViewById.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveReleasedynamicLook2Activity_ViewBinding implements Unbinder {
  private LiveReleasedynamicLook2Activity target;

  @UiThread
  public LiveReleasedynamicLook2Activity_ViewBinding(
      LiveReleasedynamicLook2Activity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReleasedynamicLook2Activity_ViewBinding(
      LiveReleasedynamicLook2Activity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or has the wrong type, naming the field
    // through the description string.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.iv_topimg = Utils.findRequiredViewAsType(source, R.id.iv_topimg, "field 'iv_topimg'", ImageView.class);
    target.iv_smalllook = Utils.findRequiredViewAsType(source, R.id.iv_smalllook, "field 'iv_smalllook'", ImageView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    // These two fields are declared as plain View, so no type cast is needed.
    target.ll_smalllook = Utils.findRequiredView(source, R.id.ll_smalllook, "field 'll_smalllook'");
    target.ll_synchronToMyGroup_top = Utils.findRequiredView(source, R.id.ll_synchronToMyGroup_top, "field 'll_synchronToMyGroup_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReleasedynamicLook2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call reaches the check above and
    // throws.
    this.target = null;

    target.titleBar = null;
    target.et_input = null;
    target.iv_topimg = null;
    target.iv_smalllook = null;
    target.tv_look = null;
    target.ll_smalllook = null;
    target.ll_synchronToMyGroup_top = null;
  }
}
