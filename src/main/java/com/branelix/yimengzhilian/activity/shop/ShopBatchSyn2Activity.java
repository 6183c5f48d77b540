/*
 * Pulls a chosen set of goods into the shop in one request. The goods ids and count come from the
 * calling intent, and the user picks a price template and a goods class before posting to the
 * batch sync endpoint. The template comes from a PutDataEvent handled in onEventMainThread; the
 * class comes back through onActivityResult. Submitting requires a template but not a class. A
 * success response shows the server message and closes the screen.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.ShopAgentSystemTemplateListBean;
import com.branelix.yimengzhilian.event.PutDataEvent;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopBatchSyn2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tv_goodsChoiceNumber)
    TextView tvGoodsChoiceNumber;
    @BindView(R.id.modelRise)
    TextView modelRise;
    @BindView(R.id.layout_price)
    RelativeLayout layoutPrice;
    @BindView(R.id.tv_synClassChoice)
    TextView tvSynClassChoice;
    @BindView(R.id.layout_type)
    RelativeLayout layoutType;
    @BindView(R.id.tv_batchSyn)
    TextView tvBatchSyn;
    /**
     * Ids string from the "str" extra, sent unchanged in the sync request. number is only shown in
     * the count label and defaults to 0 when the extra is absent.
     */
    private String goodIds;
    private int number;

    /**
     * templateId must be set before syncing. goodTypeId is optional and stays null unless the
     * class picker returns result 321.
     */
    private String templateId;
    private String goodTypeId;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_batch_syn2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("批量拉取");

        goodIds = getIntent().getStringExtra("str");
        number = getIntent().getIntExtra("number", 0);

        tvGoodsChoiceNumber.setText(number + "件");

        layoutPrice.setOnClickListener(this);
        layoutType.setOnClickListener(this);
        tvBatchSyn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_price:
                // Opens the template list with extra default=1 through startActivity, not for a
                // result. The choice comes back through onEventMainThread instead.
                Intent intent = new Intent(this, ShopAgentSystemActivity.class);
                intent.putExtra("default", 1);
                startActivity(intent);
                break;
            case R.id.layout_type:
                Intent intent1 = new Intent(this, ShopClassChoiceActivity.class);
                startActivityForResult(intent1, 123);
                break;
            case R.id.tv_batchSyn:
                if (TextUtils.isEmpty(templateId)) {
                    showToast("请选择价格模板!");
                    return;
                }
                SyncGoodsData();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(PutDataEvent event) {
        ShopAgentSystemTemplateListBean info = event.getBean();
        if (info != null) {
            templateId = info.getId();
            modelRise.setText(info.getName());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 321 for request 123 applies; any other result keeps the earlier class.
        if ((requestCode == 123) && (resultCode == 321)) {
            goodTypeId = data.getStringExtra("id");
            tvSynClassChoice.setText(data.getStringExtra("name"));
        }
    }

    private void SyncGoodsData() {
        CustomProgress.show(this, "加载中...", true, null);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://shop.example/index.php?controller=shopapi&action=batchSyscGoods").tag(this);
        // Sends mode "multiple" with the ids, template and class; the last argument is always "0".
        Map<String, String> params = S_RequestParams.SyncGoods("multiple", goodIds, templateId, goodTypeId, "0");
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("拉取失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    // getString throws if error_code or message is missing. The JSONException is
                    // only logged, so the screen stays open with no toast, although the dialog is
                    // already hidden.
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        showToast(obj.getString("message"));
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
