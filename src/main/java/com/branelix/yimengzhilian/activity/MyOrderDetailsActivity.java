/*
 * Shows one shop order fetched by order id and goods id, and lets the user act on it according to
 * its status. onCreate reads the ids from the Intent and calls getData, which posts the request
 * and, on a success code, hands the parsed ShopOrderDetailBean to setData. setData fills the
 * address, amount and time views, stores the order amount, goods list and contact fields that
 * later click handlers read, and picks bottom buttons by status code. The buttons open support,
 * payment, refund or evaluation screens, or call handleData or cancleData, whose success posts an
 * order RefreshEvent that onEventMainThread answers by finishing. For unpaid orders a MyCount
 * timer keeps the remaining payment time on screen and in surplusTime.
 */
package com.branelix.yimengzhilian.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.OrderDetailGoodsAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.ShopOrderDetailBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CircleImageView;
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
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_group)
    LinearLayout layoutGroup;
    @BindView(R.id.circleImageView1)
    CircleImageView circleImageView1;
    @BindView(R.id.circleImageView2)
    CircleImageView circleImageView2;
    @BindView(R.id.circleImageView3)
    CircleImageView circleImageView3;
    @BindView(R.id.group_detail)
    TextView groupDetail;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.receive_name)
    TextView receiveName;
    @BindView(R.id.receive_phone)
    TextView receivePhone;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.layout_delivery)
    RelativeLayout layoutDelivery;
    @BindView(R.id.fee_logistics)
    TextView feeLogistics;
    @BindView(R.id.goods_money)
    TextView goodsMoney;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.delivery_name)
    TextView deliveryName;
    @BindView(R.id.delivery_date)
    TextView deliveryDate;
    @BindView(R.id.icon_left)
    ImageView iconLeft;
    @BindView(R.id.remind_text)
    TextView remindText;
    @BindView(R.id.limit_time)
    TextView limitTime;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.order_text1)
    TextView orderText1;
    @BindView(R.id.order_text2)
    TextView orderText2;
    @BindView(R.id.order_text3)
    TextView orderText3;
    @BindView(R.id.send_time)
    TextView sendTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Switches the scroll view between loading, error and data states; it must exist before
     * getData runs.
     */
    private VaryViewHelper helper;
    /**
     * Goods rows are only handed to it at the end of setData, and only when the server returns at
     * least one item.
     */
    private OrderDetailGoodsAdapter mAdapter;
    /**
     * Assigned at the end of setData, after the click listeners are built; the refund listeners
     * read this field when clicked, so they see the filled list.
     */
    private ArrayList<ShopOrderDetailBean.GoodsInfoBean> list;
    private String orderId;
    /**
     * Order amount taken from order_info in setData and passed to PayActivity and RefundActivity
     * as "money".
     */
    private String money;
    private String goodsId;
    private String sellPhone;
    /**
     * Seller id, avatar URL and name; the avatar and name are only set when seller_user_info is
     * present.
     */
    private String contactId, contactIcon, contactName;
    /**
     * Created at most once, for unpaid orders; onDestroy cancels it.
     */
    private MyCount mc;


    @Override
    public int getLayoutId() {
        // Layout used by BaseActivity, assumed to hold every view bound below.
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any view field is touched, so it precedes the title bar setup.
        ButterKnife.bind(this);
        titleBar.setTitle("订单详情");
        titleBar.leftBack(this);
        // The helper wraps the scroll view, so loading and error states cover the whole order
        // content.
        helper = new VaryViewHelper(scrollView);

        // Both extras may be null if the caller omits them; they go straight into the detail
        // request without checks.
        orderId = getIntent().getStringExtra("id");
        goodsId = getIntent().getStringExtra("goodsId");
        mAdapter = new OrderDetailGoodsAdapter();
        listView.setAdapter(mAdapter);

        // Loaded once per creation; after a status change the screen closes instead of reloading.
        getData();

    }

    /**
     * 获取网络数据
     */
    private void getData() {
        // Loading view is shown first so the content stays hidden until the callback picks data or
        // error.
        helper.showLoadingView();
        // Tagging with this activity groups the request under this screen in OkHttpUtils.
        OkHttpUtils.post()
                .url("https://shop.example/index.php?controller=theapi&action=order_detail")
                .tag(this)
                .params(S_RequestParams.getGoodsDetails(orderId, goodsId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure shows only the error view, with no toast.
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // TextUtils.equals treats a null code as a mismatch, while a missing
                            // "return_code" key makes getString throw and lands in the catch
                            // block.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // Data view is shown before parsing so setData writes into visible
                                // views.
                                helper.showDataView();
                                ShopOrderDetailBean data = FastJsonUtils.parseObject(obj.getString("data"), ShopOrderDetailBean.class);
                                setData(data);
                            } else {
                                // Server-side failure shows the server message and also the error
                                // view.
                                showToast(obj.getString("return_message"));
                                helper.showErrorView(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON falls back to the error view.
                            helper.showErrorView(null);
                        }
                    }
                });

    }

    /**
     * 绑定数据
     */
    private void setData(final ShopOrderDetailBean data) {
        // Order_info is required: every later line reads from this bean, so the data must contain
        // it.
        final ShopOrderDetailBean.OrderInfoBean bean = data.getOrder_info();
        // Kept for the pay and refund screens opened later from the bottom buttons.
        money = bean.getOrder_amount();
        sellPhone = data.getSeller_mobile();
        orderMoney.setText("¥ " + bean.getOrder_amount());
        contactId = bean.getSeller_id();
        receiveName.setText("收货人：" + bean.getAccept_name());
        receivePhone.setText(bean.getTelphone());
        // Province, city, area and street are joined with no separator between them.
        receiveAddress.setText("收货地址：" + bean.getProvince_str() + bean.getCity_str() + bean.getArea_str() + bean.getAddress());
        orderNum.setText(bean.getOrder_no());
        // Copies whatever text orderNum holds at click time, which is the order number set just
        // above.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service is fetched on each click rather than cached.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderNum.getText().toString());
                showToast("已复制到剪切板！");
            }
        });
        feeLogistics.setText("¥ " + bean.getReal_freight());
        goodsMoney.setText("¥ " + bean.getReal_amount());
        // The orderTime view is given the point value followed by a unit label, not a time.
        orderTime.setText(bean.getPoint() + "伊梦");
        payTime.setText(bean.getPay_time());
        // The sendTime view shows the order creation time.
        sendTime.setText(bean.getCreate_time());
        ShopOrderDetailBean.SellerUserInfoBean mBean = data.getSeller_user_info();
        // Without seller info, contactName and contactIcon keep their previous values, null on
        // first load.
        if (mBean != null) {
            contactName = mBean.getTrue_name();
            contactIcon = BaseContent.getCompleteImageUrl(mBean.getHead_ico());
        }

        // Every type branch ends with the group layout hidden; an unmatched type leaves its layout
        // visibility untouched.
        if (bean.getType().equals("0")) {// 普通

            layoutGroup.setVisibility(View.GONE);

        } else if (bean.getType().equals("groupon")) {// 拼团

            // Three avatar views are loaded through Glide with the same request options before the
            // group layout is hidden.
            Glide.with(MyOrderDetailsActivity.this).load(BaseContent.getCompleteImageUrl(""))
                    .apply(GlideUtils.options2()).into(circleImageView1);
            Glide.with(MyOrderDetailsActivity.this).load(BaseContent.getCompleteImageUrl(""))
                    .apply(GlideUtils.options2()).into(circleImageView2);
            Glide.with(MyOrderDetailsActivity.this).load(BaseContent.getCompleteImageUrl(""))
                    .apply(GlideUtils.options2()).into(circleImageView3);
            layoutGroup.setVisibility(View.GONE);

        } else if (bean.getType().equals("time")) {  // 限时

            layoutGroup.setVisibility(View.GONE);

        } else if (bean.getType().equals("costpoint")) {  // 积分

            layoutGroup.setVisibility(View.GONE);

        }

        // 根据订单状态显示不同底部状态信息
        switch (bean.getStatus()) {
            case "1":  // 待付款

                // Unpaid: shows the remaining payment time with a running countdown, plus contact,
                // cancel and pay buttons.
                iconLeft.setImageResource(R.drawable.icon_limit_time);
                remindText.setText("剩余支付时间：");
                // Limit_time is treated as seconds and turned into milliseconds by appending three
                // zeros, e.g. "900" becomes 900000 ms, i.e. 15 minutes; if it is empty, time keeps
                // its 30 minute default.
                if (!TextUtils.isEmpty(bean.getLimit_time())) {
                    time = Long.parseLong(bean.getLimit_time() + "000");
                }
                // The timer is built once with the time known now; a second call to setData would
                // restart the same timer without the new limit.
                if (mc == null) {
                    mc = new MyCount(time, 1000);
                }
                mc.start();

                layoutTime.setVisibility(View.VISIBLE);
                layoutOrder.setVisibility(View.VISIBLE);
                orderText2.setVisibility(View.VISIBLE);
                orderText3.setVisibility(View.VISIBLE);
                orderText1.setText("联系客服");
                orderText2.setText("取消订单");
                orderText3.setText("立即付款");

                orderText1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Support is only opened when isSlowClick allows it, to keep quick
                        // repeated taps from stacking screens.
                        if (FastClickUtil.isSlowClick()) {

                            Intent intent = new Intent(MyOrderDetailsActivity.this, MyExclusiveKefuActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);

                        }
                    }
                });

                orderText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling sends op=cancel for this order; see handleData.
                        handleData("https://shop.example/index.php?controller=theapi&action=order_status", false);
                    }
                });

                orderText3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyOrderDetailsActivity.this, PayActivity.class);
                        intent.putExtra("orderId", orderId);   // 订单id
                        // SurplusTime holds the last tick's remaining milliseconds, so the pay
                        // screen gets the time left at tap time, or 0 if the timer has not ticked
                        // yet.
                        intent.putExtra("surplusTime", surplusTime);  // 支付剩余时间
                        intent.putExtra("money", money);  // 支付金额
                        startActivity(intent);
                    }
                });

                break;
            case "2": // 已付款

                layoutOrder.setVisibility(View.VISIBLE);
                // Paid and shipped: shows the carrier and tracking number, with contact,
                // after-sale and confirm-receipt buttons.
                if (bean.getDistribution_status().equals("1")) { // 已发货
                    layoutTime.setVisibility(View.VISIBLE);
                    iconLeft.setImageResource(R.drawable.wait_get);
                    remindText.setText("商家已发货");
                    layoutDelivery.setVisibility(View.VISIBLE);
                    // GetFreight() must be non-null once distribution_status is "1", since its
                    // name and delivery code are read directly.
                    deliveryName.setText(bean.getFreight().getFreight_name());
                    deliveryDate.setText("快递单号: " + bean.getFreight().getDelivery_code());

                    orderText2.setVisibility(View.VISIBLE);
                    orderText3.setVisibility(View.VISIBLE);
                    orderText1.setText("联系客服");
                    // With a refund already requested the button only shows a label and gets no
                    // click action here.
                    if (bean.getIs_refund() == 1) {
                        orderText2.setText("已申请售后");
                    } else {
                        orderText2.setText("申请售后");
                        orderText2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(MyOrderDetailsActivity.this, RefundActivity.class);
                                Bundle bundle = new Bundle();
                                // The list field is read when the button is clicked, after setData
                                // has filled it with the goods items.
                                bundle.putParcelableArrayList("list", list);
                                bundle.putString("orderId", orderId);
                                bundle.putString("money", money);
                                i.putExtras(bundle);
                                startActivity(i);
                            }
                        });
                    }
                    orderText3.setText("确认收货");

                    orderText1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtil.isSlowClick()) {

                                Intent intent = new Intent(MyOrderDetailsActivity.this, MyExclusiveKefuActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);

                            }
                        }
                    });

                    orderText3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Receipt is only confirmed from the dialog's positive button; the
                            // negative button does nothing beyond closing it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderDetailsActivity.this);
                            builder.setTitle("系统提示:").setMessage("是否确认收货").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Confirming sends op=confirm; on success handleData closes
                                    // the screen.
                                    handleData("https://shop.example/index.php?controller=theapi&action=order_status", true);
                                }
                            });

                            // The buttons are read after show(), because the dialog's buttons only
                            // exist once it has been shown.
                            AlertDialog alertDialog = builder.show();
                            Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);//可以用这个获取到确定按钮
                            Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);//获取取消按钮
                            positive.setTextColor(getResources().getColor(R.color.color_ABABAB));
                            negative.setTextColor(getResources().getColor(R.color.color_ABABAB));
                        }
                    });

                } else { // 未发货

                    // Paid but not shipped: the middle button is hidden and the right button
                    // handles refunds.
                    iconLeft.setImageResource(R.drawable.wait_deliver);
                    remindText.setText("等待发货");
                    layoutTime.setVisibility(View.VISIBLE);
                    orderText2.setVisibility(View.GONE);
                    orderText3.setVisibility(View.VISIBLE);
                    orderText1.setText("联系客服");
                    orderText2.setText("");
                    // An existing refund record takes precedence over the is_refund flag; the
                    // right button then cancels the first refund record by its id.
                    if (data.getRefundInfo() != null && data.getRefundInfo().size() > 0) {
                        orderText3.setText("取消退款");
                        orderText3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancleData(data.getRefundInfo().get(0).getId());
                            }
                        });
                    } else if (bean.getIs_refund() == 1) {
                        // Refund already requested: label only, no click action set here.
                        orderText3.setText("已申请售后");
                    } else {
                        orderText3.setText("申请售后");
                        orderText3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(MyOrderDetailsActivity.this, RefundActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("list", list);
                                bundle.putString("orderId", orderId);
                                bundle.putString("money", money);
                                i.putExtras(bundle);
                                startActivity(i);
                            }
                        });
                    }
                    orderText1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtil.isSlowClick()) {

                                Intent intent = new Intent(MyOrderDetailsActivity.this, MyExclusiveKefuActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);

                            }
                        }
                    });
                }

                break;
            case "3":   // 取消订单

                // Cancelled orders keep only the left button, reading "cancelled", with no click
                // action set in this method.
                iconLeft.setImageResource(R.drawable.wait_deliver);
                remindText.setText("订单已取消");
                layoutTime.setVisibility(View.VISIBLE);
                layoutOrder.setVisibility(View.VISIBLE);
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("已取消");
                orderText2.setText("");
                orderText3.setText("");

                break;
            case "4":  // 失效

                // Expired orders hide the time bar and leave only a label on the left button.
                layoutTime.setVisibility(View.GONE);
                layoutOrder.setVisibility(View.VISIBLE);
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("订单已失效");
                orderText2.setText("");
                orderText3.setText("");

                break;
            case "5": // 交易完成

                // IsEvaluate "0" shows the completed state with one after-sale button; any other
                // value shows the evaluate layout.
                if (bean.getIsEvaluate().equals("0")) {

                    iconLeft.setImageResource(R.drawable.deal_complet);
                    remindText.setText("交易完成");
                    layoutTime.setVisibility(View.VISIBLE);
                    layoutOrder.setVisibility(View.VISIBLE);
                    orderText2.setVisibility(View.GONE);
                    orderText3.setVisibility(View.VISIBLE);
                    orderText1.setText("联系客服");
                    orderText2.setText("");
                    // With a refund requested, the right button reads as refund requested and gets
                    // no click action.
                    if (bean.getIs_refund() == 1) {
                        orderText3.setText("已申请退款");
                    } else {
                        orderText3.setText("申请售后");
                        orderText3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(MyOrderDetailsActivity.this, RefundActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("list", list);
                                bundle.putString("orderId", orderId);
                                bundle.putString("money", money);
                                i.putExtras(bundle);
                                startActivity(i);
                            }
                        });
                    }

                } else {

                    // Evaluate layout: both the order and time layouts end up hidden, while the
                    // three buttons are set visible with their texts and actions.
                    iconLeft.setImageResource(R.drawable.wait_into);
                    remindText.setText("待评价");
                    layoutTime.setVisibility(View.VISIBLE);
                    layoutOrder.setVisibility(View.GONE);
                    layoutTime.setVisibility(View.GONE);
                    orderText1.setVisibility(View.VISIBLE);
                    orderText2.setVisibility(View.VISIBLE);
                    orderText3.setVisibility(View.VISIBLE);
                    orderText1.setText("联系客服");
                    orderText3.setText("去评价");
                    if (bean.getIs_refund() == 1) {
                        orderText2.setText("已申请退款");
                    } else {
                        orderText2.setText("申请售后");
                        orderText2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(MyOrderDetailsActivity.this, RefundActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("list", list);
                                bundle.putString("orderId", orderId);
                                bundle.putString("money", money);
                                i.putExtras(bundle);
                                startActivity(i);
                            }
                        });
                    }

                    orderText3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(MyOrderDetailsActivity.this, MyOrderEvaluateActivity.class);
                            // The isEvaluate value itself is passed to the evaluation screen as
                            // "id".
                            intent.putExtra("id", bean.getIsEvaluate());
                            // The goods count goes along; getGoods_info() must be non-null here,
                            // as size() is called on it.
                            intent.putExtra("goods_number", data.getGoods_info().size());
                            startActivity(intent);

                        }
                    });
                }

                // Set after the if/else so both completed variants share the same support action.
                orderText1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastClickUtil.isSlowClick()) {

                            Intent intent = new Intent(MyOrderDetailsActivity.this, MyExclusiveKefuActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);

                        }
                    }
                });

                break;
            case "6":  // 退款成功

                // Statuses "6" and "7" produce the same view: refund-success label on the left
                // button, other buttons and layouts hidden.
                iconLeft.setImageResource(R.drawable.wait_refuse);
                remindText.setText("退款成功");
                layoutTime.setVisibility(View.VISIBLE);
                layoutOrder.setVisibility(View.GONE);
                layoutTime.setVisibility(View.GONE);
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("成功退款");
                orderText2.setText("");
                orderText3.setText("");

                break;
            case "7":  // 退款成功

                iconLeft.setImageResource(R.drawable.wait_refuse);
                remindText.setText("退款成功");
                layoutTime.setVisibility(View.VISIBLE);
                layoutOrder.setVisibility(View.GONE);
                layoutTime.setVisibility(View.GONE);
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("成功退款");
                orderText2.setText("");
                orderText3.setText("");

                break;
        }

        // 展示商品信息
        List<ShopOrderDetailBean.GoodsInfoBean> goods_items = data.getGoods_info();
        // A fresh list is made each time, so a response with no goods leaves the field empty and
        // the adapter unchanged.
        list = new ArrayList<>();
        if (goods_items != null && goods_items.size() > 0) {
            list.clear();
            list.addAll(goods_items);
            // The adapter is given the same list object the refund screens receive.
            mAdapter.setData(list);
        }

    }

    /**
     * 处理订单
     */
    private void handleData(String url, boolean flag) {
        // Progress dialog is hidden in both callbacks, before any parsing, so it closes even when
        // the response is not valid JSON.
        CustomProgress.show(this, "加载中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("order_id", orderId);
        // Flag true sends op=confirm (receipt), false sends op=cancel (order cancellation), both
        // to the same URL with order_id.
        if (flag) {
            params.put("op", "confirm");
        } else {
            params.put("op", "cancel");
        }
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure closes the dialog silently with no toast.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----内容----", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                showToast("操作成功");
                                // The order refresh event goes out before finish, so other
                                // subscribers can reload, and onEventMainThread receives the same
                                // message.
                                EventBus.getDefault().post(new RefreshEvent("order"));
                                finish();
                            } else {
                                // On a server failure the screen stays open with the server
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
     * 取消退款
     */
    private void cancleData(String id) {
        // Sends only the refund record id; unlike handleData, no order id is included.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        CustomProgress.show(this, "加载中...", true, null);
        OkHttpUtils.post()
                .url("https://shop.example/index.php?controller=theapi&action=refunds_del")
                .tag(this)
                .params(params)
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
                        LogUtils.e("-----内容----", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // No toast or finish here; the screen closes through
                                // onEventMainThread when it handles this order event.
                                EventBus.getDefault().post(new RefreshEvent("order"));
                            } else {
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike handleData, a parse failure here tells the user the operation
                            // failed.
                            showToast("操作失败");
                        }
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the "order" message closes the screen; other RefreshEvent messages are ignored.
        if (event.getMsg().equals("order")) {
            finish();
        }
    }


    /**
     * Default countdown length of 30 * 60 * 1000 = 1,800,000 ms, used when the order has no
     * limit_time.
     */
    private long time = 30 * 60 * 1000;
    /**
     * Latest remaining milliseconds written by MyCount.onTick and sent to PayActivity.
     */
    private long surplusTime;

    /**
     * Non-static inner class so each tick can write the activity's surplusTime and limitTime.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            surplusTime = millisUntilFinished;
            // The cast binds before the division, so millisUntilFinished is narrowed to int and
            // then divided; 125000 ms gives 125 seconds for DateMethod to format.
            limitTime.setText(DateMethod.getSecondTime((int) millisUntilFinished / 1000));

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views after the activity is
        // destroyed.
        if (mc != null) {
            mc.cancel();
        }
        // Stops delivery of RefreshEvent to this destroyed instance.
        EventBus.getDefault().unregister(this);
    }
}
