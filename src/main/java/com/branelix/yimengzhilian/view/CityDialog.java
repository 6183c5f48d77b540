/*
 * Shows a three-wheel picker for province, city and county whose entries come from one
 * area-children endpoint, one level at a time. onViewCreated wires the buttons and fills the
 * wheels with loading placeholders, then getProvince loads the top level for provinceCode. Each
 * province or city choice triggers getCity or getCountry for the chosen area_id. Every reply
 * replaces that wheel's adapter and selection listener. The chosen names are kept in provinceStr,
 * cityStr and countryStr, which Complete passes to the SelectInterface.
 */
package com.branelix.yimengzhilian.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.inuker.bluetooth.library.utils.RandomUtils;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.StrCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends DialogFragment {

    TextView vCancel;
    TextView vComplete;
    WheelView wheelview1, wheelview2, wheelview3;
    /**
     * Receives the picked names on Complete. It stays null with the no-arg constructor, which the
     * framework also uses when it recreates the fragment, and Complete then does nothing.
     */
    private SelectInterface selectInterface;
    /**
     * Selected names start at these defaults and are passed to select() as they stand if the user
     * never scrolls; provinceStr changes only through a wheel1 selection.
     */
    private String provinceStr="河南省";
    private String cityStr="新乡市";
    private String countryStr="卫滨区";
    /**
     * provinceCode is the aid getProvince queries for the top level. cityCode is the aid the first
     * getCity call uses, so the first city list belongs to that id, not to the province wheel's
     * position.
     */
    private String provinceCode="0";
    private String cityCode="410000";
    private String countryCode="410700";
    /**
     * Id of the latest getCity request, compared in its reply to drop answers for earlier
     * requests.
     */
    private String cityAid;
    public CityDialog() {
    }
    public CityDialog(SelectInterface selectInterface) {
        this.selectInterface = selectInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置无标题
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.dialog_city,null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vCancel = view.findViewById(R.id.vCancel);
        vComplete = view.findViewById(R.id.vComplete);
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        vComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed along and not dismissed here, so the receiver decides when
                // to close it.
                if (selectInterface != null) {
                    selectInterface.select(CityDialog.this,provinceStr,cityStr,countryStr);
                }
            }
        });

        wheelview1 = view.findViewById(R.id.wheelview1);
        wheelview2 = view.findViewById(R.id.wheelview2);
        wheelview3 = view.findViewById(R.id.wheelview3);

        // Provisional listeners: until data arrives they record whatever the adapter holds,
        // including the loading text. Each is replaced when its wheel's data loads.
        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                provinceStr=wheelview1.getAdapter().getItem(index).toString();
            }
        });
        wheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                cityStr=wheelview2.getAdapter().getItem(index).toString();
            }
        });
        wheelview3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                countryStr=wheelview3.getAdapter().getItem(index).toString();
            }
        });
        // The request runs asynchronously; the placeholder adapters set below are what the wheels
        // show until each reply arrives.
        getProvince();
        // One raw list of three loading strings, shared by all three wheels.
        List list=new ArrayList();
        list.add("加载中...");
        list.add("加载中...");
        list.add("加载中...");
        wheelview1.setAdapter(new ArrayWheelAdapter(list));
        wheelview2.setAdapter(new ArrayWheelAdapter(list));
        wheelview3.setAdapter(new ArrayWheelAdapter(list));
    }

    private void getProvince() {
        OkHttpUtils.get()
                .url("http://test.example/block/area_child/_paramKey_/_paramVal_")
                .addParams("aid",provinceCode)
                .addParams("random", "" + RandomUtils.randFloat())
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // jsonObjects is captured by the new listener, and parse keeps its order,
                        // so wheel index i maps to jsonObjects.get(i) when reading area_id and
                        // area_name.
                        List<JSONObject> jsonObjects = JSONObject.parseArray(response,JSONObject.class);
                        ArrayWheelAdapter<String> jsonObjectArrayWheelAdapter = new ArrayWheelAdapter<>(parse(jsonObjects));
                        wheelview1.setAdapter(jsonObjectArrayWheelAdapter);
                        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Choosing a province reloads cities for its area_id, and the city
                                // reply then reloads counties, so one choice cascades down both
                                // lower wheels.
                                getCity(jsonObjects.get(index).getString("area_id"));
                                provinceStr=jsonObjects.get(index).getString("area_name");
                                provinceCode=jsonObjects.get(index).getString("area_id");
                            }
                        });
                        // An empty province list leaves wheel1 empty and skips loading cities.
                        if(jsonObjects.size()==0){
                            return;
                        }
                        // The first city list comes from the stored cityCode, chosen independently
                        // of the province at index 15.
                        getCity(cityCode);
                        wheelview1.setCurrentItem(15);
                    }
                });
    }

    private void getCity(final String aid) {
        cityAid=aid;
        OkHttpUtils.get()
                .url("http://test.example/block/area_child/_paramKey_/_paramVal_")
                .addParams("aid",aid)
                .addParams("random", "" + RandomUtils.randFloat())
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Example: getCity("A") then getCity("B"); when A's reply arrives cityAid
                        // is already "B", so it returns and cannot overwrite B's cities.
                        if(!aid.equals(cityAid)){
                            return;
                        }
                        List<JSONObject> jsonObjects = JSONObject.parseArray(response,JSONObject.class);
                        // An area with no children gets one entry with area_id -1 and name 无, so
                        // the wheel always has an index 0. The county lookup that follows is then
                        // made with aid -1.
                        if(jsonObjects.size()==0){
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("area_id","-1");
                            jsonObject.put("area_name","无");
                            jsonObjects.add(jsonObject);
                        }
                        List<String> citys = parse(jsonObjects);
                        ArrayWheelAdapter<String> jsonObjectArrayWheelAdapter = new ArrayWheelAdapter<>(citys);
                        wheelview2.setAdapter(jsonObjectArrayWheelAdapter);
                        wheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                getCountry(jsonObjects.get(index).getString("area_id"));
                                cityStr=jsonObjects.get(index).getString("area_name");
                                cityCode=jsonObjects.get(index).getString("area_id");
                            }
                        });
                        if(jsonObjects.size()==0){
                            return;
                        }
                        // Preselects 新乡市 by name when present, else the first city, and loads its
                        // counties. cityStr is set to the preselected city.
                        if(citys.contains("新乡市")){
                            // Example: citys [A, 新乡市, B] gives x = 1, so wheel2 shows index 1 and
                            // counties load for jsonObjects.get(1).
                            int x = citys.indexOf("新乡市");
                            wheelview2.setCurrentItem(x);
                            cityStr=citys.get(x);
                            getCountry(jsonObjects.get(x).getString("area_id"));
                        }else{
                            cityStr=citys.get(0);
                            getCountry(jsonObjects.get(0).getString("area_id"));
                        }

                    }
                });
    }

    private void getCountry(String aid) {
        OkHttpUtils.get()
                .url("http://test.example/block/area_child/_paramKey_/_paramVal_")
                .addParams("aid",aid)
                .addParams("random", "" + RandomUtils.randFloat())
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        List<JSONObject> jsonObjects = JSONObject.parseArray(response,JSONObject.class);
                        // Same single placeholder entry as for cities, so index 0 below always
                        // exists.
                        if(jsonObjects.size()==0){
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("area_id","-1");
                            jsonObject.put("area_name","无");
                            jsonObjects.add(jsonObject);
                        }
                        ArrayWheelAdapter<String> jsonObjectArrayWheelAdapter = new ArrayWheelAdapter<>(parse(jsonObjects));
                        wheelview3.setAdapter(jsonObjectArrayWheelAdapter);
                        // countryStr is reset to the first entry to match the new list, since the
                        // previous county belongs to another city.
                        countryStr=jsonObjects.get(0).getString("area_name");
                        wheelview3.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                countryStr=jsonObjects.get(index).getString("area_name");
                                countryCode=jsonObjects.get(index).getString("area_id");

                            }
                        });
                    }
                });
    }

    /**
     * Returns each object's area_name in list order, which keeps wheel indexes aligned with the
     * JSON list; a missing area_name gives a null entry.
     */
    private List<String> parse(List<JSONObject> jsonObjects) {
        List<String> strings=new ArrayList<>();
        for (int i = 0; i < jsonObjects.size(); i++) {
            strings.add(jsonObjects.get(i).getString("area_name"));
        }
        return strings;
    }


    /**
     * Called on Complete with the names currently held, not the area codes.
     */
    public interface SelectInterface{
        void select(CityDialog dialog,String provinceStr,String cityStr, String countryStr);
    }
}
