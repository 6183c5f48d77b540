/*
 * Shows a paged list of price templates with pull-to-refresh and load-more, and lets the user add,
 * edit, delete or pick a template. getData posts the current page number and merges each page into
 * dataList, which the adapter displays. Adapter callbacks return positions that index into
 * dataList. The static flag decides what an item tap does: it either posts the chosen template on
 * the EventBus and closes the host activity, or opens the edit screen with the template. A
 * RefreshEvent with the message "agent" reloads from page 1. Deleting asks for confirmation, posts
 * the template id, and removes the row locally on success.
 */
package com.branelix.yimengzhilian.fragment.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.shop.ShopAgentSystemAddTemplateActivity;
import com.branelix.yimengzhilian.adapter.shop.ShopAgentSystemTemplateRvAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.ShopAgentSystemTemplateListBean;
import com.branelix.yimengzhilian.event.PutDataEvent;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.shop.refreshview.XRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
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

public class ShopAgentSystemFragment2 extends BaseFragment implements View.OnClickListener, ShopAgentSystemTemplateRvAdapter.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private Context context;

    private XRefreshView xRefreshView;
    private RecyclerView rv;

    private VaryViewHelper helper;


    private ShopAgentSystemTemplateRvAdapter adapter;

    /**
     * One-based page counter. It is raised before a load-more request and lowered again when that
     * request fails or returns nothing, so it always matches the last page loaded.
     */
    private int page = 1;
    private boolean isXrvOnResumeRefresh = false;

    /**
     * Holds every page loaded so far in server order. A refresh of page 1 clears it before adding.
     */
    private List<ShopAgentSystemTemplateListBean> dataList = new ArrayList<>();

    /**
     * Static, so one value is shared by every instance. It is read only in onItemClick, where true
     * means selection mode.
     */
    public static boolean flag=false ;

    public ShopAgentSystemFragment2() {
        // Required empty public constructor
    }

    public static ShopAgentSystemFragment2 newInstance(String param1, String param2) {
        ShopAgentSystemFragment2 fragment = new ShopAgentSystemFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        if (getArguments() != null) {

            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.shop_fragment_agentsystem2;
    }

    @Override
    protected void initView() {
        super.initView();
        context = getActivity();

        LinearLayout helperView = mRootView.findViewById(R.id.helper_layout);
        helper = new VaryViewHelper(helperView);

        initView2();
        // Resets paging so the first request loads page 1 with the loading view.
        page=1;
        getData();
    }

    //用于eventbus 接收信息
    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // Only the "agent" message triggers a reload, and that reload restarts from page 1 and
        // replaces the list.
        if(refreshEvent.getMsg().equals("agent")){
            page=1;
            getData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters from the default EventBus when the fragment is destroyed, which stops
        // onEventMainThread from being called.
        EventBus.getDefault().unregister(this);
    }

    private void initView2() {
        //创建Xrv
        createXrv();

        // The add button opens the template screen with no "bean" extra, unlike edit, which passes
        // the selected template.
        mRootView.findViewById(R.id.ll_add).setOnClickListener(this);

        adapter = new ShopAgentSystemTemplateRvAdapter(context);
        adapter.setItemClickListener(this);
        rv.setAdapter(adapter);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_add) {
            startActivity(ShopAgentSystemAddTemplateActivity.class);
        }
    }

    @Override
    public void onItemClick(int position) {
        //用来区分是否需要选择
        if(flag){
            PutDataEvent event = new PutDataEvent ();
            event.setBean(dataList.get(position));
            EventBus.getDefault().post(event);
            getActivity().finish();
        }else{
            Intent intent = new Intent(context, ShopAgentSystemAddTemplateActivity.class);
            intent.putExtra("bean", dataList.get(position));
            startActivity(intent);
        }

    }

    @Override
    public void onEditClick(int position) {
        // Does the same as an item tap outside selection mode: it opens the template screen with
        // the template under the key "bean".
        Intent intent = new Intent(context, ShopAgentSystemAddTemplateActivity.class);
        intent.putExtra("bean", dataList.get(position));
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(int position) {
        // Only ok() deletes. no() leaves the list unchanged.
        DialogUtil.showCustomDialog(getActivity(), "确定删除么?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
            @Override
            public void ok() {
                handleData(position);
            }

            @Override
            public void no() {

            }
        });
    }

    private void createXrv() {
        rv = mRootView.findViewById(R.id.rv);
        xRefreshView = mRootView.findViewById(R.id.xRefreshView);
        NoScrollLinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(context);
        layoutManager.setScrollEnabled(false);
        rv.setLayoutManager(layoutManager);
        // Pull-down refresh reloads page 1, and pull-up load-more is triggered by hand only, since
        // auto load-more is off.
        xRefreshView.setPullRefreshEnable(true);//刷新
        xRefreshView.setPullLoadEnable(true);//加载更多
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advances before requesting. For example, on page 2 this asks for page 3, and a
                // failure or an empty result rolls it back to 2.
                page++;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on resume only when isXrvOnResumeRefresh is true, and this class never
        // changes it from false.
        if (isXrvOnResumeRefresh) {
            page = 1;
            getData();
        }
    }


    private void getData() {
        // The loading view covers only page-1 loads, so a load-more keeps the current rows
        // visible.
        if (page == 1) helper.showLoadingView();
        OkHttpUtils.post().url("http://shop-api.example/index.php?controller=shopapi&action=getShopPriceTemplateList").tag(this)
                .params(S_RequestParams.getData(String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                        xRefreshView.stopRefresh();
                        xRefreshView.stopLoadMore();
                        // A failed refresh stays on page 1, and a failed load-more goes back to
                        // the last loaded page.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                                helper.showDataView();
                                xRefreshView.stopRefresh();
                                xRefreshView.stopLoadMore();
                                List<ShopAgentSystemTemplateListBean> dataBeanList = FastJsonUtils.getObjectsList(jsonObject.getString("data"), ShopAgentSystemTemplateListBean.class);//解析
                                // Three cases. Rows on page 1 replace the list and rows on a later
                                // page are appended. An empty page 1 clears the list. An empty
                                // later page shows a "no more" message and decrements page.
                                if (dataBeanList != null && dataBeanList.size() > 0) {
                                    if (page == 1) dataList.clear();
                                    dataList.addAll(dataBeanList);
                                    adapter.setDataList(dataList);
                                } else if (page == 1) {
                                    dataList.clear();
                                    adapter.setDataList(dataList);
                                } else {
                                    showToast("暂无更多");
                                    page--;
                                }

                            } else {
                                showToast(jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Takes the id from dataList at the tapped position and, on success, removes that same index.
     * It relies on dataList not changing order while the request is in flight.
     */
    private void handleData(final int position) {
        CustomProgress.show(getActivity(), "删除中...", true, null);
        Map<String, String> param = new LinkedHashMap<>();
        param.put("id", dataList.get(position).getId());
        OkHttpUtils.post().url("http://shop-api.example/index.php?controller=shopapi&action=delShopPriceTemplate").tag(this).params(param).build()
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
                            JSONObject jsonObject = new JSONObject(response);
                            if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                                showToast("删除成功");
                                // The row is removed only after the server confirms, and
                                // notifyDataSetChanged then redraws the whole list.
                                dataList.remove(position);
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Callback that onButtonPressed forwards a Uri to when mListener is set. onDetach clears
     * mListener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
