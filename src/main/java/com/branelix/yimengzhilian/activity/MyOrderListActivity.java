/*
 * Shows the user's orders as a row of tabs, one per order status, each backed by a
 * MyOrderListFragment. initView builds one tab entry per label, pairing strs with types by index.
 * The pager adapter then turns each entry into a fragment whose arguments carry its position and
 * status code. The tab row takes its titles from the same entries through setupWithViewPager, and
 * the intent extra index picks the tab shown first.
 */
package com.branelix.yimengzhilian.activity;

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
import com.branelix.yimengzhilian.fragment.MyOrderListFragment;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.ArrayList;

/**
 * 我的订单-订单列表页面
 */
public class MyOrderListActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    private ArrayList<ShopTablayout_bean> mm_array_data = new ArrayList<>();
    /**
     * Status codes passed to each fragment, matched to strs by index, so the two arrays must stay
     * the same length. The empty code is paired with the 全部 tab.
     */
    private String[] types = {"", "1", "2", "4", "8", "5", "7", "6", "3"};
    private String[] strs = {"全部", "待付款", "待发货", "待收货", "待评价", "已完成", "部分退款", "全部退款", "已取消"};

    /**
     * Tab to open first, read from the intent extra index, or 0 when absent. It indexes the tab
     * list built in initView.
     */
    private int index;
    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EaseTitleBar titleBar = (EaseTitleBar) findViewById(R.id.title_bar);
        titleBar.leftBack(this);
        index = getIntent().getIntExtra("index", 0);
        titleBar.setTitle("我的订单");
        initView();
    }


    private void initView() {
        // Example: cc 1 gives a bean with state "1" and title 待付款. The loop runs to strs.length,
        // so types needs at least as many entries.
        for (int cc = 0; cc < strs.length; cc++) {
            ShopTablayout_bean mmcc = new ShopTablayout_bean();
            mmcc.setState(types[cc]);
            mmcc.setTitle(strs[cc]);
            mm_array_data.add(mmcc);
        }

        tablayout_tl =  findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);
        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        tablayout_tl.setupWithViewPager(viewpage_vp);
        // Called after the adapter and tab setup, so the requested tab is selected in both the
        // pager and the tab row.
        viewpage_vp.setCurrentItem(index);
    }

    @Override
    public void onClick(View v) {

    }

    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(FragmentManager fm) {
            super(fm);
        }

        // 不销毁页面
        @Override
        public void destroyItem(ViewGroup container, int pos, Object object) {
        }

        @Override
        public int getCount() {
            // One page per bean, so the tab count follows the length of strs.
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the same beans, which keeps each title aligned with the status
            // code its fragment receives.
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int in) {
            int position = in;
            Bundle bundle = new Bundle();
            // The adapter asks for a fragment only when a page has none yet. Each new fragment
            // reads its position and status code from these arguments.
            bundle.putInt("position", position);
            bundle.putString("type", mm_array_data.get(position).getState());
            MyOrderListFragment myFragment = new MyOrderListFragment();
            myFragment.setArguments(bundle);
            return myFragment;
        }
    }
}
