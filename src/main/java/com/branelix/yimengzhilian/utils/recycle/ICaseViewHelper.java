/*
 * Contract for swapping a content view for other layouts, by resource id or ready view, inflating
 * layouts on demand, restoring the previous layout and exposing the content and current views.
 */
package com.branelix.yimengzhilian.utils.recycle;

import android.content.Context;
import android.view.View;

/**
 * 切换布局view
 *
 */
public interface ICaseViewHelper {

    /***
     *　显示指定界面
     */
    void showCaseLayout(int layoutResId);

    /***
     * 用指定view来显示指定的界面
     */
    void showCaseLayout(View layoutView);

    /***
     * 动态载入布局
     */
    View inflate(int layoutResId);

    /***
     * 获取内容界面
     */
    View getDataView();

    /***
     * 显示之前的布局
     */
    void restoreLayout();

    /***
     * 返回当前显示的布局
     */
    View getCurrentView();

    Context getContext();
}
