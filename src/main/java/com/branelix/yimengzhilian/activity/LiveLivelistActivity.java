package com.branelix.yimengzhilian.activity;

import android.os.Bundle;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.fragment.main.HomeChildFragment;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * 热门直播: the page the home list's "hot live" label leads to. It holds the home child list of
 * the "hot" tab (z_status hot, tab index 4).
 */
public class LiveLivelistActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_livelist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("热门直播");
        titleBar.leftBack(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_livelist, HomeChildFragment.newInstance(4))
                    .commit();
        }
    }
}
