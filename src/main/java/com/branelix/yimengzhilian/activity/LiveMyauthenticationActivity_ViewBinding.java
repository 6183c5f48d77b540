/*
 * Binds the four views of the real-name authentication screen into the activity's fields and
 * releases them again. The one-argument constructor looks the views up under the window's decor
 * view, and the two-argument one looks them up under any root view it is given. unbind nulls each
 * field and the stored target, so a binding can be released only once.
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

public class LiveMyauthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it; a null target means the binding is already released.
   */
  private LiveMyauthenticationActivity target;

  @UiThread
  public LiveMyauthenticationActivity_ViewBinding(LiveMyauthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveMyauthenticationActivity_ViewBinding(LiveMyauthenticationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tv_realnameRenzheng_fullname = Utils.findRequiredViewAsType(source, R.id.tv_realnameRenzheng_fullname, "field 'tv_realnameRenzheng_fullname'", TextView.class);
    target.tv_realnameRenzheng_IDNumber = Utils.findRequiredViewAsType(source, R.id.tv_realnameRenzheng_IDNumber, "field 'tv_realnameRenzheng_IDNumber'", TextView.class);
    target.tv_realnameRenzheng_atonceRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_realnameRenzheng_atonceRenzheng, "field 'tv_realnameRenzheng_atonceRenzheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMyauthenticationActivity target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_realnameRenzheng_fullname = null;
    target.tv_realnameRenzheng_IDNumber = null;
    target.tv_realnameRenzheng_atonceRenzheng = null;
  }
}
