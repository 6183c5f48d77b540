/*
 * Shows the user's messages as a paged list: each page is fetched with a POST carrying a page form
 * field, and the data array of the JSON reply is appended to the adapter. The page counter and the
 * adapter's list are shared by the initial load, pull-to-refresh, load-more and event-driven
 * reloads. Each of these resets or advances page before calling getData, and getData's callbacks
 * step it back when a page comes back empty or a later page fails. Tapping an item child opens a
 * detail screen with the message's title, content and a seconds timestamp, then sends a request to
 * mark that message read.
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
import com.branelix.yimengzhilian.adapter.MyMessageAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyMessageBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 我的消息
 */

public class MessageCenterActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.fragment_message_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_message_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Switches the swipe layout's area between the loading, error, empty and data views.
     */
    private VaryViewHelper helper;
    private MyMessageAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; it drops to 0 only for a moment, when the
     * first page comes back empty.
     */
    private int page = 1;
    private Intent intent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three annotated views, so it must run before titleBar and the others are used
        // below.
        ButterKnife.bind(this);

        titleBar.setTitle("我的消息");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        helper.setContext(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more are both switched off while a reload runs, so the two kinds
                // of request cannot overlap; getData's callbacks switch them back on.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        // Posted rather than run at once, so it executes after onCreate returns, by which point
        // adapter below has been created; it shows the refresh spinner and loads page 1 without
        // the full-screen loading view.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyMessageAdapter();

        // Load-more requests go to onLoadMoreRequested, which advances page.
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (FastClickUtil.isSlowClick()){
                    intent = new Intent(MessageCenterActivity.this,MyCommonProblem2Activity.class);
                    intent.putExtra("name",MessageCenterActivity.this.adapter.getItem(i).getTitle());
                    intent.putExtra("content",MessageCenterActivity.this.adapter.getItem(i).getContent());
                    // When a time string is present it is passed on as epoch seconds; an empty or
                    // null value is passed unchanged.
                    String dateline = MessageCenterActivity.this.adapter.getItem(i).getTime();
                    if (!TextUtils.isEmpty(dateline)){
                        //将时间字符串转为秒级时间戳
                        dateline = paseDateTomillise(dateline)+"";
                        // Cutting the last three digits of the millisecond value divides it by
                        // 1000 and drops the remainder, e.g. 123456789012 becomes 123456789.
                        dateline = dateline.substring(0,dateline.length()-3);
                    }
                    intent.putExtra("dateline",dateline);
                    intent.putExtra("pageTitle","系统消息");
                    MessageCenterActivity.this.startActivity(intent);
                    //点击之后需要进行未读->已读操作
                    msgStateToReaded(MessageCenterActivity.this.adapter.getItem(i).getId());
                }
            }
        });
    }

