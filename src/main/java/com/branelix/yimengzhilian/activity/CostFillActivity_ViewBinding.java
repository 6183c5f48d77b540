/*
 * Wires CostFillActivity's layout into its fields. The constructor looks up twenty views by id and
 * stores them on the activity. Nine of them get a debounced listener that forwards the clicked
 * view to onViewClicked, and those nine are also kept here. Later, unbind nulls every activity
 * field and detaches those listeners. The constructor must run after the content view exists, and
 * both it and unbind are marked for the UI thread.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollGridView;

/**
 * Binds CostFillActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class CostFillActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here is what marks the
   * binding as released.
   */
  private CostFillActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewSelectPeople;

  private View viewTextSubmit;

  private View viewPhotoLayout;

  /**
   * The six card layouts all report to the same onViewClicked, so the activity has to tell them
   * apart by the clicked view's id.
   */
  private View viewCardLayout1;

  private View viewCardLayout2;

  private View viewCardLayout3;

  private View viewCardLayout4;

  private View viewCardLayout5;

  private View viewCardLayout6;

  @UiThread
  public CostFillActivity_ViewBinding(CostFillActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostFillActivity_ViewBinding(final CostFillActivity target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the fields already set
    // stay on the activity and the listeners already attached stay in place, while this binding
    // never reaches the caller to be unbound.
    this.target = target;

    // Reused for each clickable view: found once as a plain View, cast into the typed field, and
    // kept for unbind, so one lookup serves both the field and the listener.
    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The description names both the field and the method, so an absent id reports both uses in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.select_people, "field 'selectPeople' and method 'onViewClicked'");
    target.selectPeople = Utils.castView(view, R.id.select_people, "field 'selectPeople'", LinearLayout.class);
    viewSelectPeople = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which is how onViewClicked learns which of the nine
        // views fired.
        target.onViewClicked(p0);
      }
    });
    // cancelButton through textTime are bound as fields only; any click handling on them has to be
    // set up by the activity itself.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'textSubmit' and method 'onViewClicked'");
    target.textSubmit = Utils.castView(view, R.id.text_submit, "field 'textSubmit'", TextView.class);
    viewTextSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is typed as NoScrollGridView, so the layout must declare that class at this id; a
    // plain GridView makes the lookup throw.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.leftSelect = Utils.findRequiredViewAsType(source, R.id.left_select, "field 'leftSelect'", ImageView.class);
    target.textPhoto = Utils.findRequiredViewAsType(source, R.id.text_photo, "field 'textPhoto'", TextView.class);
    target.textUse = Utils.findRequiredViewAsType(source, R.id.text_use, "field 'textUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_layout, "field 'photoLayout' and method 'onViewClicked'");
    target.photoLayout = Utils.castView(view, R.id.photo_layout, "field 'photoLayout'", LinearLayout.class);
    viewPhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field photo is looked up under the id photo_ticket; renaming either side must keep that
    // pairing.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo_ticket, "field 'photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardLayout1, "field 'cardLayout1' and method 'onViewClicked'");
    target.cardLayout1 = Utils.castView(view, R.id.cardLayout1, "field 'cardLayout1'", LinearLayout.class);
    viewCardLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLayout2, "field 'cardLayout2' and method 'onViewClicked'");
    target.cardLayout2 = Utils.castView(view, R.id.cardLayout2, "field 'cardLayout2'", LinearLayout.class);
    viewCardLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLayout3, "field 'cardLayout3' and method 'onViewClicked'");
    target.cardLayout3 = Utils.castView(view, R.id.cardLayout3, "field 'cardLayout3'", LinearLayout.class);
    viewCardLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLayout4, "field 'cardLayout4' and method 'onViewClicked'");
    // Unlike the other cards, cardLayout4 is cast to RelativeLayout, so declaring it as another
    // layout type in the XML makes castView throw.
    target.cardLayout4 = Utils.castView(view, R.id.cardLayout4, "field 'cardLayout4'", RelativeLayout.class);
    viewCardLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLayout5, "field 'cardLayout5' and method 'onViewClicked'");
    target.cardLayout5 = Utils.castView(view, R.id.cardLayout5, "field 'cardLayout5'", LinearLayout.class);
    viewCardLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLayout6, "field 'cardLayout6' and method 'onViewClicked'");
    target.cardLayout6 = Utils.castView(view, R.id.cardLayout6, "field 'cardLayout6'", LinearLayout.class);
    viewCardLayout6 = view;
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
    // A local copy lets this.target be cleared up front while the activity's fields are still
    // nulled through the local.
    CostFillActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a repeated call stops at the check above instead of reaching the
    // view fields below, which would already be null.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there needs a matching line
    // here, or the activity keeps holding the old view.
    target.titleBar = null;
    target.selectPeople = null;
    target.cancelButton = null;
    target.textName = null;
    target.textType = null;
    target.textMoney = null;
    target.textTime = null;
    target.textSubmit = null;
    target.gridView = null;
    target.leftSelect = null;
    target.textPhoto = null;
    target.textUse = null;
    target.photoLayout = null;
    target.photo = null;
    target.cardLayout1 = null;
    target.cardLayout2 = null;
    target.cardLayout3 = null;
    target.cardLayout4 = null;
    target.cardLayout5 = null;
    target.cardLayout6 = null;

    // Detaching the listeners drops the anonymous classes that still reference target.
    viewSelectPeople.setOnClickListener(null);
    viewSelectPeople = null;
    viewTextSubmit.setOnClickListener(null);
    viewTextSubmit = null;
    viewPhotoLayout.setOnClickListener(null);
    viewPhotoLayout = null;
    viewCardLayout1.setOnClickListener(null);
    viewCardLayout1 = null;
    viewCardLayout2.setOnClickListener(null);
    viewCardLayout2 = null;
    viewCardLayout3.setOnClickListener(null);
    viewCardLayout3 = null;
    viewCardLayout4.setOnClickListener(null);
    viewCardLayout4 = null;
    viewCardLayout5.setOnClickListener(null);
    viewCardLayout5 = null;
    viewCardLayout6.setOnClickListener(null);
    viewCardLayout6 = null;
  }
}
