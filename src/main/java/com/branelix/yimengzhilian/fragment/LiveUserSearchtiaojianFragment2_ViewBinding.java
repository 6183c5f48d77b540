/*
 * Fills the search fragment's three view fields from the inflated layout and clears them again.
 * The constructor looks each id up in source and throws if a view is missing or has the wrong
 * class. unbind may run once: it drops its target, so a second call throws IllegalStateException.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveUserSearchtiaojianFragment2_ViewBinding implements Unbinder {
  private LiveUserSearchtiaojianFragment2 target;

  @UiThread
  public LiveUserSearchtiaojianFragment2_ViewBinding(LiveUserSearchtiaojianFragment2 target,
      View source) {
    this.target = target;

    target.et_input_f2 = Utils.findRequiredViewAsType(source, R.id.et_input_f2, "field 'et_input_f2'", EditText.class);
    target.tv_search_f2 = Utils.findRequiredViewAsType(source, R.id.tv_search_f2, "field 'tv_search_f2'", TextView.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveUserSearchtiaojianFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_f2 = null;
    target.tv_search_f2 = null;
    target.vSearch = null;
  }
}
