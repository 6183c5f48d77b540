/*
 * Contract a footer view implements so refresh logic can show or hide it, report each load-more
 * state to it, and read its height.
 */
package com.branelix.yimengzhilian.view.shop.refreshview.callback;

import com.branelix.yimengzhilian.view.shop.refreshview.XRefreshView;

/**
 * 功能：尾布局的操作
 */

public interface IFooterCallBack {
    void show(boolean show);
    boolean isShowing();
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);
    void onStateReady();
    void onStateRefreshing();
    void onReleaseToLoadMore();
    void onStateFinish(boolean hideFooter);
    void onStateComplete();
    int getFooterHeight();
}
