/*
 * Shows a shop owner's back-office dashboard. On setup, and on each "vip" RefreshEvent, it posts
 * to the shop info endpoint, parses the reply into a ShopMessageBean and fills the header views.
 * The tappable rows open the matching shop activities. VaryViewHelper swaps the helper layout
 * between loading, error and data states around each request. setData stores the shop's test-shop
 * flag and auth type in two fields that onViewClicked later reads, so both stay null until the
 * first successful reply.
 */
package com.branelix.yimengzhilian.fragment.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.shop.ShopAgentSystemActivity;
import com.branelix.yimengzhilian.activity.shop.ShopAuthenticationActivity;
import com.branelix.yimengzhilian.activity.shop.ShopDataActivity;
import com.branelix.yimengzhilian.activity.shop.ShopGoodsManageActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOpeningActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOrderListActivity;
import com.branelix.yimengzhilian.activity.shop.ShopProfitActivity;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;
import com.branelix.yimengzhilian.activity.shop.ShopRenovationActivity;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.ShopMessageBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopBackstageFragment extends BaseFragment {
    /**
     * Test-shop flag from the last reply. "1" selects the formal-shop branch in setData, and the
     * value is passed on to ShopOpeningActivity as the "official" extra.
     */
    private String official;
    /**
     * Shop auth type from the last reply. "1" and "2" count as authenticated; anything else,
     * including null before data arrives, counts as not.
     */
    private String authentication;
    @BindView(R.id.ll_shopData)
    LinearLayout llShopData;
    @BindView(R.id.ll_shopOrder)
    LinearLayout llShopOrder;
    @BindView(R.id.ll_shopRevenue)
    LinearLayout llShopRevenue;
    @BindView(R.id.ll_shopRenovation)
    LinearLayout llShopRenovation;
    @BindView(R.id.ll_shopAgentSystem)
    LinearLayout llShopAgentSystem;
    @BindView(R.id.ll_shopGoodsManage)
    LinearLayout llShopGoodsManage;
    @BindView(R.id.ll_shopAuthentication)
    LinearLayout llShopAuthentication;
    @BindView(R.id.ll_shopFrontDeskPreview)
    LinearLayout llShopFrontDeskPreview;
    @BindView(R.id.ll_shopDataAnalysis)
    LinearLayout llShopDataAnalysis;
    @BindView(R.id.shop_tv_shopEntrance)
    LinearLayout shopTvShopEntrance;
    /**
     * Created in initData over helperLayout. getData calls it first, so it must exist before any
     * request is made.
     */
    private VaryViewHelper helper;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;

    @BindView(R.id.shop_logo)
    CircleImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_type)
    TextView shopType;
    @BindView(R.id.shop_date_limit)
    TextView shopDateLimit;
    @BindView(R.id.shop_order_num)
    TextView shopOrderNum;
    @BindView(R.id.shop_order_account)
    TextView shopOrderAccount;
    @BindView(R.id.shop_date_open)
    TextView shopOpen;
    @BindView(R.id.type_status)
    TextView typeStatus;
    @BindView(R.id.has_auth)
    ImageView hasAuth;

    public static ShopBackstageFragment newInstance() {
        ShopBackstageFragment fragment = new ShopBackstageFragment();
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {



        return R.layout.shop_fragment_backstage;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must come before getData, which calls helper.showLoadingView at once.
        helper = new VaryViewHelper(helperLayout);
        // Passes null, so the request goes out with no seller_id parameter.
        getData(null);
    }

    /**
     * Any RefreshEvent whose message is exactly "vip" reloads the dashboard; other messages are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event.getMsg().equals("vip")) {
            getData(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the default EventBus so no further RefreshEvent reaches it
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts to the shop info endpoint and hands a successful reply to setData. The loading view
     * shows until the callback runs: a network failure shows the error view and any reply shows
     * the data view. Each shown caller passes null, so the params map stays empty.
     */
    private void getData(String seller_id) {
        helper.showLoadingView();
        Map<String, String>
                params = new LinkedHashMap<>();
        // A null or empty id leaves the key out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(seller_id)) {
            params.put("seller_id", seller_id);
        }
        OkHttpUtils.post()
                .url("http://shop.example/index.php?controller=shopapi&action=getShopInfo")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Switched before parsing, so a reply with a non-zero error code or broken
                        // JSON still leaves the data view showing whatever values were set
                        // earlier.
                        helper.showDataView();
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            // The code is compared as a string. Only "0" counts as success; any
                            // other value shows the server's message as a toast.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                ShopMessageBean data = FastJsonUtils.parseObject(obj.getString("data"), ShopMessageBean.class);
                                // A null bean from the parser leaves the views and stored flags
                                // unchanged.
                                if (data != null) {
                                    setData(data);
                                }
                            } else
                                showToast(obj.getString("message"));

                        } catch (JSONException e) {
                            // A malformed reply is only logged; the user sees no toast.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the reply into the header views and stores official and authentication for
     * onViewClicked. Income is prefixed with ¥ and the order count is suffixed with 单. Both
     * branches set the expiry line the same way and differ only in the status button, shop type
     * and open-time text.
     */
    private void setData(ShopMessageBean data) {
        official = data.getIs_testshop();
        authentication = data.getShop_auth_type();
        // Example: auth type "2" shows the badge, while "0" or null hides it.
        if (TextUtils.equals("1", authentication) || TextUtils.equals("2", authentication))
            hasAuth.setVisibility(View.VISIBLE);
        else
            hasAuth.setVisibility(View.GONE);
        shopOrderAccount.setText("¥ " + data.getShop_income());
        shopOrderNum.setText(data.getOrder_num() + "单");
        // Loads the logo into the round image using the options from GlideUtils.options2.
        Glide.with(getActivity()).load(data.getLogo()).apply(GlideUtils.options2()).into(shopLogo);
        shopName.setText(data.getTrue_name());
        // Only "1" is a formal shop. Any other value, null included, takes the trial branch, which
        // clears the open-time text.
        if (TextUtils.equals("1", official)) {
            typeStatus.setText("续费");
            shopType.setText("正式店铺");
            shopOpen.setText("开通时间: " + data.getOpentime());
            // expiry is compared in seconds
            long time = Long.parseLong(DateMethod.getDateToTimestamp(data.getShop_valid_time(), "yyyy-MM-dd HH:mm:ss"));
            long current = System.currentTimeMillis() / 1000;
            // Equality counts as expired. With time 1000 and current 1000 the label reads 已过期;
            // with time 1001 it shows the valid-until date.
            if (time <= current) {
                shopDateLimit.setText("已过期");
            } else {
                shopDateLimit.setText("到 " + data.getShop_valid_time());
            }
        } else {
            typeStatus.setText("开通正式店铺");
            shopType.setText("试用店铺");
            // Cleared explicitly so a trial shop never shows an open time left over from an
            // earlier formal-shop reply.
            shopOpen.setText("");
            long time = Long.parseLong(DateMethod.getDateToTimestamp(data.getShop_valid_time(), "yyyy-MM-dd HH:mm:ss"));
            long current = System.currentTimeMillis() / 1000;
            if (time <= current) {
                shopDateLimit.setText("已过期");
            } else {
                shopDateLimit.setText("到 " + data.getShop_valid_time());
            }
        }
    }

    /**
     * Each of the ten bound rows routes here, and the view id picks the activity to open.
     */
    @OnClick({R.id.ll_shopData, R.id.ll_shopOrder, R.id.ll_shopRevenue, R.id.ll_shopRenovation, R.id.ll_shopAgentSystem,
            R.id.ll_shopGoodsManage, R.id.ll_shopAuthentication, R.id.ll_shopFrontDeskPreview, R.id.ll_shopDataAnalysis,
            R.id.shop_tv_shopEntrance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shopData:
                startActivity(ShopDataActivity.class);
                break;
            case R.id.ll_shopOrder:
                startActivity(ShopOrderListActivity.class);
                break;
            case R.id.ll_shopRevenue:
                startActivity(ShopProfitActivity.class);
                break;
            case R.id.ll_shopRenovation:
                startActivity(ShopRenovationActivity.class);
                break;
            case R.id.ll_shopAgentSystem:
                startActivity(ShopAgentSystemActivity.class);
                break;
            case R.id.ll_shopGoodsManage:
                startActivity(ShopGoodsManageActivity.class);
                break;
            case R.id.ll_shopAuthentication:
                // Reads the auth type stored by setData. Types "1" and "2" show an
                // already-authenticated toast instead of opening the authentication screen. Before
                // any reply arrives the field is null, so the screen opens.
                if (TextUtils.equals("1", authentication))
                    showToast("您已认证为个人用户!");
                else if (TextUtils.equals("2", authentication))
                    showToast("您已认证为企业用户!");
                else
                    startActivity(ShopAuthenticationActivity.class);
                break;
            case R.id.shop_tv_shopEntrance:
                // Built by hand rather than through startActivity(Class) so the test-shop flag can
                // travel as the "official" extra. The flag is null if no reply has been applied
                // yet.
                Intent intent = new Intent(getActivity(), ShopOpeningActivity.class);
                intent.putExtra("official", official);
                startActivity(intent);
                break;
            case R.id.ll_shopFrontDeskPreview:
                startActivity(ShopReceptionActivity.class);
                break;
            case R.id.ll_shopDataAnalysis:
                break;
        }
    }
}
