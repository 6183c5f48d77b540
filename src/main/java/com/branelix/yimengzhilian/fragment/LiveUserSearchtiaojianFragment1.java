/*
 * Builds a search-condition screen from two attribute lists fetched from the server. getSelectData
 * keeps each raw JSON response in factor or highFactor and loads its model_attr into the matching
 * FactorAdapter. Item clicks re-parse that JSON in dispatchData to find the options for the
 * clicked attribute, and the user's choice from a picker, dialog or separate activity is written
 * into the adapter's own bean via setField_value. The search button merges both lists through
 * mergeFactor and passes the result to LiveUserSearchresultlistActivity. Six quick-search entries
 * open the same activity with a fixed title and type.
 */
package com.branelix.yimengzhilian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveUserSearchresultlistActivity;
import com.branelix.yimengzhilian.activity.LiveUserSearchtiaojianXueliActivity;
import com.branelix.yimengzhilian.adapter.FactorAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.bean.RegionsBean.CityModel;
import com.branelix.yimengzhilian.bean.RegionsBean.DistrictModel;
import com.branelix.yimengzhilian.bean.RegionsBean.ProvinceModel;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.event.SearchSucEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.GetJsonDataUtil;
import com.branelix.yimengzhilian.view.CityDialog;
import com.branelix.yimengzhilian.view.ZYDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveUserSearchtiaojianFragment1 extends BaseFragment {

    /**
     * Sent as the id query parameter by getSelectData and compared again in its callback to route
     * a response to the high or base adapter; the two values must differ or one response would
     * fill both lists.
     */
    private String highFactorType = "3";
    private String baseFactorType = "2";
    @BindView(R.id.vHighSearch)
    RecyclerView vHighSearch;

    @BindView(R.id.baseRecyclerView)
    RecyclerView baseRecyclerView;

    @BindView(R.id.tv_search_f1)
    TextView tv_search_f1;

    /**
     * Raw JSON of the last high and base responses; both stay null until their request succeeds,
     * and mergeFactor returns null while either is missing.
     */
    String highFactor;
    String factor;

    @BindView(R.id.ll_topfunction_funtion1_f1)
    View ll_topfunction_funtion1_f1;
    @BindView(R.id.ll_topfunction_funtion2_f1)
    View ll_topfunction_funtion2_f1;
    @BindView(R.id.ll_topfunction_funtion3_f1)
    View ll_topfunction_funtion3_f1;
    @BindView(R.id.ll_topfunction_funtion4_f1)
    View ll_topfunction_funtion4_f1;
    @BindView(R.id.ll_topfunction_funtion5_f1)
    View ll_topfunction_funtion5_f1;
    @BindView(R.id.ll_topfunction_funtion6_f1)
    View ll_topfunction_funtion6_f1;

    private FactorAdapter highFactorAdapter;
    private FactorAdapter baseFactorAdapter;

    /**
     * Three-level region picker built by initRegionJsonData over options1Items, options2Items and
     * options3Items.
     */
    private OptionsPickerView areaOptions;

    /**
     * Province models parsed from area.json; their indexes line up with options1Items, so a picker
     * position maps back to a model and its sort value.
     */
    private ArrayList<ProvinceModel> list = new ArrayList<>();


    /**
     * Parallel picker columns: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the area names of city j in that province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Sort values of the province, city and area last chosen in areaOptions.
     */
    private String region1Id;
    private String region2Id;
    private String region3Id;


    public static LiveUserSearchtiaojianFragment1 newInstance() {
        LiveUserSearchtiaojianFragment1 fragment = new LiveUserSearchtiaojianFragment1();
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_user_searchtiaojian1;
    }

    @Override
    protected void initData() {
        super.initData();

        // Both requests run asynchronously. Their callbacks read the adapters assigned just below,
        // and each callback replaces only the data of the adapter for its own factor type.
        getSelectData(baseFactorType);
        getSelectData(highFactorType);

        vHighSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adapters start empty and are filled by setNewData when the responses arrive.
        highFactorAdapter = new FactorAdapter(null);
        vHighSearch.setAdapter(highFactorAdapter);

        baseFactorAdapter = new FactorAdapter(null);
        baseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        baseRecyclerView.setAdapter(baseFactorAdapter);

        highFactorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // The adapter's own bean is passed on, so the chosen value is stored where
                // mergeFactor later reads it rather than in the fresh copy parsed inside
                // dispatchData.
                final PropInfoEntity.DataBean.ModelAttrBean modelAttrBean = highFactorAdapter.getData().get(position);

                dispatchData(highFactor, highFactorAdapter.getData().get(position).getId(), (TextView) view.findViewById(R.id.vValue), highFactorType, modelAttrBean);
            }
        });

        baseFactorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {

               final PropInfoEntity.DataBean.ModelAttrBean modelAttrBean = baseFactorAdapter.getData().get(position);

                // Type "5" attributes take a region from CityDialog and type "6" take two values
                // from ZYDialog; all other types use the option list from the base response.
                if (modelAttrBean.getType().equals("5")) {

                    new CityDialog(new CityDialog.SelectInterface() {


                        @Override
                        public void select(CityDialog dialog, String province, String city, String country) {
                            // Stored wrapped in commas. For example, province P, city C and
                            // district D give ",P,C,D,", while the row shows "P-C-D".
                            modelAttrBean.setField_value("," + province + "," + city + "," + country + ",");
                            TextView textView = view.findViewById(R.id.vValue);
                            textView.setText(province + "-" + city + "-" + country);
                            dialog.dismiss();
                        }
                    }).show(getChildFragmentManager(),"dialog");

                } else if (modelAttrBean.getType().equals("6")) {

                    new ZYDialog(new ZYDialog.SelectInterface() {
                        @Override
                        public void select(ZYDialog dialog, String type1, String type2) {
                            // Only the bean is updated here; unlike the region branch, the row's
                            // text view keeps its previous text.
                            modelAttrBean.setField_value("," + type1 + "," + type2 + ",");
                            dialog.dismiss();
                        }
                    }).show(getChildFragmentManager(),"dialog");
                } else {
                    dispatchData(factor, baseFactorAdapter.getData().get(position).getId(), (TextView) view.findViewById(R.id.vValue), baseFactorType, modelAttrBean);
                }
            }
        });

        tv_search_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either factor response has not arrived, mergeFactor returns null, and that
                // null is the extra passed on.
                PropInfoEntity propInfoEntity = mergeFactor();
                Intent intent = new Intent(getActivity(), LiveUserSearchresultlistActivity.class);
                intent.putExtra("searchFactor", propInfoEntity);
                intent.putExtra("searchType", "0");
                startActivity(intent);
            }
        });

        // Quick-search entries, each opening the result list with its own title and type
        ll_topfunction_funtion1_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveUserSearchresultlistActivity.class);
                intent.putExtra("pageTitle", "猜你喜欢");
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        ll_topfunction_funtion2_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveUserSearchresultlistActivity.class);
                intent.putExtra("pageTitle", "会员专区");
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        ll_topfunction_funtion3_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveUserSearchresultlistActivity.class);
                intent.putExtra("pageTitle", "魅力用户");
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });
        ll_topfunction_funtion4_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveUserSearchresultlistActivity.class);
                intent.putExtra("pageTitle", "文艺范");
                intent.putExtra("type", "4");
                startActivity(intent);
            }
        });
        ll_topfunction_funtion5_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveUserSearchresultlistActivity.class);
                intent.putExtra("pageTitle", "天生一对");
                intent.putExtra("type", "5");
                startActivity(intent);
            }
        });
        ll_topfunction_funtion6_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveUserSearchresultlistActivity.class);
                intent.putExtra("pageTitle", "白富美");
                intent.putExtra("type", "6");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LiveUserSearchtiaojianXueliActivity holds the selection listener statically, and it
        // captures this fragment's text view and bean, so it is cleared when the fragment is
        // destroyed.
        LiveUserSearchtiaojianXueliActivity.setSureClickListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {

    }


    /**
     * Shows a one- or two-column OptionsPickerView. With options2Items null, only options1Items is
     * shown and resultStr2 stays null; otherwise the second column is the options2Items entry at
     * the first column's index. A null options1Items is replaced by an empty list.
     */
    private void chooseExe(List<String> options1Items, ArrayList<ArrayList<String>> options2Items, ChooseExeListener
            chooseExeListener) {

        if (options1Items == null) {
            options1Items = new ArrayList<>();
        }
        final List<String> finalOptions1Items = options1Items;
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String resultStr1 = finalOptions1Items.get(options1);
                String resultStr2 = null;
                // Example: selecting positions 1 and 0 returns options1Items[1] and
                // options2Items[1][0].
                if (options2Items != null) {
                    resultStr2 = options2Items.get(options1).get(option2);
                }
                // Without a listener, the selection is only reported with a toast.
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
                .setTextColorCenter(Color.BLACK)
                .build();
        if (options2Items == null) {
            pvOptions.setPicker(options1Items);
        } else {
            pvOptions.setPicker(options1Items, options2Items);
        }
        pvOptions.show();
    }

    /**
     * Receives the chosen text of the first column and, for two-column pickers, of the second;
     * resultStr2 is null otherwise.
     */
    public interface ChooseExeListener {
        void chooseOkListen(String resultStr1, String resultStr2);
    }

    /**
     * Reads area.json, fills list and the three parallel option lists, and builds areaOptions over
     * them. A JSONException is only printed, so whatever was added before it stays in the lists.
     */
    private void initRegionJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "area.json");
        list.clear();
        try {
            JSONObject jsonObject = new JSONObject(JsonData);
            List<ProvinceModel> provinceModelList = FastJsonUtils.getObjectsList(jsonObject.getString("data"), ProvinceModel.class);

            list.addAll(provinceModelList);

            for (int i = 0; i < list.size(); i++) {//遍历省份
                options1Items.add(list.get(i).getArea_name());//省份

                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int j = 0; j < list.get(i).getCitys().size(); j++) {//遍历该省份的所有城市
                    String CityName = list.get(i).getCitys().get(j).getArea_name();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (list.get(i).getCitys().get(j).getAreas() == null || list.get(i).getCitys().get(j).getAreas().size() == 0) {
                        // Example: a city with no areas gets [""], so
                        // options3Items.get(i).get(j).get(0) exists for every city.
                        City_AreaList.add("");
                    } else {

                        for (int k = 0; k < list.get(i).getCitys().get(j).getAreas().size(); k++) {//该城市对应地区所有数据
                            String AreaName = list.get(i).getCitys().get(j).getAreas().get(k).getArea_name();

                            City_AreaList.add(AreaName);//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }

                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


        areaOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // A province without cities yields only its name and updates only region1Id, so
                // region2Id and region3Id keep any earlier choice.
                if (list.get(options1).getCitys() != null && list.get(options1).getCitys().size() > 0) {
                    tx = options1Items.get(options1)
                            + " " +
                            options2Items.get(options1)
                                    .get(option2) +
                            " " + options3Items.get
                            (options1).get(option2)
                                    .get(options3);

                    region1Id = list.get(options1).getSort();
                    region2Id = list.get(options1).getCitys().get(option2).getSort();
                    // A city without areas has only the padded "" entry in options3Items, so
                    // region3Id becomes empty instead of indexing an empty area list.
                    if (list.get(options1).getCitys().get(option2).getAreas() != null && list.get(options1).getCitys().get(option2).getAreas().size() > 0) {
                        region3Id = list.get(options1).getCitys().get(option2).getAreas().get(options3).getSort();
                    } else {
                        region3Id = "";
                    }


                } else {
                    tx = options1Items.get(options1);
                    region1Id = list.get(options1).getSort();
                }

            }
        }).setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK)
                .setCancelColor(Color.parseColor("#ee605ceb"))
                .setSubmitColor(Color.parseColor("#ee605ceb"))
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .build();
        areaOptions.setPicker(options1Items, options2Items, options3Items);//添加数据


    }


    /**
     * Re-parses the base response to get a fresh envelope. It then replaces that envelope's
     * model_attr with the base adapter's beans followed by the high adapter's beans, so values set
     * through setField_value on either list are carried into the search. Returns null while either
     * response is still missing.
     */
    public PropInfoEntity mergeFactor() {

        List<PropInfoEntity.DataBean.ModelAttrBean> data = baseFactorAdapter.getData();
        List<PropInfoEntity.DataBean.ModelAttrBean> data1 = highFactorAdapter.getData();


        if (factor != null && highFactor != null) {
            PropInfoEntity factorEntity = com.alibaba.fastjson.JSONObject.parseObject(factor, PropInfoEntity.class);
            factorEntity.getData().getModel_attr().clear();
            factorEntity.getData().getModel_attr().addAll(data);
            factorEntity.getData().getModel_attr().addAll(data1);
            return factorEntity;
        }
        return null;

    }

    /**
     * Fetches one factor list by sending factorType as id. The callback keeps the raw response for
     * later re-parsing and loads the parsed model_attr into the adapter whose type matches. The
     * two checks are independent, so a type matching neither constant changes nothing.
     */
    public void getSelectData(String factorType) {
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=ymapi&action=ymkz")
                .addParams("id", factorType)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        PropInfoEntity propInfoEntity = com.alibaba.fastjson.JSONObject.parseObject(response, PropInfoEntity.class);

                        if (factorType.equals(highFactorType)) {
                            highFactor = response;
                            highFactorAdapter.setNewData(propInfoEntity.getData().getModel_attr());
                        }
                        if (factorType.equals(baseFactorType)) {
                            factor = response;
                            baseFactorAdapter.setNewData(propInfoEntity.getData().getModel_attr());
                        }
                    }
                });
    }

    /**
     * Re-parses factorJson. For each attribute whose id equals type (the clicked item's id), it
     * splits the value on commas into picker options and hands them to fullData. Example: "a,b,c"
     * gives [a, b, c]; String.split drops trailing empty strings, so "a,b," gives [a, b].
     */
    public void dispatchData(String factorJson, String type, TextView tv, String factorType, PropInfoEntity.DataBean.ModelAttrBean modelAttrBean) {
        PropInfoEntity propInfoEntity = com.alibaba.fastjson.JSONObject.parseObject(factorJson, PropInfoEntity.class);
        List<PropInfoEntity.DataBean.ModelAttrBean> model_attr = propInfoEntity.getData().getModel_attr();

        for (int i = 0; i < model_attr.size(); i++) {
            PropInfoEntity.DataBean.ModelAttrBean entity = model_attr.get(i);
            String value = entity.getValue();
            String[] split = value.split(",");
            List<String> strings = Arrays.asList(split);
            if (type.equals(entity.getId())) {
                fullData(strings, type, tv, entity.getId(), modelAttrBean);
            }
        }
    }

    /**
     * Id "15" opens LiveUserSearchtiaojianXueliActivity and waits on its static listener; every
     * other id shows a single-column picker over strings. Either way, the result goes to the row's
     * text view and to the bean's field_value.
     */
    private void full(List<String> strings, final TextView tv, String type, String id, PropInfoEntity.DataBean.ModelAttrBean modelAttrBean) {
        if (id.equals("15")) {
           Intent intent = new Intent(getActivity(), LiveUserSearchtiaojianXueliActivity.class);
           startActivity(intent);
           LiveUserSearchtiaojianXueliActivity.setSureClickListener(new LiveUserSearchtiaojianXueliActivity.SureClickListener() {
               @Override
               public void sureClickListen(String resultStr) {
                   tv.setText(resultStr);
                   modelAttrBean.setField_value(resultStr);
               }
           });
        } else {
            chooseExe(strings, null, new ChooseExeListener() {
                @Override
                public void chooseOkListen(String resultStr1, String resultStr2) {
                    tv.setText(resultStr1);
                    modelAttrBean.setField_value(resultStr1);
                }
            });
        }
    }

    /**
     * Forwards to full, reordering tv and type into full's parameter order.
     */
    private void fullData(List<String> strings, String type, final TextView tv, String id, PropInfoEntity.DataBean.ModelAttrBean modelAttrBean) {

        full(strings, tv, type, id, modelAttrBean);
    }

    /**
     * A SearchSucEvent finishes the activity hosting this fragment.
     */
    @Subscribe
    public void subscribeEvent(SearchSucEvent event) {
        getActivity().finish();
    }

}
