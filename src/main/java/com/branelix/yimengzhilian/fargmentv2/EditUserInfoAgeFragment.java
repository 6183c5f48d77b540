/*
 * Builds the list of birth years once in start(), hands it with the entity's current check value
 * to AgeAdapter in a four-column grid, and keeps the entity, the adapter's two selection fields
 * and the grid in step on each tap. The entity arrives in the argument bundle that newInstance
 * fills. A tap on a year and a tap on next both ask the host EditUserInfoActivity for the
 * following page.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.fargmentv2.adapter.AgeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Age page: the years of birth in a grid, from 1950 to the year of 18 years ago. The tapped year
 * is highlighted, written to the entity's check value, and the next page opens. The entity's
 * check value (EditUserInfoAdapter sets "1990") is highlighted too.
 */
public class EditUserInfoAgeFragment extends BaseFragmentV2 {

    private PropInfoEntity.DataBean.ModelAttrBean entity;
    private AgeAdapter adapter;

    @Override
    public void start() {
        // getArguments() is null unless the fragment was created through newInstance, and this
        // line would then throw before any view is set up.
        entity = (PropInfoEntity.DataBean.ModelAttrBean) getArguments().getSerializable("entity");
        View root = mRootView;
        TextView vTitle = root.findViewById(R.id.vTitle);
        RecyclerView vRecyclerView = root.findViewById(R.id.vRecyclerView);
        TextView vNext = root.findViewById(R.id.vNext);

        vTitle.setText(entity.getName());
        List<String> years = new ArrayList<>();
        // Youngest year offered: with the current year Y the grid lists 1950 through Y-18
        // inclusive, which is Y-1967 entries, so the range moves forward each new year without any
        // code change.
        int last = Calendar.getInstance().get(Calendar.YEAR) - 18;
        for (int year = 1950; year <= last; year++) {
            years.add("" + year);
        }
        adapter = new AgeAdapter(years, entity.getCheckValue());
        // Four year cells per row.
        vRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        vRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                String year = adapter.getData().get(position);
                // Both adapter fields get the tapped year before the redraw, so every rebound cell
                // is drawn against the new choice.
                adapter.currentAge = year;
                adapter.checkValue = year;
                entity.setCheckValue(year);
                adapter.notifyDataSetChanged();
                // In any other host the year is still stored, but no page is added.
                if (getActivity() instanceof EditUserInfoActivity) {
                    ((EditUserInfoActivity) getActivity()).addPage();
                }
            }
        });
        // This cast has no instanceof check, so next throws ClassCastException in any host other
        // than EditUserInfoActivity; it also advances when no year was tapped, leaving the check
        // value as it arrived.
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditUserInfoActivity) getActivity()).addPage();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_edit_userinfo;
    }

    public static SupportFragment newInstance(PropInfoEntity.DataBean.ModelAttrBean modelAttrBean) {
        EditUserInfoAgeFragment fragment = new EditUserInfoAgeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", modelAttrBean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
