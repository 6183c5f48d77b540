/*
 * Shows one goods item fetched by id and lets the user republish it to their own shop with a
 * chosen markup template and category. onCreate sets up the spec list and calls getData, whose
 * response fills bean and, through initView, adds one row to dataBeans per product. A template
 * picked elsewhere arrives as a PutDataEvent, which stores templateId and copies its rates and
 * type onto every row; a category comes back through onActivityResult into goodTypeId. The
 * transmit button needs both ids before SyncGoodsData posts them, and a successful sync opens the
 * share screen with the fetched goods fields.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.shop.ShopGoodsFaBuModelRvAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.GoodsDetailBean;
import com.branelix.yimengzhilian.bean.shop.ShopAgentSystemTemplateListBean;
import com.branelix.yimengzhilian.bean.shop.ShopGoodsFaBuModelListBean;
import com.branelix.yimengzhilian.event.PutDataEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopGoodsZhuanFaActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_des)
    TextView goodsDes;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.model_rise)
    TextView modelRise;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.syn_goods_layout)
    RelativeLayout synGoodsLayout;
    private ShopGoodsFaBuModelRvAdapter shopGoodsFaBuModelRvAdapter;
    /**
     * Rows shown by the adapter, one per product of the fetched goods; the event handler rewrites
     * them in place and hands the same list back to the adapter.
     */
    private List<ShopGoodsFaBuModelListBean> dataBeans = new ArrayList<>();
    private String goodId;
    /**
     * Switches the scroll view between loading, error and content states around the detail
     * request.
     */
    private VaryViewHelper helper;
    /**
     * Set only by a successful detail response; both initView and the sync success path read its
     * fields.
     */
    private GoodsDetailBean bean;//要转发的商品

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_goods_zhuanfa;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("转发商品");

        helper = new VaryViewHelper(scrollView);

        // A missing or empty extra falls back to a fixed id, so the detail request always has a
        // goods id to send.
        goodId = getIntent().getStringExtra("goodId");
        if (TextUtils.isEmpty(goodId)){
            goodId = "240";
        }

        // The list is told not to scroll by itself because it sits inside the ScrollView that the
        // helper wraps.
        NoScrollLinearLayoutManager noScrollLinearLayoutManager = new NoScrollLinearLayoutManager(this);
        noScrollLinearLayoutManager.setScrollEnabled(false);
        rvModel.setLayoutManager(noScrollLinearLayoutManager);
        dataBeans = new ArrayList<>();
        shopGoodsFaBuModelRvAdapter = new ShopGoodsFaBuModelRvAdapter(this,false,false);
        rvModel.setAdapter(shopGoodsFaBuModelRvAdapter);
        // The request starts last, after the adapter is attached, because its response pushes rows
        // into that adapter.
        getData();
    }

    /**
     * Receives a chosen markup template: for each row, money1 to money4 take the template's four
     * price rates in order and type takes its template type. If no rows exist yet, only templateId
     * and the label change.
     */
    @Subscribe
    public void onEventMainThread(PutDataEvent event){
        ShopAgentSystemTemplateListBean bean = event.getBean();
        if (bean!=null){
            // This is the only place templateId is set, so transmit stays blocked until such an
            // event arrives.
            templateId = bean.getId();
            modelRise.setText(bean.getName());
            for (int i = 0; i < dataBeans.size(); i++) {
                dataBeans.get(i).setMoney1(bean.getPrice_rate_one());
                dataBeans.get(i).setMoney2(bean.getPrice_rate_two());
                dataBeans.get(i).setMoney3(bean.getPrice_rate_three());
                dataBeans.get(i).setMoney4(bean.getPrice_rate_four());
                dataBeans.get(i).setType(bean.getTemp_type());
            }
            shopGoodsFaBuModelRvAdapter.setData(dataBeans);
        }
    }

    /**
     * Posts the goods id to the detail endpoint, tagged with this activity. The helper shows
     * loading until a reply comes and the error view on a network failure.
     */
    private void getData() {
        helper.showLoadingView();
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?controller=goodsapi&action=getGoodsDetail")
                .tag(this)
                .params(S_RequestParams.getGoodsDetails(goodId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----",response);
                        // The content view is shown before parsing, so a reply with a non-zero
                        // error_code or bad JSON leaves the page visible but unfilled.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString turns a numeric 0 into "0" as well, so both forms count as
                            // success; any other code shows the server's message instead.
                            if (TextUtils.equals(obj.getString("error_code"),"0")) {
                                bean = FastJsonUtils.parseObject(obj.getString("data"),GoodsDetailBean.class);
                                if (bean != null){
                                    initView();
                                }
                            }else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Empty until a PutDataEvent supplies it; transmit checks this before the category.
     */
    private String templateId;//选中的模板id

    /**
     * Fills the header from bean, then adds one row per product holding its spec array, stock
     * count and sell price as cost. Rows are appended to the existing list rather than replacing
     * it, and the whole list then goes to the adapter.
     */
    private void initView() {
        goodsName.setText(bean.getName());
        goodsDes.setText(bean.getDescription());
        goodsPrice.setText("¥ "+bean.getSell_price());
        // The image path from bean is made complete through BaseContent before Glide loads it with
        // the shared options.
        Glide.with(this).load(BaseContent.getCompleteImageUrl(bean.getImg())).apply(GlideUtils.options2()).into(goodsImg);

        for (int i = 0; i < bean.getProduct().size(); i++) {
            ShopGoodsFaBuModelListBean lb = new ShopGoodsFaBuModelListBean();
            lb.setSpecifications(bean.getProduct().get(i).getNew_spec_array());
            lb.setStore_number(bean.getProduct().get(i).getStore_nums());
            lb.setCost(bean.getProduct().get(i).getSell_price());
            dataBeans.add(lb);
        }
        shopGoodsFaBuModelRvAdapter.setData(dataBeans);
    }

    /**
     * The rise row opens the template screen with default set to 1. The type row opens the
     * category chooser for a result. Transmit checks the template first, then the category, and
     * syncs only when both are set.
     */
    @OnClick({R.id.layout_rise, R.id.layout_type, R.id.transmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_rise:
                Intent intent = new Intent(this, ShopAgentSystemActivity.class);
                intent.putExtra("default",1);
                startActivity(intent);
                break;
            case R.id.layout_type:
                Intent intent2 = new Intent(this, ShopClassChoiceActivity.class);
                // Request code 123 must match the check in onActivityResult, or the chosen
                // category is never read.
                startActivityForResult(intent2,123);
                break;
            case R.id.transmit:
                if (TextUtils.isEmpty(templateId)){
                    showToast("请选择加价模板");
                    return;
                }
                if (TextUtils.isEmpty(goodTypeId)){
                    showToast("请选择商品分类");
                    return;
                }
                SyncGoodsData();
                break;
        }
    }

    /**
     * Set only by onActivityResult when the chooser returns result code 321.
     */
    private String goodTypeId;//选中商品的分类

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result, such as a cancelled chooser, leaves the
        // previous category and its label unchanged.
        if (requestCode == 123 && resultCode == 321){
            goodTypeId = data.getStringExtra("id");
            goodsType.setText(data.getStringExtra("name"));
        }
    }

    /**
     * Shows a blocking progress dialog, then posts the sync in single mode with the goods id,
     * template id, category id, and the switch state as "1" when checked or "0" otherwise.
     */
    private void SyncGoodsData() {
        CustomProgress.show(this, "加载中...", true, null);
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?controller=shopapi&action=batchSyscGoods")
                .tag(this)
                .params(S_RequestParams.SyncGoods("single",goodId,templateId,goodTypeId,switchButton.isChecked()?"1":"0"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is hidden on both the error and response paths, and only if
                        // it is still showing.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("========",response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // On success the share screen gets price, id, full image URL, name,
                            // description and the photo list, all read from bean except goodId.
                            if (TextUtils.equals(obj.getString("error_code"),"0")) {
                                Intent intent = new Intent(ShopGoodsZhuanFaActivity.this, ShopShareGoodsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("goodPrice",bean.getSell_price());
                                bundle.putString("goodId",goodId);
                                bundle.putString("goodImg", BaseContent.getCompleteImageUrl(bean.getImg()));
                                bundle.putString("goodName",bean.getName());
                                bundle.putString("goodDes",bean.getDescription());
                                bundle.putParcelableArrayList("imgs", bean.getPhoto());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else {
                                // optString is used here, so a failure reply without a message
                                // shows an empty toast instead of throwing.
                                showToast(obj.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so PutDataEvent no longer reaches this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
