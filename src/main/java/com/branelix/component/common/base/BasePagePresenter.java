/*
 * Page counter for paged requests: a refresh resets it to page 1, each load-more advances it by
 * one, and a page holds ten items.
 */
package com.branelix.component.common.base;

public class BasePagePresenter extends BasePresenter {

    private int currentPageIndex = 1;
    protected final int PAGE_SIZE = 10;

    protected int getCurrentPageIndex(boolean isLoadMore) {
        if (isLoadMore) {
            currentPageIndex += 1;
        } else {
            currentPageIndex = 1;
        }
        return currentPageIndex;
    }
}
