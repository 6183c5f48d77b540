/*
 * Shows the user's saved addresses from the server and returns the tapped one to the calling
 * screen. onCreate reads an optional addressId from the Intent, wires the adapter and calls
 * getData. getData checks connectivity, requests the list, refills the shared list field, flags
 * the entry whose id matches addressId, and hands the list to the adapter. A row tap flags that
 * row, packs its fields into a result Intent with code 668 and finishes. A RefreshEvent whose
 * message is "address" runs getData again, and the title bar's right text and the submit button
 * open the address management and new-address screens.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.ChooseAddressAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.AddressBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.NetworkUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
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

public class ChooseAddressActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.listView)
    ListView listView;
    private ChooseAddressAdapter adapter;
    /**
     * The click listener reads rows from this list by position, so it must hold the rows in the
     * same order as the adapter shows them.
     */
    private List<AddressBean> list = new ArrayList<>();
    /**
     * Id of the address chosen earlier, taken from the launching Intent; getData uses it to
     * preselect a row and to decide whether to show the loading view.
     */
    private String addressId;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The helper swaps helperLayout between its loading, error and data states for getData and
        // its request callbacks.
        helper = new VaryViewHelper(helperLayout);
        helper.setContext(this);
        titleBar.leftBack(this);
        titleBar.setTitle("选择收货地址");
        addressId = getIntent().getStringExtra("addressId");
        adapter = new ChooseAddressAdapter(this);
        listView.setAdapter(adapter);

        titleBar.setRightText("管理");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyAddressActivity.class);
            }
        });
        // Loads the list once at creation; later reloads come from RefreshEvent or the retry
        // listener of the offline error view.
        getData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only taps that FastClickUtil.isSlowClick accepts are handled; any other tap is
                // ignored, so no result is set.
                if (FastClickUtil.isSlowClick()) {
                    selectPosition(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller reads these keys: region1 to region3 come from getChinese() as
                    // province, city and area, while provinceId is the raw getProvince value.
                    bundle.putString("aid", list.get(position).getId());
                    bundle.putString("provinceId", list.get(position).getProvince());
                    bundle.putString("consignee", list.get(position).getAccept_name());
                    bundle.putString("address", list.get(position).getAddress());
                    bundle.putString("region1", list.get(position).getChinese().getProvince());
                    bundle.putString("region2", list.get(position).getChinese().getCity());
                    bundle.putString("region3", list.get(position).getChinese().getArea());
                    bundle.putString("tel", list.get(position).getMobile());
                    intent.putExtras(bundle);
                    // The caller must match result code 668 to read these extras; finish returns
                    // straight to it.
                    setResult(668, intent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        startActivity(AddNewAddressActivity.class);
    }

    // 选中的地址
    private void selectPosition(int position) {
        // Clears every flag before setting one, so after the call only position is selected; with
        // three rows and position 1, rows 0 and 2 end false and row 1 true.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        list.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            // Events with any other message are ignored, so only address changes reload this list.
            if (refreshEvent.getMsg().equals("address")) {
                getData();
            }
        }
    }

    public void getData() {
        // The offline error view appears only when both the network check and the mobile check
        // fail; its listener retries by calling getData again.
        if (!NetworkUtil.isNetworkAvailable(this) && !NetworkUtil.isMobileAvailable(this)) {
            helper.showErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });

        } else {
            // The loading view is shown only when no addressId was passed; otherwise the current
            // rows stay visible while the request runs.
            if (TextUtils.isEmpty(addressId)) {
                helper.showLoadingView();
            }
            OkHttpUtils.get().url("http://api.example/index.php?controller=theapi&action=address_list").tag(this).params(S_RequestParams.getAddressList(null)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request shows the error view with no retry listener.
                    helper.showErrorView(null);
                }
                @Override
                public void onResponse(String response, int id) {
                    // The data view is shown before parsing, so a response without "success" keeps
                    // it and only shows the server's message as a toast.
                    helper.showDataView();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                        if (TextUtils.equals(json.getString("return_code"), "success")) {
                            List<AddressBean> addressBeans = FastJsonUtils.getObjectsList(json.getString("data"), AddressBean.class);
                            // A null parse result keeps the previous rows; otherwise the list is
                            // fully replaced.
                            if (addressBeans != null) {
                                list.clear();
                                list.addAll(addressBeans);
                                for (int i = 0; i < list.size(); i++) {
                                    // TextUtils.equals copes with null ids; with addressId "12"
                                    // and ids "10" and "12", only the second row is flagged.
                                    if (TextUtils.equals(addressId, list.get(i).getId())) {
                                        list.get(i).setSelect(true);
                                    }
                                }
                                adapter.setList(list);
                            }
                        } else {
                            showToast(json.getString("message"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key falls through to the error view.
                        e.printStackTrace();
                        helper.showErrorView(null);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
