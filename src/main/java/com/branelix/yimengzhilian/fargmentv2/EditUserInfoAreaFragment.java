/*
 * Lets the user pick a home region, an age and a height on one page of the profile editor, then
 * moves the host activity to the next page. start() first loads the bundled area JSON into a
 * province list and three parallel label lists, builds one reusable three-level region picker from
 * them, and then wires the click handlers. Age and height use a new one-level picker built on each
 * tap by chooseExe, which hands the chosen label back through ChooseExeListener. The region
 * picker's callback indexes back into the same province list to fill the display text and the
 * three region ids, so the label lists and the province list must stay index-aligned.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.bean.RegionsBean.CityModel;
import com.branelix.yimengzhilian.bean.RegionsBean.DistrictModel;
import com.branelix.yimengzhilian.bean.RegionsBean.ProvinceModel;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserInfoAreaFragment  extends BaseFragmentV2 {
    @BindView(R.id.vNext)
    TextView vNext;
    @BindView(R.id.topbg)
    ImageView topbg;
    @BindView(R.id.vArea)
    TextView vArea;
    @BindView(R.id.vAge)
    TextView vAge;
    @BindView(R.id.vHigh)
    TextView vHigh;

    /**
     * Three-level region picker built once by initRegionJsonData and shown again on every vArea
     * tap.
     */
    private OptionsPickerView areaOptions;
    /**
     * Provinces parsed from area.json; position i here is position i in options1Items,
     * options2Items and options3Items, which the region select callback relies on.
     */
    private ArrayList<ProvinceModel> list = new ArrayList<>();
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Per province, the list of its city names; stays empty for a province without cities.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Per province and per city, the district names, with a single empty string standing in for a
     * city that has no districts.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Filled from getSort() of the chosen province, city and district. region2Id and region3Id
     * are set to null when the chosen province has no cities.
     */
    private String region1Id;
    private String region2Id;
    private String region3Id;

    @Override
    public void start() {
        // Runs before the listeners are set, so areaOptions is already built when the vArea
        // handler calls show() on it.
        initRegionJsonData();

        vArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaOptions.show();
            }
        });

        vAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAge();
            }
        });

        vHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHigh();
            }
        });

        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances to page 1 only when the host is an EditUserInfoActivity; in any other
                // host the tap does nothing.
                if (getActivity() instanceof EditUserInfoActivity) {
                    ((EditUserInfoActivity) getActivity()).setPagePosition(1);
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_edit_userinfo_area;
    }

    private void showHigh(){
        // Fifty labels from 150cm to 199cm; with the index 17 that chooseExe preselects, the wheel
        // opens on 167cm.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 150; i < 200; i++) {
            strings.add(i+"cm");
        }

        // One level only, so resultStr2 is null here and is ignored.
        chooseExe(strings, null, new ChooseExeListener() {
            @Override
            public void chooseOkListen(String resultStr1, String resultStr2) {
                vHigh.setText(resultStr1);
            }
        });
    }

    private void showAge(){
        // 84 labels from 16 to 99 with the age suffix; preselected index 17 opens the wheel on 33.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 16; i < 100; i++) {
            strings.add(i+"岁");
        }

        chooseExe(strings, null, new ChooseExeListener() {
            @Override
            public void chooseOkListen(String resultStr1, String resultStr2) {
                vAge.setText(resultStr1);
            }
        });
    }


    /**
     * Builds and shows a new one- or two-level picker on each call and passes the selected labels
     * to chooseExeListener, with resultStr2 null when options2Items is null. When given,
     * options2Items needs one inner list per entry of options1Items, since the callback indexes it
     * by the first wheel's position.
     */
    private void chooseExe(List<String> options1Items,@Nullable ArrayList<ArrayList<String>> options2Items, ChooseExeListener chooseExeListener) {
        if (options1Items == null) {
            options1Items = new ArrayList<>();
        }
        // The anonymous listener may only capture effectively final locals, and options1Items can
        // be reassigned above, so a final copy is captured instead.
        final List<String> finalOptions1Items = options1Items;
        // The builder below opens the picker with index 17 preselected and colours both buttons
        // the same.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String resultStr1 = finalOptions1Items.get(options1);
                String resultStr2 = null;
                if (options2Items != null) {
                    resultStr2 = options2Items.get(options1).get(option2);
                }
                // Without a listener the selection is dropped and a toast is shown instead.
                if (chooseExeListener == null) {
                    showToast("未设置监听器无法回调");
                } else {
                    chooseExeListener.chooseOkListen(resultStr1, resultStr2);
                }
            }
        })
                .setSubCalSize(16)
                .setSubmitColor(Color.parseColor("#ee605ceb"))
                .setCancelColor(Color.parseColor("#ee605ceb"))
                .setTextColorCenter(Color.BLACK) // You can set it to fit the image background
                .setSelectOptions(17)
                .build();

        // The number of wheels follows options2Items: one when it is null, two linked wheels
        // otherwise.
        if (options2Items==null){
            pvOptions.setPicker(options1Items);
        }else {
            pvOptions.setPicker(options1Items,options2Items);
        }

        pvOptions.show();
    }

    private void initRegionJsonData() {
        // GetJsonDataUtil reads area.json from the app; the province array sits under the data
        // key.
        String json = new GetJsonDataUtil().getJson(getActivity(), "area.json");
        // Empties the parsed provinces before they are filled again from the JSON.
        list.clear();
        try {
            JSONObject object = new JSONObject(json);
            List<ProvinceModel> province_list = FastJsonUtils.getObjectsList(object.getString("data"), ProvinceModel.class);
            list.addAll(province_list);
            for (int i = 0; i < list.size(); i++) {
                options1Items.add(list.get(i).getArea_name());
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                for (int j = 0; j < list.get(i).getCitys().size(); j++) {
                    //遍历该省份的所有城市
                    String CityName = list.get(i).getCitys().get(j).getArea_name();
                    CityList.add(CityName);
                    ArrayList<String> City_AreaList = new ArrayList<>();
                    //如果无地区
                    if (list.get(i).getCitys().get(j).getAreas() == null
                            || list.get(i).getCitys().get(j).getAreas().size() == 0) {
                        // A single empty entry keeps the third wheel non-empty for a city without
                        // districts, so index 0 stays valid; the select callback then appends an
                        // empty name and sets region3Id to an empty string.
                        City_AreaList.add("");
                    } else {
                        for (int k = 0; k < list.get(i).getCitys().get(j).getAreas().size(); k++) {
                            String AreaName = list.get(i).getCitys().get(j).getAreas().get(k).getArea_name();
                            City_AreaList.add(AreaName);
                        }
                    }
                    Province_AreaList.add(City_AreaList);
                }
                // Added after the city loop so options2Items and options3Items each get exactly
                // one entry per province, even for a province with no cities, keeping both aligned
                // with options1Items.
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        areaOptions =  new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str;
                // A province with no cities shows just its own name and clears the city and district ids.
                if (list.get(options1).getCitys() == null ||
                        list.get(options1).getCitys().size() <= 0) {
                    str = options1Items.get(options1);
                    region1Id = list.get(options1).getSort();
                    region2Id = null;
                    region3Id = null;
                } else {
                    // Example: positions 0, 2 and 1 give the first province's name, a space, its
                    // third city's name, a space and that city's second district name.
                    str = options1Items.get(options1) + " " + options2Items.get(options1).get(option2) + " "
                            + options3Items.get(options1).get(option2).get(options3);
                    region1Id = list.get(options1).getSort();
                    region2Id = list.get(options1).getCitys().get(option2).getSort();
                    // Tests the real district list rather than the placeholder in options3Items to
                    // decide whether a district id exists.
                    if (list.get(options1).getCitys().get(option2).getAreas() != null && list.get(options1).getCitys().get(option2).getAreas().size() > 0) {
                        region3Id = list.get(options1).getCitys().get(option2).getAreas().get(options3).getSort();
                    } else {
                        region3Id = "";
                    }
                }
                vArea.setText(str);
            }
        }).setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(Color.parseColor("#ee605ceb"))
                .setSubmitColor(Color.parseColor("#ee605ceb"))
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .build();
        // The three aligned lists let the picker show the cities of the chosen province and the
        // districts of the chosen city.
        areaOptions.setPicker(options1Items, options2Items, options3Items);
    }


    /**
     * Receives the labels chosen in a chooseExe picker; resultStr2 is null for a one-level picker.
     */
    public interface ChooseExeListener {
        void chooseOkListen(String resultStr1, @Nullable String resultStr2);
    }
}
