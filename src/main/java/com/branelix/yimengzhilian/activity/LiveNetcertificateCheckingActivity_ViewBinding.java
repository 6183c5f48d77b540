/*
 * Populates six fields: the title bar and five text views (tv_name, tv_num, tv_starttime,
 * tv_endtime, tv_submit). All six are required, so one missing id aborts binding with an exception
 * naming the field. unbind sets all six back to null.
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
 * Binds LiveNetcertificateCheckingActivity's view fields by id and clears them again on unbind.
 */
public class LiveNetcertificateCheckingActivity_ViewBinding implements Unbinder {
  private LiveNetcertificateCheckingActivity target;

  @UiThread
  public LiveNetcertificateCheckingActivity_ViewBinding(LiveNetcertificateCheckingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveNetcertificateCheckingActivity_ViewBinding(LiveNetcertificateCheckingActivity target, View source) {
    this.target = target;

    // Lookups run in this order; if one throws, the fields assigned before it stay set on the
    // activity and the later ones are left unassigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveNetcertificateCheckingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's reference first means a second unbind fails fast instead of clearing
    // the fields again.
    this.target = null;

    target.titleBar = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_submit = null;
  }
}
