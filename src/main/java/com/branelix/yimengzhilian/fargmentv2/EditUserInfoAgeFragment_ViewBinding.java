package com.branelix.yimengzhilian.fargmentv2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.branelix.yimengzhilian.R;

/**
 * vRecyclerView is bound as a WheelView; a layout view of another type makes
 * findRequiredViewAsType throw.
 */
public class EditUserInfoAgeFragment_ViewBinding implements Unbinder {
  private EditUserInfoAgeFragment target;

  @UiThread
  public EditUserInfoAgeFragment_ViewBinding(EditUserInfoAgeFragment target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", WheelView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoAgeFragment target = this.target;
    // Throws on a second unbind. The fields are nulled afterwards so the fragment stops holding
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vTitle = null;
    target.vNext = null;
  }
}
