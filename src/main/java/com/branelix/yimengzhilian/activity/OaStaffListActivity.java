/*
 * Browses a company's department tree and lists the staff of any department that has no
 * sub-departments. A horizontal breadcrumb row, department, gets one view per level. parentIds
 * maps each level index to the department id loaded at that level, with null for the top level.
 * Tapping a department adds a crumb and loads its children, while tapping an earlier crumb trims
 * the row back to it and reloads that level. When a level comes back with no sub-departments, the
 * screen swaps the department list for a paged staff list with pull-to-refresh and load-more.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.DepartmentAdapter;
import com.branelix.yimengzhilian.adapter.StaffAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.DepartmentBean;
import com.branelix.yimengzhilian.bean.OaBean.StaffBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OaStaffListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.horScrollView)
    HorizontalScrollView horScrollView;
    @BindView(R.id.department)
    LinearLayout department;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.department_list)
    NoScrollListView departmentList;
    @BindView(R.id.staff_list)
    NoScrollListView staffList;
    @BindView(R.id.Oa_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.Oa_RefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.main_search)
    LinearLayout mainSearch;

    /**
     * Runs the delayed scroll after each crumb is added.
     */
    private Timer timer;
    private DepartmentAdapter dAdapter;
    /**
     * Departments now in the list; each successful department load clears and refills it.
     */
    private List<DepartmentBean> dList;
    private StaffAdapter sAdapter;
    /**
     * Maps a crumb index to the department id whose children that crumb shows. It keeps insertion
     * order, and a later load at the same index overwrites the entry.
     */
    private Map<Integer,String> parentIds;
    /**
     * Current staff page, starting at 1; it resets to 1 whenever a new staff list begins.
     */
    private int page = 1;
    /**
     * Department whose staff the paged list shows; refresh and load more both reuse it.
     */
    private String departmentId;
    /**
     * Text view of the most recently added crumb.
     */
    private TextView textView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_staff_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("组织架构");
        titleBar.leftBack(this);

        timer = new Timer();
        // The company name from preferences becomes crumb 0.
        initHorView(MyApplication.getInstance().getBaseSharePreference().readCompanyName(),0);

        // Builds sAdapter, which getDepartmentData uses when a level has no sub-departments, so
        // this call must come before the first department load.
        initRefreshView();

        dAdapter = new DepartmentAdapter(this);
        departmentList.setAdapter(dAdapter);

        parentIds = new LinkedHashMap<>();
        dList = new ArrayList<>();
        departmentList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The current crumb count becomes the new crumb's index. With two crumbs, for
                // example, the tapped department becomes crumb 2 and its load is recorded under
                // index 2.
                int count = department.getChildCount();
                initHorView(dList.get(position).getDeptName(),count);
                getDepartmentData(dList.get(position).getDeptId(),count);
            }
        });

        // Loads the top level with a null id, recorded under index 0.
        getDepartmentData(null,0);



        mainSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(StaffListActivity.class);
            }
        });

    }
    /**
     * Appends a crumb for a department at the given index and styles it. It marks every earlier
     * crumb selected and the new one unselected, then scrolls the row to its end.
     */
    private void initHorView(String  deptname,int index) {

        View v = LayoutInflater.from(this).inflate(R.layout.item_child_horizontal,null);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping any crumb but the last removes every crumb after it and reloads the id
                // stored for its index. With crumbs 0, 1 and 2, tapping crumb 0 removes 1 and 2
                // and reloads parentIds.get(0), the top level. Tapping the last crumb does
                // nothing.
                if (index<department.getChildCount()-1){
                    department.getChildAt(index).setSelected(false);
                    for (int a=0; a<index; a++){
                        department.getChildAt(a).setSelected(true);
                    }
                    department.removeViews(index + 1, department.getChildCount() - index - 1);
                    getDepartmentData(parentIds.get(index),index);
                }
            }
        });

        department.addView(v);

        // The view was inflated without a parent, so addView gives it LinearLayout default params,
        // which makes this cast valid.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)v.getLayoutParams();
        params.height = UIUtils.dp2px(45);
        params.width =  LinearLayout.LayoutParams.WRAP_CONTENT;
        params.setMargins(UIUtils.dp2px(12),0,UIUtils.dp2px(12),0);
        params.gravity = Gravity.CENTER_VERTICAL;
        v.setLayoutParams(params);

        textView = v.findViewById(R.id.company_name);

        for (int i=0; i<department.getChildCount(); i++){
            if (i==department.getChildCount()-1){
                department.getChildAt(i).setSelected(false);
            }else {
                department.getChildAt(i).setSelected(true);
            }
        }
        textView.setText(deptname);

        // The TimerTask runs on the Timer's own thread, so the scroll to the far right is posted
        // to the view to run on the UI thread, 100 ms after the crumb is added.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                horScrollView.post(() -> horScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT));
            }
        }, 100);
    }
    /**
     * Loads the sub-departments of deptid, or the top level when it is null, and records deptid
     * under the crumb index once the reply has ecode 200.
     */
    private void getDepartmentData(String deptid,int index) {
        OkHttpUtils
                .post()
                .url("http://oa.example/index.php?/Department/getAllCompanyDeptInfo.do")
                .tag(this)
                .params(S_RequestParams.getDepartmentData(deptid))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(getResources().getString(R.string.net_request_time_out));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=========",response);

                        try {
                            JSONObject object = new JSONObject(response);
                            if (TextUtils.equals("200", object.getString("ecode"))) {
                                dList.clear();
                                parentIds.put(index,deptid);
                                List<DepartmentBean> objectsList = FastJsonUtils.getObjectsList(object.optString("data"), DepartmentBean.class);
                                // A non-empty list shows the department list. An empty or
                                // unparsable one switches to the staff list, clears it, resets
                                // page to 1 and loads the first staff page of this department.
                                if(objectsList!=null&&objectsList.size()>0){
                                    mSwipeRefreshLayout.setVisibility(View.GONE);
                                    scrollView.setVisibility(View.VISIBLE);
                                    dList.addAll(objectsList);
                                    dAdapter.setList(dList);
                                }else{
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    scrollView.setVisibility(View.GONE);
                                    departmentId = deptid;
                                    sAdapter.getData().clear();
                                    page = 1;
                                    sAdapter.notifyDataSetChanged();
                                    getStaffData(deptid);
                                }
                            }else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Fetches one page of staff for deptId using the current page number and appends the result to
     * sAdapter.
     */
    private void getStaffData(String deptId) {

        OkHttpUtils
                .post()
                .url("http://oa.example/index.php?/Staff/getCompanyStaffByPage.do")
                .tag(this)
                .params(S_RequestParams.getStaffList(String.valueOf(page),null,null,deptId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(getResources().getString(R.string.net_request_time_out));

                        // Even on a network failure, pull-to-refresh and load more are turned back
                        // on.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        sAdapter.setEnableLoadMore(true);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=====员工====",response);

                        try {
                            JSONObject object = new JSONObject(response);

                            if (TextUtils.equals("200", object.getString("ecode"))) {
                                List<StaffBean> staffBeanList = FastJsonUtils.getObjectsList(object.getString("rows"), StaffBean.class);

                                // An empty page undoes the increment made by load more: if page 3
                                // comes back empty, page returns to 2 and the list shows its end.
                                // If the first page is empty, page becomes 0 and no end marker is
                                // shown until a refresh or a new department resets it to 1.
                                if (staffBeanList!=null&&staffBeanList.size()>0){
                                    sAdapter.addData(staffBeanList);
                                    sAdapter.loadMoreComplete();
                                }else {
                                    page--;
                                    if (page != 0){
                                        sAdapter.loadMoreEnd(false);
                                    }

                                }

                            }else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after success, error codes and JSON failures alike, turning back on
                        // the refresh and load more that onRefresh and onLoadMoreRequested switch
                        // off.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        sAdapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * Sets up pull-to-refresh and the staff adapter, with load more reported to this activity.
     */
    private void initRefreshView(){
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load more are switched off while the first page reloads, so they
                // cannot start overlapping requests; getStaffData switches them back on.
                mSwipeRefreshLayout.setEnabled(false);
                sAdapter.setEnableLoadMore(false);

                sAdapter.getData().clear();
                page = 1;
                sAdapter.notifyDataSetChanged();
                getStaffData(departmentId);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sAdapter = new StaffAdapter();
        sAdapter.setLoadMoreView(getLoadMoreView());
        sAdapter.setOnLoadMoreListener(this, mRecyclerView);
        sAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(sAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);

        // With fewer than 10 staff loaded, the list is marked as ended without a request.
        // Otherwise the next page is requested, so 10 loaded items ask for page 2.
        if (sAdapter.getData().size() < 10) {
            sAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getStaffData(departmentId);
        }
    }


}
