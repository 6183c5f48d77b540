/*
 * Generated ButterKnife binder for PostSettingActivity. It looks up the activity's title bar, text
 * views and three clickable rows in a root view and stores them in the activity's fields. Each row
 * gets a debounced listener that forwards to the activity's single onViewClicked. unbind reverses
 * this and may run only once per binder.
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

public class PostSettingActivity_ViewBinding implements Unbinder {
  private PostSettingActivity target;

  /**
   * Keeps the row views that got listeners so unbind can detach them even after the activity's
   * fields are nulled.
   */
  private View viewLayoutBeizhu;

  private View viewLayoutAccredit;

  private View viewLayoutDaikou;

  @UiThread
  public PostSettingActivity_ViewBinding(PostSettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSettingActivity_ViewBinding(final PostSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.changeBeizhu = Utils.findRequiredViewAsType(source, R.id.change_beizhu, "field 'changeBeizhu'", TextView.class);
    // findRequiredView throws if the id is absent; the description string appears only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.layout_beizhu, "field 'layoutBeizhu' and method 'onViewClicked'");
    target.layoutBeizhu = Utils.castView(view, R.id.layout_beizhu, "field 'layoutBeizhu'", LinearLayout.class);
    viewLayoutBeizhu = view;
    // All three rows forward to the same onViewClicked, so the activity must tell them apart by
    // the clicked view's id; the debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_accredit, "field 'layoutAccredit' and method 'onViewClicked'");
    target.layoutAccredit = Utils.castView(view, R.id.layout_accredit, "field 'layoutAccredit'", LinearLayout.class);
    viewLayoutAccredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_daikou, "field 'layoutDaikou' and method 'onViewClicked'");
    target.layoutDaikou = Utils.castView(view, R.id.layout_daikou, "field 'layoutDaikou'", LinearLayout.class);
    viewLayoutDaikou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAccredit = Utils.findRequiredViewAsType(source, R.id.text_accredit, "field 'textAccredit'", TextView.class);
    target.textAuto = Utils.findRequiredViewAsType(source, R.id.text_auto, "field 'textAuto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSettingActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder holds no reference to the activity once unbinding starts.
    this.target = null;

    target.titleBar = null;
    target.changeBeizhu = null;
    target.layoutBeizhu = null;
    target.layoutAccredit = null;
    target.layoutDaikou = null;
    target.textAccredit = null;
    target.textAuto = null;

    // Listeners are removed because each anonymous listener captures the activity and would keep
    // it reachable through the view.
    viewLayoutBeizhu.setOnClickListener(null);
    viewLayoutBeizhu = null;
    viewLayoutAccredit.setOnClickListener(null);
    viewLayoutAccredit = null;
    viewLayoutDaikou.setOnClickListener(null);
    viewLayoutDaikou = null;
  }
}
