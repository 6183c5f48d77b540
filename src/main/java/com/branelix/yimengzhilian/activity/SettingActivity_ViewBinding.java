/*
 * Looks up SettingActivity's views from the given root and stores them in the activity's fields.
 * Eight clickable views (seven LinearLayouts and one Button) all send clicks to the single method
 * onViewClicked, which has to tell them apart by the clicked view's id. The constructor saves each
 * clickable view in a field of its own. unbind reads those fields back: it first nulls the
 * activity's ten view fields, then detaches the eight listeners.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds SettingActivity's view fields by id and routes the clicks to onViewClicked; unbind() clears
 * them again and may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null left behind is what the once-only
   * check in unbind detects.
   */
  private SettingActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewLayoutUpdate;

  private View viewLayoutInform;

  private View viewLayoutOpinion;

  private View viewLayoutAbout;

  private View viewOutLogin;

  private View viewLayoutVersion;

  private View viewLayoutSafety;

  private View viewLayoutClear;

  /**
   * Use this form only after setContentView; otherwise the required lookups throw.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They hold the activity itself
   * rather than reading this.target, so they keep reaching the activity until unbind detaches
   * them.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused by each clickable lookup: findRequiredView gets the plain View, castView then checks
    // its type, and the listener goes on the plain View.
    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    view = Utils.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate' and method 'onViewClicked'");
    // castView is separate from the lookup so that a wrong type produces an error naming only the
    // field, while the missing-id error also names onViewClicked.
    target.layoutUpdate = Utils.castView(view, R.id.layout_update, "field 'layoutUpdate'", LinearLayout.class);
    // Without this field, unbind would have no handle for removing the listener.
    viewLayoutUpdate = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_inform, "field 'layoutInform' and method 'onViewClicked'");
    target.layoutInform = Utils.castView(view, R.id.layout_inform, "field 'layoutInform'", LinearLayout.class);
    viewLayoutInform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_opinion, "field 'layoutOpinion' and method 'onViewClicked'");
    target.layoutOpinion = Utils.castView(view, R.id.layout_opinion, "field 'layoutOpinion'", LinearLayout.class);
    viewLayoutOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onViewClicked'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", LinearLayout.class);
    viewLayoutAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the only clickable view cast to Button; if the layout gives this id another type,
    // binding fails here.
    view = Utils.findRequiredView(source, R.id.out_login, "field 'outLogin' and method 'onViewClicked'");
    target.outLogin = Utils.castView(view, R.id.out_login, "field 'outLogin'", Button.class);
    viewOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_version, "field 'layoutVersion' and method 'onViewClicked'");
    target.layoutVersion = Utils.castView(view, R.id.layout_version, "field 'layoutVersion'", LinearLayout.class);
    viewLayoutVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_safety, "field 'layoutSafety' and method 'onViewClicked'");
    target.layoutSafety = Utils.castView(view, R.id.layout_safety, "field 'layoutSafety'", LinearLayout.class);
    viewLayoutSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, "field 'layoutClear' and method 'onViewClicked'");
    target.layoutClear = Utils.castView(view, R.id.layout_clear, "field 'layoutClear'", LinearLayout.class);
    viewLayoutClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so no view field is kept for them and unbind only nulls
    // them.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so the field can be cleared before the activity's views are released.
    SettingActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call fails at the check instead of nulling the
    // fields again.
    this.target = null;

    // After this point, activity code that reads these fields gets null and must not run.
    target.layoutUpdate = null;
    target.layoutInform = null;
    target.layoutOpinion = null;
    target.layoutAbout = null;
    target.outLogin = null;
    target.layoutVersion = null;
    target.layoutSafety = null;
    target.layoutClear = null;
    target.tvClear = null;
    target.titleBar = null;

    // Detaching the listeners drops the anonymous classes that still reference target.
    viewLayoutUpdate.setOnClickListener(null);
    // Each saved view is nulled right after its listener is removed, so the binding drops its
    // references along with the listeners.
    viewLayoutUpdate = null;
    viewLayoutInform.setOnClickListener(null);
    viewLayoutInform = null;
    viewLayoutOpinion.setOnClickListener(null);
    viewLayoutOpinion = null;
    viewLayoutAbout.setOnClickListener(null);
    viewLayoutAbout = null;
    viewOutLogin.setOnClickListener(null);
    viewOutLogin = null;
    viewLayoutVersion.setOnClickListener(null);
    viewLayoutVersion = null;
    viewLayoutSafety.setOnClickListener(null);
    viewLayoutSafety = null;
    viewLayoutClear.setOnClickListener(null);
    viewLayoutClear = null;
  }
}
