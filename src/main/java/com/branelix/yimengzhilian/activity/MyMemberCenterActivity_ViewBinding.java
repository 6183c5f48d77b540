/*
 * Connects each @BindView field of MyMemberCenterActivity to its view in the layout and clears
 * them again. The one-argument constructor searches the activity's window decor view. The
 * two-argument one looks up every ID under source and fails with a message naming the field if a
 * view is missing or has the wrong type. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class MyMemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private MyMemberCenterActivity target;

  @UiThread
  public MyMemberCenterActivity_ViewBinding(MyMemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberCenterActivity_ViewBinding(MyMemberCenterActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textview_userName = Utils.findRequiredViewAsType(source, R.id.textview_userName, "field 'textview_userName'", TextView.class);
    // textview_open is looked up without a type check because the field is declared as a plain
    // View.
    target.textview_open = Utils.findRequiredView(source, R.id.textview_open, "field 'textview_open'");
    target.textview_userNameBottomText = Utils.findRequiredViewAsType(source, R.id.textview_userNameBottomText, "field 'textview_userNameBottomText'", TextView.class);
    target.textview_immediatelyOpenSellprice = Utils.findRequiredViewAsType(source, R.id.textview_immediatelyOpenSellprice, "field 'textview_immediatelyOpenSellprice'", TextView.class);
    target.textview_immediatelyOpenOriginalprice = Utils.findRequiredViewAsType(source, R.id.textview_immediatelyOpenOriginalprice, "field 'textview_immediatelyOpenOriginalprice'", TextView.class);
    target.rv_memberGroup = Utils.findRequiredViewAsType(source, R.id.rv_memberGroup, "field 'rv_memberGroup'", RecyclerView.class);
    target.textview_memberGroupRvBottomText = Utils.findRequiredViewAsType(source, R.id.textview_memberGroupRvBottomText, "field 'textview_memberGroupRvBottomText'", TextView.class);
    target.iv_userHeadicon = Utils.findRequiredViewAsType(source, R.id.iv_userHeadicon, "field 'iv_userHeadicon'", ImageView.class);
    target.tv_dearUsers = Utils.findRequiredViewAsType(source, R.id.tv_dearUsers, "field 'tv_dearUsers'", TextView.class);
    target.textview_open_text = Utils.findRequiredViewAsType(source, R.id.textview_open_text, "field 'textview_open_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds its views after unbinding.
    target.titleBar = null;
    target.textview_userName = null;
    target.textview_open = null;
    target.textview_userNameBottomText = null;
    target.textview_immediatelyOpenSellprice = null;
    target.textview_immediatelyOpenOriginalprice = null;
    target.rv_memberGroup = null;
    target.textview_memberGroupRvBottomText = null;
    target.iv_userHeadicon = null;
    target.tv_dearUsers = null;
    target.textview_open_text = null;
  }
}
