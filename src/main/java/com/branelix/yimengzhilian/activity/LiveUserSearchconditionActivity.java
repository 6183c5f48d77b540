package com.branelix.yimengzhilian.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.fragment.LiveUserSearchtiaojianFragment1;
import com.branelix.yimengzhilian.fragment.LiveUserSearchtiaojianFragment2;
import com.google.android.material.tabs.TabLayout;

/**
 * Finding people (the home tab's search): two tabs, search by conditions and search by what is
 * typed; both open the result list.
 */
public class LiveUserSearchconditionActivity extends BaseActivity {

    private static final String[] TITLES = {"条件搜索", "搜索"};

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_user_searchcondition;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Fragment[] pages = {LiveUserSearchtiaojianFragment1.newInstance(), LiveUserSearchtiaojianFragment2.newInstance()};
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
