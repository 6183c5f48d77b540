/*
 * Shows the signed-in user's saved bank cards and passes the chosen card on to the deposit screen.
 * Each time the screen resumes, getBankList posts the stored user id to the card-query endpoint.
 * On a success code it fills BankListAdapter with the returned card objects plus one trailing
 * object whose id is "-1". Tapping a card sends DepositMoneyActivity the money and type extras
 * this activity was started with, plus the card's number, bank and name. Tapping the "-1" entry
 * opens BindCardActivity and closes this screen instead.
 */
package com.branelix.yimengzhilian.activityv2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListActivity extends BaseActivityV2 {

    @Override
    public void start() {
        // Both values are read once here and captured by the click listener below, so every card
        // tap forwards the same values; either is null if the caller did not set that extra.
        String money = getIntent().getStringExtra("money");
        String type = getIntent().getStringExtra("type");
        // The adapter starts empty; rows arrive only through setNewData in getBankList's response
        // callback, which uses this same field.
        adapter = new BankListAdapter(null);
        vRecyclerView.setLayoutManager (new LinearLayoutManager (this, LinearLayoutManager.VERTICAL, false));
        vRecyclerView.setAdapter(adapter);
        vRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current list, so after a successful load the
                // last position is the "-1" entry added in getBankList.
                JSONObject jsonObject = adapter.getData().get(i);
                try {
                    String id = jsonObject.getString("id");
                    // The "-1" entry holds only an id, so it must be handled here; the else
                    // branch's getString calls for card fields would throw JSONException on it.
                    if (id != null && id.equals("-1")){
                        Intent intent = new Intent(BankListActivity.this, BindCardActivity.class);
                        startActivity(intent);
                        // finish closes this list, so it is not resumed when the bind screen
                        // closes.
                        finish();
                    }else{
                        // The list stays open in this branch, so coming back from the deposit
                        // screen runs onResume and a fresh card query.
                        Intent intent = new Intent(BankListActivity.this, DepositMoneyActivity.class);
                        intent.putExtra("money",money);
                        intent.putExtra("type",type);
                        intent.putExtra("bankcardnumber",jsonObject.getString("bankcardnumber"));
                        intent.putExtra("openingbank",jsonObject.getString("openingbank"));
                        intent.putExtra("name",jsonObject.getString("name") +"");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    // A card object missing any of the keys read above ends here, and no screen is
                    // started for that tap.
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Querying in onResume rather than in start refreshes the list every time the screen
        // returns to the foreground, not only on first display.
        getBankList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_list;
    }



    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;
    @BindView(R.id.vTitleBar)
    CommonTitleBar vTitleBar;
    @BindView(R.id.vBindCard)
    TextView vBindCard;

    private BankListAdapter adapter;

    /**
     * Fetches the user's cards asynchronously; on error only a toast is shown and the adapter
     * keeps its previous rows.
     */
    public void getBankList(){
        HashMap<String,String> map=new HashMap();
        map.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        String url = "https://test.bankservice.example/bankcardcontrollers/querybankcard";

        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This method opens no progress dialog itself, so each callback only hides
                        // one if it is already showing.
                        if (CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                        showToast("绑定异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("DepositMoneyActivity.submit",response);
                        try {
                            JSONObject obj=new JSONObject(response);
                            // Only a return_code of "success" loads rows; a missing return_code
                            // throws and ends in the catch block's toast.
                            if (TextUtils.equals(obj.getString("return_code"),"success")) {
                                JSONArray data=obj.getJSONArray("data");
                                ArrayList<JSONObject> objects=new ArrayList<>();
                                for (int i = 0; i < data.length(); i++) {
                                    objects.add(data.getJSONObject(i));
                                }
                                // trailing entry with id "-1" opens the bind-card screen
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id","-1");
                                objects.add(jsonObject);
                                // The "-1" entry was just added, so the list has at least one
                                // element here and every successful query hides vBindCard.
                                if (objects.size() > 0){
                                    vBindCard.setVisibility(View.GONE);
                                }
                                adapter.setNewData(objects);

                            }else{
                                // On failure the server's "data" text becomes the toast, with a
                                // fixed fallback when that text is empty; a missing "data" key
                                // throws into the catch.
                                String  return_status=obj.getString("data");
                                if (TextUtils.isEmpty(return_status)){
                                    return_status="提现失败";
                                }
                                showToast(return_status);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("提现异常");
                        }

                    }
                });
    }
}
