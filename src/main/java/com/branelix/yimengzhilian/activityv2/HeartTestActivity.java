/*
 * Hosts HeartTestHomeFragment as the root fragment in the vRootFragment container of
 * activity_heart_test; the activity has no other logic.
 */
package com.branelix.yimengzhilian.activityv2;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivityV2;
import com.branelix.yimengzhilian.fargmentv2.HeartTestHomeFragment;

public class HeartTestActivity extends BaseActivityV2 {
    @Override
    public void start() {

        loadRootFragment(R.id.vRootFragment, new HeartTestHomeFragment ());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_test;
    }
}
