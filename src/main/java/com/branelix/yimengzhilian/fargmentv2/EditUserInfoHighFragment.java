/*
 * Asks for height with a wheel of labels from 150cm to 199cm and writes the selected label to the
 * question entity through setCheckValue. A default is written at start so the entity holds a value
 * even if the wheel is never moved, and each scroll replaces it. The next button then asks the
 * host EditUserInfoActivity for the following page.
 */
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

import me.yokeyword.fragmentation.SupportFragment;

public class EditUserInfoHighFragment extends BaseFragmentV2 {
    @BindView(R.id.vTitle)
    TextView vTitle;
    @BindView(R.id.vRecyclerView)
    WheelView vRecyclerView;
    private PropInfoEntity.DataBean.ModelAttrBean entity;
    @BindView(R.id.vNext)
    TextView vNext;

    @Override
    public void start() {
        // Requires the entity argument that newInstance stores under the key entity.
        entity = (PropInfoEntity.DataBean.ModelAttrBean) getArguments().getSerializable("entity");
        vTitle.setText("身高");
        ArrayList<String> ages = new ArrayList<>();
        for (int i = 150; i < 200; i++) {
            ages.add(i + "cm");
        }
        ArrayWheelAdapter<String> stringArrayWheelAdapter = new ArrayWheelAdapter<>(ages);
        vRecyclerView.setAdapter(stringArrayWheelAdapter);
        // The wheel's index maps straight into ages, so the adapter and this listener must share
        // the same list.
        vRecyclerView.setOnItemSelectedListener(index -> entity.setCheckValue(ages.get(index)));
        // Index 16 is 150 + 16 = 166cm; writing it to the entity as well keeps the entity matching
        // what the wheel shows before any scroll.
        vRecyclerView.setCurrentItem(16);
        entity.setCheckValue(ages.get(16));

        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditUserInfoActivity)getActivity()).addPage();
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_edit_userinfo_high;
    }

    /**
     * Returns the fragment with the entity attached as a serializable argument for start() to
     * read.
     */
    public static SupportFragment newInstance(PropInfoEntity.DataBean.ModelAttrBean modelAttrBean) {
        EditUserInfoHighFragment editUserInfoHighFragment = new EditUserInfoHighFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",modelAttrBean);
        editUserInfoHighFragment.setArguments(bundle);
        return editUserInfoHighFragment;
    }
}
