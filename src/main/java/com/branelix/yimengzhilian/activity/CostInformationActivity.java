/*
 * Shows a paged list of cost declarations fetched from a backend, filtered by staff member, audit
 * status, cost type and a start/end date range. The filter values live in fields (userid,
 * statusType, typeId, startTime, endTime), and getData sends them with the current page. Each
 * status or type pick, staff pick, query tap, pull-to-refresh and "costFill" refresh event clears
 * the adapter, resets page to 1 and calls getData. The status and type tabs share one drop-down
 * popup whose backing list popList is refilled from list2 or list3, and the field current records
 * which tab owns it. A Handler delays reopening the popup and reloading after a pick by 300 ms, so
 * these run after the popup has been dismissed.
 */
package com.branelix.yimengzhilian.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.OaCostAdapter;
import com.branelix.yimengzhilian.adapter.PopWindowsAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.OaBean.OaCostBean;
import com.branelix.yimengzhilian.bean.PopWindowBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.popwindow.BasePopWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用信息
 */
public class CostInformationActivity extends BaseActivity implements View.OnClickListener,BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * Switches the swipe-refresh area among loading, error, empty and data views; it is built on
     * mSwipeRefreshLayout in onCreate.
     */
    private VaryViewHelper helper;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.query_button)
     TextView queryButton;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_text)
    TextView emptyText;
    private TimePickerView pvTime;
    private DatePickerDialog datePickerDialog;
    @BindView(R.id.tabLayout1)
    RelativeLayout tabLayout1;
    @BindView(R.id.pop_text1)
    TextView popText1;
    @BindView(R.id.tabLayout2)
    RelativeLayout tabLayout2;
    @BindView(R.id.pop_text2)
    TextView popText2;
    @BindView(R.id.tabLayout3)
    RelativeLayout tabLayout3;
    @BindView(R.id.pop_text3)
    TextView popText3;
    @BindView(R.id.the_start_time)
     TextView theStartTime;
    @BindView(R.id.the_end_time)
     TextView theEndTime;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    /**
     * Date filters sent with every request. They change only when the query button is tapped,
     * which reads them from the two text fields, so picking a date alone does not refilter; both
     * stay null until then.
     */
    private String startTime,endTime;
    /**
     * typeId holds the id of the cost type chosen from list3 and is sent as the type filter; it
     * stays null until a type is picked.
     */
    private String statusOption,typeId;
    private String statusType;//审核状态
    private OaCostAdapter adapter;
    /**
     * Turns a date chosen in the wheel picker into the text shown in the date fields, which the
     * range check later parses with the same pattern.
     */
    private SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
    private String userid;
    private List<PopWindowBean> list1= new ArrayList<>();
    private List<PopWindowBean> list2 = new ArrayList<>();//审核状态
    private List<PopWindowBean> list3 = new ArrayList<>();//费用类型
    /**
     * 1-based number of the page to request next. The getData callbacks step it back when a page
     * fails or comes back empty, so it ends up pointing at the last page actually loaded.
     */
    private int page = 1;
    /**
     * The one list behind the popup adapter; its contents are replaced from list2 or list3 when a
     * tab opens the popup. Because addAll copies references to the same beans, the selection mark
     * set on a clicked item also stays on the bean in list2 or list3.
     */
    private List<PopWindowBean> popList = new ArrayList<>();
    /**
     * Tells which tab owns the popup: 2 for status, 3 for type, -1 before any tab opens it. It
     * decides which filter an item click writes, and whether a tab tap swaps the popup's content
     * or only closes it.
     */
    private int current = -1;
    private PopWindowsAdapter pAdapter;
    private BasePopWindow listPop;
    /**
     * True when the wheel picker was opened for the start date and false for the end date; the
     * select callback reads it to choose the field to fill and the direction of the range check.
     */
    private boolean flag;
    /**
     * Message 0 ends a popup pick by reloading from page 1 and closing the popup. Message 1
     * reopens the popup after another tab's popup was dismissed. The click handlers send both with
     * a 300 ms delay.
     */
    Handler handle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapter.getData().clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    getData(-2);
                    listPop.dismiss();
                    break;
                case 1:
                    listPop.showAsDropDown(tabLayout);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_cost_information;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binds the views, wires the listeners and starts the first load with getData(-1), which
        // shows the loading view. The staff label starts as the name readRealname returns, while
        // userid stays null until a staff pick. The popup and the picker are built last, before
        // any tap can reach onClick.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("费用信息");
        titleBar.leftBack(this);
        titleBar.setRightImageResource(R.drawable.icon_friend_add);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CostFillActivity.class);
            }
        });

        // Tapping the title bar closes any open filter popup.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });

        helper = new VaryViewHelper(mSwipeRefreshLayout);
        helper.setContext(this);
        tabLayout1.setOnClickListener(this);
        tabLayout2.setOnClickListener(this);
        tabLayout3.setOnClickListener(this);
        theStartTime.setOnClickListener(this);
        theEndTime.setOnClickListener(this);
        queryButton.setOnClickListener(this);
        adapter = new OaCostAdapter();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more are switched off so a second request cannot start while this
                // one runs; both getData callbacks switch them back on.
                mSwipeRefreshLayout.setEnabled(false);//不能刷新
                adapter.setEnableLoadMore(false);//不能加载更多

                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        popText1.setText(MyApplication.getInstance().getBaseSharePreference().readRealname());
        getData(-1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        // The first row gets a 10dp top gap and the other rows 5dp. With a 5dp bottom gap on every
        // row, neighbouring rows end up 10dp apart.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = UIUtils.dp2px(10);
                    outRect.bottom = UIUtils.dp2px(5);
                }else {
                    outRect.top = UIUtils.dp2px(5);
                    outRect.bottom = UIUtils.dp2px(5);
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isSlowClick drops rapid repeat taps, so one tap opens a single detail screen;
                // the row's id is passed in the "id" extra.
                if (FastClickUtil.isSlowClick()){
                Intent intent = new Intent(CostInformationActivity.this,CostDetailsActivity.class);
                intent.putExtra("id",CostInformationActivity.this.adapter.getItem(position).getId());
                startActivity(intent);}
            }
        });

        getScreenCondition();
        initListPopWindow();
        initDatePicker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Reloads from page 1, keeping the current filters.
        if (TextUtils.equals("costFill",event.getMsg())) {//来自费用填报
            adapter.getData().clear();
            page = 1;
            adapter.notifyDataSetChanged();
            getData(-2);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed messages, so a queued reload or popup show cannot run against a
        // destroyed activity.
        handle.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Builds the wheel picker, limited to days from a fixed earliest day up to now and opened at
     * today. Both date fields share it, and flag says which field a pick goes to.
     */
    private void initDatePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date,View v) {//选中事件回调
                String str = df.format(date);
                // A start date later than the filled-in end date is refused with a toast, and the
                // field keeps its old text. If the end field is empty, any start date is accepted.
                // For example, picking a start one day after the shown end gives stime greater
                // than etime, so the method returns before setText.
                if (flag){
                    if (TextUtils.isEmpty(theEndTime.getText().toString().trim())){
                    }else {
                        long etime = Long.parseLong(DateMethod.getDateToTimestamp(theEndTime.getText().toString().trim(),"yyyy-MM-dd"));
                        long stime = Long.parseLong(DateMethod.getDateToTimestamp(str,"yyyy-MM-dd"));
                        if (stime>etime){
                            showToast("时间选择有误!");
                            return;
                        }
                    }
                    theStartTime.setText(str);
                }else {
                    if (TextUtils.isEmpty(theStartTime.getText().toString().trim())){
                    }else {
                        long stime = Long.parseLong(DateMethod.getDateToTimestamp(theStartTime.getText().toString().trim(),"yyyy-MM-dd"));
                        long etime = Long.parseLong(DateMethod.getDateToTimestamp(str,"yyyy-MM-dd"));
                        if (stime>etime){
                            showToast("时间选择有误!");
                            return;
                        }
                    }
                    theEndTime.setText(str);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(0xFFFFFFFF)//确定按钮文字颜色
                .setCancelColor(0xFFFFFFFF)//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#1B82D2"))//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel("年","月","日","时","分","秒")
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Builds a platform DatePickerDialog with the same start/end logic as the wheel picker and
     * stores it in datePickerDialog; this method does not show it.
     */
    private void initSystemDatePicker(){
        Calendar calender = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String mouth,day;
                // monthOfYear counts from zero, so 8 becomes "09" and 9 becomes "10". Days 1 to 9
                // are padded the same way, so the text takes the yyyy-MM-dd shape.
                if (monthOfYear<9){
                    mouth = "0"+(monthOfYear+1);
                }else {
                    mouth = String.valueOf(monthOfYear+1);
                }
                if (dayOfMonth<=9){
                    day = "0"+dayOfMonth;

                }else {
                    day = String.valueOf(dayOfMonth);
                }
                String str = String.valueOf(year)+"-"+mouth+"-"+day;
                if (flag){
                    if (TextUtils.isEmpty(theEndTime.getText().toString().trim())){
                    }else {
                        long etime = Long.parseLong(DateMethod.getDateToTimestamp(theEndTime.getText().toString().trim(),"yyyy-mm-dd"));
                        long stime = Long.parseLong(DateMethod.getDateToTimestamp(str,"yyyy-mm-dd"));
                        if (stime>etime){
                            showToast("时间选择有误!");
                            return;
                        }
                    }
                    theStartTime.setText(str);
                }else {
                    if (TextUtils.isEmpty(theStartTime.getText().toString().trim())){
                    }else {
                        long stime = Long.parseLong(DateMethod.getDateToTimestamp(theStartTime.getText().toString().trim(),"yyyy-mm-dd"));
                        long etime = Long.parseLong(DateMethod.getDateToTimestamp(str,"yyyy-mm-dd"));
                        if (stime>etime){
                            showToast("时间选择有误!");
                            return;
                        }
                    }
                    theEndTime.setText(str);
                }
            }
        }, calender.get(Calendar.YEAR),
                calender.get(Calendar.MONTH),
                calender.get(Calendar.DAY_OF_MONTH));
        DatePicker dp = datePickerDialog.getDatePicker();
        // Capping at the current time keeps future days from being chosen.
        dp.setMaxDate(System.currentTimeMillis());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The staff filter uses a separate list screen, opened with request code 998, instead
            // of the popup; an open popup is closed first, and the result arrives in
            // onActivityResult.
            case R.id.tabLayout1:
                if (listPop.isShowing()){
                    listPop.dismiss();
                }
                if (FastClickUtil.isSlowClick()){
                    Intent intent = new Intent(CostInformationActivity.this,StaffListActivity.class);
                    intent.putExtra("type","get");
                    startActivityForResult(intent,998);}
                break;
            case R.id.tabLayout2:
                // A tab tap toggles the popup. If it is open for this tab, it only closes. If it
                // is open for the other tab, it closes, takes this tab's options, and message 1
                // reopens it after 300 ms. If it is closed, it opens at once below tabLayout.
                if (listPop.isShowing()){
                    listPop.dismiss();
                    if (current!=2){
                        Message msg = new Message();
                        msg.what = 1;
                        popList.clear();
                        popList.addAll(list2);
                        pAdapter.setList(popList);

                        handle.sendMessageDelayed(msg, 300);
                    }

                }else {
                    popList.clear();
                    popList.addAll(list2);
                    pAdapter.setList(popList);
                    listPop.showAsDropDown(tabLayout);
                }
                current = 2;
                break;
            case R.id.tabLayout3:
                // Same toggle as the status tab, but filled from list3, the cost types loaded by
                // getScreenCondition.
                if (listPop.isShowing()){
                    listPop.dismiss();
                    if (current!=3){
                        Message msg = new Message();
                        msg.what = 1;
                        popList.clear();
                        popList.addAll(list3);
                        pAdapter.setList(popList);

                        handle.sendMessageDelayed(msg, 300);
                    }

                }else {
                    popList.clear();
                    popList.addAll(list3);
                    pAdapter.setList(popList);
                    listPop.showAsDropDown(tabLayout);
                }
                current = 3;
                break;
            case R.id.the_start_time:
                // Both fields share pvTime; only flag tells the callback which one is being set.
                flag = true;
                pvTime.show();
                break;
            case R.id.the_end_time:
                flag = false;
                pvTime.show();
                break;
            case R.id.query_button:
                // An empty field leaves the previous startTime or endTime in place, so an earlier
                // value still applies. Filled fields are converted through
                // DateMethod.getTimestampToDate before being sent.
                if (TextUtils.isEmpty(theStartTime.getText().toString().trim())){
                }else {
                    startTime = DateMethod.getTimestampToDate(theStartTime.getText().toString().trim(),"yyyy-MM-dd");
                }
                if (TextUtils.isEmpty(theEndTime.getText().toString())) {
                } else {
                    endTime = DateMethod.getTimestampToDate(theEndTime.getText().toString().trim(), "yyyy-MM-dd");
                }
                // As with pull-to-refresh, swipe and load-more stay off until the reload's
                // callback turns them back on.
                mSwipeRefreshLayout.setEnabled(false);//不能刷新
                adapter.setEnableLoadMore(false);//不能加载更多

                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Swipe is switched off while paging. With fewer than 10 rows loaded in total, paging ends
        // at once without a request; otherwise the next page is fetched. For example, 7 rows after
        // page 1 gives loadMoreEnd, while 10 rows moves page to 2 and calls getData.
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    private void getData(final int isFirst){
        // isFirst -1 shows the loading view. Any other value (-2 everywhere else) loads quietly
        // behind the current list.
        switch (isFirst){
            case -1:
                helper.showLoadingView();
                break;
            default:
                break;
        }
        // The request carries the page and all five filters, and its results are appended to the
        // adapter. tag(this) labels the request with this activity.
        OkHttpUtils.post().url("http://backend.example/index.php?/FeeDeclared/getFeeDeclaredInfoByRule.do").tag(this).params(
                S_RequestParams.getCostList(userid,String.valueOf(page),startTime,endTime,typeId,statusType)
                ).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again: if page 3 fails, page drops to 2 and the next request is page 3 again. A
                // failure on page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                }

                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);//能刷新
                adapter.setEnableLoadMore(true);//能加载更多
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("======费用信息=======",response);
                // The data view is shown before parsing. Rows from the "rows" key are appended, so
                // callers clear the adapter first when they want a fresh list.
                helper.showDataView();
                try {
                    JSONObject object = new JSONObject(response);
                    List<OaCostBean> objList = FastJsonUtils.getObjectsList(object.getString("rows"),OaCostBean.class);
                    if (objList !=null&&objList.size()>0){
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                        adapter.addData(objList);
                        adapter.loadMoreComplete();
                    }else {
                        // An empty page steps page back. On the first page, 1 drops to 0 and the
                        // empty view and empty text are shown. Otherwise, for example an empty
                        // page 4 leaving 3, the adapter is told that no more data exists.
                        page--;
                        if (page==0){
                            helper.showEmptyView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the empty view restarts from page 1 with the loading
                                    // view.
                                    page=1;
                                    adapter.getData().clear();
                                    getData(-1);
                                }
                            });
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);
                        }else {
                            adapter.loadMoreEnd(false);
                        }

                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the lines below still reset the refresh and
                    // load-more state.
                    e.printStackTrace();
                }

                // These lines run after a success, an empty page or a parse failure, so swipe and
                // load-more always come back on once a response arrives.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);//能刷新
                adapter.setEnableLoadMore(true);//能加载更多
            }
        });
    }
    private void initListPopWindow() {
        // Builds the one popup shared by the status and type tabs. Tapping its outer layout,
        // outside the list, closes it.
        listPop = new BasePopWindow();
        final View popView = getLayoutInflater().inflate(R.layout.popwindow_list_layout, null);
        listPop.setContentView(popView);
        final ListView listView = (ListView)popView.findViewById(R.id.pop_list);
        LinearLayout ll = (LinearLayout)popView.findViewById(R.id.list_pop_out_layout);
        pAdapter = new PopWindowsAdapter();
        listView.setAdapter(pAdapter);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
        //点击事件监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Keeps a single selection: every item is marked "0" and the tapped one "1". The
                // item's username becomes the tab label, and its userid becomes the filter value
                // chosen by current; with no owning tab, all three filters are cleared. Message 0
                // then reloads and closes the popup after 300 ms.
                for (int i=0;i<popList.size();i++){
                    popList.get(i).setIsSelect("0");
                }
                popList.get(position).setIsSelect("1");
                pAdapter.setList(popList);
                if (current == 1) {
                    popText1.setText(popList.get(position).getUsername());
                    userid = popList.get(position).getUserid();
                }
                else if (current == 2) {
                    popText2.setText(popList.get(position).getUsername());
                    statusType = popList.get(position).getUserid();
                }
                else if (current == 3) {
                    popText3.setText(popList.get(position).getUsername());
                    typeId = popList.get(position).getUserid();
                }
                else{
                    userid = null;
                    statusType = null;
                    typeId = null;
                }
                Message msg = new Message();
                msg.what = 0;
                handle.sendMessageDelayed(msg, 300);
            }
        });
    }

    private void hidePop() {
        // The null check covers calls made before initListPopWindow has built listPop.
        if (listPop != null && listPop.isShowing()){
            listPop.dismiss();
        }
    }

    /**
     * 获取费用类型
     */
    private void getScreenCondition() {
        // Requests the cost types for the stored company id. When ecode is "200", list3 is
        // replaced by the server data; if that data is empty, list3 is filled from
        // BaseContent.strs with ids "1", "2" and so on, in order. Any other ecode shows the server
        // msg and leaves list3 unchanged.
        OkHttpUtils.post().url("http://backend.example/index.php?/FeeDeclaredType/getFeeTypeInfo.do").tag(this).params(S_RequestParams.getCostType(
                MyApplication.getInstance().getBaseSharePreference().readCompanyId()
        )).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络请求错误");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-------",response);
                try {
                    JSONObject object = new JSONObject(response);
                    list1.clear();
                    if (TextUtils.equals("200",object.getString("ecode"))){
                        List<PopWindowBean> list = FastJsonUtils.getObjectsList(object.optString("data"),PopWindowBean.class);
                        if (list != null && list.size() > 0) {
                            list3.clear();
                            list3.addAll(list);

                        } else {
                            list3.clear();
                            for (int i = 0; i < BaseContent.strs.length; i++) {
                                PopWindowBean itemBean = new PopWindowBean();
                                itemBean.setUsername(BaseContent.strs[i]);
                                itemBean.setUserid(""+(i+1));
                                list3.add(itemBean);
                            }
                        }

                    }else {
                        showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The status options are fixed locally and filled at once, before the type request
        // returns; their ids "0", "1" and "2" are what is sent as statusType.
        list2.clear();
        PopWindowBean bean = new PopWindowBean();
        bean.setUsername("未审核");
        bean.setUserid("0");
        list2.add(bean);
        bean = new PopWindowBean();
        bean.setUsername("已审核");
        bean.setUserid("1");
        list2.add(bean);
        bean = new PopWindowBean();
        bean.setUsername("未通过");
        bean.setUserid("2");
        list2.add(bean);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the staff screen without returning data leaves the staff filter and the list
        // unchanged.
        if (data==null){
            return;
        }
        switch (requestCode){
            case 998:
                // A staff pick sets the label and userid from the returned extras, then reloads
                // from page 1.
                popText1.setText(data.getStringExtra("userName"));
                userid = data.getStringExtra("userId");
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
                break;
            default:
                break;
        }
    }
}
