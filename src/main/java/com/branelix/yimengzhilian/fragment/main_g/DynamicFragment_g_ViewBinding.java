/*
 * Looks up eight views of a DynamicFragment_g in one inflated layout and stores them in the
 * fragment's fields, then nulls those fields again in unbind. All lookups run in the constructor,
 * so the layout must contain every id when the binding is created. unbind clears its own reference
 * before the fragment's fields and throws if called again. No listeners are attached, so nulling
 * the fields is all the teardown there is.
 */
package com.branelix.yimengzhilian.fragment.main_g;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds DynamicFragment_g's view fields by id and clears them again on unbind.
 */
public class DynamicFragment_g_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, the binding is spent.
   */
  private DynamicFragment_g target;

  @UiThread
  public DynamicFragment_g_ViewBinding(DynamicFragment_g target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.theEdit = Utils.findRequiredViewAsType(source, R.id.the_edit, "field 'theEdit'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    // The layout id vHeadView fills the field msgCountView, so a rename on either side must keep
    // this pairing.
    target.msgCountView = Utils.findRequiredViewAsType(source, R.id.vHeadView, "field 'msgCountView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment_g target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this is what makes the guard above reject a second call. The local copy keeps the
    // fragment reachable for the nulling below.
    this.target = null;

    // After this, fragment code that reads any of these fields gets null rather than a view.
    target.titleBar = null;
    target.helperLayout = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.inputLayout = null;
    target.theEdit = null;
    target.sure = null;
    target.msgCountView = null;
  }
}
