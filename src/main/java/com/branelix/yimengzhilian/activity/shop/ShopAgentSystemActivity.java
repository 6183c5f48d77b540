/*
 * Hosts a two-tab screen that pairs a TabLayout with a ViewPager. get_mm_cat_data, reached from
 * onCreate through initView, first fills mm_array_data with one tab bean per page. It then
 * installs the adapter, whose count, titles and fragment arguments all read that list, so the list
 * must be filled before setAdapter. An optional "default" intent extra picks the starting tab and
 * sets a static flag on the second fragment class.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.shop.ShopTablayout_bean;
import com.branelix.yimengzhilian.fragment.shop.ShopAgentSystemFragment1;
import com.branelix.yimengzhilian.fragment.shop.ShopAgentSystemFragment2;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 代理系统
 * */
public class ShopAgentSystemActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab beans in page order; each index matches its ViewPager position.
     */
    private ArrayList<ShopTablayout_bean> mm_array_data = new ArrayList<>();
    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    private Activity context;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_agent_system;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.leftBack(ShopAgentSystemActivity.this);
        titleBar.setTitle("代理系统");
        initData();
        initView();
    }

    private void initView() {
        get_mm_cat_data();
    }

    private void initData() {

    }

    void get_mm_cat_data() {
        // Builds exactly two beans: index 0 gets state "0" and the first title, and index 1 gets
        // state "1" and the second.
        for (int cc = 0; cc < 2; cc++) {
            ShopTablayout_bean mmcc = new ShopTablayout_bean();
            mmcc.setId(cc);
            if (cc == 0) {
                mmcc.setState("0");
                mmcc.setTitle("代理设置");
            } else if (cc == 1) {
                mmcc.setState("1");
                mmcc.setTitle("价格模板");
            }

            mm_array_data.add(mmcc);
        }
        tablayout_tl = (TabLayout) findViewById(R.id.tablayout_tl);
        viewpage_vp = (ViewPager) findViewById(R.id.viewpage_vp);
        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        // Linking after setAdapter lets the tabs take their labels from getPageTitle.
        tablayout_tl.setupWithViewPager(viewpage_vp);
        // Without the extra, the first tab shows and ShopAgentSystemFragment2.flag keeps whatever
        // value it already had.
        if (getIntent().hasExtra("default")) {
            int position = getIntent().getIntExtra("default",0);
            // The flag is static, so every ShopAgentSystemFragment2 instance shares it; position 1
            // sets it true, and any other value, including the default 0, sets it false.
            if(position == 1){
                ShopAgentSystemFragment2.flag = true;
            }else {
                ShopAgentSystemFragment2.flag = false;
            }
            viewpage_vp.setCurrentItem(position);
        }
    }

    @Override
    public void onClick(View v) {

    }

    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its bean under "data_bean"; position 0 builds
            // ShopAgentSystemFragment1, and any other position builds ShopAgentSystemFragment2.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_bean", (Serializable) mm_array_data.get(position));
            if (position == 0) {
                ShopAgentSystemFragment1 allFragment = new ShopAgentSystemFragment1();
                allFragment.setArguments(bundle);
                return allFragment;
            } else {
                ShopAgentSystemFragment2 allFragment = new ShopAgentSystemFragment2();
                allFragment.setArguments(bundle);
                return allFragment;
            }
        }
    }

}
