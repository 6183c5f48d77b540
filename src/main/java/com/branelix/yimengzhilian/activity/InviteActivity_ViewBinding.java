/*
 * Fills fourteen view fields of an InviteActivity from one view tree in the constructor and sets
 * the same fields back to null in unbind, so the activity no longer points at the layout. The
 * binding keeps the activity in target between those two calls, and unbind ends its use.
 * Construction needs a view tree that holds every id listed.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds InviteActivity's view fields by id and clears them again on unbind.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set from construction until unbind; a null value here is what marks the
   * binding as already cleared.
   */
  private InviteActivity target;

  /**
   * Delegates to the two-argument constructor, so both paths share the same lookups and the same
   * failures.
   */
  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id; passing another root, such as an inflated layout,
   * binds against that tree instead of the decor view. A lookup that throws midway leaves the
   * fields assigned before it already set.
   */
  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    target.inviteText = Utils.findRequiredViewAsType(source, R.id.invite_text, "field 'inviteText'", TextView.class);
    target.theQrcode = Utils.findRequiredViewAsType(source, R.id.the_qrcode, "field 'theQrcode'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textview_inviteFrientNum = Utils.findRequiredViewAsType(source, R.id.textview_inviteFrientNum, "field 'textview_inviteFrientNum'", TextView.class);
    target.textview_fansBuyProfit_money = Utils.findRequiredViewAsType(source, R.id.textview_fansBuyProfit_money, "field 'textview_fansBuyProfit_money'", TextView.class);
    // This and the other findRequiredView lookups only check that the id exists and return a plain
    // View with no type cast.
    target.linear_oneProfitRecord = Utils.findRequiredView(source, R.id.linear_oneProfitRecord, "field 'linear_oneProfitRecord'");
    target.textview_oneProfitRecord_userName = Utils.findRequiredViewAsType(source, R.id.textview_oneProfitRecord_userName, "field 'textview_oneProfitRecord_userName'", TextView.class);
    target.textview_oneProfitRecord_money = Utils.findRequiredViewAsType(source, R.id.textview_oneProfitRecord_money, "field 'textview_oneProfitRecord_money'", TextView.class);
    target.textview_inviteRewardDetailed_money = Utils.findRequiredViewAsType(source, R.id.textview_inviteRewardDetailed_money, "field 'textview_inviteRewardDetailed_money'", TextView.class);
    target.linear_invite_detailed = Utils.findRequiredView(source, R.id.linear_invite_detailed, "field 'linear_invite_detailed'");
    target.textview_invite_reg = Utils.findRequiredView(source, R.id.textview_invite_reg, "field 'textview_invite_reg'");
    target.textview_activity_rule = Utils.findRequiredView(source, R.id.textview_activity_rule, "field 'textview_activity_rule'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second call sees null and throws, while
    // the local copy still reaches the activity below.
    this.target = null;

    // Each field set in the constructor is cleared here; a binding added there needs a matching
    // line here, or the activity keeps that view.
    target.scrollView = null;
    target.inviteCode = null;
    target.inviteText = null;
    target.theQrcode = null;
    target.titleBar = null;
    target.textview_inviteFrientNum = null;
    target.textview_fansBuyProfit_money = null;
    target.linear_oneProfitRecord = null;
    target.textview_oneProfitRecord_userName = null;
    target.textview_oneProfitRecord_money = null;
    target.textview_inviteRewardDetailed_money = null;
    target.linear_invite_detailed = null;
    target.textview_invite_reg = null;
    target.textview_activity_rule = null;
  }
}
