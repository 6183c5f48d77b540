/*
 * Gift-sending screen for a live room, laid out as a full-screen activity. On start it reads the
 * room and anchor details from the launching Intent and then fires two requests. One fills a paged
 * grid of gifts, eight to a page, with the first gift pre-selected. The other fills the receiver
 * header with the first user currently on the mic. Tapping the header toggles a list of those
 * users so another receiver can be picked. The chosen gift, the count chip (1, 8, 88 or 1314) and
 * the receiver id are combined by send_click into the send request. A second tab shows the guard
 * page, whose rolling text is driven by a self-rescheduling Runnable that onDestroy cancels.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveLiveGiftLianmaiAdapter;
import com.branelix.yimengzhilian.bean.LiveLiveAskLianmaiListBean;
import com.branelix.yimengzhilian.bean.LiveLiveGiftListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.view.AutoTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the four count chips; every other button is wired
 * through public methods taking a View, such as send_click and recharge_click, which match the
 * onClick attributes used by the layout.
 */
public class LiveLiveGiftActivity extends Activity implements View.OnClickListener {
    private Context context;
    private View ll_giftReceiverUserInfo;
    private ImageView iv_giftReceiverUserHeadicon;//送礼物时礼物接收者头像
    private TextView tv_giftReceiverUsername;//送礼物时礼物接收者用户名
    private View ll_lianmaiUserList;//连麦用户列表
    private RecyclerView rv_lianmaiUser;//连麦用户列表
    private View ll_num1, ll_num8, ll_num88, ll_num1314;
    private TextView tv_num1, tv_num8, tv_num88, tv_num1314;
    private ImageView iv_num8, iv_num88, iv_num1314;
    private View ll_guard_tabpage;//守护tabpage
    private ImageView iv_guardtabpage_leftheadicon, iv_guardtabpage_rightheadicon;//左侧头像，右侧头像
    private AutoTextView autoTextView;//守护TabPage动态滚动的文字区

    /**
     * Selected count chip, 0 to 3, set by numChooseChooseExe and read by send_click to pick the
     * count string; it starts at 0, so the count is 1 until the user taps another chip.
     */
    private int numChooseItemIndex = 0;

    /**
     * Both come from the Intent unchanged and are sent as-is as the live_id and live_count
     * parameters of the gift list, mic list and send requests; if the extras are missing they are
     * null.
     */
    private String live_id, live_count;
    private String anchorUserAvatar;//主播头像
    /**
     * Empty until the mic-list request with type 0 returns at least one user or the user picks one
     * from the list; while it is empty send_click refuses to send.
     */
    private String giftReceiverUserid;//送礼物时礼物接收者userid
    private int roleCode;//未传入时为-1
    private String anchor_userId;//主播userid

