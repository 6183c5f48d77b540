/*
 * Sets up the shop template screen from shop_activity_template by giving the title bar its back
 * action and title, then runs initData before initView.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.os.Bundle;
import android.view.View;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * 类说明 ： 店铺模板
 */

public class ShopTemplateActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // Looked up as a local variable rather than kept in a field, because nothing else in the
        // class uses it.
        EaseTitleBar titleBar = findViewById( R.id.title_bar );
        titleBar.leftBack( this );
        titleBar.setTitle( "店铺模板" );
        initData();
        initView();
    }

    private void initView() {
    }

    private void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_template;
    }

    @Override
    public void onClick(View v) {

    }

}
