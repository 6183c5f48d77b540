/*
 * Lists a device's bills in a paged, pull-to-refresh list and links to a settings screen. onCreate
 * reads device and company details from the launching intent. It sets up the title bar, whose
 * right button forwards those details to PostSettingActivity, then builds the list and requests
 * the first page. getListData posts the device id and the shared page number and appends parsed
 * PostPaidBean entries. On empty or unparseable pages it moves page back. onLoadMoreRequested
 * advances the page once the loaded list holds at least ten items.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.PostPaidAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.PostPaidBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：后付费
 */
public class PostPaidActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    private String address;
    private String deviceMoney;
    private String industryId;
    private String accountPay;
    private String payTypeString;
    /**
     * Read from the "equipmentId" extra, not a "deviceId" extra. It keys both the bill request and
     * the extras handed to the settings screen.
     */
    private String deviceId;
    private String theTime;
    private String note;
    /**
     * Read with getInt, so it is 0 when the extra is absent. It is passed unchanged to the
     * settings screen.
     */
    private int position;
    private String company;
    private String companyId;
    private String payPassword;
    private String amountMoney;//充值金额
    private String payString;
    private String settleAccountTime;//结算周期
    private String residueAlertLimit;//余额不足提醒
    private String payType;//充值方式
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private VaryViewHelper helper;
    /**
     * 1-based page number shared by the first load, refresh and load-more. getListData's callback
     * lowers it when a page brings nothing back.
     */
    private int page=1;
    private PostPaidAdapter madapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_paid;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("选择账单");
        titleBar.leftBack(this);
        // getIntentData must fill deviceId and the other fields before getListData runs, since the
        // request reads deviceId.
        getIntentData();
        titleBar.setRightImageResource(R.drawable.icon_shezhi_top);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it=new Intent(PostPaidActivity.this,PostSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", deviceId);
                bundle.putString("address", address);
                bundle.putString("company", company);
                bundle.putString("companyId",companyId );
                bundle.putString("industryId",industryId);
                // The settings screen receives the fixed label "后付费" here, not the payTypeString
                // read from the intent.
                bundle.putString("payTypeString","后付费");
                bundle.putString("note",note);
                bundle.putInt("position",position);
                it.putExtras(bundle);
                startActivity(it);
            }
        });


        helper = new VaryViewHelper(mSwipeRefreshLayout);
        helper.setContext(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh turns off the swipe gesture and load-more so no second request overlaps
                // this one. It clears the list and restarts at page 1 without the full-screen
                // loading view.
                mSwipeRefreshLayout.setEnabled(false);
                madapter.setEnableLoadMore(false);
                madapter.getData().clear();
                page = 1;
                madapter.notifyDataSetChanged();
                getListData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        madapter = new PostPaidAdapter();
        madapter.setLoadMoreView(getLoadMoreView());
        madapter.setOnLoadMoreListener(this, mRecyclerView);
        madapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(madapter);
        // madapter has to be assigned before this call because both callbacks dereference it.
        getListData(-1);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    private void getIntentData(){
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // Without extras, every field stays null and position stays 0.
        if(bundle!=null){
            address=bundle.getString("address");
            deviceMoney=bundle.getString("deviceMoney");
            industryId=bundle.getString("industryId");
            accountPay=bundle.getString("accountPay");
            payTypeString=bundle.getString("payTypeString");
            deviceId=bundle.getString("equipmentId");
            theTime=bundle.getString("theTime");
            note=bundle.getString("note");
            position=bundle.getInt("position");
            company=bundle.getString("company");
            companyId=bundle.getString("companyId");
            settleAccountTime=bundle.getString("settleAccountTime");
            residueAlertLimit=bundle.getString("residueAlertLimit");
        }
    }




    private void getListData(int state){
        if(state==-1){
            // -1 shows the full-screen loading view. -2 (refresh, load-more and retries) leaves
            // the current content in place.
            helper.showLoadingView();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://device.example/index.php?/prestore/getPrestoreBillByRule.do").tag(this);
        // The page goes as a string next to deviceId, and the three middle arguments are passed as
        // null.
        postFormBuilder.params(S_RequestParams.getBuckleList(deviceId,null,null,
                null,String.valueOf(page))).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying from the error view uses -2, so no loading view appears during
                        // the retry, and page keeps its current value.
                        getListData(-2);
                    }
                });
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                madapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("========",response);
                helper.showDataView();
                try {
                    JSONObject obj=new JSONObject(response);
                    // An ecode of "200" marks success. Otherwise the server's msg is shown as a
                    // toast and the list is left unchanged.
                    if(TextUtils.equals(obj.getString("ecode"), "200")){
                        List<PostPaidBean> objList= FastJsonUtils.getObjectsList(obj.getString("data"), PostPaidBean.class);
                        if(objList!=null && objList.size()>0){
                            helper.showDataView();
                            madapter.addData(objList);
                            madapter.loadMoreComplete();
                        }else{
                            // An empty page undoes the increment. If page 1 is empty, page drops
                            // to 0 and the empty view appears; tapping it resets page to 1, clears
                            // the data and reloads with the loading view. A later empty page, e.g.
                            // page 2, drops to 1 and load-more is marked as finished.
                            page--;
                            if(page==0){
                                helper.showEmptyView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page=1;
                                        madapter.getData().clear();
                                        getListData(-1);
                                    }
                                });
                            }else{
                                madapter.loadMoreEnd(false);
                            }
                        }
                    }else{
                        showToast(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // When the JSON cannot be parsed, a later page rolls back and load-more is
                    // marked as failed. On the first page the error view with a retry appears
                    // instead.
                    if(page>1){
                        page--;
                        madapter.loadMoreFail();
                    }else{
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getListData(-2);
                            }
                        });
                    }
                }
                // Whatever the outcome, the spinner stops and the gestures switched off before the
                // request are turned back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                madapter.setEnableLoadMore(true);
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Ten matches the page size, so fewer items in total means no further page exists.
        // Example: 4 bills end paging; 10 bills raise page to 2 and fetch it.
        if (madapter.getData().size() < 10) {
            madapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getListData(-2);//加载下一页数据
        }
    }
}
