/*
 * Shows one tab per category passed in the launching Intent, each hosting a goods-selection page
 * for the given shop, and forwards the chosen goods to a second screen. The "list" and "shopId"
 * extras are read before initView because initTitle builds the tabs and pages from them. Selected
 * goods are gathered by walking every page's data. That walk also fills the shared counter number,
 * which both the button label and the extra passed onward read.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
import com.branelix.yimengzhilian.fragment.shop.ShopBatchSynFragment;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量导入
 */
public class ShopBatchSynActivity extends BaseActivity implements View.OnClickListener {
    private Activity context;
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayout tl_home;
    private ViewPager vp_home;
    private ArrayList<ShopDetailsBean.CateListBean> list = new ArrayList<>();
    private TextView tv_batchSyn;
    private String shopId;
    int number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.leftBack(this);
        titleBar.setTitle("批量拉取");
        // The caller must supply the "list" extra, since initTitle reads its size directly.
        list = getIntent().getParcelableArrayListExtra("list");
        shopId = getIntent().getStringExtra("shopId");
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_batch_syn;
    }

    private void initView() {
        tv_batchSyn = findViewById(R.id.tv_batchSyn);
        tv_batchSyn.setOnClickListener(this);

        tl_home = findViewById(R.id.tl_home);
        vp_home = findViewById(R.id.vp_Home);
        initTitle();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_batchSyn) {
            // getAllCheckGoodsData also resets and recounts number, so the count put in the Intent
            // matches the ids sent.
            String ids = getAllCheckGoodsData();
            if (TextUtils.isEmpty(ids)) {
                showToast("请选择要拉取的商品");
                return;
            }

            Intent intent = new Intent(context, ShopBatchSyn2Activity.class);
            intent.putExtra("number",number);
            intent.putExtra("str",ids);
            startActivity(intent);
            // Closing here means going back from the next screen does not return to this
            // selection.
            finish();
        }
    }

    //初始化标题
    private void initTitle() {
        // Tabs and pages are built in the same order, so tab i, page i and list.get(i) all refer
        // to one category. setupWithViewPager then rebuilds the tabs from the adapter, whose
        // titles come from the same list.
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            tl_home.addTab(tl_home.newTab().setText(list.get(i).getName()));
            ShopBatchSynFragment homeClassFragment = ShopBatchSynFragment.newInstance(shopId, list.get(i).getId());
            fragments.add(homeClassFragment);
        }
        HomeViewPagerAdapter viewPagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp_home.setAdapter(viewPagerAdapter);
        vp_home.setCurrentItem(0);
        tl_home.setupWithViewPager(vp_home);
    }


    /**
     * Holds the activity's own fragment list, so the pages shown are the same objects that
     * getAllCheckGoodsData later reads.
     */
    class HomeViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public HomeViewPagerAdapter(FragmentManager childFragmentManager, List<Fragment> fragments) {
            super(childFragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getName();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // 不销毁页面，保留各分类的选择状态
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


    /**
     * 获取所有已经选择好的数据
     */
    private String getAllCheckGoodsData() {
        // Every page is cast to ShopBatchSynFragment. Each checked goods id gets a trailing comma,
        // and the last comma is cut off at the end: checked ids 12 and 7 give "12,7," and then
        // "12,7". With nothing checked the buffer stays empty and "" is returned, which onClick
        // treats as no selection.
        StringBuffer buffer = new StringBuffer();  //用于保存商品ID字符串
        buffer.setLength(0);
        // Reset on each call so repeated calls do not add to an earlier count.
        number = 0;
        for (int i = 0; i < fragments.size(); i++) {  //遍历所有的Fragment
            ShopBatchSynFragment fragment = (ShopBatchSynFragment) fragments.get(i);
            List<ShopDetailsBean.GoodsListBean> dataBeans = fragment.getMyData();  //装所有商品的列表
            for (int j = 0; j < dataBeans.size(); j++) {
                if (dataBeans.get(j).isCheck()) {  //如果对应的选择按钮为true 则是选中的状态
                    number++; //如果是选中状态那么就让选中数量进行++操作
                    buffer.append(dataBeans.get(j).getId() + ",");
                }
            }
        }
        if (buffer.length() > 1) {
            String str = buffer.toString();
            return str.substring(0, str.length() - 1);
        }
        return "";
    }


    /**
     * 获取商品选择数量并且设置在界面上
     */
    public void getAllCheckGoodsNumberAndCreateUi() {
        // Called only for its side effect on number; the returned id string is discarded.
        getAllCheckGoodsData();

        tv_batchSyn.setText("批量拉取(" + number + ")");
    }
}
