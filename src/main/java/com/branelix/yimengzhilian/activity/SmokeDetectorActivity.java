/*
 * Shows the smoke detector screen by supplying its layout through getLayoutId; onCreate adds
 * nothing beyond the parent's setup.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;

public class SmokeDetectorActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_smoke_detector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
