/*
 * Shows a shop's home page: a paged goods list filtered by shop id, category id and keyword. It
 * appears either as a single-column list or as a two-column grid, chosen by the flag argument.
 * newInstance packs the arguments into a bundle, and getArgumentData reads them back. initView
 * then creates only the adapter that flag selects, adds a header with a batch-sync button, and
 * loads page 1. Each getData call fetches goods and, on page 1, the shop's categories, which are
 * kept for the batch-sync screen. Because only one of madapter and madapter2 exists, every adapter
 * access branches on flag.
 */
package com.branelix.yimengzhilian.fragment.shop;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.GoodDetailsActivity;
import com.branelix.yimengzhilian.activity.shop.ShopBatchSynActivity;
import com.branelix.yimengzhilian.activity.shop.ShopGoodsZhuanFaActivity;
import com.branelix.yimengzhilian.adapter.shop.ShopReceptionGoodsListRvAdapter;
import com.branelix.yimengzhilian.adapter.shop.ShopReceptionGoodsListRvAdapter2;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the header button and load-more requests from whichever adapter is active.
 */
public class ShopReceptionFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Compared with the logged-in user id to decide whether the header button shows, and passed to
     * the adapter through setFlag.
     */
    private String userId;
    private String typeId;
    private String keyWord;
    /**
     * Shop id sent with each request and passed to the batch-sync screen as "shopId".
     */
    private String theId;
    /**
     * false selects madapter in a linear list. true selects madapter2 in a two-column grid with
     * MyItemDecoration. The adapter that is not chosen is never created and stays null.
     */
    private boolean flag;
    private TextView textView;
    /**
     * Only forwarded to the adapter's setFlag together with userId; this class uses it for nothing
     * else.
     */
    private boolean status;
    private int page = 1;
    private VaryViewHelper helper;
    private ShopReceptionGoodsListRvAdapter madapter;
    private ShopReceptionGoodsListRvAdapter2 madapter2;
    /**
     * Categories from the latest page-1 response, handed to the batch-sync screen. It stays empty
     * until a page-1 response brings at least one category.
     */
    private ArrayList<ShopDetailsBean.CateListBean> list;
    /**
     * Factory that stores every argument in a Bundle. The keys must match the ones getArgumentData
     * reads.
     */
    public static ShopReceptionFragment newInstance(String userId, String theId,String typeId, String keyWord,boolean flag,boolean status) {
        ShopReceptionFragment fragment = new ShopReceptionFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("theId", theId);
        args.putString("typeId", typeId);
        args.putString("keyWord", keyWord);
        args.putBoolean("flag", flag);
        args.putBoolean("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("userId");
            theId = bundle.getString("theId");
            typeId = bundle.getString("typeId");
            keyWord = bundle.getString("keyWord");
            // getBoolean returns false when a key is missing, which gives the list layout.
            flag=bundle.getBoolean("flag");
            status=bundle.getBoolean("status");
        }
    }
    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.shop_fragment_reception;
    }

    @Override
    protected void initView() {
        super.initView();
        list = new ArrayList<>();
        // The loading, empty and error views are swapped inside the swipe layout itself.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging first, then clears only the active adapter's rows, because the
                // other adapter is null.
                page = 1;
                mSwipeRefreshLayout.setEnabled(false);
                if (!flag){
                    madapter.setEnableLoadMore(false);
                    madapter.getData().clear();
                    madapter.notifyDataSetChanged();
                }else {
                    madapter2.setEnableLoadMore(false);
                    madapter2.getData().clear();
                    madapter2.notifyDataSetChanged();
                }
                // -2: the swipe spinner shows progress, so no full-screen loading view.
                getData(-2);
            }
        });
        if (!flag){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            madapter = new ShopReceptionGoodsListRvAdapter();
            // The adapter receives status and userId through setFlag before any data is bound.
            madapter.setFlag(status,userId);
            madapter.setLoadMoreView(getLoadMoreView());
            madapter.setOnLoadMoreListener(this, mRecyclerView);
            madapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
            mRecyclerView.setAdapter(madapter);
            madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(getActivity(),GoodDetailsActivity.class);
                    // A row tap opens the goods details with the row's id as "goodId".
                    intent.putExtra("goodId",madapter.getData().get(position).getId());
                    startActivity(intent);
                }
            });
            madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any child view the adapter registers opens ShopGoodsZhuanFaActivity with the
                    // row's id. The view id is not checked.
                    Intent intent=new Intent(getActivity(),ShopGoodsZhuanFaActivity.class);
                    intent.putExtra("goodId",madapter.getData().get(position).getId());
                    startActivity(intent);
                }
            });
        }else {
            // Grid branch: the same setup and the same click targets, with two columns.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
            madapter2 = new ShopReceptionGoodsListRvAdapter2();
            madapter2.setFlag(status,userId);
            madapter2.setLoadMoreView(getLoadMoreView());
            madapter2.setOnLoadMoreListener(this, mRecyclerView);
            madapter2.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
            mRecyclerView.setAdapter(madapter2);
            // Adds the column spacing that MyItemDecoration computes; the list branch has none.
            mRecyclerView.addItemDecoration(new MyItemDecoration());
            madapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(getActivity(),GoodDetailsActivity.class);
                    intent.putExtra("goodId",madapter2.getData().get(position).getId());
                    startActivity(intent);
                }
            });
            madapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(getActivity(),ShopGoodsZhuanFaActivity.class);
                    intent.putExtra("goodId",madapter2.getData().get(position).getId());
                    startActivity(intent);
                }
            });
        }
        //头部
        initHeadView();

        //获取数据
        getData(-1);
    }
    //头部接收按钮
    private void initHeadView() {
        View headView = View.inflate(getActivity(), R.layout.fragment_shop_headview, null);
        textView = headView.findViewById(R.id.tv_batchSyn);
        // On the user's own shop the button is made invisible, keeping its space, and gets no
        // listener. On another shop it is shown and routes to onClick.
        if (TextUtils.equals(userId,MyApplication.getInstance().getBaseSharePreference().readUserId())){
            textView.setVisibility(View.INVISIBLE);
        }else {
            textView.setOnClickListener(this);
            textView.setVisibility(View.VISIBLE);
        }



        if (!flag){
            // The header takes adapter position 0. MyItemDecoration relies on this when it leaves
            // position 0 without spacing.
            madapter.addHeaderView(headView);
        }else {
            madapter2.addHeaderView(headView);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_batchSyn:
                Intent intent=new Intent(getActivity(), ShopBatchSynActivity.class);
                // Sends the category list kept from page 1, which may still be empty if no
                // categories have loaded.
                intent.putParcelableArrayListExtra("list",list);
                intent.putExtra("shopId",theId);
                startActivity(intent);
                break;

        }
    }

    /**
     * 获取店铺首页数据
     *
     * @param isFirst 是否第一次加载
     */
    private void getData(final int isFirst) {
        // Only -1 shows the full-screen loading view. Refresh, retry and load-more pass -2.
        if (-1 == isFirst) {
            helper.showLoadingView();
        }


        // GET with shop id, category id, keyword and current page. tag(this) links the request to
        // this fragment.
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=shopapi&action=getShopHomePage")
                .params(S_RequestParams.shopMainDetails(theId,typeId,keyWord,String.valueOf(page)))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network failure shows the error view, whose retry repeats the same
                        // page without the loading view.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-2);
                            }
                        });
                        if (null != mSwipeRefreshLayout) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        // Turns load-more back on for the active adapter, since refresh turned it
                        // off.
                        if (!flag){
                            madapter.setEnableLoadMore(true);
                        }else {
                            madapter2.setEnableLoadMore(true);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Hides the loading view before parsing, whatever the body contains.
                        helper.showDataView();
                        try {
                            JSONObject obj=new JSONObject(response);
                            // Success is the string "0" in error_code. Otherwise the server's
                            // "msg" is shown as a toast, with no page rollback.
                            if (TextUtils.equals(obj.getString("error_code"),"0")){

                                JSONObject object=obj.getJSONObject("data");
                                //分类列表
                                if (page==1){
                                    List<ShopDetailsBean.CateListBean> objList = FastJsonUtils.getObjectsList(object.getString("cateList"), ShopDetailsBean.CateListBean.class);
                                    if (object != null && objList.size() > 0) {
                                        list.clear();
                                        list.addAll(objList);
                                    }
                                }


                                //商品列表
                                List<ShopDetailsBean.GoodsListBean> objList = FastJsonUtils.getObjectsList(object.getString("goodsList"), ShopDetailsBean.GoodsListBean.class);
                                if (objList != null && objList.size() > 0) {
                                    helper.showDataView();
                                    // Marks which goods start a new create_time group. Example:
                                    // times A, A, B give showTime true, false, true. The
                                    // comparison starts fresh on each page, so a page's first item
                                    // always shows its time, even when it matches the previous
                                    // page's last item.
                                    for (int a=0;a<objList.size();a++){
                                        if (a==0){
                                            objList.get(a).setShowTime(true);
                                        }else {
                                            if (!objList.get(a).getCreate_time().equals(objList.get(a-1).getCreate_time())){
                                                objList.get(a).setShowTime(true);
                                            }else {
                                                objList.get(a).setShowTime(false);
                                            }
                                        }
                                    }

                                    // Appends to the active adapter and closes the load-more
                                    // footer.
                                    if (!flag){
                                        madapter.addData(objList);
                                        madapter.loadMoreComplete();
                                    }else {
                                        madapter2.addData(objList);
                                        madapter2.loadMoreComplete();
                                    }

                                } else {
                                    // Empty goods page: undo the increment. Page 1 becomes 0, is
                                    // reset to 1, and shows the empty view. A later page instead
                                    // ends paging with the footer still visible.
                                    page --;
                                    if (page <= 0){
                                        page = 1;
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The empty-view retry clears the active adapter and
                                                // reloads with the loading view.
                                                if (!flag){
                                                    madapter.getData().clear();
                                                }else {
                                                    madapter2.getData().clear();
                                                }
                                                getData(-1);
                                            }
                                        });
                                    }
                                    else {
                                        if (!flag){
                                            madapter.loadMoreEnd(false);
                                        }else {
                                            madapter2.loadMoreEnd(false);
                                        }
                                    }
                                }
                            }
                            else {
                                showToast(obj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A response that cannot be parsed during load-more steps the page
                            // back and marks load-more failed, so the next scroll retries. On page
                            // 1 it shows the error view with a retry.
                            if (page > 1) {
                                page--;
                                if (!flag){
                                    madapter.loadMoreFail();
                                }else {
                                    madapter2.loadMoreFail();
                                }
                            } else {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(-2);
                                    }
                                });
                            }
                        }
                        // Runs after every response, so the refresh spinner always stops and swipe
                        // is usable again.
                        if (null != mSwipeRefreshLayout) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        if (!flag){
                            madapter.setEnableLoadMore(true);
                        }else {
                            madapter2.setEnableLoadMore(true);
                        }

                    }
                });
    }
    @Override
    public void onLoadMoreRequested() {
        // Load-more is ignored unless the swipe layout is bound. Swipe is turned off during the
        // request so a refresh cannot clear rows meanwhile.
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setEnabled(false);
            if (!flag){
                // The threshold is the total row count. Example: 6 goods end paging without a
                // request. 14 goods raise page and fetch the next one.
                if (madapter.getData().size() < 10) {
                    madapter.loadMoreEnd(false);
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    page++;
                    getData(-2);
                }
            }else {
                if (madapter2.getData().size() < 10) {
                    madapter2.loadMoreEnd(false);
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    page++;
                    getData(-2);
                }
            }

        }
    }
    /**
     * Spacing for the grid. Adapter position 0, where the header sits, gets no offset. Every other
     * item gets 10dp below. Odd positions get 10dp left and 5dp right, even positions the mirror.
     * When odd positions fall in the left column, neighbours sit 5+5=10dp apart and the outer
     * edges get 10dp.
     */
    private class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.bottom = UIUtils.dp2px(10);
                if (parent.getChildAdapterPosition(view) % 2 == 1){
                    outRect.left=UIUtils.dp2px(10);
                    outRect.right=UIUtils.dp2px(5);
                }else {
                    outRect.left=UIUtils.dp2px(5);
                    outRect.right=UIUtils.dp2px(10);
                }
            }
        }
    }
}
