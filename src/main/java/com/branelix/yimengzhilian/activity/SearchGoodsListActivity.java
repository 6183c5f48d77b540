/*
 * Shows goods matching a keyword from the launching intent in a two-column grid. It loads ten
 * items per page from a GET endpoint and appends each page to the list. Pull-to-refresh and the
 * sort tabs in the header all go through refreshListData, which clears the list, resets page to 1
 * and bumps requestSeq so that replies to earlier requests are dropped. Load-more moves page
 * forward, and an empty or failed page moves it back so the same page is asked for again. Tapping
 * an item opens GoodsDetailsH5Activity with its id, or LoginActivity when no user id is stored.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.GoodsclassifyGoodsListAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.GoodsListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/* 搜索结果 */
public class SearchGoodsListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private GoodsclassifyGoodsListAdapter adapter;
    private Context context;
    private VaryViewHelper helper;
    /**
     * Number of the last page requested, counted from 1; it is stepped back when that page brings
     * no items or fails.
     */
    private int page = 1;
    /**
     * Sort field sent as "order"; when it is empty, neither "order" nor "by" is sent, which gives
     * the default order.
     */
    private String screenCondition = "";
    /**
     * Direction sent as "by". It starts empty, so the first tap on a sort tab sets it to "desc",
     * because "" is not "desc".
     */
    private String screenSort = "";
    private String keyword;
    /**
     * Generation counter. Each getData call captures its current value, and the callbacks act only
     * while the value is unchanged, so a refresh discards any reply still in flight.
     */
    private int requestSeq = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        context = this;

        // initData must run first, because the first request, made at the end of initView, reads
        // keyword.
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("搜索结果");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // The helper is given the refresh layout; getData switches it between its loading, error
        // and data views.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodsclassifyGoodsListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // An empty stored user id counts as logged out; the tap then opens the login
                // screen instead of the item.
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class); //未登录就去登录
                    return;
                }
                Intent intent = new Intent(context, GoodsDetailsH5Activity.class);
                intent.putExtra("id", adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        // The header can only be added once the adapter exists, so this call comes after the
        // adapter set-up.
        initHeadView();
        page = 1;
        // -1 marks a load that shows the loading view; refreshes and load-more pass -2 and skip
        // it.
        getData(-1);
    }

    private void initData() {
        // A missing or empty extra becomes "", and trimming then lets getData leave out the
        // "keywords" parameter entirely.
        keyword = getIntent().getStringExtra("keyword");
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        keyword = keyword.trim();
        LogUtils.e("SearchGoodsListActivity", "initData.keyword=" + keyword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goodslist;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is switched off while more items load so the two cannot overlap; both callbacks
        // switch it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than ten items means the first page was not full. For example, 7 items end
        // load-more without a request, while 10 or more always ask for the next page.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        // The page size of 10 matches the threshold in onLoadMoreRequested.
        hashMap.put("pagesize", "10");


        if (!TextUtils.isEmpty(keyword)) {
            hashMap.put("keywords", keyword);
        }

        if (!TextUtils.isEmpty(screenCondition)) {
            hashMap.put("order", screenCondition);
            hashMap.put("by", screenSort);
        }


        // This captures the generation for this request; refreshListData increments requestSeq, so
        // callbacks from earlier requests no longer match and return early.
        final int seq = requestSeq;
        OkHttpUtils.get().url("https://mall-api.example/index.php?controller=theapi&action=goods_list") .tag(this) .params(hashMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (seq != requestSeq) {
                    return;
                }
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying from the error view asks again for the current page and shows
                        // the loading view.
                        getData(-1);
                    }
                });
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != requestSeq) {
                    return;
                }
                // The data view is shown before parsing, so it stays up even when the reply then
                // fails to parse.
                helper.showDataView();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        List<GoodsListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), GoodsListBean.class);
                        if (objList != null && objList.size() > 0) {
                            adapter.addData(objList);
                            adapter.loadMoreComplete();
                        } else {
                            // An empty page steps back; for example, an empty page 3 leaves page
                            // at 2 and ends load-more. An empty first page leaves page at 0 and
                            // skips loadMoreEnd, and the next refresh sets page back to 1.
                            page--;
                            if (page != 0) {
                                adapter.loadMoreEnd(false);
                            }
                        }
                    } else {
                        // When the server reports failure, only later pages are stepped back and
                        // marked as failed; a failed first page just shows the server message.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                }
                // Every reply that passes the generation check reaches this point and switches
                // refresh and load-more back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }
        });
    }

    /**
     * Read once, when initHeadView builds the header, to decide whether the sort bar inside it is
     * shown.
     */
    private boolean isShowScreen = false;
    private void initHeadView() {
        View headView = View.inflate(context, R.layout.search_goodslist_headview, null);
        // Listeners are attached before the visibility is set. The header goes into the adapter,
        // so it scrolls with the grid.
        createScreen(headView);
        if(isShowScreen == false){
            headView.findViewById(R.id.linear_screen).setVisibility(View.GONE);
        } else{
            headView.findViewById(R.id.linear_screen).setVisibility(View.VISIBLE);
        }
        adapter.addHeaderView(headView);
    }

    private void refreshListData(){
        mSwipeRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        // The counter is incremented before getData, so the new request captures the new value
        // while older callbacks see a mismatch and do nothing.
        requestSeq++;
        // The adapter's list is cleared in place, then the grid is redrawn empty before the new
        // first page arrives.
        adapter.notifyDataSetChanged();
        getData(-2);
    }

    private void createScreen(View headView){
        TextView textview_screen_tab1 = (TextView)headView.findViewById(R.id.textview_screen_tab1);
        TextView textview_screen_tab2 = (TextView)headView.findViewById(R.id.textview_screen_tab2);
        TextView textview_screen_tab3 = (TextView)headView.findViewById(R.id.textview_screen_tab3);

        final View view_screen_tab1_underline = headView.findViewById(R.id.view_screen_tab1_underline);
        final View view_screen_tab2_underline = headView.findViewById(R.id.view_screen_tab2_underline);
        final View view_screen_tab3_underline = headView.findViewById(R.id.view_screen_tab3_underline);

        //切换到默认排序
        textview_screen_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default tab leaves screenSort as it is; the value is not sent while
                // screenCondition is empty.
                screenCondition = "";
                view_screen_tab1_underline.setVisibility(View.VISIBLE);
                view_screen_tab2_underline.setVisibility(View.INVISIBLE);
                view_screen_tab3_underline.setVisibility(View.INVISIBLE);
                refreshListData();
            }
        });

        //切换到价格
        textview_screen_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenCondition = "sell_price";
                // Each tap flips the direction. The price and sales tabs share screenSort, so
                // switching tabs carries the direction over: a tap on price gives "desc", and a
                // following tap on sales gives "asc".
                screenSort = screenSort.equals("desc") ? "asc" : "desc";
                view_screen_tab1_underline.setVisibility(View.INVISIBLE);
                view_screen_tab2_underline.setVisibility(View.VISIBLE);
                view_screen_tab3_underline.setVisibility(View.INVISIBLE);
                refreshListData();
            }
        });

        //切换到销量
        headView.findViewById(R.id.linear_screen_tab3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sales listener is on the tab-3 container, not on its TextView as with the
                // other two tabs.
                screenCondition = "sale";
                screenSort = screenSort.equals("desc") ? "asc" : "desc";
                view_screen_tab1_underline.setVisibility(View.INVISIBLE);
                view_screen_tab2_underline.setVisibility(View.INVISIBLE);
                view_screen_tab3_underline.setVisibility(View.VISIBLE);
                refreshListData();
            }
        });
    }
}
