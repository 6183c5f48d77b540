/*
 * Screen for following other users, shown as a three-column grid of user cards. The user can
 * search by phone number or ID, and tapping a card sends a follow request unless it is the
 * signed-in user's own card. Recommendation and search responses both empty the shared list,
 * refill it and hand it to the adapter with setNewData, so the grid shows only the latest
 * response. A successful follow marks that card as followed in place and posts a SearchEvent on
 * EventBus.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.RecycleViewAddCareAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.CareCommonBean;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCareActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_id)
    EditText searchId;
    @BindView(R.id.sure_add)
    Button sureAdd;

    private RecycleViewAddCareAdapter mAdapter;
    private VaryViewHelper helper;
    private List<CareCommonBean> list;
    @BindView(R.id.refresh_data)
    TextView refreshData;
    /**
     * Sent as the page number in the recommendation request and decremented when that request
     * returns no data.
     */
    private int page = 1;
    /**
     * Last non-empty text taken from the search box when the confirm button is tapped, read by
     * getSearchData as the search_word parameter.
     */
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_care;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("添加关注");
        titleBar.leftBack(this);
        // The helper wraps the grid so getData can swap it for a loading view or an error view and
        // back to the data view.
        helper = new VaryViewHelper(mRecyclerView);
        searchId.clearFocus();
        // Three cards per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RecycleViewAddCareAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Shared buffer that both response handlers clear and refill before passing it to the
        // adapter.
        list = new ArrayList<>();
        //点击关注
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Compares the stored user id with the tapped card's user_id, so the user cannot
                // follow their own account.
                if (MyApplication.getInstance().getBaseSharePreference().readUserId().equals(mAdapter.getData().get(position).getUser_id())) {
                    showToast("自己关注自己,你是有多孤独!");
                    return;
                }
                // The position is passed on so the response handler can update exactly this card.
                careUserShop(mAdapter.getData().get(position).getUser_id(), position);
            }
        });
        sureAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = searchId.getText().toString();
                // Only an empty string is rejected; text made of spaces still triggers a search.
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入手机号/ID");
                    return;
                }
                getSearchData();
            }
        });

    }

    /**
     * 推荐关注
     */
    private void getData(int type) {
        // A type of -1 swaps the grid for a full loading view, and any other value shows a modal
        // progress dialog instead.
        if (-1 == type) {
            helper.showLoadingView();
        } else {
            CustomProgress.show(this, "获取中...", true, null);
        }
        OkHttpUtils.post().url("http://app-server.example/index.php?controller=memberapi&action=getRecommendFollow").tag(this)
                .params(S_RequestParams.getRecommendData(String.valueOf(page)))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error view replaces the grid whatever type was passed.
                helper.showErrorView(null);
                // The dialog is hidden only if one is showing, because with type -1 none was
                // opened.
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----数据----", response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    // Success is an error_code of the string "0". getString throws when a key is
                    // missing, and the catch below only prints the trace, leaving the grid
                    // unchanged.
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        helper.showDataView();
                        List<CareCommonBean> data = FastJsonUtils.getObjectsList(obj.getString("data"), CareCommonBean.class);
                        if (data != null && data.size() > 0) {
                            // Clearing and refilling the same list keeps the adapter pointing at
                            // this buffer.
                            list.clear();
                            list.addAll(data);
                            mAdapter.setNewData(list);
                        } else {
                            list.clear();
                            mAdapter.setNewData(list);
                            // An empty page steps the counter back, so the next request asks for
                            // the same page number again.
                            page--;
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
     * 搜索用户
     */
    private void getSearchData() {
        CustomProgress.show(this, "获取中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        // The only parameter is the raw search text, phone number or ID alike.
        params.put("search_word", keyword);
        OkHttpUtils.post().url("http://app-server.example/index.php?controller=memberapi&action=searchUser").tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----数据----", response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        List<CareCommonBean> data = FastJsonUtils.getObjectsList(obj.getString("data"), CareCommonBean.class);
                        if (data != null && data.size() > 0) {
                            list.clear();
                            list.addAll(data);
                            mAdapter.setNewData(list);
                        } else {
                            // An empty result clears the grid, and, unlike the recommendation
                            // path, page is not touched.
                            list.clear();
                            mAdapter.setNewData(list);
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
     * 关注用户
     */
    private void careUserShop(String id, final int position) {
        // The dialog stays until either callback hides it.
        CustomProgress.show(this, "请求中...", true, null);
        OkHttpUtils.post().url("http://second-server.example/index.php?controller=conpeopleapi&action=favorite").tag(this)
                .params(S_RequestParams.careUserShop(id, null))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        // The card at the tapped position is flagged "yes", and notifyItemChanged
                        // redraws only that cell instead of the whole grid.
                        mAdapter.getData().get(position).setIs_guanzhu("yes");
                        mAdapter.notifyItemChanged(position);
                        // Other subscribers are told a follow happened, with an empty string and 1
                        // as the event's arguments.
                        EventBus.getDefault().post(new SearchEvent("", 1));
                    } else {
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
