package com.branelix.yimengzhilian;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.fragment.LiveLivelistMyfansFragment1;
import com.branelix.yimengzhilian.fragment.LiveLivelistMyfansFragment2;
import com.branelix.yimengzhilian.fragment.LiveLivelistMyfansFragment3;
import com.branelix.yimengzhilian.fragment.LiveLivelistMyfansFragment4;
import com.branelix.yimengzhilian.fragment.main.DynamicFragment;
import com.branelix.yimengzhilian.fragment.main.HomeFragment;
import com.branelix.yimengzhilian.fragment.main.IndexFragment;
import com.branelix.yimengzhilian.fragment.main.MyFragment;

/**
 * The users' main screen: four tabs (recommended people, home, dynamics, mine) switched by the
 * bottom radio buttons over frameLayout, and the "my fans" panel with its four lists that the
 * home tab opens and closes. Another screen can pick the tab with the extra "mainIndex".
 */
public class MainActivity extends BaseActivity {

    private static final String[] TAB_TITLES = {"推荐", "首页", "动态", "我的"};

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.parent_layout)
    RadioGroup parentLayout;
    @BindView(R.id.ll_bottom)
    public View ll_bottom;
    @BindView(R.id.ll_livelistMyfans)
    View ll_livelistMyfans;
    @BindView(R.id.tv_tab1_livelistMyfans)
    View tv_tab1_livelistMyfans;
    @BindView(R.id.v_tab1_livelistMyfans)
    View v_tab1_livelistMyfans;
    @BindView(R.id.tv_tab2_livelistMyfans)
    View tv_tab2_livelistMyfans;
    @BindView(R.id.v_tab2_livelistMyfans)
    View v_tab2_livelistMyfans;
    @BindView(R.id.tv_tab3_livelistMyfans)
    View tv_tab3_livelistMyfans;
    @BindView(R.id.v_tab3_livelistMyfans)
    View v_tab3_livelistMyfans;
    @BindView(R.id.tv_tab4_livelistMyfans)
    View tv_tab4_livelistMyfans;
    @BindView(R.id.v_tab4_livelistMyfans)
    View v_tab4_livelistMyfans;
    @BindView(R.id.vp_livelistMyfans)
    ViewPager vp_livelistMyfans;
    @BindView(R.id.rl_free_beginlive_text)
    View rl_free_beginlive_text;

    private final Fragment[] tabFragments = new Fragment[TAB_TITLES.length];
    private int currentTab = -1;

    /**
     * Told of every finger lift on this screen, before the views get it (the swipe cards close
     * their menus with it).
     */
    public interface DispatchTouchEventListener {
        void dispatchTouchEventListen_up();
    }

    private static DispatchTouchEventListener dispatchTouchEventListener;

    public static DispatchTouchEventListener getDispatchTouchEventListener() {
        return dispatchTouchEventListener;
    }

    public static void setDispatchTouchEventListener(DispatchTouchEventListener listener) {
        dispatchTouchEventListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String title : TAB_TITLES) {
            RadioButton button = new RadioButton(this);
            button.setText(title);
            parentLayout.addView(button);
        }
        parentLayout.setOnCheckedChangeListener((group, checkedId) ->
                showTab(group.indexOfChild(group.findViewById(checkedId))));

        ll_livelistMyfans.setVisibility(View.GONE);
        View[] fansTabs = {tv_tab1_livelistMyfans, tv_tab2_livelistMyfans, tv_tab3_livelistMyfans, tv_tab4_livelistMyfans};
        for (int i = 0; i < fansTabs.length; i++) {
            final int page = i;
            fansTabs[i].setOnClickListener(v -> vp_livelistMyfans.setCurrentItem(page));
        }
        vp_livelistMyfans.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markFansTab(position);
            }
        });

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
                return HomeFragment.newInstance();
            case 2:
                return DynamicFragment.newInstance();
            case 3:
                return MyFragment.newInstance();
            default:
                return IndexFragment.newInstance();
        }
    }

    /**
     * Shows or hides the bottom tab bar (the dynamics list hides it while its input is open).
     */
    public void setTabVisible(boolean visible) {
        ll_bottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the "my fans" panel if it is closed and closes it if it is open. Its four lists are
     * made the first time it opens.
     */
    public void liveListMyfansShowhideReverse(View view) {
        if (ll_livelistMyfans.getVisibility() == View.VISIBLE) {
            ll_livelistMyfans.setVisibility(View.GONE);
            return;
        }
        if (vp_livelistMyfans.getAdapter() == null) {
            final Fragment[] pages = {LiveLivelistMyfansFragment1.newInstance(), LiveLivelistMyfansFragment2.newInstance(),
                    LiveLivelistMyfansFragment3.newInstance(), LiveLivelistMyfansFragment4.newInstance()};
            vp_livelistMyfans.setOffscreenPageLimit(pages.length);
            vp_livelistMyfans.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return pages[position];
                }

                @Override
                public int getCount() {
                    return pages.length;
                }
            });
            markFansTab(0);
        }
        ll_livelistMyfans.setVisibility(View.VISIBLE);
    }

    /**
     * Underlines the fans tab of the page shown.
     */
    private void markFansTab(int position) {
        View[] lines = {v_tab1_livelistMyfans, v_tab2_livelistMyfans, v_tab3_livelistMyfans, v_tab4_livelistMyfans};
        View[] tabs = {tv_tab1_livelistMyfans, tv_tab2_livelistMyfans, tv_tab3_livelistMyfans, tv_tab4_livelistMyfans};
        for (int i = 0; i < lines.length; i++) {
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
            tabs[i].setSelected(i == position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && dispatchTouchEventListener != null) {
            dispatchTouchEventListener.dispatchTouchEventListen_up();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back closes the fans panel first.
        if (ll_livelistMyfans.getVisibility() == View.VISIBLE) {
            ll_livelistMyfans.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
