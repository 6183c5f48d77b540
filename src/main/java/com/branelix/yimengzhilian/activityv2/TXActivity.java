/*
 * Shows two amounts and a list of past withdrawal records, and sends the user on to
 * BankListActivity with the chosen amount. start wires the back button, the two withdraw buttons
 * and an empty list adapter. Each onResume runs two POST/GET requests: other2 fills vPrice1 and
 * vPrice2, and getTXList refills the adapter. The amount text those callbacks write, always ending
 * in "元", is what the click handlers later read back and strip. The response callbacks use the
 * adapter built in start.
 */
package com.branelix.yimengzhilian.activityv2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.DepositMoneyActivity;
import com.branelix.yimengzhilian.base.BaseActivityV2;
import com.branelix.yimengzhilian.fragment.thirdChild.DividerItemDecoration;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class TXActivity extends BaseActivityV2 {
    @BindView(R.id.vPrice1)
    TextView vPrice1;
    @BindView(R.id.vPrice2)
    TextView vPrice2;
    @BindView(R.id.vTX)
    TextView vTX;
    @BindView(R.id.vTX2)
    TextView vTX2;
    @BindView(R.id.vTitle)
    CommonTitleBar vTitle;
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;

    /**
     * Built once in start with no rows; getTXList replaces its whole contents on every successful
     * response rather than appending.
     */
    TxListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx;
    }

    @Override
    public void start() {
        vTitle.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The amount is taken from the label text, so "12.50元" is sent as "12.50"; before other2
        // has answered, it is whatever text the layout gives vPrice1. The type extra tells the two
        // buttons apart: "1" here, "2" for vTX2.
        vTX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TXActivity.this, BankListActivity.class);
                intent.putExtra("money", vPrice1.getText().toString().replace("元", ""));
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        vTX2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TXActivity.this, BankListActivity.class);
                intent.putExtra("money", vPrice2.getText().toString().replace("元", ""));
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        vRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        vRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // Starts with no data so the list shows nothing until the first getTXList response
        // arrives.
        adapter = new TxListAdapter(null);
        vRecyclerView.setAdapter(adapter);
    }

    /**
     * Posts the stored user id and expects JSON with return_code and data. On "success", data is
     * an array whose objects become the rows. Otherwise data holds a message string that is shown
     * as a toast.
     */
    public void getTXList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        String url = "http://test.example/viewpoint_titlecontroller/commissionwithdrawbyuser";
        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Closes the shared progress dialog only if one is up, so both outcomes
                        // leave it hidden without touching a dialog that is not showing.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("绑定异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("DepositMoneyActivity.submit", response);
                        try {
                            JSONObject obj = JSONObject.parseObject(response);
                            String return_code = obj.getString("return_code");
                            // TextUtils.equals is null-safe, so a response without return_code
                            // falls into the failure branch instead of throwing.
                            if (TextUtils.equals(return_code, "success")) {
                                JSONArray data = obj.getJSONArray("data");
                                ArrayList<JSONObject> list = new ArrayList<>();
                                // Copies the elements into an ArrayList<JSONObject> because the
                                // adapter takes a List<JSONObject>, while a JSONArray holds plain
                                // Objects.
                                for (int i = 0; i < data.size(); i++) {
                                    JSONObject jsonObject = data.getJSONObject(i);
                                    list.add(jsonObject);
                                }
                                adapter.setNewData(list);
                            } else {
                                // A missing or empty message falls back to "提现失败", so the user
                                // always sees some text.
                                String msg = obj.getString("data");
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "提现失败";
                                }
                                showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("提现异常");
                        }
                    }
                });
    }

    private void liveWithdrawal() {
        String url = "http://test.example/index.php?controller=theapi&action=userinfo";
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Intent intent = new Intent(TXActivity.this, DepositMoneyActivity.class);
                        intent.putExtra("money", "0.00");
                        startActivity(intent);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = JSONObject.parseObject(response);
                            JSONObject data = obj.getJSONObject("data");
                            String balance = data.getString("amountbonus");
                            vPrice1.setText(balance + "元");
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Fetches the user's amounts with the stored user id as a query parameter. "amountbonus" goes
     * to vPrice2 and "balance" to vPrice1, each suffixed with "元" for the click handlers to strip
     * again. A reply without a data object throws inside the try and ends in the error toast.
     */
    private void other2() {
        String url = "http://test.example/index.php?controller=amount&action=rechargeMoney";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("提现异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        com.blankj.utilcode.util.LogUtils.e(response);
                        try {
                            JSONObject obj = JSONObject.parseObject(response);
                            JSONObject data = obj.getJSONObject("data");
                            String amountbonus = data.getString("amountbonus");
                            vPrice2.setText(amountbonus + "元");
                            String balance = data.getString("balance");
                            vPrice1.setText(balance + "元");
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("提现异常");
                        }
                    }
                });
    }

    /**
     * Runs on every return to the foreground, for example after coming back from BankListActivity,
     * so both amounts and the list are reloaded. The two requests are independent and may finish
     * in either order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        other2();
        getTXList();
    }
}
