/*
 * Connects a PersonCenterActivity_g to the views of its layout in the constructor and undoes that
 * in unbind. Each required view is looked up by id from the given root and written into a field of
 * the activity. The clickable ones also get a debouncing listener that forwards to onViewClicked.
 * unbind nulls the activity's thirty view fields and then detaches the eleven listeners through
 * this object's holder fields. It may run once only.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds the views of a PersonCenterActivity_g to its fields and routes eleven clickable views to
 * its single onViewClicked. No account-security or about views are bound. Each clickable view is
 * also kept in a field, so unbind can detach it after the target's fields are cleared.
 */
public class PersonCenterActivity_g_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects that it already
   * ran.
   */
  private PersonCenterActivity_g target;

  private View layoutNameView;

  private View layoutBirthdayView;

  private View layoutSexView;

  private View layoutIdsView;

  private View layoutPortraitView;

  /**
   * Holds the portrait image so its listener can be removed after target.circleImageView has been
   * nulled.
   */
  private View circleImageViewView;

  private View layoutUpdatePwdView;

  private View layoutSetPaypwdView;

  private View layoutClearView;

  private View outLoginView;

  /**
   * Declared last and detached last in unbind, though bound fifth in the constructor; each view is
   * detached on its own, so the order does not change the result.
   */
  private View linearLayoutNumberView;

  @UiThread
  public PersonCenterActivity_g_ViewBinding(PersonCenterActivity_g target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_g_ViewBinding(final PersonCenterActivity_g target, View source) {
    // Stored before the lookups; if any of them throws, the constructor fails and no binding
    // object is returned.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.activityPersonalInfoTextViewName = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_textView_name, "field 'activityPersonalInfoTextViewName'", TextView.class);
    // The view is looked up untyped first so one reference can be cast into the activity field and
    // also receive a listener.
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    layoutNameView = view;
    // The debouncing listener uses a flag shared by every instance, re-enabled by a runnable
    // posted on the click, so rapid taps across rows reach onViewClicked once until it runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same method with the tapped view, which is how onViewClicked
        // tells the rows apart.
        target.onViewClicked(p0);
      }
    });
    target.activityPersonalInfoTextViewBirthday = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_textView_birthday, "field 'activityPersonalInfoTextViewBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_birthday, "field 'layoutBirthday' and method 'onViewClicked'");
    target.layoutBirthday = Utils.castView(view, R.id.layout_birthday, "field 'layoutBirthday'", LinearLayout.class);
    layoutBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSex = Utils.findRequiredViewAsType(source, R.id.textView_sex, "field 'textViewSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onViewClicked'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewIds = Utils.findRequiredViewAsType(source, R.id.textView_ids, "field 'textViewIds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ids, "field 'layoutIds' and method 'onViewClicked'");
    target.layoutIds = Utils.castView(view, R.id.layout_ids, "field 'layoutIds'", LinearLayout.class);
    layoutIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPersonalInfoTextViewNumber = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_textView_number, "field 'activityPersonalInfoTextViewNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_personal_info_linearLayout_number, "field 'activityPersonalInfoLinearLayoutNumber' and method 'onViewClicked'");
    target.activityPersonalInfoLinearLayoutNumber = Utils.castView(view, R.id.activity_personal_info_linearLayout_number, "field 'activityPersonalInfoLinearLayoutNumber'", LinearLayout.class);
    linearLayoutNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound for display only and get no listener, so taps on them are not routed
    // to onViewClicked here.
    target.homeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'homeText'", TextView.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    target.bankText = Utils.findRequiredViewAsType(source, R.id.bank_text, "field 'bankText'", TextView.class);
    target.layoutBank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'layoutBank'", LinearLayout.class);
    target.accountText = Utils.findRequiredViewAsType(source, R.id.account_text, "field 'accountText'", TextView.class);
    target.layoutAccount = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'layoutAccount'", LinearLayout.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    view = Utils.findRequiredView(source, R.id.layout_portrait, "field 'layoutPortrait' and method 'onViewClicked'");
    target.layoutPortrait = Utils.castView(view, R.id.layout_portrait, "field 'layoutPortrait'", LinearLayout.class);
    layoutPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image inside the portrait row has its own listener, so a tap on it reaches onViewClicked
    // with the image view rather than the row.
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onViewClicked'");
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    circleImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six text views are bound without listeners and are only nulled in unbind.
    target.myText1 = Utils.findRequiredViewAsType(source, R.id.my_text1, "field 'myText1'", TextView.class);
    target.myText2 = Utils.findRequiredViewAsType(source, R.id.my_text2, "field 'myText2'", TextView.class);
    target.myText3 = Utils.findRequiredViewAsType(source, R.id.my_text3, "field 'myText3'", TextView.class);
    target.myText4 = Utils.findRequiredViewAsType(source, R.id.my_text4, "field 'myText4'", TextView.class);
    target.myText5 = Utils.findRequiredViewAsType(source, R.id.my_text5, "field 'myText5'", TextView.class);
    target.myText6 = Utils.findRequiredViewAsType(source, R.id.my_text6, "field 'myText6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_update_pwd, "field 'layoutUpdatePwd' and method 'onViewClicked'");
    target.layoutUpdatePwd = Utils.castView(view, R.id.layout_update_pwd, "field 'layoutUpdatePwd'", LinearLayout.class);
    layoutUpdatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_paypwd, "field 'layout_set_paypwd' and method 'onViewClicked'");
    target.layout_set_paypwd = Utils.castView(view, R.id.layout_set_paypwd, "field 'layout_set_paypwd'", LinearLayout.class);
    layoutSetPaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, "field 'layoutClear' and method 'onViewClicked'");
    target.layoutClear = Utils.castView(view, R.id.layout_clear, "field 'layoutClear'", LinearLayout.class);
    layoutClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to TextView rather than LinearLayout, so out_login must be a TextView in the layout or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.out_login, "field 'outLogin' and method 'onViewClicked'");
    target.outLogin = Utils.castView(view, R.id.out_login, "field 'outLogin'", TextView.class);
    outLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity_g target = this.target;
    // Calling unbind a second time throws here rather than acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a failure later in this method leaves the binding marked as released.
    this.target = null;

    // Nulls the same thirty fields the constructor filled, in the same order.
    target.activityPersonalInfoTextViewName = null;
    target.layoutName = null;
    target.activityPersonalInfoTextViewBirthday = null;
    target.layoutBirthday = null;
    target.textViewSex = null;
    target.layoutSex = null;
    target.textViewIds = null;
    target.layoutIds = null;
    target.activityPersonalInfoTextViewNumber = null;
    target.activityPersonalInfoLinearLayoutNumber = null;
    target.homeText = null;
    target.layoutHome = null;
    target.bankText = null;
    target.layoutBank = null;
    target.accountText = null;
    target.layoutAccount = null;
    target.helperLayout = null;
    target.titleBar = null;
    target.layoutPortrait = null;
    target.circleImageView = null;
    target.myText1 = null;
    target.myText2 = null;
    target.myText3 = null;
    target.myText4 = null;
    target.myText5 = null;
    target.myText6 = null;
    target.layoutUpdatePwd = null;
    target.layout_set_paypwd = null;
    target.layoutClear = null;
    target.outLogin = null;

    // Removing each listener drops the anonymous object that captures target, so the view no
    // longer keeps the activity reachable.
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    layoutBirthdayView.setOnClickListener(null);
    layoutBirthdayView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutIdsView.setOnClickListener(null);
    layoutIdsView = null;
    layoutPortraitView.setOnClickListener(null);
    layoutPortraitView = null;
    circleImageViewView.setOnClickListener(null);
    circleImageViewView = null;
    layoutUpdatePwdView.setOnClickListener(null);
    layoutUpdatePwdView = null;
    layoutSetPaypwdView.setOnClickListener(null);
    layoutSetPaypwdView = null;
    layoutClearView.setOnClickListener(null);
    layoutClearView = null;
    outLoginView.setOnClickListener(null);
    outLoginView = null;
    linearLayoutNumberView.setOnClickListener(null);
    linearLayoutNumberView = null;
  }
}
