/*
 * Runs a multiple-choice test. getTjInfo fetches the question list, and a ViewPager shows one
 * child page per question through HeartTestFragmentAdapter. Each page records its chosen letter on
 * its question bean and calls addPage to move on. The shared page listener keeps the counter, back
 * link and title-bar action in step with the selected index. On the last page that action posts
 * all answers through commitResult; elsewhere it, like the back key, runs systemTypeGet, which
 * reads the user's isshop flag and restarts the task at one of two main activities.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.fargmentv2.adapter.HeartTestFragmentAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 心灵测试页面
 */

public class HeartTestFragment extends BaseFragmentV2 {

    /**
     * Bound by HeartTestFragment_ViewBinding; its right text view serves as the per-page action
     * that onPageSelected relabels and rewires.
     */
    @BindView(R.id.vActionBar)
    CommonTitleBar vActionBar;
    @BindView(R.id.vViewPager)
    ViewPager vViewPager;
    @BindView(R.id.vPage)
    TextView vPage;
    /**
     * Back link; onPageSelected shows it on every page except the first.
     */
    @BindView(R.id.vBefore)
    TextView vBefore;

    /**
     * Full parsed response from getTjInfo; after parsing only its model_attr list is read.
     */
    private PropInfoEntity propInfoEntity;
    /**
     * Created in getTjInfo's response; onPageSelected reads its count, so the listener can only
     * run once the question list has arrived.
     */
    private HeartTestFragmentAdapter adapter;
    /**
     * Selected index as last reported to onPageSelected; the back link moves to currentPage - 1.
     */
    private int currentPage = 0;
    /**
     * Kept in a field so getTjInfo can call onPageSelected itself for the first page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void start() {
        // Stays hidden until onPageSelected first runs. getTjInfo calls it for the initial page
        // after setting the adapter.
        vActionBar.getRightTextView().setVisibility(View.GONE);
        // Finishes the host activity, leaving the test without submitting anything.
        vActionBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        vBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: on the page shown as 3/10 (index 2) this selects index 1, and the
                // listener then shows 2/10.
                vViewPager.setCurrentItem(currentPage - 1);
            }
        });

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 1-based counter: index 0 of 12 questions shows 1/12.
                vPage.setText((position + 1) + "/" + adapter.getCount());
                if (position != 0) {
                    vBefore.setVisibility(View.VISIBLE);
                } else {
                    vBefore.setVisibility(View.GONE);
                }
                currentPage = position;
                // Last index is count - 1; with a single question, index 0 is both first and last,
                // so the back link stays hidden and the action submits from the start.
                if (position == vViewPager.getAdapter().getCount() - 1) {
                    //最后一页
                    vActionBar.getRightTextView().setVisibility(View.VISIBLE);
                    vActionBar.getRightTextView().setText("完成");
                    // Each selection installs a new click listener in place of the old one, so the
                    // action always matches the current page.
                    vActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commitResult();
                        }
                    });
                } else {
                    vActionBar.getRightTextView().setVisibility(View.VISIBLE);
                    vActionBar.getRightTextView().setText("跳过");
                    vActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Skipping posts no answers; it only runs the user-info lookup and, on
                            // success, leaves for the main screen.
                            systemTypeGet(MyApplication.getInstance().getBaseSharePreference().readUserId());
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vViewPager.setOnPageChangeListener(pageChangeListener);
        getTjInfo();
    }

    /**
     * Builds {"data":[{"topic_id":…,"answer":…},…],"user_id":…} from model_attr in list order,
     * taking each bean's currentSelect as the answer. model_attr is already set here, because the
     * submit action only appears after getTjInfo's response.
     */
    private String generateData() {
        List<Map> data = new ArrayList<>();
        for (int i = 0; i < model_attr.size(); i++) {
            Map<String, String> map = new HashMap<>();
            String id = model_attr.get(i).getId();
            String currentSelect = model_attr.get(i).getCurrentSelect();
            map.put("topic_id", id);
            map.put("answer", currentSelect);
            data.add(map);
        }
        Map params = new HashMap();
        params.put("data", data);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return JSONObject.toJSONString(params);
    }

