/*
 * Fills the activity's calendar, list and title bar fields from its window and nulls all three on
 * unbind(); this binding holds no listeners.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.necer.ncalendar.calendar.NCalendar;

/**
 * Binds WorkActivity's view fields by id and clears them again on unbind.
 */
public class WorkActivity_ViewBinding implements Unbinder {
  private WorkActivity target;

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target, View source) {
    this.target = target;

    // If any of the three ids is missing or holds a view of another class, construction stops with
    // IllegalStateException and the later fields stay unset.
    target.ncalendar = Utils.findRequiredViewAsType(source, R.id.ncalendar, "field 'ncalendar'", NCalendar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() throws rather than running twice.
    this.target = null;

    target.ncalendar = null;
    target.recyclerView = null;
    target.titleBar = null;
  }
}
