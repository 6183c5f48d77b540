package com.branelix.yimengzhilian.fargmentv2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.bean.PropInfoEntity;

import java.util.ArrayList;
import java.util.Calendar;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Age page: a wheel of birth years (ages 16 to 99). It starts on the entity's check value (the
 * adapter sets "1990") and writes each selection back to the entity.
 */
public class EditUserInfoAgeFragment extends BaseFragmentV2 {
    @BindView(R.id.vTitle)
    TextView vTitle;
    @BindView(R.id.vRecyclerView)
    WheelView vRecyclerView;
    @BindView(R.id.vNext)
    TextView vNext;
    private PropInfoEntity.DataBean.ModelAttrBean entity;

    @Override
    public void start() {
        entity = (PropInfoEntity.DataBean.ModelAttrBean) getArguments().getSerializable("entity");
        vTitle.setText(entity.getName());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<String> years = new ArrayList<>();
        for (int y = year - 99; y <= year - 16; y++) {
            years.add(String.valueOf(y));
        }
        vRecyclerView.setAdapter(new ArrayWheelAdapter<>(years));
        vRecyclerView.setOnItemSelectedListener(index -> {
            entity.setCheckValue(years.get(index));
            entity.setCurrentSelect(years.get(index));
        });
        int current = years.indexOf(entity.getCheckValue());
        vRecyclerView.setCurrentItem(current < 0 ? 0 : current);
        entity.setCurrentSelect(years.get(vRecyclerView.getCurrentItem()));

        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditUserInfoActivity) getActivity()).addPage();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_edit_userinfo_high;
    }

    public static SupportFragment newInstance(PropInfoEntity.DataBean.ModelAttrBean modelAttrBean) {
        EditUserInfoAgeFragment fragment = new EditUserInfoAgeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", modelAttrBean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
