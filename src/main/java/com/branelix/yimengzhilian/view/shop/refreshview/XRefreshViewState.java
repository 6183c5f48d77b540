/*
 * Seven named states of a refresh view; reordering the constants changes their ordinal values and
 * any code that relies on them.
 */
package com.branelix.yimengzhilian.view.shop.refreshview;

public enum XRefreshViewState {

    /**
     * 就绪 准备做刷新
     */
    STATE_READY,
    /**
     * 刷新中
     */
    STATE_REFRESHING,
    /**
     * 释放进行刷新
     */
    STATE_NORMAL,
    /**
     * 处理加载更多
     */
    STATE_LOADING,

    /**
     * 加载完毕
     */
    STATE_COMPLETE,
    /**
     * 刷新完毕
     */
    STATE_FINISHED,
    /**
     * 释放加载
     */
    STATE_RELEASE_TO_LOADMORE;


}
