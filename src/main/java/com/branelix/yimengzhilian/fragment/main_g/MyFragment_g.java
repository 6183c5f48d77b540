/*
 * Shows the user center screen: a fragment that fills its bound views from several HTTP requests
 * and from values cached in the application's shared preferences, and sends taps on those views to
 * other screens. initData runs once to set the minimum height, load the ad banner and start a
 * one-second loop that reads the unread-message count from preferences. onResume sends the
 * order-count, refund-count, account, cart and circle-revenue requests again each time the
 * fragment resumes. Each request is tagged with this fragment, and a reply whose return_code is
 * not "success" changes no view. getUserInfo also writes balance and points back into preferences,
 * and the click handler passes the balance and points on by reading them back out of the text
 * views it filled.
 */
package com.branelix.yimengzhilian.fragment.main_g;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.AfterSaleActivity;
import com.branelix.yimengzhilian.activity.CareListActivity;
import com.branelix.yimengzhilian.activity.CartActivity;
import com.branelix.yimengzhilian.activity.DepositMoneyActivity;
import com.branelix.yimengzhilian.activity.InviteActivity;
import com.branelix.yimengzhilian.activity.MessageCenterActivity;
import com.branelix.yimengzhilian.activity.MyBalancebillActivity;
import com.branelix.yimengzhilian.activity.MyCodeownerActivity;
import com.branelix.yimengzhilian.activity.MyCollectActivity;
import com.branelix.yimengzhilian.activity.MyCommonProblem2Activity;
import com.branelix.yimengzhilian.activity.MyDiscountActivity;
import com.branelix.yimengzhilian.activity.MyExclusiveKefuActivity;
import com.branelix.yimengzhilian.activity.MyFabuActivity_g;
import com.branelix.yimengzhilian.activity.MyIntegralActivity;
import com.branelix.yimengzhilian.activity.MyInviteDetailedActivity;
import com.branelix.yimengzhilian.activity.MyMemberCenterActivity;
import com.branelix.yimengzhilian.activity.MyOpenCodeownerActivity;
import com.branelix.yimengzhilian.activity.MyOrderListActivity;
import com.branelix.yimengzhilian.activity.MyZhuanzengActivity;
import com.branelix.yimengzhilian.activity.PersonCenterActivity_g;
import com.branelix.yimengzhilian.activity.RechargeActivity;
import com.branelix.yimengzhilian.activity.ShoppingCartActivity;
import com.branelix.yimengzhilian.activity.circle.CircleActivity;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.AccountMoneyBean;
import com.branelix.yimengzhilian.bean.AdvertisementListBean;
import com.branelix.yimengzhilian.bean.AfterSaleBean;
import com.branelix.yimengzhilian.bean.MyCartBean;
import com.branelix.yimengzhilian.bean.MyUserInfoBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.TitleBarUtil;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.AlignTextView;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心
 */
public class MyFragment_g extends BaseFragment {

