/*
 * Builds one editing page per attribute entry, in list order, and serves them through
 * FragmentPagerAdapter. The field name picks the page type: area, age and sgao each get a
 * dedicated page, and every other name gets the generic one. All pages are created up front in the
 * constructor, so getItem only hands back the stored instance.
 */
package com.branelix.yimengzhilian.adapterv2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.fargmentv2.EditUserInfoAgeFragment;
import com.branelix.yimengzhilian.fargmentv2.EditUserInfoArea2Fragment;
import com.branelix.yimengzhilian.fargmentv2.EditUserInfoFragment;
import com.branelix.yimengzhilian.fargmentv2.EditUserInfoHighFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class EditUserInfoAdapter extends FragmentPagerAdapter {


    private List<SupportFragment> fragments = new ArrayList<>();


    public EditUserInfoAdapter(FragmentManager fm, List<PropInfoEntity.DataBean.ModelAttrBean> tjEntities,boolean isMarry) {
        super(fm);
        // Each entry needs a non-null field name, since equals is called on it.
        for (int i = 0; i < tjEntities.size(); i++) {
            PropInfoEntity.DataBean.ModelAttrBean modelAttrBean = tjEntities.get(i);
            if (modelAttrBean.getField_name().equals("area")) {
                fragments.add(EditUserInfoArea2Fragment.newInstance(modelAttrBean));
            } else if(modelAttrBean.getField_name().equals("age")) {
                fragments.add(EditUserInfoAgeFragment.newInstance(tjEntities.get(i)));
                // The entry's check value is set to "1990" after the entry has been passed to the
                // age page.
                tjEntities.get(i).setCheckValue("1990");
            } else if (modelAttrBean.getField_name().equals("sgao")) {
                fragments.add(EditUserInfoHighFragment.newInstance(modelAttrBean));
            }else {
                fragments.add(EditUserInfoFragment.newInstance(modelAttrBean));
            }
        }
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

}
