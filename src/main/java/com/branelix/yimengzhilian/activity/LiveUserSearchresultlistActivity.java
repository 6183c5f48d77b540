/*
 * Shows a paged, pull-to-refresh list of user search results, and tapping a row opens that user's
 * detail page. onCreate reads the intent extras in initData before initView builds the title,
 * refresh layout, adapter and header, and then loads page 1. getData picks one of two backends.
 * With an empty type it posts a JSON body that paramsGenerate builds from the searchFactor extra;
 * otherwise getTypeData sends a GET with the page, user id, searchType and sometimes the keyword.
 * Both paths share the page counter and the adapter, and every response callback turns refresh and
 * load-more back on.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveUserSearchresultAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.bean.SearchEntity;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

/**
 * desc:查看搜索数据界面    type: type为空时按搜索条件因子查询, type不为空时按type查询
 */
public class LiveUserSearchresultlistActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private LiveUserSearchresultAdapter adapter;
    private VaryViewHelper helper;
    /**
     * 1-based page index used by both request paths and by paramsGenerate; pull-to-refresh resets
     * it to 1 and onLoadMoreRequested increments it.
     */
    private int page = 1;
    private String pageTitle;
    /**
     * Null or empty selects the search-factor JSON path in getData; the value "0" makes
     * getTypeData also send the keyword in search.
     */
    private String type;
    private String search;
    /**
     * Sent to the type-query endpoint under the parameter name "type".
     */
    private String searchType;
    private Context context;
    /**
     * Stays null unless the searchFactor extra is present; while it is null, paramsGenerate
     * returns null and the JSON path sends no request.
     */
    private PropInfoEntity propInfoEntity;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_user_searchresultlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView touches the views, and initData must run first
        // because initView reads pageTitle and the first getData reads type and propInfoEntity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    private void initView() {
        //标题栏
        titleBar.setTitle(TextUtils.isEmpty(pageTitle) ? "搜索结果" : pageTitle);
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more stay disabled while the request is in flight and are
                // re-enabled in either callback. Resetting page to 1 makes the response take its
                // setNewData branch, and -2 skips the full-screen loading view.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        adapter = new LiveUserSearchresultAdapter(null);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the user id from the activity's adapter field at the clicked position and
                // opens the detail page with isPreview set to false.
                String id = LiveUserSearchresultlistActivity.this.adapter.getData().get(position).getUserid();
                Intent intent = new Intent(LiveUserSearchresultlistActivity.this, LiveUserDataActivity.class);
                intent.putExtra("targetUserId", id);
                intent.putExtra("isPreview", false);
                startActivity(intent);
            }
        });
        // Must run after the adapter exists, because the header is attached with addHeaderView.
        initHeadView();

        // -1 makes getData show the full-screen loading view for the first load.
        page = 1;
        getData(-1);
    }

    private void initData() {
        pageTitle = getIntent().getStringExtra("pageTitle");
        type = getIntent().getStringExtra("type");
        search = getIntent().getStringExtra("search");
        searchType = getIntent().getStringExtra("searchType");

        //搜索条件因子
        Serializable startRegion = getIntent().getSerializableExtra("searchFactor");
        if (startRegion != null) {
            propInfoEntity = (PropInfoEntity) startRegion;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded rows means page 1 was not full, so loading ends at once and swipe
        // is re-enabled. Otherwise the next page is requested; for example, 10 rows on page 1
        // moves page to 2.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * type为空时按搜索条件因子提交JSON查询,否则按type查询
     */
    private void getData(final int isFirst) {
        // -1 shows the loading view, while -2 (refresh or load more) keeps the current list
        // visible.
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        if (null == type || type.equals("")) {
            //JSON数组方式提交
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("pagesize", "10");
            map.put("search", "0");
            // Returns without a request when there is no search factor.
            String params = paramsGenerate();
            if (params == null || params.equals("")) {
                return;
            }
            OkHttpUtils.postString()
                    .url("http://test.example/user_personalcontroller/queryuser_personalByArray2")
                    .tag(this)
                    .content(paramsGenerate())
                    .build()
                    .execute(new StrCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // The error view's retry reloads the current page with the full
                            // loading view; refresh and load-more are restored so the user can try
                            // again.
                            helper.showErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData(-1);
                                }
                            });
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                            adapter.setEnableLoadMore(true);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i("response", response);
                            helper.showDataView();
                            try {
                                org.json.JSONObject obj = new org.json.JSONObject(response);
                                // Rows are parsed only when return_code equals "success"; any
                                // other code only shows a toast.
                                if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                    List<SearchEntity> entity = FastJsonUtils.getObjectsList(obj.getString("data"), SearchEntity.class);
                                    if (entity != null && entity.size() > 0) {
                                        // Page 1 replaces the list, and later pages append to it.
                                        // A later page with fewer than 20 rows ends loading: for
                                        // example, 10 rows on page 2 gives 10 < 20, so loadMoreEnd
                                        // runs.
                                        if (page == 1) {
                                            adapter.setNewData(entity);
                                            adapter.loadMoreComplete();
                                        } else {
                                            adapter.addData(entity);
                                            if (entity.size() < 20) {
                                                adapter.loadMoreEnd();
                                            } else {
                                                adapter.loadMoreComplete();
                                            }
                                        }
                                    } else {
                                        // An empty or missing list ends loading on any page.
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    showToast("请求失败");
                                }

                            } catch (JSONException e) {
                                showToast("请求异常");
                                e.printStackTrace();
                            }
                            // Runs after success, a failure code and a parse exception alike, so
                            // the refresh indicator always stops.
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                            adapter.setEnableLoadMore(true);
                        }
                    });

        } else {
            getTypeData(isFirst);
        }

    }

    /**
     * 按type查询
     */
    private void getTypeData(final int isFirst) {
        // The type endpoint pages by 100 and is sent the stored user id along with searchType.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", "100");
        map.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        map.put("type", searchType);
        // type is already known to be non-null and non-empty here, because getData routes only
        // those values to this method.
        if (type.equals("0")) {
            //type为0时带上搜索关键字
            map.put("search", search);
        }

        OkHttpUtils.get()
                .url("http://test.example/user_personalcontroller/queryuser_personalByType2")
                .tag(this)
                .params(map)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("response", response);
                        helper.showDataView();
                        try {
                            org.json.JSONObject obj = new org.json.JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                List<SearchEntity> entity = FastJsonUtils.getObjectsList(obj.getString("data"), SearchEntity.class);
                                if (entity != null && entity.size() > 0) {
                                    // Each page replaces or appends, then marks the load complete.
                                    // A page with fewer than 10 rows also ends loading: for
                                    // example, 7 rows gives complete, then end.
                                    if (page == 1) {
                                        adapter.setNewData(entity);
                                    } else {
                                        adapter.addData(entity);
                                    }
                                    adapter.loadMoreComplete();
                                    if (entity.size() < 10) {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                showToast("请求失败");
                            }

                        } catch (JSONException e) {
                            showToast("请求异常");
                            e.printStackTrace();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * 根据搜索条件因子生成JSON请求数据
     */
    private String paramsGenerate() {
        // Each model attribute becomes one node with its field name, value, search flag and type,
        // and a null value is sent as "". The nodes go in a list under "search", together with
        // user_id, the current page and pagesize 10, and fastjson serializes the whole map; for
        // example, page 3 is sent as "page":"3".
        if (propInfoEntity == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        List<PropInfoEntity.DataBean.ModelAttrBean> props = propInfoEntity.getData().getModel_attr();
        for (int i = 0; i < props.size(); i++) {
            Map<String, Object> node = new HashMap<>();
            node.put("field_name", props.get(i).getField_name());
            node.put("content", props.get(i).getField_value() == null ? "" : props.get(i).getField_value());
            node.put("search", props.get(i).getSearch());
            node.put("type", props.get(i).getType());

            list.add(node);
        }
        map.put("search", list);
        map.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        map.put("page", page + "");
        map.put("pagesize", "10");
        return JSONObject.toJSONString(map);
    }

    private void initHeadView() {
        // With no pageTitle the header shows its search section, which matches the default "搜索结果"
        // title set in initView. Any pageTitle shows the other section instead.
        View headView = View.inflate(context, R.layout.live_user_searchresultlist_header, null);
        adapter.addHeaderView(headView);
        View ll_header_search = headView.findViewById(R.id.ll_header_search);
        View ll_header_other = headView.findViewById(R.id.ll_header_other);
        if (TextUtils.isEmpty(pageTitle)) {
            ll_header_search.setVisibility(View.VISIBLE);
            ll_header_other.setVisibility(View.GONE);
        } else {
            ll_header_search.setVisibility(View.GONE);
            ll_header_other.setVisibility(View.VISIBLE);
        }
    }
}
