/*
 * Lists the shop's categories, lets the user pick one to return to the caller, and has a
 * management mode where categories are ticked and deleted in one request. The title-bar toggle
 * flips isEdit and flag together and tells the adapter to show the edit state. flag then decides
 * what the bottom button and a row click do. A successful delete, or a RefreshEvent with
 * "classify", reloads the list through getData with a value other than -1, so only the first load
 * shows the loading and error views.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.shop.ShopClassListRvAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.shop.ShopClassListBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类选择
 */
public class ShopClassChoiceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;

    private VaryViewHelper helper;
    /**
     * isEdit and flag hold the same value after every toggle and after a successful delete; isEdit
     * drives the toggle, while flag is read by the click handlers.
     */
    private boolean isEdit;
    private boolean flag;
    private ShopClassListRvAdapter mAdapter;
    /**
     * Reused for each delete click and cleared before every scan.
     */
    private StringBuffer buffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("分类选择");

        helper = new VaryViewHelper(helperLayout);

        titleBar.setRightText("管理");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    flag = false;
                    mAdapter.setEdit(flag);
                    mAdapter.notifyDataSetChanged();
                    titleBar.setRightText("管理");
                    tvAdd.setText("添加分类");
                } else {
                    flag = true;
                    mAdapter.setEdit(flag);
                    mAdapter.notifyDataSetChanged();
                    titleBar.setRightText("取消");
                    tvAdd.setText("删除分类");
                }

                // Flipped after the branch, so the branch acts on the state from before the click.
                isEdit = !isEdit;
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopClassListRvAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // -1 marks the first load, so the loading view is shown and a failure switches to the
        // error view.
        getData(-1);
        buffer = new StringBuffer();
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    // Ticked ids are joined with commas and the trailing one removed: ticked ids 4
                    // and 9 give "4,9," and then "4,9". With none ticked the buffer stays empty,
                    // so the length check below stops before any request.
                    buffer.setLength(0);
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).isSelect()) {
                            buffer.append(mAdapter.getData().get(i).getId() + ",");
                        }
                    }

                    if (buffer.length() < 2) {
                        showToast("请勾选要删除的分类");
                        return;
                    }
                    String str = buffer.substring(0, buffer.length() - 1);
                    goDelete(str);
                } else {
                    // Outside edit mode the button opens the add screen, whose success event
                    // reloads this list.
                    startActivity(ShopClassAddActivity.class);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap only toggles that row's tick and redraws that one row.
                if (flag) {
                    mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).isSelect());
                    mAdapter.notifyItemChanged(position);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.putExtra("name", mAdapter.getData().get(position).getName());
                    // In picking mode the category id and name go back to the caller under result
                    // code 321, and the screen closes.
                    setResult(321, intent);
                    finish();
                }
            }
        });

    }

    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if (refreshEvent.getMsg().equals("classify")) {
            // Uses -2, so a failed refresh leaves the current list and view in place.
            getData(-2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_class_choice;
    }

    //网络请求
    private void goDelete(String str) {
        CustomProgress.show(this, "加载中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", str);
        OkHttpUtils
                .post()
                .url("http://api.example/index.php?controller=shopapi&action=delShopCategory")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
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
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                showToast("删除成功");
                                //刷新网络
                                getData(-2);
                                isEdit = false;
                                flag = false;
                                mAdapter.setEdit(flag);
                                mAdapter.notifyDataSetChanged();
                                titleBar.setRightText("管理");
                                tvAdd.setText("添加分类");
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // first 为 -1 时是首次加载，显示加载和错误页面
    private void getData(int first) {
        if (-1 == first) {
            helper.showLoadingView();
        }
        Map<String, String> params = new LinkedHashMap<>();
        // This single request for page 1 with page size 100 is the whole list the screen shows.
        params.put("page", "1");
        params.put("pagesize", "100");
        OkHttpUtils
                .post()
                .url("http://api.example/index.php?controller=shopapi&action=getShopCategoryList")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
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
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                // Shown on every successful reply, which also replaces the loading
                                // view after a first load.
                                helper.showDataView();
                                List<ShopClassListBean.DataBean> list = FastJsonUtils.getObjectsList(obj.getString("data"),
                                        ShopClassListBean.DataBean.class);
                                // The old rows are always cleared; new ones are added only when
                                // the reply holds at least one item.
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                if (list != null && list.size() > 0) {
                                    mAdapter.addData(list);
                                }
                            } else {
                                // On a non-zero error code a refresh keeps the old rows, and only
                                // the toast tells the user.
                                if (-1 == first) {
                                    helper.showErrorView(null);
                                }
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            // After the first load a parsing failure is silent apart from the
                            // printed stack trace.
                            if (-1 == first) {
                                helper.showErrorView(null);
                            }
                            e.printStackTrace();
                        }
                    }
                });
    }
}
