/*
 * Hosts one fragment chosen at runtime. The static launchers put a route string under
 * "fragmentName", plus any extra arguments, into an Intent. start() resolves that route through
 * ARouter, gives the whole extras bundle to the resulting fragment as its arguments, and loads it
 * as the root fragment in vRootView. BaseActivity.onCreate calls start() only after the layout is
 * set and views are bound, so the container already exists when loadRootFragment runs.
 */
package com.branelix.component.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.branelix.component.common.R;
import com.branelix.component.common.R2;
import com.branelix.component.common.base.BaseActivity;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class EmptyActivity extends BaseActivity {
    public static void statrUI(Activity activity, String fragmentName) {
        Intent intent = new Intent(activity, EmptyActivity.class);
        intent.putExtra("fragmentName", fragmentName);
        activity.startActivity(intent);
    }

    public static void statrUI(Activity activity, String fragmentName, Bundle bundle) {
        Intent intent = new Intent(activity, EmptyActivity.class);
        intent.putExtra("fragmentName", fragmentName);
        // putExtras merges the bundle into the same extras that hold the route, so a
        // "fragmentName" key inside the bundle replaces the route.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @BindView(R2.id.vRootView)
    FrameLayout vRootView;

    @Override
    protected void start() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        String fragmentPageUrl = intent.getStringExtra("fragmentName");
        SupportFragment fragment = (SupportFragment) ARouter.getInstance().build(fragmentPageUrl).navigation();
        // The fragment receives every extra, including the "fragmentName" route itself.
        fragment.setArguments(bundle);

        // 检查 是否为ISupport类型
        if (fragment instanceof ISupportFragment) {
            loadFragment((ISupportFragment) fragment);
        }
    }

    /**
     * 将需要展示的fragment作为根fragment加载
     */
    private void loadFragment(ISupportFragment fragment) {
        loadRootFragment(R.id.vRootView, fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bs_activity_empty;
    }
}
