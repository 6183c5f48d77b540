package com.branelix.yimengzhilian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.fragment.main_g.DynamicFragment_g;
import com.branelix.yimengzhilian.fragment.main_g.HomeFragment_g;
import com.branelix.yimengzhilian.fragment.main_g.IndexFragment_g;
import com.branelix.yimengzhilian.fragment.main_g.MyFragment_g;
import com.branelix.yimengzhilian.fragment.shop.ShopBackstageFragment;

/**
 * The shop owners' main screen: five tabs (mall, home, mine, dynamics, the shop backstage) switched by the bottom
 * radio buttons over frameLayout. Another screen can pick the tab with the extra "mainIndex"
 * (ReleaseDynamicActivity_g comes back to the dynamics tab with 3).
 */
public class MainActivity_g extends BaseActivity {

    private static final String[] TAB_TITLES = {"商城", "首页", "我的", "动态", "店铺"};

    private RadioGroup parentLayout;
    private View ll_bottom;
    private final Fragment[] tabFragments = new Fragment[TAB_TITLES.length];
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_g;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentLayout = findViewById(R.id.parent_layout);
        ll_bottom = findViewById(R.id.ll_bottom);
        for (String title : TAB_TITLES) {
            RadioButton button = new RadioButton(this);
            button.setText(title);
            parentLayout.addView(button);
        }
        parentLayout.setOnCheckedChangeListener((group, checkedId) ->
                showTab(group.indexOfChild(group.findViewById(checkedId))));
        selectTab(getIntent().getIntExtra("mainIndex", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("mainIndex")) {
            selectTab(intent.getIntExtra("mainIndex", 0));
        }
    }

    private void selectTab(int index) {
        if (index < 0 || index >= TAB_TITLES.length) {
            index = 0;
        }
        ((RadioButton) parentLayout.getChildAt(index)).setChecked(true);
    }

    /**
     * Shows the tab's fragment in frameLayout, creating it the first time; the others are hidden,
     * not destroyed, so each keeps its place.
     */
    private void showTab(int index) {
        if (index < 0 || index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            Fragment other = tabFragments[i] != null ? tabFragments[i] : fm.findFragmentByTag("tab" + i);
            if (i != index && other != null) {
                ft.hide(other);
            }
        }
        Fragment fragment = tabFragments[index];
        if (fragment == null) {
            fragment = fm.findFragmentByTag("tab" + index);
        }
        if (fragment == null) {
            fragment = createTab(index);
            ft.add(R.id.frameLayout, fragment, "tab" + index);
        } else {
            ft.show(fragment);
        }
        tabFragments[index] = fragment;
        ft.commitAllowingStateLoss();
        currentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return HomeFragment_g.newInstance();
            case 2:
                return MyFragment_g.newInstance();
            case 3:
                return DynamicFragment_g.newInstance();
            case 4:
                return ShopBackstageFragment.newInstance();
            default:
                return IndexFragment_g.newInstance();
        }
    }

    /**
     * Shows or hides the bottom tab bar (the dynamics list hides it while its input is open).
     */
    public void setTabVisible(boolean visible) {
        ll_bottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
