/*
 * A "mine" tab screen whose main content is a WebView that shows the web profile page for the
 * stored user id, with native screens opened from it. When the page asks to navigate,
 * shouldOverrideUrlLoading reads the requested URL and, for the recognised custom-scheme links,
 * starts native activities instead of loading them. Native views dispatch through onViewClicked to
 * other activities. Several OkHttpUtils requests fill counters, badges and the banner from JSON
 * responses. Two Handler loops share message what 0: one retries webViewCreate once a second until
 * the network is available, the other refreshes the unread-message badge once a second. onDestroy
 * clears the pending messages of both.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.aip.fp.FaceOnlineVerifyActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.AfterSaleActivity;
import com.branelix.yimengzhilian.activity.CareListActivity;
import com.branelix.yimengzhilian.activity.CartActivity;
import com.branelix.yimengzhilian.activity.DepositMoneyActivity;
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.activity.InviteActivity;
import com.branelix.yimengzhilian.activity.LiveCashierActivity;
import com.branelix.yimengzhilian.activity.LiveChatActivity;
import com.branelix.yimengzhilian.activity.LiveCovervideoActivity;
import com.branelix.yimengzhilian.activity.LiveDouyinActivity;
import com.branelix.yimengzhilian.activity.LiveGiftListActivity;
import com.branelix.yimengzhilian.activity.LiveMemberFeedbackActivity;
import com.branelix.yimengzhilian.activity.LiveMyauthenticationActivity;
import com.branelix.yimengzhilian.activity.LiveMyposterActivity;
import com.branelix.yimengzhilian.activity.LiveSuperalertActivity;
import com.branelix.yimengzhilian.activity.LiveSuperrecommendActivity;
import com.branelix.yimengzhilian.activity.LiveUserDataActivity;
import com.branelix.yimengzhilian.activity.LiveUserheadiconChoiceActivity;
import com.branelix.yimengzhilian.activity.LiveVoiceintroduceActivity;
import com.branelix.yimengzhilian.activity.LiveWhoseenmeActivity;
import com.branelix.yimengzhilian.activity.MessageCenterActivity;
import com.branelix.yimengzhilian.activity.MyBalancebillActivity;
import com.branelix.yimengzhilian.activity.MyCodeownerActivity;
import com.branelix.yimengzhilian.activity.MyCollectActivity;
import com.branelix.yimengzhilian.activity.MyCommonProblem2Activity;
import com.branelix.yimengzhilian.activity.MyDiscountActivity;
import com.branelix.yimengzhilian.activity.MyExclusiveKefuActivity;
import com.branelix.yimengzhilian.activity.MyFabuActivity;
import com.branelix.yimengzhilian.activity.MyIntegralActivity;
import com.branelix.yimengzhilian.activity.MyInviteDetailedActivity;
import com.branelix.yimengzhilian.activity.MyMemberCenterActivity;
import com.branelix.yimengzhilian.activity.MyOpenCodeownerActivity;
import com.branelix.yimengzhilian.activity.MyOrderListActivity;
import com.branelix.yimengzhilian.activity.MyZhuanzengActivity;
import com.branelix.yimengzhilian.activity.PersonCenterActivity;
import com.branelix.yimengzhilian.activity.RechargeActivity;
import com.branelix.yimengzhilian.activity.ShoppingCartActivity;
import com.branelix.yimengzhilian.activity.circle.CircleActivity;
import com.branelix.yimengzhilian.activityv2.HeartTestActivity;
import com.branelix.yimengzhilian.activityv2.TXActivity;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.AccountMoneyBean;
import com.branelix.yimengzhilian.bean.AdvertisementListBean;
import com.branelix.yimengzhilian.bean.AfterSaleBean;
import com.branelix.yimengzhilian.bean.LiveLiveUserinfoPopupDetailsBean;
import com.branelix.yimengzhilian.bean.MyCartBean;
import com.branelix.yimengzhilian.bean.MyUserInfoBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.NetworkUtil;
import com.branelix.yimengzhilian.utils.TitleBarUtil;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.AlignTextView;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.CircleRefreshLayout;
import com.branelix.yimengzhilian.view.EaseTitleBar;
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
 * Fragment for the user's own page. The ButterKnife-bound fields below must be bound before
 * initData or any request callback touches them, because every response handler writes straight
 * into these views.
 */
