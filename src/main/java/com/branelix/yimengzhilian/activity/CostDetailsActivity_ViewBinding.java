/*
 * Connects each view field of CostDetailsActivity to its view in the layout, and clears those
 * fields again on unbind. The one-argument constructor uses the activity's decor view as the root
 * and passes it to the two-argument constructor, which does the lookups. ButterKnife.bind(this) in
 * the activity finds this class by its name, so the field names and ids here must stay in step
 * with the activity's @BindView fields.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollGridView;

public class CostDetailsActivity_ViewBinding implements Unbinder {
  private CostDetailsActivity target;

  @UiThread
  public CostDetailsActivity_ViewBinding(CostDetailsActivity target) {
    // The window's decor view contains the whole content layout, so every id below is searched
    // within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostDetailsActivity_ViewBinding(CostDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.cardLayout1 = Utils.findRequiredViewAsType(source, R.id.cardLayout1, "field 'cardLayout1'", LinearLayout.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.cardLayout2 = Utils.findRequiredViewAsType(source, R.id.cardLayout2, "field 'cardLayout2'", LinearLayout.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.cardLayout3 = Utils.findRequiredViewAsType(source, R.id.cardLayout3, "field 'cardLayout3'", LinearLayout.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.cardLayout4 = Utils.findRequiredViewAsType(source, R.id.cardLayout4, "field 'cardLayout4'", RelativeLayout.class);
    target.textUse = Utils.findRequiredViewAsType(source, R.id.text_use, "field 'textUse'", TextView.class);
    target.cardLayout5 = Utils.findRequiredViewAsType(source, R.id.cardLayout5, "field 'cardLayout5'", LinearLayout.class);
    target.textPhoto = Utils.findRequiredViewAsType(source, R.id.text_photo, "field 'textPhoto'", TextView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", LinearLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo_ticket, "field 'photo'", ImageView.class);
    target.selectPeople = Utils.findRequiredViewAsType(source, R.id.select_people, "field 'selectPeople'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostDetailsActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields are nulled. This makes repeated unbinds
    // fail fast instead of nulling the fields twice.
    this.target = null;

    // After this, the activity's view fields are null, so any later callback that touches them,
    // such as a late network response, would hit a NullPointerException.
    target.titleBar = null;
    target.textName = null;
    target.cardLayout1 = null;
    target.textType = null;
    target.cardLayout2 = null;
    target.textTime = null;
    target.cardLayout3 = null;
    target.textMoney = null;
    target.cardLayout4 = null;
    target.textUse = null;
    target.cardLayout5 = null;
    target.textPhoto = null;
    target.photoLayout = null;
    target.photo = null;
    target.selectPeople = null;
    target.gridView = null;
  }
}
