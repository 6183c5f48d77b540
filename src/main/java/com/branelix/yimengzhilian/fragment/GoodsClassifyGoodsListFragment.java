/*
 * Shows a two-column grid of goods for an optional category id, loaded 10 per page from a
 * goods_list endpoint, with pull-to-refresh, scroll-to-end paging and three tabs that change the
 * sort. initData reads the category id and then initView2 wires the list, clicks and tabs and
 * issues the first request. Every reload goes through refreshListData, which clears the list,
 * resets page to 1 and bumps requestSeq. getData's callbacks drop any response whose captured
 * sequence no longer matches, so a late reply from before a refresh never lands in the new list.
 */
package com.branelix.yimengzhilian.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.GoodsDetailsH5Activity;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.adapter.GoodsclassifyGoodsListAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.GoodsListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter calls onLoadMoreRequested when the grid scrolls to its end.
 */
public class GoodsClassifyGoodsListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.textview_screen_tab1)
    TextView textview_screen_tab1;
    @BindView(R.id.textview_screen_tab2)
    TextView textview_screen_tab2;
    @BindView(R.id.textview_screen_tab3)
    TextView textview_screen_tab3;
    @BindView(R.id.image_screen_tab3)
    ImageView image_screen_tab3;
    @BindView(R.id.linear_screen_tab3)
    View linear_screen_tab3;

    private Context context;
    /**
     * Swaps the refresh layout's content between loading, error and data states.
     */
    private VaryViewHelper helper;
    private GoodsclassifyGoodsListAdapter adapter;
    /**
     * Server page index, starting at 1. It is raised before a load-more request and lowered again
     * when that page comes back empty or with a non-success code.
     */
    private int page = 1;
    private String cid; //列表分类id，为空时不传该参数

    /**
     * Sent as "order" only when non-empty: "" for the default tab, "sale" or "sell_price"
     * otherwise.
     */
    private String screenCondition = ""; //筛选条件
    /**
     * Sent as "by", toggled between "desc" and "asc" and shared by two tabs: starting from "", the
     * first tap gives "desc", and a later tap on the other tab flips that to "asc".
     */
    private String screenSort = "";
    /**
     * Generation counter for requests: each request captures it, and only refreshListData raises
     * it, so load-more requests stay in the current generation.
     */
    private int requestSeq = 0;

    /**
     * Sets no arguments itself; initData2 later reads the category id from the arguments under
     * "cid".
     */
    public static GoodsClassifyGoodsListFragment newInstance() {
        GoodsClassifyGoodsListFragment instance = new GoodsClassifyGoodsListFragment();
        return instance;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goodsclassify_goodslist;
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        initData2();
        initView2();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView2(){
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        adapter = new GoodsclassifyGoodsListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        // Passing the RecyclerView attaches the scroll-to-end trigger to this grid.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // With no stored user id, a tap opens login instead of the detail screen.
                if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    startActivity(LoginActivity.class);
                }else{
                    Intent intent=new Intent(context,GoodsDetailsH5Activity.class);
                    intent.putExtra("id",adapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        createScreen();
        initHeadView();

        //数据显示
        page = 1;
        // -1 makes getData show the full loading view for the first page.
        getData(-1);
    }

    private void initData2() {
        cid=getArguments().getString("cid");
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled during a load-more so a pull cannot reset page while the next page
        // is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        // A list shorter than one page means the server has nothing more: e.g. 7 items ends paging
        // with no request. Only the total count is checked, so once 10 or more items are held,
        // every trigger asks for the next page.
        if (adapter.getData().size() < 10) {//这个类型下的数据少于10条
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // page is raised before the request; the response handler lowers it again if the page
            // is empty or rejected.
            page++;
            getData(-2); //加载更多显示方式
        }
    }

    /**
     * 获取后台数据
     *
     * @param isFirst 等于-1是首次进入显示加载框，
     *                等于-2是下拉刷新和上拉加载更多显示方式
     */
    private void getData(int isFirst) {
        // With -2 the list stays visible, because the swipe spinner or load-more footer already
        // shows progress.
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String,String> param = new HashMap<String,String>();
        param.put("page",page+"");
        // Matches the 10-item threshold in onLoadMoreRequested.
        param.put("pagesize","10");
        if(!TextUtils.isEmpty(cid)){
            param.put("cid",cid);
        }
        // The default tab clears screenCondition, so the server gets no ordering.
        if(!TextUtils.isEmpty(screenCondition)){
            param.put("order",screenCondition);
            param.put("by",screenSort);
        }
        // Captured now so the callbacks can tell whether a refresh happened while this request was
        // pending.
        final int seq = requestSeq;
        OkHttpUtils
                .get()
                .url("http://test.example/index.php?controller=theapi&action=goods_list")
                .tag(this)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // The retry repeats the request with the current page and filter and shows
                        // the loading view again.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        // Re-enables both gestures, which refreshListData and onLoadMoreRequested
                        // had turned off.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // The data view is shown even when the server reports failure, so the list
                        // area stays visible.
                        helper.showDataView();
                        try {
                            JSONObject obj=new JSONObject(response);
                            if(TextUtils.equals(obj.getString("return_code"), "success")){
                                List<GoodsListBean> objList= FastJsonUtils.getObjectsList(obj.getString("data"),GoodsListBean.class);
                                // A non-empty page is appended and the load-more footer is reset
                                // for the next trigger.
                                if(objList!=null&& objList.size()>0){
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }else{
                                    // An empty page rolls page back: page 3 empty gives 2 and the
                                    // end footer; page 1 empty gives 0 and no footer on an empty
                                    // list.
                                    page--;
                                    if (page != 0) {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            }else{
                                // A rejected later page is rolled back and shows the retry footer;
                                // a rejected first page only shows the message.
                                if (page > 1) {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * 刷新方法
     */
    private void refreshListData() {
        // Both gestures stay off until getData's callback turns them back on.
        mSwipeRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        // The list is cleared in place, so notifyDataSetChanged is needed to redraw.
        adapter.getData().clear();
        page = 1; //重置page等于1
        // Makes every earlier in-flight request stale.
        requestSeq++;
        adapter.notifyDataSetChanged();
        // -2 keeps the list area instead of the full loading view.
        getData(-2);
    }

    private void initHeadView(){
        // The header is inflated without a parent and added above the goods items.
        View headView= View.inflate(context, R.layout.goodsclassify_goodslist_headview,null);
        adapter.addHeaderView(headView);
    }

    /**
     * Each tab sets the filter, highlights itself, resets the price arrow as needed and reloads
     * from page 1.
     */
    private void createScreen(){
        textview_screen_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screenSort is left as is, so the next sort tab flips from its last direction.
                screenCondition="";

                textview_screen_tab1.setTextColor(getResources().getColor(R.color.color_191e2a));
                textview_screen_tab2.setTextColor(getResources().getColor(R.color.color_B3B5B8));
                textview_screen_tab3.setTextColor(getResources().getColor(R.color.color_B3B5B8));
                image_screen_tab3.setImageResource(R.drawable.goodsclass_goodslist_screendisorder);

                refreshListData();
            }
        });
        textview_screen_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenCondition="sale";
                // A tap on the already-selected tab reverses the order, e.g. desc becomes asc.
                screenSort=screenSort.equals("desc")?"asc":"desc";

                textview_screen_tab1.setTextColor(getResources().getColor(R.color.color_B3B5B8));
                textview_screen_tab2.setTextColor(getResources().getColor(R.color.color_191e2a));
                textview_screen_tab3.setTextColor(getResources().getColor(R.color.color_B3B5B8));
                image_screen_tab3.setImageResource(R.drawable.goodsclass_goodslist_screendisorder);

                refreshListData();
            }
        });
        linear_screen_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenCondition="sell_price";
                screenSort=screenSort.equals("desc")?"asc":"desc";

                textview_screen_tab1.setTextColor(getResources().getColor(R.color.color_B3B5B8));
                textview_screen_tab2.setTextColor(getResources().getColor(R.color.color_B3B5B8));
                textview_screen_tab3.setTextColor(getResources().getColor(R.color.color_191e2a));
                // The arrow shows the direction just chosen, so it is set after the toggle.
                if(screenSort.equals("desc")){
                    image_screen_tab3.setImageResource(R.drawable.goodsclass_goodslist_screendesc);
                }else{
                    image_screen_tab3.setImageResource(R.drawable.goodsclass_goodslist_screenasc);
                }

                refreshListData();
            }
        });
    }
}