public class MyFragment extends BaseFragment {


    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.cart_num)
    TextView cartNum;
    @BindView(R.id.store_num)
    TextView storeNum;
    @BindView(R.id.layout_cart)
    LinearLayout layoutCart;
    @BindView(R.id.layout_eva)
    LinearLayout layoutEva;
    @BindView(R.id.layout_wallet)
    LinearLayout layoutWallet;
    @BindView(R.id.all_order)
    LinearLayout allOrder;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.fragment_my_contact)
    LinearLayout fragmentMyContact;
    @BindView(R.id.fragment_my_bank)
    LinearLayout fragmentMyBank;
    @BindView(R.id.fragment_my_help)
    LinearLayout fragmentMyHelp;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.my_layout)
    LinearLayout myLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.align_text4)
    AlignTextView alignText4;
    @BindView(R.id.align_text5)
    AlignTextView alignText5;
    @BindView(R.id.align_text6)
    AlignTextView alignText6;
    @BindView(R.id.image_msg)
    View image_msg;
    @BindView(R.id.fragment_my_setting)
    View fragmentMySetting;
    @BindView(R.id.circle_refresh_layout)
    CircleRefreshLayout circle_refresh_layout;
    @BindView(R.id.textview_msgNoreadNumber)
    TextView textview_msgNoreadNumber;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.linear_cart)
    View linear_cart;//购物车

    @BindView(R.id.linear_memberCenter)
    View linear_memberCenter;//会员中心

    @BindView(R.id.textview_guanzhu_number)
    TextView textview_guanzhu_number;//关注数量
    @BindView(R.id.textview_income)
    TextView textview_income;//收益
    @BindView(R.id.textview_fans_number)
    TextView textview_fans_number;//粉丝数量
    @BindView(R.id.textview_coupon_number)
    TextView textview_coupon_number;//优惠券数量
    @BindView(R.id.textview_share_number)
    TextView textview_share_number;//推荐数量
    @BindView(R.id.textview_integral_number)
    TextView textview_integral_number;//积分数量
    @BindView(R.id.textview_recharge)
    View textviewRecharge;//充值
    @BindView(R.id.textview_tixian)
    View textviewTixian;//提现
    @BindView(R.id.textview_zhuanzeng)
    View textviewZhuanzeng;//转赠


    @BindView(R.id.linear_goods_codenumber)
    View linearGoodsCodenumber;//宵夜美食
    @BindView(R.id.textview_goods_codenumber)
    TextView textview_goods_codenumber;
    @BindView(R.id.linear_common_problem)
    View linearCommonProblem;//常见问题
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.linear_novice_guide)
    View linear_novice_guide;//新手引导
    @BindView(R.id.linear_fans_number)
    View linear_fans_number;//我的粉丝
    @BindView(R.id.linear_guanzhu_number)
    View linear_guanzhu_number;//我的关注
    @BindView(R.id.linear_share_number)
    View linear_share_number;//我的分享
    @BindView(R.id.linear_my_fabu)
    View linear_my_fabu;//我的发布
    @BindView(R.id.linear_my_integral)
    View linear_my_integral;//我的积分
    @BindView(R.id.ll_balance)
    View ll_balance;//流水账单


    @BindView(R.id.btn_superrecommend)
    View btn_superrecommend;//超级推荐
    @BindView(R.id.pb_ll_live)
    View pb_ll_live;

    @BindView(R.id.btn_douyin)
    View btn_douyin;//抖音账号和视频
    @BindView(R.id.btn_cashier)
    View btn_cashier;//收银台
    @BindView(R.id.btn_memberFeedback)
    View btn_memberFeedback;//会员反馈
    @BindView(R.id.btn_voiceintroduce)
    View btn_voiceintroduce;//音频介绍
    @BindView(R.id.btn_superalert)
    View btn_superalert;//超级提醒

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * Wraps scrollView so that a loading, empty or error state can be swapped in over it. It is
     * built in initData, after view binding, because it needs the bound scrollView.
     */
    private VaryViewHelper helper;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_loading_refresh)
    View tv_loading_refresh;
    @BindView(R.id.tv_merchant_tab)
    View tv_merchant_tab;
    @BindView(R.id.textview_orderNumber1)
    TextView textview_orderNumber1;
    @BindView(R.id.textview_orderNumber2)
    TextView textview_orderNumber2;
    @BindView(R.id.textview_orderNumber3)
    TextView textview_orderNumber3;
    @BindView(R.id.textview_orderNumber4)
    TextView textview_orderNumber4;
    @BindView(R.id.textview_orderNumber5)
    TextView textview_orderNumber5;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.textview_userId)
    TextView textview_userId;
    @BindView(R.id.textview_carNumber)
    TextView textview_carNumber;//购物车数量
    /**
     * Polling loop for the unread-message badge. Each delivered message calls
     * handler_msgNoreadNumGet_handle, which refreshes the badge and posts the next message with
     * what 0 one second later. The loop keeps itself alive until onDestroy removes message 0.
     */
    private Handler handler_msgNoreadNumGet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_msgNoreadNumGet_handle();
        }
    };
    @BindView(R.id.image_headicon_vip)
    ImageView image_headicon_vip;//vip图标

    /**
     * Factory used by the hosting activity. It takes no arguments because all per-user data is
     * read from shared preferences when needed.
     */
    public static MyFragment newInstance() {
        MyFragment instance = new MyFragment();
        return instance;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Runs after the layout is bound. It sizes the content area, clears the title bar, creates the
     * state helper and either loads the web page or starts the network retry loop. It then
     * installs the pull-to-refresh listener, which depends on the WebView's current URL.
     */
    @Override
    protected void initData() {
        super.initData();

        //设置最小布局高度
        {
            // The minimum height is the screen minus 48 dp and the status bar, so the content
            // fills the visible area even when it is short. For example, with a 1920 px screen,
            // 144 px for 48 dp and a 72 px status bar, the layout is at least 1704 px tall.
            int height = UIUtils.getScreenHeight() - UIUtils.dp2px(48) - TitleBarUtil.getStatusBarHeight(getActivity());
            myLayout.setMinimumHeight(height);
        }


        titleBar.setTitle("");
        titleBar.setRightText("");

        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Must come after binding; it holds on to scrollView as the view whose place it takes
        // over.
        helper = new VaryViewHelper(scrollView);

        //判断网络可用性
        {
            // Only a reachable network creates the WebView at once. Otherwise handler_isNetOk
            // retries once per isNetOkCheckTimeIntervalMs, which is 1000 ms, and webViewCreate
            // runs on the first check that finds the network available.
            Boolean isNetOk = NetworkUtil.isNetworkAvailable(getActivity());
            if (isNetOk == true) {
                webViewCreate();
            } else {
                showToast("网络不可用请检查您的网络!");
                // Starts the retry loop that handler_isNetOkHandle keeps going; the toast is shown
                // only on this first failure, not on every retry.
                handler_isNetOk.sendEmptyMessageDelayed(isNetOkHandlerWhat, isNetOkCheckTimeIntervalMs);
            }
        }

        //下拉刷新
        {
            // Pull-to-refresh has two paths. On the web profile page it reloads the WebView, and
            // onPageFinished later stops the spinner. On any other page nothing reloads, so the
            // spinner is stopped by a timer instead.
            circle_refresh_layout.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
                @Override
                public void completeRefresh() {

                }

                @Override
                public void refreshing() {

                    // wv.getUrl() can be null before any page has loaded; the null check keeps
                    // startsWith from being called on null and sends that case to the timer
                    // branch.
                    String currentUrl = wv.getUrl();
                    if (currentUrl != null && currentUrl.startsWith("http://h5-host.example/#/pages/index/mine")) {
                        wv.reload();
                    } else {
                        // Without this delayed finish, refreshing on a page that is not reloaded
                        // would leave the spinner showing, because no onPageFinished would ever
                        // come. The 1000 ms delay keeps the spinner visible for about a second.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                circle_refresh_layout.finishRefreshing();
                            }
                        }, 1000);
                    }
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment from EventBus so onEventMainThread stops receiving RefreshEvent
        // posts after destruction.
        EventBus.getDefault().unregister(this);

        //消息数量接收器
        {
            try {
                // Stops the unread-count polling; its messages use what 0, so removing 0 cancels
                // the next scheduled run and breaks the self-rescheduling loop.
                handler_msgNoreadNumGet.removeMessages(0);
            } catch (Exception e) {

            }
        }

        //网络可用性接收器
        {
            try {
                // isNetOkHandlerWhat is 0, so this cancels any pending network retry; without it
                // the retry could call webViewCreate on a destroyed fragment.
                handler_isNetOk.removeMessages(0);
            } catch (Exception e) {

            }
        }

    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
    }


    /**
     * Single click dispatcher for every id listed in the annotation. Each case starts one
     * activity. Some cases are gated by FastClickUtil.isSlowClick(), and a click it rejects does
     * nothing. Cases that pass data read it from what the views currently show.
     */
    @OnClick({R.id.linear_fans_number, R.id.image_msg, R.id.info_layout, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout_eva, R.id.all_order, R.id.layout4, R.id.fragment_my_contact, R.id.fragment_my_bank, R.id.layout_store_num, R.id.layout_cart, R.id.fragment_my_help, R.id.fragment_my_setting, R.id.linear_memberCenter, R.id.layout_wallet, R.id.linear_guanzhu_number, R.id.linear_share_number, R.id.textview_recharge, R.id.textview_tixian, R.id.textview_zhuanzeng, R.id.linear_my_fabu, R.id.linear_common_problem, R.id.linear_novice_guide, R.id.linear_my_integral, R.id.ll_balance, R.id.linear_goods_codenumber, R.id.btn_superrecommend, R.id.layout_discount_num, R.id.btn_douyin, R.id.btn_cashier, R.id.btn_memberFeedback, R.id.linear_cart, R.id.btn_voiceintroduce, R.id.btn_superalert, R.id.layout_cart_num, R.id.tv_merchant_tab})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            //超级提醒
            case R.id.btn_superalert:
                startActivity(LiveSuperalertActivity.class);
                break;

            //音频介绍
            case R.id.btn_voiceintroduce:
                startActivity(LiveVoiceintroduceActivity.class);
                break;

            //会员反馈
            case R.id.btn_memberFeedback:
                startActivity(LiveMemberFeedbackActivity.class);
                break;

            //收银台
            case R.id.btn_cashier:
                startActivity(LiveCashierActivity.class);
                break;

            //抖音账号和视频
            case R.id.btn_douyin:
                intent = new Intent(getActivity(), LiveDouyinActivity.class);
                startActivity(intent);
                break;

            //优惠券
            case R.id.layout_discount_num:
                // The coupon, wallet, cart, favourites, share, help and settings entries all check
                // isSlowClick first; when it returns false the click is dropped and no activity
                // starts.
                if (FastClickUtil.isSlowClick()) {
                    startActivity(MyDiscountActivity.class);
                }
                break;

            //超级推荐
            case R.id.btn_superrecommend:
                startActivity(LiveSuperrecommendActivity.class);
                break;

            //我的钱包
            case R.id.layout_wallet:
                if (FastClickUtil.isSlowClick()) {
                    startActivity(MyInviteDetailedActivity.class);
                }
                break;

            //购物车
            case R.id.linear_cart:
                startActivity(CartActivity.class);
                break;

            //购物车
            case R.id.layout_cart_num:
                if (FastClickUtil.isSlowClick()) {
                    startActivity(ShoppingCartActivity.class);
                }

                break;

            //会员中心
            case R.id.linear_memberCenter:
                intent = new Intent(getActivity(), MyMemberCenterActivity.class);
                startActivity(intent);
                break;


            //充值
            case R.id.textview_recharge:
                intent = new Intent(getActivity(), RechargeActivity.class);
                // Passes the balance text as currently displayed, trimmed. getUserInfo fills
                // tv_balance with the server balance; before that response arrives, the extra
                // holds whatever text the view has at that moment, possibly empty.
                intent.putExtra("money", tv_balance.getText().toString().trim());
                startActivity(intent);
                break;

            //提现
            case R.id.textview_tixian:
                intent = new Intent(getActivity(), DepositMoneyActivity.class);
                intent.putExtra("money", tv_balance.getText().toString().trim());
                startActivity(intent);
                break;

            //转赠
            case R.id.textview_zhuanzeng:
                intent = new Intent(getActivity(), MyZhuanzengActivity.class);
                // Same displayed balance as recharge and withdraw, but under the key "balance"
                // instead of "money", so the receiving screen must read that key.
                intent.putExtra("balance", tv_balance.getText().toString().trim());
                startActivity(intent);
                break;

            //我的粉丝
            case R.id.linear_fans_number:
                startActivity(MyInviteDetailedActivity.class);
                break;

            //我的关注
            case R.id.linear_guanzhu_number:
                startActivity(CareListActivity.class);
                break;

            //我的分享
            case R.id.linear_share_number:
                startActivity(MyInviteDetailedActivity.class);
                break;

            //我的发布
            case R.id.linear_my_fabu:
                startActivity(MyFabuActivity.class);
                break;

            //我的积分
            case R.id.linear_my_integral:

                intent = new Intent(getActivity(), MyIntegralActivity.class);
                // Hands over the points count shown on screen, which getUserInfo sets from
                // data.point; an empty server value arrives as an empty string.
                intent.putExtra("integralNum", textview_integral_number.getText().toString().trim());
                startActivity(intent);
                break;

            //常见问题
            case R.id.linear_common_problem:
                intent = new Intent(getActivity(), MyCommonProblem2Activity.class);
                // The common-problems and novice-guide entries open the same activity and differ
                // only in the aiticleId extra; isUseInteface is set to true in both.
                intent.putExtra("isUseInteface", true);
                intent.putExtra("aiticleId", "55");
                startActivity(intent);
                break;

            //新手引导
            case R.id.linear_novice_guide:
                intent = new Intent(getActivity(), MyCommonProblem2Activity.class);
                intent.putExtra("isUseInteface", true);
                intent.putExtra("aiticleId", "56");
                startActivity(intent);
                break;

            //流水账单
            case R.id.ll_balance:
                startActivity(MyBalancebillActivity.class);
                break;

            //宵夜美食
            case R.id.linear_goods_codenumber:
                intent = new Intent(getActivity(), CircleActivity.class);
                startActivity(intent);
                break;


            case R.id.fragment_my_bank://我的收藏
                if (FastClickUtil.isSlowClick()) {
                    startActivity(MyCollectActivity.class);
                }
                break;
            case R.id.fragment_my_contact://分享赚钱
                if (FastClickUtil.isSlowClick()) {
                    startActivity(InviteActivity.class);
                }
                break;
            case R.id.fragment_my_help://我的客服
                if (FastClickUtil.isSlowClick()) {
                    intent = new Intent(getActivity(), MyExclusiveKefuActivity.class);
                    startActivity(intent);
                    // The fade transition is applied to the host activity right after starting the
                    // customer-service screen, replacing the default animation for this one
                    // switch.
                    getActivity().overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                }
                break;

            case R.id.image_msg:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.fragment_my_setting:
                if (FastClickUtil.isSlowClick()) {
                    startActivity(PersonCenterActivity.class);
                }
                break;
            case R.id.all_order://全部订单
                intent = new Intent(getActivity(), MyOrderListActivity.class);
                // The order list takes a tab index: 0 for all orders, then 1, 2, 3 and 4 for the
                // cases labelled pending payment, pending shipment, pending receipt and pending
                // review. Refunds and after-sale go to a separate activity.
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.layout1://待付款
                intent = new Intent(getActivity(), MyOrderListActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);

                break;
            case R.id.layout2://待发货
                intent = new Intent(getActivity(), MyOrderListActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);

                break;
            case R.id.layout3://待收货
                intent = new Intent(getActivity(), MyOrderListActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);

                break;
            case R.id.layout4://退款/售后
                intent = new Intent(getActivity(), AfterSaleActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_eva://待评价
                intent = new Intent(getActivity(), MyOrderListActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
                break;
            case R.id.layout_store_num://我得收藏
                if (FastClickUtil.isSlowClick()) {
                    startActivity(MyCollectActivity.class);
                }
                break;
            case R.id.layout_cart://购物车
                if (FastClickUtil.isSlowClick()) {
                    startActivity(ShoppingCartActivity.class);
                }
                break;
            case R.id.info_layout://个人中心
                if (FastClickUtil.isSlowClick()) {
                    startActivity(PersonCenterActivity.class);
                }
                break;
            // Does not navigate directly. isMazhu first fetches the user info and then opens one
            // of two activities depending on the is_mazhu flag.
            case R.id.tv_merchant_tab:
                isMazhu();
                break;
            default:
                break;
        }
    }


    //订单数量
    private void getOrderNumbers() {

        // POSTs without parameters and fills four of the order-status badges, for pending payment,
        // shipment, receipt and review. The after-sale badge textview_orderNumber5 is filled by
        // getrefundOrderNumber instead. Network errors are ignored, leaving the badges unchanged.
        final String url = "http://api-host.example/index.php?controller=theapi&action=order_total";

        OkHttpUtils.post().url(url).tag(MyFragment.this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("=============", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // optString returns an empty string when return_code is missing, so a
                    // malformed but valid JSON reply simply skips the update instead of throwing.
                    if (object.optString("return_code").equals("success")) {
                        AccountMoneyBean bean = FastJsonUtils.parseObject(object.optString("data"), AccountMoneyBean.class);
                        //待付款
                        String wait_pay = bean.getWait_pay();
                        //待发货
                        String wait_send = bean.getWait_send();
                        //待收货
                        String wait_receive = bean.getWait_receive();
                        //待评价
                        String wait_evaluate = bean.getWait_evaluate();
                        //退款/售后
                        String after_sale = bean.getAfter_sale();

                        // The counts are first normalised to non-null, so the equals("0") checks
                        // below cannot throw on a missing field.
                        if (TextUtils.isEmpty(wait_pay)) {
                            wait_pay = "";
                        }
                        if (TextUtils.isEmpty(wait_send)) {
                            wait_send = "";
                        }
                        if (TextUtils.isEmpty(wait_receive)) {
                            wait_receive = "";
                        }
                        if (TextUtils.isEmpty(wait_evaluate)) {
                            wait_evaluate = "";
                        }
                        if (TextUtils.isEmpty(after_sale)) {
                            after_sale = "";
                        }
                        // A zero count becomes an empty string, so zero and missing are treated
                        // alike and both hide the badge below. For example, wait_pay "0" leads to
                        // GONE, while "2" shows "2".
                        if (wait_pay.equals("0")) {
                            wait_pay = "";
                        }
                        if (wait_send.equals("0")) {
                            wait_send = "";
                        }
                        if (wait_receive.equals("0")) {
                            wait_receive = "";
                        }
                        if (wait_evaluate.equals("0")) {
                            wait_evaluate = "";
                        }
                        if (after_sale.equals("0")) {
                        }

                        textview_orderNumber1.setText(wait_pay);
                        textview_orderNumber2.setText(wait_send);
                        textview_orderNumber3.setText(wait_receive);
                        textview_orderNumber4.setText(wait_evaluate);
                        // Visibility follows the normalised text: an empty string hides the badge
                        // and anything else shows it.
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

    //退款/售后数量
    private void getrefundOrderNumber() {

        // Counts refund and after-sale records for the stored user. It requests page 1 with
        // pagesize 1000, so only the first 1000 records are ever counted.
        final String url = "http://api-host.example/index.php?controller=theapi&action=refunds_list";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "1");
        // One large page stands in for paging here; the count below is simply the size of the
        // returned list after filtering.
        params.put("pagesize", "1000");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());

        OkHttpUtils.get().url(url).tag(MyFragment.this).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // A null result from getObjectsList becomes an empty list, so the
                                // loop runs zero times and the badge shows "0", which hides it.
                                List<AfterSaleBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), AfterSaleBean.class);
                                if (objList == null) {
                                    objList = new ArrayList<>();
                                }
                                List<AfterSaleBean> objList2 = new ArrayList<>();

                                // Keeps every record whose pay_status is not "2". A missing
                                // pay_status becomes "" and is kept. For example, five records
                                // with statuses 1, 2, 2, null and 3 give a count of 3.
                                for (int i = 0; i < objList.size(); i++) {

                                    String pay_status = objList.get(i).getPay_status();
                                    if (TextUtils.isEmpty(pay_status)) {
                                        pay_status = "";
                                    }
                                    if (!pay_status.equals("2")) {
                                        objList2.add(objList.get(i));
                                    }
                                }

                                objList = objList2;

                                // String concatenation turns the count into text, and "0" is
                                // compared as text to decide visibility, so an empty list hides
                                // the badge.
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

    //获取用户个人信息
    private void getUserInfo() {
        // Fetches the current user's profile without explicit parameters. It fills the balance,
        // fans, coupons, favourites, shares, points, income and follow counters, and stores the
        // balance and points in shared preferences for other screens.
        String url = "http://api-host.example/index.php?controller=theapi&action=userinfo";

        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils.get().url(url).tag(MyFragment.this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("MyFragment", "getUserInfo.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // The reply is parsed twice: JSONObject only checks return_code, then Gson
                    // maps the whole reply into MyUserInfoBean. A success reply with no data
                    // object returns early, leaving all views untouched.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        //Gson 解析
                        MyUserInfoBean bean = new Gson().fromJson(response, MyUserInfoBean.class);
                        MyUserInfoBean.DataBean data = bean.getData();
                        if (data == null) {
                            return;
                        }

                        //余额
                        String balance = data.getBalance();
                        //粉丝
                        String fans = data.getFans();
                        //优惠券数量
                        String coupon = data.getCoupon();
                        //收藏数
                        String collection = data.getCollection();
                        //分享数
                        String share = data.getShare();
                        //积分个数
                        String point = data.getPoint();
                        String income = data.getIncome();
                        String total_ma = data.getTotal_ma();
                        String is_mazhu = data.getIs_mazhu();
                        //我得关注的数量
                        String favorite = data.getFavorite();


                        // Each empty or null value is turned into "" so setText gets a non-null
                        // string; an empty field therefore blanks its counter instead of keeping
                        // the old value.
                        if (TextUtils.isEmpty(balance)) {
                            balance = "";
                        }
                        if (TextUtils.isEmpty(fans)) {
                            fans = "";
                        }
                        if (TextUtils.isEmpty(coupon)) {
                            coupon = "";
                        }
                        if (TextUtils.isEmpty(collection)) {
                            collection = "";
                        }
                        if (TextUtils.isEmpty(share)) {
                            share = "";
                        }
                        if (TextUtils.isEmpty(point)) {
                            point = "";
                        }
                        if (TextUtils.isEmpty(income)) {
                            income = "";
                        }
                        if (TextUtils.isEmpty(total_ma)) {
                        }
                        if (TextUtils.isEmpty(is_mazhu)) {
                        }
                        if (TextUtils.isEmpty(favorite)) {
                            favorite = "";
                        }


                        // These views are also the source of the values that onViewClicked passes
                        // to the recharge, withdraw, gift and points screens.
                        textview_fans_number.setText(fans);//粉丝数量
                        textview_coupon_number.setText(coupon);//优惠券数量
                        storeNum.setText(collection);//收藏数
                        textview_share_number.setText(share);//分享数量
                        textview_integral_number.setText(point);//积分数量
                        tv_balance.setText(balance);//余额
                        //收益
                        textview_income.setText(income);
                        //我的关注
                        textview_guanzhu_number.setText(favorite);


                        //保存余额和积分
                        MyApplication.getInstance().getBaseSharePreference().saveAccount(balance);
                        // The balance and points are saved after the views are updated. Both can
                        // be "" when the server omits them, and that empty value overwrites what
                        // was stored before.
                        MyApplication.getInstance().getBaseSharePreference().savePoint(point);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
        });

    }

    //获取用户个人信息本地
    private void getUserInfo_local() {
        // Fills the header from shared preferences only, with no network call: the user id label,
        // the avatar, the display name and the VIP badge.
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String true_name = MyApplication.getInstance().getBaseSharePreference().readRealname();
        String head_ico = MyApplication.getInstance().getBaseSharePreference().readAvatar();
        boolean isVip = MyApplication.getInstance().getBaseSharePreference().readIsVip();


        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        if (TextUtils.isEmpty(true_name)) {
            true_name = "";
        }
        if (TextUtils.isEmpty(head_ico)) {
            head_ico = "";
        }

        //ID:
        textview_userId.setText("ID:" + userId);


        // The avatar is loaded only when a URL is stored; otherwise the CircleImageView keeps its
        // layout image. The display name falls back to the stored username when the real name is
        // empty.
        if (!TextUtils.isEmpty(head_ico)) {
            Glide.with(getActivity()).load(head_ico).apply(GlideUtils.options2()).into(circleImageView);
        }
        //名字
        userName.setText(TextUtils.isEmpty(true_name) ? MyApplication.getInstance().getBaseSharePreference().readUsername() : true_name);

        //vip符号是否显示
        if (isVip) {
            // The VIP icon follows readIsVip, shown when it is true and GONE otherwise.
            image_headicon_vip.setVisibility(View.VISIBLE);
        } else {
            image_headicon_vip.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the ads for the position value passed in params and hands the list to createBanner.
     * Errors and exceptions are swallowed, so a failed request leaves the banner as it was.
     */
    private void getBannerListData() {

        String url = "http://api-host.example/index.php?controller=theapi&action=ad";
        Map<String, String> params = new LinkedHashMap<>();
        // The position value selects which ad slot the server returns; LinkedHashMap keeps
        // parameters in insertion order.
        params.put("position", "会员中心");

        OkHttpUtils.get().url(url).tag(MyFragment.this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("MyFragment", "getBannerListData.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        //Gson 解析
                        AdvertisementListBean advertisementListBean = new Gson().fromJson(response, AdvertisementListBean.class);
                        List<AdvertisementListBean.DataBean> dataBeans = advertisementListBean.getData();
                        // A null data list becomes an empty list, which createBanner treats as
                        // "nothing to show" and returns before touching the banner.
                        if (dataBeans == null) {
                            dataBeans = new ArrayList<>();
                        }

                        createBanner(dataBeans);


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
        });

    }

    //创建banner
    private void createBanner(List<AdvertisementListBean.DataBean> dataBeans) {

        // An empty list leaves the banner unconfigured rather than starting it with no images.
        if (dataBeans.size() == 0) {
            return;
        }

        ArrayList<String> list_path = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            String img = dataBeans.get(i).getContent();
            if (TextUtils.isEmpty(img)) {
                img = "";
            }

            // Each ad yields exactly one path entry, so slide positions match ad indices; ads that
            // are not image ads still take a slot.
            String type = dataBeans.get(i).getType();
            if (TextUtils.isEmpty(type)) {
                type = "";
            }

            //只有类型为1的广告才显示图片
            if (!type.equals("1")) {
                // Ads whose type is not "1" get an empty path; the image loader below skips empty
                // paths, so such a slide stays blank but keeps its position.
                img = "";
            }

            if (!TextUtils.isEmpty(img)) {
                img = img.replace("http://api-host.example/", "");
                if (!img.startsWith("http")) {
                    img = "http://api-host.example/" + img;
                }
            }

            // The path is added even when empty, keeping list_path the same length as dataBeans.
            list_path.add(img);
        }

        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes back the objects from setImages, which are Strings here, so
                // the cast holds for this banner.
                String img = (String) path;
                if (!TextUtils.isEmpty(img)) {
                    Glide.with(context).load(img).into(imageView);
                }
            }
        });
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔与自动轮播
        banner.setDelayTime(3000);
        // Slides advance every 3000 ms, and auto-play is on.
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER)
                //设置点击事件
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Only the first slide, at position 0, reacts to taps. It calls
                        // HomeFragment.appBannerJumpEntrance with the fixed value 15; taps on any
                        // other slide do nothing.
                        if (position < 1) {
                            HomeFragment.appBannerJumpEntrance(15, getActivity());
                        }
                    }
                })
                .start();
    }


    //判断是否是麻主
    private void isMazhu() {

        // Uses the same userinfo endpoint as getUserInfo but only reads is_mazhu to choose the
        // next screen. Unlike the other requests, every failure path here shows a toast.
        String url = "http://api-host.example/index.php?controller=theapi&action=userinfo";
        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils.get().url(url).tag(MyFragment.this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取商户信息异常");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("MyFragment", "isMazhu.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        //Gson 解析
                        MyUserInfoBean bean = new Gson().fromJson(response, MyUserInfoBean.class);
                        MyUserInfoBean.DataBean data = bean.getData();
                        if (data == null) {
                            return;
                        }

                        String is_mazhu = data.getIs_mazhu();

                        // A missing flag defaults to "0", so the user is sent to the open-merchant
                        // screen rather than the merchant screen.
                        if (TextUtils.isEmpty(is_mazhu)) {
                            is_mazhu = "0";
                        }


                        Intent intent;
                        // Only the exact string "1" opens MyCodeownerActivity; any other value,
                        // including "0" or "true", opens MyOpenCodeownerActivity.
                        if (is_mazhu.equals("1")) { //是商户

                            intent = new Intent(getActivity(), MyCodeownerActivity.class);

                        } else { // 不是商户
                            intent = new Intent(getActivity(), MyOpenCodeownerActivity.class);
                        }

                        startActivity(intent);

                    } else {
                        // On a non-success code the server's data field is shown as the message.
                        // getString throws if data is absent, and the JSONException catch then
                        // shows the generic error toast.
                        String data = obj.getString("data");
                        if (TextUtils.isEmpty(data)) {
                            data = "获取商户信息失败";
                        }
                        showToast(data);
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

    //获取购物车商品数量
    private void getCarDataNum() {

        // Fetches the cart and reports its size to getCarDataNumHandle. Every failure, whether a
        // network error, a non-success code or bad JSON, reports -1 so the badge keeps its
        // previous state.
        OkHttpUtils.get().url("http://api-host.example/index.php?controller=theapi&action=cart_list").tag(MyFragment.this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getCarDataNumHandle(-1);

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("return_code").equals("success")){
                        // The cart items sit one level deeper, in data.data. getJSONObject throws
                        // if the outer data is not an object, and that lands in the catch, which
                        // reports -1.
                        List<MyCartBean> data = FastJsonUtils.getObjectsList(object.getJSONObject("data").optString("data"), MyCartBean.class);

                        if (data == null) {
                            data = new ArrayList<>();
                        }

                        getCarDataNumHandle(data.size());
                    }else {
                        getCarDataNumHandle(-1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getCarDataNumHandle(-1);
                }
            }
        });
    }

    //显示购物车数量
    private void getCarDataNumHandle(int num) {

        // -1 is the failure sentinel: it returns without touching the badge, so a failed fetch
        // does not hide a count shown before.
        if (num == -1) {
            return;
        }

        // A positive count is shown as text, for example 3 shows "3". Zero hides the badge.
        if (num > 0) {
            textview_carNumber.setVisibility(View.VISIBLE);
            textview_carNumber.setText("" + num);
        } else {
            textview_carNumber.setVisibility(View.GONE);
        }
    }

    //获取未读消息数量入口
    private void msgNoreadNumGet_entrance() {
        // Refreshes the unread badge at once and then starts the one-second loop. The loop keeps
        // running until onDestroy removes message 0, so starting it again adds a second chain of
        // messages.
        msgNoreadNumGet();

        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1 * 1000);
    }

    //获取未读消息数量
    private void msgNoreadNumGet() {
        // Reads the unread count from shared preferences, not from the network. Zero or negative
        // hides the badge; for example, 7 shows "7".
        int readMsgNoreadNum = MyApplication.getInstance().getBaseSharePreference().readMsgNoreadNum();
        if (readMsgNoreadNum <= 0) {
            textview_msgNoreadNumber.setVisibility(View.GONE);
        } else {
            textview_msgNoreadNumber.setVisibility(View.VISIBLE);
            textview_msgNoreadNumber.setText("" + readMsgNoreadNum);
        }
    }

    //获取未读消息数量接收器
    private void handler_msgNoreadNumGet_handle() {
        // Body of the polling loop: refresh, then schedule the next run 1 * 1000 ms later with
        // what 0, matching what onDestroy removes.
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1 * 1000);
    }

    //获取我的数据
    private void getCircleTotalRevenue() {

        // Reads data.sum from the partf_zsy endpoint into textview_goods_codenumber.
        // get(...).toString() accepts sum as a number or a string; a missing key throws and is
        // swallowed by the catch.
        final String url = "http://api-host.example/index.php?controller=theapi&action=partf_zsy";

        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils.get().url(url).tag(MyFragment.this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        String sum = obj.getJSONObject("data").get("sum").toString();
                        textview_goods_codenumber.setText(sum);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
        });

    }

    /*-----------------------------------------open web-------------------------------------------*/
    public void webViewCreate() {

        // The user id is appended after the hash route, so it reaches the web page's router as a
        // query parameter. The refresh and redirect checks compare against this same base URL.
        String loginUrl = "http://h5-host.example/#/pages/index/mine";
        loginUrl += "?userid=" + MyApplication.getInstance().getBaseSharePreference().readUserId();


        // JavaScript and DOM storage must be on for the web page to run; without them the page
        // would not render its content.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);

        wv.loadUrl(loginUrl);


        // Routes page events back to native code. onPageFinished stops the refresh spinner and
        // hides the loading view. shouldOverrideUrlLoading turns the custom-scheme links, plus two
        // http URLs, into native actions.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("MyFragment", "webViewCreate.onPageStarted.url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("MyFragment", "webViewCreate.onPageFinished.url=" + url);
                //关闭刷新视图
                if (circle_refresh_layout != null) {
                    circle_refresh_layout.finishRefreshing();
                }

                // wvOnPageFinishedExenum counts finished page loads and is never reset. The
                // loading view pb_ll_live stays visible after the first onPageFinished and is
                // hidden from the second one on, including finishes caused by reloads.
                wvOnPageFinishedExenum++;
                if (wvOnPageFinishedExenum > 1) {
                    pb_ll_live.setVisibility(View.GONE);

                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("MyFragment", "webViewCreate.shouldOverrideUrlLoading.url=" + url);

                // The branches are tested in order, and the first match wins. Matched links return
                // true so the WebView does not try to load the custom scheme itself.
                if (url.startsWith("ymzl://pages/index/myHello") ||
                        url.startsWith("ymzl://pages/index/myMsg")) {

                    //消息
                    {
                        if (FastClickUtil.isSlowClick()) {
                            String[] split = url.replace("?", "&").split("&");
                            if (split.length == 2) {
                                String pseudoLink = split[1];
                                liveJumpPriChat2("", "", pseudoLink);

                            }
                        }
                    }

                    return true;
                } else if (url.startsWith("ymzl://tixian") || url.startsWith("ymzl://wdsy")) {

                    if (FastClickUtil.isSlowClick()) {
                        startActivity(TXActivity.class);

                    }

                    return true;
                } else if (url.equals("ymzl://xlcs")) {

                    //心率测试
                    if (FastClickUtil.isSlowClick()) {
                        startActivity(HeartTestActivity.class);

                    }
                    return true;
                } else if (url.equals("ymzl://face")) {

                    //人像识别
                    if (FastClickUtil.isSlowClick()) {
                        startActivity(FaceOnlineVerifyActivity.class);
                    }

                    return true;
                } else if (url.equals("ymzl://okinfo")) {

                    if (FastClickUtil.isSlowClick()) {
                        startActivity(EditUserInfoActivity.class);
                    }

                    return true;
                } else if (url.equals("ymzl://goSet")) {

                    if (FastClickUtil.isSlowClick()) {
                        startActivity(PersonCenterActivity.class);
                    }

                    return true;
                } else if (url.equals("ymzl://mycertification")) {

                    //我的认证
                    startActivity(LiveMyauthenticationActivity.class);

                    return true;
                } else if (url.startsWith("ymzl://goposter")) {

                    //我的海报
                    Intent intent = new Intent(getActivity(), LiveMyposterActivity.class);
                    intent.putExtra("pseudoLink", url);
                    startActivity(intent);

                    return true;
                } else if (url.startsWith("ymzl://gopreview")) {

                    //我的主页预览
                    Intent intent = new Intent(getActivity(), LiveUserDataActivity.class);
                    // The preview opens the current user's own profile, flagged by isPreview true,
                    // in the same activity used for other users' pages.
                    intent.putExtra("targetUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
                    intent.putExtra("isPreview", true);
                    startActivity(intent);

                    return true;
                } else if (url.startsWith("ymzl://godynamic")) {

                    //我的动态
                    startActivity(MyFabuActivity.class);

                    return true;
                } else if (url.startsWith("ymzl://mywatch")) {

                    //谁看过我
                    startActivity(LiveWhoseenmeActivity.class);

                    return true;
                } else if (url.startsWith("ymzl://facevido")) {

                    //封面视频
                    startActivity(LiveCovervideoActivity.class);

                    return true;
                } else if (url.startsWith("ymzl://myaudio")) {

                    //音频
                    startActivity(LiveVoiceintroduceActivity.class);

                    return true;
                } else if (url.startsWith("ym://memeber/")) {

                    //会员购买
                    String dayMoney = url.replace("ym://memeber/", "");
                    String[] dayMoneys = new String[0];
                    if (!TextUtils.isEmpty(dayMoney)) {
                        dayMoneys = dayMoney.split("/");
                    }
                    // The length checks guard each index, so a URL with fewer than three segments
                    // yields empty strings instead of an index error.
                    String day = dayMoneys.length > 0 ? dayMoneys[0] : "";
                    String money = dayMoneys.length > 1 ? dayMoneys[1] : "";
                    String group_id = dayMoneys.length > 2 ? dayMoneys[2] : "";

                    if (TextUtils.isEmpty(day) || TextUtils.isEmpty(money) || TextUtils.isEmpty(group_id)) {
                        showToast("相关信息不存在,操作失败");
                        return true;
                    }

                    // Integer.valueOf and Double.valueOf serve only as format checks; their
                    // results are discarded and the original strings are passed on. "30" and
                    // "99.9" pass, while "30d" would show the day-format toast.
                    try {
                        Integer.valueOf(day);
                    } catch (Exception e) {
                        showToast("天数格式异常,操作失败");
                        return true;
                    }

                    try {
                        Double.valueOf(money);
                    } catch (Exception e) {
                        showToast("金额格式异常,操作失败");
                        return true;
                    }


                    // pageType 0 is passed together with the validated day, money and group id;
                    // the cashier screen receives them as strings.
                    Intent intent = new Intent(getActivity(), LiveCashierActivity.class);
                    intent.putExtra("money", money);
                    intent.putExtra("pageType", 0);
                    intent.putExtra("day", day);
                    intent.putExtra("group_id", group_id);
                    startActivity(intent);

                    // The pay listener is set through a static method on LiveCashierActivity,
                    // right after the start request. A successful payment reloads the WebView so
                    // the page shows the new membership state; cancel or failure does nothing.
                    LiveCashierActivity.setPayListener(new LiveCashierActivity.PayListener() {
                        @Override
                        public void payOkListen() {
                            wv.reload();
                        }

                        @Override
                        public void payCancelOrFailListen() {
                        }
                    });
                    return true;
                } else if (url.startsWith("ymzl://pages/index/mygift?")) {

                    //赠送礼物
                    String targetUserId = "";
                    // The target id is everything after the first "?". A URL ending in "?" fails
                    // the length check and leaves the id empty, and the JavaScript text
                    // "undefined" is also cleared. liveGiveGift then rejects an empty id with a
                    // toast.
                    int questionMarkIndex = url.indexOf("?");
                    if (questionMarkIndex != -1 && questionMarkIndex < url.length() - 1) {
                        targetUserId = url.substring(questionMarkIndex + 1);
                    }
                    if (targetUserId.equals("undefined")) {
                        targetUserId = "";
                    }

                    liveGiveGift(targetUserId);

                    return true;
                } else if (url.startsWith("ymzl://smsu/uid?")) {

                    //发送私信
                    String targetUserId = "";
                    int questionMarkIndex = url.indexOf("?");
                    if (questionMarkIndex != -1 && questionMarkIndex < url.length() - 1) {
                        targetUserId = url.substring(questionMarkIndex + 1);
                    }
                    if (targetUserId.equals("undefined")) {
                        targetUserId = "";
                    }

                    liveJumpPriChat(targetUserId);
                    return true;
                } else if (url.startsWith("ymzl://withdrawal")) {

                    startActivity(TXActivity.class);

                    return true;
                } else if (url.startsWith("http://h5-host.example/#/pages/index/members?userid=")) {

                    //会员页跳回我的页面
                    wv.loadUrl("http://h5-host.example/#/pages/index/mine?userid=" + MyApplication.getInstance().getBaseSharePreference().readUserId());

                    // When the page navigates to the members page, it is sent back to the profile
                    // page for the stored user id, so the WebView does not stay on the members
                    // route.
                    return true;
                } else if (url.startsWith("ymzl://personalInformation")) { //个人主页

                    String targetUserId = "";
                    int questionMarkIndex = url.indexOf("?");
                    if (questionMarkIndex != -1 && questionMarkIndex < url.length() - 1) {
                        targetUserId = url.substring(questionMarkIndex + 1);
                    }
                    targetUserId = targetUserId.replace("userid=", "");
                    if (targetUserId.equals("undefined")) {
                        targetUserId = "";
                    }

                    if (TextUtils.isEmpty(targetUserId)) {
                        showToast("该用户相关信息不存在无法查看该用户个人主页");
                        return true;
                    }

                    Intent intent = new Intent(getActivity(), LiveUserDataActivity.class);
                    intent.putExtra("targetUserId", targetUserId);
                    startActivity(intent);

                    return true;
                }

                // Any URL not matched above falls through to the default WebViewClient behaviour,
                // which returns false and lets the WebView load it normally.
                return super.shouldOverrideUrlLoading(view, url);

            }
        });

        // Answers the page's file-input requests with a native image picker instead of the system
        // chooser.
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("MyFragment", "webViewCreate.onShowFileChooser");

                // The picker reports back through a static listener set after startActivity. Both
                // the success and error callbacks call filePathCallback once, passing null on
                // error, which the WebView treats as a cancelled choice.
                Intent intent = new Intent(getActivity(), LiveUserheadiconChoiceActivity.class);
                startActivity(intent);
                LiveUserheadiconChoiceActivity.setChoiceListener(new LiveUserheadiconChoiceActivity.ChoiceListener() {
                    @Override
                    public void choiceOkListen(Uri[] localUris, String[] localPaths) {
                        filePathCallback.onReceiveValue(localUris);

                    }

                    @Override
                    public void choiceErrListen() {
                        filePathCallback.onReceiveValue(null);

                    }
                });
                // Returning true tells the WebView that this code now owns filePathCallback and
                // will answer it, which the listener above does.
                return true;
            }
        });

        // Manual retry: tapping the loading-refresh view reloads the current page and counts as
        // another onPageFinished.
        tv_loading_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wv.reload();
            }
        });
    }

    /**
     * Number of onPageFinished calls since webViewCreate; values above 1 hide the loading view.
     */
    private int wvOnPageFinishedExenum = 0;

    /**
     * Message id for the network retry loop; it is 0, the value that onDestroy removes.
     */
    private final int isNetOkHandlerWhat = 0;
    private final long isNetOkCheckTimeIntervalMs = 1 * 1000;

    /**
     * Retry loop for the network check, started from initData. Each message calls
     * handler_isNetOkHandle, which either creates the WebView or schedules the next check.
     */
    private Handler handler_isNetOk = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_isNetOkHandle();
        }
    };

    /**
     * Repeats the initData check without a toast. The loop ends only when the network is available
     * or onDestroy removes the pending message.
     */
    private void handler_isNetOkHandle() {
        //判断网络可用性
        {
            Boolean isNetOk = NetworkUtil.isNetworkAvailable(getActivity());
            if (isNetOk == true) {
                webViewCreate();
            } else {
                handler_isNetOk.sendEmptyMessageDelayed(isNetOkHandlerWhat, isNetOkCheckTimeIntervalMs);
            }
        }
    }


    // 跳转私聊
    private void liveJumpPriChat(String targetUserId) {

        // An empty target id stops here with a toast, so no request is sent and no chat opens.
        if (TextUtils.isEmpty(targetUserId)) {
            showToast("该用户的相关信息不存在无法私聊");
            return;
        }

        String url = "https://api-host.example/index.php?controller=live&action=user_details";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);

        // Adds the live-module token to the same params map before the request is built, so the
        // token is sent along with site, user and target ids.
        Method.mapAddLiveToken(params);

        OkHttpUtils.get().url(url).tag(MyFragment.this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Every failure path still opens the chat with an empty name and avatar, so the
                // chat does not depend on the user-details request succeeding.
                liveJumpPriChat2("", "", targetUserId);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        //Gson 解析
                        LiveLiveUserinfoPopupDetailsBean bean = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                        LiveLiveUserinfoPopupDetailsBean.DataBean data = bean.getData();

                        if (data == null) {
                            liveJumpPriChat2("", "", targetUserId);
                            return;
                        }

                        String targetUserHeadicon = data.getHead_ico();
                        String targetUserName = data.getTrue_name();

                        // The avatar from the details response is passed through
                        // Method.urlDelPreSlash before being handed to the chat screen; the name
                        // is passed as received.
                        targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);

                        liveJumpPriChat2(targetUserName, targetUserHeadicon, targetUserId);

                    } else {
                        liveJumpPriChat2("", "", targetUserId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    liveJumpPriChat2("", "", targetUserId);
                }
            }
        });

    }

    private void liveJumpPriChat2(String targetUserName, String targetUserHeadicon, String targetUserId) {

        // A null name becomes "" so the pageTitle extra is never null. The avatar is passed as
        // given, which can be "".
        targetUserName = TextUtils.isEmpty(targetUserName) ? "" : targetUserName;

        // Opening a chat with one's own id is refused with a toast; this covers the message links
        // from the page too, which come straight here without a details request.
        if (targetUserId.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            showToast("不能和自己聊天");
            return;
        }

        Intent intent = new Intent(getActivity(), LiveChatActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("targetUserHeadicon", targetUserHeadicon);
        intent.putExtra("pageTitle", targetUserName);
        startActivity(intent);

    }

    //跳转礼物
    private void liveGiveGift(String targetUserId) {

        // Same guard as for chat: no id means a toast and no request.
        if (TextUtils.isEmpty(targetUserId)) {
            showToast("该用户的相关信息不存在无法送礼物");
            return;
        }

        String url = "http://api-host.example/index.php?controller=live&action=user_details";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);

        Method.mapAddLiveToken(params);

        OkHttpUtils.get().url(url).tag(MyFragment.this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Failures fall back to an empty avatar, so the gift screen opens for the target
                // even without user details.
                liveGiveGif2("", targetUserId);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        //Gson 解析
                        LiveLiveUserinfoPopupDetailsBean bean = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                        LiveLiveUserinfoPopupDetailsBean.DataBean data = bean.getData();

                        if (data == null) {
                            liveGiveGif2("", targetUserId);
                            return;
                        }

                        String targetUserHeadicon = data.getHead_ico();

                        targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);

                        liveGiveGif2(targetUserHeadicon, targetUserId);

                    } else {
                        liveGiveGif2("", targetUserId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    liveGiveGif2("", targetUserId);
                }
            }
        });

    }

    /**
     * Final step of the gift flow. It opens the gift list with the target id and the avatar, which
     * can be empty; unlike chat, gifting to one's own id is not checked here.
     */
    private void liveGiveGif2(String targetUserHeadicon, String targetUserId) {
        Intent intent = new Intent(getActivity(), LiveGiftListActivity.class);
        intent.putExtra("userAvatar", targetUserHeadicon);
        intent.putExtra("targetUserId", targetUserId);
        startActivity(intent);
    }
}
