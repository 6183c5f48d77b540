/*
 * Shows one shop order, fetched by the id passed in the launching Intent, and lets the seller act
 * on it. onCreate binds the views, sets up the goods adapter and the loading/error/data switcher,
 * then calls getData. On success getData hands the parsed bean to setData. setData fills the
 * customer, receiver, time and goods views, and the order status decides which bottom buttons show
 * and what they do. The buttons call handlerData or RefundHandler, which post to the server and,
 * on error_code "0", post a RefreshEvent tagged "order" and close the screen.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.OrderDetailAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.ShopOrderDetailBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick here handles only the tv_copy id; setData also gives tvCopy its own listener that does
 * the same copy.
 */
public class ShopOrderDetailsActivity  extends BaseActivity implements View.OnClickListener {

    /**
     * The fields below are filled by ShopOrderDetailsActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, so they are null before that call.
     */
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.customer_name)
    TextView customerName;
    @BindView(R.id.customer_phone)
    TextView customerPhone;
    @BindView(R.id.receive_name)
    TextView receiveName;
    @BindView(R.id.receive_phone)
    TextView receivePhone;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.send_time)
    TextView sendTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.order_text1)
    TextView orderText1;
    @BindView(R.id.order_text2)
    TextView orderText2;
    @BindView(R.id.order_text3)
    TextView orderText3;
    /**
     * Bottom action bar holding orderText1 to orderText3; setData hides the whole bar when isAllow
     * is true.
     */
    @BindView(R.id.bottom_layout)
    LinearLayout layout;

    private OrderDetailAdapter mAdapter;
    /**
     * Switches scrollView between the loading, error and data views.
     */
    private VaryViewHelper helper;
    /**
     * Read from the Intent extra "id". It is sent with the detail request, passed to handlerData
     * on delivery, and sent as order_id in refund calls.
     */
    private String orderId;
    private String contactId;
    private String contactIcon;
    private String contactName;
    /**
     * True only when the server reports is_oper_permission "no" and is_pull_order "1". setData
     * sets it before attaching any button listener, and the refund and delivery clicks check it
     * before posting.
     */
    private boolean isAllow; // 同步商品订单，禁止操作
    private String telPhone;

    /**
     * Id of the first refund record, set only when refundInfo is non-empty; while it is null or
     * empty, RefundHandler leaves the id parameter out.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder looks views up in the window's decor view, so this call has to come after the
        // layout is in place and before any bound field is used.
        ButterKnife.bind(this);
        titleBar.setTitle("订单详情");
        titleBar.leftBack(this);

        // Created before getData, because getData asks it for the loading view right away.
        helper = new VaryViewHelper(scrollView);
        // If the extra is absent this is null and is passed on to the request unchanged.
        orderId = getIntent().getStringExtra("id");

        mAdapter = new OrderDetailAdapter();
        listView.setAdapter(mAdapter);
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_order_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderNum.getText().toString());
                showToast("已复制到剪切板！");
                break;
        }
    }

    /**
     * Shows the loading view, then posts the parameters built by S_RequestParams.getGoodsDetails
     * from orderId. The call is tagged with this activity so OkHttpUtils can cancel it by tag.
     */
    private void getData() {
        helper.showLoadingView();
        OkHttpUtils
                .post()
                .url("https://api.example/index.php?controller=shopapi&action=getOrderDetail").tag(this)
                .params(S_RequestParams.getGoodsDetails(orderId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures land here: the error view replaces the loading view,
                        // with no message shown.
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // error_code is compared as a string. The data view replaces the
                            // loading view only on "0"; otherwise the error view replaces it and
                            // the message is shown.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                helper.showDataView();
                                // getString returns the data value as JSON text, which FastJson
                                // parses into the bean; a missing data key throws JSONException
                                // and falls into the catch below.
                                ShopOrderDetailBean data = FastJsonUtils.parseObject(obj.getString("data"), ShopOrderDetailBean.class);
                                setData(data);
                            } else {
                                helper.showErrorView(null);
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            // Reached on malformed JSON or a missing error_code or message key, so
                            // the error view is still shown.
                            helper.showErrorView(null);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Expects getOrder_info to be non-null, since its fields are read without a check; memberRow
     * and refundInfo are checked before use.
     */
    private void setData(ShopOrderDetailBean data) {
        // Example: is_oper_permission "no" with is_pull_order "1" gives true and hides the bar;
        // "no" with "0", or "yes" with "1", gives false and shows it.
        isAllow = TextUtils.equals("no", data.getIs_oper_permission()) && TextUtils.equals("1", data.getIs_pull_order());
        if (isAllow) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
        ShopOrderDetailBean.OrderInfoBean bean = data.getOrder_info();

        if (data.getRefundInfo() != null && data.getRefundInfo().size() > 0){
            id =  data.getRefundInfo().get(0).getId();
        }
        contactId = bean.getUser_id();
        receiveName.setText("收货人：" + bean.getAccept_name());
        receivePhone.setText(bean.getTelphone());
        // The address parts are joined with no separator, and by Java string concatenation a null
        // part appears as the text "null".
        receiveAddress.setText("收货地址：" + bean.getProvince_str() + bean.getCity_str() + bean.getArea_str() + bean.getAddress());
        orderNum.setText(bean.getOrder_no());
        // Setting a new listener replaces the previous one, so a repeated setData still leaves a
        // single copy handler.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderNum.getText().toString());
                showToast("已复制到剪切板！");
            }
        });
        ShopOrderDetailBean.MemberRowBean mBean = data.getMemberRow();
        // memberRow is optional; without it the customer name, phone and avatar are left
        // untouched.
        if (mBean != null) {
            customerName.setText(mBean.getTrue_name());
            contactName = mBean.getTrue_name();
            // The head icon path is turned into a full URL by BaseContent, both for contactIcon
            // and for the Glide load.
            contactIcon = BaseContent.getCompleteImageUrl(mBean.getHead_ico());
            Glide.with(this).load(BaseContent.getCompleteImageUrl(mBean.getHead_ico())).apply(GlideUtils.options2()).into(headIcon);
            telPhone = mBean.getMobile();
            customerPhone.setText(mBean.getMobile());
        }
        orderTime.setText(bean.getCreate_time());
        payTime.setText(bean.getPay_time());
        sendTime.setText(bean.getSend_time());
        // The goods lines go to the adapter; NoScrollListView shows them inside the outer
        // scrollView.
        mAdapter.setData(data.getGoods_info());
        // Switching on a String uses equals, so a null status throws NullPointerException. Values
        // other than "1" to "7" hit default and change no button.
        switch (bean.getStatus()) {
            case "2":  // 待发货
                // distribution_status "1" leaves only the contact button. equals is called on the
                // value itself, so it must not be null.
                if (bean.getDistribution_status().equals("1")) {
                    orderText2.setVisibility(View.GONE);
                    orderText3.setVisibility(View.GONE);
                    orderText1.setText("联系客户");
                    orderText2.setText("");
                    orderText3.setText("");
                    orderText1.setOnClickListener(new View.OnClickListener() {// 联系客户
                        @Override
                        public void onClick(View v) {
                            // isSlowClick filters rapid repeat taps, so one tap opens one dialog.
                            if (FastClickUtil.isSlowClick()) {
                                // The dialog shows the receiver phone with call and chat buttons.
                                // ok() dials the number shown in receivePhone, not the customer's
                                // mobile.
                                DialogUtil.showCustomDialog(ShopOrderDetailsActivity.this, receivePhone.getText().toString(), "打电话", "直接聊天", new DialogUtil.MyCustomDialogListener() {
                                    @Override
                                    public void ok() {
                                        // 拨打电话
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + receivePhone.getText().toString()));
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and does not place the call itself.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void no() {
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // With refund records, orderText1 becomes reject refund and orderText3 becomes
                    // confirm refund; both read the id field captured above.
                    if (data.getRefundInfo() != null && data.getRefundInfo().size() > 0) {
                        orderText2.setVisibility(View.GONE);
                        orderText3.setVisibility(View.VISIBLE);
                        orderText1.setText("拒绝退款");
                        orderText2.setText("");
                        orderText3.setText("确认退款");
                        orderText1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {// 拒绝退款
                                if (isAllow) {
                                    showToast("同步商品,暂无法操作");
                                } else {
                                    // Reject sends pay_status "1"; the confirm button below sends
                                    // "2".
                                    RefundHandler(id,"1");
                                }
                            }
                        });
                        orderText3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {// 确认退款
                                if (isAllow) {
                                    showToast("同步商品,暂无法操作");
                                } else {
                                    RefundHandler(id,"2");
                                }
                            }
                        });
                    } else {
                        // Without refund records the bar offers contact customer on orderText1 and
                        // confirm delivery on orderText3.
                        orderText2.setVisibility(View.GONE);
                        orderText3.setVisibility(View.VISIBLE);
                        orderText1.setText("联系客户");
                        orderText2.setText("");
                        orderText3.setText("确认发货");
                        orderText3.setOnClickListener(new View.OnClickListener() {// 确认发货
                            @Override
                            public void onClick(View v) {
                                if (isAllow) {
                                    showToast("同步商品,暂无法操作");
                                } else {
                                    // Posts orderId as the id parameter to the delivery endpoint;
                                    // on success the screen closes.
                                    handlerData("https://api.example/index.php?controller=shopapi&action=order_delivery_doc", orderId);
                                }
                            }
                        });
                        orderText1.setOnClickListener(new View.OnClickListener() {// 联系客户
                            @Override
                            public void onClick(View v) {
                                if (FastClickUtil.isSlowClick()) {
                                    DialogUtil.showCustomDialog(ShopOrderDetailsActivity.this, receivePhone.getText().toString(), "打电话", "直接聊天", new DialogUtil.MyCustomDialogListener() {
                                        @Override
                                        public void ok() {
                                            // 拨打电话
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + receivePhone.getText().toString()));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void no() {
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
                break;
            // Statuses "3", "4", "5", "6" and "7" show one label in orderText1 and hide the other
            // two; these branches attach no listener.
            case "3":
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("订单已取消");
                orderText2.setText("");
                orderText3.setText("");
                break;
            // Status "1" shows only the contact button, with the same dial dialog as in status
            // "2".
            case "1":
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("联系客户");
                orderText2.setText("");
                orderText3.setText("");
                orderText1.setOnClickListener(new View.OnClickListener() {// 联系客户
                    @Override
                    public void onClick(View v) {
                        if (FastClickUtil.isSlowClick()) {
                            DialogUtil.showCustomDialog(ShopOrderDetailsActivity.this, receivePhone.getText().toString(), "打电话", "直接聊天", new DialogUtil.MyCustomDialogListener() {
                                @Override
                                public void ok() {
                                    // 拨打电话
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + receivePhone.getText().toString()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }

                                @Override
                                public void no() {
                                }
                            });
                        }
                    }
                });
                break;
            case "4"://已失效
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("订单已失效");
                orderText2.setText("");
                orderText3.setText("");
                break;
            case "5"://已完成
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("已完成");
                orderText2.setText("");
                orderText3.setText("");
                break;
            // Statuses "6" and "7" show the same refund-completed label.
            case "6":
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("退款已完成");
                orderText2.setText("");
                orderText3.setText("");
                break;
            case "7":
                orderText2.setVisibility(View.GONE);
                orderText3.setVisibility(View.GONE);
                orderText1.setText("退款已完成");
                orderText2.setText("");
                orderText3.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Posts a single id parameter to url behind a modal progress dialog. The id parameter shadows
     * the id field, and the one shown caller passes orderId. On error_code "0" it shows the server
     * message, posts RefreshEvent("order") and finishes. Any other code only shows the message and
     * keeps the screen open.
     */
    private void handlerData(String url, String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        CustomProgress.show(this, "加载中...", true, null);
        OkHttpUtils
                .post()
                .url(url).tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hidden only if still showing. A transport failure closes the dialog and
                        // shows nothing else.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {

                                showToast(obj.getString("message"));
                                // Posted before finish() so that subscribers asking for the
                                // "order" tag reload while this screen closes.
                                EventBus.getDefault().post(new RefreshEvent("order"));
                                finish();
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply only prints the trace; the progress dialog is
                            // already gone.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Updates a refund through one endpoint. Parameters are kept in insertion order: id if
     * present, pay_status set to type, amount fixed at "0", then order_id. Example: reject with id
     * "12" sends id=12, pay_status=1, amount=0, order_id=orderId. Success and failure handling
     * match handlerData.
     */
    private void RefundHandler(String id ,String type) {
        Map<String, String> params = new LinkedHashMap<>();
        // A null or empty id is left out rather than sent blank.
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        params.put("pay_status", type);
        params.put("amount", "0");
        params.put("order_id", orderId);
        CustomProgress.show(this, "加载中...", true, null);
        OkHttpUtils
                .post()
                .url("https://api.example/index.php?controller=shopapi&action=refundment_update").tag(this)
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
                        // The raw reply is logged before parsing, so the log also shows replies
                        // that fail to parse.
                        LogUtils.e("-----内容----", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {

                                showToast(obj.getString("message"));
                                EventBus.getDefault().post(new RefreshEvent("order"));
                                finish();
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
