/*
 * Shows a two-level ranking screen: a top tab picks today or this week, and a sub-tab row for that
 * period picks the board. Tab clicks and load-more both go through getDataList, which either runs
 * a GET request (today-charm and week-charm boards) or shows an empty board without any request. A
 * successful first page is split: its first three entries fill the header slots and the rest go
 * into dataList, while later pages are appended whole. Every load rebuilds the RecyclerView
 * adapter from dataList. A request sequence counter makes late responses from an earlier tab or
 * page be ignored.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveRankingAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LiveRankingListBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.shop.refreshview.XRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//直播榜单页面
public class LiveRankingActivity extends BaseActivity  implements View.OnClickListener{
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tv_tab1_1)
    TextView tv_tab1_1;
    @BindView(R.id.tv_tab1_2)
    TextView tv_tab1_2;
    @BindView(R.id.tv_tab2_1_1)
    TextView tv_tab2_1_1;
    @BindView(R.id.tv_tab2_1_2)
    TextView tv_tab2_1_2;
    @BindView(R.id.tv_tab2_1_3)
    TextView tv_tab2_1_3;
    @BindView(R.id.tv_tab2_2_1)
    TextView tv_tab2_2_1;
    @BindView(R.id.tv_tab2_2_2)
    TextView tv_tab2_2_2;
    @BindView(R.id.v_tab2_1_1)
    View v_tab2_1_1;
    @BindView(R.id.v_tab2_1_2)
    View v_tab2_1_2;
    @BindView(R.id.v_tab2_1_3)
    View v_tab2_1_3;
    @BindView(R.id.v_tab2_2_1)
    View v_tab2_2_1;
    @BindView(R.id.v_tab2_2_2)
    View v_tab2_2_2;
    @BindView(R.id.ll_tab2_1)
    View ll_tab2_1;
    @BindView(R.id.ll_tab2_2)
    View ll_tab2_2;
    @BindView(R.id.iv_top1Headicon)
    ImageView iv_top1Headicon;
    @BindView(R.id.iv_top2Headicon)
    ImageView iv_top2Headicon;
    @BindView(R.id.iv_top3Headicon)
    ImageView iv_top3Headicon;
    /**
     * Header avatar slots in rank order: index i holds the avatar for response entry i on page 1.
     * It is filled in initView and read with the same index as the nickname and follow lists.
     */
    private List<ImageView> iv_topTopthreeHeadicons=new ArrayList<>();

    @BindView(R.id.tv_top1_nickname)
    TextView tv_top1_nickname;
    @BindView(R.id.tv_top2_nickname)
    TextView tv_top2_nickname;
    @BindView(R.id.tv_top3_nickname)
    TextView tv_top3_nickname;
    /**
     * Nickname slots, parallel to the avatar list by index; they are cleared to "" whenever page 1
     * is reloaded.
     */
    private List<TextView> tv_topTopthreeNicknames=new ArrayList<>();

    @BindView(R.id.ll_top1_follow)
    View ll_top1_follow;
    @BindView(R.id.ll_top2_follow)
    View ll_top2_follow;
    @BindView(R.id.ll_top3_follow)
    View ll_top3_follow;
    /**
     * Follow-button slots, parallel to the avatar list; they are set INVISIBLE rather than GONE
     * when empty, so they keep their space in the layout.
     */
    private List<View> ll_topTopthreeFollows=new ArrayList<>();
    /**
     * Header block whose background drawable is swapped by the selected sub-tab position (0, 1 or
     * 2) in tabClickExe.
     */
    @BindView(R.id.ll_fixedBlock)
    View ll_fixedBlock;
    /**
     * Shown for every board except today-charm and today-sincerity when they have data; see the
     * header branch in getDataList and getDataListNet.
     */
    @BindView(R.id.tv_explainPower)
    View tv_explainPower;

    /**
     * "Yesterday's top three" block, shown only for today-charm or today-sincerity when the
     * returned list is empty.
     */
    @BindView(R.id.ll_preTopthree)
    View ll_preTopthree;
    @BindView(R.id.tv_preTopthreeTilte)
    TextView tv_preTopthreeTilte;

    private RecyclerView rv;
    private XRefreshView xRefreshView;
    /**
     * 1-based page number sent as "page". Load-more increments it before loading, and an empty
     * result decrements it, so after an empty page 1 it sits at 0 and the next load-more asks for
     * page 1 again.
     */
    private int Page=1;//列表数据页码
    /**
     * Bumped on every getDataList call; each network callback compares its captured copy to this
     * value and returns early when they differ.
     */
    private int requestSeq=0;//当前列表请求序号
    /**
     * Rows shown in the list, shared by getDataList, the network callback and rvSetAdapter. On the
     * network path page 1's first three entries are kept out of it.
     */
    private List<LiveRankingListBean.DataBean> dataList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which touches every @BindView field.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,0,0);
        // Set before initView because createXrv builds the layout manager and the first request
        // with it.
        context=this;
        titleBar.setTitle("直播榜单");
        titleBar.leftBack(this);
        initView();
    }
    private void initView(){
        // Runs first and already starts the first load; the top-three lists are filled just after,
        // before any response handler can read them.
        createXrv();//创建列表
        tv_tab1_1.setOnClickListener(this);
        tv_tab1_2.setOnClickListener(this);
        tv_tab2_1_1.setOnClickListener(this);
        tv_tab2_1_2.setOnClickListener(this);
        tv_tab2_1_3.setOnClickListener(this);
        tv_tab2_2_1.setOnClickListener(this);
        tv_tab2_2_2.setOnClickListener(this);
        iv_topTopthreeHeadicons.add(iv_top1Headicon);
        iv_topTopthreeHeadicons.add(iv_top2Headicon);
        iv_topTopthreeHeadicons.add(iv_top3Headicon);

        tv_topTopthreeNicknames.add(tv_top1_nickname);
        tv_topTopthreeNicknames.add(tv_top2_nickname);
        tv_topTopthreeNicknames.add(tv_top3_nickname);

        ll_topTopthreeFollows.add(ll_top1_follow);
        ll_topTopthreeFollows.add(ll_top2_follow);
        ll_topTopthreeFollows.add(ll_top3_follow);
    }
    @Override
    public int getLayoutId(){
        return R.layout.live_activity_ranking;
    }
    @Override
    public void onClick(View v) {
        // Each tab maps to (type, index): type 0 is the today/week tab, type 1 the today sub-tabs
        // (charm, sincerity, newbie), type 2 the week sub-tabs (charm, sincerity).
        switch (v.getId()){
            case R.id.tv_tab1_1:
                tabClickExe(0,0);
                break;
            case R.id.tv_tab1_2:
                tabClickExe(0,1);
                break;
            case R.id.tv_tab2_1_1:
                tabClickExe(1,0);
                break;
            case R.id.tv_tab2_1_2:
                tabClickExe(1,1);
                break;
            case R.id.tv_tab2_1_3:
                tabClickExe(1,2);
                break;
            case R.id.tv_tab2_2_1:
                tabClickExe(2,0);
                break;
            case R.id.tv_tab2_2_2:
                tabClickExe(2,1);
                break;
        }
    }

    //post网络请求模板方法(可点击参考)
    private void postNetRequestTemplateMethod(){
        String requestUrl="";//请求的url
        HashMap<String,String> params=new HashMap<>();//参数
        //post
        OkHttpUtils.post().url(requestUrl).tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                //请求成功但不一定数据正常返回,故需要对数据进行操作之前先判定return_code
                try {
                    JSONObject obj=new JSONObject(response);
                    String return_code=obj.getString("return_code");
                    if(TextUtils.equals(return_code,"success")){//获取成功
                        obj.getJSONObject("data")
                        .getString("xx").toString();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //return_code 数据异常

                }

            }
        });
    }


    //创建列表并加载数据
    private void createXrv(){
        rv=(RecyclerView)findViewById(R.id.rv);
        xRefreshView=(XRefreshView)findViewById(R.id.xRefreshView);
        NoScrollLinearLayoutManager layoutManager=new NoScrollLinearLayoutManager(context);
        // The RecyclerView's own scrolling is turned off through this layout manager.
        layoutManager.setScrollEnabled(false);
        rv.setLayoutManager(layoutManager);

        // Pull-down refresh is off, so paging only advances through the load-more gesture.
        xRefreshView.setPullRefreshEnable(false);//不可下拉刷新
        xRefreshView.setPullLoadEnable(true);//是否可以上拉加载
        xRefreshView.setAutoLoadMore(false);
        //解决XRfreshView与侧滑冲突问题
        xRefreshView.setMoveForHorizontal(true);//参数解释 默认参数为 false。XRefreshView会拦截所有的touch事件，为了保证横向滚动不被自遮挡,如果你的view有横向滚动的部分,请设置此参数为true。
        xRefreshView.setAutoLoadMore(false);//自动加载
        //刷新与加载监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                Page = 1;
                getDataList();
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                // Advances first, so a failed or empty load must undo it; the empty branch does
                // this with Page--.
                Page++;
                getDataList();
            }
        });
        // Initial load of page 1 for the default selection, today-charm.
        Page=1;
        getDataList();
    }
    //list 列表加载
    private void getDataList(){
        // Incremented even when no request is sent, so switching to a board without a request
        // still makes a pending response for the old board get dropped.
        requestSeq++;
        // True only for ranking types 0 (today charm) and 3 (week charm); every other board takes
        // the local path below with an empty list.
        if(tab1CheckItemindex==0&&tab2_1CheckItemindex==0
                ||tab1CheckItemindex==1&&tab2_2CheckItemindex==0){
            getDataListNet();
            return;
        }
        //1,请求数据
        Map mm_map = new HashMap<>();
        mm_map.put("page",Page);//页码
        mm_map.put("pagesize", "10");
        // Nothing asynchronous happens on this path, so the refresh and load-more indicators are
        // stopped right away.
        xRefreshView.stopRefresh();//停止刷新
        xRefreshView.stopLoadMore();
        //其余榜单暂无数据,使用空列表
        List<LiveRankingListBean.DataBean> dataBeanList =new ArrayList<>();
        if(Page>3){
            dataBeanList.clear();
        }
        // On page 1, load-more stays enabled for today-charm and today-sincerity and is marked
        // complete for newbie and both week boards. With the empty list here, each load-more on
        // today-sincerity reruns this path and yields nothing.
        if(Page==1){
            if(tab1CheckItemindex==0&&tab2_1CheckItemindex!=2){
                xRefreshView.setLoadComplete(false);
            }else{
                xRefreshView.setLoadComplete(true);
            }
        }
        //根据效果列表,只有此两项才有前三名部分
        if(tab1CheckItemindex==0&&tab2_1CheckItemindex!=2){
            // Always true on this path, so today-charm/sincerity show the "yesterday's top three"
            // block titled by the sub-tab, and the other boards hide it.
            if(dataBeanList.size()==0){
                ll_preTopthree.setVisibility(View.VISIBLE);
                if(tab2_1CheckItemindex==0)
                    tv_preTopthreeTilte.setText("昨日魅力榜前三名");
                else   tv_preTopthreeTilte.setText("昨日真诚榜前三名");

                tv_explainPower.setVisibility(View.VISIBLE);
            }else{
                ll_preTopthree.setVisibility(View.GONE);
                tv_explainPower.setVisibility(View.GONE);
            }
        }else{
            ll_preTopthree.setVisibility(View.GONE);
            tv_explainPower.setVisibility(View.VISIBLE);
        }

        // A new page 1 replaces the list; later pages append to it.
        if(Page==1)
            dataList.clear();

        if(dataBeanList.size()==0){//无数据
            if(Page==1){//第一页为null
                //头部无数据
                for (int i = 0; i < iv_topTopthreeHeadicons.size(); i++) {//头像
                    iv_topTopthreeHeadicons.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < tv_topTopthreeNicknames.size(); i++) {//昵称
                    tv_topTopthreeNicknames.get(i).setText("");
                }
                for (int i = 0; i < ll_topTopthreeFollows.size(); i++) {//关注按钮View
                    ll_topTopthreeFollows.get(i).setVisibility(View.INVISIBLE);
                }

            }
            // Example: load-more moves Page from 1 to 2, the page comes back empty, and it returns
            // to 1. On page 1 itself it drops to 0.
            Page--;
        }else{//有数据
            // Same header reset as the empty branch; unreachable here while dataBeanList is always
            // empty, but kept parallel to the network handler.
            if(Page==1){//前三名,只有第一页才将数据赋值
                for (int i = 0; i < iv_topTopthreeHeadicons.size(); i++) {
                    iv_topTopthreeHeadicons.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < tv_topTopthreeNicknames.size(); i++) {
                    tv_topTopthreeNicknames.get(i).setText("");
                }
                for (int i = 0; i < ll_topTopthreeFollows.size(); i++) {
                    ll_topTopthreeFollows.get(i).setVisibility(View.INVISIBLE);
                }
            }
            // Appends without de-duplication, so a page loaded twice would show its rows twice.
            dataList.addAll(dataBeanList);
        }
        //列表赋值

        rvSetAdapter();
    }

    //-------------------------------------------------------------------------------数据-----------------------------------------开始
    /**
     * type(option)	string
     * today 日排行
     * week 周排行
     * 第一页的前三名显示在头部,其余放入列表
     */
    private void getDataListNet(){
        //根据所选的项来设置参数
        String[] errTipPres={"今日魅力榜","今日魅力榜","今日真诚榜","本周魅力榜","本周真诚榜"};
        // Only types 0 and 3 reach this method, so errTipPres is read at index 0 or 3 here.
        HashMap<String,String> params=new HashMap<>();//参数
        // Type 0 sends "today", type 3 sends "week", and any other type would send an empty
        // string.
        String type=getCheckRankingType()==0?"today": (getCheckRankingType()==3?"week":"");
        // Captured now so the callbacks use the board that was selected when the request was made,
        // even if the tabs change later.
        final int checkRankingType=getCheckRankingType();//排行类型
        // Snapshot of the sequence number. Since every change to Page also goes through
        // getDataList and bumps requestSeq, a response that passes this check sees the same Page
        // it was requested with.
        final int requestNo=requestSeq;
        String pagesize="10";
        // Today-charm pages in steps of 10; week-charm asks for 1000 so that one request gets the
        // whole board.
        if(checkRankingType==0||checkRankingType==1)pagesize="10";
        else pagesize="1000";//获取所有的

        params.put("type",type);
        params.put("page",""+Page);
        params.put("pagesize",pagesize);

        String param="http://api.example/index.php?controller=ym_value_logcontrollers&action=queryym_value_Top";

        GetBuilder getBuilder=OkHttpUtils.get().url(param).tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A stale request's failure is dropped silently, so it neither stops the
                // indicators nor shows a toast for the board now on screen.
                if(requestNo!=requestSeq)return;
                xRefreshView.stopRefresh();//停止刷新
                xRefreshView.stopLoadMore();
                showToast(errTipPres[checkRankingType]+"列表数据获取失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("LiveRankingA", "getDataListNet.onResponse=" + response);
                // The stale check comes after logging, so late responses still show up in the log
                // but leave the UI and Page untouched.
                if(requestNo!=requestSeq)return;
                xRefreshView.stopRefresh();//停止刷新
                xRefreshView.stopLoadMore();
                //请求成功但不一定数据正常返回,故需要对数据进行操作之前先判定return_code
                try {
                    JSONObject obj=new JSONObject(response);
                    // getString throws when return_code is missing; the outer catch turns that
                    // into the parse-error toast.
                    String return_code=obj.getString("return_code");
                    if(TextUtils.equals(return_code,"success")){//获取成功
                        // The whole response body is mapped to the bean; a body with the wrong
                        // shape throws here and goes to the same catch.
                        LiveRankingListBean bean= new Gson().fromJson(response, LiveRankingListBean.class);
                        List<LiveRankingListBean.DataBean> dataBeanList=bean.getData();//获取data列表

                        // A missing "data" array is treated as an empty page.
                        if(dataBeanList==null)
                            dataBeanList=new ArrayList<>();
                        // For type 0 load-more stays enabled; for type 3 it is marked complete on
                        // page 1, since the 1000-row request already returned everything.
                        if(Page==1){
                            if(tab1CheckItemindex==0&&tab2_1CheckItemindex!=2){
                                xRefreshView.setLoadComplete(false);
                            }else{
                                xRefreshView.setLoadComplete(true);
                            }
                        }

                        //根据效果列表,只有此两项才有前三名部分
                        if(tab1CheckItemindex==0&&tab2_1CheckItemindex!=2){
                            // For today-charm, the yesterday block and explanation appear only
                            // when the page is empty; for week-charm the else branch always hides
                            // the yesterday block.
                            if(dataBeanList.size()==0){
                                ll_preTopthree.setVisibility(View.VISIBLE);
                                if(tab2_1CheckItemindex==0)
                                    tv_preTopthreeTilte.setText("昨日魅力榜前三名");
                                else   tv_preTopthreeTilte.setText("昨日真诚榜前三名");

                                tv_explainPower.setVisibility(View.VISIBLE);
                            }else{
                                ll_preTopthree.setVisibility(View.GONE);
                                tv_explainPower.setVisibility(View.GONE);
                            }
                        }else{
                            ll_preTopthree.setVisibility(View.GONE);
                            tv_explainPower.setVisibility(View.VISIBLE);
                        }

                        if(Page==1)
                            dataList.clear();

                        // An empty page clears the header only on page 1 and always steps Page
                        // back by one, so the next load-more retries that page number.
                        if(dataBeanList.size()==0){//无数据
                            if(Page==1){//第一页为null
                                //头部无数据
                                for (int i = 0; i < iv_topTopthreeHeadicons.size(); i++) {//头像
                                    iv_topTopthreeHeadicons.get(i).setVisibility(View.GONE);
                                }
                                for (int i = 0; i < tv_topTopthreeNicknames.size(); i++) {//昵称
                                    tv_topTopthreeNicknames.get(i).setText("");
                                }
                                for (int i = 0; i < ll_topTopthreeFollows.size(); i++) {//关注按钮View
                                    ll_topTopthreeFollows.get(i).setVisibility(View.INVISIBLE);
                                }

                            }
                            Page--;
                        }else{//有数据
                            // The header is reset first so that a short page leaves the unused
                            // slots blank. Example: two entries fill slots 0 and 1, and slot 2
                            // stays hidden with an empty nickname.
                            if(Page==1){//前三名,只有第一页才将数据赋值
                                for (int i = 0; i < iv_topTopthreeHeadicons.size(); i++) {
                                    iv_topTopthreeHeadicons.get(i).setVisibility(View.GONE);
                                }
                                for (int i = 0; i < tv_topTopthreeNicknames.size(); i++) {
                                    tv_topTopthreeNicknames.get(i).setText("");
                                }
                                for (int i = 0; i < ll_topTopthreeFollows.size(); i++) {
                                    ll_topTopthreeFollows.get(i).setVisibility(View.INVISIBLE);
                                }
                                // Rows after the top three are gathered here and replace
                                // dataBeanList, so page 1 shows ranks 1–3 in the header and rank 4
                                // onward in the list.
                                List<LiveRankingListBean.DataBean> dataBeanList2_back=new ArrayList<>();
                                for (int i = 0; i < dataBeanList.size(); i++) {

                                    // Indexes 0, 1 and 2 go to the header. With 10 entries, three
                                    // go to the header and seven to the list.
                                    if(i<=2){
                                        iv_topTopthreeHeadicons.get(i).setVisibility(View.VISIBLE);
                                        ll_topTopthreeFollows.get(i).setVisibility(View.VISIBLE);
                                        String head_ico_pri=dataBeanList.get(i).getHead_ico();
                                        String true_name_pri=dataBeanList.get(i).getTrue_name();
                                        // A missing name is shown as an empty string.
                                        if(TextUtils.isEmpty(true_name_pri))
                                            true_name_pri="";
                                        // No avatar URL uses the default drawable directly;
                                        // otherwise Glide loads a 200x200 image with the same
                                        // drawable as placeholder and on error.
                                        if(TextUtils.isEmpty(head_ico_pri)){
                                            iv_topTopthreeHeadicons.get(i). setImageResource(R.drawable.default_headicon);
                                        }else{
                                            Glide.with(context).load(head_ico_pri)
                                                    .apply(new RequestOptions().override(200,200).
                                                            error(R.drawable.default_headicon)
                                                            .placeholder(R.drawable.default_headicon))
                                                    .into(iv_topTopthreeHeadicons.get(i));
                                        }
                                        tv_topTopthreeNicknames.get(i).setText(true_name_pri);
                                    }else{//i>2 放入列表
                                        dataBeanList2_back.add(dataBeanList.get(i));
                                    }
                                }
                                dataBeanList=dataBeanList2_back;
                            }
                            // Later pages skip the split above and are appended whole.
                            dataList.addAll(dataBeanList);
                        }
                        //列表赋值
                        rvSetAdapter();
                    }else{//获取失败
                        // A non-"success" return_code leaves dataList, Page and the header as they
                        // were.
                        showToast(errTipPres[checkRankingType]+"列表数据获取异常");
                    }
                } catch (Exception e) {
                    // Catches any failure inside the handler, including JSON and Gson errors and a
                    // null bean.
                    showToast(errTipPres[checkRankingType]+"列表数据获取异常,数据解析异常");
                }
            }
        });
    }


    //适配器
    private void  rvSetAdapter(){
        // A new adapter is built on every load, so the whole list is rebound from dataList. It
        // gets the current ranking type, which may differ from the type of the data if the tabs
        // changed in between.
        LiveRankingAdapter adapter=new LiveRankingAdapter(context,dataList,getCheckRankingType());
        rv.setAdapter(adapter);
        adapter.setItemClickListener(new LiveRankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }
    //设置tab点击 type: 0,顶部tab 1,子tab第一组 2,子tab第二组
    private int tab1CheckItemindex=0;//选中第一个 0,1
    /**
     * Selection state read by getDataList and getCheckRankingType. The today row is 0–2 and the
     * week row is 0–1, and whichever row is not active holds -1.
     */
    private int tab2_1CheckItemindex=0;//选中第一个 0,1,2
    /**
     * Starts at -1 because the week row is hidden and unselected until the week tab is chosen.
     */
    private int tab2_2CheckItemindex=-1;//默认不选中 0,1
    /**
     * Type 0 restyles the today/week tabs and then calls itself with type index+1 and index 0, so
     * choosing a period always selects its first sub-tab and triggers one load.
     */
    private void  tabClickExe(int type,int index){
        if(type==0){//选中父菜单tab
            tab1CheckItemindex=index;
            // Selected top tab gets the accent text color and the "checked" background; the other
            // gets white text and the unchecked background.
            tv_tab1_1.setTextColor(Color.parseColor(index==0?"#a365ae":"#ffffff"));
            tv_tab1_2.setTextColor(Color.parseColor(index==1?"#a365ae":"#ffffff"));
            tv_tab1_1.setBackgroundResource(index==0?R.drawable.live_ranking_tab1_1checkbg:R.drawable.live_ranking_tab1_1checkbgno);
            tv_tab1_2.setBackgroundResource(index==1?R.drawable.live_ranking_tab1_2checkbg:R.drawable.live_ranking_tab1_2checkbgno);

            ll_tab2_1.setVisibility(index==0?View.VISIBLE:View.GONE);
            ll_tab2_2.setVisibility(index==1?View.VISIBLE:View.GONE);
            // Example: tapping the week tab calls tabClickExe(2,0), which selects week-charm and
            // loads it.
            tabClickExe(index+1,0);
        }else{//选中子tab
            // Sizes go through setTextSize(float), which treats them as sp.
            float tab_unCheck_textSize=14f;
            float tab_checked_textSize=19f;

            //先全部重置为未选中
            tv_tab2_1_1.setTextSize(tab_unCheck_textSize);
            tv_tab2_1_2.setTextSize(tab_unCheck_textSize);
            tv_tab2_1_3.setTextSize(tab_unCheck_textSize);
            tv_tab2_2_1.setTextSize(tab_unCheck_textSize);
            tv_tab2_2_2.setTextSize(tab_unCheck_textSize);

            tv_tab2_1_1.setTextColor(getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));
            tv_tab2_1_2.setTextColor(getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));
            tv_tab2_1_3.setTextColor(getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));
            tv_tab2_2_1.setTextColor(getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));
            tv_tab2_2_2.setTextColor(getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));

            // All five underline indicators are hidden before the chosen one is shown again below.
            v_tab2_1_1.setVisibility(View.GONE);
            v_tab2_1_2.setVisibility(View.GONE);
            v_tab2_1_3.setVisibility(View.GONE);

            v_tab2_2_1.setVisibility(View.GONE);
            v_tab2_2_2.setVisibility(View.GONE);
            // Setting the other row's index to -1 keeps getCheckRankingType and the network check
            // in getDataList from seeing both rows selected.
            if(type==1){//子1组
                tab2_1CheckItemindex=index;
                tab2_2CheckItemindex=-1;
                tv_tab2_1_1.setTextSize(index==0?tab_checked_textSize:tab_unCheck_textSize);
                tv_tab2_1_2.setTextSize(index==1?tab_checked_textSize:tab_unCheck_textSize);
                tv_tab2_1_3.setTextSize(index==2?tab_checked_textSize:tab_unCheck_textSize);
                tv_tab2_1_1.setTextColor(index==0? Color.parseColor("#ffffff"):getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));
                tv_tab2_1_2.setTextColor(index==1? Color.parseColor("#ffffff"): getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));
                tv_tab2_1_3.setTextColor(index==2? Color.parseColor("#ffffff"): getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));


                v_tab2_1_1.setVisibility(index==0?View.VISIBLE:View.GONE);
                v_tab2_1_2.setVisibility(index==1?View.VISIBLE:View.GONE);
                v_tab2_1_3.setVisibility(index==2?View.VISIBLE:View.GONE);
            }else{//子2组
                tab2_1CheckItemindex=-1;
                tab2_2CheckItemindex=index;

                tv_tab2_2_1.setTextSize(index==0?tab_checked_textSize:tab_unCheck_textSize);
                tv_tab2_2_2.setTextSize(index==1?tab_checked_textSize:tab_unCheck_textSize);

                tv_tab2_2_1.setTextColor(index==0? Color.parseColor("#ffffff"):getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));
                tv_tab2_2_2.setTextColor(index==1? Color.parseColor("#ffffff"): getResources().getColor(R.color.liveRankingTab2NocheckTextcolor));

                v_tab2_2_1.setVisibility(index==0?View.VISIBLE:View.GONE);
                v_tab2_2_2.setVisibility(index==1?View.VISIBLE:View.GONE);
            }

            // The background follows only the position, so the first week sub-tab gets the same
            // header background as the first today sub-tab.
            if(index==0)
                ll_fixedBlock.setBackgroundResource(R.drawable.live_ranking_topbg1);
            else if(index==1)
                ll_fixedBlock.setBackgroundResource(R.drawable.live_ranking_topbg2);
            else if(index==2)
                ll_fixedBlock.setBackgroundResource(R.drawable.live_ranking_topbg3);
            // Any sub-tab change restarts from page 1, which also clears dataList in the load
            // handlers.
            Page=1;
            getDataList();
        }

    }


    //打开榜单规则说明页,pageType为当前选中的顶部tab
    public void question_click(View v){
        // Its (View) signature fits a layout onClick attribute. pageType carries the period tab: 0
        // for today, 1 for week.
        Intent intent=new Intent(context,LiveRankingDoubtActivity.class);
        intent.putExtra("pageType",tab1CheckItemindex);
        startActivity(intent);
    }
    /**
     * 0,今日魅力榜
     * 1,今日真诚榜
     * 2,今日新人王
     * 3,本周魅力榜
     * 4,本周真诚榜
     * -1,未选中
     * @return
     */
    private int getCheckRankingType(){
        // Example: week tab (tab1 = 1) with its second sub-tab (tab2_2 = 1) gives 4. Any index
        // outside the expected ranges leaves -1.
        int type=-1;
        if(tab1CheckItemindex==0){//今日
            if(tab2_1CheckItemindex==0){//魅力值
                type=0;
            }else if(tab2_1CheckItemindex==1){//真诚值
                type=1;
            }else if(tab2_1CheckItemindex==2){//新人王
                type=2;
            }
        }else{//本周
            // Any tab1 value other than 0 is treated as the week tab.
            if(tab2_2CheckItemindex==0){//魅力值
                type=3;
            }else if(tab2_2CheckItemindex==1){//真诚值
                type=4;
            }
        }
        return type;
    }

}
