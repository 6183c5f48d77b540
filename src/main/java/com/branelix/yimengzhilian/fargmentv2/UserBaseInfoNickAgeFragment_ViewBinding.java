/*
 * Assigns the five view fields of UserBaseInfoNickAgeFragment from the inflated layout when
 * constructed and nulls them in unbind. Utils.findRequiredViewAsType throws when an id is absent
 * or its view is not of the requested class, so the layout must hold vNickName, vRandomNick,
 * vBrithday, vInitCode and vNext with matching types. unbind works once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class UserBaseInfoNickAgeFragment_ViewBinding implements Unbinder {
  private UserBaseInfoNickAgeFragment target;

  @UiThread
  public UserBaseInfoNickAgeFragment_ViewBinding(UserBaseInfoNickAgeFragment target,
      View source) {
    this.target = target;

    target.vNickName = Utils.findRequiredViewAsType(source, R.id.vNickName, "field 'vNickName'", EditText.class);
    target.vRandomNick = Utils.findRequiredViewAsType(source, R.id.vRandomNick, "field 'vRandomNick'", TextView.class);
    target.vBrithday = Utils.findRequiredViewAsType(source, R.id.vBrithday, "field 'vBrithday'", TextView.class);
    target.vInitCode = Utils.findRequiredViewAsType(source, R.id.vInitCode, "field 'vInitCode'", EditText.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBaseInfoNickAgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNickName = null;
    target.vRandomNick = null;
    target.vBrithday = null;
    target.vInitCode = null;
    target.vNext = null;
  }
}
