package com.branelix.yimengzhilian.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.branelix.component.common.route.RouteTable;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivityV2;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Log-in by SMS code (LoginActivity2's "next"): shows the login module's phone step, which sends
 * the code and goes on to the code step.
 */
public class LiveLoginCaptchaActivity extends BaseActivityV2 {

    @Override
    public int getLayoutId() {
        return R.layout.bs_activity_empty;
    }

    @Override
    public void start() {
        loadRootFragment(R.id.vRootView, (ISupportFragment) ARouter.getInstance().build(RouteTable.LOGIN_INPUT_PHONE).navigation());
    }
}
