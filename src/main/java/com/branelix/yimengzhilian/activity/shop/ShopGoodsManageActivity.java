/*
 * Shows a shop's goods in four tabs of ShopGoodsManageFragment pages, held in a ViewPager linked
 * to a TabLayout. Each page is configured by a status and pull pair. The search button posts the
 * typed text on EventBus instead of rebuilding pages. On creation it also asks the server whether
 * the shop exists and stores the answer in shared preferences. initView must run first, because it
 * assigns search before the adapter that reads it is installed.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.shop.ShopTablayout_bean;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.fragment.shop.ShopGoodsManageFragment;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopGoodsManageActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    /**
     * Tab definitions, filled once by get_mm_cat_data. The adapter's page count, titles and
     * fragment arguments all come from this list.
     */
    private ArrayList<ShopTablayout_bean> mm_array_data = new ArrayList<>();
    private TextView search_button;
    private EditText search;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_goods_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.leftBack(this);
        titleBar.setTitle("商品管理");
        initView();
        // Runs asynchronously, and its result goes only to shared preferences, so the screen never
        // waits on it.
        isExitData();
    }

    private void initView() {
        search_button = findViewById(R.id.search_button);
        // Assigned before get_mm_cat_data runs, because the adapter's getItem reads this field's
        // text when creating pages.
        search = findViewById(R.id.search_text);
        findViewById(R.id.tv_upGoods).setOnClickListener(this);
        get_mm_cat_data();
        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the current text and the constant 1. The existing pages are not recreated,
                // so any change they show comes from whoever receives the event.
                EventBus.getDefault().post(new SearchEvent(search.getText().toString(), 1));
            }
        });

    }

    private void isExitData() {
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=shopapi&action=getShopExistStatus")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("===response===", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Saves only when error_code is the string "0". A missing exist_status
                            // makes getString throw, so nothing is saved. A missing seller_id or
                            // is_expires is stored as an empty string by optString.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                String str = obj.getJSONObject("data").getString("exist_status");
                                MyApplication.getInstance().getBaseSharePreference().saveHasShop(str);
                                MyApplication.getInstance().getBaseSharePreference().saveShopId(obj.getJSONObject("data").optString("seller_id"));
                                MyApplication.getInstance().getBaseSharePreference().saveIsOutTime(obj.getJSONObject("data").optString("is_expires"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only tv_upGoods is registered with this listener, so any other ID falls through without
        // doing anything.
        switch (view.getId()) {
            case R.id.tv_upGoods:
                startActivity(ShopGoodsFaBuActivity.class);
                break;
        }
    }

    /**
     * Builds exactly four tabs. Status is "0" for indices 0 and 2 and "2" for 1 and 3, while pull
     * is "0" for indices 0 and 1 and "1" for 2 and 3. The list is never cleared, so calling this
     * twice would append four more tabs.
     */
    void get_mm_cat_data() {
        for (int cc = 0; cc < 4; cc++) {
            ShopTablayout_bean mmcc = new ShopTablayout_bean();
            mmcc.setId(cc);
            if (cc == 0) {
                mmcc.setState("0");
                mmcc.setPull("0");
                mmcc.setTitle("我上架的");
            } else if (cc == 1) {
                mmcc.setState("2");
                mmcc.setPull("0");
                mmcc.setTitle("我下架的");
            } else if (cc == 2) {
                mmcc.setState("0");
                mmcc.setPull("1");
                mmcc.setTitle("我拉取的");
            } else if (cc == 3) {
                mmcc.setState("2");
                mmcc.setPull("1");
                mmcc.setTitle("拉取变动");
            }
            mm_array_data.add(mmcc);
        }
        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);
        // Set only after the list is filled, because the adapter reads its size straight away.
        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        // Tab labels come from the adapter's getPageTitle, so tabs and pages stay in the same
        // order.
        tablayout_tl.setupWithViewPager(viewpage_vp);
    }

    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(FragmentManager fm) {
            super(fm);
        }

        // Pages are kept alive; nothing is destroyed when swiping away.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            // Always 4 after get_mm_cat_data, because the list is filled once with four entries.
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position exists
            // yet. The search text is therefore captured once, when the page is created. Because
            // destroyItem is empty, pages are not rebuilt when swiped away, so later searches must
            // reach them through EventBus.
            Bundle bundle = new Bundle();
            bundle.putString("search", search.getText().toString());
            bundle.putString("pull", mm_array_data.get(position).getPull());
            // The list's state value is passed under the key "status".
            bundle.putString("status", mm_array_data.get(position).getState());
            ShopGoodsManageFragment allFragment = new ShopGoodsManageFragment();
            allFragment.setArguments(bundle);
            return allFragment;
        }
    }
}
