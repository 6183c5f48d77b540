package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds AddCareActivity's view fields by id and clears them again on unbind.
 */
public class AddCareActivity_ViewBinding implements Unbinder {
  private AddCareActivity target;

  @UiThread
  public AddCareActivity_ViewBinding(AddCareActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCareActivity_ViewBinding(AddCareActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchId = Utils.findRequiredViewAsType(source, R.id.search_id, "field 'searchId'", EditText.class);
    target.sureAdd = Utils.findRequiredViewAsType(source, R.id.sure_add, "field 'sureAdd'", Button.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCareActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.searchId = null;
    target.sureAdd = null;
    target.refreshData = null;
  }
}
