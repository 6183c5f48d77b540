/*
 * Contract for a header view: visibility, state notifications, drag progress with offsets, last
 * refresh time as a long, and its height.
 */
package com.branelix.yimengzhilian.view.shop.refreshview.callback;

public interface IHeaderCallBack {
    void hide();

    void show();

    void onStateReady();

    void onStateRefreshing();

    // 拖动状态
    void onHeaderMove(double headerMovePercent, int offsetY, int headerMarginTop);

    void setRefreshTime(long lastRefreshTime);

    void onStateFinish(boolean success);

    void onStateNormal();

    int getHeaderHeight();
}
