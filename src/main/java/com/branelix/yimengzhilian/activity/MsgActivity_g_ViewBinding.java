/*
 * Links MsgActivity_g's three view fields to views in its layout and later releases them. Without
 * a root view, the decor view of the activity's window is searched. unbind clears the target
 * before the fields, so it works once and then throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class MsgActivity_g_ViewBinding implements Unbinder {
  private MsgActivity_g target;

  @UiThread
  public MsgActivity_g_ViewBinding(MsgActivity_g target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_g_ViewBinding(MsgActivity_g target, View source) {
    this.target = target;

    // Looks up each view by id and casts it to the field's type; a view that is not found fails
    // with the field's name in the message.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.vRootView = Utils.findRequiredViewAsType(source, R.id.vRootView, "field 'vRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity_g target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbind.
    target.vRecyclerView = null;
    target.titleBar = null;
    target.vRootView = null;
  }
}
