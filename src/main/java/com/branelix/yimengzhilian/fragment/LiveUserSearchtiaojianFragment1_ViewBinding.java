/*
 * Binds LiveUserSearchtiaojianFragment1's search button, six quick-search entries and two
 * RecyclerViews from the inflated layout, and clears them again on unbind. findRequiredView and
 * findRequiredViewAsType fail with the quoted field name in the message when an id is missing or
 * has the wrong type, so the layout must contain every id used here.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveUserSearchtiaojianFragment1_ViewBinding implements Unbinder {
  private LiveUserSearchtiaojianFragment1 target;

  @UiThread
  public LiveUserSearchtiaojianFragment1_ViewBinding(LiveUserSearchtiaojianFragment1 target,
      View source) {
    this.target = target;

    target.tv_search_f1 = Utils.findRequiredViewAsType(source, R.id.tv_search_f1, "field 'tv_search_f1'", TextView.class);
    target.ll_topfunction_funtion1_f1 = Utils.findRequiredView(source, R.id.ll_topfunction_funtion1_f1, "field 'll_topfunction_funtion1_f1'");
    target.ll_topfunction_funtion2_f1 = Utils.findRequiredView(source, R.id.ll_topfunction_funtion2_f1, "field 'll_topfunction_funtion2_f1'");
    target.ll_topfunction_funtion3_f1 = Utils.findRequiredView(source, R.id.ll_topfunction_funtion3_f1, "field 'll_topfunction_funtion3_f1'");
    target.ll_topfunction_funtion4_f1 = Utils.findRequiredView(source, R.id.ll_topfunction_funtion4_f1, "field 'll_topfunction_funtion4_f1'");
    target.ll_topfunction_funtion5_f1 = Utils.findRequiredView(source, R.id.ll_topfunction_funtion5_f1, "field 'll_topfunction_funtion5_f1'");
    target.ll_topfunction_funtion6_f1 = Utils.findRequiredView(source, R.id.ll_topfunction_funtion6_f1, "field 'll_topfunction_funtion6_f1'");
    target.vHighSearch = Utils.findRequiredViewAsType(source, R.id.vHighSearch, "field 'vHighSearch'", RecyclerView.class);
    target.baseRecyclerView = Utils.findRequiredViewAsType(source, R.id.baseRecyclerView, "field 'baseRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second call throws. After the first
    // call, every view field bound above is null on the fragment.
    LiveUserSearchtiaojianFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_f1 = null;
    target.ll_topfunction_funtion1_f1 = null;
    target.ll_topfunction_funtion2_f1 = null;
    target.ll_topfunction_funtion3_f1 = null;
    target.ll_topfunction_funtion4_f1 = null;
    target.ll_topfunction_funtion5_f1 = null;
    target.ll_topfunction_funtion6_f1 = null;
    target.vHighSearch = null;
    target.baseRecyclerView = null;
  }
}
