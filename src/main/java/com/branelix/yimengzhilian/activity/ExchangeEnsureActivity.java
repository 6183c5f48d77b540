/*
 * Runs the order-confirmation screen for a points exchange. On creation it reads the goods id,
 * type and other extras from the intent, then posts to the cart2 endpoint. The reply fills the
 * first goods item's details and the comma-joined id and count lists, and picks the first saved
 * address. A shipping-fee request for that address's province then sets the payable total in
 * theMoney. Picking another address through ChooseAddressActivity (request 998, result 668)
 * replaces aid and fetches the fee again. Submitting needs a non-empty aid and a fee request that
 * did not fail; it posts to cart3 and opens either PayActivity or the order list.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.OrderSureBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.NumberUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Activity is also its own click listener; onClick tells the submit button and the address row
 * apart by view id.
 */
public class ExchangeEnsureActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.my_point)
    TextView myPoint;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.goods_logo)
    ImageView goodsLogo;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_style)
    TextView goodsStyle;
    @BindView(R.id.goods_score)
    TextView goodsScore;
    @BindView(R.id.goods_market_score)
    TextView goodsMarketScore;
    @BindView(R.id.goods_number)
    TextView goodsNumber;
    @BindView(R.id.discount_vip_score)
    TextView discountVipScore;
    @BindView(R.id.layout_score_discount)
    LinearLayout layoutScoreDiscount;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.order_score)
    Button orderScore;
    @BindView(R.id.submit_order)
    Button submitOrder;
    /**
     * Read from the "number" extra with 1 as the default; buyRightNow sends a fixed num of "1"
     * instead.
     */
    private int number = 1;
    private String goodId, goodType;
    /**
     * Id of the chosen delivery address. It comes from the first address in the cart2 reply or
     * from the picker's result. While it is empty, onClick refuses to create the order.
     */
    private String aid;
    private String groupId;
    private int buyType;

    /**
     * Scratch buffers for joining goods ids, product ids and counts. They are emptied before each
     * fill, so repeated replies do not pile up.
     */
    private StringBuffer buffer1, buffer2, buffer3;
    /**
     * Item price plus shipping fee, set in the fee callback.
     */
    private double totalMoney;
    /**
     * Price of the first goods item, parsed from point_price; the fee is added to it.
     */
    private float total;
    /**
     * counts, goodsIds and productIds are comma-separated lists with one entry per goods item in
     * the same order. They stay null until a cart2 reply holds at least one item.
     */
    private String counts;
    private String goodsIds;
    private String productIds;
    /**
     * Switches helperLayout between the loading, data and error states around each request.
     */
    private VaryViewHelper helper;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.current_score)
    TextView currentScore;
    @BindView(R.id.layout_score)
    LinearLayout layoutScore;
    @BindView(R.id.order_money)
    TextView orderMoney;
    private String discountId;
    /**
     * Formatted payable total as a string. It is set only by a successful fee reply, then sent
     * with the order and handed to PayActivity.
     */
    private String theMoney;
    /**
     * True after the latest fee request failed. It blocks submission until a later fee request
     * succeeds.
     */
    private boolean feeFailed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_ensure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content views must be bound before any field below is used.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        titleBar.setTitle("确认订单");
        titleBar.leftBack(this);
        // Created before buyRightNow, because that method shows the loading state at once.
        helper = new VaryViewHelper(helperLayout);
        Intent intent = getIntent();
        goodType = intent.getStringExtra("type");
        goodId = intent.getStringExtra("goodId");
        number = intent.getIntExtra("number", 1);//默认购买数量是1
        groupId = intent.getStringExtra("groupId");
        buyType = intent.getIntExtra("buyType", 0);
        // The buffers must exist before the cart2 callback appends to them.
        buffer1 = new StringBuffer();
        buffer2 = new StringBuffer();
        buffer3 = new StringBuffer();
        submitOrder.setOnClickListener(this);
        layoutAddress.setOnClickListener(this);
        // The point balance is read from local preferences, not fetched.
        myPoint.setText(MyApplication.getInstance().getBaseSharePreference().readPoint());
        buyRightNow(goodId);
    }

    @Override
    public void onClick(View v) {
        // Both branches go through FastClickUtil.isSlowClick, which filters out rapid repeat taps.
        switch (v.getId()) {
            case R.id.submit_order://提交订单
                if (FastClickUtil.isSlowClick()) {
                    // The checks run in order, address first and fee second, so only the first
                    // problem is reported.
                    if (TextUtils.isEmpty(aid)) {
                        showToast("请填加收货地址信息");
                        return;
                    }
                    if (feeFailed) {
                        showToast("运费获取失败，请重新选择收货地址");
                        return;
                    }

                    creatOrder();
                }

                break;
            case R.id.layout_address://选择地址
                if (FastClickUtil.isSlowClick()) {
                    Intent intent = new Intent(this, ChooseAddressActivity.class);
                    // Sends the current aid so the picker knows the selected address; the result
                    // comes back in onActivityResult.
                    intent.putExtra("addressId", aid);
                    startActivityForResult(intent, 998);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 668 with data is handled, and requestCode is not checked. The new
        // province triggers a fresh fee request, which reuses the id and count lists from the
        // cart2 reply.
        if (data != null) {
            if (resultCode == 668) {
                Bundle bundle = data.getExtras();
                aid = bundle.getString("aid");
                receiveAddress.setText("收货地址：" + bundle.getString("region1") + bundle.getString("region2") + bundle.getString("region3") + bundle.getString("address"));
                receiver.setText("收货人：" + bundle.getString("consignee") + "　　　" + bundle.getString("tel"));
                getCalulateFee(goodsIds, productIds, bundle.getString("provinceId"), counts);
            }
        }
    }

    private void getData(String goodId, int number) {
        // Posts direct_gid, direct_num and the current aid to the exchangeGoods action. Only
        // return_code is read from the reply: success shows the data view, and anything else shows
        // the error view with return_message.
        helper.showLoadingView();
        Map<String, String> mParams = new LinkedHashMap<>();
        mParams.put("direct_num", String.valueOf(number));
        // The type is "goods" only when goodId is exactly "direct_type"; every other id sends
        // "product".
        if (!goodId.equals("direct_type"))
            mParams.put("type", "product");
        else
            mParams.put("type", "goods");
        mParams.put("radio_address", aid);
        mParams.put("delivery_id", "1");
        mParams.put("payment", "");
        mParams.put("direct_gid", goodId);
        OkHttpUtils.post().url("http://test.shop.example/index.php?controller=theapi3&action=exchangeGoods")
                .tag(this).params(mParams)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                helper.showErrorView(null);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----积分兑换----", response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("return_code");
                    if (TextUtils.equals(code, "success")) {
                        helper.showDataView();
                    } else {
                        helper.showErrorView(null);
                        showToast(object.getString("return_message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 立即购买
     */
    private void buyRightNow(String goodId) {
        // Loads the confirmation data for goodId with a fixed quantity of 1. The request carries
        // the stored cookie as a header, and the type is added only when the intent gave one.
        helper.showLoadingView();
        Map<String, String> mParams = new LinkedHashMap<>();
        mParams.put("gid", goodId);
        mParams.put("num", "1");
        if (!TextUtils.isEmpty(goodType))
            mParams.put("type", goodType);
        mParams.put("typenum", "0");
        OkHttpUtils.post().url("http://test.shop.example/index.php?controller=theapi&action=cart2")
                .tag(this).params(mParams)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----立即购买----", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("return_code");

                            // On success the data object is parsed into OrderSureBean. Its goods
                            // list drives the display, and its address list chooses the delivery
                            // address.
                            if (TextUtils.equals(code, "success")) {
                                helper.showDataView();
                                OrderSureBean bean = FastJsonUtils.parseObject(object.getString("data"), OrderSureBean.class);

                                // Only the first item fills the views, but every item goes into
                                // the id and count lists.
                                List<OrderSureBean.GoodsBean.GoodsListBean> goods = bean.getGoods().getGoodsList();
                                if (goods != null && goods.size() > 0) {

                                    Glide.with(ExchangeEnsureActivity.this).load(goods.get(0).getImg()).apply(GlideUtils.options2()).into(goodsLogo);
                                    goodsName.setText(goods.get(0).getName());
                                    // INVISIBLE hides an empty spec label while keeping its space
                                    // in the layout.
                                    if (TextUtils.isEmpty(goods.get(0).getSpec_array()))
                                        goodsStyle.setVisibility(View.INVISIBLE);
                                    else {
                                        goodsStyle.setVisibility(View.VISIBLE);
                                        goodsStyle.setText(goods.get(0).getSpec_array());
                                    }

                                    goodsScore.setText("¥ " + goods.get(0).getPoint_price());
                                    goodsMarketScore.setText(goods.get(0).getSpend_point() + "  伊梦");
                                    // For example, a point_price of "12.5" gives total 12.5f and
                                    // an order amount label of "¥12.5". This value is the base the
                                    // fee is added to.
                                    total = Float.parseFloat(goods.get(0).getPoint_price());
                                    orderMoney.setText("订单金额：¥" + total);
                                    currentScore.setText(goods.get(0).getSpend_point());

                                    buffer1.setLength(0);
                                    buffer2.setLength(0);
                                    buffer3.setLength(0);
                                    for (int i = 0; i < goods.size(); i++) {
                                        buffer1.append(goods.get(i).getGoods_id() + ",");
                                        buffer2.append(goods.get(i).getProduct_id() + ",");
                                        buffer3.append(goods.get(i).getCount() + ",");
                                    }
                                    // Drops the trailing comma. Goods ids 7 and 9 build "7,9,",
                                    // which becomes "7,9". The size check above guarantees at
                                    // least one entry, so the length is at least 1.
                                    goodsIds = buffer1.substring(0, buffer1.length() - 1);
                                    productIds = buffer2.substring(0, buffer2.length() - 1);
                                    counts = buffer3.substring(0, buffer3.length() - 1);
                                }

                                List<OrderSureBean.AddressListBean> addressList = bean.getAddressList();
                                // The first address is taken as the default, and its province id
                                // is used to price shipping.
                                if (addressList != null && addressList.size() > 0) {
                                    aid = addressList.get(0).getId();
                                    receiver.setText("收货人：" + addressList.get(0).getAccept_name() + "　　　" + addressList.get(0).getMobile());
                                    receiveAddress.setText("收货地址：" + addressList.get(0).getProvince_val() + addressList.get(0).getCity_val() + addressList.get(0).getArea_val() + addressList.get(0).getAddress());
                                    getCalulateFee(goodsIds, productIds, addressList.get(0).getProvince(), counts);
                                } else {
                                    // With no saved address, a dialog either opens the picker with
                                    // no preselected id or closes this screen.
                                    DialogUtil.showCustomDialog(ExchangeEnsureActivity.this, "暂无收货地址,是否前去设置?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                                        @Override
                                        public void ok() {
                                            Intent intent = new Intent(ExchangeEnsureActivity.this, ChooseAddressActivity.class);
                                            startActivityForResult(intent, 998);
                                        }

                                        @Override
                                        public void no() {
                                            finish();
                                        }
                                    });
                                }
                            } else {
                                // A non-success code shows the error view and the server's
                                // return_message.
                                helper.showErrorView(null);
                                showToast(object.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed also shows the error view, so the
                            // screen does not stay on loading.
                            helper.showErrorView(null);
                        }
                    }
                });

    }

    /**
     * 生成订单
     */
    private void creatOrder() {
        // The progress dialog stays up until the callback hides it, whether the request succeeds
        // or fails.
        CustomProgress.show(this, "生成订单中...", true, null);
        // GET to cart3. Its parameters are built from goodId, goodType, aid, discountId and
        // theMoney, together with fixed literals.
        OkHttpUtils.get().tag(this).url("http://test.shop.example/index.php?controller=theapi&action=cart3")
                .params(S_RequestParams.createScoreOrder("1", goodId, "1", goodType, aid, "", discountId, theMoney))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is hidden only when it is showing, so an already dismissed dialog is
                // left alone.
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("请求异常");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----获取订单----", response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("return_code");
                    if (TextUtils.equals(code, "success")) {
                        // Any success first tells the cart screen to refresh, whichever screen
                        // opens next.
                        EventBus.getDefault().post(new RefreshEvent("cart"));//刷新购物车页面
                        JSONObject obj;
                        // If "data" is missing or is not a JSON object, getJSONObject throws. That
                        // case is treated as a finished order: the order list is refreshed and
                        // opened, and this screen closes.
                        try {
                            obj = object.getJSONObject("data");
                        } catch (Exception e) {
                            EventBus.getDefault().post(new RefreshEvent("order"));
                            Intent intent = new Intent(ExchangeEnsureActivity.this, MyOrderListActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }

                        Intent intent = new Intent(ExchangeEnsureActivity.this, PayActivity.class);
                        // A missing order_id throws JSONException, which the outer catch reports
                        // as a request error.
                        intent.putExtra("orderId", obj.getString("order_id"));
                        intent.putExtra("money", theMoney);
                        startActivity(intent);
                        finish();
                    } else {
                        // On failure the message comes from "data", with a fallback when it is
                        // empty. A missing "data" key throws, and the outer catch handles it.
                        String data = object.getString("data");
                        if (TextUtils.isEmpty(data)) {
                            data = "请求失败";
                        }
                        showToast(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求异常");
                }
            }
        });
    }

    /**
     * Posts the comma-joined product ids, goods ids and counts, with the province id and a fixed
     * distribution of "1", to order_delivery. The reply updates the fee label, the payable total
     * and feeFailed.
     */
    private void getCalulateFee(String goodIds, String productIds, String targetArea, String counts) {

        Map<String, String> mParams = new LinkedHashMap<>();
        mParams.put("productId", productIds);
        mParams.put("num", counts);
        mParams.put("distribution", "1");
        mParams.put("province", targetArea);
        mParams.put("goodsId", goodIds);
        LogUtils.e("====params==", mParams.toString());
        OkHttpUtils.post().tag(this).url("http://test.shop.example/index.php?controller=theapi&action=order_delivery")
                .params(mParams).build().execute(new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure sets feeFailed, so submission stays blocked until another
                // address choice fetches the fee again.
                feeFailed = true;
                showToast("请求异常");
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The price comes from data.price and falls back to 0 when that key is absent
                    // or not numeric. A missing "data" object throws and goes to the catch.
                    double price = jsonObject.getJSONObject("data").optDouble("price", 0);
                    discountVipScore.setText("运费：¥" + NumberUtils.formatNumber(price));
                    // For example, total 12.5 plus price 8.0 gives totalMoney 20.5, which feeds
                    // both the button label and theMoney.
                    totalMoney = total + price;
                    orderScore.setText("实付金额：¥ " + NumberUtils.formatNumber(totalMoney));
                    theMoney = NumberUtils.formatNumber(totalMoney) + "";
                    // The flag is cleared only on a parsed reply, so an earlier failure no longer
                    // blocks submission.
                    feeFailed = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed blocks submission just like a network error
                    // does.
                    feeFailed = true;
                    showToast("请求异常");
                }
            }
        });

    }
}
