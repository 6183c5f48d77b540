/*
 * Wires MyFragment's layout to its fields and its single click handler. The constructor finds each
 * view in source by id and writes it into the matching fragment field. For each of the 38
 * clickable views it also attaches a listener that passes the clicked view to
 * target.onViewClicked. Its own references to those 38 views let unbind() detach the listeners
 * later; three of them are never written to any fragment field. target is the only link between
 * the two methods and is dropped at the start of unbind.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.AlignTextView;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.CircleRefreshLayout;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.youth.banner.Banner;

/**
 * Binds MyFragment's view fields by id and routes the clicks to onViewClicked; unbind() clears them
 * again and may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind. The listeners do not read this
   * field; they capture the constructor's final target parameter.
   */
  private MyFragment target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewLayoutCart;

  private View viewLayoutEva;

  private View viewLayoutWallet;

  private View viewAllOrder;

  private View viewLayout1;

  private View viewLayout2;

  private View viewLayout3;

  private View viewLayout4;

  private View viewFragmentMyContact;

  private View viewFragmentMyBank;

  private View viewFragmentMyHelp;

  private View viewInfoLayout;

  private View viewImageMsg;

  private View viewFragmentMySetting;

  private View viewLinearCart;

  private View viewLinearMemberCenter;

  private View viewTextviewRecharge;

  private View viewTextviewTixian;

  private View viewTextviewZhuanzeng;

  private View viewLinearGoodsCodenumber;

  private View viewLinearCommonProblem;

  private View viewLinearNoviceGuide;

  private View viewLinearFansNumber;

  private View viewLinearGuanzhuNumber;

  private View viewLinearShareNumber;

  private View viewLinearMyFabu;

  private View viewLinearMyIntegral;

  private View viewLlBalance;

  private View viewBtnSuperrecommend;

  private View viewBtnDouyin;

  private View viewBtnCashier;

  private View viewBtnMemberFeedback;

  private View viewBtnVoiceintroduce;

  private View viewBtnSuperalert;

  private View viewTvMerchantTab;

  /**
   * The three views below are bound only for their click, and the fragment gets no field for them,
   * so these references are unbind's only handle on those listeners.
   */
  private View viewLayoutStoreNum;

  private View viewLayoutDiscountNum;

  private View viewLayoutCartNum;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the fragment field
    // where needed, saved into its view* field, and then given a listener.
    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // cartNum and storeNum, like userName, are display-only TextViews with no listener.
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
    target.storeNum = Utils.findRequiredViewAsType(source, R.id.store_num, "field 'storeNum'", TextView.class);
    // The description names both the field and onViewClicked, so the exception for a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.layout_cart, "field 'layoutCart' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout and throws with the field name
    // if it has another type; the untyped reference stays in view for the steps below.
    target.layoutCart = Utils.castView(view, R.id.layout_cart, "field 'layoutCart'", LinearLayout.class);
    viewLayoutCart = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the one onViewClicked in MyFragment receives all 38 clicks
        // and has to tell them apart from that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_eva, "field 'layoutEva' and method 'onViewClicked'");
    target.layoutEva = Utils.castView(view, R.id.layout_eva, "field 'layoutEva'", LinearLayout.class);
    viewLayoutEva = view;
    // The debounce flag in DebouncingOnClickListener is static and shared by every such listener,
    // so a second tap on any of these views, not only this one, is dropped until the main thread
    // has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet' and method 'onViewClicked'");
    target.layoutWallet = Utils.castView(view, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    viewLayoutWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If this or any later lookup throws, the fields assigned before it stay set on the fragment,
    // and no binding object is returned to unbind them.
    view = Utils.findRequiredView(source, R.id.all_order, "field 'allOrder' and method 'onViewClicked'");
    target.allOrder = Utils.castView(view, R.id.all_order, "field 'allOrder'", LinearLayout.class);
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout1 to layout4 repeat the LinearLayout pattern; each gets its own listener instance, and
    // all of them forward to the same method.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", LinearLayout.class);
    viewLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", LinearLayout.class);
    viewLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", LinearLayout.class);
    viewLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onViewClicked'");
    target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", LinearLayout.class);
    viewLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact, bank and help rows and infoLayout below are also cast to LinearLayout, so a
    // change of view type for these ids in the layout throws here.
    view = Utils.findRequiredView(source, R.id.fragment_my_contact, "field 'fragmentMyContact' and method 'onViewClicked'");
    target.fragmentMyContact = Utils.castView(view, R.id.fragment_my_contact, "field 'fragmentMyContact'", LinearLayout.class);
    viewFragmentMyContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_bank, "field 'fragmentMyBank' and method 'onViewClicked'");
    target.fragmentMyBank = Utils.castView(view, R.id.fragment_my_bank, "field 'fragmentMyBank'", LinearLayout.class);
    viewFragmentMyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_help, "field 'fragmentMyHelp' and method 'onViewClicked'");
    target.fragmentMyHelp = Utils.castView(view, R.id.fragment_my_help, "field 'fragmentMyHelp'", LinearLayout.class);
    viewFragmentMyHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayout' and method 'onViewClicked'");
    target.infoLayout = Utils.castView(view, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    viewInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text1 to text4, myLayout, scrollView and the three AlignTextViews are bound without
    // listeners, so no view* field keeps them.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'myLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.alignText4 = Utils.findRequiredViewAsType(source, R.id.align_text4, "field 'alignText4'", AlignTextView.class);
    target.alignText5 = Utils.findRequiredViewAsType(source, R.id.align_text5, "field 'alignText5'", AlignTextView.class);
    target.alignText6 = Utils.findRequiredViewAsType(source, R.id.align_text6, "field 'alignText6'", AlignTextView.class);
    // image_msg gets no castView: the fragment field takes the plain View, so any view type with
    // this id is accepted.
    view = Utils.findRequiredView(source, R.id.image_msg, "field 'image_msg' and method 'onViewClicked'");
    target.image_msg = view;
    viewImageMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragmentMySetting is stored uncast in the same way.
    view = Utils.findRequiredView(source, R.id.fragment_my_setting, "field 'fragmentMySetting' and method 'onViewClicked'");
    target.fragmentMySetting = view;
    viewFragmentMySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circle_refresh_layout = Utils.findRequiredViewAsType(source, R.id.circle_refresh_layout, "field 'circle_refresh_layout'", CircleRefreshLayout.class);
    target.textview_msgNoreadNumber = Utils.findRequiredViewAsType(source, R.id.textview_msgNoreadNumber, "field 'textview_msgNoreadNumber'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Every clickable view from here on is stored in the fragment as a plain View; only the twelve
    // rows above are cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_cart, "field 'linear_cart' and method 'onViewClicked'");
    target.linear_cart = view;
    viewLinearCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_memberCenter, "field 'linear_memberCenter' and method 'onViewClicked'");
    target.linear_memberCenter = view;
    viewLinearMemberCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six counter TextViews, looked up only for display.
    target.textview_guanzhu_number = Utils.findRequiredViewAsType(source, R.id.textview_guanzhu_number, "field 'textview_guanzhu_number'", TextView.class);
    target.textview_income = Utils.findRequiredViewAsType(source, R.id.textview_income, "field 'textview_income'", TextView.class);
    target.textview_fans_number = Utils.findRequiredViewAsType(source, R.id.textview_fans_number, "field 'textview_fans_number'", TextView.class);
    target.textview_coupon_number = Utils.findRequiredViewAsType(source, R.id.textview_coupon_number, "field 'textview_coupon_number'", TextView.class);
    target.textview_share_number = Utils.findRequiredViewAsType(source, R.id.textview_share_number, "field 'textview_share_number'", TextView.class);
    target.textview_integral_number = Utils.findRequiredViewAsType(source, R.id.textview_integral_number, "field 'textview_integral_number'", TextView.class);
    // textviewRecharge, textviewTixian and textviewZhuanzeng receive plain Views despite their
    // names, so the fragment must cast them before any TextView-only call.
    view = Utils.findRequiredView(source, R.id.textview_recharge, "field 'textviewRecharge' and method 'onViewClicked'");
    target.textviewRecharge = view;
    viewTextviewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_tixian, "field 'textviewTixian' and method 'onViewClicked'");
    target.textviewTixian = view;
    viewTextviewTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_zhuanzeng, "field 'textviewZhuanzeng' and method 'onViewClicked'");
    target.textviewZhuanzeng = view;
    viewTextviewZhuanzeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_codenumber, "field 'linearGoodsCodenumber' and method 'onViewClicked'");
    target.linearGoodsCodenumber = view;
    viewLinearGoodsCodenumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only lookup placed between two clickable rows; it has no view* entry and no
    // listener.
    target.textview_goods_codenumber = Utils.findRequiredViewAsType(source, R.id.textview_goods_codenumber, "field 'textview_goods_codenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_common_problem, "field 'linearCommonProblem' and method 'onViewClicked'");
    target.linearCommonProblem = view;
    viewLinearCommonProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_novice_guide, "field 'linear_novice_guide' and method 'onViewClicked'");
    target.linear_novice_guide = view;
    viewLinearNoviceGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linear_fans_number, linear_guanzhu_number and linear_share_number are the clickable rows;
    // the textview_* counters looked up earlier carry no listener.
    view = Utils.findRequiredView(source, R.id.linear_fans_number, "field 'linear_fans_number' and method 'onViewClicked'");
    target.linear_fans_number = view;
    viewLinearFansNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_guanzhu_number, "field 'linear_guanzhu_number' and method 'onViewClicked'");
    target.linear_guanzhu_number = view;
    viewLinearGuanzhuNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_share_number, "field 'linear_share_number' and method 'onViewClicked'");
    target.linear_share_number = view;
    viewLinearShareNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_fabu, "field 'linear_my_fabu' and method 'onViewClicked'");
    target.linear_my_fabu = view;
    viewLinearMyFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_integral, "field 'linear_my_integral' and method 'onViewClicked'");
    target.linear_my_integral = view;
    viewLinearMyIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'll_balance' and method 'onViewClicked'");
    target.ll_balance = view;
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The btn_* views below are stored uncast, and pb_ll_live sits between them as a listener-free
    // lookup.
    view = Utils.findRequiredView(source, R.id.btn_superrecommend, "field 'btn_superrecommend' and method 'onViewClicked'");
    target.btn_superrecommend = view;
    viewBtnSuperrecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pb_ll_live has no listener, so unbind only nulls its field.
    target.pb_ll_live = Utils.findRequiredView(source, R.id.pb_ll_live, "field 'pb_ll_live'");
    view = Utils.findRequiredView(source, R.id.btn_douyin, "field 'btn_douyin' and method 'onViewClicked'");
    target.btn_douyin = view;
    viewBtnDouyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cashier, "field 'btn_cashier' and method 'onViewClicked'");
    target.btn_cashier = view;
    viewBtnCashier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_memberFeedback, "field 'btn_memberFeedback' and method 'onViewClicked'");
    target.btn_memberFeedback = view;
    viewBtnMemberFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voiceintroduce, "field 'btn_voiceintroduce' and method 'onViewClicked'");
    target.btn_voiceintroduce = view;
    viewBtnVoiceintroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_superalert, "field 'btn_superalert' and method 'onViewClicked'");
    target.btn_superalert = view;
    viewBtnSuperalert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleBar, wv and tv_loading_refresh are display-only; wv must be a WebView or a subclass of
    // it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tv_loading_refresh = Utils.findRequiredView(source, R.id.tv_loading_refresh, "field 'tv_loading_refresh'");
    // tv_merchant_tab is the last clickable view that is also written to a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_merchant_tab, "field 'tv_merchant_tab' and method 'onViewClicked'");
    target.tv_merchant_tab = view;
    viewTvMerchantTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five order counters followed by tv_balance, textview_userId, textview_carNumber and
    // image_headicon_vip, none of them clickable.
    target.textview_orderNumber1 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber1, "field 'textview_orderNumber1'", TextView.class);
    target.textview_orderNumber2 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber2, "field 'textview_orderNumber2'", TextView.class);
    target.textview_orderNumber3 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber3, "field 'textview_orderNumber3'", TextView.class);
    target.textview_orderNumber4 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber4, "field 'textview_orderNumber4'", TextView.class);
    target.textview_orderNumber5 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber5, "field 'textview_orderNumber5'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.textview_userId = Utils.findRequiredViewAsType(source, R.id.textview_userId, "field 'textview_userId'", TextView.class);
    target.textview_carNumber = Utils.findRequiredViewAsType(source, R.id.textview_carNumber, "field 'textview_carNumber'", TextView.class);
    target.image_headicon_vip = Utils.findRequiredViewAsType(source, R.id.image_headicon_vip, "field 'image_headicon_vip'", ImageView.class);
    // The description mentions only the method: this view is bound for its click alone and
    // afterwards can be reached only through viewLayoutStoreNum.
    view = Utils.findRequiredView(source, R.id.layout_store_num, "method 'onViewClicked'");
    viewLayoutStoreNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_discount_num, "method 'onViewClicked'");
    viewLayoutDiscountNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 38 listeners; layout_cart_num, like the two before it, has a listener but no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.layout_cart_num, "method 'onViewClicked'");
    viewLayoutCartNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, target in this method is the local copy; the field is already null, so the
    // binding keeps no link to the fragment.
    this.target = null;

    // Every field set in the constructor is nulled, 71 in all; the three click-only views have no
    // field and do not appear here.
    target.userName = null;
    target.cartNum = null;
    target.storeNum = null;
    // The twelve LinearLayout fields are cleared like the rest; their listeners are removed
    // further down through the view* copies.
    target.layoutCart = null;
    target.layoutEva = null;
    target.layoutWallet = null;
    target.allOrder = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.fragmentMyContact = null;
    target.fragmentMyBank = null;
    target.fragmentMyHelp = null;
    target.infoLayout = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.myLayout = null;
    target.scrollView = null;
    target.alignText4 = null;
    target.alignText5 = null;
    target.alignText6 = null;
    target.image_msg = null;
    target.fragmentMySetting = null;
    target.circle_refresh_layout = null;
    target.textview_msgNoreadNumber = null;
    target.banner = null;
    target.linear_cart = null;
    target.linear_memberCenter = null;
    target.textview_guanzhu_number = null;
    target.textview_income = null;
    target.textview_fans_number = null;
    target.textview_coupon_number = null;
    target.textview_share_number = null;
    target.textview_integral_number = null;
    target.textviewRecharge = null;
    target.textviewTixian = null;
    target.textviewZhuanzeng = null;
    target.linearGoodsCodenumber = null;
    target.textview_goods_codenumber = null;
    target.linearCommonProblem = null;
    target.circleImageView = null;
    target.linear_novice_guide = null;
    target.linear_fans_number = null;
    target.linear_guanzhu_number = null;
    target.linear_share_number = null;
    target.linear_my_fabu = null;
    target.linear_my_integral = null;
    target.ll_balance = null;
    target.btn_superrecommend = null;
    target.pb_ll_live = null;
    target.btn_douyin = null;
    target.btn_cashier = null;
    target.btn_memberFeedback = null;
    target.btn_voiceintroduce = null;
    target.btn_superalert = null;
    target.titleBar = null;
    // Nulling wv only drops the fragment's reference; the WebView itself is not destroyed here.
    target.wv = null;
    target.tv_loading_refresh = null;
    target.tv_merchant_tab = null;
    target.textview_orderNumber1 = null;
    target.textview_orderNumber2 = null;
    target.textview_orderNumber3 = null;
    target.textview_orderNumber4 = null;
    target.textview_orderNumber5 = null;
    target.tv_balance = null;
    target.textview_userId = null;
    target.textview_carNumber = null;
    target.image_headicon_vip = null;

    // Detaching the listeners drops the anonymous classes that still reference target.
    viewLayoutCart.setOnClickListener(null);
    // Each view* reference is dropped right after its listener is removed, so the binding holds no
    // views once unbind returns.
    viewLayoutCart = null;
    viewLayoutEva.setOnClickListener(null);
    viewLayoutEva = null;
    viewLayoutWallet.setOnClickListener(null);
    viewLayoutWallet = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
    viewLayout2.setOnClickListener(null);
    viewLayout2 = null;
    viewLayout3.setOnClickListener(null);
    viewLayout3 = null;
    viewLayout4.setOnClickListener(null);
    viewLayout4 = null;
    viewFragmentMyContact.setOnClickListener(null);
    viewFragmentMyContact = null;
    viewFragmentMyBank.setOnClickListener(null);
    viewFragmentMyBank = null;
    viewFragmentMyHelp.setOnClickListener(null);
    viewFragmentMyHelp = null;
    viewInfoLayout.setOnClickListener(null);
    viewInfoLayout = null;
    viewImageMsg.setOnClickListener(null);
    viewImageMsg = null;
    viewFragmentMySetting.setOnClickListener(null);
    viewFragmentMySetting = null;
    viewLinearCart.setOnClickListener(null);
    viewLinearCart = null;
    viewLinearMemberCenter.setOnClickListener(null);
    viewLinearMemberCenter = null;
    viewTextviewRecharge.setOnClickListener(null);
    viewTextviewRecharge = null;
    viewTextviewTixian.setOnClickListener(null);
    viewTextviewTixian = null;
    viewTextviewZhuanzeng.setOnClickListener(null);
    viewTextviewZhuanzeng = null;
    viewLinearGoodsCodenumber.setOnClickListener(null);
    viewLinearGoodsCodenumber = null;
    viewLinearCommonProblem.setOnClickListener(null);
    viewLinearCommonProblem = null;
    viewLinearNoviceGuide.setOnClickListener(null);
    viewLinearNoviceGuide = null;
    viewLinearFansNumber.setOnClickListener(null);
    viewLinearFansNumber = null;
    viewLinearGuanzhuNumber.setOnClickListener(null);
    viewLinearGuanzhuNumber = null;
    viewLinearShareNumber.setOnClickListener(null);
    viewLinearShareNumber = null;
    viewLinearMyFabu.setOnClickListener(null);
    viewLinearMyFabu = null;
    viewLinearMyIntegral.setOnClickListener(null);
    viewLinearMyIntegral = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
    viewBtnSuperrecommend.setOnClickListener(null);
    viewBtnSuperrecommend = null;
    viewBtnDouyin.setOnClickListener(null);
    viewBtnDouyin = null;
    viewBtnCashier.setOnClickListener(null);
    viewBtnCashier = null;
    viewBtnMemberFeedback.setOnClickListener(null);
    viewBtnMemberFeedback = null;
    viewBtnVoiceintroduce.setOnClickListener(null);
    viewBtnVoiceintroduce = null;
    viewBtnSuperalert.setOnClickListener(null);
    viewBtnSuperalert = null;
    viewTvMerchantTab.setOnClickListener(null);
    viewTvMerchantTab = null;
    // The three click-only views are detached the same way, even though the fragment never had a
    // field for them.
    viewLayoutStoreNum.setOnClickListener(null);
    viewLayoutStoreNum = null;
    viewLayoutDiscountNum.setOnClickListener(null);
    viewLayoutDiscountNum = null;
    // Last of the 38 detach pairs; a second unbind never gets this far because of the target
    // check.
    viewLayoutCartNum.setOnClickListener(null);
    viewLayoutCartNum = null;
  }
}
