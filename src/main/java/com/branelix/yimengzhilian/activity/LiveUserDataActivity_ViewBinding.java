/*
 * Binds five view fields of LiveUserDataActivity from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. unbind can succeed only
 * once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveUserDataActivity_ViewBinding implements Unbinder {
  private LiveUserDataActivity target;

  @UiThread
  public LiveUserDataActivity_ViewBinding(LiveUserDataActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveUserDataActivity_ViewBinding(LiveUserDataActivity target, View source) {
    this.target = target;

    // The AsType lookups cast to the given class; a missing view or wrong type throws an
    // IllegalStateException whose message includes the quoted field name.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // ll_follow and pb_ll are looked up with no type requested, so no cast is checked for them.
    target.ll_follow = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow'");
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.pb_ll = Utils.findRequiredView(source, R.id.pb_ll, "field 'pb_ll'");
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveUserDataActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ll_follow = null;
    target.tv_follow = null;
    target.pb_ll = null;
    target.bottomLayout = null;
  }
}
