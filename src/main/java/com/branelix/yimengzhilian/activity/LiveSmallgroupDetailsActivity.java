/*
 * Shows three pages of LiveSmallgroupDetailsFragment1 in a ViewPager under a custom three-tab
 * strip. Tapping a tab text scrolls to its page, and scroll callbacks restyle the tabs and show
 * the screen button only while page index 1 is leftmost. onCreate binds the views through
 * ButterKnife before initView, so vpAdapterCreate can hand the bound ll_top, v_bottom_top and
 * ll_title2 views to every fragment. screen_click opens LiveSmallgroupDetailsScreenActivity and
 * registers the callback that receives the chosen option indices through that activity's static
 * listener.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.branelix.yimengzhilian.fragment.LiveSmallgroupDetailsFragment1;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//小班详情Activity
public class LiveSmallgroupDetailsActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Set to this activity in onCreate; screen_click uses it to build the Intent.
     */
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.v_tab1)
    View v_tab1;
    @BindView(R.id.v_tab2)
    View v_tab2;
    @BindView(R.id.v_tab3)
    View v_tab3;
    @BindView(R.id.ll_top)//列表顶部栏
            View ll_top;
    @BindView(R.id.v_bottom_top)//列表底栏
            View v_bottom_top;
    @BindView(R.id.ll_title2)//切换Tab布局
            View ll_title2;
    
    /**
     * Filled once in vpAdapterCreate. List order fixes page indices 0 to 2, which onClick and
     * tabCheckTabUiCreate rely on, and FragmentAdapter reads it directly.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because vp, the tab views and the bar views are only assigned
        // by the generated binding class and stay null until then.
        ButterKnife.bind(this);
        context = this;
        StatusBarUtil.setColor(this, 0x00000000, 0);//修改状态栏颜色
        titleBar.setTitle("");
        titleBar.leftBack(this);
        initView();
    }
    
    private void initView() {
        //viewpager相应
        vpAdapterCreate();//初始化ViewPager对应的adapter
        // All three tabs share this activity as listener; onClick tells them apart by view id.
        tv_tab1.setOnClickListener(this);
        tv_tab2.setOnClickListener(this);
        tv_tab3.setOnClickListener(this);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.live_activity_smallgroup_details;
    }
    
    @Override
    public void onClick(View view) {
        // Each tab id maps to the page with the same position in fragments, with smooth scrolling.
        // Ids not listed fall through and are ignored.
        switch (view.getId()) {
            case R.id.tv_tab1:
                vp.setCurrentItem(0, true);
                break;
            case R.id.tv_tab2:
                vp.setCurrentItem(1, true);
                break;
            case R.id.tv_tab3:
                vp.setCurrentItem(2, true);
                break;
        }
    }
    
    /**
     * Posts an empty form tagged with this activity. onError is empty, so a failed call has no
     * visible effect. On a reply the body is logged and parsed. getString and getJSONObject throw
     * JSONException when return_code or data.xx is missing, and the catch only prints the stack
     * trace.
     */
    private void postNetRequestTemplateMethod() {
        HashMap<String, String> params = new HashMap<String, String>();
        PostFormBuilder builder = OkHttpUtils.post().url("").tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            
            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String return_code = object.getString("return_code");//获取需要用到的字段
                    // TextUtils.equals is null-safe, so any other return_code value simply skips
                    // the data block.
                    if (TextUtils.equals(return_code, "success")) {//接口返回正常时相应
                        JSONObject data = object.getJSONObject("data");
                        String xx = data.getString("xx");//获取需要用到的字段
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Starts the filter page, then sets its static listener. The filter page reads the listener
     * only when the user taps its confirm control, so setting it after startActivity still comes
     * first. The callback gets a list holding 0 and/or 1 in the order the options were checked.
     */
    public void screen_click(View view) {
        Intent intent = new Intent(context, LiveSmallgroupDetailsScreenActivity.class);
        startActivity(intent);
        LiveSmallgroupDetailsScreenActivity.setSureClickListener(new LiveSmallgroupDetailsScreenActivity.SureClickListener() {
            @Override
            public void sureClickListen(List<Integer> checkOptionIndexs) {
            
            }
        });
    }
    
    //Viewpager适配器
    private class FragmentAdapter extends FragmentPagerAdapter {
        
        public FragmentAdapter(FragmentManager fw) {
            super(fw);
        }
        
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built up front, so paging never creates new instances; position
            // stays below getCount, the size of fragments.
            return fragments.get(position);
        }
        
        @Override
        public int getCount() {
            return fragments.size();
        }
        
        //不销毁页面，保留已创建的Fragment
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
    
    private void vpAdapterCreate() {
        // All three pages get the same three activity views.
        LiveSmallgroupDetailsFragment1 fragment1 = LiveSmallgroupDetailsFragment1.newInstance(v_bottom_top, ll_top, ll_title2);
        LiveSmallgroupDetailsFragment1 fragment2 = LiveSmallgroupDetailsFragment1.newInstance(v_bottom_top, ll_top, ll_title2);
        LiveSmallgroupDetailsFragment1 fragment3 = LiveSmallgroupDetailsFragment1.newInstance(v_bottom_top, ll_top, ll_title2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        vp.setAdapter(fragmentAdapter);
        // onPageScrolled gets the index of the leftmost visible page. Dragging from page 0 to page
        // 1 therefore keeps tab 0 styled until page 1 fully settles, while dragging from 1 back to
        // 0 switches to tab 0 at once.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabCheckTabUiCreate(position);
                //筛选图标只在第2页显示
                if (position == 1) {
                    tv_screen.setVisibility(View.VISIBLE);
                } else {
                    tv_screen.setVisibility(View.GONE);
                }
            }
            
            @Override
            public void onPageSelected(int position) {
                
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
        // tabCheckTabUiCreate runs only from scroll callbacks, so the first tab is made bold here
        // to match the starting page.
        tv_tab1.getPaint().setFakeBoldText(true);
    }
    
    //tab切换时相应ui状态变化的方法
    private void tabCheckTabUiCreate(int checkTabIndex) {
        // setTextSize(float) takes sp units. Each tab compares its own index, so an index outside
        // 0 to 2 would shrink, un-bold and hide the underline of all three tabs.
        float checkTabTextSize = 21;
        float checkTabTextSizeNo = 14;
        tv_tab1.setTextSize(checkTabIndex == 0 ? checkTabTextSize : checkTabTextSizeNo);
        tv_tab2.setTextSize(checkTabIndex == 1 ? checkTabTextSize : checkTabTextSizeNo);
        tv_tab3.setTextSize(checkTabIndex == 2 ? checkTabTextSize : checkTabTextSizeNo);
        v_tab1.setVisibility(checkTabIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        v_tab2.setVisibility(checkTabIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        v_tab3.setVisibility(checkTabIndex == 2 ? View.VISIBLE : View.INVISIBLE);
        tv_tab1.getPaint().setFakeBoldText(checkTabIndex == 0);
        tv_tab2.getPaint().setFakeBoldText(checkTabIndex == 1);
        tv_tab3.getPaint().setFakeBoldText(checkTabIndex == 2);
    }
}
