/*
 * Shows a row of category tabs over a swipeable pager of goods lists, with one page per category.
 * onCreate binds the views first. initData then reads the category list and the selected index
 * from the launching Intent. Only after that does initView build the pager, because the adapter
 * sizes and titles its pages from that list. Each page is a GoodsClassifyGoodsListFragment given
 * its category id, and the pager opens on the chosen index.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.GoodsClassifyListBean;
import com.branelix.yimengzhilian.fragment.GoodsClassifyGoodsListFragment;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类--商品列表
 */

public class GoodsClassifyGoodsListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Context context;
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    /**
     * Categories that drive the tabs; initData replaces this empty list with the one from the
     * Intent, so the list order sets the tab order.
     */
    List<GoodsClassifyListBean.DataBean> goodsClassifyDataList=new ArrayList<>();
    /**
     * Index of the page to open on; initData overwrites it before createTabLayout reads it, and
     * the Intent extra falls back to 0 when absent, so the -1 start value is not what selects the
     * page.
     */
    int goodsClassifyCheckItemIndex=-1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context=this;
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("推荐专区");
        titleBar.leftBack(this);

        createTabLayout();
    }

    private void initData() {
        // The extra must hold a Serializable list of DataBean; the cast is unchecked, so a list of
        // another element type only fails later, when the adapter reads an item.
        goodsClassifyDataList = (List<GoodsClassifyListBean.DataBean >)getIntent().getSerializableExtra("goodsClassifyDataList");
        goodsClassifyCheckItemIndex=getIntent().getIntExtra("goodsClassifyCheckItemIndex", 0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsclassify_goodslist;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadMoreRequested() {
    }

    private void getData(final int isFirst) {
    }

    private void initHeadView() {
    }

    private void createTabLayout() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.vp);
        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewpagerAdapter);
        // setupWithViewPager takes the tab count and labels from the adapter's getCount and
        // getPageTitle, so it has to follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Selects the page passed in; for example, index 2 opens on the third category and
        // highlights its tab.
        viewPager.setCurrentItem(goodsClassifyCheckItemIndex);
    }

    private void refreshListData() {
    }

    private void createScreen(View headView) {
    }

    class ViewpagerAdapter extends FragmentPagerAdapter {
        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }

        @Override
        public int getCount() {
            return goodsClassifyDataList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return goodsClassifyDataList.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // The fragment gets only the category id under "cid"; the category name is used just
            // as the tab title.
            bundle.putString("cid",goodsClassifyDataList.get(position).getId());
            GoodsClassifyGoodsListFragment allFragment=new GoodsClassifyGoodsListFragment();
            allFragment.setArguments(bundle);
            return allFragment;
        }
    }
}
