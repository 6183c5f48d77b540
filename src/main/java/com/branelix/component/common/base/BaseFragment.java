/*
 * Fragment counterpart of BaseActivity. onCreateView builds the view, places a title bar before
 * the subclass layout when the concrete class carries @TitleBar, and binds ButterKnife views to
 * it. onViewCreated then captures the context and calls init() before start(). Subclasses use
 * init() for shared setup that must exist before start(), as BasePageFragment does. Depending on
 * the annotation, the back button either finishes the host activity or pops this fragment.
 */
package com.branelix.component.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.branelix.component.common.R;
import com.branelix.component.common.annotation.TitleBar;

import me.yokeyword.fragmentation.SupportFragment;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment extends SupportFragment implements IBaseView {

    protected Context mContext;
    /**
     * Set in onCreateView, so it is ready by the time init() and start() run.
     */
    protected View vRootView;
    protected View vBack; // 公共标题栏中的返回退出
    protected TextView vTitle; // 公共标题栏中的标题
    protected TextView vRight; // 公共标题栏中的右侧文字布局

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mContext is assigned only here, so attachContext() returns null before onViewCreated.
        mContext = getContext();

        // init runs before start, so setup such as list wiring is already in place when start
        // runs.
        init(savedInstanceState);

        start(savedInstanceState);
    }

    /**
     * 子类初始化
     */
    protected void init(Bundle savedInstanceState) {

    }

    protected abstract void start(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        vRootView = initView(inflater, container);
        return vRootView;
    }

    private View initView(LayoutInflater inflater, ViewGroup contentView) {
        ViewGroup container = (ViewGroup) ViewGroup.inflate(getContext(), R.layout.bs_layout_linear, null);
        View titleBarView = inflater.inflate(R.layout.bs_layout_titlebar, contentView, false);
        View mainView = inflater.inflate(getLayoutId(), contentView, false);

        // Looked up on the concrete subclass; because the annotation is not @Inherited, a
        // @TitleBar on an intermediate base class is not found.
        TitleBar clazz = this.getClass().getAnnotation(TitleBar.class);
        if (clazz != null) {
            titleBarView.setBackgroundColor(clazz.barColor());
            container.addView(titleBarView);
            titleBarInit(titleBarView, clazz);

            container.addView(mainView);

            // bind view
            ButterKnife.bind(this, container);
            return container;
        } else {
            // Fragment没有加@TitleBar注解，则去加载普通xml布局文件
            ButterKnife.bind(this, mainView);
            return mainView;
        }
    }

    private void titleBarInit(View titleBarView, TitleBar clazz) {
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

        vBack.setOnClickListener(view -> {
            if (clazz.finishActivity()) {
                // _mActivity is the host activity, so this closes it with all its fragments rather
                // than popping one.
                _mActivity.finish();
            } else {
                pop();
            }
        });
        vRight.setOnClickListener(view -> rightOnClick());
    }

    /**
     * Hook for subclasses; it does nothing unless overridden.
     */
    protected void rightOnClick() {

    }


    /**
     * 子类布局资源id，由mainView副包含
     */
    protected abstract int getLayoutId();

    @Override
    public void error(@Nullable String msg) {
        ToastUtils.showShort(msg);
    }

    @NotNull
    @Override
    public Context attachContext() {
        return mContext;
    }
}
