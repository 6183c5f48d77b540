/*
 * Links eighteen view fields of LiveWhoseenmeFragment1 to the views in its layout and releases
 * them later. The constructor runs on the UI thread with the inflated root as source. Each lookup
 * throws when its id is absent, and the typed lookups also throw when the view has another class.
 * So a layout lacking any of these ids fails at bind time rather than on first use.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveWhoseenmeFragment1_ViewBinding implements Unbinder {
  private LiveWhoseenmeFragment1 target;

  @UiThread
  public LiveWhoseenmeFragment1_ViewBinding(LiveWhoseenmeFragment1 target, View source) {
    this.target = target;

    // Fields filled through findRequiredView receive a plain View, so those containers can change
    // widget class in the layout without touching this code. The other fields are cast to
    // TextView, ImageView or WebView and must match exactly.
    target.sv_card_f1_card = Utils.findRequiredView(source, R.id.sv_card_f1_card, "field 'sv_card_f1_card'");
    target.tv_desc_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_desc_f1_card, "field 'tv_desc_f1_card'", TextView.class);
    target.ll_card_f1_card = Utils.findRequiredView(source, R.id.ll_card_f1_card, "field 'll_card_f1_card'");
    target.tv_details_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_details_f1_card, "field 'tv_details_f1_card'", TextView.class);
    target.ll_mail_f1_card = Utils.findRequiredView(source, R.id.ll_mail_f1_card, "field 'll_mail_f1_card'");
    target.ll_f1_card = Utils.findRequiredView(source, R.id.ll_f1_card, "field 'll_f1_card'");
    target.ll_leftarrow_f1_card = Utils.findRequiredView(source, R.id.ll_leftarrow_f1_card, "field 'll_leftarrow_f1_card'");
    target.rl_close_f1_card = Utils.findRequiredView(source, R.id.rl_close_f1_card, "field 'rl_close_f1_card'");
    target.tv_personnum_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_personnum_f1_card, "field 'tv_personnum_f1_card'", TextView.class);
    target.tv_nickname_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_nickname_f1_card, "field 'tv_nickname_f1_card'", TextView.class);
    target.tv_texttab1_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_texttab1_f1_card, "field 'tv_texttab1_f1_card'", TextView.class);
    target.tv_texttab2_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_texttab2_f1_card, "field 'tv_texttab2_f1_card'", TextView.class);
    target.tv_texttab3_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_texttab3_f1_card, "field 'tv_texttab3_f1_card'", TextView.class);
    target.tv_texttab4_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_texttab4_f1_card, "field 'tv_texttab4_f1_card'", TextView.class);
    target.iv_cover_f1_card = Utils.findRequiredViewAsType(source, R.id.iv_cover_f1_card, "field 'iv_cover_f1_card'", ImageView.class);
    target.tv_imgnum_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_imgnum_f1_card, "field 'tv_imgnum_f1_card'", TextView.class);
    target.tv_accordwith_f1_card = Utils.findRequiredViewAsType(source, R.id.tv_accordwith_f1_card, "field 'tv_accordwith_f1_card'", TextView.class);
    target.wv_f1 = Utils.findRequiredViewAsType(source, R.id.wv_f1, "field 'wv_f1'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWhoseenmeFragment1 target = this.target;
    // A null target means unbind already ran; in that case the fragment's fields are left as they
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    // Nulling each field drops the fragment's references to the layout's views, the WebView
    // included, so they can be collected once the fragment's view is gone. The order of these
    // assignments does not matter.
    target.sv_card_f1_card = null;
    target.tv_desc_f1_card = null;
    target.ll_card_f1_card = null;
    target.tv_details_f1_card = null;
    target.ll_mail_f1_card = null;
    target.ll_f1_card = null;
    target.ll_leftarrow_f1_card = null;
    target.rl_close_f1_card = null;
    target.tv_personnum_f1_card = null;
    target.tv_nickname_f1_card = null;
    target.tv_texttab1_f1_card = null;
    target.tv_texttab2_f1_card = null;
    target.tv_texttab3_f1_card = null;
    target.tv_texttab4_f1_card = null;
    target.iv_cover_f1_card = null;
    target.tv_imgnum_f1_card = null;
    target.tv_accordwith_f1_card = null;
    target.wv_f1 = null;
  }
}
