/*
 * Shows a flash-sale screen: a horizontal strip of sale time slots fetched from the server, and
 * under it a paged list of goods for the selected slot. Loading the slots drives the rest:
 * initTimeModule selects the first slot, and createTimeRv2 reloads the goods list and posts a
 * one-minute Handler message that repeats that reload. Goods pages come from getData, which uses a
 * page counter and a request sequence number so that a refresh ignores answers to older requests.
 * When the goods adapter reports an in-progress item, a countdown row to its end time is shown.
 * Tapping a goods item checks for a login and, for some statuses, opens its detail page.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.FlashsaleGoodsListAdapter;
import com.branelix.yimengzhilian.adapter.FlashsaleTimelistAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.FlashsaleTimeListBean;
import com.branelix.yimengzhilian.bean.ShopmallHomeFlashsaleListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.TimeUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FlashSaleActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Activity reference used inside anonymous listeners, where this would mean the listener, to
     * build intents and inflate views.
     */
    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Switches the swipe layout's area between loading, error, empty and data views; getData calls
     * it to reflect each request's outcome.
     */
    private VaryViewHelper helper;
    private FlashsaleGoodsListAdapter adapter;
    /**
     * Receives the HH:mm:ss text from countdownUiCreate and from the TimeUtils countdown;
     * ll_countdown is its container.
     */
    private TextView textview_countdown;
    private View ll_countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads titleBar, mSwipeRefreshLayout and
        // mRecyclerView.
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    private void initData() {

    }

    private void initView() {
        titleBar.setTitle("限时抢购");
        titleBar.leftBack(this);

        textview_countdown = (TextView) findViewById(R.id.textview_countdown);
        ll_countdown = findViewById(R.id.ll_countdown);
        ll_countdown.setVisibility(View.GONE);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        // The goods list stays hidden until time slots arrive; initTimeModule shows it only when
        // at least one slot exists, because getData needs a selected slot.
        mSwipeRefreshLayout.setVisibility(View.GONE);

        //RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FlashsaleGoodsListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new FlashsaleGoodsListAdapter.ItemClickListener() {
            @Override
            public void itemClickResponse(int position, String status) {
                // Without a stored user id the tap only opens the login screen. Otherwise only
                // items whose status equals the first or second describes entry open the detail
                // page, with pageType 1 and the item's id and pid.
                if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    startActivity(LoginActivity.class);
                    return;
                }

                if(status.equals(FlashsaleTimelistAdapter.describes[0]) || status.equals(FlashsaleTimelistAdapter.describes[1])){
                    Intent intent = new Intent(context,GoodsDetailsH5Activity.class);
                    intent.putExtra("id",adapter.getData().get(position).getId());
                    intent.putExtra("pageType",1);
                    intent.putExtra("flashSalePid",adapter.getData().get(position).getPid());
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                view.getId();
            }
        });

        adapter.setCountdownListener(new FlashsaleGoodsListAdapter.CountdownListener() {
            @Override
            public void countdownHandle(String endTime, String status) {
                //抢购中
                if(status.equals(FlashsaleTimelistAdapter.describes[1])){
                    ll_countdown.setVisibility(View.VISIBLE);
                    // Stopping every TimeUtils countdown first keeps a single timer writing to
                    // textview_countdown when several in-progress items report in turn.
                    TimeUtils.killAllCountdownsHandler();
                    new TimeUtils().countdown(endTime, textview_countdown);
                }else{
                    ll_countdown.setVisibility(View.GONE);
                }
            }
        });



        // Only the slot list is requested here; the goods list loads later, from initTimeModule
        // through createTimeRv2, once a slot is selected.
        getTimeListData();

        initHeadView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flashsale;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads so a refresh cannot clear the list
        // mid-request. Fewer than 10 loaded items is treated as a short first page, so no further
        // page is requested.
        mSwipeRefreshLayout.setEnabled(false);

        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // The page is advanced before the request; getData steps it back if that page comes
            // back empty or fails.
            page++;

            getData(-2);
        }
    }

    /**
     * 1-based number of the last requested goods page; refreshListData resets it to 1.
     */
    private int page = 1;
    /**
     * Bumped by each refresh; getData snapshots it, and a callback whose snapshot no longer
     * matches returns without touching the UI.
     */
    private int listRequestSeq = 0;

    /**
     * isFirst of -1 shows the full loading view (used by the retry buttons); -2 loads behind the
     * swipe spinner or load-more footer. Precondition: flashsaleTimelistAdapter exists with a
     * checked item, which holds only after initTimeModule.
     */
    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        final int seq = listRequestSeq;
        Map<String, String> params = new HashMap<>();

        FlashsaleTimelistAdapter flashsaleTimelistAdapter = this.flashsaleTimelistAdapter;
        String time = flashsaleTimelistAdapter.getItem(flashsaleTimelistAdapter.getCheckItemIndex()).getStart_time();
        // The slot's start time is split at its space and rejoined with "+", so "A B" is sent as
        // "A+B"; a start time with no space makes the second split index throw.
        params.put("time", time.split(" ")[0] + "+" + time.split(" ")[1]);
        params.put("page", page + "");

        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=qianggoods")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A request made before the latest refresh is dropped here, so its error
                        // view cannot cover the new list.
                        if (seq != listRequestSeq) {
                            return;
                        }
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        // Whatever the outcome, the spinner stops and refresh and load-more are
                        // enabled again, undoing what refreshListData and onLoadMoreRequested
                        // switched off.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        if (seq != listRequestSeq) {
                            return;
                        }
                        helper.showDataView();

                        try {
                            JSONObject obj = new JSONObject(response);

                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                ShopmallHomeFlashsaleListBean shopmallHomeFlashsaleListBean = new Gson().fromJson(response, ShopmallHomeFlashsaleListBean.class);
                                List<ShopmallHomeFlashsaleListBean.DataBean> objList =
                                        shopmallHomeFlashsaleListBean.getData();

                                if (null != objList && objList.size() > 0) {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page rolls the counter back; reaching 0 means page
                                    // 1 itself was empty, so the empty view replaces the list,
                                    // otherwise the footer reports no more data.
                                    page--;

                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(obj.getString("message"));
                                // On a non-success code only later pages roll back and mark
                                // load-more failed; a failed page 1 keeps the data view and shows
                                // just the message.
                                if (page > 1) {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse error later pages roll back the same way, while page 1
                            // gets an error view whose retry reloads with the full loading view.
                            if (page > 1) {
                                page--;
                                adapter.loadMoreFail();
                            } else {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(-1);
                                    }
                                });
                            }
                        }

                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * Clears the list and resets paging, then bumps the sequence so callbacks of requests already
     * in flight are ignored. Refresh and load-more stay off until getData's callback turns them
     * back on.
     */
    private void refreshListData() {
        mSwipeRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        listRequestSeq++;
        adapter.notifyDataSetChanged();

        getData(-2);
    }

    private void getTimeListData() {
        // Fetches the time-slot list with no parameters; on success initTimeModule builds the
        // strip, while errors only show a toast.
        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=times_qianggou")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取时间列表异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("RegisterActivity", "getNetRequestTemplate.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);

                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // A null parse result becomes an empty list, so initTimeModule
                                // then leaves the goods list hidden.
                                flashsaleTimeListBeans = FastJsonUtils.getObjectsList(obj.optString("data"), FlashsaleTimeListBean.class);
                                if (null == flashsaleTimeListBeans) {
                                    flashsaleTimeListBeans = new ArrayList<>();
                                }

                                initTimeModule();
                            } else {
                                showToast("获取时间列表失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("获取时间列表异常");
                        }
                    }
                });
    }

    private RecyclerView rv_time;
    /**
     * Kept so timeRvitemCheckAutoScroll can scroll the strip to a tapped slot.
     */
    private StaggeredGridLayoutManager timeRvLayoutManager = null;
    /**
     * Read by getData for the checked slot's start time; null until the slot list has loaded.
     */
    FlashsaleTimelistAdapter flashsaleTimelistAdapter = null;
    List<FlashsaleTimeListBean> flashsaleTimeListBeans = new ArrayList<>();

    /**
     * Builds a new layout manager and adapter on each call, so a repeated call replaces the
     * strip's contents instead of appending to them.
     */
    private void initTimeModule() {
        rv_time = (RecyclerView) findViewById(R.id.rv_time);

        // A one-row horizontal staggered grid gives a strip of slots that scrolls sideways.
        timeRvLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_time.setLayoutManager(timeRvLayoutManager);

        flashsaleTimelistAdapter = new FlashsaleTimelistAdapter();
        rv_time.setAdapter(flashsaleTimelistAdapter);

        if (flashsaleTimeListBeans.size() > 0) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            flashsaleTimelistAdapter.addData(flashsaleTimeListBeans);

            flashsaleTimelistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a slot marks it checked, hides the previous countdown, reloads goods
                    // for that slot and scrolls it to the centre.
                    FlashSaleActivity.this.flashsaleTimelistAdapter.setCheckItemIndex(position);
                    ll_countdown.setVisibility(View.GONE);

                    refreshListData();

                    timeRvitemCheckAutoScroll(position);
                }
            });

            // The first slot is checked by default; createTimeRv2 then loads its goods and starts
            // the one-minute reload.
            flashsaleTimelistAdapter.setCheckItemIndex(0);
            createTimeRv2();
        }
    }

    /**
     * The header view is added to the goods adapter, so it scrolls with the list and sits above
     * the goods rows.
     */
    private void initHeadView() {
        View headView = View.inflate(context, R.layout.flashsale_headview, null);

        adapter.addHeaderView(headView);
    }

    private String createTimeRvTrackLogKeyname = "FlashSaleActivity.createTimeRv.Track";
    private void createTimeRv() {
    }

    /**
     * Message 0 is the one-minute reload tick posted by createTimeRv2; handling it calls
     * createTimeRv2, which posts the next tick.
     */
    private Handler handler_time = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    createTimeRv2();
                    break;
            }
        }
    };

    /**
     * Redraws the slot strip so the checked slot shows, reloads the goods list, then reschedules
     * itself; removing any pending 0 first keeps at most one tick queued.
     */
    private void createTimeRv2() {
        flashsaleTimelistAdapter.notifyDataSetChanged();

        refreshListData();

        try {
            handler_time.removeMessages(0);
        } catch (Exception e) {
        }
        // 1000 * 60 = 60,000 ms, one minute between reloads.
        handler_time.sendEmptyMessageDelayed(0, 1000 * 60);
    }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the device's default
     * time zone.
     */
    private String longtimeConFormattime(String format, long timelong) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        long longTime = Long.parseLong("" + timelong);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(longTime);

        return "" + sdf.format(calendar.getTime());
    }

    /**
     * Remaining milliseconds per countdown type, indexed by type; the array has one element, so 0
     * is the only type that fits.
     */
    private long[] countdownMilliseconds = {0};
    /**
     * A message's what is the countdown type; each tick subtracts one second and posts itself
     * again a second later while countdownUiCreate reports time left.
     */
    private Handler handler_countdown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            long countdownMilliseconds[] = FlashSaleActivity.this.countdownMilliseconds;
            countdownMilliseconds[msg.what] = countdownMilliseconds[msg.what] - 1000;

            if (FlashSaleActivity.this.countdownUiCreate(msg.what)) {
                handler_countdown.sendEmptyMessageDelayed(msg.what, 1000);
            }
        }
    };

    /**
     * Resets the counter and text first, so every early return leaves "00:00:00" shown with no
     * tick pending. formatTime must be 19 characters, parse to a time, and lie in the future.
     */
    private void countdownEntrance(String formatTime, int type) {
        countdownCloseAndDataUiInit(type);

        if(TextUtils.isEmpty(formatTime)){
            return;
        }

        LogUtils.e("FlashSaleActivity", "countdownEntrance formatTime=" + formatTime + " type=" + type);

        // The pattern string is used only for its length, 19 characters.
        if (formatTime.length() != "yyyy-MM-dd hh:mm:ss".length()) {
            return;
        }

        if (formatTime.equals("0000-00-00 00:00:00")) {
            return;
        }

        long formatTimeLong = paseDateTomillise(formatTime);
        if (-1 == formatTimeLong) {
            return;
        }

        // Remaining time is end minus now in milliseconds; zero or less means the sale already
        // ended.
        long currentTimeLong = new Date().getTime();
        long countdownMillisecond = formatTimeLong - currentTimeLong;

        //当前时间大于结束时间
        if (countdownMillisecond <= 0) {
            return;
        }

        countdownMilliseconds[type] = countdownMillisecond;

        // If under one second remains the text already reads 00:00:00 and no tick is posted.
        if (!countdownUiCreate(type)) {
            return;
        }

        handler_countdown.sendEmptyMessageDelayed(type, 1000);
    }

    /**
     * Splits the remaining time into hours, minutes and seconds and, for type 0 only, writes them
     * zero-padded: 3,725,000 ms gives "1_2_5", shown as "01:02:05". Returns false once under one
     * second remains, which stops the tick chain.
     */
    private boolean countdownUiCreate(int type) {
        long countdownMillisecond = countdownMilliseconds[type];
        String formatCountdown = formatTime_countdown(Long.parseLong(countdownMillisecond + ""));
        String[] formatCountdowns = formatCountdown.split("_");
        String hour = formatCountdowns[0];
        String minute = formatCountdowns[1];
        String second = formatCountdowns[2];

        if (type == 0) {
            hour = "" + (hour.length() <= 1 ? "0" + hour : hour);
            minute = "" + (minute.length() <= 1 ? "0" + minute : minute);
            second = "" + (second.length() <= 1 ? "0" + second : second);

            textview_countdown.setText("" + hour + ":" + minute + ":" + second);
        }

        if (!formatCountdown.equals("0_0_0")) {
            return true;
        }

        return false;
    }

    /**
     * Rewrites "yyyy-MM-dd hh:mm:ss" as "dd-MON-yy hh:mm:ss" for the Date(String) constructor,
     * parsed in the default time zone; month 03 gives "dd-MAR-yy". Any exception, such as a short
     * string or a failed parse, returns -1.
     */
    private long paseDateTomillise(String strDate) {
        try {
            String hms = "";
            if (strDate.contains(" ")) {
                if (!strDate.endsWith(" ")) {
                    String[] s = strDate.split(" ");
                    hms = s[1];
                }
            }

            String[] getYear = strDate.split("-");
            // Characters 2 and 3 of the year, the last two digits of a four-digit year.
            String year = getYear[0].substring(2, 4);
            String month = getYear[1];
            if ("1".equalsIgnoreCase(month) || "01".equalsIgnoreCase(month)) {
                month = "JAN";
            } else if ("2".equalsIgnoreCase(month) || "02".equalsIgnoreCase(month)) {
                month = "FEB";
            } else if ("3".equalsIgnoreCase(month) || "03".equalsIgnoreCase(month)) {
                month = "MAR";
            } else if ("4".equalsIgnoreCase(month) || "04".equalsIgnoreCase(month)) {
                month = "APR";
            } else if ("5".equalsIgnoreCase(month) || "05".equalsIgnoreCase(month)) {
                month = "MAY";
            } else if ("6".equalsIgnoreCase(month) || "06".equalsIgnoreCase(month)) {
                month = "JUN";
            } else if ("7".equalsIgnoreCase(month) || "07".equalsIgnoreCase(month)) {
                month = "JUL";
            } else if ("8".equalsIgnoreCase(month) || "08".equalsIgnoreCase(month)) {
                month = "AUG";
            } else if ("9".equalsIgnoreCase(month) || "09".equalsIgnoreCase(month)) {
                month = "SEPT";
            } else if ("10".equalsIgnoreCase(month)) {
                month = "OCT";
            } else if ("11".equalsIgnoreCase(month)) {
                month = "NOV";
            } else if ("12".equalsIgnoreCase(month)) {
                month = "DEC";
            }
            String day = "";
            String datees = "";

            if (getYear[2].contains(" ")) {
                day = getYear[2].split(" ")[0];
            } else {
                day = getYear[2];
            }

            // With no time part hms stays empty, so the string ends in a space and carries only
            // the date.
            datees = day + "-" + month + "-" + year + " " + hms;
            Date datee = new Date(datees);
            long time = datee.getTime();

            return time;
        } catch (Exception e) {
        }

        return -1;
    }

    /**
     * Hours are total hours, not hours within a day, so 90,000,000 ms gives "25_0_0". Example:
     * 3,725,000 ms gives hour 1, minute (3,725,000 − 3,600,000) / 60,000 = 2, second 5 000 / 1000
     * = 5, so "1_2_5"; anything under 1000 ms gives "0_0_0".
     */
    private String formatTime_countdown(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = ms / hh;
        Long minute = (ms - hour * hh) / mi;
        Long second = (ms - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - (hour - day * 24) * hh - minute * mi
                - second * ss;

        StringBuffer sb = new StringBuffer();

        if (hour >= 0) {
            sb.append(hour + "_");
        }
        if (minute >= 0) {
            sb.append(minute + "_");
        }
        if (second >= 0) {
            sb.append(second);
        }

        return sb.toString();

    }

    /**
     * Cancels queued ticks of this type, shows "00:00:00" and zeroes the stored remainder, so a
     * new countdown starts from a clean state.
     */
    private void countdownCloseAndDataUiInit(int type) {
        try {
            handler_countdown.removeMessages(type);
        } catch (Exception e) {
        }

        textview_countdown.setText("00:00:00");

        countdownMilliseconds[type] = 0;
    }

    /**
     * Drops both Handlers' queued messages so neither the countdown nor the one-minute reload runs
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            handler_countdown.removeMessages(0);
            handler_time.removeMessages(0);
        } catch (Exception e) {
        }
    }

    private void timeRvitemCheckAutoScroll(int itemIndex) {
        // The offset (screen width − 75 dp) / 2 puts a 75 dp-wide item in the middle: at 1080 px
        // wide and density 3, 75 dp is 225 px, giving 427.
        timeRvLayoutManager.scrollToPositionWithOffset(itemIndex, (getwidth() - dpConversionPx(this, 75)) / 2);
    }

    /**
     * Full display width in pixels, used for centring the tapped slot.
     */
    private int getwidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    /**
     * The cast truncates: 75 dp at density 2.75 is 206.25, giving 206 px.
     */
    public static int dpConversionPx(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;

        int pxValue = (int) (dpValue * scale);

        return pxValue;
    }

    /**
     * Sends the goods id as gid to the remind endpoint; a blank id is rejected with a toast before
     * any request. The progress dialog opens only if none is showing and is closed in both
     * callbacks before the toast.
     */
    private void remindMe(String goods_id){
        if(TextUtils.isEmpty(goods_id)){
            showToast("商品相关信息不存在操作失败");
            return;
        }

        Map<String, String> params = new LinkedHashMap<>();
        params.put("gid",goods_id);
        LogUtils.e("FlashSaleActivity", "remindMe.param.gid=" + goods_id);

        if(!CustomProgress.dialogIshowing()){
            CustomProgress.show(context, "请求中...", true, null);
        }

        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=remind")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }

                        showToast("操作异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("FlashSaleActivity", "remindMe.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);

                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                showToast("成功");
                            } else {
                                // On a non-success code the server's data field is shown as the
                                // message.
                                String data = obj.optString("data");
                                if(null == data){
                                    data = "操作失败";
                                }

                                showToast(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("操作异常");
                        }
                    }
                });
    }
}
