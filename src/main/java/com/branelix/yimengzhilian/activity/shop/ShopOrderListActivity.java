/*
 * Shows a shop's orders as seven swipeable tabs, one fragment per order state, with red count
 * badges on the pending-payment and pending-shipment tabs. onCreate reads the starting tab and the
 * optional scheme extra, builds the pager through initView, swaps in custom tab views from
 * MymmccAdapter.getTabView, then sends two POST requests whose responses fill those badges. A
 * RefreshEvent carrying "order" re-runs both requests. onDestroy returns to MainActivity when the
 * screen was opened with a scheme.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.OrderListBean;
import com.branelix.yimengzhilian.bean.shop.ShopTablayout_bean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.fragment.shop.ShopOrderListFragment;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopOrderListActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    private MymmccAdapter mAdapter;
    private TextView redNum1, redNum2;
    /**
     * Initial tab position from the "index" extra, default 0; it is both the first page shown and
     * the tab whose text getTabView colors as selected.
     */
    private int index;
    private ArrayList<ShopTablayout_bean> mm_array_data = new ArrayList<>();
    /**
     * Order-state keys sent to each fragment; entry i pairs with the label at strs[i], so both
     * arrays must keep the same length and order, and positions 1 and 2 must stay the states whose
     * badges are counted below.
     */
    private String[] types = {"all", "waitpay", "waitsend", "waitconfirm", "refundsing", "finished", "cancel"};
    private String[] strs = {"全部", "待付款", "待发货", "待收货", "退款中", "已完成", "已取消"};

    /**
     * Non-empty only when the launching intent carries a "scheme" extra; onDestroy checks it.
     */
    private String scheme = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.leftBack(this);
        scheme = getIntent().getStringExtra("scheme");
        index = getIntent().getIntExtra("index", 0);
        titleBar.setTitle("店铺订单");
        initView();
        // Custom views replace the default tab labels after setupWithViewPager has created one tab
        // per page. This must run before the requests below, because getTabView is what assigns
        // the redNum1 and redNum2 that their callbacks write to.
        for (int i = 0; i < tablayout_tl.getTabCount(); i++) {
            tablayout_tl.getTabAt(i).setCustomView(mAdapter.getTabView(i));
        }
        //标签选中未选中监听
        tablayout_tl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tabtext);
                textView.setTextColor(getResources().getColor(R.color.text_main));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tabtext);
                textView.setTextColor(getResources().getColor(R.color.textColor_999));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tabtext);
                textView.setTextColor(getResources().getColor(R.color.text_main));
            }
        });
        // Both badge requests are independent and asynchronous, so their responses may arrive in
        // either order.
        getWaitPayData();
        getWaitSendData();
    }

    private void initView() {
        // Builds one bean per state, e.g. cc = 1 gives state "waitpay" titled with strs[1].
        for (int cc = 0; cc < strs.length; cc++) {
            ShopTablayout_bean mmcc = new ShopTablayout_bean();
            mmcc.setState(types[cc]);
            mmcc.setTitle(strs[cc]);
            mm_array_data.add(mmcc);
        }
        tablayout_tl = (TabLayout) findViewById(R.id.tablayout_tl);
        viewpage_vp = (ViewPager) findViewById(R.id.viewpage_vp);
        //创建Adapter
        mAdapter = new MymmccAdapter(getSupportFragmentManager());
        viewpage_vp.setAdapter(mAdapter);
        // Linking the tab layout to the pager makes the tab count equal mm_array_data.size(),
        // seven here.
        tablayout_tl.setupWithViewPager(viewpage_vp);
        viewpage_vp.setCurrentItem(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_order_list;
    }

    @Override
    public void onClick(View v) {

    }

    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * Leaving this empty, without calling super, means the pager never removes a page's
         * fragment once created, so each order list keeps its views and state when swiped away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a fresh fragment told which state to load through the "type"
            // argument; FragmentPagerAdapter calls this only when no fragment exists yet for that
            // position.
            Bundle bundle = new Bundle();
            bundle.putString("type", mm_array_data.get(position).getState());
            ShopOrderListFragment allFragment = new ShopOrderListFragment();
            allFragment.setArguments(bundle);
            return allFragment;
        }

        //自定义Tab状态.
        public View getTabView(int position) {
            // Inflates a tab with a text label and a msg_num badge; positions 1 and 2 keep their
            // badge and store it in redNum1 and redNum2, and every other position hides it.
            View v = LayoutInflater.from(ShopOrderListActivity.this).inflate(R.layout.reminder_view, null);
            TextView tv = (TextView) v.findViewById(R.id.tabtext);
            if (position == 1) {
                redNum1 = (TextView) v.findViewById(R.id.msg_num);
            } else if (position == 2) {
                redNum2 = (TextView) v.findViewById(R.id.msg_num);
            } else {
                v.findViewById(R.id.msg_num).setVisibility(View.GONE);
            }
            tv.setText(strs[position]);
            // Only the starting tab gets the selected color here; the other tabs keep the layout's
            // default text color until the listener changes them.
            if (position == index) {
                tv.setTextColor(v.getResources().getColor(R.color.text_main));
            }
            return v;
        }
    }

    private void getWaitPayData() {
        // Requests page "1" of the "waitpay" orders; tagging the call with this activity lets the
        // HTTP client find or cancel it by that tag.
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("http://api.example/index.php?controller=shopapi&action=getMyOrderList")
                .tag(this);

        postFormBuilder.params(S_RequestParams.shopOrderList("waitpay", String.valueOf(1)))
                .build()
                .execute(new StringCallback() {
                    // Network failures leave the badge as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        // The badge shows the size of the returned page. For example, a data array
                        // of 3 orders sets redNum1 to "3". An empty or missing list hides the
                        // badge, a non-zero error_code shows the server message instead, and a
                        // malformed response is only logged.
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                List<OrderListBean> objList = FastJsonUtils.getObjectsList(obj
                                        .getString("data"), OrderListBean.class);

                                if (objList != null && objList.size() > 0) {
                                    redNum1.setVisibility(View.VISIBLE);
                                    redNum1.setText(objList.size() + "");
                                } else {
                                    redNum1.setVisibility(View.GONE);
                                }

                            } else {
                                showToast(obj.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getWaitSendData() {
        // Same request and handling as getWaitPayData but for "waitsend", driving the badge on tab
        // position 2 through redNum2.
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("http://api.example/index.php?controller=shopapi&action=getMyOrderList")
                .tag(this);

        postFormBuilder.params(S_RequestParams.shopOrderList("waitsend", String.valueOf(1)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                List<OrderListBean> objList = FastJsonUtils.getObjectsList(obj
                                        .getString("data"), OrderListBean.class);
                                if (objList != null && objList.size() > 0) {
                                    redNum2.setVisibility(View.VISIBLE);
                                    redNum2.setText(objList.size() + "");
                                } else {
                                    redNum2.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(obj.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the "order" message triggers a refresh, so other RefreshEvent posts are ignored by
        // this screen.
        if (event.getMsg().equals("order")) {
            getWaitPayData();
            getWaitSendData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RefreshEvent delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        //通过scheme打开时,关闭后回到主界面
        if (!TextUtils.isEmpty(scheme)) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and closes the
            // activities above it instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
