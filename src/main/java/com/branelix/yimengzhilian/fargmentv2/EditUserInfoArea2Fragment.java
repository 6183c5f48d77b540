/*
 * Shows one region field that opens a CityDialog on each tap, and a next button that asks the host
 * EditUserInfoActivity for the following page. The entity comes from the bundle that newInstance
 * fills, and the dialog callback updates it in place. When next is pressed, the entity therefore
 * holds the user's last pick, or its original check value if nothing was picked.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.view.CityDialog;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Region page for the "area" attribute: a tap on the region opens the province / city / district
 * picker; the choice is shown and written to the entity's check value as ",province,city,district,"
 * (the form the search conditions use), then "next" moves on.
 */
public class EditUserInfoArea2Fragment extends BaseFragmentV2 {

    private PropInfoEntity.DataBean.ModelAttrBean entity;

    @Override
    public void start() {
        entity = (PropInfoEntity.DataBean.ModelAttrBean) getArguments().getSerializable("entity");
        View root = mRootView;
        final TextView vArea = root.findViewById(R.id.vArea);
        // The shared layout also holds age and height fields; only the region field is used on
        // this page.
        root.findViewById(R.id.vAge).setVisibility(View.GONE);
        root.findViewById(R.id.vHigh).setVisibility(View.GONE);
        vArea.setHint(entity.getName());
        // Each tap creates a new dialog and shows it in the child fragment manager under the tag
        // "dialog".
        vArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CityDialog(new CityDialog.SelectInterface() {
                    @Override
                    public void select(CityDialog dialog, String province, String city, String country) {
                        // Province A, city B and district C give the stored value ",A,B,C," and
                        // the shown text "A-B-C"; the leading and trailing commas belong to the
                        // stored form.
                        entity.setCheckValue("," + province + "," + city + "," + country + ",");
                        vArea.setText(province + "-" + city + "-" + country);
                        dialog.dismiss();
                    }
                }).show(getChildFragmentManager(), "dialog");
            }
        });
        root.findViewById(R.id.vNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other host the tap does nothing.
                if (getActivity() instanceof EditUserInfoActivity) {
                    ((EditUserInfoActivity) getActivity()).addPage();
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_edit_userinfo_area;
    }

    public static SupportFragment newInstance(PropInfoEntity.DataBean.ModelAttrBean modelAttrBean) {
        EditUserInfoArea2Fragment fragment = new EditUserInfoArea2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", modelAttrBean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
