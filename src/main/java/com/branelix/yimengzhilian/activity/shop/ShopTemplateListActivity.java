/*
 * Shows shop templates in a RecyclerView wrapped by an XRefreshView that supports both
 * pull-to-refresh and pull-up loading. onResume and the refresh listener set Page to 1, and the
 * load-more listener advances it, before each of them calls getDataList. getDataList parses a
 * fixed sample JSON string with Gson rather than a server reply. The parsed rows go into the
 * shared dataList, replacing its contents on page 1 and appending otherwise. rvSetAdapter then
 * attaches a new adapter over the whole list. createXrv must run before the first getDataList
 * call, because it assigns the views that call depends on.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.shop.ShopTemplateListRvAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.shop.ShopTemplateListBean;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.shop.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明 ：店铺模板列表
 */

public class ShopTemplateListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds this activity for the layout manager and adapter constructors.
     */
    private Activity context;
    /**
     * Current page number, starting at 1. It is set before every getDataList call and lowered
     * again when a page comes back empty.
     */
    private int Page = 1;
    /**
     * Never set to false in this class, so every onResume reloads page 1.
     */
    private boolean isXrvOnResumeRefresh = true;
    //暂存数据
    private List<ShopTemplateListBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Assigned before initView runs, because createXrv passes context to the layout manager.
        context = this;
        EaseTitleBar titleBar = findViewById( R.id.title_bar );
        titleBar.leftBack( this );
        titleBar.setTitle( "店铺模板列表" );
        titleBar.setLeftImageResource( R.drawable.leftback);
        // initView has to run so that rv and xRefreshView are assigned before onResume triggers
        // the first getDataList.
        initData();
        initView();
    }

    private void initView() {
        createXrv();
    }

    private void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_template_list;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Both are assigned in createXrv. getDataList and rvSetAdapter read them, so createXrv has to
     * run before either of those.
     */
    private RecyclerView rv;
    private XRefreshView xRefreshView;

    private void createXrv() {
        rv = findViewById( R.id.rv );
        xRefreshView = findViewById( R.id.xRefreshView );
        NoScrollLinearLayoutManager mLinerLayoutManager = new NoScrollLinearLayoutManager( context );
        // Scrolling is turned off on the layout manager, so the list does not scroll on its own.
        mLinerLayoutManager.setScrollEnabled( false );
        rv.setLayoutManager( mLinerLayoutManager );
        // Pull-down refresh and pull-up loading are both enabled. Auto load-more is off, so more
        // rows load only when the user pulls.
        xRefreshView.setPullRefreshEnable( true );
        xRefreshView.setPullLoadEnable( true );
        xRefreshView.setAutoLoadMore( false );
        xRefreshView.setMoveForHorizontal( true );
        xRefreshView.setAutoLoadMore( false );
        // Both callbacks only adjust Page and call getDataList: refresh restarts at 1, and
        // load-more moves to the next page.
        xRefreshView.setXRefreshViewListener( new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(final boolean isPullDown) {
                super.onRefresh( isPullDown );
                Page = 1;
                getDataList();
            }

            @Override
            public void onLoadMore(final boolean isSilence) {
                Page++;
                getDataList();
            }
        } );

    }

    private void getDataList() {
        Map<String, Object> mm_map = new HashMap<>();
        mm_map.put( "page", Page );
        mm_map.put( "pagesize", "10" );
        // 固定的示例数据
        String result = "{\n" +
                "    \"return_code\": \"success\",\n" +
                "    \"return_message\": \"success\",\n" +
                "    \"total\": \"\",\n" +
                "    \"data\": [\n" +
                "        {\n" +
                "            \"id\": \"63\",\n" +
                "            \"goods_id\": \"0\",\n" +
                "            \"title\": \"租房拍房\",\n" +
                "            \"url\": \"http://media.example/upload/file/20190606102256895.mp4\",\n" +
                "            \"_hash\": null,\n" +
                "            \"user_id\": \"16\",\n" +
                "            \"img\": \"http://media.example/upload/file/20190606102257216.jpg\",\n" +
                "            \"vlength\": \"00:2\",\n" +
                "            \"zan\": \"1\",\n" +
                "            \"pinglun\": \"1\",\n" +
                "            \"favorite\": \"0\",\n" +
                "            \"model_id\": \"0\",\n" +
                "            \"type\": \"2\",\n" +
                "            \"userinfo\": {\n" +
                "                \"user_id\": \"16\",\n" +
                "                \"true_name\": \"Demo User\",\n" +
                "                \"telephone\": \"\",\n" +
                "                \"mobile\": \"10000000000\",\n" +
                "                \"area\": \"\",\n" +
                "                \"contact_addr\": \"\",\n" +
                "                \"qq\": \"\",\n" +
                "                \"sex\": \"1\",\n" +
                "                \"birthday\": null,\n" +
                "                \"group_id\": \"0\",\n" +
                "                \"exp\": \"0\",\n" +
                "                \"point\": \"99579\",\n" +
                "                \"message_ids\": \",1,\",\n" +
                "                \"time\": \"2019-04-25 10:08:18\",\n" +
                "                \"zip\": \"\",\n" +
                "                \"status\": \"1\",\n" +
                "                \"prop\": null,\n" +
                "                \"balance\": \"9993809.98\",\n" +
                "                \"last_login\": \"2019-06-13 12:12:42\",\n" +
                "                \"custom\": null,\n" +
                "                \"email\": \"\",\n" +
                "                \"tpw\": \"PASSWORD_HASH_PLACEHOLDER\",\n" +
                "                \"vip\": \"1\",\n" +
                "                \"expire_time\": \"1621067591\"\n" +
                "            },\n" +
                "            \"head_ico\": \"http://media.example/upload/user_ico/20190602123424925.png\",\n" +
                "            \"is_fav\": \"0\",\n" +
                "            \"is_zan\": \"0\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"33\",\n" +
                "            \"goods_id\": \"0\",\n" +
                "            \"title\": \"夜晚小视频\",\n" +
                "            \"url\": \"http://media.example/upload/file/20190510102214864.mp4\",\n" +
                "            \"_hash\": null,\n" +
                "            \"user_id\": \"16\",\n" +
                "            \"img\": \"http://media.example/upload/file/20190510102217691.jpg\",\n" +
                "            \"vlength\": \"00:2\",\n" +
                "            \"zan\": \"5\",\n" +
                "            \"pinglun\": \"5\",\n" +
                "            \"favorite\": \"1\",\n" +
                "            \"model_id\": \"0\",\n" +
                "            \"type\": \"0\",\n" +
                "            \"userinfo\": {\n" +
                "                \"user_id\": \"16\",\n" +
                "                \"true_name\": \"Demo User\",\n" +
                "                \"telephone\": \"\",\n" +
                "                \"mobile\": \"10000000000\",\n" +
                "                \"area\": \"\",\n" +
                "                \"contact_addr\": \"\",\n" +
                "                \"qq\": \"\",\n" +
                "                \"sex\": \"1\",\n" +
                "                \"birthday\": null,\n" +
                "                \"group_id\": \"0\",\n" +
                "                \"exp\": \"0\",\n" +
                "                \"point\": \"99579\",\n" +
                "                \"message_ids\": \",1,\",\n" +
                "                \"time\": \"2019-04-25 10:08:18\",\n" +
                "                \"zip\": \"\",\n" +
                "                \"status\": \"1\",\n" +
                "                \"prop\": null,\n" +
                "                \"balance\": \"9993809.98\",\n" +
                "                \"last_login\": \"2019-06-13 12:12:42\",\n" +
                "                \"custom\": null,\n" +
                "                \"email\": \"\",\n" +
                "                \"tpw\": \"PASSWORD_HASH_PLACEHOLDER\",\n" +
                "                \"vip\": \"1\",\n" +
                "                \"expire_time\": \"1621067591\"\n" +
                "            },\n" +
                "            \"head_ico\": \"http://media.example/upload/user_ico/20190602123424925.png\",\n" +
                "            \"is_fav\": \"0\",\n" +
                "            \"is_zan\": \"0\"\n" +
                "        }\n" +

                "    ]\n" +
                "}";
                // Both indicators are stopped first, because whichever gesture started this call
                // has to end no matter what the data contains.
                xRefreshView.stopRefresh();
                xRefreshView.stopLoadMore();
                // Gson maps the JSON onto ShopTemplateListBean. A missing "data" array gives null,
                // which is swapped for an empty list so the size check below works.
                ShopTemplateListBean bean = new Gson().fromJson( result,ShopTemplateListBean.class );
                List<ShopTemplateListBean.DataBean> dataBeanList = bean.getData();
                if (dataBeanList == null) {
                    dataBeanList = new ArrayList<>();
                }
                // The no-data view is hidden first and shown again only when the first page is
                // empty.
                findViewById( R.id.no_data ).setVisibility( View.GONE );
                // Page 1 replaces the stored rows, and later pages add to them.
                if (Page == 1)
                    dataList.clear();
                // The toast text depends on the page: the first-page text is built here, but it is
                // shown only for later pages.
                String toastMsg;
                if (Page == 1)
                    toastMsg = "暂无数据";
                else
                    toastMsg = "暂无更多";
                // Example: an empty page 2 shows the "no more" toast and Page returns to 1. An
                // empty page 1 shows the no-data view and Page drops to 0, so the next load-more
                // brings it back to 1, which clears the list.
                if (dataBeanList.size() == 0) {
                    if (Page > 1)
                        showToast( toastMsg );
                    else
                        findViewById( R.id.no_data ).setVisibility( View.VISIBLE );
                    // Stepping back means the next load-more asks for the same page number again
                    // instead of skipping one.
                    Page--;
                } else {
                    dataList.addAll( dataBeanList );
                }
                // Runs even when the page was empty, so the adapter is always rebuilt from the
                // current dataList.
                rvSetAdapter();
    }

    private void rvSetAdapter() {
        // A new adapter is built over the whole dataList on every load rather than updating the
        // existing one in place.
        ShopTemplateListRvAdapter adapter = new ShopTemplateListRvAdapter( context, dataList );
        rv.setAdapter( adapter );
        adapter.setItemClickListener( new ShopTemplateListRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The toast shows the tapped row's position in dataList.
                showToast( "点击了"+position+"项" );
            }
        } );
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so this is also where the first page gets loaded, and it
        // runs again each time the screen returns to the foreground.
        if (isXrvOnResumeRefresh) {
            Page = 1;
            getDataList();
        }
    }
}
