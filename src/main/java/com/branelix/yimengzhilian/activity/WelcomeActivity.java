/*
 * Builds a three-page swipe-through guide and, once the user reaches the last page, sends them on
 * to login or to one of two main screens. onCreate inflates one layout per page, hands the views
 * to WelcomeViewPagerAdapter, and attaches a page listener that drives everything else. Selecting
 * the last page stores the current app version through the shared preferences. Scrolling on the
 * last page picks the next activity from the stored user id and subsystem choice and starts it
 * after one second, guarded by launchPosted so it happens once. The third page's skip button
 * instead jumps straight to RegLogActivity.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activityv2.RegLogActivity;
import com.branelix.yimengzhilian.adapter.WelcomeViewPagerAdapter;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Describe:引导页
 */

public class WelcomeActivity extends Activity {

    private ViewPager viewPager;
    private List<View> list;
    private WelcomeViewPagerAdapter adapter;
    private CircleIndicator indicator;
    /**
     * Only button_skip is assigned here; it lives in the third inflated page, not in
     * activity_welcome.
     */
    private Button launcher_btn,button_skip,button_skiphead;
    /**
     * Its length sets the page count: three entries give pages 0, 1 and 2, and page 2 is treated
     * as the last.
     */
    private int[] images_id = {R.mipmap.wel4, R.mipmap.wel5, R.mipmap.wel6};
    /**
     * Set the first time onPageScrolled sees the last page, so the repeated scroll callbacks post
     * at most one delayed launch.
     */
    private boolean launchPosted = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_welcome);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        list = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.launcher_viewpager);
        launcher_btn = (Button) findViewById(R.id.launcher_btn);
        // Each index picks its own layout, so adding an image id without a matching branch would
        // add a null page view.
        for (int i = 0; i < images_id.length; i++) {
            ImageView img = new ImageView(this);
            img.setImageResource(images_id[i]);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            View view = null;
            if (i == 0) {
                view = view.inflate(this, R.layout.activity_welcome1, null);
            } else if (i == 1) {
                view = view.inflate(this, R.layout.activity_welcome2, null);
            } else if (i == 2) {
                view = view.inflate(this, R.layout.activity_welcome3, null);
                // Only the third page carries a skip button, so a user can bypass the guide only
                // from that page.
                button_skip = (Button) view.findViewById(R.id.Button_skip);
                button_skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(WelcomeActivity.this, "正在跳过", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(WelcomeActivity.this, RegLogActivity.class);
                        startActivity(intent);
                        WelcomeActivity.this.finish();
                    }
                });
            }
            // Page order in list equals loop order, which is what position == list.size() - 1
            // relies on below.
            list.add(view);
        }
        adapter = new WelcomeViewPagerAdapter(list);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {


            }
            @Override
            public void onPageSelected(int position) {
                // Both branches hide launcher_btn and the indicator; the last page alone also
                // records the version.
                if (position == list.size() - 1) {

                    launcher_btn.setVisibility(View.GONE);
                    indicator.setVisibility(View.GONE);
                    // Saves the running app version as the version whose guide has been seen.
                    MyApplication.getInstance().getBaseSharePreference().saveWelcomeVer(SystemUtil.getVersion(WelcomeActivity.this));
                }else {
                    indicator.setVisibility(View.GONE);
                    launcher_btn.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager also reports scrolls for a page it is settling on, so reaching the
                // last page by swiping fires this branch.
                if (position == list.size() - 1 && !launchPosted) {
                    launchPosted = true;
                    LogUtils.i("onPageScrolled", positionOffsetPixels + "");
                    //页面滚动时判断登陆身份

                    String systemTypeIsShop=MyApplication.getInstance().getBaseSharePreference().readSystemTypeIsShop();//当前用户选择的子系统
                    if(!android.text.TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())&&android.text.TextUtils.isEmpty(systemTypeIsShop)){
                        //已登录但没选择子系统时按 0 处理
                        systemTypeIsShop="0";
                    }


                    // Stays null only when systemTypeIsShop is empty, which after the step above
                    // means no user id, and then LoginActivity is chosen instead.
                    Class clickClazz= null;

                    // Example: a logged-in user whose stored value is "1" gets MainActivity_g;
                    // "0", or an empty value forced to "0", gets MainActivity.
                    if(!android.text.TextUtils.isEmpty(systemTypeIsShop)){
                        //有选择
                        if(systemTypeIsShop.equals("1")){
                            clickClazz=MainActivity_g.class;
                        }else{
                            clickClazz=MainActivity.class;
                        }
                    }


                    final Intent intent = new Intent(WelcomeActivity.this,
                            android.text.TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId()) ? LoginActivity.class : clickClazz);
                    // The one-second delay lets the last page show before the switch; finish
                    // removes the guide from the back stack.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(intent);
                            WelcomeActivity.this.finish();
                        }
                    }, 1000);
                }
            }

        });
        indicator.setViewPager(viewPager);
        LiveGuideGestureTipActivity.tipEntrance(this);
    }
    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Once this screen has been stopped and comes back, it closes rather than showing the
        // guide again.
        finish();
    }

}
