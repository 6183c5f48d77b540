/*
 * Shows one question. start reads the bean that newInstance stored under "entity" and lists its
 * answers. On a tap it marks that answer, stores its letter on the bean and asks the parent
 * HeartTestFragment to move to the next page.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.fargmentv2.adapter.HeartTestItemAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 题目页面
 */

public class HeartTestPageFragment extends BaseFragmentV2 {

    @BindView(R.id.vActionBar)
    CommonTitleBar vActionBar;
    @BindView(R.id.vTitle)
    TextView vTitle;
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;
    private HeartTestItemAdapter adapter;
    private PropInfoEntity.DataBean.ModelAttrBean bean;
    /**
     * Answer letters by position: the third answer (position 2) records "C". The eight letters
     * cover lists of up to eight answers.
     */
    private String[] s = {"A", "B", "C", "D", "E", "F", "G", "H"};

    /**
     * The key "entity" must match the one start reads back.
     */
    public static BaseFragmentV2 newInstance(PropInfoEntity.DataBean.ModelAttrBean modelAttrBean) {
        HeartTestPageFragment fragment = new HeartTestPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", modelAttrBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void start() {
        bean = (PropInfoEntity.DataBean.ModelAttrBean) getArguments().getSerializable("entity");
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HeartTestItemAdapter(bean.getAnswers());
        vRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter field, not the callback parameter, to tell the item adapter
                // which answer is now selected.
                HeartTestPageFragment.this.adapter.setCurrentAnswers(HeartTestPageFragment.this.adapter.getItem(position));
                bean.setCurrentSelect(s[position]);
                Fragment parentFragment = getParentFragment();
                // Only advances when this page is hosted in HeartTestFragment's pager; elsewhere a
                // tap just records the answer.
                if (parentFragment instanceof HeartTestFragment) {
                    ((HeartTestFragment) parentFragment).addPage();
                }
            }
        });
        vTitle.setText(bean.getName());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_heart_test_page;
    }
}
