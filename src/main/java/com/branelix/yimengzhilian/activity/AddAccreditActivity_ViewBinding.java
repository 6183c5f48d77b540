package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds AddAccreditActivity's view fields by id and clears them again on unbind.
 */
public class AddAccreditActivity_ViewBinding implements Unbinder {
  private AddAccreditActivity target;

  @UiThread
  public AddAccreditActivity_ViewBinding(AddAccreditActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccreditActivity_ViewBinding(AddAccreditActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.activitySearchEt = Utils.findRequiredViewAsType(source, R.id.activity_search_et, "field 'activitySearchEt'", EditText.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.accreditName = Utils.findRequiredViewAsType(source, R.id.accredit_name, "field 'accreditName'", TextView.class);
    target.accreditNumber = Utils.findRequiredViewAsType(source, R.id.accredit_number, "field 'accreditNumber'", TextView.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccreditActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.activitySearchEt = null;
    target.rightIcon = null;
    target.searchButton = null;
    target.circleImageView = null;
    target.accreditName = null;
    target.accreditNumber = null;
    target.resultLayout = null;
  }
}