  /**
   * Built in initData around the scroll view; no other method in this class calls it.
   */
  private VaryViewHelper helper;

  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.my_layout)
  LinearLayout myLayout;

  /**
   * The message icon; a tap opens the message center, and the unread count beside it is refreshed
   * by the polling loop further down.
   */
  @BindView(R.id.image_msg)
  View image_msg;

  @BindView(R.id.info_layout)
  LinearLayout infoLayout;
  @BindView(R.id.circleImageView)
  CircleImageView circleImageView;
  @BindView(R.id.user_name)
  TextView userName;
  @BindView(R.id.textview_userId)
  TextView textview_userId;
  /**
   * Shown or hidden by getUserInfo_local from the cached VIP flag, not from the server reply.
   */
  @BindView(R.id.image_headicon_vip)
  ImageView image_headicon_vip;//头像VIP
  /**
   * Driven only by msgNoreadNumGet; hidden when the cached count is zero or negative.
   */
  @BindView(R.id.textview_msgNoreadNumber)
  TextView textview_msgNoreadNumber;//新消息条数

  // 全部订单
  @BindView(R.id.all_order)
  LinearLayout allOrder;

  // 代付款
  @BindView(R.id.textview_orderNumber1)
  TextView textview_orderNumber1;
  // 待发货
  @BindView(R.id.textview_orderNumber2)
  TextView textview_orderNumber2;
  // 待收货
  @BindView(R.id.textview_orderNumber3)
  TextView textview_orderNumber3;
  // 待评价
  @BindView(R.id.textview_orderNumber4)
  TextView textview_orderNumber4;
  // 退款
  @BindView(R.id.textview_orderNumber5)
  TextView textview_orderNumber5;

  /**
   * layout1 to layout3 and layoutEva open the order list at tabs 1 to 4; layout4 opens the
   * after-sale screen.
   */
  @BindView(R.id.layout1)
  LinearLayout layout1;
  @BindView(R.id.layout2)
  LinearLayout layout2;
  @BindView(R.id.layout3)
  LinearLayout layout3;
  @BindView(R.id.layout_eva)
  LinearLayout layoutEva;
  @BindView(R.id.layout4)
  LinearLayout layout4;

  // 账户余额
  @BindView(R.id.tv_balance)
  TextView tv_balance;
  /**
   * Filled with the fans value from getUserInfo; left blank when the server sends none.
   */
  @BindView(R.id.textview_fans_number)
  TextView textview_fans_number;
  /**
   * Shows the collection count from getUserInfo, even though the field name suggests a store
   * count.
   */
  @BindView(R.id.store_num)
  TextView storeNum;
  // 已赚收益
  @BindView(R.id.textview_income)
  TextView textview_income;//已赚收益

  /**
   * Filled by getUserInfo from the share field; a tap opens the same screen as the fans entry.
   */
  @BindView(R.id.textview_share_number)
  TextView textview_share_number;//分享资料
  /**
   * The click handler later reads this text back and passes it to the points screen as
   * integralNum.
   */
  @BindView(R.id.textview_integral_number)
  TextView textview_integral_number;

  /**
   * Filled by getUserInfo from the coupon field.
   */
  @BindView(R.id.textview_coupon_number)
  TextView textview_coupon_number;

  /**
   * Fetches account figures with an empty parameter map and fills the balance, fans, coupon,
   * collection, share, points, income and followed-circle views.
   */
  private void getUserInfo() {
    String url = "http://test.shop.example/index.php?controller=theapi&action=userinfo";

    Map<String, String> params = new LinkedHashMap<>();
    OkHttpUtils.get()
        .url(url)
        .tag(this)
        .params(params)
        .build()
        .execute(new StringCallback() {
          // Network failures are ignored, so the figures from the previous resume stay on screen.
          @Override
          public void onError(Call call, Exception e, int id) {
          }

          @Override
          public void onResponse(String response, int id) {
            LogUtils.e("MyFragment", "getUserInfo.response=" + response);
            try {
              // The reply is parsed twice: first as a JSONObject only to check return_code, then
              // with Gson into the bean.
              JSONObject object = new JSONObject(response);
              String status = object.getString("return_code");
              if (TextUtils.equals(status, "success")) {
                MyUserInfoBean userInfoBean =
                    new Gson().fromJson(response, MyUserInfoBean.class);
                MyUserInfoBean.DataBean dataBean = userInfoBean.getData();
                // A success reply with no data object leaves every view unchanged and saves
                // nothing to preferences.
                if (dataBean == null) return;

                String balance = dataBean.getBalance();// 账户资金
                String fans = dataBean.getFans();// 粉丝数量
                String coupon = dataBean.getCoupon();
                String collection = dataBean.getCollection();// 收藏的商品
                String share = dataBean.getShare();
                String point = dataBean.getPoint();// 积分
                String income = dataBean.getIncome();// 历史累积营收
                String total_ma = dataBean.getTotal_ma();// 总成码数量
                String is_mazhu = dataBean.getIs_mazhu();// 是否为码主
                String favorite = dataBean.getFavorite();// 关注圈子数量

                // Null or empty strings become "", so setText below never gets null. A missing
                // balance, for example, shows as blank rather than "0".
                if(TextUtils.isEmpty(balance)) balance = "";
                if(TextUtils.isEmpty(fans)) fans = "";
                if(TextUtils.isEmpty(coupon)) coupon = "";
                if(TextUtils.isEmpty(collection)) collection = "";
                if(TextUtils.isEmpty(share)) share = "";
                if(TextUtils.isEmpty(point)) point = "";
                if(TextUtils.isEmpty(income)) income = "";
                if(TextUtils.isEmpty(total_ma)) total_ma = "";
                if(TextUtils.isEmpty(is_mazhu)) is_mazhu = "";
                if(TextUtils.isEmpty(favorite)) favorite = "";

                // The total_ma and is_mazhu values read above are not put on screen here; isMazhu
                // asks the server again for the flag when the user taps the merchant tab.
                textview_fans_number.setText(fans);
                textview_coupon_number.setText(coupon);
                storeNum.setText(collection);
                textview_share_number.setText(share);
                textview_integral_number.setText(point);
                tv_balance.setText(balance);
                textview_income.setText(income);
                textview_guanzhu_number.setText(favorite);

                // Caches balance and points, possibly as "", so other screens can read them
                // without a request.
                MyApplication.getInstance().getBaseSharePreference().saveAccount(balance);
                MyApplication.getInstance().getBaseSharePreference().savePoint(point);
              }
            } catch (JSONException e) {
              // A missing return_code key raises JSONException here; any other exception, such as
              // a Gson parse failure, is swallowed by the next clause.
              e.printStackTrace();
            } catch (Exception e) {
            }
          }
        });

  }

  /**
   * Fills the header from preferences only, with no network call, so it shows whatever the last
   * save wrote.
   */
  private void getUserInfo_local() {
    String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
    String true_name = MyApplication.getInstance().getBaseSharePreference().readRealname();
    String head_ico = MyApplication.getInstance().getBaseSharePreference().readAvatar();
    boolean isVip = MyApplication.getInstance().getBaseSharePreference().readIsVip();

    if (TextUtils.isEmpty(userId)) userId = "";
    if (TextUtils.isEmpty(true_name)) true_name = "";
    if (TextUtils.isEmpty(head_ico)) head_ico = "";

    // With no stored ID this shows "ID:" with nothing after it.
    textview_userId.setText("ID:"+userId);//用户ID
    // An avatar is loaded only when a URL is stored; otherwise the image view keeps whatever it
    // showed before.
    if (!TextUtils.isEmpty(head_ico))
      Glide.with(getActivity()).load(head_ico).apply(GlideUtils.options2()).into(circleImageView);
    // The real name takes priority; when it is empty the stored username is shown instead, and
    // that fallback is not checked for empty.
    userName.setText(TextUtils.isEmpty(true_name) ?
        MyApplication.getInstance().getBaseSharePreference().readUsername() : true_name);//用户名
    if (isVip)
      image_headicon_vip.setVisibility(View.VISIBLE);
    else
      image_headicon_vip.setVisibility(View.GONE);
  }

  /**
   * Set up once by createBanner after getBannerListData succeeds with at least one ad.
   */
  @BindView(R.id.banner)
  Banner banner;

  /**
   * Requests the ads for the position named by the Chinese parameter value and hands the list to
   * createBanner; called only from initData, so the banner is not rebuilt on resume.
   */
  private void getBannerListData() {
    String url = "http://test.shop.example/index.php?controller=theapi&action=ad";
    Map<String, String> params = new LinkedHashMap<>();
    params.put("position", "会员中心");

    OkHttpUtils.get()
        .url(url)
        .tag(this)
        .params(params)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
          }

          @Override
          public void onResponse(String response, int id) {
            LogUtils.e("MyFragment", "getBannerListData.response=" + response);
            try {
              JSONObject object = new JSONObject(response);
              String status = object.getString("return_code");
              if (TextUtils.equals(status, "success")) {
                AdvertisementListBean advertisementListBean =
                    new Gson().fromJson(response, AdvertisementListBean.class);
                List<AdvertisementListBean.DataBean> dataBeans =
                    advertisementListBean.getData();
                // A null list becomes empty, and createBanner then returns at once, leaving the
                // banner unconfigured.
                if (dataBeans == null) dataBeans = new ArrayList<>();
                createBanner(dataBeans);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            } catch (Exception e) {
            }
          }
        });
  }

  /**
   * Turns each ad into one image path, keeping list positions equal to ad positions, then
   * configures and starts the banner.
   */
  private void createBanner(List<AdvertisementListBean.DataBean> dataBeans) {
    if (dataBeans.size() == 0) return;

    ArrayList<String> list_path = new ArrayList<>();
    for (int i = 0; i < dataBeans.size(); i++) {
      String img = dataBeans.get(i).getContent();
      if (TextUtils.isEmpty(img)) img = "";

      // Ads whose type is not "1" still add an entry, but as "", so a banner page exists for them
      // with nothing loaded into it.
      String type = dataBeans.get(i).getType();
      if (TextUtils.isEmpty(type)) type = "";
      if (!type.equals("1")) { // 1:图片
        img = "";
      }
      // Strips the host prefix and adds it back only when the result is not absolute.
      // "upload/a.jpg" becomes the prefix plus "upload/a.jpg", a URL that already has the prefix
      // comes out unchanged, and a URL on another host that starts with "http" is left as is.
      if (!TextUtils.isEmpty(img)) {
        img = img.replace("http://test.shop.example/", "");
        if (!img.startsWith("http"))
          img = "http://test.shop.example/" + img;
      }
      list_path.add(img);
    }

    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
    // The loader skips empty paths, so placeholder pages for non-image ads keep an empty image
    // view.
    banner.setImageLoader(new ImageLoader() {
      @Override
      public void displayImage(Context context, Object path, ImageView imageView) {
        String img = (String) path;
        if (!TextUtils.isEmpty(img))
          Glide.with(context).load(img).into(imageView);
      }
    });

    banner.setImages(list_path);
    banner.setBannerAnimation(Transformer.Default);
    // Pages advance automatically every 3000 ms.
    banner.setDelayTime(3000);
    banner.isAutoPlay(true);
    banner.setIndicatorGravity(BannerConfig.CENTER)
        .setOnBannerListener(new OnBannerListener() {
          @Override
          public void OnBannerClick(int position) {
            // Only the page at position 0 reacts to a tap, always with the fixed argument 15 and
            // no data from the ad itself; taps on later pages do nothing.
            if (position < 1) {
              HomeFragment_g.appBannerJumpEntrance(15, getActivity());
            }
          }
        }).start();

  }

  /**
   * Creates the fragment with no argument bundle; all data is fetched after the views are bound.
   */
  public static MyFragment_g newInstance() {
    MyFragment_g fragment = new MyFragment_g();
    return fragment;
  }

  @BindView(R.id.fragment_my_setting)
  View fragmentMySetting;
  @BindView(R.id.fragment_my_bank)
  LinearLayout fragmentMyBank;
  @BindView(R.id.fragment_my_contact)
  LinearLayout fragmentMyContact;
  @BindView(R.id.fragment_my_help)
  LinearLayout fragmentMyHelp;

  // 余额
  @BindView(R.id.ll_balance)
  View ll_balance;
  @BindView(R.id.textview_recharge)
  View textviewRecharge;
  @BindView(R.id.textview_tixian)
  View textviewTixian;
  @BindView(R.id.textview_zhuanzeng)
  View textviewZhuanzeng;
  // 赚豆
  @BindView(R.id.linear_my_integral)
  View linear_my_integral;
  // 关注
  @BindView(R.id.linear_guanzhu_number)
  View linear_guanzhu_number;
  // 关注数量
  @BindView(R.id.textview_guanzhu_number)
  TextView textview_guanzhu_number;
  // 粉丝
  @BindView(R.id.linear_fans_number)
  View linear_fans_number;

  // 购物车
  @BindView(R.id.linear_cart)
  View linear_cart;
  @BindView(R.id.layout_cart)
  LinearLayout layoutCart;
  @BindView(R.id.layout_wallet)
  LinearLayout layoutWallet;

  // 我发布的
  @BindView(R.id.linear_my_fabu)
  View linear_my_fabu;
  // 新手指引
  @BindView(R.id.linear_novice_guide)
  View linear_novice_guide;
  // 分享资料
  @BindView(R.id.linear_share_number)
  View linear_share_number;
  // 会员中心
  @BindView(R.id.linear_memberCenter)
  View linear_memberCenter;
  // 码农圈
  @BindView(R.id.linear_goods_codenumber)
  View linearGoodsCodenumber;
  // 常见问题
  @BindView(R.id.linear_common_problem)
  View linearCommonProblem;

  // 商家入驻
  @BindView(R.id.tv_merchant_tab)
  View tv_merchant_tab;

  @Override
  protected int setLayoutId() {
    return R.layout.fragment_my_g;
  }

  /**
   * Returns 0 to BaseFragment for the status bar color.
   */
  @Override
  public int getStatusBarColor() {
    return 0;
  }

  @Override
  protected void initData() {
    super.initData();

    // Makes the content at least one screen tall once the 48 dp bar and the status bar are taken
    // away. For example, on a 1920 px screen where 48 dp converts to 144 px and the status bar is
    // 72 px, the minimum height is 1704 px.
    int height = UIUtils.getScreenHeight() - UIUtils.dp2px(48) - TitleBarUtil.getStatusBarHeight(getActivity());
    myLayout.setMinimumHeight(height);

    helper = new VaryViewHelper(scrollView);

    // The banner and the unread-message loop start only here, once per view creation; everything
    // else reloads in onResume.
    getBannerListData();

    msgNoreadNumGet_entrance();
  }

  @Override
  public void onResume() {
    super.onResume();
    getOrderNumbers();// 订单的数量统计
    getrefundOrderNumber();
    getUserInfo();// 用户信息
    // Runs right after the request is queued, so the cached header shows at once, before any reply
    // comes back.
    getUserInfo_local();// 显示主界面用户信息模块
    getCarDataNum();
    getCircleTotalRevenue();//码农圈里面的总收益

  }

  /**
   * Stops the one-second polling loop by removing the pending message with what equal to 0;
   * without this the handler would keep rescheduling itself after the fragment is gone.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters from the default EventBus when the fragment is destroyed.
    EventBus.getDefault().unregister(this);

    try {
      handler_msgNoreadNumGet.removeMessages(0);
    } catch (Exception e){
    }
  }

  @Subscribe
  public void onEventMainThread(RefreshEvent event) {
  }

  /**
   * One handler serves every listed view. Entries guarded by FastClickUtil.isSlowClick ignore taps
   * that come too quickly, while the others open their screen on every tap.
   */
  @OnClick({R.id.all_order, R.id.fragment_my_setting, R.id.fragment_my_bank,
      R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout_eva, R.id.layout4,
      R.id.info_layout, R.id.fragment_my_contact,
      R.id.fragment_my_help, R.id.image_msg, R.id.layout_cart_num, R.id.layout_store_num, R.id.layout_discount_num,
      R.id.linear_cart, R.id.layout_wallet,
      R.id.ll_balance, R.id.textview_recharge, R.id.textview_tixian, R.id.layout_cart, R.id.textview_zhuanzeng,
      R.id.linear_my_integral, R.id.linear_guanzhu_number, R.id.linear_fans_number, R.id.linear_goods_codenumber,
      R.id.linear_share_number, R.id.linear_my_fabu, R.id.linear_common_problem, R.id.linear_novice_guide,
      R.id.linear_memberCenter, R.id.tv_merchant_tab})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.linear_my_fabu:
        startActivity(MyFabuActivity_g.class);
        break;

      // The order list is opened with an index extra: 0 for all orders, then 1 to 4 for layout1,
      // layout2, layout3 and layoutEva in that order.
      case R.id.all_order:
        intent = new Intent(getActivity(), MyOrderListActivity.class);
        intent.putExtra("index", 0);
        startActivity(intent);
        break;
      case R.id.layout1:
        intent = new Intent(getActivity(), MyOrderListActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
        break;
      case R.id.layout2:
        intent = new Intent(getActivity(), MyOrderListActivity.class);
        intent.putExtra("index", 2);
        startActivity(intent);
        break;
      case R.id.layout3:
        intent = new Intent(getActivity(), MyOrderListActivity.class);
        intent.putExtra("index", 3);
        startActivity(intent);
        break;
      case R.id.layout_eva:
        intent = new Intent(getActivity(), MyOrderListActivity.class);
        intent.putExtra("index", 4);
        startActivity(intent);
        break;
      case R.id.layout4:
        intent = new Intent(getActivity(), AfterSaleActivity.class);
        startActivity(intent);
        break;
      // The info area and the settings entry both open the same personal-center screen.
      case R.id.info_layout:
        if (FastClickUtil.isSlowClick())
          startActivity(PersonCenterActivity_g.class);
        break;
      case R.id.image_msg:
        startActivity(MessageCenterActivity.class);
        break;
      case R.id.layout_cart_num:
        if (FastClickUtil.isSlowClick()) {
          startActivity(ShoppingCartActivity.class);
        }
        break;
      case R.id.layout_store_num:
        if (FastClickUtil.isSlowClick()) {
          startActivity(MyCollectActivity.class);
        }
        break;
      case R.id.layout_cart:// 购物车
        if(FastClickUtil.isSlowClick()) {
          startActivity(ShoppingCartActivity.class);
        }
        break;
      case R.id.fragment_my_bank:// 收藏
        if (FastClickUtil.isSlowClick()) {
          startActivity(MyCollectActivity.class);
        }
        break;
      case R.id.fragment_my_contact:
        if (FastClickUtil.isSlowClick()) {
          startActivity(InviteActivity.class);
        }
        break;
      case R.id.fragment_my_help:
        if (FastClickUtil.isSlowClick()) {
          intent = new Intent(getActivity(), MyExclusiveKefuActivity.class);
          startActivity(intent);
          getActivity().overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);

        }
        break;
      case R.id.fragment_my_setting:
        if (FastClickUtil.isSlowClick()) {
          startActivity(PersonCenterActivity_g.class);
        }
        break;
      case R.id.textview_recharge:// 充值
        intent = new Intent(getActivity(), RechargeActivity.class);
        // Passes the balance as it is currently shown. Before getUserInfo has answered, or when
        // the server sent none, this is "".
        intent.putExtra("money", tv_balance.getText().toString().trim());
        startActivity(intent);
        break;
      case R.id.textview_tixian:// 提现
        intent = new Intent(getActivity(), DepositMoneyActivity.class);
        intent.putExtra("money", tv_balance.getText().toString().trim());
        startActivity(intent);
        break;
      case R.id.ll_balance:
        startActivity(MyBalancebillActivity.class);
        break;
      // The transfer screen gets the shown balance under the key "balance", while recharge and
      // withdraw use "money".
      case R.id.textview_zhuanzeng:
        intent = new Intent(getActivity(), MyZhuanzengActivity.class);
        intent.putExtra("balance", tv_balance.getText().toString().trim());
        startActivity(intent);
        break;
      case R.id.layout_wallet:
        if(FastClickUtil.isSlowClick()) {
          startActivity(MyInviteDetailedActivity.class);
        }
        break;
      case R.id.layout_discount_num:// 优惠券
        if (FastClickUtil.isSlowClick()) {
          intent = new Intent(getActivity(), MyDiscountActivity.class);
          // Started through the host activity, so the request code 0 result goes to the activity's
          // onActivityResult rather than to this fragment.
          getActivity().startActivityForResult(intent, 0);
        }
        break;
      case R.id.linear_guanzhu_number:// 关注
        startActivity(CareListActivity.class);
        break;
      // Fans, share and the wallet layout all open the same invite-detail screen.
      case R.id.linear_fans_number:// 粉丝
        startActivity(MyInviteDetailedActivity.class);
        break;
      // Both help entries open the same article screen with isUseInteface set; only the aiticleId
      // value differs, "56" here and "55" for common problems.
      case R.id.linear_novice_guide:
        intent = new Intent(getActivity(), MyCommonProblem2Activity.class);
        intent.putExtra("isUseInteface", true);
        intent.putExtra("aiticleId", "56");
        startActivity(intent);
        break;
      case R.id.linear_share_number:// 分享资料
        startActivity(MyInviteDetailedActivity.class);
        break;
      case R.id.linear_cart:
        startActivity(CartActivity.class);
        break;
      case R.id.linear_goods_codenumber:
        intent = new Intent(getActivity(), CircleActivity.class);
        startActivity(intent);
        break;
      case R.id.linear_my_integral:
        intent = new Intent(getActivity(), MyIntegralActivity.class);
        // Passes the points text as currently displayed, which getUserInfo filled on the last
        // resume.
        intent.putExtra("integralNum", textview_integral_number.getText().toString().trim());
        startActivity(intent);
        break;
      case R.id.linear_memberCenter:
        intent = new Intent(getActivity(), MyMemberCenterActivity.class);
        startActivity(intent);
        break;
      case R.id.linear_common_problem:
        intent = new Intent(getActivity(), MyCommonProblem2Activity.class);
        intent.putExtra("isUseInteface", true);
        intent.putExtra("aiticleId", "55");
        startActivity(intent);
        break;
      // Does not navigate at once; isMazhu first asks the server for the flag and then picks the
      // destination.
      case R.id.tv_merchant_tab:
        isMazhu();
        break;

      default:
        break;
    }
  }

  /**
   * 订单数量统计
   */
  private void getOrderNumbers() {

    // Posts with no body parameters; the counts in the reply's data string fill the first four
    // order badges.
    String url = "http://test.shop.example/index.php?controller=theapi&action=order_total";

    OkHttpUtils.post()
        .url(url)
        .tag(this)
        .build()
        .execute(new com.zhy.http.okhttp.callback.StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
          }


          @Override
          public void onResponse(String response, int id){
            LogUtils.e("=============", response);
            try {
              JSONObject object = new JSONObject(response);
              String returnCode = object.optString("return_code");
              if (returnCode.equals("success")) {
                // Only the data string is parsed with FastJsonUtils, unlike getUserInfo, which
                // gives the whole reply to Gson.
                AccountMoneyBean moneyBean = FastJsonUtils.parseObject(object.optString("data"),
                    AccountMoneyBean.class);
                String wait_pay = moneyBean.getWait_pay(); //待支付
                String wait_send = moneyBean.getWait_send(); // 待发货
                String wait_receive = moneyBean.getWait_receive(); // 待收货
                String wait_evaluate = moneyBean.getWait_evaluate(); // 待评价
                String after_sale = moneyBean.getAfter_sale(); // 售后、退款

                // A missing count and a count of "0" both end up as "", and the badge is then
                // hidden. For example, wait_pay "0" hides badge 1, while "3" shows "3".
                if(TextUtils.isEmpty(wait_pay)) wait_pay = "";
                if(TextUtils.isEmpty(wait_send)) wait_send = "";
                if(TextUtils.isEmpty(wait_receive)) wait_receive = "";
                if(TextUtils.isEmpty(wait_evaluate)) wait_evaluate = "";
                if(TextUtils.isEmpty(after_sale)) after_sale = "";

                if(wait_pay.equals("0")) wait_pay = "";
                if(wait_send.equals("0")) wait_send = "";
                if(wait_receive.equals("0")) wait_receive = "";
                if(wait_evaluate.equals("0")) wait_evaluate = "";
                if(after_sale.equals("0")) after_sale = "";

                textview_orderNumber1.setText(wait_pay);//待付款数量（待支付状态的订单数）
                textview_orderNumber2.setText(wait_send);//待发货数量，已付款的数量
                textview_orderNumber3.setText(wait_receive);//待收货数量
                textview_orderNumber4.setText(wait_evaluate);//待评价数量
                textview_orderNumber1.setVisibility(wait_pay.equals("") ? View.GONE : View.VISIBLE);
                textview_orderNumber2.setVisibility(wait_send.equals("") ? View.GONE : View.VISIBLE);
                textview_orderNumber3.setVisibility(wait_receive.equals("") ? View.GONE : View.VISIBLE);
                textview_orderNumber4.setVisibility(wait_evaluate.equals("") ? View.GONE : View.VISIBLE);

              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }


        });
  }

  /**
   * Computes the refund badge on the client by fetching up to 1000 refund records in one page and
   * counting them.
   */
  private void getrefundOrderNumber() {
    String url = "http://test.shop.example/index.php?controller=theapi&action=refunds_list";

    Map<String, String> params = new LinkedHashMap<>();
    params.put("page", "1");
    params.put("pagesize", "1000");
    params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());

    OkHttpUtils.get()
        .url(url)
        .tag(this)
        .params(params)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {

          }

          @Override
          public void onResponse(String response, int id) {
            try {
              JSONObject obj = new JSONObject(response);
              String status = obj.getString("return_code");
              if (TextUtils.equals(status, "success")) {
                List<AfterSaleBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"),
                    AfterSaleBean.class);
                if (objList == null)
                  objList = new ArrayList<>();

                // Keeps every record whose pay_status is not "2", including ones with an empty
                // status. Statuses "1", "2" and "" give a count of 2.
                List<AfterSaleBean> objList2 = new ArrayList<>();
                for (int i = 0; i < objList.size(); i++) {
                  String pay_status = objList.get(i).getPay_status();
                  if (TextUtils.isEmpty(pay_status)) pay_status = "";
                  if (!pay_status.equals("2"))
                    objList2.add(objList.get(i));
                }
                objList = objList2;

                // A count of 0 hides the badge, so the fifth badge behaves like the four set by
                // getOrderNumbers.
                String after_sale = "" + objList.size();
                textview_orderNumber5.setText(after_sale);
                textview_orderNumber5.setVisibility(after_sale.equals("0") ? View.GONE : View.VISIBLE);

              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
  }

  @BindView(R.id.align_text4)
  AlignTextView alignText4;
  @BindView(R.id.align_text5)
  AlignTextView alignText5;
  @BindView(R.id.align_text6)
  AlignTextView alignText6;

  @BindView(R.id.text1)
  TextView text1;
  @BindView(R.id.text2)
  TextView text2;
  @BindView(R.id.text3)
  TextView text3;
  @BindView(R.id.text4)
  TextView text4;

  /**
   * Runs on each merchant-tab tap. It asks for userinfo again instead of using the values from the
   * last getUserInfo reply, so the choice follows the server's current flag.
   */
  private void isMazhu() {

    String url = "http://test.shop.example/index.php?controller=theapi&action=userinfo";

    Map<String, String> params = new LinkedHashMap<>();
    OkHttpUtils.get()
        .url(url)
        .tag(this)
        .params(params)
        .build()
        .execute(new StringCallback() {
          // Unlike the background requests, this one is started by the user, so a failure is
          // reported with a toast.
          @Override
          public void onError(Call call, Exception e, int id) {
            showToast("获取商户信息异常");
          }

          @Override
          public void onResponse(String response, int id) {
            LogUtils.e("MyFragment", "isMazhu.response=" + response);
            try {
              JSONObject object = new JSONObject(response);
              String status = object.getString("return_code");
              if (TextUtils.equals(status, "success")) {
                MyUserInfoBean userInfoBean =
                    new Gson().fromJson(response, MyUserInfoBean.class);
                MyUserInfoBean.DataBean dataBean = userInfoBean.getData();
                if (dataBean == null) return;

                String is_mazhu = dataBean.getIs_mazhu();

                // A missing flag counts as "0", which leads to the open-merchant screen.
                if(TextUtils.isEmpty(is_mazhu)) is_mazhu = "0";

                Intent intent;
                // Only the exact string "1" opens the merchant's own screen; any other value opens
                // the application screen.
                if (is_mazhu.equals("1"))
                  intent = new Intent(getActivity(), MyCodeownerActivity.class);
                else
                  intent = new Intent(getActivity(), MyOpenCodeownerActivity.class);
                startActivity(intent);
              } else {
                // On a non-success code, the server's data text is shown, or a default message
                // when it is empty.
                String msg = object.getString("data");
                if (TextUtils.isEmpty(msg)) msg = "获取商户信息失败";
                showToast(msg);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              showToast("获取商户信息异常");
            } catch (Exception e) {
              showToast("获取商户信息异常");
            }
          }
        });
  }

  /**
   * Counts cart entries from the nested data.data array. Every failure path passes -1 so the badge
   * keeps its previous state.
   */
  private void getCarDataNum() {
    OkHttpUtils.get()
        .url("http://test.shop.example/index.php?controller=theapi&action=cart_list")
        .tag(this)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            getCarDataNumHandle(-1);
          }

          @Override
          public void onResponse(String response, int id) {
            try {
              JSONObject obj = new JSONObject(response);
              String status = obj.optString("return_code");
              if (status.equals("success")) {
                // The list sits one level down: the top-level data object holds another data
                // value, which is parsed as the array.
                String data2 = obj.getJSONObject("data").optString("data");
                List<MyCartBean> list = FastJsonUtils.getObjectsList(data2, MyCartBean.class);
                if (list == null) list = new ArrayList<>();
                getCarDataNumHandle(list.size());

              } else {
                getCarDataNumHandle(-1);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              getCarDataNumHandle(-1);
            }
          }
        });
  }

  /**
   * cart_num is bound but not written in this class; the count goes to textview_carNumber.
   */
  @BindView(R.id.cart_num)
  TextView cartNum;
  @BindView(R.id.textview_carNumber)
  TextView textview_carNumber;

  /**
   * 处理购物车商品数量
   *
   * @param num 商品数量，-1 表示获取失败
   */
  private void getCarDataNumHandle(int num) {
    // -1 leaves the badge exactly as it was, 0 hides it, and any positive count shows it. For
    // example, 3 shows "3".
    if (num == -1) return;
    if (num > 0) {
      textview_carNumber.setVisibility(View.VISIBLE);
      textview_carNumber.setText("" + num);
    } else {
      textview_carNumber.setVisibility(View.GONE);
    }
  }

  /**
   * Any message reaching this handler re-reads the count and schedules the next one, which makes a
   * self-repeating one-second timer. It uses the looper of the thread that creates the fragment.
   */
  private Handler handler_msgNoreadNumGet = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      handler_msgNoreadNumGet_handle();
    }
  };

  /**
   * Updates the badge at once and then starts the loop, so the first refresh does not wait a
   * second.
   */
  private void msgNoreadNumGet_entrance() {
    msgNoreadNumGet();
    handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1000);
  }

  /**
   * Reads the count only from preferences; no network request is made here, so whatever writes
   * that preference decides what this shows.
   */
  private void msgNoreadNumGet() {
    int num = MyApplication.getInstance().getBaseSharePreference()
        .readMsgNoreadNum();
    if (num <= 0) {
      textview_msgNoreadNumber.setVisibility(View.GONE);
    } else {
      textview_msgNoreadNumber.setVisibility(View.VISIBLE);
      textview_msgNoreadNumber.setText("" + num);
    }
  }

  /**
   * Rescheduling here keeps exactly one pending message as long as each message is handled once.
   */
  private void handler_msgNoreadNumGet_handle() {
    msgNoreadNumGet();
    handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1000);
  }

  @BindView(R.id.textview_goods_codenumber)
  TextView textview_goods_codenumber;

  /**
   * Fetches the total circle revenue and shows data.sum in the circle entry.
   */
  private void getCircleTotalRevenue(){
    Map<String, String> params = new LinkedHashMap<>();
    OkHttpUtils.get()
        .url("http://test.shop.example/index.php?controller=theapi&action=partf_zsy")
        .tag(this)
        .params(params)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
          }

          @Override
          public void onResponse(String response, int id) {
            try {
              JSONObject obj = new JSONObject(response);
              String status = obj.getString("return_code");
              if (TextUtils.equals(status, "success")){
                JSONObject data = obj.getJSONObject("data");

                // sum is read as a plain Object and shown with toString, so a number such as 12.5
                // shows as "12.5" and a string shows as is; a missing key throws and leaves the
                // text unchanged.
                Object obj2 = data.get("sum");
                textview_goods_codenumber.setText(obj2.toString());
              }
            } catch (JSONException e) {
              e.printStackTrace();
            } catch (Exception e) {
            }
          }
        });
  }

}
