/*
 * Shows one page-by-page list of the user's care relations, filtered by the care, special, shop
 * and type arguments and an optional search keyword. getData posts those filters with the current
 * page to a list endpoint and appends the returned beans to CareFragmentAdapter. Pull-to-refresh,
 * search events and the adapter's load-more callback each adjust the shared page and keyword
 * fields before calling getData. The response callbacks then hide the progress dialog, re-enable
 * refresh and load-more, and undo the page step on an empty or failed result. Tapping a row opens
 * its details. Tapping the shop icon asks the server whether that user has a live shop before
 * opening it.
 */
package com.branelix.yimengzhilian.fragment.secondChild;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.FriendDetailsActivity;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.CareCommonBean;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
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

public class CarechildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private String care;
    private String special;
    private String shop;
    private String type;

    /**
     * Packs the four filter strings into the arguments bundle. getArgumentData reads them back
     * later, so the filters survive fragment re-creation. CarechildTypeFragment passes care "1",
     * and type "0" to "3", one per tab.
     */
    public static CarechildFragment getInstance(String care, String special, String shop, String type) {
        CarechildFragment mFragment = new CarechildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("care", care);
        bundle.putString("special", special);
        bundle.putString("shop", shop);
        bundle.putString("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }
    /**
     * Filled by the view binding class from the inflated layout. It is not usable before binding
     * has happened.
     */
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CareFragmentAdapter mAdapter;
    private VaryViewHelper helper;
    /**
     * The page number starts at 1. It is incremented before a load-more request and rolled back
     * when that page comes back empty or fails.
     */
    private int page=1;
    /**
     * Starts as null, is set by a type-2 SearchEvent, and becomes an empty string after a type-1
     * event. It is sent with every list request.
     */
    private String keyword;
    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.care_common_child_layout;
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        Bundle bundle = getArguments();
        if(bundle!=null){
            care = bundle.getString("care");
            special = bundle.getString("special");
            shop = bundle.getString("shop");
            type = bundle.getString("type");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more stay disabled until a response or error arrives, so the
                // two cannot overlap. The list is cleared and the page reset to 1 so the reload
                // starts from the first page.
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                mAdapter.getData().clear();
                page=1;
                mAdapter.notifyDataSetChanged();
                if (!CustomProgress.dialogIshowing()) {
                    CustomProgress.show(getActivity(), "加载中...", true, null);
                }
                getData();
            }
        });
        // Switches the area around the swipe layout between the list and an empty view. The
        // response handler chooses which one is shown.
        helper=new VaryViewHelper(mSwipeRefreshLayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives whether care equals "1". That choice decides which remark field
        // becomes the row name.
        mAdapter = new CareFragmentAdapter(TextUtils.equals("1",care));
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), FriendDetailsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putBoolean("flag",TextUtils.equals("1",care));
                // The clicked bean is passed as a Parcelable, together with the same care flag, so
                // the details screen can show the matching remark.
                bundle.putParcelable("bean",mAdapter.getData().get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

         mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
             @Override
             public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 // Repeated fast taps are dropped, so one tap sends only one shop-status request.
                 if(FastClickUtil.isSlowClick()){
                     isExitData(mAdapter.getData().get(position).getUser_id());
                 }
             }
         });

        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(getActivity(), "加载中...", true, null);
        }
        getData();
    }

    /**
     * Asks the shop endpoint about the given user id and opens the shop screen only when the shop
     * exists and has not expired. A network error, or a non-zero error_code, shows nothing.
     */
    private void isExitData(String id) {

        Map<String,String>params=new LinkedHashMap<String,String>();
        params.put("user_id",id);
        OkHttpUtils.get().url("https://shop.example/index.php?controller=shopapi&action=getShopExistStatus")
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject obj=new JSONObject(response);
                            if(TextUtils.equals(obj.getString("error_code"),"0")){
                                String str=obj.getJSONObject("data").optString("exist_status");
                                String isTestshop=obj.getJSONObject("data").optString("is_testshop");
                                String outDate=obj.getJSONObject("data").optString("is_expires");
                                // Checks run in order. exist_status "1" means a shop exists, and
                                // is_expires "no" means it is still valid. For example,
                                // exist_status "1" with is_expires "yes" shows the expired toast,
                                // while exist_status "0" shows the no-shop toast.
                                if(TextUtils.equals("1",str)){
                                    if(TextUtils.equals("no",outDate)){
                                        Intent intent=new Intent(getActivity(), ShopReceptionActivity.class);
                                        // The shop screen receives seller_id from the response,
                                        // not the user id that was sent.
                                        intent.putExtra("shopId",obj.getJSONObject("data").optString("seller_id"));
                                        startActivity(intent);

                                    }else{
                                        showToast("当前用户店铺已过期!");
                                    }
                                }else{
                                    showToast("当前用户暂无店铺!");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus when the fragment is destroyed, so search events
        // are no longer delivered to a dead fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(SearchEvent event) {
        if(event!=null&&event.getType()==2){
            keyword=event.getStr();
            mAdapter.getData().clear();
            page=1;
            mAdapter.notifyDataSetChanged();
            if (!CustomProgress.dialogIshowing()) {
                CustomProgress.show(getActivity(), "获取中...", true, null);
            }
            getData();
        }else if(event!=null&&event.getType()==1){
            keyword="";
            mAdapter.getData().clear();
            page=1;
            mAdapter.notifyDataSetChanged();
            getData();
        }
    }

    /**
     * The request is tagged with this fragment and carries the current page and keyword. Callers
     * must set page before calling, because the callbacks below depend on it to roll back.
     */
    private void getData() {
        OkHttpUtils
                .post()
                .url("https://test.example/index.php?controller=conpeopleapi&action=favoritelist")
                .params(S_RequestParams.getCaresList(care,special,shop,type,String.valueOf(page),keyword))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        if(mSwipeRefreshLayout!=null){
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        // Also re-enables load-more, so a failed page can be retried. On page 1,
                        // rollbackLoadMore leaves page unchanged.
                        rollbackLoadMore();
                        mAdapter.setEnableLoadMore(true);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A non-empty list is appended and the load-more spinner is closed. An
                            // empty or null list means there is no page at this number.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                List<CareCommonBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), CareCommonBean.class);
                                if (objList != null && objList.size()>0) {
                                    helper.showDataView();
                                    mAdapter.addData(objList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // Worked example: an empty first page takes page from 1 to 0,
                                    // shows the empty view and resets page to 1. An empty page 3
                                    // takes page back to 2, keeps the list, and marks the end of
                                    // loading.
                                    page--;
                                    if(page<=0){
                                        helper.showEmptyView(null);
                                        page=1;
                                    }else{
                                        helper.showDataView();
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A non-zero error_code or unparsable JSON is treated like a
                                // network failure: a load-more page is stepped back and marked
                                // failed.
                                rollbackLoadMore();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            rollbackLoadMore();
                        }
                        if(mSwipeRefreshLayout!=null){
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        // Runs after every outcome, so load-more is usable again even after an end
                        // or failure mark.
                        mAdapter.setEnableLoadMore(true);
                    }
                });
    }



    /**
     * Undoes the increment made in onLoadMoreRequested. Only pages above 1 are rolled back, which
     * keeps page at 1 or higher.
     */
    private void rollbackLoadMore() {
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Called by the adapter when the list is scrolled to the end. Refresh is disabled while a page
     * loads. Nothing happens if the swipe layout is not bound.
     */
    @Override
    public void onLoadMoreRequested() {
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setEnabled(false);
            // Fewer than ten rows is taken to mean the first page already held everything. For
            // example, 7 rows ends loading without a request, while 10 rows moves to page 2.
            if (mAdapter.getData().size() < 10) {
                mAdapter.loadMoreEnd(false);
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                page++;
                getData();
            }
        }
    }
}
