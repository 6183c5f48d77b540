/*
 * Keeps a two-page pager and its two tab headers in step. Clicking a header moves the pager, and
 * every page change, whether from a swipe or a click, restyles the headers through tabCheck. The
 * fragments array, tabTexts and tabLines are all read by page index, so they must keep the same
 * length and order.
 */
package com.branelix.yimengzhilian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.fragment.LiveUserSearchtiaojianFragment1;
import com.branelix.yimengzhilian.fragment.LiveUserSearchtiaojianFragment2;

/**
 * 搜索条件: two tabs, the condition search (LiveUserSearchtiaojianFragment1) and the ID/nickname
 * search (LiveUserSearchtiaojianFragment2). Each tab opens the result list itself.
 */
public class LiveUserSearchconditionActivity extends BaseActivity {

    /**
     * Both fragments are built during field setup, before onCreate, and the adapter hands back
     * these same instances by index.
     */
    private final Fragment[] fragments = {LiveUserSearchtiaojianFragment1.newInstance(), LiveUserSearchtiaojianFragment2.newInstance()};
    private TextView[] tabTexts;
    private View[] tabLines;
    private ViewPager vp;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_user_searchcondition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index i here and in tabLines must match page i of the pager.
        tabTexts = new TextView[]{findViewById(R.id.tv_tab1), findViewById(R.id.tv_tab2)};
        tabLines = new View[]{findViewById(R.id.v_tab1), findViewById(R.id.v_tab2)};
        vp = findViewById(R.id.vp);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabCheck(position);
            }
        });
        findViewById(R.id.ll_tab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(0);
            }
        });
        findViewById(R.id.ll_tab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(1);
            }
        });
        // The page listener reacts only to later page changes, so the first tab is styled here to
        // match page 0 shown at start.
        tabCheck(0);
    }

    /**
     * Example: index 1 gives tab 2 dark text with its line visible, and tab 1 grey text with its
     * line INVISIBLE, which keeps its space so the headers do not shift.
     */
    private void tabCheck(int index) {
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(i == index ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tabLines[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
