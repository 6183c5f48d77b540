/*
 * Shows a title bar and a TabLayout linked to a ViewPager with two tabs. Each page is a
 * MyCodeownerFragment that learns which tab it belongs to through a "status" argument. onCreate
 * binds the views and sets the title, then initView fills tablayoutTitles and attaches the pager
 * adapter. The adapter reads its page count and tab titles from that same list, so the list and
 * the pages always match.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.fragment.MyCodeownerFragment;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCodeownerActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    private TabLayout tablayout;
    private ViewPager viewpage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;

        titleBar.setTitle("格子铺");
        titleBar.leftBack(this);

        initView();
    }

    private void initView() {
        createTablayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_codeowner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Posts to the URL and, on a success return_code, reads the "xx" field from the "data" object.
     * The error callback does nothing.
     */
    private void postNetRequestTemplateMethod() {
        OkHttpUtils.post()
                .url("")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String returnCode = obj.getString("return_code");
                            if (TextUtils.equals(returnCode, "success")) {
                                JSONObject json = obj.getJSONObject("data");
                                String messages = json.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Backs getCount and getPageTitle. It is filled before setAdapter so that the pager sees both
     * pages when the adapter is attached.
     */
    private ArrayList<String> tablayoutTitles = new ArrayList<>();

    private void createTablayout() {

        // The order here fixes each tab's status value: the first title gets "0", the second "1".
        tablayoutTitles.add("商品码");
        tablayoutTitles.add("利润");

        // These views are looked up directly rather than bound. setupWithViewPager runs after
        // setAdapter, so the tabs are built from this adapter's count and titles.
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpage = (ViewPager) findViewById(R.id.viewpage);
        viewpage.setAdapter(new ViewpagerAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewpage);
    }

    class ViewpagerAdapter extends FragmentPagerAdapter {

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The empty override skips FragmentPagerAdapter's own destroyItem. As a result, pages the
         * user moves away from are not detached by the adapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return tablayoutTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tablayoutTitles.get(position);
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment for the position yet. The
         * position becomes the string status argument; for example, position 1 gives "1".
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("status", position + "");
            MyCodeownerFragment allFragment = new MyCodeownerFragment();
            allFragment.setArguments(bundle);
            return allFragment;
        }
    }
}
