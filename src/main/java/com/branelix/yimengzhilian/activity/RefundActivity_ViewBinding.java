/*
 * Binds the views of a RefundActivity layout, including a NoScrollListView and a RecyclerView.
 * Clicks on the three LinearLayouts reasonLayout, goodsRefund and moneyRefund all go to the
 * activity's single onViewClicked, which receives the clicked view so it can tell them apart. The
 * three clickable views are held here as well, so unbind() can take their listeners off after it
 * clears the activity's fields.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;

/**
 * Binds RefundActivity's view fields by id and routes the clicks to onViewClicked; unbind() clears
 * them again and may run only once.
 */
public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * One of three held clickable views; each stays non-null from construction until unbind().
   */
  private View viewReasonLayout;

  private View viewGoodsRefund;

  private View viewMoneyRefund;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the three anonymous listeners can capture it.
   */
  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The description names both the field and the method, so the error for a missing
    // reason_layout shows that both depend on it.
    view = Utils.findRequiredView(source, R.id.reason_layout, "field 'reasonLayout' and method 'onViewClicked'");
    // The field gets the view cast to LinearLayout; the same view, uncast, receives the listener.
    target.reasonLayout = Utils.castView(view, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    viewReasonLayout = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refundText, refundMoney, listView, mostMoney and mRecyclerView are only stored here; none of
    // them gets a listener.
    target.refundText = Utils.findRequiredViewAsType(source, R.id.refund_text, "field 'refundText'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_refund, "field 'goodsRefund' and method 'onViewClicked'");
    target.goodsRefund = Utils.castView(view, R.id.goods_refund, "field 'goodsRefund'", LinearLayout.class);
    viewGoodsRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_refund, "field 'moneyRefund' and method 'onViewClicked'");
    target.moneyRefund = Utils.castView(view, R.id.money_refund, "field 'moneyRefund'", LinearLayout.class);
    viewMoneyRefund = view;
    // Butter Knife shares its debounce flag among all its click listeners. A quick tap on
    // goodsRefund followed by one on moneyRefund, before the main thread runs again, therefore
    // registers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.mostMoney = Utils.findRequiredViewAsType(source, R.id.most_money, "field 'mostMoney'", TextView.class);
    // The id is recyclerView while the field is mRecyclerView; the field name appears only in
    // error messages.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.reasonLayout = null;
    target.refundText = null;
    target.refundMoney = null;
    target.goodsRefund = null;
    target.moneyRefund = null;
    target.listView = null;
    target.mostMoney = null;
    target.mRecyclerView = null;

    // Each held view loses its listener, so after unbind() no view keeps a reference to the
    // activity through an anonymous listener.
    viewReasonLayout.setOnClickListener(null);
    viewReasonLayout = null;
    viewGoodsRefund.setOnClickListener(null);
    viewGoodsRefund = null;
    viewMoneyRefund.setOnClickListener(null);
    viewMoneyRefund = null;
  }
}
