/*
 * Connects a PersonCenterActivity to the views of its layout, and later undoes that connection.
 * The constructor looks up each required view by resource id and stores it in a field of the
 * activity. Twelve of those views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked, so that method has to tell the views apart by the View it
 * receives. The twelve clickable views are also kept in this object's own fields, so unbind can
 * clear the activity's fields first and then detach each listener. Only one unbind call is
 * allowed.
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
 * Only the views that get a listener have a holder field here; display-only views such as the name
 * text or ll_about are reached only through the activity's fields.
 */
public class PersonCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private PersonCenterActivity target;

  /**
   * Kept separately from target.layoutName because unbind nulls the activity's field before it
   * removes the listener, and still needs this reference to reach the view.
   */
  private View layoutNameView;

  private View layoutBirthdayView;

  private View layoutSexView;

  private View layoutIdsView;

  private View linearLayoutNumberView;

  private View layoutPortraitView;

  private View circleImageViewView;

  private View layoutUpdatePwdView;

  private View layoutSetPaypwdView;

  private View layoutClearView;

  private View outLoginView;

  private View llAccountnumSecurityView;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set; a
    // view missing from that tree makes the lookups below throw rather than leave a null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    // Stored before any lookup; if a later lookup throws, the constructor never returns and no
    // Unbinder exists to call unbind on.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a TextView, and the quoted description names the field in that message.
    target.activityPersonalInfoTextViewName = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_textView_name, "field 'activityPersonalInfoTextViewName'", TextView.class);
    // The view is fetched untyped first, so the same reference can be cast into the activity field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    layoutNameView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // from a runnable posted on the click, so a second tap, even on another row, is dropped until
    // that runnable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same method, so onViewClicked must switch
        // on the view or its id to know which row was tapped.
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
    // The number row's holder is named linearLayoutNumberView, not after its target field, so
    // search by this name when changing its listener.
    linearLayoutNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Home, bank, account, helper and title bar views are bound without listeners, so clicks on
    // them never reach onViewClicked through this class.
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
    // The portrait row and the image inside it both get listeners; a tap on the image is delivered
    // with the image view as the argument, not the row.
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onViewClicked'");
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    circleImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.out_login, "field 'outLogin' and method 'onViewClicked'");
    // Cast to TextView, unlike the LinearLayout rows, so out_login must be a TextView in the
    // layout or castView throws.
    target.outLogin = Utils.castView(view, R.id.out_login, "field 'outLogin'", TextView.class);
    outLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountnum_security, "field 'll_accountnum_security' and method 'onViewClicked'");
    // Assigned without castView, so the activity field takes a plain View and no type check
    // happens beyond the lookup itself.
    target.ll_accountnum_security = view;
    llAccountnumSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_about and ll_about get no listener and no holder field, so unbind only nulls their
    // activity fields.
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.ll_about = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    // A second call finds target null and throws here instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, a repeat call still fails at the
    // check above.
    this.target = null;

    // Dropping these references lets the activity stop holding views of a layout it no longer
    // uses.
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
    target.ll_accountnum_security = null;
    target.tv_about = null;
    target.ll_about = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable for as long as the view lives.
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    layoutBirthdayView.setOnClickListener(null);
    layoutBirthdayView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutIdsView.setOnClickListener(null);
    layoutIdsView = null;
    linearLayoutNumberView.setOnClickListener(null);
    linearLayoutNumberView = null;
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
    // Last of the twelve detach steps; a clickable view added to the constructor also needs a
    // holder field and a pair of lines here.
    llAccountnumSecurityView.setOnClickListener(null);
    llAccountnumSecurityView = null;
  }
}