/**
     * 将"yyyy-月后面是天"的时间日期，然后转化为毫秒
     */
    public long paseDateTomillise(String strDate){
        // hms takes the text after the first space, such as the time part of a date-time string;
        // it stays empty when there is no space or the string ends with one.
        String hms = "";
        if (strDate.contains(" ")){
            if (!strDate.endsWith(" ")){
                String[] s = strDate.split(" ") ;
                hms = s[1];
            }
        }
        // Expects at least three dash-separated fields, with a first field of four or more
        // characters; fewer raise an index exception. The year keeps characters 2 and 3, so a
        // four-digit year is cut to its last two digits.
        String[] getYear = strDate.split("-");
        String year = getYear[0].substring(2,4);
        String month = getYear[1];
        // Maps the numeric month, with or without a leading zero, to an English abbreviation, e.g.
        // 5 or 05 becomes MAY; any other value is left as it is.
        if ("1".equalsIgnoreCase(month) || "01".equalsIgnoreCase(month) ){
            month = "JAN";
        }else if ("2".equalsIgnoreCase(month) || "02".equalsIgnoreCase(month) ){
            month = "FEB";
        }else if ("3".equalsIgnoreCase(month) || "03".equalsIgnoreCase(month) ){
            month = "MAR";
        }else if ("4".equalsIgnoreCase(month) || "04".equalsIgnoreCase(month) ){
            month = "APR";
        }else if ("5".equalsIgnoreCase(month) || "05".equalsIgnoreCase(month) ){
            month = "MAY";
        }else if ("6".equalsIgnoreCase(month) || "06".equalsIgnoreCase(month) ){
            month = "JUN";
        }else if ("7".equalsIgnoreCase(month) || "07".equalsIgnoreCase(month) ){
            month = "JUL";
        }else if ("8".equalsIgnoreCase(month) || "08".equalsIgnoreCase(month) ){
            month = "AUG";
        }else if ("9".equalsIgnoreCase(month) || "09".equalsIgnoreCase(month) ){
            month = "SEPT";
        }else if ("10".equalsIgnoreCase(month) ){
            month = "OCT";
        }else if ("11".equalsIgnoreCase(month) ){
            month = "NOV";
        }else if ("12".equalsIgnoreCase(month) ){
            month = "DEC";
        }
        String day = "";
        // The day field may still carry the time after a space, so only the part before the space
        // is kept.
        if (getYear[2].contains(" ")){
            day = getYear[2].split(" ")[0];
        }else {
            day = getYear[2];
        }
        // Joins day, month abbreviation and two-digit year with dashes, then a space and the time;
        // the deprecated Date(String) constructor parses this in the device's local time zone and
        // throws IllegalArgumentException on text it cannot read.
        String datees = day+"-"+month+"-"+year+" "+hms;
        Date datee = new Date(datees) ;
        return datee.getTime();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    /**
     * An isFrist of -1 shows the full-screen loading view first; other values, such as -2 from
     * refresh and load-more, leave the current view in place.
     */
    private void getData(final int isFrist) {
        if (-1 == isFrist) {
            helper.showLoadingView();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://test.example/index.php?controller=theapi&action=user_message").tag(this);
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure, the error view's retry reloads the current page with the
                // loading view; page itself is not changed here.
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
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("return_code");
                    if ("success".equals(code)) {
                        List<MyMessageBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), MyMessageBean.class);
                        // A non-empty list is appended to what is already shown, which works
                        // because every refresh path clears the adapter before asking for page 1.
                        if (objList != null && objList.size() > 0) {
                            helper.showDataView();
                            adapter.addData(objList);
                            adapter.loadMoreComplete();
                        } else {
                            // An empty page undoes the advance. From page 1 this gives 0 and the
                            // empty view, whose retry resets to page 1. From a later page, e.g. 3
                            // becoming 2, the list is marked finished.
                            page--;
                            if (page == 0) {
                                helper.showEmptyView("暂无消息", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page = 1;
                                        MessageCenterActivity.this.adapter.getData().clear();
                                        getData(-1);
                                    }
                                });
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        }
                    } else {
                        // On a non-success code, the server's data text is shown as the message,
                        // with a default when it is empty. For pages after the first, page is
                        // stepped back and the footer shows failure, so the next load-more asks
                        // for the same page again.
                        String data = obj.getString("data");
                        if (TextUtils.isEmpty(data))
                            data = "请求失败";
                        showToast(data);
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求异常");
                    // A reply that is not the expected JSON is handled the same way as a
                    // non-success code.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                }
                // Runs after every reply, parsed or not, to undo the disabling done by refresh and
                // load-more.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than 10 items held, no further page is requested and the end footer is shown;
        // otherwise page advances, e.g. from 1 to 2, and is fetched without the loading view.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // A RefreshEvent restarts from page 1 with the full-screen loading view.
        page = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getData(-1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops RefreshEvent delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息点击已读
     */
    private void msgStateToReaded(String message_id) {
        // A null or empty id is sent as an empty string.
        String s = TextUtils.isEmpty(message_id) ? "" : message_id;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("message_id", s);
        // Sends the id as a GET query parameter; the reply is only logged, so the list shown here
        // is not updated.
        OkHttpUtils.get().url("http://test.example/index.php?controller=theapi&action=user_message_count_add").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("MessageCenterActivity","msgStateToReaded.response="+response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("return_code");
                    TextUtils.equals(code, "success");
                } catch (JSONException e) {

                }

            }
        });
    }
}
