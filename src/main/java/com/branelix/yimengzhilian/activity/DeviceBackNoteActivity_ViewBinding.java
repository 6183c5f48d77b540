/*
 * Connects DeviceBackNoteActivity to its layout by storing the title bar and the changeBeizhu
 * TextView as fields. layoutBeizhu, a LinearLayout, is both stored and given a debouncing listener
 * that forwards to target.onViewClicked. The whole layout is the click target, so any tap inside
 * it that no clickable child consumes reaches the handler.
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
 * Binds DeviceBackNoteActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class DeviceBackNoteActivity_ViewBinding implements Unbinder {
  private DeviceBackNoteActivity target;

  /**
   * Holds the same view as target.layoutBeizhu. unbind nulls that field before it removes
   * listeners, so this copy is what it uses to reach the view.
   */
  private View viewLayoutBeizhu;

  @UiThread
  public DeviceBackNoteActivity_ViewBinding(DeviceBackNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBackNoteActivity_ViewBinding(final DeviceBackNoteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.changeBeizhu = Utils.findRequiredViewAsType(source, R.id.change_beizhu, "field 'changeBeizhu'", TextView.class);
    // One lookup supplies both the field and the click target, and castView throws if
    // layout_beizhu is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_beizhu, "field 'layoutBeizhu' and method 'onViewClicked'");
    target.layoutBeizhu = Utils.castView(view, R.id.layout_beizhu, "field 'layoutBeizhu'", LinearLayout.class);
    viewLayoutBeizhu = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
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
    DeviceBackNoteActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.changeBeizhu = null;
    target.layoutBeizhu = null;

    // The anonymous listener captures the final target, so removing it stops layoutBeizhu from
    // keeping the activity reachable.
    viewLayoutBeizhu.setOnClickListener(null);
    viewLayoutBeizhu = null;
  }
}
