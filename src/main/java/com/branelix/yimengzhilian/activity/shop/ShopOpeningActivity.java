/*
 * Lets the user pick a shop opening or renewal period and go on to payment. getData loads the
 * available periods into list and the label list slist, then builds the picker; until that
 * succeeds the picker is absent and the price row does nothing. Choosing an option shows its name
 * and price and stores its open type and price. The open button passes these to the payment screen
 * and refuses while no option is chosen. A RefreshEvent with message "vip" closes the screen.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.PayActivity;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.VipTypeBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopOpeningActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.vip_time)
    TextView vipTime;
    @BindView(R.id.vip_money)
    TextView vipMoney;
    @BindView(R.id.type_status)
    TextView status;
    /**
     * Display strings for the picker, one per entry of list at the same index, so a picked index
     * reads the matching bean.
     */
    private List<String> slist;
    private OptionsPickerView optionsPickerView;
    private List<VipTypeBean> list;
    /**
     * Empty until an option is picked; the open button checks it before starting payment.
     */
    private String vipId;
    private String money;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_opening;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("开通店铺");
        String str = getIntent().getStringExtra("official");//是否为续费
        // Only the exact value "1" selects the renewal label; a missing or other extra gives the
        // opening label.
        if (TextUtils.equals("1",str)){
            status.setText("续费时长");
        }else {
            status.setText("开通时长");
        }
        slist = new ArrayList<>();
        list = new ArrayList<>();
        getData();
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event){
        // Finishes this screen when a refresh event with message "vip" is delivered.
        if (event.getMsg().equals("vip")){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initPicker() {
        // The picker reports the chosen index as options1, and the other two indices go unused
        // with a single-level list. For example, picking the second label reads list.get(1) for
        // its name, price and open type.
        optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                vipTime.setText(list.get(options1).getType_name());
                vipMoney.setText("¥"+list.get(options1).getPrice());
                money = list.get(options1).getPrice();
                vipId = list.get(options1).getOpen_type();
            }
        }).setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isDialog(false)
                .build();
        // slist is filled in the same order as list, so options1 indexes both.
        optionsPickerView.setPicker(slist);
    }

    @OnClick({R.id.open_vip,R.id.price_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_vip:
                if (TextUtils.isEmpty(vipId)){
                    showToast("请选择开通时间");
                    return;
                }
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("vipId",vipId);
                intent.putExtra("money",money);
                startActivity(intent);
                break;
            case R.id.price_layout:
                // the picker only exists once the config has loaded
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                }
                break;
        }
    }

    /**
     * Posts to the shop opening config endpoint without parameters, tagged with this activity.
     */
    private void getData() {
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?controller=shopapi&action=openShopConfig")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // On a network failure the picker is never built and a toast says so;
                    // tapping the price row then does nothing.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----",response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"),"0")) {
                                List<VipTypeBean> data = FastJsonUtils.getObjectsList(obj.getString("data"), VipTypeBean.class);
                                // A null or empty data array keeps whatever list already held
                                // rather than clearing it.
                                if (data != null && data.size() > 0){
                                    list.clear();
                                    list.addAll(data);
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    slist.add(list.get(i).getType_name()+"　　¥"+list.get(i).getPrice());
                                }
                                // The picker is built only on this success path, which is why the
                                // price row checks it for null.
                                initPicker();
                            }else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike the detail screen, a parse failure here is also reported to
                            // the user.
                            showToast("数据解析失败，请稍后重试");
                        }
                    }
                });
    }
}
