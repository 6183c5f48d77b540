/*
 * Hosts four CarechildFragment tabs, one per user level, inside a pager with a tab strip. initView
 * builds the titles and children in the same order, so tab position i shows title i over child i.
 * Each child lists care relations with care "1" and type i. An optional outer pager can be handed
 * to the inner pager before initView runs.
 */
package com.branelix.yimengzhilian.fragment.secondChild;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class CarechildTypeFragment extends BaseFragment{
    private List<String> mTitle;
    private List<Fragment> mFragment;
    private MyViewPager mViewPager;
    private TabLayout mytab;

    public ViewPager getParentPager() {
        return parentPager;
    }

    public void setParentPager(ViewPager parentPager) {
        this.parentPager = parentPager;
    }

    /**
     * Read only in initView. It must be set before the view is created, or the inner pager is left
     * without it.
     */
    private ViewPager parentPager;

    public CarechildTypeFragment() {

    }

    /**
     * One static instance is shared. Each getInstance call returns that same object with a fresh
     * arguments bundle that holds only "type".
     */
    public static CarechildTypeFragment instance;
    public static CarechildTypeFragment getInstance(String type) {
        if(instance==null){
            instance =new CarechildTypeFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }


    @Override
    protected void initView() {
        super.initView();
        mTitle=new ArrayList<>();
        mTitle.add("普通用户");
        mTitle.add("会员代理");
        mTitle.add("核心代理");
        mTitle.add("总代理");
        mFragment=new ArrayList<>();
        mFragment.clear();
        // The type argument runs 0 to 3, in step with the four titles above.
        mFragment.add(CarechildFragment.getInstance("1","0","0","0"));
        mFragment.add(CarechildFragment.getInstance("1","0","0","1"));
        mFragment.add(CarechildFragment.getInstance("1","0","0","2"));
        mFragment.add(CarechildFragment.getInstance("1","0","0","3"));
        mytab=(TabLayout)mRootView.findViewById(R.id.tab_layout);
        mViewPager=(MyViewPager)mRootView.findViewById(R.id.my_view_pager);
        if(parentPager!=null){
            mViewPager.setViewPager(parentPager);
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // A limit of 3 keeps all four children alive, so switching tabs does not destroy a child
        // or repeat its first request.
        mViewPager.setOffscreenPageLimit(3);
        mytab.setupWithViewPager(mViewPager);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.care_child_layout;
    }

    @Override
    protected void getArgumentData() {
        // The "type" argument set in getInstance is never read here.
        super.getArgumentData();
    }
}
