package com.branelix.yimengzhilian.fargmentv2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.bean.RegionsBean.ProvinceModel;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Area page of the attribute pager: a province / city picker (from area.json) whose choice is shown
 * in vArea and written to the entity.
 */
public class EditUserInfoArea2Fragment extends BaseFragmentV2 {
    @BindView(R.id.vTitle)
    TextView vTitle;
    @BindView(R.id.vArea)
    TextView vArea;
    @BindView(R.id.vNext)
    TextView vNext;
    private PropInfoEntity.DataBean.ModelAttrBean entity;
    private final ArrayList<String> provinces = new ArrayList<>();
    private final ArrayList<ArrayList<String>> cities = new ArrayList<>();

    @Override
    public void start() {
        entity = (PropInfoEntity.DataBean.ModelAttrBean) getArguments().getSerializable("entity");
        vTitle.setText(entity.getName());
        try {
            String json = new GetJsonDataUtil().getJson(getActivity(), "area.json");
            List<ProvinceModel> list = FastJsonUtils.getObjectsList(new JSONObject(json).getString("data"), ProvinceModel.class);
            for (ProvinceModel p : list) {
                provinces.add(p.getArea_name());
                ArrayList<String> names = new ArrayList<>();
                if (p.getCitys() != null) {
                    for (ProvinceModel.CitysBean c : p.getCitys()) names.add(c.getArea_name());
                }
                if (names.isEmpty()) names.add("");
                cities.add(names);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OptionsPickerView areaOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = (provinces.get(options1) + " " + cities.get(options1).get(option2)).trim();
                vArea.setText(str);
                entity.setCheckValue(str);
                entity.setCurrentSelect(str);
            }
        }).setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(Color.parseColor("#ee605ceb"))
                .setSubmitColor(Color.parseColor("#ee605ceb"))
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .build();
        areaOptions.setPicker(provinces, cities);

        vArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaOptions.show();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditUserInfoActivity) getActivity()).addPage();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_edit_userinfo_area2;
    }

    public static SupportFragment newInstance(PropInfoEntity.DataBean.ModelAttrBean modelAttrBean) {
        EditUserInfoArea2Fragment fragment = new EditUserInfoArea2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", modelAttrBean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
