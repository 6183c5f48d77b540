/*
 * Shows and changes two shop settings, a layout choice sent as theme_design and an on/off switch
 * sent as theme_time, and shows shop categories as tabs, each of which can be deleted. onCreate
 * starts two requests: getData fills list and rebuilds the tabs, and getRecode reads the current
 * settings into the two labels, status and the switch. Clicks set the type and value fields and
 * call handleData, whose reply updates the same labels and status. A RefreshEvent with message
 * "classify" reloads the categories quietly. Tab index i maps to list index i - 1, because getData
 * adds the fixed "全部" tab first, and goDelete keeps that mapping by removing from both.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.shop.ShopClassListBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopRenovationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_renovation;
    }

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.select_top1)
    TextView selectTop1;
    @BindView(R.id.select_top2)
    TextView selectTop2;
    @BindView(R.id.switch_layout)
    View switchLayout;
    @BindView(R.id.tl_home)
    TabLayout tabLayout;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.add_text)
    TextView addText;
    /**
     * Swaps helperLayout between loading, error and data views; only the first load (first == -1)
     * shows the loading and error views.
     */
    private VaryViewHelper helper;
    /**
     * Categories in tab order after "全部", so list index = tab index - 1. getData replaces the
     * contents only when a reply holds at least one category.
     */
    private List<ShopClassListBean.DataBean> list;
    /**
     * The setting sent by handleData. Its response handler reads copies taken at request time.
     */
    private String type, value;
    /**
     * Last known theme_time state, true for "1". It decides what the switch click sends: true
     * sends "0" and false sends "1", so each click asks for the opposite state.
     */
    private boolean status;
    /**
     * Tab index of the last selected category tab. Selecting "全部" does not change it, so it keeps
     * the previous category index.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("店铺装修");
        helper = new VaryViewHelper(helperLayout);
        list = new ArrayList<>();
        // -1 marks the first load, which drives the loading and error views; refreshes pass -2 and
        // fail without changing the view.
        getData(-1);

        // The listener is on switchLayout; switchButton is only set through setChecked after a
        // server reply in this class.
        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: status true sends theme_time "0"; on success handleData sets status
                // false and unchecks the switch.
                if (status) {
                    type = "theme_time";
                    value = "0";
                } else {
                    type = "theme_time";
                    value = "1";
                }
                handleData();
            }
        });
        // Runs alongside getData; the two replies may arrive in either order, and they touch
        // different views.
        getRecode();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The "全部" tab puts the button in add mode; any other tab puts it in delete mode
                // and records its index for goDelete.
                if (tab.getText().equals("全部")) {
                    addText.setText("添加");
                } else {
                    position = tab.getPosition();
                    addText.setText("删除");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reloads the categories when a "classify" refresh arrives; -2 keeps the current view instead
     * of showing loading or error.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent msg) {
        if (msg.getMsg().equals("classify")) {
            getData(-2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches page 1 with up to 100 categories. On success it rebuilds all tabs from scratch: it
     * clears them, adds "全部", then adds one tab per list entry.
     */
    private void getData(final int first) {
        if (-1 == first) {
            helper.showLoadingView();
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "1");
        params.put("pagesize", "100");
        OkHttpUtils.post().url("http://api.example/index.php?controller=shopapi&action=getShopCategoryList").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (-1 == first) {
                    helper.showErrorView(null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----数据----", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String error_code = obj.getString("error_code");
                    if (TextUtils.equals(error_code, "0")) {
                        // Shown on refreshes as well, which also replaces an error view left by a
                        // failed first load.
                        helper.showDataView();
                        List<ShopClassListBean.DataBean> data = FastJsonUtils.getObjectsList(obj.getString("data"), ShopClassListBean.DataBean.class);
                        tabLayout.removeAllTabs();
                        tabLayout.addTab(tabLayout.newTab().setText("全部"));
                        if (data != null && data.size() > 0) {
                            list.clear();
                            list.addAll(data);
                        }
                        // The loop reads list, not data, so an empty reply rebuilds the tabs from
                        // the entries already held.
                        for (int i = 0; i < list.size(); i++) {
                            tabLayout.addTab(tabLayout.newTab().setText(list.get(i).getName()));
                        }
                    } else {
                        // The server message is shown on every failure, but the error view only on
                        // the first load.
                        showToast(obj.getString("message"));
                        if (-1 == first) {
                            helper.showErrorView(null);
                        }
                    }
                } catch (JSONException e) {
                    // Also reached when the body is not JSON or lacks error_code or data.
                    e.printStackTrace();
                    if (-1 == first) {
                        helper.showErrorView(null);
                    }
                }
            }
        });

    }

    /**
     * Each layout choice has both a label and a row id, and both send the same request.
     */
    @OnClick({R.id.select_top1, R.id.select_top2, R.id.add_text, R.id.ll_typesetting1, R.id.ll_typesetting2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_top1:
            case R.id.ll_typesetting1:
                type = "theme_design";
                value = "0";
                handleData();
                break;
            case R.id.select_top2:
            case R.id.ll_typesetting2:
                type = "theme_design";
                value = "1";
                handleData();
                break;
            case R.id.add_text:
                if (addText.getText().toString().equals("删除")) {
                    // Converts the tab index to a list index: with the third tab selected
                    // (position 2), this deletes list.get(1).
                    goDelete(list.get(position - 1).getId(), position);
                } else {
                    startActivity(ShopClassAddActivity.class);
                }
                break;
        }
    }

    /**
     * Posts the current type and value as type and display_set, with a progress dialog that is
     * hidden on error or reply if it is still showing.
     */
    private void handleData() {
        final String reqType = type, reqValue = value;
        CustomProgress.show(this, "加载中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("display_set", value);
        OkHttpUtils.post().url("http://api.example/index.php?controller=shopapi&action=shopSettings").tag(this).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----内容----", response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    String error_code = obj.getString("error_code");
                    // On success, only the views for the setting actually sent change. Example:
                    // theme_design "1" marks the second label as current.
                    if (TextUtils.equals(error_code, "0")) {
                        showToast(obj.getString("message"));
                        if (TextUtils.equals("theme_design", reqType) && TextUtils.equals("0", reqValue)) { //设置排版
                            selectTop1.setText("当前排版");
                            selectTop2.setText("选择上方排版");
                        } else if (TextUtils.equals("theme_design", reqType) && TextUtils.equals("1", reqValue)) {
                            selectTop1.setText("选择上方排版");
                            selectTop2.setText("当前排版");
                        }
                        // A theme_design reply leaves status unchanged, so setChecked below
                        // re-applies the same state.
                        if (TextUtils.equals("theme_time", reqType) && TextUtils.equals("1", reqValue)) {
                            status = true;
                        } else if (TextUtils.equals("theme_time", reqType) && TextUtils.equals("0", reqValue)) {
                            status = false;
                        }
                        switchButton.setChecked(status);
                    } else {
                        // On failure nothing changes, so the next switch click asks for the same
                        // value again.
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The position parameter hides the field; it is captured here, so the reply uses the tab index
     * from click time even if another tab is selected later.
     */
    private void goDelete(String id, final int position) {
        CustomProgress.show(this, "加载中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        OkHttpUtils.post().url("http://api.example/index.php?controller=shopapi&action=delShopCategory").tag(this).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----内容----", response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    String error_code = obj.getString("error_code");
                    if (TextUtils.equals(error_code, "0")) {
                        showToast("删除成功");
                        // keep the category list in step with the tabs (tab index = list index + 1)
                        if (position - 1 >= 0 && position - 1 < list.size()) {
                            // The entry is removed before the tab so that both stay aligned.
                            // Example: deleting tab 3 removes list[2], then tab 3.
                            list.remove(position - 1);
                        }
                        tabLayout.removeTabAt(position);
                        // Moves the indicator to the tab before the deleted one; deleting tab 1
                        // lands on "全部".
                        tabLayout.setScrollPosition(position - 1, 0f, true);
                        // The button text follows the tab the indicator moved to: index 0 is "全部",
                        // so it gets add mode.
                        if (position == 1) {
                            addText.setText("添加");
                        } else {
                            addText.setText("删除");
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

    /**
     * Reads the saved settings without parameters; on error or a failing code, the labels keep
     * their layout text and status stays false.
     */
    private void getRecode() {
        OkHttpUtils.post().url("http://api.example/index.php?controller=shopapi&action=getShopSettings").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String error_code = obj.getString("error_code");
                    if (TextUtils.equals(error_code, "0")) {
                        JSONObject object = obj.getJSONObject("data");
                        // Any theme_design other than "0" marks the second layout as current.
                        boolean flag = TextUtils.equals(object.getString("theme_design"), "0");
                        if (flag) {
                            selectTop1.setText("当前排版");
                            selectTop2.setText("选择上方排版");
                        } else {
                            selectTop1.setText("选择上方排版");
                            selectTop2.setText("当前排版");
                        }
                        // Only "1" turns the switch on; any other value turns it off.
                        status = TextUtils.equals(object.getString("theme_time"), "1");
                        switchButton.setChecked(status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
