/*
 * Shows a help screen: one request loads two phone numbers and two help-topic lists, and the
 * screen fills itself from the reply. onCreate runs initData, which finds the call buttons and
 * wraps the scroll view in a VaryViewHelper, then initView, which prepares both lists and starts
 * getData. The reply sets onlineTel and hotTel, which onClick reads later, and gives each list an
 * adapter whose item clicks open ServiceRulesDetailsActivity. Until a successful reply arrives,
 * both numbers stay null and the call buttons do nothing.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.ServiceRulesDetailsActivity;
import com.branelix.yimengzhilian.adapter.shop.ShopContactKeFuRegRvAdapter;
import com.branelix.yimengzhilian.adapter.shop.ShopContactKeFuShopRvAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.HelperBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopContactKeFuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The activity itself, used as the Context for the layout managers and the adapters.
     */
    private Activity context;
    /**
     * rv shows the registration help list and rv2 the shop help list, matching the two adapters
     * attached in getData.
     */
    private RecyclerView rv, rv2;
    private VaryViewHelper helper;
    private ScrollView scrollView;
    /**
     * Filled only by a reply whose error_code is "0"; null until then, which onClick treats as
     * having no number.
     */
    private String onlineTel;
    private String hotTel;
    private LinearLayout online;
    private LinearLayout hot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.leftBack(this);
        titleBar.setTitle("咨询客服");

        // initData must run first because it creates helper, and initView ends by calling getData,
        // which uses helper at once.
        initData();
        initView();
    }

    private void initData() {
        online = findViewById(R.id.online_call);
        hot = findViewById(R.id.hot_call);

        online.setOnClickListener(this);
        hot.setOnClickListener(this);
        scrollView = findViewById(R.id.scrollView);
        // helper switches the scroll view's content between the loading, error and data states
        // while getData runs.
        helper = new VaryViewHelper(scrollView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_contact_kefu;
    }

    /**
     * Both buttons take the same path: with a number, a dialog shows it and asks to confirm;
     * confirming opens the dialer with that number, and cancelling does nothing. A null or empty
     * number makes the tap a no-op.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.online_call:
                if (!TextUtils.isEmpty(onlineTel)) {
                    DialogUtil.showCustomDialog(this, onlineTel, getResources().getString(R.string.my_call), getResources().getString(R.string.my_call_cancel), new DialogUtil.MyCustomDialogListener() {
                        @Override
                        public void ok() {
                            // ACTION_DIAL only opens the dialer with the number filled in, and the
                            // user still places the call; for example, a number of 12345 gives the
                            // URI tel:12345.
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + onlineTel));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
                break;
            case R.id.hot_call:
                if (!TextUtils.isEmpty(hotTel)) {
                    DialogUtil.showCustomDialog(this, hotTel, getResources().getString(R.string.my_call), getResources().getString(R.string.my_call_cancel), new DialogUtil.MyCustomDialogListener() {
                        @Override
                        public void ok() {
                            // Same dialer path as the online button, using hotTel instead.
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + hotTel));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
                break;
            default:
        }
    }

    private void initView() {

        rv = findViewById(R.id.rv);
        NoScrollLinearLayoutManager noScrollLinearLayoutManager = new NoScrollLinearLayoutManager(context);
        // Scrolling is switched off on each list's layout manager, which leaves page scrolling to
        // the ScrollView.
        noScrollLinearLayoutManager.setScrollEnabled(false);
        rv.setLayoutManager(noScrollLinearLayoutManager);

        rv2 = findViewById(R.id.rv2);
        NoScrollLinearLayoutManager noScrollLinearLayoutManager2 = new NoScrollLinearLayoutManager(context);
        noScrollLinearLayoutManager2.setScrollEnabled(false);
        rv2.setLayoutManager(noScrollLinearLayoutManager2);

        // getData runs only from here, so data loads once per onCreate and is not fetched again
        // when the user returns to the screen.
        getData();

    }

    private void getData() {
        // The loading view stays until onError or onResponse replaces it.
        helper.showLoadingView();
        // Posts with no parameters. Tagging the request with this activity lets pending requests
        // be cancelled by that tag.
        OkHttpUtils.post()
                .url("http://api.example/index.php?controller=memberapi&action=getHelpList")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is shown before parsing, so a reply with a non-zero
                        // error_code leaves it showing with empty lists and no numbers.
                        helper.showDataView();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString returns an empty string when the key is absent, so a
                            // missing code fails the check instead of throwing.
                            String errorCode = jsonObject.optString("error_code");
                            if (errorCode.equals("0")) {
                                HelperBean helperBean = FastJsonUtils.parseObject(jsonObject.optString("data"), HelperBean.class);
                                onlineTel = helperBean.getOnline_consult();
                                hotTel = helperBean.getHot_tel();
                                // Each list gets an adapter only when its part of the reply is
                                // present; a null list leaves that RecyclerView empty.
                                if (helperBean.getRegisterHelpList() != null) {
                                    ShopContactKeFuRegRvAdapter adapter = new ShopContactKeFuRegRvAdapter(context, helperBean.getRegisterHelpList());
                                    rv.setAdapter(adapter);
                                    adapter.setItemClickListener(new ShopContactKeFuRegRvAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            Intent intent = new Intent(ShopContactKeFuActivity.this, ServiceRulesDetailsActivity.class);
                                            // The clicked position indexes the same list that the
                                            // adapter shows, and that entry's id and name go to
                                            // the details screen as "id" and "title".
                                            intent.putExtra("id", helperBean.getRegisterHelpList().get(position).getId());
                                            intent.putExtra("title", helperBean.getRegisterHelpList().get(position).getName());
                                            startActivity(intent);
                                        }
                                    });
                                }
                                if (helperBean.getShopHelpList() != null) {
                                    ShopContactKeFuShopRvAdapter adapter = new ShopContactKeFuShopRvAdapter(context, helperBean.getShopHelpList());
                                    rv2.setAdapter(adapter);
                                    adapter.setItemClickListener(new ShopContactKeFuShopRvAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            Intent intent = new Intent(ShopContactKeFuActivity.this, ServiceRulesDetailsActivity.class);
                                            // Same as the registration list, but reading from the
                                            // shop help list.
                                            intent.putExtra("id", helperBean.getShopHelpList().get(position).getId());
                                            intent.putExtra("title", helperBean.getShopHelpList().get(position).getName());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is logged, and the error view replaces the data view.
                            e.printStackTrace();
                            helper.showErrorView(null);
                        }
                    }
                });

    }

}
