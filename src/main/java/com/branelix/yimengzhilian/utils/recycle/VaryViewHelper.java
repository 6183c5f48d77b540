/*
 * Switches a parent view between error, loading, empty and data states through an
 * OverlapViewHelper. Each state view is inflated once on first use, cached and made clickable,
 * then handed to showCaseLayout. showDataView restores the original layout. The optional context
 * only supplies the empty-state text. releaseVaryView drops the cache so the next show call
 * inflates fresh views.
 */
package com.branelix.yimengzhilian.utils.recycle;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;

/**
 * 视图切换辅助类
 *
 */
public class VaryViewHelper  {

    private View mErrorView;
    private View mLoadingView;
    private View mEmptyView;
    /**
     * The show methods dereference it, so they need an instance built with the View constructor;
     * the no-arg constructor leaves it unset.
     */
    private OverlapViewHelper mViewHelper;
    private Context context;
    private ProgressBar progressBar;
    private AnimationDrawable anim;

    public VaryViewHelper() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 构造函数，传入需要被切换视图的父布局
     *
     * @param view
     */
    public VaryViewHelper(View view) {
        this(new OverlapViewHelper(view));
    }

    /**
     * 构造函数
     *
     * @param helper ViewHelper
     */
    private VaryViewHelper(OverlapViewHelper helper) {
        this.mViewHelper = helper;
    }

    /**
     * 显示错误布局
     */
    public void showErrorView(View.OnClickListener listener) {
        // Inflated once and cached; later calls reuse the same view and only update its listener.
        if (mErrorView == null) {
            mErrorView = mViewHelper.inflate(R.layout.error_view);
            mErrorView.setClickable(true);
        }
        if (null != anim) {
            anim.stop();
        }
        // A null listener keeps whatever listener an earlier call set on the cached view.
        if (null != listener) {
            mErrorView.setOnClickListener(listener);
        }
        mViewHelper.showCaseLayout(mErrorView);
    }

    /**
     * 显示加载布局
     */
    public void showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = mViewHelper.inflate(R.layout.loading_view);
            mLoadingView.setClickable(true);
        }
        mViewHelper.showCaseLayout(mLoadingView);
    }


    /**
     * 显示空数据布局
     */
    public void showEmptyView(View.OnClickListener listener) {
        if (null != anim) {
            anim.stop();
        }
        // Without a context the literal fallback text is used instead of the string resource.
        if(context!=null)
        showEmptyView(context.getResources().getString(R.string.empty_no_data), listener);
        else
            showEmptyView("暂无数据", listener);
    }

    /**
     * 显示空数据布局
     */
    public void showEmptyView(String tips, View.OnClickListener listener) {
        if (mEmptyView == null) {
            mEmptyView = mViewHelper.inflate(R.layout.empty_view);
            mEmptyView.setClickable(true);
            // The tip text is applied only when the view is first inflated, so later calls with
            // different tips keep the first text.
            if (!TextUtils.isEmpty(tips)) {
                TextView emptyViewTv = (TextView) mEmptyView.findViewById(R.id.empty_view_tv);
                emptyViewTv.setText(tips);
            }
        }
        if (null != listener) {
            mEmptyView.setOnClickListener(listener);
        }
        if (null != anim) {
            anim.stop();
        }
        mViewHelper.showCaseLayout(mEmptyView);
    }


    /**
     * 显示数据布局
     */
    public void showDataView() {
        // Returns to the layout that was shown before any case layout replaced it.
        mViewHelper.restoreLayout();
    }

    /**
     * 释放变量
     */
    public void releaseVaryView() {
        // Clearing the cached views makes each show method inflate its layout again on the next
        // call.
        try {
            this.mErrorView = null;
            this.mLoadingView = null;
            this.mEmptyView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
