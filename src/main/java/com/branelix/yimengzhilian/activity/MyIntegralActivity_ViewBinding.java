/*
 * Connects MyIntegralActivity to its layout. The two-argument constructor looks up eleven views
 * under a root view, stores each in a field of the activity, and gives five of them debounced
 * click listeners. All five listeners call the activity's onViewClicked with the clicked view,
 * which is the only sign of which one fired. The binding keeps the target and those five views.
 * unbind clears the activity's fields, then detaches the listeners, and throws if called a second
 * time.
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
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds MyIntegralActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is what marks the binding as
   * already cleared.
   */
  private MyIntegralActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewLinearBuyIntegral;

  private View viewLinearShejiaoIntegral;

  private View viewLinearLeijiXiaofeiZengsongIntegral;

  private View viewLinearType4;

  private View viewTextviewSeeAllDetailed;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any ancestor of the bound views, such as an inflated root. Lookups run in order,
   * so if one throws partway, the fields assigned before it stay set on target.
   */
  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed both untyped for the listener and cast for
    // the typed field.
    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textviewUsercurrentIntegral = Utils.findRequiredViewAsType(source, R.id.textview_usercurrent_integral, "field 'textviewUsercurrentIntegral'", TextView.class);
    // findRequiredView and castView are called separately here, rather than
    // findRequiredViewAsType, so the untyped view is still available to store and give a listener.
    view = Utils.findRequiredView(source, R.id.linear_buy_integral, "field 'linearBuyIntegral' and method 'onViewClicked'");
    // castView throws, naming linearBuyIntegral, if the view at this id is not a LinearLayout.
    target.linearBuyIntegral = Utils.castView(view, R.id.linear_buy_integral, "field 'linearBuyIntegral'", LinearLayout.class);
    // Kept so unbind can still reach this view after target's fields have been nulled.
    viewLinearBuyIntegral = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, not this.target, so the activity stays reachable
        // through this listener until unbind detaches it.
        target.onViewClicked(p0);
      }
    });
    // Display-only view: it is bound, but no listener is attached to it.
    target.textviewBuyIntegral = Utils.findRequiredViewAsType(source, R.id.textview_buy_integral, "field 'textviewBuyIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_shejiao_integral, "field 'linearShejiaoIntegral' and method 'onViewClicked'");
    target.linearShejiaoIntegral = Utils.castView(view, R.id.linear_shejiao_integral, "field 'linearShejiaoIntegral'", LinearLayout.class);
    viewLinearShejiaoIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewShejiaoIntegral = Utils.findRequiredViewAsType(source, R.id.textview_shejiao_integral, "field 'textviewShejiaoIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_leijiXiaofeiZengsong_integral, "field 'linearLeijiXiaofeiZengsongIntegral' and method 'onViewClicked'");
    target.linearLeijiXiaofeiZengsongIntegral = Utils.castView(view, R.id.linear_leijiXiaofeiZengsong_integral, "field 'linearLeijiXiaofeiZengsongIntegral'", LinearLayout.class);
    viewLinearLeijiXiaofeiZengsongIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewLeijiXiaofeiZengsongIntegral = Utils.findRequiredViewAsType(source, R.id.textview_leijiXiaofeiZengsong_integral, "field 'textviewLeijiXiaofeiZengsongIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_type4, "field 'linear_type4' and method 'onViewClicked'");
    target.linear_type4 = Utils.castView(view, R.id.linear_type4, "field 'linear_type4'", LinearLayout.class);
    viewLinearType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textview_type4 = Utils.findRequiredViewAsType(source, R.id.textview_type4, "field 'textview_type4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_see_all_detailed, "field 'textviewSeeAllDetailed' and method 'onViewClicked'");
    // Unlike the other four clickable views, this one is itself a TextView rather than a
    // LinearLayout.
    target.textviewSeeAllDetailed = Utils.castView(view, R.id.textview_see_all_detailed, "field 'textviewSeeAllDetailed'", TextView.class);
    viewTextviewSeeAllDetailed = view;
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
    MyIntegralActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields set in the constructor are cleared, including those that have no listener.
    target.titleBar = null;
    target.textviewUsercurrentIntegral = null;
    target.linearBuyIntegral = null;
    target.textviewBuyIntegral = null;
    target.linearShejiaoIntegral = null;
    target.textviewShejiaoIntegral = null;
    target.linearLeijiXiaofeiZengsongIntegral = null;
    target.textviewLeijiXiaofeiZengsongIntegral = null;
    target.linear_type4 = null;
    target.textview_type4 = null;
    target.textviewSeeAllDetailed = null;

    // Detaching the listeners drops the anonymous classes that still reference target.
    viewLinearBuyIntegral.setOnClickListener(null);
    // Dropping the reference means the binding no longer holds any part of the view hierarchy.
    viewLinearBuyIntegral = null;
    viewLinearShejiaoIntegral.setOnClickListener(null);
    viewLinearShejiaoIntegral = null;
    viewLinearLeijiXiaofeiZengsongIntegral.setOnClickListener(null);
    viewLinearLeijiXiaofeiZengsongIntegral = null;
    viewLinearType4.setOnClickListener(null);
    viewLinearType4 = null;
    viewTextviewSeeAllDetailed.setOnClickListener(null);
    viewTextviewSeeAllDetailed = null;
  }
}
