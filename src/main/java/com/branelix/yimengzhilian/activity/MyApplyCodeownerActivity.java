/*
 * Collects an application form, validates it and submits it with a GET request. A three-level
 * province, city and area picker fills the location field. During onCreate, initJsonData reads
 * area.json, builds the parallel name lists the picker needs and creates areaOptions, which a tap
 * on the location field later shows. The picker callback writes the chosen names into
 * textviewAddress, and submit reads that text back and joins it with the detailed address. The
 * form closes only after a response whose return_code is "success".
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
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
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.RegionsBean.CityModel;
import com.branelix.yimengzhilian.bean.RegionsBean.DistrictModel;
import com.branelix.yimengzhilian.bean.RegionsBean.ProvinceModel;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.GetJsonDataUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplyCodeownerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.textview_address)
    TextView textviewAddress;
    @BindView(R.id.textview_open_codeowner)
    TextView textviewOpenCodeowner;
    @BindView(R.id.edittext_userId)
    TextView edittext_userId;
    @BindView(R.id.edittext_tel)
    TextView edittext_tel;
    @BindView(R.id.edittext_sex)
    TextView edittext_sex;
    @BindView(R.id.edittext_detailed_address)
    TextView edittext_detailed_address;
    @BindView(R.id.edittext_number)
    TextView edittext_number;

    /**
     * This activity itself, used as the context for the progress dialog.
     */
    private Context context;
    /**
     * Sort values of the chosen province, city and area, written by the picker callback. region3Id
     * is null when the chosen city has no areas.
     */
    private String region1Id;
    private String region2Id;
    private String region3Id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before titleBar is used. ButterKnife looks the @BindView ids up in the
        // activity's window, so the layout must already be set.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("申请格子铺");
        titleBar.leftBack(this);
        // areaOptions is created only inside initJsonData, and the location click shows it, so
        // this must run during creation.
        initView();
    }

    private void initView() {
        initJsonData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_apply_codeowner;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /*请求网络框架模板方法*/
    private void postNetRequestTemplateMethod() {
        OkHttpUtils.post()
                .url("")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                JSONObject jobj = obj.getJSONObject("data");
                                String xx = jobj.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Both ids are wired to this method through the binding class. The switch tells the two views
     * apart.
     */
    @OnClick({R.id.textview_address, R.id.textview_open_codeowner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textview_address://所在地
                hideKeyboard();
                // The keyboard is hidden first so it does not cover the picker. areaOptions is
                // non-null here because onCreate built it.
                areaOptions.show();
                break;
            case R.id.textview_open_codeowner://开通
                submit();
                break;
        }
    }

    /**
     * Checks run in this order: every field non-empty, then the phone exactly 11 characters, then
     * the phone parses as a long with no minus sign. The first failure shows a toast and stops.
     */
    private void submit() {
        String userId = edittext_userId.getText().toString().trim();
        String tel = edittext_tel.getText().toString().trim();
        String sex = edittext_sex.getText().toString().trim();
        String address = textviewAddress.getText().toString().trim();
        // Unlike the other fields, every space inside the detailed address is removed, not just
        // the leading and trailing ones.
        String detailed_address = edittext_detailed_address.getText().toString().trim().replace(" ", "");
        String number = edittext_number.getText().toString().trim();


        // Each empty field clears the flag, so a single toast covers any number of missing fields.
        boolean isComplateInfo = true;

        if (TextUtils.isEmpty(userId)) {
            isComplateInfo = false;
        }

        if (TextUtils.isEmpty(tel)) {
            isComplateInfo = false;
        }

        if (TextUtils.isEmpty(sex)) {
            isComplateInfo = false;
        }

        if (TextUtils.isEmpty(address)) {
            isComplateInfo = false;
        }

        if (TextUtils.isEmpty(detailed_address)) {
            isComplateInfo = false;
        }

        if (TextUtils.isEmpty(number)) {
            isComplateInfo = false;
        }

        if (!isComplateInfo) {
            showToast("您还有相关信息未填写");
            return;
        }


        // Length is checked on the trimmed text, so inner spaces count. For example, "138 0000 00"
        // is 11 characters but then fails the parse below.
        if (tel.length() != 11) {
            showToast("您输入的手机号格式有误");
            return;
        }

        // 手机号必须是纯数字，含 "-" 时主动抛出异常
        try {
            // Long.valueOf accepts a leading minus, so "-1234567890" (11 characters) parses; the
            // contains check is what sends it to the catch.
            Long.valueOf(tel);
            if (tel.contains("-")) {
                Integer.valueOf("");
            }
        } catch (Exception e) {
            showToast("您输入的手机号格式有误");
            return;
        }


        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        params.put("mobile", tel);
        params.put("sex", sex);
        // The picker text and the detailed address are joined by one space. For example, "P C A"
        // and "No5Street" become "P C A No5Street".
        params.put("address", address + " " + detailed_address);
        params.put("num", number);


        // Avoids opening a second progress dialog while one is showing. Both callbacks hide it
        // only if it is showing.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(context, "请求中...", true, null);
        }

        OkHttpUtils.get()//
                .url("http://shop.example/index.php?controller=theapi&action=codemaster")//
                .tag(this)//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }

                        showToast("申请异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }

                        LogUtils.e("MyApplyCodeownerActivity", "submit.response=" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // If data is a JSON object, the application is treated as
                                // recorded. If it is not an object, getJSONObject throws and
                                // data's plain-text value is shown instead, or an empty toast when
                                // it is absent. In both cases the activity finishes.
                                try {
                                    JSONObject data = obj.getJSONObject("data");
                                    showToast("您已申请，请等待管理员审核");
                                } catch (Exception e) {
                                    String data = obj.optString("data");
                                    if (TextUtils.isEmpty(data))
                                        data = "";
                                    showToast(data);
                                }
                                finish();
                            } else {
                                // Any return_code other than "success" keeps the form open so it
                                // can be resubmitted.
                                showToast("申请失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparseable body gets the same toast as a network error.
                            showToast("申请异常");
                        }
                    }
                });

    }

    /////////////////////////////////////////////////////////////////////////////////////地址选择 封装


    // 获取数据
    private ArrayList<ProvinceModel> list = new ArrayList<>();

    // 选项选择器
    private OptionsPickerView areaOptions;
    // 省容器
    private ArrayList<String> options1Items = new ArrayList<>();
    // 市容器
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    // 区容器
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Builds the picker's three parallel lists from area.json. options1Items[i] is the name of
     * province i, options2Items[i][j] the name of its city j, and options3Items[i][j][k] the name
     * of area k in that city. i, j and k therefore line up with list, getCitys() and getAreas(),
     * which onOptionsSelect relies on to look up the sort values.
     */
    private void initJsonData() {

        String JsonData = new GetJsonDataUtil().getJson(this, "area.json");
        list.clear();//先清空，防止集合重复
        try {
            JSONObject object = new JSONObject(JsonData);
            List<ProvinceModel> objectsList = FastJsonUtils.getObjectsList(object.getString("data"), ProvinceModel.class);
            list.addAll(objectsList);

            // 添加省份
            for (int i = 0; i < list.size(); i++) {
                options1Items.add(list.get(i).getArea_name());
                // 添加市数据
                ArrayList<String> CityList = new ArrayList<>();
                // 添加区数据
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

                for (int j = 0; j < list.get(i).getCitys().size(); j++) {

                    String CityName = list.get(i).getCitys().get(j).getArea_name();
                    CityList.add(CityName);// 添加市部数据

                    // 添加区部数据
                    ArrayList<String> City_AreaList = new ArrayList<>();

                    // A city with no areas gets one empty entry. This way every city has a
                    // third-level list and the picker's area index stays valid.
                    if (list.get(i).getCitys().get(j).getAreas() == null || list.get(i).getCitys().get(j).getAreas().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int k = 0; k < list.get(i).getCitys().get(j).getAreas().size(); k++) {
                            // 区名称
                            String AreaName = list.get(i).getCitys().get(j).getAreas().get(k).getArea_name();
                            City_AreaList.add(AreaName);
                        }
                    }
                    Province_AreaList.add(City_AreaList);
                }

                options2Items.add(CityList);
                options3Items.add(Province_AreaList);

            }

        } catch (JSONException e) {
            // On a parse error the lists keep whatever was added before the failure, and the
            // picker is still built.
            e.printStackTrace();
        }

        areaOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx;
                // For a province with no cities, the text is only the province name and only
                // region1Id is updated.
                if (list.get(options1).getCitys() != null && list.get(options1).getCitys().size() > 0) {
                    tx = options1Items.get(options1)
                            + " " + options2Items.get(options1).get(option2)
                            + " " + options3Items.get(options1).get(option2).get(options3);
                    // The ids stored are the entries' sort values, not their names.
                    region1Id = list.get(options1).getSort();
                    region2Id = list.get(options1).getCitys().get(option2).getSort();
                    // 无区数据的市只有一个空占位项
                    if (list.get(options1).getCitys().get(option2).getAreas() != null
                            && list.get(options1).getCitys().get(option2).getAreas().size() > options3) {
                        region3Id = list.get(options1).getCitys().get(option2).getAreas().get(options3).getSort();
                    } else {
                        // Reached, for example, when options3 is 0 and the city's getAreas() is
                        // null or empty, so only the placeholder was selectable.
                        region3Id = null;
                    }
                } else {
                    tx = options1Items.get(options1);
                    region1Id = list.get(options1).getSort();
                }
                textviewAddress.setText(tx);
            }
        })
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(15)//滚轮文字大小
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // The three lists must nest the same way as they were built above, or the picker's indices
        // would not match list.
        areaOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }
}
