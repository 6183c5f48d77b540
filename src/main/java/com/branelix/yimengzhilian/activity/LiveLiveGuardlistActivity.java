/*
 * Shows the guard list for the user named by the targetUserId extra as two swipeable fragment
 * pages, with that user's avatar from the userAvatar extra shown above them. onCreate reads the
 * extras before it builds the views, because vpAdapterCreate passes targetUserId into both
 * fragments. Two toggle bars track the current page: the page listener shows one bar and hides the
 * other, and a tab inside each bar jumps the pager to the other page. The fragments list is filled
 * once and read directly by the inner adapter.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.fragment.LiveLiveGuardlistFragment1;
import com.branelix.yimengzhilian.fragment.LiveLiveGuardlistFragment2;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//守护团列表
public class LiveLiveGuardlistActivity extends FragmentActivity implements View.OnClickListener {

    private Context context;
    private ViewPager vp;
    /**
     * Holds the pager's pages in order, first fragment at index 0 and second at index 1; the
     * adapter takes both its count and its items from here, so the list must be filled before
     * setAdapter is called.
     */
    List<Fragment> fragments = new ArrayList<>();
    private View ll_toggleBar1;
    private View ll_toggleBar2;
    private View ll_toggleBar1_tab2;
    private View ll_toggleBar2_tab1;
    private ImageView iv_userAvatar;
    private String userAvatar;
    private String targetUserId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_guardlist);
        Method.fullScreen(this);
        context = this;

        // initData has to run first, since initView loads the avatar and builds the fragments from
        // the extras that initData reads.
        initData();
        initView();
    }

    private void initData() {
        userAvatar = getIntent().getStringExtra("userAvatar");
        targetUserId = getIntent().getStringExtra("targetUserId");
    }

    private void initView() {
        vp = findViewById(R.id.vp);
        ll_toggleBar1 = findViewById(R.id.ll_toggleBar1);
        ll_toggleBar2 = findViewById(R.id.ll_toggleBar2);
        ll_toggleBar1_tab2 = findViewById(R.id.ll_toggleBar1_tab2);
        ll_toggleBar2_tab1 = findViewById(R.id.ll_toggleBar2_tab1);
        iv_userAvatar = findViewById(R.id.iv_userAvatar);
        ll_toggleBar1_tab2.setOnClickListener(this);
        ll_toggleBar2_tab1.setOnClickListener(this);

        // When the extra is missing or empty, nothing is loaded and the image view keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(userAvatar)) {
            Glide.with(context).load(userAvatar).into(iv_userAvatar);
        }

        vpAdapterCreate();
    }

    //网络请求模板方法
    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        GetBuilder getBuilder = OkHttpUtils.get().url("").tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        JSONObject objData = obj.getJSONObject("data");
                        String xx = objData.optString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showToast(String message) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        // TOP gravity with a y-offset of half of UIUtils.getScreenHeight() puts the toast's top
        // edge at mid-screen; on a 1920-pixel screen the offset is 960.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @Override
    public void onClick(View v) {
        // Each bar holds a tab for the other page: the tab in bar 1 scrolls smoothly to page 1,
        // and the tab in bar 2 scrolls back to page 0. The bars themselves are swapped by the page
        // listener, not here.
        switch (v.getId()) {
            case R.id.ll_toggleBar1_tab2:
                vp.setCurrentItem(1, true);
                break;
            case R.id.ll_toggleBar2_tab1:
                vp.setCurrentItem(0, true);
                break;
        }
    }

    public void card_click(View view) {
    }

    public void all_click(View view) {
        // Closes the list and returns to the screen that started it.
        finish();
    }

    public void userHeadicon_click(View view) {
    }

    private void vpAdapterCreate() {
        // Both fragments receive the same targetUserId, and the order in which they are added
        // fixes which toggle tab leads to which page.
        LiveLiveGuardlistFragment1 liveLiveGuardlistFragment1 = LiveLiveGuardlistFragment1.newInstance(targetUserId);
        LiveLiveGuardlistFragment2 liveLiveGuardlistFragment2 = LiveLiveGuardlistFragment2.newInstance(targetUserId);
        fragments.add(liveLiveGuardlistFragment1);
        fragments.add(liveLiveGuardlistFragment2);
        vp.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Here position is the index of the leftmost page on screen. During a drag from
                // page 0 toward page 1 it stays 0, so bar 1 remains until page 1 fills the screen;
                // dragging back from page 1 switches to bar 1 as soon as page 0 begins to show.
                if (position == 0) {
                    ll_toggleBar1.setVisibility(View.VISIBLE);
                    ll_toggleBar2.setVisibility(View.GONE);
                } else if (position == 1) {
                    ll_toggleBar1.setVisibility(View.GONE);
                    ll_toggleBar2.setVisibility(View.VISIBLE);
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
     * Serves pages straight from the activity's fragments list, so the pager's contents always
     * match that list.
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
         * Because super is not called, the adapter never detaches a page that scrolls out of
         * range, and both fragments keep their state for the life of the activity.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
}
