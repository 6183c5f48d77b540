/*
 * Turns the question list into pager pages on demand: getItem builds a fresh page from the entry
 * at its position, and getCount sizes the pager from the same list.
 */
package com.branelix.yimengzhilian.fargmentv2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.fargmentv2.HeartTestPageFragment;

import java.util.List;

/**
 * One HeartTestPageFragment per question of the heart test.
 */
public class HeartTestFragmentAdapter extends FragmentStatePagerAdapter {

    private List<PropInfoEntity.DataBean.ModelAttrBean> list;

    public HeartTestFragmentAdapter(FragmentManager fm, List<PropInfoEntity.DataBean.ModelAttrBean> list) {
        // Only the visible page reaches resumed; all other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return HeartTestPageFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of throwing.
        return list == null ? 0 : list.size();
    }
}