    /**
     * Posts generateData's JSON. Only a success return_code shows the toast and finishes the
     * activity; any other reply leaves the user on the last page.
     */
    private void commitResult() {
        String data = generateData();
        OkHttpUtils.postString()
                .url("https://api.quiz-host.example/user_mindtestcontroller/adduser_mindtest")
                .content(data)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String strData, int id) {
                        JSONObject jsonObject = JSONObject.parseObject(strData);
                        if (jsonObject.getString("return_code").equals("success")) {
                            ToastUtils.showShort("测试完成");
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Called by a HeartTestPageFragment after an answer is tapped. On the last page the pager
     * stays on the same item, so the user still has to press the submit action.
     */
    public void addPage() {
        vViewPager.setCurrentItem(vViewPager.getCurrentItem() + 1);
    }

    /**
     * Question beans from getTjInfo, shared with the adapter; generateData reads them in this
     * order.
     */
    List<PropInfoEntity.DataBean.ModelAttrBean> model_attr;

    /**
     * Loads the question set with a fixed id parameter and builds the pager adapter. When there is
     * at least one question, it runs the page listener for the current item so that the counter
     * and title-bar action appear.
     */
    public void getTjInfo() {
        OkHttpUtils.get()
                .url("https://api.quiz-host.example/index.php?controller=ymapi&action=ymkz")
                .addParams("id", "4")
                .build().execute(new StrCallback() {
            @Override
            public void onResponse(String strData, int id) {
                propInfoEntity = JSONObject.parseObject(strData, PropInfoEntity.class);
                model_attr = propInfoEntity.getData().getModel_attr();
                // The child fragment manager makes each page a child of this fragment, which is
                // how HeartTestPageFragment reaches addPage through getParentFragment.
                adapter = new HeartTestFragmentAdapter(getChildFragmentManager(), model_attr);
                vViewPager.setAdapter(adapter);
                // With an empty list no page is selected, so the counter keeps its layout text and
                // the right-hand action stays hidden.
                if (adapter.getCount() > 0) {
                    pageChangeListener.onPageSelected(vViewPager.getCurrentItem());
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_heart_test;
    }

    /**
     * Fetches user info with the stored cookie. A success code whose data holds a non-empty isshop
     * saves that value and jumps to the main screen. A non-success code or empty isshop shows the
     * failure toast, while network errors or exceptions show the error toast.
     */
    private void systemTypeGet(String userId) {
        final Map<String, String> params = new LinkedHashMap<>();
        String url = "https://api.quiz-host.example/index.php?controller=theapi&action=userinfo";
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .params(params)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Fully qualified because the imported ToastUtils is a different class.
                        com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                    }

                    @Override
                    public void onResponse(String strData, int i) {
                        // A body that is not JSON or lacks a data object throws inside this block
                        // and reaches the catch.
                        try {

                            JSONObject jsonObject = JSONObject.parseObject(strData);
                            // TextUtils.equals accepts a null return_code, so a missing code goes
                            // to the failure branch.
                            if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {

                                JSONObject data = jsonObject.getJSONObject("data");
                                String isshop = data.getString("isshop");

                                // Folds a missing isshop into the empty case checked next.
                                if (isshop == null) {
                                    isshop = "";
                                }

                                if (TextUtils.isEmpty(isshop)) {
                                    com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                                    return;
                                }


                                MyApplication.getInstance().getBaseSharePreference().saveSystemTypeIsShop(isshop);
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(getResources().getString(R.string.login_success));

                                loginSuccessJumpMain(isshop);

                            } else {
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                            }
                        } catch (Exception e) {
                            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                        }
                    }
                });
    }

    /**
     * 跳转到主页面
     */
    private void loginSuccessJumpMain(String isshop) {
        // Example: isshop "1" opens MainActivity_g, and any other non-empty value such as "0"
        // opens MainActivity.
        Intent i = new Intent(getActivity(), isshop.equals("1") ? MainActivity_g.class : MainActivity.class);
        i.putExtra("caller", "login");
        // setFlags overwrites every flag, so it must come before the addFlags calls; NEW_TASK with
        // CLEAR_TASK then starts the target as the only activity of a fresh task.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public boolean onBackPressedSupport() {
        // The lookup runs asynchronously and the superclass result is returned at once, so default
        // back handling does not wait for the reply.
        systemTypeGet(MyApplication.getInstance().getBaseSharePreference().readUserId());
        return super.onBackPressedSupport();
    }
}
