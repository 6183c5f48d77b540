/*
 * Binds the views of a DynamicFragment's layout into the fragment's fields and clears them again.
 * The constructor looks up each id in the given root view and assigns the result to the matching
 * field of the target. unbind() nulls those same fields and the stored target, and it may be
 * called only once per binding.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.theEdit = Utils.findRequiredViewAsType(source, R.id.the_edit, "field 'theEdit'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    target.msgCountView = Utils.findRequiredViewAsType(source, R.id.vHeadView, "field 'msgCountView'", ConstraintLayout.class);
    // For btn_releaseDynamic and the v_tab views, only the presence of the id is checked, not the
    // view's class.
    target.btn_releaseDynamic = Utils.findRequiredView(source, R.id.btn_releaseDynamic, "field 'btn_releaseDynamic'");
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    target.tv_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tv_tab4'", TextView.class);
    target.tv_tab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tv_tab5'", TextView.class);
    target.v_tab1 = Utils.findRequiredView(source, R.id.v_tab1, "field 'v_tab1'");
    target.v_tab2 = Utils.findRequiredView(source, R.id.v_tab2, "field 'v_tab2'");
    target.v_tab3 = Utils.findRequiredView(source, R.id.v_tab3, "field 'v_tab3'");
    target.v_tab4 = Utils.findRequiredView(source, R.id.v_tab4, "field 'v_tab4'");
    target.v_tab5 = Utils.findRequiredView(source, R.id.v_tab5, "field 'v_tab5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy of the target before the field is cleared, so the resets below still
    // reach the fragment.
    DynamicFragment target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the fragment drop its view references. The list mirrors the
    // constructor's assignments one for one.
    target.titleBar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.theEdit = null;
    target.sure = null;
    target.inputLayout = null;
    target.helperLayout = null;
    target.msgCountView = null;
    target.btn_releaseDynamic = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.tv_tab5 = null;
    target.v_tab1 = null;
    target.v_tab2 = null;
    target.v_tab3 = null;
    target.v_tab4 = null;
    target.v_tab5 = null;
  }
}
