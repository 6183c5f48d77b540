/*
 * Builds an order confirmation screen. On creation it posts the goods id, quantity and buy type to
 * the cart endpoint, fills the goods list, order sum and first saved address from the reply, then
 * requests the freight for that address's province. The fields total, freightMoney and
 * discountMoney are shared by the freight callback and the coupon result, and both recompute the
 * payable amount into theMoney, which is later handed to the payment screen. Choosing an address
 * or a coupon comes back through onActivityResult, and a new address triggers a fresh freight
 * request. Submitting needs an address id and a successful freight calculation, then either joins
 * a group buy or creates a normal order, and on success opens the payment screen and closes this
 * one.
 */
package com.branelix.yimengzhilian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.ConfirmOrderAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.OrderSureBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.NumberUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the address, coupon, VIP and submit views.
 */
public class OrderSureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.noScrollListView)
    NoScrollListView noScrollListView;
    @BindView(R.id.note_order)
    EditText noteOrder;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.discount_coupon)
    TextView discountCoupon;
    @BindView(R.id.layout_discount_coupon)
    LinearLayout layoutDiscountCoupon;
    @BindView(R.id.layout_open_vip)
    LinearLayout layoutOpenVip;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.remind_text)
    TextView remindText;
    @BindView(R.id.pay_money)
    Button payMoney;
    @BindView(R.id.submit_order)
    Button submitOrder;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;


    /**
     * The adapter is handed the same list instance each time, which is cleared and refilled on
     * every successful cart reply.
     */
    private ConfirmOrderAdapter mAdapter;
    private List<OrderSureBean.GoodsBean.GoodsListBean> list;
    private VaryViewHelper helper;
    /**
     * Both come from the starting intent and are sent with the cart, order and group-buy requests.
     */
    private String goodId,goodType;
    /**
     * Starts from the intent extra (default 1) but is overwritten by the count in the cart reply,
     * so the order requests send the server's count.
     */
    private int number = 1;
    /**
     * Scratch buffers for building the comma-joined goods ids, product ids and counts, emptied
     * before each build.
     */
    private StringBuffer buffer1,buffer2,buffer3;
    /**
     * goodsIds, productIds and counts hold one entry per goods item in the same order, e.g. items
     * 5 and 8 give "5,8"; aid is null until an address is loaded or chosen; theMoney stays null
     * until a freight reply or coupon result formats the payable amount.
     */
    private String goodsIds,productIds,counts,aid,groupId,discountId,theMoney;
    /**
     * total is the order sum from the cart reply; freightMoney is the price from the freight
     * reply.
     */
    private float total,freightMoney;
    /**
     * Recomputed as total plus freight minus discount, falling back to freight alone when that is
     * zero or less.
     */
    private double totalMoney;
    /**
     * Parsed from the chosen coupon's title; stays 0 until a coupon is chosen.
     */
    private float discountMoney;
    /**
     * Set by a freight request error and cleared only after a freight reply is parsed; while set,
     * submitting shows a toast instead of ordering.
     */
    private boolean freightFailed;//运费计算失败
    /**
     * Also sent to the cart endpoint as "typenum" and decides which sum becomes the order total.
     */
    private int buyType;//1.参与拼购，其他为普通下单

    @Override
    public int getLayoutId() {

        return R.layout.activity_order_sure;
    }

    /**
     * Lint is suppressed because View.setOnScrollChangeListener exists only from API level 23.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before any bound view field is touched below.
        ButterKnife.bind(this);
        titleBar.setTitle("确认订单");
        titleBar.leftBack(this);
        helper = new VaryViewHelper(helperLayout);
        Intent intent = getIntent();
        goodType = intent.getStringExtra("type");
        goodId = intent.getStringExtra("goodId");
        // Defaults: one item, and buyType 0 means a normal order.
        number = intent.getIntExtra("number", 1);
        groupId = intent.getStringExtra("groupId");
        buyType = intent.getIntExtra("buyType", 0);
        buffer1 = new StringBuffer();
        buffer2 = new StringBuffer();
        buffer3 = new StringBuffer();
        list = new ArrayList<>();
        mAdapter = new ConfirmOrderAdapter(this);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the delivery reminder once the scroll offset passes 80 dp, e.g. 100 dp
                // shows it and 50 dp hides it.
                if (UIUtils.px2dp(scrollY) > 80) {
                    remindText.setVisibility(View.VISIBLE);
                } else {
                    remindText.setVisibility(View.GONE);
                }
            }
        });

        // The VIP entry is shown only to users whose stored flag says they are not VIP.
        if (MyApplication.getInstance().getBaseSharePreference().readIsVip()){
            layoutOpenVip.setVisibility(View.GONE);
        }else {
            layoutOpenVip.setVisibility(View.VISIBLE);
        }
        // Starts the cart request; its reply fills the list, amounts and address and in turn
        // starts the freight request.
        buyRightNow(goodId, number);
        noScrollListView.setAdapter(mAdapter);

        submitOrder.setOnClickListener(this);
        layoutAddress.setOnClickListener(this);
        layoutDiscountCoupon.setOnClickListener(this);
        layoutOpenVip.setOnClickListener(this);

        if (TextUtils.isEmpty(groupId)){//参与拼团不使用优惠券
            layoutDiscountCoupon.setVisibility(View.VISIBLE);
        }else {
            layoutDiscountCoupon.setVisibility(View.GONE);
        }

    }

    /**
     * Every branch passes through FastClickUtil.isSlowClick, so rapid repeat taps are dropped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_address:
                if (FastClickUtil.isSlowClick()) {
                    // The current address id is passed so the chooser can mark it; the chosen
                    // address comes back with result code 668.
                    Intent intent = new Intent(this, ChooseAddressActivity.class);
                    intent.putExtra("addressId",aid);
                    startActivityForResult(intent, 998);
                }
                break;
            case R.id.submit_order:
                if (FastClickUtil.isSlowClick()) {
                    // A goodId of "0" sends an empty goods type with the order.
                    if (TextUtils.equals("0", goodId)) {
                        goodId = "0";
                        goodType = "";
                    }
                    // Address is checked before freight, so a missing address is reported first.
                    if (TextUtils.isEmpty(aid)) {
                        showToast("请填加收货地址信息");
                        return;
                    }
                    if (freightFailed) {
                        showToast("运费计算失败，请重新选择收货地址");
                        return;
                    }
                    if (buyType == 1) {//参与团拼
                        joinGroupBuy();
                    } else {
                        creatOrder();
                    }

                }
                break;
            case R.id.layout_open_vip:

                if (FastClickUtil.isSlowClick()){
                    startActivity(MyMemberCenterActivity.class);
                }
                break;
            case R.id.layout_discount_coupon:
                if (FastClickUtil.isSlowClick()){

                    totalMoney = total + freightMoney - discountMoney;
                    Intent itn = new Intent(this, MyDiscountActivity.class);
                    // The coupon screen receives the goods sum only, without freight or discount,
                    // under request code 999.
                    itn.putExtra("money",total);
                    startActivityForResult(itn,999);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address result is recognised by result code 668 alone, whatever the request code.
        if (data != null && resultCode==668) {
            Bundle bundle = data.getExtras();
            aid = bundle.getString("aid");
            // The bundle keys region1 to region3, address, consignee, tel and provinceId come from
            // the address chooser.
            receiveAddress.setText("收货地址：" + bundle.getString("region1") + bundle.getString("region2") + bundle.getString("region3") + bundle.getString("address"));
            receiver.setText("收货人：" + bundle.getString("consignee") + "　　　" + bundle.getString("tel"));
            // Reuses the ids and counts from the last cart reply; if that reply had no goods they
            // are still null.
            getCalulateFee(goodsIds, productIds, bundle.getString("provinceId"), counts);//地址改变引起运费变化
        }

        /*优惠券*/
        if (data != null && requestCode==999 && resultCode==666){
            discountId = data.getStringExtra("id");
            discountCoupon.setText("立减 －"+data.getStringExtra("title"));
            // The title extra must be a plain number such as "5", since it is both shown and
            // parsed as the discount amount.
            discountMoney = Float.parseFloat(data.getStringExtra("title"));
            // Example: total 30, freight 6, discount 5 gives 31; with discount 40 the result is
            // -4, so only the freight 6 is charged.
            totalMoney = total + freightMoney - discountMoney;
            if (totalMoney <=0){
                totalMoney = freightMoney;
            }

            payMoney.setText("实付金额：¥ " + NumberUtils.formatNumber( totalMoney));
            // This formatted string is the amount later passed to the payment screen and the order
            // request.
            theMoney = "" + NumberUtils.formatNumber( totalMoney);
        }

    }

    /**
     * 计算邮费
     *
     * @param goodsId
     * @param id
     * @param province
     * @param num
     */
    private void getCalulateFee(String goodsId, String id, String province, String num) {

        // LinkedHashMap keeps the parameters in insertion order; distribution is always sent as
        // "1".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("productId", id);
        params.put("num", num);
        params.put("distribution", "1");
        params.put("province", province);
        params.put("goodsId", goodsId);
        LogUtils.e("====params==",params.toString());
        OkHttpUtils.post()
                .url("http://test.shop.example/index.php?controller=theapi&action=order_delivery")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Blocks submission until a later freight request succeeds.
                        freightFailed = true;
                        showToast("运费计算失败，请重新选择收货地址");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // A missing price in data counts as 0 freight.
                            freightMoney = (float) object.optJSONObject("data").optDouble("price", 0);
                            freight.setText("运费：¥" + NumberUtils.formatNumber(freightMoney));
                            // Same recomputation and floor as the coupon result, so whichever
                            // arrives last sets the shown amount and theMoney.
                            totalMoney =  total + freightMoney - discountMoney;
                            if (totalMoney <= 0) {
                                totalMoney = freightMoney;
                            }
                            payMoney.setText("应付金额：¥ " + NumberUtils.formatNumber(totalMoney));
                            theMoney = "" + NumberUtils.formatNumber(totalMoney);
                            // The only place the failure flag is cleared.
                            freightFailed = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 立即购买
     */
    private void buyRightNow(String id, int num) {
        // The loading view stays until the reply switches to the data or error view.
        helper.showLoadingView();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gid", id);
        params.put("num", String.valueOf(num));
        // The goods type is added only when present, while typenum is always sent, "0" for a
        // normal order by default.
        if (!TextUtils.isEmpty(goodType)) {
            params.put("type", goodType);
        }
        params.put("typenum",""+buyType);
        LogUtils.e("=========",params.toString());
        OkHttpUtils.post()
                .url("http://test.shop.example/index.php?controller=theapi&action=cart2")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows the error view without a toast.
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----立即购买----",response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // return_code is handled in three ways: success fills the screen,
                            // error leaves for the main screen, anything else shows the error
                            // view.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                helper.showDataView();
                                OrderSureBean data = FastJsonUtils.parseObject(obj.getString("data"), OrderSureBean.class);
                                // Freight shows zero until the freight reply for the address
                                // arrives.
                                freight.setText("运费：¥0.00");
                                // The server's count replaces the intent's quantity for the later
                                // order requests.
                                number = data.getGoods().getCount();
                                // A group buy takes the first goods item's sum string; a normal
                                // order takes the goods' final sum.
                                if (buyType == 1){
                                    total = Float.parseFloat(data.getGoods().getGoodsList().get(0).getSum());
                                }else {
                                    total = data.getGoods().getFinal_sum();
                                }
                                // The raw float is shown here, unlike the formatted amounts
                                // elsewhere.
                                orderMoney.setText("订单金额：¥" + total);
                                //----商品----
                                List<OrderSureBean.GoodsBean.GoodsListBean> goodsList = data.getGoods().getGoodsList();
                                // An empty or missing goods list leaves the list and joined ids
                                // from before.
                                if (goodsList != null && goodsList.size() > 0) {
                                    list.clear();
                                    list.addAll(goodsList);
                                    mAdapter.setList(list);
                                    buffer1.setLength(0);//清空StringBuffer
                                    buffer2.setLength(0);
                                    buffer3.setLength(0);
                                    // Each value is appended with a trailing comma, which the
                                    // substrings below cut off, e.g. "5,8," becomes "5,8".
                                    for (int i = 0; i < list.size(); i++) {
                                        buffer1.append(list.get(i).getGoods_id() + ",");
                                        buffer2.append(list.get(i).getProduct_id() + ",");
                                        buffer3.append(goodsList.get(i).getCount() + ",");
                                    }
                                    goodsIds = buffer1.substring(0, buffer1.length() - 1);
                                    productIds = buffer2.substring(0, buffer2.length() - 1);
                                    counts = buffer3.substring(0, buffer3.length() - 1);
                                }
                                //----收货地址----
                                List<OrderSureBean.AddressListBean> addressList = data.getAddressList();
                                if (addressList != null && addressList.size() > 0) {
                                    // The first address in the reply becomes the delivery address,
                                    // and its province drives the freight request.
                                    aid = addressList.get(0).getId();
                                    receiver.setText("收货人：" + addressList.get(0).getAccept_name() + "　　　" + addressList.get(0).getMobile());
                                    receiveAddress.setText("收货地址：" + addressList.get(0).getProvince_val() + addressList.get(0).getCity_val() + addressList.get(0).getArea_val() + addressList.get(0).getAddress());
                                    remindText.setText("送至：" + addressList.get(0).getProvince_val() + addressList.get(0).getCity_val() + addressList.get(0).getArea_val() + addressList.get(0).getAddress());
                                    getCalulateFee(goodsIds, productIds, addressList.get(0).getProvince(), counts);//获得邮费
                                } else {
                                    //提示是否前去设置地址
                                    DialogUtil.showCustomDialog(OrderSureActivity.this,  "暂无收货地址,是否前去设置?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                                        @Override
                                        public void ok() {
                                            Intent intent = new Intent(OrderSureActivity.this, ChooseAddressActivity.class);
                                            startActivityForResult(intent, 998);
                                        }

                                        @Override
                                        public void no() {
                                            finish();
                                        }
                                    });
                                }

                            } else if (TextUtils.equals(obj.getString("return_code"), "error")) {
                                // The message comes from data when present and non-empty,
                                // otherwise a fallback text.
                                String data="";
                                if (obj.has("data")){
                                    data = obj.getString("data");
                                }
                                if (TextUtils.isEmpty(data)){
                                    data = "请求异常";
                                }
                                showToast(data);
                                // After two seconds the main screen opens and this one finishes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent;
                                        intent = new Intent(OrderSureActivity.this, MainActivity_g.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                // Unknown codes show the error view plus the server's
                                // return_message.
                                helper.showErrorView(null);
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            // Unparseable replies also end on the error view.
                            e.printStackTrace();
                            helper.showErrorView(null);
                        }
                    }
                });
    }

    /**
     * 生成订单
     */
    private void creatOrder() {
        // The progress dialog is hidden in both callbacks before anything else happens.
        CustomProgress.show(this, "生成订单中...", true, null);
        OkHttpUtils.get()
                .url("https://test.shop.example/index.php?controller=theapi&action=cart3")
                .tag(this)
                .params(S_RequestParams.createOrder("" + number, goodId, "1", goodType, aid, noteOrder.getText().toString(),discountId,theMoney))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A network failure only hides the dialog; nothing is shown to the user.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----获取订单----", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                EventBus.getDefault().post(new RefreshEvent("cart"));//刷新购物车
                                JSONObject object = obj.getJSONObject("data");
                                // The payment screen gets the new order id and the amount shown
                                // here; finishing removes this screen from the back stack.
                                Intent intent = new Intent(OrderSureActivity.this, PayActivity.class);
                                intent.putExtra("orderId", object.getString("order_id"));
                                intent.putExtra("money", theMoney);
                                startActivity(intent);
                                finish();
                            } else {
                                // A failed order keeps the user on this screen with the server
                                // message.
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 参与团购
     */
    private void joinGroupBuy() {
        // Unlike a normal order, no note, coupon or amount is sent, and the group id comes from
        // the starting intent.
        CustomProgress.show(this, "请求中...", true, null);
        OkHttpUtils.get()
                .url("https://test.shop.example/index.php?controller=theapi3&action=startAssemble")
                .tag(this)
                .params(S_RequestParams.joinGroupBuy(goodId, number + "", goodType, aid, groupId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("=====团购=====", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if ("success".equals(obj.getString("return_code"))) {
                                JSONObject object = obj.getJSONObject("data");
                                // The payment screen also gets the group id returned by the
                                // server.
                                Intent intent = new Intent(OrderSureActivity.this, PayActivity.class);
                                intent.putExtra("orderId", object.getString("order_id"));
                                intent.putExtra("money", theMoney);
                                intent.putExtra("groupId", object.getString("group_id"));
                                LogUtils.e("======groupId=====",object.getString("group_id"));

                                /*记录参团订单和组团id*/
                                if (!TextUtils.isEmpty(object.getString("order_id")) && !TextUtils.isEmpty(object.getString("group_id"))){

                                    String ids = MyApplication.getInstance().getBaseSharePreference().readOrderidGroupidAssociation();
                                    if (!TextUtils.isEmpty(ids)){
                                        ids = ids+",";
                                    }
                                    MyApplication.getInstance().getBaseSharePreference().saveOrderidGroupidAssociation(ids+object.getString("order_id")+"-"+object.getString("group_id"));
                                }
                                // Goods id and type are forwarded to the payment screen as well.
                                intent.putExtra("goodId", goodId);
                                intent.putExtra("type", goodType);
                                startActivity(intent);
                                finish();
                            } else {
                                // On failure the server's return_message is shown and the screen
                                // stays open.
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
