/*
 * Shows a paged, type-filtered list of point log entries fetched from the server, ten rows per
 * page. onCreate reads the type index from the intent, then initView builds the type popup, the
 * swipe layout and the adapter, and starts the first load. Pull-to-refresh, picking a type in the
 * popup and scrolling to the end all lead into getData, which reads the shared page and pageType
 * fields and appends results to the adapter. Every getData call bumps requestSeq, and each
 * callback drops itself if a newer request has started, so only the latest response updates the
 * views.
 */
package com.branelix.yimengzhilian.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.MyIntegralDetailedAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyIntegralDetailedListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：我的伊梦明细页
 *
 */
public class MyIntegralDetailedActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Switches the swipe layout between the loading, data, empty and error views.
     */
    private VaryViewHelper helper;
    /**
     * One-based page number sent with each request; the response callback steps it back when a
     * page comes back empty, or unparsable past page 1.
     */
    private int page = 1;
    /**
     * Counter of issued requests; a callback whose captured value no longer matches it belongs to
     * a superseded request and is ignored.
     */
    private int requestSeq;
    private MyIntegralDetailedAdapter adapter;
    /**
     * Labels indexed by type value; pageType indexes this array directly, so it must stay within 0
     * to 4, and the popup only offers the first four.
     */
    public static final String[] typeChooseBtnStrs = {"全部", "购买商品赠送伊梦", "社交伊梦", "签到伊梦", "累计消费伊梦"};
    /**
     * Type filter sent as the type parameter; it starts from the pageType intent extra (default 0)
     * and is changed by the popup.
     */
    private int pageType;
    @BindView(R.id.textview_typeChoose)
    TextView textview_typeChoose;
    @BindView(R.id.linear_typeChoose)
    View linear_typeChoose;
    private PopupWindow pw;
    @BindView(R.id.linear_integral_rule)
    View linear_integral_rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("伊梦明细");
        titleBar.leftBack(this);
        titleBar.setRightText("伊梦规则");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyIntegralRuleActivity.class);
            }
        });
        // initData must run first because initView reads pageType to label the type button.
        initData();
        initView();
    }

    private void initView() {

        textview_typeChoose.setText(typeChooseBtnStrs[pageType]);
        linear_typeChoose.setOnClickListener(this);
        initPop();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                // Resets to page 1 before reloading: swipe and load-more are disabled so no second
                // request starts mid-reload, and the list is emptied so the new first page is not
                // appended to old rows.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page=1;
                adapter.notifyDataSetChanged();
                // -2 skips the full-screen loading view, since the swipe spinner already shows
                // progress.
                getData(-2);

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyIntegralDetailedAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        page = 1;
        // The first load uses -1 so the loading view covers the screen; it runs after setAdapter
        // because the callbacks write to adapter.
        getData(-1);

        linear_integral_rule.setOnClickListener(this);
    }

    private void initData() {
        pageType = getIntent().getIntExtra("pageType", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral_detailed;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_integral_rule:
                startActivity(MyIntegralRuleActivity.class);
                break;
            case R.id.linear_typeChoose:
                PopupUtils.popBackground(this,pw);
                // Anchors the popup under the type label, offset 10 dp downward.
                pw.showAsDropDown(textview_typeChoose,0,UIUtils.dp2px(10));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A list holding fewer than 10 rows in total means the first page was not full, so paging
        // ends at once; otherwise the next page is requested. Swipe refresh stays disabled until
        // that branch or the callback turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * isFirst is -1 for loads that show the full-screen loading view (first load, error retry) and
     * -2 for refresh, type change and paging.
     */
    private void getData(final int isFirst) {
        // Captured per request so the callbacks can tell that a later getData call has replaced
        // this one.
        final int seq = ++requestSeq;

        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        LogUtils.e("MyIntegralDetailedActivtiy", "getData.pageType=" + pageType);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + page);
        hashMap.put("pagesize", "" + 10);

        hashMap.put("type", pageType + "");

        OkHttpUtils.get().url("http://api.shop.example/index.php?controller=theapi&action=PointLog")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // The error view's retry reloads with the current page value and the
                        // loading view; page is not stepped back here.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        // Restore the controls that refresh, type change or paging disabled.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                List<MyIntegralDetailedListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), MyIntegralDetailedListBean.class);
                                // Non-empty page: rows are appended and the load-more footer
                                // returns to idle.
                                if (null != objList && objList.size() > 0) {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // Empty page: undo the page step. Example: an empty first page
                                    // gives page 0 and the empty view; an empty page 3 gives page
                                    // 2 and the end-of-list footer.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else
                                        adapter.loadMoreEnd(false);
                                }
                            } else {
                                // A server-side failure only shows its message; page and the list
                                // stay as they were.
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparsable response on a later page undoes the page step and
                            // shows the load-more failure footer; on page 1 page is kept.
                            if (page > 1) {
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                        // Runs on every non-stale response, failure branches included, so the
                        // controls disabled before the request come back.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void initPop() {
        View popView = getLayoutInflater().inflate(R.layout.popwindow_integraldetailed_typechoose, null);
        // 150 dp wide and focusable, so it takes touch and key input while shown.
        pw = new PopupWindow(popView, UIUtils.dp2px(150), WindowManager.LayoutParams.WRAP_CONTENT, true);
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        // A background drawable with no image is set; PopupWindow relies on having a background to
        // handle outside touches on older platform versions.
        pw.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pw.setAnimationStyle(R.style.AnimationPreview);

        List<TextView> tvs = new ArrayList<TextView>();
        tvs.add(((TextView) popView.findViewById(R.id.textview1)));
        tvs.add(((TextView) popView.findViewById(R.id.textview2)));
        tvs.add(((TextView) popView.findViewById(R.id.textview3)));
        tvs.add(((TextView) popView.findViewById(R.id.textview4)));
        // Each of the four rows takes the label at its own index, so a tap sets pageType to that
        // index, 0 to 3.
        for (int i = 0; i < tvs.size(); i++) {
            TextView tv = tvs.get(i);
            tv.setText(typeChooseBtnStrs[i]);
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textview_typeChoose.setText(typeChooseBtnStrs[finalI]);
                    pageType = finalI;
                    pw.dismiss();

                    // The tap then resets and reloads the list the same way pull-to-refresh does,
                    // now with the new type.
                    mSwipeRefreshLayout.setEnabled(false);
                    adapter.setEnableLoadMore(false);
                    adapter.getData().clear();
                    page=1;
                    adapter.notifyDataSetChanged();
                    getData(-2);

                }
            });
        }
    }
}