    /**
     * initData must run before initView, because initView starts requests whose parameters read
     * live_id and live_count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_gift);
        // Applied right after setContentView so the full-screen flags affect the window that now
        // holds the inflated layout.
        Method.fullScreen(this);

        context = this;
        initData();
        initView();
    }

    private void initData() {
        // All extras are read once here; getStringExtra yields null for a missing key, and
        // roleCode falls back to -1 when the launcher did not supply it.
        live_id = getIntent().getStringExtra("live_id");
        live_count = getIntent().getStringExtra("live_count");
        anchorUserAvatar = getIntent().getStringExtra("anchorUserAvatar");
        roleCode = getIntent().getIntExtra("roleCode",-1);
        anchor_userId = getIntent().getStringExtra("anchor_userId");
    }


    private void initView() {
        ll_giftReceiverUserInfo = findViewById(R.id.ll_giftReceiverUserInfo);
        // Works as a toggle together with dispatchTouchEvent: the ACTION_UP handler runs before
        // this click fires, records whether the list was visible and hides it. If it was visible,
        // this tap only keeps it hidden; if it was hidden, the list is fetched again and shown
        // with type 1.
        ll_giftReceiverUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDteLulGoneBeforeShow) {
                    ll_lianmaiUserList.setVisibility(View.GONE);
                } else {
                    lianmaiingListDataGet(1);
                }
            }
        });
        iv_giftReceiverUserHeadicon = (ImageView) findViewById(R.id.iv_giftReceiverUserHeadicon);
        tv_giftReceiverUsername = (TextView) findViewById(R.id.tv_giftReceiverUsername);
        ll_lianmaiUserList = findViewById(R.id.ll_lianmaiUserList);
        rv_lianmaiUser = (RecyclerView) findViewById(R.id.rv_lianmaiUser);
        // A vertical LinearLayoutManager is required before an adapter is attached in
        // lianmaiingListDataGet; without a layout manager the RecyclerView shows no rows.
        rv_lianmaiUser.setLayoutManager(new LinearLayoutManager(context));


        ll_num1 = findViewById(R.id.ll_num1);
        ll_num8 = findViewById(R.id.ll_num8);
        ll_num88 = findViewById(R.id.ll_num88);
        ll_num1314 = findViewById(R.id.ll_num1314);
        tv_num1 = (TextView) findViewById(R.id.tv_num1);
        tv_num8 = (TextView) findViewById(R.id.tv_num8);
        tv_num88 = (TextView) findViewById(R.id.tv_num88);
        tv_num1314 = (TextView) findViewById(R.id.tv_num1314);
        iv_num8 = (ImageView) findViewById(R.id.iv_num8);
        iv_num88 = (ImageView) findViewById(R.id.iv_num88);
        iv_num1314 = (ImageView) findViewById(R.id.iv_num1314);

        ll_guard_tabpage = findViewById(R.id.ll_guard_tabpage);
        iv_guardtabpage_leftheadicon = (ImageView) findViewById(R.id.iv_guardtabpage_leftheadicon);
        iv_guardtabpage_rightheadicon = (ImageView) findViewById(R.id.iv_guardtabpage_rightheadicon);
        autoTextView = (AutoTextView) findViewById(R.id.autoTextView);

        ll_num1.setOnClickListener(this);
        ll_num8.setOnClickListener(this);
        ll_num88.setOnClickListener(this);
        ll_num1314.setOnClickListener(this);

        // The two requests run independently and either may return first; the gift grid is only
        // built when the gift response arrives, so giftListData stays null until then.
        getGiftListData();
        // Type 0 only fills the receiver header and giftReceiverUserid from the first entry of the
        // returned list; it does not show the list itself.
        lianmaiingListDataGet(0);//iv_giftReceiverUserHeadicon获取给谁送礼物的头像接口
    }


    /**
     * 网络请求参考模板
     */
    private void getNetRequsetTemplateMethod() {
        String urlpath = "";
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get().url(urlpath)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                JSONObject dataObj = obj.getJSONObject("data");
                                String xx = dataObj.optString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 自定义Toast
     */
    private boolean isExeShowToast = false;

    public void showToast(String toastStr) {
        // Throttles toasts: a second message within two seconds, for example an error toast right
        // after a success toast, is silently skipped.
        if (isExeShowToast) return;
        isExeShowToast = true;
        // The reset runs on a Handler bound to the calling thread's looper, so showToast has to be
        // called from the main thread, which all the OkHttpUtils callbacks here are assumed to
        // use.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExeShowToast = false;
            }
        }, 2000);

        View rootView = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) rootView.findViewById(R.id.toast_tv);
        mTextView.setText(toastStr);

        Toast toastStart = new Toast(this);
        // Gravity TOP with a y offset of half the screen height places the custom toast's top edge
        // at the vertical middle of the screen; on a 1920-pixel-tall screen the offset is 960.
        toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(rootView);
        toastStart.show();
    }

    @Override
    public void onClick(View view) {
        // Maps each chip id to the index understood by numChooseChooseExe and send_click: ll_num1
        // to 0, ll_num8 to 1, ll_num88 to 2, ll_num1314 to 3.
        switch (view.getId()) {
            case R.id.ll_num1:
                numChooseChooseExe(0);
                break;
            case R.id.ll_num8:
                numChooseChooseExe(1);
                break;
            case R.id.ll_num88:
                numChooseChooseExe(2);
                break;
            case R.id.ll_num1314:
                numChooseChooseExe(3);
                break;

        }
    }

    /**
     * Closes the screen; the name suggests it is bound to a full-area background view in the
     * layout.
     */
    public void all_click(View view) {
        finish();
    }

    public void card_click(View view) {

    }

    //礼物数量选择联动
    private void numChooseChooseExe(int index) {
        // Stores the index first so send_click sees the new choice, then restyles all four chips
        // so exactly the chosen one gets the checked background and white text and the rest go
        // grey.
        numChooseItemIndex = index;
        int checkBg = R.drawable.live_live_gift_numcheckbg;
        int checkBgno = R.drawable.shape_background_white;
        int tvColorCheckBg = Color.parseColor("#ffffff");
        int tvColorCheckBgno = Color.parseColor("#aaaaaa");

        ll_num1.setBackgroundResource(index == 0 ? checkBg : checkBgno);
        ll_num8.setBackgroundResource(index == 1 ? checkBg : checkBgno);
        ll_num88.setBackgroundResource(index == 2 ? checkBg : checkBgno);
        ll_num1314.setBackgroundResource(index == 3 ? checkBg : checkBgno);

        tv_num1.setTextColor(index == 0 ? tvColorCheckBg : tvColorCheckBgno);
        tv_num8.setTextColor(index == 1 ? tvColorCheckBg : tvColorCheckBgno);
        tv_num88.setTextColor(index == 2 ? tvColorCheckBg : tvColorCheckBgno);
        tv_num1314.setTextColor(index == 3 ? tvColorCheckBg : tvColorCheckBgno);

        // Only the 8, 88 and 1314 chips carry an icon, each switching between a white and a grey
        // variant; the 1 chip has text only.
        iv_num8.setImageResource(index == 1 ? R.drawable.live_live_gift_whitestar : R.drawable.live_live_gift_graystar);
        iv_num88.setImageResource(index == 2 ? R.drawable.live_live_gift_whiteheart : R.drawable.live_live_gift_grayheart);
        iv_num1314.setImageResource(index == 3 ? R.drawable.live_live_gift_white3heart : R.drawable.live_live_gift_gray3heart);
    }

    /**
     * 礼物页面礼物列表
     */
    private int currentPosition_giftList = 0;//当前页面下标
    private DisplayMetrics dm_giftList;
    /**
     * Holds the dot ImageViews in page order; PointAdapter.getView fills each slot when the row is
     * drawn, and the array is one shorter than viewList_giftList because the trailing blank page
     * gets no dot.
     */
    private ImageView[] imageViews_giftList;
    private GridView banner_9gongge_pointGv;
    private ViewPager mViewPager_giftList;
    /**
     * Pages for the ViewPager: one inflated grid per eight gifts, followed by one extra empty page
     * that onPageSelected uses to wrap back to the first page.
     */
    private List<View> viewList_giftList;
    private PointAdapter pointAdapter;

    /**
     * Rebuilds the whole pager, grids and dot row from giftListData and then shows page
     * checkPageIndex. It is called once after the gift list loads and again after each gift tap,
     * so that the selection highlight is redrawn. It requires giftListData to be non-null.
     */
    public void initViews_giftList(int checkPageIndex) {
        mViewPager_giftList = (ViewPager) findViewById(R.id.search_viewpager);

        getLayoutInflater();
        LayoutInflater lf = LayoutInflater.from(this);
        // A fresh list on each call; the new MyPagerAdapter_giftList keeps a reference to it, so
        // earlier pages are dropped.
        viewList_giftList = new ArrayList<View>();// 将要分页显示的View装入数组中
        int count = 0;//记录真实的页面
        // Steps through the gifts eight at a time, each step being one page; with 19 gifts i takes
        // 0, 8 and 16, giving count 3 with pages of 8, 8 and 3 gifts.
        for (int i = 0; i < giftListData.size(); i += 8) {//每页8个礼物
            count++;
            LinearLayout ll = (LinearLayout) lf.inflate(R.layout.live_live_giftgiftlist_ninebox, null);
            GridView view = (GridView) ll.findViewById(R.id.myGridView);
            viewList_giftList.add(ll);

            List<String> itemNameList = new ArrayList<String>();
            List<String> imageResList2 = new ArrayList<String>();
            List<Integer> itemIsCheckResList = new ArrayList<Integer>();
            List<String> itemMoneyList = new ArrayList<String>();
            // The second condition stops the last page at the end of the list; for 19 gifts and i
            // = 16, j runs 16, 17, 18.
            for (int j = i; j < i + 8 && j <= giftListData.size() - 1; j++) {
                itemNameList.add(giftListData.get(j).getTitle());
                imageResList2.add(giftListData.get(j).getImg());
                itemIsCheckResList.add(giftListData.get(j).getIsCheck());
                itemMoneyList.add(giftListData.get(j).getMoney());
            }
            String[] itemName_private = itemNameList.toArray(new String[itemNameList.size()]);
            String[] imageRes_private2 = imageResList2.toArray(new String[imageResList2.size()]);
            Integer[] itemIsCheck_private = itemIsCheckResList.toArray(new Integer[itemIsCheckResList.size()]);
            String[] itemMoney_private = itemMoneyList.toArray(new String[itemMoneyList.size()]);
            // Passes count, the one-based page number, so the grid's click handler can turn a cell
            // position back into an index into giftListData.
            setGridViewAdapter_giftList(view, itemName_private, imageRes_private2, itemIsCheck_private, itemMoney_private, count);

        }
        // Trailing empty page appended after the real pages; with 19 gifts the pager holds 4
        // pages, and selecting index 3 sends it back to 0.
        LinearLayout ll_outreach = (LinearLayout) lf.inflate(R.layout.live_live_giftgiftlist_ninebox, null);
        viewList_giftList.add(ll_outreach);

        mViewPager_giftList.setAdapter(new MyPagerAdapter_giftList(viewList_giftList));
        mViewPager_giftList.setOnPageChangeListener(new myOnPageChangeListener_giftList());
        // The catch guards against setCurrentItem throwing, for example when the requested index
        // does not fit the new page count.
        try {
            mViewPager_giftList.setCurrentItem(checkPageIndex);
        } catch (Exception e) {

        }

        // 设置底部小点
        imageViews_giftList = new ImageView[viewList_giftList.size() - 1];
        // The dot strip is sized to fit its dots exactly: its width is (20 dp + 4 dp) per real
        // page times the screen density, and its columns are 20 dp wide with no stretch.
        banner_9gongge_pointGv = (GridView) findViewById(R.id.banner_9gongge_pointGv);
        dm_giftList = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm_giftList);
        int spacing = 4;//间隔
        int itemWidthDp = 20;
        // Excludes the blank page; with 3 real pages on a density of 2.0 the width is (20 + 4) × 3
        // × 2 = 144 pixels and each column is 40 pixels.
        int gridViewWidth = (int) ((itemWidthDp + spacing) * (viewList_giftList.size() - 1) * dm_giftList.density);
        int itemWidth = (int) (itemWidthDp * dm_giftList.density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridViewWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        banner_9gongge_pointGv.setLayoutParams(params);
        banner_9gongge_pointGv.setColumnWidth(itemWidth);
        banner_9gongge_pointGv.setHorizontalSpacing(0);
        banner_9gongge_pointGv.setStretchMode(GridView.NO_STRETCH);
        banner_9gongge_pointGv.setNumColumns(count);
        // The final column count is the number of real pages, so all dots sit in a single row.
        banner_9gongge_pointGv.setNumColumns(viewList_giftList.size() - 1);

        pointAdapter = new PointAdapter();
        banner_9gongge_pointGv.setAdapter(pointAdapter);
    }

    /**
     * Dot row adapter; its count and the enabled state of each dot follow viewList_giftList and
     * currentPosition_giftList, so it has to be refreshed with notifyDataSetChanged after every
     * page change.
     */
    private class PointAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One dot per real page; the trailing blank page is left out.
            return viewList_giftList.size() - 1;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            // A new view is inflated on every call and the convertView argument is ignored, so
            // each refresh rebuilds all dots.
            View mView = View.inflate(LiveLiveGiftActivity.this, R.layout.live_live_giftgiftlist_point_item, null);
            ImageView imageView = (ImageView) mView.findViewById(R.id.iv);
            // Stores the dot so imageViews_giftList mirrors the dots on screen; the index stays in
            // range because getCount equals the array length.
            imageViews_giftList[position] = imageView;
            // Only the dot of the current page is enabled; the point_item layout presumably draws
            // enabled and disabled dots differently.
            if (currentPosition_giftList == position) {
                imageViews_giftList[currentPosition_giftList].setEnabled(true);
            } else {
                imageViews_giftList[position].setEnabled(false);
            }

            return mView;
        }
    }

    /**
     * Binds one page of gifts to its GridView through a SimpleAdapter whose rows are maps keyed by
     * the from array; page is one-based and used to map a tapped cell back to giftListData.
     */
    private void setGridViewAdapter_giftList(GridView mGridView, String[] itemName, String[] imageRes,
                                             Integer[] itemIsCheck,
                                             String[] itemMoney,
                                             int page) {

        // The four arrays are expected to be the same length, since they are filled together in
        // initViews_giftList; the loop reads each of them at the index taken from itemName.
        final List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        int length = itemName.length;
        for (int i = 0; i < length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImageView", imageRes[i]);
            map.put("ItemTextView", itemName[i]);
            map.put("ItemTextView2", itemMoney[i]+"金币");
            // The ll_all key carries the Integer isCheck flag; the ViewBinder turns it into
            // visibility of the selection frame instead of text.
            map.put("ll_all", itemIsCheck[i]);//ll_all对应的是Integer选中状态
            data.add(map);
        }

        // 新建适配器
        String[] from = {"ItemImageView", "ItemTextView", "ItemTextView2","ll_all"};
        // Paired with from by position: image URL to ItemImageView, title to itemTextView, price
        // text to itemTextView2 and the check flag to ll_all.
        int[] to = {R.id.ItemImageView, R.id.itemTextView, R.id.itemTextView2,R.id.ll_all};
        final SimpleAdapter saImageItems = new SimpleAdapter(this, data, R.layout.live_live_giftgiftlist_ninebox_item, from, to);
        mGridView.setAdapter(saImageItems);
        // Custom binding is needed because SimpleAdapter alone cannot load a URL into an ImageView
        // or turn an Integer into visibility; returning false for any other pair lets
        // SimpleAdapter bind the text fields itself.
        saImageItems.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data,
                                        String textRepresentation) {
                // 判断是否为我们要处理的对象
                if (view instanceof ImageView && data instanceof String) {
                    // 按照获取到的图片路径（String），加载图片
                    Glide.with(LiveLiveGiftActivity.this).load(data).into((ImageView) view);
                    // The Integer branch makes only ll_all visible when isCheck is 1; any other
                    // value, including 0, hides it.
                    return true;
                } else if (view instanceof View && data instanceof Integer) {
                    Integer whichCode = (Integer) data;
                    if (whichCode == 1) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Selecting a gift first clears isCheck on every gift across all pages, so exactly one
        // gift is selected afterwards, then marks the tapped one.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for(int j = 0; j<giftListData.size(); j++){
                    giftListData.get(j).setIsCheck(0);
                }
                // Turns the page number and the cell position into a list index: page 2 and cell 3
                // give (2 - 1) × 8 + 3 = 11.
                giftListData.get((page-1) * 8 + i).setIsCheck(1);
                //重新加载礼物列表以刷新选中状态
                initViews_giftList(page-1);
            }
        });
    }

    //礼物列表翻页监听，更新底部小点
    class myOnPageChangeListener_giftList implements ViewPager.OnPageChangeListener {
        /**
         * Keeps the dot row in step with the pager and turns the blank last page into a jump back
         * to the first page.
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Counts only real pages, so the value equals the index of the blank page.
            int pageCount = viewList_giftList.size() - 1;// 总共有几页
            // Reaching the blank page, by swiping past the last real page, jumps to page 0 and
            // resets the dot, which makes the gift pages seem to wrap around.
            if (arg0 == pageCount) {//最后一页为空白页，跳回第一页
                mViewPager_giftList.setCurrentItem(0);
                currentPosition_giftList = 0;
                pointAdapter.notifyDataSetChanged();
                return;
            }
            Log.e("debug", "ViewPager--当前是第几页:" + arg0);
            currentPosition_giftList = arg0;
            pointAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Serves pre-built page views by position; instantiateItem adds the stored view and returns it
     * as the key, which isViewFromObject then matches by identity.
     */
    class MyPagerAdapter_giftList extends PagerAdapter {
        /**
         * Refers to the list passed in, not the activity field of the same name; both hold the
         * same list once the adapter is set.
         */
        List<View> viewList_giftList;

        public MyPagerAdapter_giftList(List<View> viewList_giftList) {
            this.viewList_giftList = viewList_giftList;
        }

        @Override
        public int getCount() {
            return viewList_giftList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Removes exactly the view instantiateItem added for this position; the views are kept in
         * the list, so a later instantiateItem can add them again.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList_giftList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList_giftList.get(position));
            return viewList_giftList.get(position);
        }
    }

    public void recharge_click(View view) {
        Intent intent = new Intent(context, LiveLiveRechargeActivity.class);
        startActivity(intent);
    }

    /**
     * Null until the gift request succeeds; send_click checks for null, while initViews_giftList
     * and the grid click handler rely on it being set.
     */
    private List<LiveLiveGiftListBean.DataBean> giftListData;

    //获取礼物列表
    private void getGiftListData() {
        String urlpath = "http://test.liveapi.example/index.php?controller=live&action=gift";
        HashMap<String, String> params = new HashMap<String, String>();
        // Adds the live token to the query before the request is built; all three requests here go
        // through the same step.
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url(urlpath)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("礼物列表数据获取失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveLiveGiftActivity", "getGiftListData.onResponse=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                LiveLiveGiftListBean liveLiveGiftListBean = gson.fromJson(response, LiveLiveGiftListBean.class);
                                // A missing data array becomes an empty list, so giftListData is
                                // non-null after any successful response; an empty list then
                                // builds only the blank page and no dots.
                                giftListData = liveLiveGiftListBean.getData();
                                if (giftListData == null) {
                                    giftListData = new ArrayList<>();
                                }
                                // Pre-selects the first gift so send_click has a gift id even if
                                // the user never taps the grid.
                                if(giftListData.size()>0){
                                    giftListData.get(0).setIsCheck(1);//默认第一项为被选中状态
                                }
                                // Shows the first page; the grid is built only after a successful
                                // response, and on an error the pager stays empty.
                                initViews_giftList(0);
                            } else {
                                showToast("礼物列表数据获取异常");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("礼物列表数据获取异常");
                        }
                    }
                });
    }


    //送礼物
    public void send_click(View view) {
        // Collects the count, the selected gift and the receiver, checks that a gift and a
        // receiver exist, then sends the request. On success the total price (gift money × count)
        // is passed to Method.addYiMengValue.
        String urlpath = "http://test.liveapi.example/index.php?controller=live&action=gift_shua";
        HashMap<String, String> params = new HashMap<String, String>();
        // Maps the chip index to the count sent: 0 to 1, 1 to 8, 2 to 88 and 3 to 1314.
        String countStr = "";
        if(numChooseItemIndex == 0){
            countStr = "1";
        }else if(numChooseItemIndex == 1){
            countStr = "8";
        }else if(numChooseItemIndex == 2){
            countStr = "88";
        }else if(numChooseItemIndex == 3){
            countStr ="1314";
        }
        String gift_idPri = "";
        String giftMoneyPri = "";
        // Takes the first gift with isCheck equal to 1; the grid click handler keeps at most one
        // such gift, so this is the one highlighted.
        if(giftListData!= null){
            for(int i = 0; i<giftListData.size(); i++){
                int isCheck = giftListData.get(i).getIsCheck();
                if(isCheck == 1){
                    String gift_id = giftListData.get(i).getId();//当前选择的礼物id
                    gift_idPri = gift_id;
                    giftMoneyPri = giftListData.get(i).getMoney();
                    break;
                }
            }
        }
        // Without a selected gift, for instance when the list has not loaded or is empty, nothing
        // is sent and a toast explains why.
        if(TextUtils.isEmpty(gift_idPri)){//没有选中的礼物
            showToast("礼物相关信息不存在无法赠送");
            return;
        }
        // The receiver id only exists after the mic-list request returns at least one user or one
        // is picked from the list.
        if(TextUtils.isEmpty(giftReceiverUserid)){//礼物接收人信息缺失
            showToast("礼物接收人相关信息获取失败,请重新选择");
            return;
        }
        params.put("siteid","1");
        params.put("live_id",live_id);
        params.put("live_user_id",giftReceiverUserid);//接收礼物的用户id
        params.put("gift_id",gift_idPri);
        params.put("count",countStr);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("live_count",live_count);
        // Logged before Method.mapAddLiveToken runs, so the token is not part of this log line.
        Log.e("LiveLiveGiftActivity","send_click.params="+new Gson().toJson(params));
        Method.mapAddLiveToken(params);

        // Computed before the request so the success callback can use it; for a gift money of 5
        // and count 88 this yields 440.
        String finalGiftMoneyPri = multiplyMoney(giftMoneyPri, countStr);
        OkHttpUtils.get().url(urlpath)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("操作失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveLiveGiftActivity","send_click.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                showToast("操作成功");
                                // Only on a success return code is the total for the receiver
                                // passed to Method.addYiMengValue, with the last argument true.
                                Method.addYiMengValue(context,giftReceiverUserid,finalGiftMoneyPri,true);
                            } else {
                                // On a failure code the server's data string is shown as the toast
                                // text, falling back to a generic message when it is empty; a
                                // missing data key throws JSONException and leads to the catch
                                // branch.
                                String data = obj.getString("data");//服务端返回的提示信息
                                String str = "操作失败";
                                if(!TextUtils.isEmpty(data)){
                                    str = data;
                                }
                                showToast(str);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("操作异常");
                        }
                    }
                });
    }

    /**
     * Multiplies two decimal strings exactly with BigDecimal and formats the result without
     * exponent notation.
     */
    private static String multiplyMoney(String money, String count) {
        try {
            // For example money 9.9 and count 8 give 79.2; toPlainString avoids a form such as
            // 1E+3 for large products.
            return new BigDecimal(money).multiply(new BigDecimal(count)).toPlainString();
        } catch (NumberFormatException e) {
            // A money string that is not a number is returned as-is, so the total then equals the
            // unit price.
            return money;
        }
    }

    /**
     * 查看连麦列表
     */
    private void lianmaiingListDataGet(int type) {//正在连麦列表
        // Fetches the users currently on the mic; type 0 only fills the receiver header with the
        // first user, and type 1 shows the selectable list without changing the header until a row
        // is tapped.
        String urlpath = "http://test.liveapi.example/index.php?controller=live&action=lianmai_dq";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("live_id", live_id);
        params.put("live_count", live_count);
        // Uses a LinkedHashMap so the parameters keep their insertion order, with the token added
        // last.
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url(urlpath)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("正在连麦列表数据获取失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            // Removes every occurrence of the substring false, from the raw body
                            // before parsing; the JSON and Gson parsing below run on the altered
                            // text.
                            response = response.replace("false,", "");
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                LiveLiveAskLianmaiListBean liveLiveAskLianmaiListBean = gson.fromJson(response, LiveLiveAskLianmaiListBean.class);
                                List<LiveLiveAskLianmaiListBean.DataBean> data = liveLiveAskLianmaiListBean.getData();
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                // With an empty list, type 0 leaves the header, the name and
                                // giftReceiverUserid unchanged.
                                if (type == 0) {//type=0,获取给谁送礼物的头像接口
                                    if (data.size() > 0) {
                                        String head_ico = data.get(0).getHead_ico();//正在连麦人的头像地址
                                        String true_name = data.get(0).getTrue_name();//正在连麦人的用户名
                                        String user_id = data.get(0).getUser_id();//正在连麦人的Userid
                                        if (TextUtils.isEmpty(true_name)) {
                                            true_name = "";
                                        }
                                        if (TextUtils.isEmpty(head_ico)) {//如果当前正在连麦用户头像地址为空设置默认头像
                                            iv_giftReceiverUserHeadicon.setImageResource(R.drawable.default_headicon);
                                        } else {//加载头像
                                            // A single leading slash is stripped before loading,
                                            // so /a/b.png becomes a/b.png; a path that is only /
                                            // is kept as-is.
                                            if (head_ico.startsWith("/") && head_ico.length() > 1) {
                                                head_ico = head_ico.substring(1);
                                            }
                                            Glide.with(context).load(head_ico).apply(new RequestOptions().override(200,200).placeholder(R.drawable.default_headicon).error(R.drawable.default_headicon)).into(iv_giftReceiverUserHeadicon);
                                        }
                                        tv_giftReceiverUsername.setText(true_name);
                                        // From here send_click will address gifts to this user.
                                        giftReceiverUserid = user_id;

                                    }
                                } else if (type == 1) {//type=1显示连麦用户列表
                                    ll_lianmaiUserList.setVisibility(View.VISIBLE);
                                    // The current receiver id is passed in so the adapter can mark
                                    // that user in the list.
                                    LiveLiveGiftLianmaiAdapter adapter = new LiveLiveGiftLianmaiAdapter(context, data,giftReceiverUserid);
                                    rv_lianmaiUser.setAdapter(adapter);
                                    // A copy of the reference is taken for the anonymous listener,
                                    // because data was reassigned above and so cannot be captured
                                    // directly.
                                    List<LiveLiveAskLianmaiListBean.DataBean> finalDataBeans = data;
                                    adapter.setItemClickListener(new LiveLiveGiftLianmaiAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // Repeats the type 0 header filling for the tapped
                                            // row, then hides the list; the position indexes the
                                            // same list the adapter was given.
                                            String head_ico = finalDataBeans.get(position).getHead_ico();//正在连麦人的头像地址
                                            String true_name = finalDataBeans.get(position).getTrue_name();//正在连麦人的用户名
                                            String user_id = finalDataBeans.get(position).getUser_id();//正在连麦人的Userid
                                            if (TextUtils.isEmpty(true_name)) {
                                                true_name = "";
                                            }
                                            if (TextUtils.isEmpty(head_ico)) {//如果当前正在连麦用户头像地址为空设置默认头像
                                                iv_giftReceiverUserHeadicon.setImageResource(R.drawable.default_headicon);
                                            } else {//加载头像
                                                if (head_ico.startsWith("/") && head_ico.length() > 1) {
                                                    head_ico = head_ico.substring(1);
                                                }
                                                Glide.with(context).load(head_ico).apply(new RequestOptions().override(200,200).placeholder(R.drawable.default_headicon).error(R.drawable.default_headicon)).into(iv_giftReceiverUserHeadicon);
                                            }
                                            tv_giftReceiverUsername.setText(true_name);
                                            // Changing the receiver here affects only later
                                            // send_click calls; gifts already sent are not
                                            // touched.
                                            giftReceiverUserid = user_id;
                                            ll_lianmaiUserList.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } else {
                                showToast("正在连麦列表数据获取异常");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("正在连麦列表数据获取异常");
                        }
                    }
                });
    }

    /**
     * 选择礼物或者守护tabpage
     */
    public void gifttabpage_guardtab_click(View view) {
        // Opening the guard tab calls init_guardtabpage every time, but that method does its work
        // only on the first call.
        ll_guard_tabpage.setVisibility(View.VISIBLE);
        init_guardtabpage();
    }

    /**
     * Switching back to the gift tab only hides the guard page; the rolling text keeps running in
     * the background until onDestroy.
     */
    public void guardtabpage_gifttab_click(View view) {
        ll_guard_tabpage.setVisibility(View.GONE);
    }

    /**
     * Counts calls so init_guardtabpage runs once; it is incremented before the check, so only the
     * first call gets past it.
     */
    private int init_guardtabpage_exenum = 0;//init_guardtabpage()方法执行次数，只初始化一次
    /**
     * Created on the main thread at construction, so runnable_rolltext runs on the main thread and
     * may touch autoTextView.
     */
    private Handler handler_rolltext = new Handler();
    /**
     * Grows by one every three seconds and is reduced modulo the list size when read.
     */
    private int count_rolltext = 0;
    private List<String> arrList_rolltext = new ArrayList<String>();

    /**
     * Loads the anchor avatar from the Intent on the left and the user's stored avatar on the
     * right, builds ten HTML lines for the roller and starts the timer.
     */
    private void init_guardtabpage() {
        init_guardtabpage_exenum++;
        // Guards against duplicate Runnables: without it each tab switch would post another copy
        // and the text would advance more often.
        if (init_guardtabpage_exenum > 1) return;
        //左侧头像
        if (!TextUtils.isEmpty(anchorUserAvatar)) {
            Glide.with(context).load(anchorUserAvatar).into(iv_guardtabpage_leftheadicon);
        }
        //右侧头像
        String readAvatar = MyApplication.getInstance().getBaseSharePreference().readAvatar();
        if (!TextUtils.isEmpty(readAvatar)) {
            Glide.with(context).load(readAvatar).into(iv_guardtabpage_rightheadicon);
        }
        //文字滚动
        for(int i = 0; i<10; i++){
            // Each line joins colored font spans into one HTML string, and i supplies the month
            // number, so line i ends with i followed by the month text.
            String aa = "<font color='#0c7ae9'>张三·河南 </font>";
            String bb = "<font color='#444444'>守护了 </font>";
            String cc = "<font color='#0c7ae9'>张三石·河南 </font>";
            String all = aa + bb + cc + "<font color='#444444'>" + i + "个月</font>";
            arrList_rolltext.add(all);
        }
        // Zero delay starts the roller at once; the Runnable then schedules itself.
        handler_rolltext.postDelayed(runnable_rolltext, 0);
    }

    /**
     * Advances the rolling text once and reschedules itself, so it keeps running until onDestroy
     * removes it from handler_rolltext.
     */
    Runnable runnable_rolltext = new Runnable() {
        @Override
        public void run() {
            try {
                // Rescheduling comes first, so an exception later in the body is caught and the
                // roller still ticks again three seconds later.
                handler_rolltext.postDelayed(this, 3000);
                autoTextView.next();
                // Cycles the lines with a modulo; on the 12th tick count_rolltext is 12 and index
                // 12 % 10 = 2 is shown.
                String content = arrList_rolltext.get(count_rolltext % arrList_rolltext.size());
                autoTextView.setText(Html.fromHtml(content));
                count_rolltext++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 点击任意区域连麦列表消失
     */
    private boolean isDteLulGoneBeforeShow = false;//dispatchTouchEventLulGone标识之前连麦列表是否显示
    /**
     * Runs before any child view receives the touch, so every finger-up anywhere on the screen
     * hides the mic list.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent dte) {
        // Only ACTION_UP is handled; taps are still delivered to their target because the event is
        // always passed on to super.
        int action = dte.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Records visibility before hiding, so the header's click listener, which fires
                // after this up event, can tell that the list had been open and must stay closed.
                isDteLulGoneBeforeShow = ll_lianmaiUserList.getVisibility() == View.VISIBLE ? true : false;
                ll_lianmaiUserList.setVisibility(View.GONE);
                break;
        }
        return super.dispatchTouchEvent(dte);
    }

    /**
     * 立即开通守护
     */
    public void atonceOpenGuard_click(View view) {
        // Opens the web page activity with pageType 0 and the anchor's user id as guard_user_id.
        Intent intent = new Intent(context, LiveH5Activity.class);
        intent.putExtra("pageType",0);
        intent.putExtra("guard_user_id",anchor_userId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending rolling-text tick so the Runnable does not run, and keep the
        // activity referenced, after destruction.
        handler_rolltext.removeCallbacks(runnable_rolltext);
        super.onDestroy();
    }
}
