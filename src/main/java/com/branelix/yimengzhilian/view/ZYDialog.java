/*
 * Shows a two-level occupation chooser in a dialog fragment: the first wheel lists entries fetched
 * over HTTP, and picking one fetches its children into the second wheel. Both wheels start with
 * three placeholder items, which are replaced when each response arrives. The selection lives in
 * provinceStr/provinceCode and cityStr/cityCode, written by the wheel listeners and response
 * handlers, and Complete passes the two labels to SelectInterface. A request counter lets only the
 * newest child request update the second wheel.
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
import com.branelix.yimengzhilian.bean.ZYBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYDialog extends DialogFragment {
    TextView vCancel,vComplete;
    WheelView wheelview1,wheelview2,wheelview3;
    private String provinceStr, cityStr, countryStr;
    /**
     * Used as parent_id by getProvince; picking an entry in the first wheel overwrites it.
     */
    private String provinceCode = "0";
    private String cityCode = "110000";
    /**
     * Counts getCity calls; a response is applied only while its captured number still equals this
     * value.
     */
    private int cityRequest;
    public static interface SelectInterface{
        void select(ZYDialog dialog,String provinceStr, String cityStr);
    }
    private SelectInterface selectInterface;
    /**
     * The framework can recreate the fragment through this constructor, and such an instance has
     * no selectInterface, which the Complete handler checks for.
     */
    public ZYDialog() {
    }
    public ZYDialog(SelectInterface selectInterface) {
        this.selectInterface = selectInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_zhiye, null);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vCancel = view.findViewById(R.id.vCancel);
        vComplete = view.findViewById(R.id.vComplete);
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        vComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open here; the receiver gets this instance and can dismiss it,
                // and either label may still be null if no data has loaded.
                if (selectInterface != null) {
                    selectInterface.select(ZYDialog.this,provinceStr, cityStr);
                }
            }
        });
        wheelview1 = view.findViewById(R.id.wheelview1);
        wheelview2 = view.findViewById(R.id.wheelview2);
        // The response arrives later through the callback, so it replaces the placeholder adapters
        // set below rather than the other way round.
        getProvince();

        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("item0");
        mOptionsItems.add("item1");
        mOptionsItems.add("item2");

        wheelview1.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        wheelview2.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
    }


    private void getProvince() {

        // The random parameter changes the query on every call.
        OkHttpUtils
                .get()
                .url("http://test.api.example/occupationcontroller/occupation_child")
                .addParams("parent_id", provinceCode)
                .addParams("random", "" + RandomUtils.randFloat())
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        ZYBean zyBean = JSONObject.parseObject(response, ZYBean.class);
                        // parse keeps the order and size of data, so a wheel index i maps to
                        // data.get(i) in the listener.
                        List<ZYBean.DataBean> data = zyBean.getData();
                        final ArrayWheelAdapter<String> jsonObjectArrayWheelAdapter = new ArrayWheelAdapter<String>(parse(data));
                        wheelview1.setAdapter(jsonObjectArrayWheelAdapter);
                        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Starts the child request first, then records the chosen entry's
                                // label and id.
                                getCity(data.get(index).getOccupation_id());
                                provinceStr = data.get(index).getOccupation_type();
                                provinceCode = data.get(index).getOccupation_id();
                            }
                        });
                        // With an empty list no child request is made, and provinceStr keeps its
                        // earlier value.
                        if (data.size() == 0) return;
                        provinceStr = data.get(0).getOccupation_type();
                        // Requests children for the current cityCode, which keeps its initial
                        // value until a second-wheel entry is picked.
                        getCity(cityCode);
                        wheelview1.setCurrentItem(0);
                    }
                });
    }
    private void getCity(String aid) {

        // Captured for each call; for example, picking A and then B makes this 1 and then 2, so
        // when A's reply arrives cityRequest is 2 and the reply is dropped.
        final int request = ++cityRequest;
        OkHttpUtils
                .get()
                .url("http://test.api.example/occupationcontroller/occupation_child")
                .addParams("parent_id", aid)
                .addParams("random", "" + RandomUtils.randFloat())
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (request != cityRequest) return;
                        ZYBean zyBean = JSONObject.parseObject(response, ZYBean.class);
                        final List<ZYBean.DataBean> data = zyBean.getData();
                        List<String> citys = parse(data);
                        ArrayWheelAdapter<String> jsonObjectArrayWheelAdapter = new ArrayWheelAdapter<String>(citys);
                        wheelview2.setAdapter(jsonObjectArrayWheelAdapter);
                        wheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                cityStr = data.get(index).getOccupation_type();
                                cityCode = data.get(index).getOccupation_id();
                            }
                        });
                        // An empty list clears cityStr.
                        cityStr = null;
                        if (data.size() == 0) return;
                        // Mirrors the first entry so that Complete reports a label without the
                        // user scrolling; cityCode is left as it was.
                        cityStr = data.get(0).getOccupation_type();
                    }
                });
    }
    /**
     * Returns a new list of labels in input order, and an empty input gives an empty list.
     */
    private List<String> parse(List<ZYBean.DataBean> jsonObjects) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < jsonObjects.size(); i++) {
            strings.add(jsonObjects.get(i).getOccupation_type());
        }
        return strings;
    }
}
