/*
 * Supplies the fragment_my_center layout to BaseFragmentV2; start does no setup.
 */
package com.branelix.yimengzhilian.fargmentv2;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseFragmentV2;

/**
 * 我的
 */

public class MyFragmentV2 extends BaseFragmentV2 {


    @Override
    public void start() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_center;
    }
}
