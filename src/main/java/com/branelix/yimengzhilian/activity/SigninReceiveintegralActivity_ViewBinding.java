/*
 * Binds the views of a SigninReceiveintegralActivity to its fields and sends clicks on the close
 * image and on the three card "noopen" views to the activity's onViewClicked. The constructor
 * looks up each view by id under the given root. ButterKnife's required lookups throw if a view is
 * missing or has the wrong type. The four clicked views are also kept in fields of this class, so
 * unbind can detach their listeners later. unbind clears the target reference first, so a second
 * call throws, then nulls every bound field and removes the four listeners.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class SigninReceiveintegralActivity_ViewBinding implements Unbinder {
  private SigninReceiveintegralActivity target;

  /**
   * Holds the close image only so unbind can remove its click listener; the next three fields do
   * the same for the card views.
   */
  private View view7f0902f2;

  private View view7f090a7b;

  private View view7f090a7c;

  private View view7f090a7d;

  @UiThread
  public SigninReceiveintegralActivity_ViewBinding(SigninReceiveintegralActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninReceiveintegralActivity_ViewBinding(final SigninReceiveintegralActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once, then cast
    // or stored, then given the listener.
    View view;
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    view7f0902f2 = view;
    // Passes the clicked view itself to the activity's single onViewClicked handler, which the
    // three card views also call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewDescribe = Utils.findRequiredViewAsType(source, R.id.textview_describe, "field 'textviewDescribe'", TextView.class);
    target.textviewCard1Integral = Utils.findRequiredViewAsType(source, R.id.textview_card1_integral, "field 'textviewCard1Integral'", TextView.class);
    target.textview_card1_integral_right = Utils.findRequiredViewAsType(source, R.id.textview_card1_integral_right, "field 'textview_card1_integral_right'", TextView.class);
    target.linearCard1Open = Utils.findRequiredViewAsType(source, R.id.linear_card1_open, "field 'linearCard1Open'", LinearLayout.class);
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_card1_noopen, "field 'view_card1_noopen' and method 'onViewClicked'");
    target.view_card1_noopen = view;
    view7f090a7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewCard2Integral = Utils.findRequiredViewAsType(source, R.id.textview_card2_integral, "field 'textviewCard2Integral'", TextView.class);
    target.textview_card2_integral_right = Utils.findRequiredViewAsType(source, R.id.textview_card2_integral_right, "field 'textview_card2_integral_right'", TextView.class);
    target.linearCard2Open = Utils.findRequiredViewAsType(source, R.id.linear_card2_open, "field 'linearCard2Open'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_card2_noopen, "field 'view_card2_noopen' and method 'onViewClicked'");
    target.view_card2_noopen = view;
    view7f090a7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewCard3Integral = Utils.findRequiredViewAsType(source, R.id.textview_card3_integral, "field 'textviewCard3Integral'", TextView.class);
    target.textview_card3_integral_right = Utils.findRequiredViewAsType(source, R.id.textview_card3_integral_right, "field 'textview_card3_integral_right'", TextView.class);
    target.linearCard3Open = Utils.findRequiredViewAsType(source, R.id.linear_card3_open, "field 'linearCard3Open'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_card3_noopen, "field 'view_card3_noopen' and method 'onViewClicked'");
    target.view_card3_noopen = view;
    view7f090a7d = view;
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
    SigninReceiveintegralActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind fail here, before
    // any field is touched a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewTitle = null;
    target.imageClose = null;
    target.textviewDescribe = null;
    target.textviewCard1Integral = null;
    target.textview_card1_integral_right = null;
    target.linearCard1Open = null;
    target.view_card1_noopen = null;
    target.textviewCard2Integral = null;
    target.textview_card2_integral_right = null;
    target.linearCard2Open = null;
    target.view_card2_noopen = null;
    target.textviewCard3Integral = null;
    target.textview_card3_integral_right = null;
    target.linearCard3Open = null;
    target.view_card3_noopen = null;

    // Listeners are removed through the references held in this class, because the activity's own
    // fields were already nulled above.
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f090a7b.setOnClickListener(null);
    view7f090a7b = null;
    view7f090a7c.setOnClickListener(null);
    view7f090a7c = null;
    view7f090a7d.setOnClickListener(null);
    view7f090a7d = null;
  }
}
