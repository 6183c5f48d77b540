/*
 * Connects MyFragment_g to its inflated layout. The constructor fills 60 fragment fields by id and
 * gives 32 views a click listener that passes the clicked view to the fragment's single
 * onViewClicked method. Each clickable view is also kept in a private field of this binding.
 * unbind undoes this in two stages: it nulls the 60 fragment fields first, then removes and
 * forgets the 32 listeners, and it throws if called a second time. All of this touches views, so
 * the constructor is marked to run on the UI thread.
 */
package com.branelix.yimengzhilian.fragment.main_g;

import android.view.View;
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
import com.youth.banner.Banner;

/**
 * Binds MyFragment_g's view fields by id and routes the clicks to onViewClicked; unbind() clears
 * them again and may run only once.
 */
public class MyFragment_g_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, and its nulling is what marks the binding
   * as spent. The listeners do not read it; they capture the constructor parameter instead.
   */
  private MyFragment_g target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewImageMsg;

  /**
   * Like viewImageMsg, this field and each view field below is written once in the constructor and
   * read only by unbind, which removes its listener and then nulls it. A new click target
   * therefore needs a field here, a block in the constructor and two lines in unbind.
   */
  private View viewInfoLayout;

  private View viewAllOrder;

  private View viewLayout1;

  private View viewLayout2;

  private View viewLayout3;

  private View viewLayoutEva;

  private View viewLayout4;

  private View viewFragmentMySetting;

  private View viewFragmentMyBank;

  private View viewFragmentMyContact;

  private View viewFragmentMyHelp;

  private View viewLlBalance;

  private View viewTextviewRecharge;

  private View viewTextviewTixian;

  private View viewTextviewZhuanzeng;

  private View viewLinearMyIntegral;

  /**
   * Several of these views are also stored on the fragment as plain View fields, so the fragment
   * and this binding point to the same object.
   */
  private View viewLinearGuanzhuNumber;

  private View viewLinearFansNumber;

  private View viewLinearCart;

  private View viewLayoutCart;

  private View viewLayoutWallet;

  private View viewLinearMyFabu;

  private View viewLinearNoviceGuide;

  private View viewLinearShareNumber;

  private View viewLinearMemberCenter;

  private View viewLinearGoodsCodenumber;

  private View viewLinearCommonProblem;

  private View viewTvMerchantTab;

  /**
   * The last three fields have no counterpart on the fragment. Their views are looked up only to
   * carry a listener, so the fragment gets no field for them.
   */
  private View viewLayoutCartNum;

  private View viewLayoutStoreNum;

  private View viewLayoutDiscountNum;

  /**
   * The parameter is final so that the anonymous listeners below can capture it. Each listener
   * thus keeps its own reference to the fragment, independent of this.target.
   */
  @UiThread
  public MyFragment_g_ViewBinding(final MyFragment_g target, View source) {
    // If a later lookup throws, the fields and listeners bound before it stay in place on the
    // fragment and the views. Nothing here rolls them back, and no binding object is returned on
    // which unbind could be called.
    this.target = target;

    // A scratch slot that every clickable block overwrites. Its value must be copied into the
    // block's private field before the next lookup, or unbind would have no view to detach.
    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'myLayout'", LinearLayout.class);
    // An untyped lookup, because the field image_msg is a plain View. The description names both
    // the field and the handler, so the error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.image_msg, "field 'image_msg' and method 'onViewClicked'");
    target.image_msg = view;
    // Kept here as well as on the fragment because unbind nulls the fragment field first and still
    // needs this view to remove its listener.
    viewImageMsg = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor makes this same call. onViewClicked has only p0 to
        // tell the 32 clicked views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayout' and method 'onViewClicked'");
    // Typed fields that also take clicks are bound in two steps: findRequiredView fetches the raw
    // view, then castView checks that it is a LinearLayout and throws, naming the field, if it is
    // not. The same object goes into the private field and gets the listener.
    target.infoLayout = Utils.castView(view, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    viewInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like these get neither a private field nor a listener, so unbind only has
    // to null their fragment fields.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.textview_userId = Utils.findRequiredViewAsType(source, R.id.textview_userId, "field 'textview_userId'", TextView.class);
    target.image_headicon_vip = Utils.findRequiredViewAsType(source, R.id.image_headicon_vip, "field 'image_headicon_vip'", ImageView.class);
    target.textview_msgNoreadNumber = Utils.findRequiredViewAsType(source, R.id.textview_msgNoreadNumber, "field 'textview_msgNoreadNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_order, "field 'allOrder' and method 'onViewClicked'");
    target.allOrder = Utils.castView(view, R.id.all_order, "field 'allOrder'", LinearLayout.class);
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are five separate lookups, each with its own id; nothing here loops over them, so
    // adding a sixth means adding a line here and one in unbind.
    target.textview_orderNumber1 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber1, "field 'textview_orderNumber1'", TextView.class);
    target.textview_orderNumber2 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber2, "field 'textview_orderNumber2'", TextView.class);
    target.textview_orderNumber3 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber3, "field 'textview_orderNumber3'", TextView.class);
    target.textview_orderNumber4 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber4, "field 'textview_orderNumber4'", TextView.class);
    target.textview_orderNumber5 = Utils.findRequiredViewAsType(source, R.id.textview_orderNumber5, "field 'textview_orderNumber5'", TextView.class);
    // The blocks for layout1, layout2, layout3, layout_eva and layout4 differ only in id and
    // field. A click on any of them reaches onViewClicked with that view as the argument.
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
    view = Utils.findRequiredView(source, R.id.layout_eva, "field 'layoutEva' and method 'onViewClicked'");
    target.layoutEva = Utils.castView(view, R.id.layout_eva, "field 'layoutEva'", LinearLayout.class);
    viewLayoutEva = view;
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
    // From tv_balance to banner every view is display-only. banner comes from the com.youth.banner
    // library and is bound like any other view, with its type checked by the lookup.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.textview_fans_number = Utils.findRequiredViewAsType(source, R.id.textview_fans_number, "field 'textview_fans_number'", TextView.class);
    target.storeNum = Utils.findRequiredViewAsType(source, R.id.store_num, "field 'storeNum'", TextView.class);
    target.textview_income = Utils.findRequiredViewAsType(source, R.id.textview_income, "field 'textview_income'", TextView.class);
    target.textview_share_number = Utils.findRequiredViewAsType(source, R.id.textview_share_number, "field 'textview_share_number'", TextView.class);
    target.textview_integral_number = Utils.findRequiredViewAsType(source, R.id.textview_integral_number, "field 'textview_integral_number'", TextView.class);
    target.textview_coupon_number = Utils.findRequiredViewAsType(source, R.id.textview_coupon_number, "field 'textview_coupon_number'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // fragment_my_setting is bound untyped, unlike the three blocks after it, which are cast to
    // LinearLayout. So this id accepts any view type, while those three ids would make the cast
    // throw if their views changed type.
    view = Utils.findRequiredView(source, R.id.fragment_my_setting, "field 'fragmentMySetting' and method 'onViewClicked'");
    target.fragmentMySetting = view;
    viewFragmentMySetting = view;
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
    view = Utils.findRequiredView(source, R.id.fragment_my_contact, "field 'fragmentMyContact' and method 'onViewClicked'");
    target.fragmentMyContact = Utils.castView(view, R.id.fragment_my_contact, "field 'fragmentMyContact'", LinearLayout.class);
    viewFragmentMyContact = view;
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
    // The four blocks from ll_balance to textview_zhuanzeng store raw Views on the fragment. Their
    // layout types can change freely as long as the ids stay.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'll_balance' and method 'onViewClicked'");
    target.ll_balance = view;
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // From here to tv_merchant_tab most clickable views are stored untyped; only layout_cart and
    // layout_wallet are cast.
    view = Utils.findRequiredView(source, R.id.linear_my_integral, "field 'linear_my_integral' and method 'onViewClicked'");
    target.linear_my_integral = view;
    viewLinearMyIntegral = view;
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
    // A display-only lookup placed between two clickable blocks; it follows the same no-listener
    // pattern as the earlier TextViews.
    target.textview_guanzhu_number = Utils.findRequiredViewAsType(source, R.id.textview_guanzhu_number, "field 'textview_guanzhu_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_fans_number, "field 'linear_fans_number' and method 'onViewClicked'");
    target.linear_fans_number = view;
    viewLinearFansNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linear_cart and layout_cart are distinct ids, each with its own field, private field and
    // listener. Clicks on either reach the same handler and can be told apart only by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.linear_cart, "field 'linear_cart' and method 'onViewClicked'");
    target.linear_cart = view;
    viewLinearCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cart, "field 'layoutCart' and method 'onViewClicked'");
    target.layoutCart = Utils.castView(view, R.id.layout_cart, "field 'layoutCart'", LinearLayout.class);
    viewLayoutCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast like layout_cart above, so this id must hold a LinearLayout or construction throws.
    view = Utils.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet' and method 'onViewClicked'");
    target.layoutWallet = Utils.castView(view, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    viewLayoutWallet = view;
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
    view = Utils.findRequiredView(source, R.id.linear_novice_guide, "field 'linear_novice_guide' and method 'onViewClicked'");
    target.linear_novice_guide = view;
    viewLinearNoviceGuide = view;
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
    view = Utils.findRequiredView(source, R.id.linear_memberCenter, "field 'linear_memberCenter' and method 'onViewClicked'");
    target.linear_memberCenter = view;
    viewLinearMemberCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names switch to camel case here while the ids keep underscores. The pairing is
    // fixed only by the ids and strings in this file, so renaming a fragment field means renaming
    // it here as well.
    view = Utils.findRequiredView(source, R.id.linear_goods_codenumber, "field 'linearGoodsCodenumber' and method 'onViewClicked'");
    target.linearGoodsCodenumber = view;
    viewLinearGoodsCodenumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_common_problem, "field 'linearCommonProblem' and method 'onViewClicked'");
    target.linearCommonProblem = view;
    viewLinearCommonProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so any view type under this id is accepted; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_merchant_tab, "field 'tv_merchant_tab' and method 'onViewClicked'");
    target.tv_merchant_tab = view;
    viewTvMerchantTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup checks that each of the three ids holds an AlignTextView, the app's own view
    // class; a plain TextView there would throw.
    target.alignText4 = Utils.findRequiredViewAsType(source, R.id.align_text4, "field 'alignText4'", AlignTextView.class);
    target.alignText5 = Utils.findRequiredViewAsType(source, R.id.align_text5, "field 'alignText5'", AlignTextView.class);
    target.alignText6 = Utils.findRequiredViewAsType(source, R.id.align_text6, "field 'alignText6'", AlignTextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    // The three TextViews from cart_num to textview_goods_codenumber are display-only, even though
    // clickable views with related ids sit nearby.
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
    target.textview_carNumber = Utils.findRequiredViewAsType(source, R.id.textview_carNumber, "field 'textview_carNumber'", TextView.class);
    target.textview_goods_codenumber = Utils.findRequiredViewAsType(source, R.id.textview_goods_codenumber, "field 'textview_goods_codenumber'", TextView.class);
    // The description names only the method because there is no fragment field. The view is looked
    // up solely to carry the listener, and viewLayoutCartNum is this class's only reference to it.
    view = Utils.findRequiredView(source, R.id.layout_cart_num, "method 'onViewClicked'");
    viewLayoutCartNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same listener-only pattern; the lookup is still required, so a missing id throws.
    view = Utils.findRequiredView(source, R.id.layout_store_num, "method 'onViewClicked'");
    viewLayoutStoreNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding step; once it completes, all 32 listeners are in place.
    view = Utils.findRequiredView(source, R.id.layout_discount_num, "method 'onViewClicked'");
    viewLayoutDiscountNum = view;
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
    // A local copy, so the fragment's fields below stay reachable after this.target is cleared.
    MyFragment_g target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Without the guard, a second call would reach viewImageMsg.setOnClickListener on a null
    // field; clearing target here is what arms it.
    this.target = null;

    // Once these are nulled, fragment code that runs after unbind and reads any of these 60 fields
    // gets null.
    target.scrollView = null;
    target.myLayout = null;
    target.image_msg = null;
    target.infoLayout = null;
    target.circleImageView = null;
    target.userName = null;
    target.textview_userId = null;
    target.image_headicon_vip = null;
    target.textview_msgNoreadNumber = null;
    target.allOrder = null;
    target.textview_orderNumber1 = null;
    target.textview_orderNumber2 = null;
    target.textview_orderNumber3 = null;
    target.textview_orderNumber4 = null;
    target.textview_orderNumber5 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layoutEva = null;
    target.layout4 = null;
    target.tv_balance = null;
    target.textview_fans_number = null;
    target.storeNum = null;
    target.textview_income = null;
    target.textview_share_number = null;
    target.textview_integral_number = null;
    target.textview_coupon_number = null;
    target.banner = null;
    target.fragmentMySetting = null;
    target.fragmentMyBank = null;
    target.fragmentMyContact = null;
    target.fragmentMyHelp = null;
    target.ll_balance = null;
    target.textviewRecharge = null;
    target.textviewTixian = null;
    target.textviewZhuanzeng = null;
    target.linear_my_integral = null;
    target.linear_guanzhu_number = null;
    // textview_guanzhu_number is display-only, so it appears here but has no matching listener
    // removal below.
    target.textview_guanzhu_number = null;
    target.linear_fans_number = null;
    target.linear_cart = null;
    target.layoutCart = null;
    target.layoutWallet = null;
    target.linear_my_fabu = null;
    target.linear_novice_guide = null;
    target.linear_share_number = null;
    target.linear_memberCenter = null;
    target.linearGoodsCodenumber = null;
    target.linearCommonProblem = null;
    target.tv_merchant_tab = null;
    target.alignText4 = null;
    target.alignText5 = null;
    target.alignText6 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.cartNum = null;
    target.textview_carNumber = null;
    target.textview_goods_codenumber = null;

    // Detaching the listeners drops the anonymous classes that still reference target.
    viewImageMsg.setOnClickListener(null);
    // Each view is nulled right after its listener is removed, so once unbind returns the binding
    // holds no view at all.
    viewImageMsg = null;
    viewInfoLayout.setOnClickListener(null);
    viewInfoLayout = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
    viewLayout2.setOnClickListener(null);
    viewLayout2 = null;
    viewLayout3.setOnClickListener(null);
    viewLayout3 = null;
    viewLayoutEva.setOnClickListener(null);
    viewLayoutEva = null;
    viewLayout4.setOnClickListener(null);
    viewLayout4 = null;
    // Views whose fragment fields were already nulled above are still reachable here through these
    // private fields, which is why the fragment fields could be cleared first.
    viewFragmentMySetting.setOnClickListener(null);
    viewFragmentMySetting = null;
    viewFragmentMyBank.setOnClickListener(null);
    viewFragmentMyBank = null;
    viewFragmentMyContact.setOnClickListener(null);
    viewFragmentMyContact = null;
    viewFragmentMyHelp.setOnClickListener(null);
    viewFragmentMyHelp = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
    viewTextviewRecharge.setOnClickListener(null);
    viewTextviewRecharge = null;
    viewTextviewTixian.setOnClickListener(null);
    viewTextviewTixian = null;
    viewTextviewZhuanzeng.setOnClickListener(null);
    viewTextviewZhuanzeng = null;
    viewLinearMyIntegral.setOnClickListener(null);
    viewLinearMyIntegral = null;
    viewLinearGuanzhuNumber.setOnClickListener(null);
    viewLinearGuanzhuNumber = null;
    viewLinearFansNumber.setOnClickListener(null);
    viewLinearFansNumber = null;
    viewLinearCart.setOnClickListener(null);
    viewLinearCart = null;
    // A view that was cast on the fragment is detached here through its raw reference, the same
    // way as the untyped ones.
    viewLayoutCart.setOnClickListener(null);
    viewLayoutCart = null;
    viewLayoutWallet.setOnClickListener(null);
    viewLayoutWallet = null;
    viewLinearMyFabu.setOnClickListener(null);
    viewLinearMyFabu = null;
    viewLinearNoviceGuide.setOnClickListener(null);
    viewLinearNoviceGuide = null;
    viewLinearShareNumber.setOnClickListener(null);
    viewLinearShareNumber = null;
    viewLinearMemberCenter.setOnClickListener(null);
    viewLinearMemberCenter = null;
    viewLinearGoodsCodenumber.setOnClickListener(null);
    viewLinearGoodsCodenumber = null;
    viewLinearCommonProblem.setOnClickListener(null);
    viewLinearCommonProblem = null;
    viewTvMerchantTab.setOnClickListener(null);
    viewTvMerchantTab = null;
    // The three listener-only views are detached last, in the same order the constructor bound
    // them.
    viewLayoutCartNum.setOnClickListener(null);
    viewLayoutCartNum = null;
    viewLayoutStoreNum.setOnClickListener(null);
    viewLayoutStoreNum = null;
    // After this line the binding holds neither views nor the fragment, and any further call stops
    // at the guard before reaching these now-null fields.
    viewLayoutDiscountNum.setOnClickListener(null);
    viewLayoutDiscountNum = null;
  }
}
