/*
 * Lists delivery addresses fetched from the server in a ListView and lets the user add, edit,
 * delete or mark one as default. getData does two jobs, chosen by the addressId field. When
 * addressId is empty it loads the whole list and drives the loading, error and data views. When
 * setDefaultAddress has set it, the same request marks that address default and only the local
 * is_default flags change. The list field is shared by the adapter, the click handlers and the
 * network callbacks, so every position passed around is an index into it; a RefreshEvent whose
 * message is "address" clears addressId and reloads.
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

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.AddressAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.AddressBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.NetworkUtil;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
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

/**
 * 收货地址列表页
 */
public class MyAddressActivity extends BaseActivity implements AddressAdapter.OnMyClickListener {


    /* 控件*/
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.address_ListView)
    ListView listView;


    private AddressAdapter adapter;
    /**
     * The activity's own copy of the rows. adapter.setData is called with it after every change,
     * and every click position indexes into it.
     */
    private List<AddressBean> list;


    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    /**
     * Swaps helperLayout between the loading, error and data views. It is used only while
     * addressId is empty, so setting a default never blanks the rows on screen.
     */
    private VaryViewHelper helper;
    /**
     * Id of the address being made default; null or empty means getData loads the full list. It is
     * set by setDefaultAddress and cleared only by onEventMainThread, so it stays set after a
     * set-default request finishes.
     */
    private String addressId = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        // Binding must come first, because titleBar, listView and helperLayout stay null until it
        // runs. It looks the ids up in the activity's window, so the layout must already be set.
        ButterKnife.bind(this);
        helper = new VaryViewHelper(helperLayout);
        titleBar.leftBack(this);
        titleBar.setTitle("地址管理");

        // list exists before getData runs so the callbacks have something to fill. The adapter
        // shows nothing until the first successful response.
        list = new ArrayList<>();
        adapter = new AddressAdapter();
        listView.setAdapter(adapter);
        // Routes the adapter's edit, delete and select actions to BianJi, ShanChu and onSelect.
        adapter.setOnMyClickListener(this);

        titleBar.setRightText("添加地址");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加新地址点击事件
                startActivity(AddNewAddressActivity.class);
            }
        });
        // The position argument is ignored here because addressId is still null, so this is a full
        // list load.
        getData(0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Packs the tapped row into ten string extras. The display names of province, city
                // and area from getChinese() go under region1 to region3, and their ids go under
                // region1Id to region3Id.
                Intent intent = new Intent(MyAddressActivity.this, AddNewAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("aid", list.get(position).getId());
                bundle.putString("consignee", list.get(position).getAccept_name());
                bundle.putString("tel", list.get(position).getTelphone());
                bundle.putString("address", list.get(position).getAddress());
                bundle.putString("region1", list.get(position).getChinese().getProvince());
                bundle.putString("region2", list.get(position).getChinese().getCity());
                bundle.putString("region3", list.get(position).getChinese().getArea());
                bundle.putString("region1Id", list.get(position).getProvince());
                bundle.putString("region2Id", list.get(position).getCity());
                bundle.putString("region3Id", list.get(position).getArea());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * The adapter's edit action sends exactly the same extras as the row-tap handler, so a key
     * changed in one place must be changed in the other.
     */
    @Override
    public void BianJi(int position) {
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("aid", list.get(position).getId());
        bundle.putString("consignee", list.get(position).getAccept_name());
        bundle.putString("tel", list.get(position).getTelphone());
        bundle.putString("address", list.get(position).getAddress());
        bundle.putString("region1", list.get(position).getChinese().getProvince());
        bundle.putString("region2", list.get(position).getChinese().getCity());
        bundle.putString("region3", list.get(position).getChinese().getArea());
        bundle.putString("region1Id", list.get(position).getProvince());
        bundle.putString("region2Id", list.get(position).getCity());
        bundle.putString("region3Id", list.get(position).getArea());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {


        // Only events whose message is "address" trigger a reload; any other message is ignored.
        if (event == null || !event.getMsg().equals("address")) {
            return;
        }

        // Clearing addressId first makes getData load the full list rather than repeat the last
        // set-default request.
        addressId = null;
        getData(0);
    }

    @Override
    public void ShanChu(final int position) {
        // Only the ok button calls DeleteCurrent; cancelling leaves the list unchanged.
        DialogUtil.showCustomDialog(this, "确定删除么?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
            @Override
            public void ok() {
                DeleteCurrent(position);
            }

            @Override
            public void no() {

            }
        });


    }


    @Override
    public void onSelect(int position) {
        setDefaultAddress(position);
    }


    /**
     * position is read only in set-default mode, to flag that row once the server confirms. In
     * list mode it is ignored.
     */
    public void getData(final int position) {

        // The error view with a retry appears only when both NetworkUtil checks fail. The retry
        // passes position 0.
        if (!NetworkUtil.isNetworkAvailable(this) && !NetworkUtil.isMobileAvailable(this)) {
            helper.showErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData(0);
                }
            });
            return;
        }

        // The loading view is shown only for full loads, so a set-default request keeps the
        // current rows visible.
        if (TextUtils.isEmpty(addressId)) {
            helper.showLoadingView();
        }


        OkHttpUtils.post()
                .url("http://shop.example/index.php?controller=theapi&action=address_list")
                .params(S_RequestParams.getAddressList(addressId))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Failures are shown only in list mode. A failed set-default request is
                        // silent and every flag keeps its old value.
                        if (TextUtils.isEmpty(addressId)) {
                            helper.showErrorView(null);
                        }

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        if (TextUtils.isEmpty(addressId)) {
                            helper.showDataView();
                        }

                        LogUtils.e("====地址列表====", response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            // Any return_code other than "success" shows the server's message and
                            // leaves list untouched.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                if (TextUtils.isEmpty(addressId)) {
                                    List<AddressBean> data = FastJsonUtils.getObjectsList(obj.getString("data"), AddressBean.class);
                                    // A null parse result keeps the previous rows rather than
                                    // clearing them.
                                    if (data != null) {
                                        list.clear();
                                        list.addAll(data);
                                        adapter.setData(list);
                                    }
                                } else {
                                    // Example: with three rows and row 2 made default, rows 0 and
                                    // 1 get is_default "0" and row 2 gets "1", so exactly one row
                                    // is flagged.
                                    for (int a = 0; a < list.size(); a++) {
                                        list.get(a).setIs_default("0");
                                    }
                                    list.get(position).setIs_default("1");
                                    adapter.setData(list);

                                    showToast(obj.getString("message"));
                                }

                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed body shows the error view only in list mode.
                            if (TextUtils.isEmpty(addressId)) {
                                helper.showErrorView(null);
                            }
                        }
                    }
                });

    }


    /**
     * Shows a progress dialog and posts the row's id. On success it removes that position from
     * list and refreshes the adapter. The dialog is hidden after both an error and a response.
     */
    public void DeleteCurrent(final int position) {

        CustomProgress.show(this, "删除中...", true, null);
        OkHttpUtils.post()
                .url("http://shop.example/index.php?controller=theapi&action=del_address")
                .params(S_RequestParams.deleteAddress(list.get(position).getId()))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        CustomProgress.hideProgress();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // The local row is removed only after the server confirms. A
                                // failure message leaves it in place.
                                list.remove(position);
                                adapter.setData(list);
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    public void setDefaultAddress(final int position) {
        // Setting addressId switches getData into set-default mode for this row.
        addressId = list.get(position).getId();
        getData(position);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops RefreshEvent delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
