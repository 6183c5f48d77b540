/*
 * Butter Knife view binding for the passcode activity. The constructor looks up each annotated
 * view by id under a root view and assigns it to the activity's fields. unbind later clears those
 * fields and the binding's own reference, and it may run only once.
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

public class LiveNetcertificatePwdActivity_ViewBinding implements Unbinder {
  private LiveNetcertificatePwdActivity target;

  @UiThread
  public LiveNetcertificatePwdActivity_ViewBinding(LiveNetcertificatePwdActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveNetcertificatePwdActivity_ViewBinding(LiveNetcertificatePwdActivity target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent, and the "field '...'" string
    // names the field in that error. The AsType variant also casts to the given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Bound as a plain View with no cast, since only visibility and clicks are used.
    target.ll_keyboard = Utils.findRequiredView(source, R.id.ll_keyboard, "field 'll_keyboard'");
    target.tv_pwd1 = Utils.findRequiredViewAsType(source, R.id.tv_pwd1, "field 'tv_pwd1'", TextView.class);
    target.tv_pwd2 = Utils.findRequiredViewAsType(source, R.id.tv_pwd2, "field 'tv_pwd2'", TextView.class);
    target.tv_pwd3 = Utils.findRequiredViewAsType(source, R.id.tv_pwd3, "field 'tv_pwd3'", TextView.class);
    target.tv_pwd4 = Utils.findRequiredViewAsType(source, R.id.tv_pwd4, "field 'tv_pwd4'", TextView.class);
    target.tv_pwd5 = Utils.findRequiredViewAsType(source, R.id.tv_pwd5, "field 'tv_pwd5'", TextView.class);
    target.tv_pwd6 = Utils.findRequiredViewAsType(source, R.id.tv_pwd6, "field 'tv_pwd6'", TextView.class);
    target.tv_pwd7 = Utils.findRequiredViewAsType(source, R.id.tv_pwd7, "field 'tv_pwd7'", TextView.class);
    target.tv_pwd8 = Utils.findRequiredViewAsType(source, R.id.tv_pwd8, "field 'tv_pwd8'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
    target.tv_num5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tv_num5'", TextView.class);
    target.tv_num6 = Utils.findRequiredViewAsType(source, R.id.tv_num6, "field 'tv_num6'", TextView.class);
    target.tv_num7 = Utils.findRequiredViewAsType(source, R.id.tv_num7, "field 'tv_num7'", TextView.class);
    target.tv_num8 = Utils.findRequiredViewAsType(source, R.id.tv_num8, "field 'tv_num8'", TextView.class);
    target.tv_num9 = Utils.findRequiredViewAsType(source, R.id.tv_num9, "field 'tv_num9'", TextView.class);
    target.tv_num10 = Utils.findRequiredViewAsType(source, R.id.tv_num10, "field 'tv_num10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveNetcertificatePwdActivity target = this.target;
    // A second unbind throws. target is nulled first, so this binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.titleBar = null;
    target.ll_keyboard = null;
    target.tv_pwd1 = null;
    target.tv_pwd2 = null;
    target.tv_pwd3 = null;
    target.tv_pwd4 = null;
    target.tv_pwd5 = null;
    target.tv_pwd6 = null;
    target.tv_pwd7 = null;
    target.tv_pwd8 = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_num4 = null;
    target.tv_num5 = null;
    target.tv_num6 = null;
    target.tv_num7 = null;
    target.tv_num8 = null;
    target.tv_num9 = null;
    target.tv_num10 = null;
  }
}
