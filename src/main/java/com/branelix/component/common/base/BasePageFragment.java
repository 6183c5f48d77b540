/*
 * Base fragment for list pages. init() finds vRecyclerView in the root layout, installs a vertical
 * LinearLayoutManager and the subclass adapter, then calls request(false) at once for the first
 * page. Because init() runs before start(), the adapter is in place when start() runs.
 */
package com.branelix.component.common.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.component.common.R;

import java.util.ArrayList;

public abstract class BasePageFragment<T> extends BaseFragment implements IPageView<T> {

    RecyclerView vRecyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Found by id in vRootView, so every subclass layout must contain R.id.vRecyclerView.
        vRecyclerView = vRootView.findViewById(R.id.vRecyclerView);
        mAdapter = getAdapter();

        vRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        vRecyclerView.setAdapter(mAdapter);

        request(false);
    }

    protected abstract BaseQuickAdapter getAdapter();

    @Override
    public void loadingMore() {
    }

    @Override
    public void loadingMoreFail() {
    }

    @Override
    public void fullList(ArrayList<T> datas, boolean isLoadMore) {
        datas.size();
    }

    @Override
    public abstract void request(boolean isLoadMore);
}
