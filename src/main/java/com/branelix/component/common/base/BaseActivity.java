/*
 * Base screen that builds its content and runs subclass setup in a fixed order. onCreate inflates
 * the subclass layout and, if the concrete class carries @TitleBar, places a configured title bar
 * before it in a container. It then sets the result as the content view, binds ButterKnife views
 * and calls start(). The back button either finishes the activity or pops the fragment stack, and
 * the right text forwards taps to rightOnClick(). IBaseView errors appear as short toasts.
 */
package com.branelix.component.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.branelix.component.common.R;
import com.branelix.component.common.annotation.TitleBar;

import me.yokeyword.fragmentation.SupportActivity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseActivity extends SupportActivity implements IBaseView {
    protected Context mContext;
    private View rootView;
    protected View vBack; // 公共标题栏中的返回退出
    protected TextView vTitle; // 公共标题栏中的标题
    protected TextView vRight; // 公共标题栏中的右侧文字布局

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // The new LinearLayout only supplies layout params for inflation; both inflations pass
        // attachToRoot false, so nothing is added to it.
        rootView = initView(LayoutInflater.from(mContext), new LinearLayout(mContext));
        setContentView(rootView);

        // bind view
        ButterKnife.bind(this, rootView);

        // init
        start();
    }

    private View initView(LayoutInflater inflater, ViewGroup contentView) {
        ViewGroup container = (ViewGroup) ViewGroup.inflate(this, R.layout.bs_layout_linear, null);
        View titleBarView = inflater.inflate(R.layout.bs_layout_titlebar, contentView, false);
        View mainView = inflater.inflate(getLayoutId(), contentView, false);

        // getClass() is the concrete subclass, and TitleBar is not @Inherited, so an annotation on
        // a parent class is ignored.
        TitleBar clazz = this.getClass().getAnnotation(TitleBar.class);
        if (clazz != null) {
            titleBarView.setBackgroundColor(clazz.barColor());
            container.addView(titleBarView);
            titleBarInit(titleBarView, clazz);

            // Added after the title bar, so the title bar is the container's first child.
            container.addView(mainView);

            // bind view
            ButterKnife.bind(this, container);
            return container;
        } else {
            // Activity没有加@TitleBar注解，则去加载普通xml布局文件
            ButterKnife.bind(this, mainView);
            return mainView;
        }
    }

    private void titleBarInit(View titleBarView, final TitleBar clazz) {
        vBack = titleBarView.findViewById(R.id.vBack);
        vTitle = titleBarView.findViewById(R.id.vTitle);
        vRight = titleBarView.findViewById(R.id.vRight);

        if (!clazz.canBack()) {
            vBack.setVisibility(View.GONE);
        }
        vTitle.setText(clazz.title());
        vTitle.setTextColor(clazz.textColor());

        vRight.setText(clazz.rightText());
        vRight.setTextColor(clazz.textColor());

        // When finishActivity is true, the whole activity closes; otherwise pop() removes only the
        // top fragment.
        vBack.setOnClickListener(view -> {
            if (clazz.finishActivity()) {
                finish();
            } else {
                pop();
            }
        });
        vRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightOnClick();
            }
        });
    }

    /**
     * Hook for subclasses; it does nothing unless overridden.
     */
    protected void rightOnClick() {

    }

    @Override
    public void error(@Nullable String msg) {
        ToastUtils.showShort(msg);
    }

    @NotNull
    @Override
    public Context attachContext() {
        return mContext;
    }

    /**
     * 子类布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * 子类初始化
     */
    protected abstract void start();
}
