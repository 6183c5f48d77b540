/*
 * Assigns the fragment's five view fields from source by id. A lookup throws, naming the field in
 * its message, when the view is missing, and the typed lookups also throw when the view has
 * another class. unbind sets those fields and the stored target to null, and calling it a second
 * time throws IllegalStateException.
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
import com.branelix.yimengzhilian.view.shop.refreshview.XRefreshView;

public class LiveLivelistMyfansFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private LiveLivelistMyfansFragment2 target;

  @UiThread
  public LiveLivelistMyfansFragment2_ViewBinding(LiveLivelistMyfansFragment2 target,
      View source) {
    this.target = target;

    target.tv_livenum = Utils.findRequiredViewAsType(source, R.id.tv_livenum_livelistMyfans_f2, "field 'tv_livenum'", TextView.class);
    target.ll_livenum = Utils.findRequiredView(source, R.id.ll_livenum_livelistMyfans_f2, "field 'll_livenum'");
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv_livelistMyfans_f2, "field 'xrv'", XRefreshView.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data_livelistMyfans_f2, "field 'no_data'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_livelistMyfans_f2, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveLivelistMyfansFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_livenum = null;
    target.ll_livenum = null;
    target.xrv = null;
    target.no_data = null;
    target.rv = null;
  }
}
