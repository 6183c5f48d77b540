/*
 * Lets the user enter a delivery address, or edit one passed in, and posts it to the shop server.
 * onCreate binds the views and, when Intent extras exist, fills the form from them. It then builds
 * a three-level province, city and district picker from the bundled area.json asset. A picker
 * choice sets the area text and region1Id, region2Id and region3Id, which the add button's checks
 * need before saveData posts the form. A successful save posts a RefreshEvent tagged "address" on
 * EventBus and closes the screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.RegionsBean.ProvinceModel;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.GetJsonDataUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state sits in plain string fields that onCreate, the picker callback and onClick all share.
 * id is set only from the extras, so a screen opened without them sends a null id to
 * S_RequestParams.editAddress.
 */
public class AddNewAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.address_phone)
    EditText addressPhone;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.add_button)
    Button addButton;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.address_name)
    EditText addressName;
    /**
     * Built in initJsonData during onCreate, so it exists before the area field can be tapped.
     */
    private OptionsPickerView areaOptions;
    private ArrayList<ProvinceModel> list = new ArrayList<>();
    /**
     * options1Items, options2Items and options3Items are parallel lists. For province i, city j
     * and district k they hold the names at [i], [i][j] and [i][j][k]. Their indices match list,
     * so the picker's positions also index straight back into list for the sort codes.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * region1Id to region3Id hold getSort() codes, not names, and a level the chosen place lacks
     * is set to an empty string.
     */
    private String id, name, phone, address, region1, region2, region3, region1Id, region2Id, region3Id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("收货地址");
        titleBar.leftBack(this);
        addButton.setOnClickListener(this);
        addressArea.setOnClickListener(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras come in only when an existing address is edited. Without them the form starts
        // empty and every field stays null.
        if (bundle != null) {
            id = bundle.getString("aid");
            name = bundle.getString("consignee");
            phone = bundle.getString("tel");
            address = bundle.getString("address");

            region1 = bundle.getString("region1");
            region2 = bundle.getString("region2");
            region3 = bundle.getString("region3");

            region1Id = bundle.getString("region1Id");
            region2Id = bundle.getString("region2Id");
            region3Id = bundle.getString("region3Id");

            setData();
        }
        // Runs after setData in both cases. The picker changes the prefilled area text only when
        // the user makes a choice.
        initJsonData();
    }

    private void setData() {
        editName.setText(name);
        addressPhone.setText(phone);
        // Joins the three names with spaces, the same format the picker callback writes.
        addressArea.setText(region1 + " " + region2 + " " + region3);
        addressName.setText(address);
    }

    private void initJsonData() {//解析数据

        GetJsonDataUtil jj = new GetJsonDataUtil();
        String JsonData = jj.getJson(this, "area.json");//获取assets目录下的json文件数据

        /**
         * 添加省份数据
         */
        list.clear();
        // The asset's root object holds the provinces as a JSON string under "data", which
        // FastJsonUtils turns into ProvinceModel objects. On a JSONException the trace is printed,
        // the lists keep whatever was added so far, and the picker is still built from them.
        try {
            JSONObject jsonObj = new JSONObject(JsonData);
            List<ProvinceModel> objectsList = FastJsonUtils.getObjectsList(jsonObj.getString("data"), ProvinceModel.class);
            list.addAll(objectsList);
            // Example: a province with cities A and B, where A has districts x, y and z and B has
            // none. options2Items gets [A, B] and options3Items gets [[x, y, z], [""]].
            for (int i = 0; i < list.size(); i++) {
                options1Items.add(list.get(i).getArea_name());
                ArrayList<String> CityList = new ArrayList<>();
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
                for (int j = 0; j < list.get(i).getCitys().size(); j++) {//遍历该省份的所有城市
                    String CityName = list.get(i).getCitys().get(j).getArea_name();
                    CityList.add(CityName);

                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列类
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (list.get(i).getCitys().get(j).getAreas() == null || list.get(i).getCitys().get(j).getAreas().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int c = 0; c < list.get(i).getCitys().get(j).getAreas().size(); c++) {
                            String AreaName = list.get(i).getCitys().get(j).getAreas().get(c).getArea_name();
                            City_AreaList.add(AreaName);
                        }
                    }
                    Province_AreaList.add(City_AreaList);
                }

                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        areaOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // Without cities only the province name is shown. When the city has no districts,
                // options3 points at the "" placeholder, so the text ends in a space and region3Id
                // is cleared.
                if (list.get(options1).getCitys() != null && list.get(options1).getCitys().size() > 0) {
                    tx = options1Items.get(options1)
                            + " " + options2Items.get(options1).get(option2)
                            + " " + options3Items.get(options1).get(option2).get(options3);
                    region1Id = list.get(options1).getSort();
                    region2Id = list.get(options1).getCitys().get(option2).getSort();
                    if (list.get(options1).getCitys().get(option2).getAreas() != null && list.get(options1).getCitys().get(option2).getAreas().size() > 0) {
                        region3Id = list.get(options1).getCitys().get(option2).getAreas().get(options3).getSort();
                    } else {
                        region3Id = "";
                    }
                } else {
                    tx = options1Items.get(options1);
                    region1Id = list.get(options1).getSort();
                    region2Id = "";
                    region3Id = "";
                }
                addressArea.setText(tx);
            }
        })
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(15)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // The three lists must stay the same shape, which the "" placeholders ensure.
        areaOptions.setPicker(options1Items, options2Items, options3Items);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_area:
                // Closes the soft keyboard before the picker is shown.
                hideKeyboard();
                areaOptions.show();
                break;
            case R.id.add_button:
                // The checks run in order: name, then phone present, then phone format through
                // Validation.isPhoneNum, then detailed address, then region1Id. The first one to
                // fail shows a toast and returns without a request. Each value is stored trimmed
                // once it passes.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    showToast("请填写客户姓名");
                    return;
                }
                name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(addressPhone.getText().toString().trim())) {
                    showToast("请填写手机号码");
                    return;
                }
                if (!Validation.isPhoneNum(addressPhone.getText().toString().trim())) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                phone = addressPhone.getText().toString().trim();
                if (TextUtils.isEmpty(addressName.getText().toString().trim())) {
                    showToast("请填写详细地址");
                    return;
                }
                address = addressName.getText().toString().trim();
                // region1Id is non-empty only after a picker choice or prefill from the extras.
                // region2Id and region3Id are not checked and may be empty.
                if (TextUtils.isEmpty(region1Id)) {
                    showToast("请选择所在地区");
                    return;
                }
                saveData();
                break;
            default:
                break;
        }
    }

    private void saveData() {
        // The progress dialog opens before the request and is hidden in both callbacks.
        CustomProgress.show(this, "加载中...", true, null);
        PostFormBuilder builder = OkHttpUtils.post().url("https://shop-test.example/index.php?controller=theapi&action=add_address").tag(this);
        builder.params(S_RequestParams.editAddress(id, name, region1Id, region2Id, region3Id, address, phone)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.hideProgress();
                showToast("网络异常，地址保存失败");
            }

            @Override
            public void onResponse(String response, int id) {
                CustomProgress.hideProgress();
                LogUtils.e("====地址添加=====", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only a return_code of "success" counts as saved, and any other value shows
                    // the server's message. Unparseable JSON, or a missing return_code or message,
                    // ends in the JSONException branch with a generic toast.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        // Subscribers to RefreshEvent("address") are notified before the screen
                        // closes.
                        EventBus.getDefault().post(new RefreshEvent("address"));
                        finish();
                    } else {
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("地址保存失败，请重试");
                }
            }
        });
    }
}
