/*
 * Shows an order confirmation screen: it reads a goods id and quantity from the launching Intent
 * and posts them to the cart2 endpoint. From the reply it fills in the default address, the goods
 * list, the item count and the total. The address id aid is shared state. It is set from the first
 * address in that reply or from the result of ChooseAddressActivity, and it must be non-empty
 * before an order can be submitted. Submitting posts the shown count, goods id and type, address,
 * note, discount id and theMoney to cart3. On success it posts a RefreshEvent, opens PayActivity
 * with the new order id and the amount, and closes this screen.
 */
package com.branelix.yimengzhilian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.ConfirmOrderAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.OrderSureBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//订单确认页面
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate fills these view fields through the generated binding class, so
     * they are null before that call and after unbind.
     */
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.noScrollListView)
    NoScrollListView noScrollListView;
    @BindView(R.id.num_reduce)
    ImageView numReduce;
    @BindView(R.id.goods_number)
    TextView goodsNumber;
    @BindView(R.id.num_add)
    ImageView numAdd;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.remind_text)
    TextView remindText;
    @BindView(R.id.note_order)
    EditText noteOrder;
    @BindView(R.id.pay_number)
    TextView payNumber;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.discount_coupon)
    TextView discountCoupon;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.layout_discount_coupon)
    LinearLayout layoutDiscountCoupon;
    @BindView(R.id.submit_order)
    Button submitOrder;
    /**
     * goodId starts as the Intent extra sent to cart2 and is overwritten at submit time; goodType
     * is only assigned at submit time.
     */
    private String goodId, goodType;
    /**
     * number stays 1 unless the launching Intent carries a "number" extra.
     */
    private int number = 1, total;
    /**
     * aid is null until an address arrives from cart2 or the chooser; theMoney is the final sum as
     * text, shown on screen, sent to cart3 and passed to PayActivity.
     */
    private String aid,discountId,theMoney;
    /**
     * Holds the goods rows from the last successful cart2 reply; submit reads its size to choose
     * goodId and goodType.
     */
    private List<OrderSureBean.GoodsBean.GoodsListBean> list;
    private ConfirmOrderAdapter mAdapter;
    private VaryViewHelper helper;
    private double totalMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * setOnScrollChangeListener on a plain View needs API 23, and this annotation silences lint
     * for that call.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any field access, or the titleBar call below would hit a null
        // field.
        ButterKnife.bind(this);
        //设置Title
        titleBar.setTitle("确认订单");
        titleBar.leftBack(this);
        // The helper switches helperLayout between the loading, error and data states during the
        // cart2 request.
        helper = new VaryViewHelper(helperLayout);

        Intent intent = getIntent();
        goodId = intent.getStringExtra("goodId");
        number = intent.getIntExtra("number", 1);

        //初始化列表适配器
        list = new ArrayList<>();
        mAdapter = new ConfirmOrderAdapter(ConfirmOrderActivity.this);

        //滑动监听
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll offset arrives in pixels and is converted with UIUtils.px2dp, so the
                // 80 threshold is in dp; past it the "送至" line stays visible at the top.
                if (UIUtils.px2dp(scrollY) > 80) {
                    remindText.setVisibility(View.VISIBLE);
                } else {
                    remindText.setVisibility(View.GONE);
                }
            }
        });

        //请求立即购买信息
        buyRightNow(goodId, number);

        noScrollListView.setAdapter(mAdapter);

        //监听
        submitOrder.setOnClickListener(this);
        layoutAddress.setOnClickListener(this);
        layoutDiscountCoupon.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //收货地址设置
            case R.id.layout_address:
                // isSlowClick returning false means the tap came too soon after the previous one,
                // so the tap is dropped.
                if (!FastClickUtil.isSlowClick()) {
                    return;
                }
                Intent intent = new Intent(ConfirmOrderActivity.this, ChooseAddressActivity.class);
                // Passes the current aid, which can still be null if cart2 returned no address.
                intent.putExtra("addressId", aid);
                // The chosen address comes back through onActivityResult, which checks only the
                // result code.
                startActivityForResult(intent, 998);

                break;
            //优惠卷
            case R.id.layout_discount_coupon:
                if (!FastClickUtil.isSlowClick()) {
                    return;
                }
                break;
            //提交订单
            case R.id.submit_order:
                if (!FastClickUtil.isSlowClick()) {
                    return;
                }
                // If cart2 failed or returned no goods, the list is empty and the submit tap does
                // nothing.
                if (list.isEmpty()) {
                    return;
                }
                // Several goods rows are sent as goodId "0" with an empty type, and a single row
                // as its product id with type "product". This matches buyRightNow, which leaves
                // out type only when the id is "0".
                if (list.size() > 1) {
                    goodId = "0";
                    goodType = "";
                } else {
                    goodId = list.get(0).getProduct_id();
                    goodType = "product";
                }
                // The address check runs after goodId and goodType are reassigned, so those fields
                // change even when submission stops here.
                if(TextUtils.isEmpty(aid)){
                    showToast("请填加收货地址信息");
                    return;
                }
                creatOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored, and only resultCode 668 with non-null data updates the address.
        // Both launch points use 998.
        if (data != null) {
            //选择地址后返回
            if (resultCode == 668) {
                Bundle bundle = data.getExtras();
                // The region1 to region3 parts and the street address are joined with no
                // separator, matching how the cart2 address is shown.
                aid = bundle.getString("aid");
                receiveAddress.setText("收货地址："+bundle.getString("region1")+
                        bundle.getString("region2")+
                        bundle.getString("region3")+
                        bundle.getString("address"));
                receiver.setText("收货人："+bundle.getString("consignee")+"　　　"+bundle.getString("tel"));
            }
        }
    }

    //订单确认页数据请求（立即购买）
    private void buyRightNow(String id, int quantity) {
        // The loading view stays up until one of the callbacks switches to the data or error view.
        helper.showLoadingView();
        // LinkedHashMap keeps the form fields in insertion order: id, num, then type when present.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("num", String.valueOf(quantity));
        if (!id.equals("0")) {
            params.put("type", "product");
        }


        PostFormBuilder builder = OkHttpUtils.post().url("https://api.shop.example/index.php?controller=theapi&action=cart2").tag(this);
        builder.params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the error view appears, with no toast.
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----立即购买----", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A reply without error_code makes getString throw, which ends in the
                            // catch block and shows the error view.
                            String error_code = obj.getString("error_code");
                            if (TextUtils.equals(error_code, "0")) {
                                helper.showDataView();
                                OrderSureBean data = FastJsonUtils.parseObject(obj.getString("data"), OrderSureBean.class);
                                List<OrderSureBean.AddressListBean> addressList = data.getAddressList();
                                // Only the first address is used as the default. With no address,
                                // a dialog offers the chooser, and declining finishes the screen.
                                if (addressList != null && addressList.size() > 0) {
                                    aid = addressList.get(0).getId();
                                    receiver.setText("收货人："+addressList.get(0).getAccept_name()+"　　　"+addressList.get(0).getMobile());
                                    receiveAddress.setText("收货地址："+addressList.get(0).getProvince_val()+addressList.get(0).getCity_val()+
                                            addressList.get(0).getArea_val()+addressList.get(0).getAddress());
                                    remindText.setText("送至："+addressList.get(0).getProvince_val()+addressList.get(0).getCity_val()+
                                            addressList.get(0).getArea_val()+addressList.get(0).getAddress());
                                }else {
                                    DialogUtil.showCustomDialog(ConfirmOrderActivity.this, "暂无收货地址,是否前去设置?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                                        @Override
                                        public void ok() {
                                            // Unlike the address row click, this launch sends no
                                            // addressId extra because none is known yet.
                                            Intent intent = new Intent(ConfirmOrderActivity.this, ChooseAddressActivity.class);
                                            startActivityForResult(intent, 998);
                                        }
                                        @Override
                                        public void no() {
                                            finish();
                                        }
                                    });
                                }
                                //订单总数量
                                payNumber.setText(data.getGoods().getCount()+"");
                                // Kept as a field because creatOrder sends it and hands it to
                                // PayActivity.
                                theMoney = data.getGoods().getFinal_sum()+"";
                                //订单总金额
                                payMoney.setText("¥ "+theMoney);


                                List<OrderSureBean.GoodsBean.GoodsListBean> goodsList = data.getGoods().getGoodsList();
                                // A null or empty goods list leaves the previous rows, and so the
                                // submit guard, unchanged.
                                if (goodsList != null && goodsList.size() > 0) {
                                    list.clear();
                                    list.addAll(goodsList);
                                    // The adapter receives this same list instance.
                                    mAdapter.setList(list);
                                }

                            } else {
                                helper.showErrorView(null);
                                showToast(obj.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.showErrorView(null);
                        }
                    }
                });
    }


    //生成订单
    private void creatOrder() {
        // The progress dialog is hidden in both callbacks, each checking dialogIshowing first.
        CustomProgress.show(this, "生成订单中...", true, null);
        PostFormBuilder builder = OkHttpUtils.post().url("https://api.shop.example/index.php?controller=theapi&action=cart3").tag(this);
        // The count is read back from payNumber, so it is whatever the last cart2 reply displayed,
        // not the number field.
        builder.params(S_RequestParams.createOrder(
                payNumber.getText().toString(), goodId, "1", goodType, aid,
                noteOrder.getText().toString(), discountId,theMoney))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only hides the dialog, with no message to the user.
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
                            String error_code = obj.getString("error_code");
                            if (TextUtils.equals(error_code, "0")) {
                                // The "cart" event goes out before navigation so that subscribers
                                // refresh once the order exists.
                                EventBus.getDefault().post(new RefreshEvent("cart"));
                                JSONObject object = obj.getJSONObject("data");
                                Intent intent = new Intent(ConfirmOrderActivity.this, PayActivity.class);
                                intent.putExtra("orderId", object.getString("order_id"));
                                intent.putExtra("money", theMoney);
                                startActivity(intent);
                                // Finishing here means leaving PayActivity with Back does not
                                // return to this screen.
                                finish();
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // This covers a malformed reply or a missing error_code, order_id or
                            // data, even after the server created the order.
                            showToast("生成订单失败");
                        }
                    }
                });
    }

}
