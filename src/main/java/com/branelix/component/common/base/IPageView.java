/*
 * Contract for paged list screens: request pages and receive load-more states and results.
 */
package com.branelix.component.common.base;

import java.util.ArrayList;

public interface IPageView<T> {
    void request(boolean isLoadMore);

    void loadingMore();

    void loadingMoreFail();

    void fullList(ArrayList<T> datas, boolean isLoadMore);
}
