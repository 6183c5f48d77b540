/*
 * Hosts two fragment pages in a ViewPager under a pair of text tabs. The tab highlight and a
 * top-right image follow the page being scrolled. onCreate binds the views with ButterKnife,
 * styles the status bar and title bar, and then initView attaches the tab click listeners and
 * builds the pager. The shared fragments list is filled once by vpAdapterCreate and read by the
 * inner FragmentAdapter. Tab clicks jump the pager, and the page-change listener redraws the tabs
 * and shows iv_righttop only on the first page.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.fragment.LiveWhoseenmeFragment1;
import com.branelix.yimengzhilian.fragment.LiveWhoseenmeFragment2;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//谁看过我
public class LiveWhoseenmeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.v_tab1)
    View v_tab1;
    @BindView(R.id.v_tab2)
    View v_tab2;
    @BindView(R.id.iv_righttop)
    ImageView iv_righttop;
    /**
     * Page order is the list order: index 0 is fragment1 and index 1 is fragment2. The adapter
     * reads this list, so it must be filled before the adapter is set.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the titleBar calls below, because the bound fields stay null until this
        // runs.
        ButterKnife.bind(this);
        context = this;

        // Uses StatusBarUtil to give the status bar color value 0 with alpha 0.
        StatusBarUtil.setColor(this, 0, 0);
        titleBar.setTitle("");
        titleBar.leftBack(this);

        initView();
    }

    private void initView() {
        tv_tab1.setOnClickListener(this);
        tv_tab2.setOnClickListener(this);

        vpAdapterCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_whoseenme;
    }

    @Override
    public void onClick(View v) {
        // Passing false jumps straight to the page without animation. The page-change listener
        // then updates the tab look.
        switch (v.getId()) {
            case R.id.tv_tab1:
                vp.setCurrentItem(0, false);
                break;
            case R.id.tv_tab2:
                vp.setCurrentItem(1, false);
                break;
        }
    }

    private void postNetRequestTemplateMethod() {
        String url = "";
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the underline for the chosen index and hides the other, and gives the chosen tab white
     * text and the other tab a translucent white. For example, index 1 hides v_tab1, shows v_tab2,
     * sets tv_tab1 to #99ffffff and sets tv_tab2 to #ffffff.
     */
    private void tabCheckTabUiCreate(int checkTabIndex) {
        v_tab1.setVisibility(checkTabIndex == 0 ? View.VISIBLE : View.GONE);
        v_tab2.setVisibility(checkTabIndex == 1 ? View.VISIBLE : View.GONE);
        int checkTabTextcolor = Color.parseColor("#ffffff");
        int checkTabTextcolor_no = Color.parseColor("#99ffffff");
        tv_tab1.setTextColor(checkTabIndex == 0 ? checkTabTextcolor : checkTabTextcolor_no);
        tv_tab2.setTextColor(checkTabIndex == 1 ? checkTabTextcolor : checkTabTextcolor_no);
    }

    private void vpAdapterCreate() {
        // The first page is given the activity's top-right image view, the same view whose
        // visibility the listener below toggles.
        LiveWhoseenmeFragment1 fragment1 = LiveWhoseenmeFragment1.newInstance(iv_righttop);
        LiveWhoseenmeFragment2 fragment2 = LiveWhoseenmeFragment2.newInstance();

        fragments.add(fragment1);
        fragments.add(fragment2);

        // Set only after both fragments are in the list, because getCount and getItem read it
        // directly.
        vp.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This runs on every scroll frame, not only when a page settles. position is the
                // left visible page, so the highlight can change partway through a swipe.
                // INVISIBLE keeps the image's layout space on the second page.
                tabCheckTabUiCreate(position);
                if (position == 0) {
                    iv_righttop.setVisibility(View.VISIBLE);
                } else {
                    iv_righttop.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves pages from the shared fragments list. It creates no fragments itself.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * With an empty body, the pager's default detaching of a page that leaves the off-screen
         * range does not happen, so each fragment keeps its view.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
}
