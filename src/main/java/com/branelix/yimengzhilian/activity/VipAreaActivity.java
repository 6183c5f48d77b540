/*
 * Shows the VIP goods screen: a RecyclerView whose header holds an ad banner, a preview list and a
 * text view, followed by a paged list of VIP goods fetched from the server. getData takes a mode
 * flag: -1 is a first load or refresh that shows the loading view and, on failure, the error view,
 * while -2 is a load-more that rolls the page number back on failure. Page 1 also refills the
 * header preview with its first one or two goods. A goods tap in either list needs a logged-in VIP
 * user and opens the goods detail page; others go to login or get a dialog offering membership.
 * The bottom button shows either "open VIP" or "share", chosen once from the stored VIP flag.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.VipAreaAdapter;
import com.branelix.yimengzhilian.adapter.VipListAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.AdvertisementListBean;
import com.branelix.yimengzhilian.bean.VipGoodsBean;
import com.branelix.yimengzhilian.fragment.main.HomeFragment;
import com.branelix.yimengzhilian.holder.StringImageHolderView;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP专区
 */

public class VipAreaActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        PlatformActionListener, SharePopupWindow.ShapePopupLisenter {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.open_vip)
    Button openVip;
    @BindView(R.id.share_vip)
    Button shareVip;
    /**
     * Swaps the loading, empty, error and data views over the swipe layout.
     */
    private VaryViewHelper helper;
    /**
     * Created in initHeadView, which onCreate runs before onResume can start it turning.
     */
    private ConvenientBanner banner;
    private VipAreaAdapter mAdapter;
    private TextView firstVip;
    private NoScrollListView noScrollListView;
    private TextView vipText;
    /**
     * Holds at most the first two goods of page 1 for the header preview list; header taps index
     * into it.
     */
    private List<VipGoodsBean> list = new ArrayList<>();
    private VipListAdapter listAdapter;
    /**
     * One-based number of the page last requested; it is stepped back when a page comes back empty
     * or a load-more fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private SharePopupWindow sharePopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_area;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flips the banner every 3000 ms while the screen is visible; onPause stops it.
        banner.startTurning(3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("VIP专区");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more stay disabled until getData's callbacks re-enable them, so
                // a second request cannot start while one is running.
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                // Data is cleared and page reset to 1 before the request so the new first page
                // replaces the old list instead of being appended.
                getData(-1);
            }
        });

        sharePopupWindow = new SharePopupWindow(this, this, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initHeadView, which adds the header view to it.
        mAdapter = new VipAreaAdapter();
        initHeadView();
        getBannerListData();
        listAdapter = new VipListAdapter();
        noScrollListView.setAdapter(listAdapter);
        noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 0 means the position is an index into the header preview list.
                goodsItemClickResponse(position, 0);
            }
        });
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 means the position is an index into the main adapter's data.
                goodsItemClickResponse(position, 1);
            }
        });
        page = 1;
        getData(-1);
        // The VIP flag is read only here, so the buttons stay as set even if membership changes
        // while the screen is open.
        if (MyApplication.getInstance().getBaseSharePreference().readIsVip()) {
            openVip.setVisibility(View.GONE);
            shareVip.setVisibility(View.VISIBLE);
        } else {
            openVip.setVisibility(View.VISIBLE);
            shareVip.setVisibility(View.GONE);
        }
    }

    private void showShare() {
        String nickName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // Invite link carries the user id and the URL-encoded real name, so a name with a space
        // becomes %20 in the link.
        String url = "http://share-host.example/#/inviteRegister?id=" + userId + "&name=" + Uri.encode(nickName);

        String imgurl = "";
        String title = "伊梦";
        String content = "伊梦";

        sharePopupWindow.setShareData(url, title, content, BaseContent.getCompleteImageUrl(imgurl));
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置背景透明
        PopupUtils.popBackground(this, sharePopupWindow);
    }

    private void initHeadView() {
        View headView = View.inflate(this, R.layout.vip_area_activity_headview, null);
        banner = (ConvenientBanner) headView.findViewById(R.id.banner);
        firstVip = (TextView) headView.findViewById(R.id.first_vip);
        noScrollListView = (NoScrollListView) headView.findViewById(R.id.noScrollListView);
        vipText = (TextView) headView.findViewById(R.id.vip_text);
        // Keeps the nested list in the header from taking focus.
        noScrollListView.setFocusable(false);
        mAdapter.addHeaderView(headView);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded goods ends the footer with no request, e.g. 7 items calls
        // loadMoreEnd; 10 or more advances page and fetches it with mode -2.
        if (mAdapter.getData().size() < 10) {
            mAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * isFirst is -1 for the first load or a refresh and -2 for load-more; it only changes what the
     * loading view and loadFailed do.
     */
    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        OkHttpUtils.get()
                .url("http://api-host.example/index.php?controller=theapi&action=getVIPGoods")
                .tag(this)
                .params(S_RequestParams.getData(String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadFailed(isFirst);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any response replaces the loading view with the data view before the
                        // body is parsed.
                        helper.showDataView();
                        JSONObject obj;
                        try {
                            obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                List<VipGoodsBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), VipGoodsBean.class);
                                if (objList != null && objList.size() > 0) {
                                    // Only page 1 refills the header preview, taking its first
                                    // good and the second when there is one.
                                    if (page == 1) {
                                        list.clear();
                                        list.add(objList.get(0));
                                        if (objList.size() > 1) {
                                            list.add(objList.get(1));
                                        }
                                        listAdapter.setList(list);
                                    }
                                    mAdapter.addData(objList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // An empty page steps page back: from 1 it reaches 0 and shows
                                    // the empty view; from 3 it becomes 2 and the footer ends.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A non-success code only shows the server's message text.
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadFailed(isFirst);
                        }
                        // Every parsed response, whatever its code, re-enables refresh and
                        // load-more, matching what onRefresh and onLoadMoreRequested disabled.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * A failed load-more page steps the page back and fails the footer; a failed first load shows
     * the error view.
     */
    private void loadFailed(int isFirst) {
        if (-2 == isFirst) {
            page--;
            mAdapter.loadMoreFail();
        } else {
            // The retry button reruns the first-load request with whatever page value is current.
            helper.showErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData(-1);
                }
            });
        }
    }

    /**
     * 获取轮播图数据
     */
    private void getBannerListData() {
        // LinkedHashMap keeps the query parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("position", "特享专区轮播");
        OkHttpUtils.get()
                .url("http://api-host.example/index.php?controller=theapi&action=ad")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // A failed request leaves the banner with no pages.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("VipAreaActivity", "getBannerListData.response=" + response);
                        try {
                            JSONObject obj;

                            obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");

                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                AdvertisementListBean advertisementListBean = gson.fromJson(response, AdvertisementListBean.class);
                                List<AdvertisementListBean.DataBean> dataBeans = advertisementListBean.getData();
                                // A missing data array becomes an empty list, so initBanner
                                // returns without setting pages.
                                if (dataBeans == null) {
                                    dataBeans = new ArrayList<>();
                                }
                                initBanner(dataBeans);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Builds one image URL per ad so banner positions match ad positions; only ads of type "1"
     * keep their content as the image, every other ad still takes a page with an empty string.
     */
    private void initBanner(List<AdvertisementListBean.DataBean> dataBeans) {
        if (dataBeans.size() == 0) {
            return;
        }
        final ArrayList<String> list_path = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            String img = dataBeans.get(i).getContent();
            if (TextUtils.isEmpty(img)) {
                img = "";
            }
            String type = dataBeans.get(i).getType();
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            if (!type.equals("1")) {
                img = "";
            }
            if (!TextUtils.isEmpty(img)) {
                // The API host prefix is stripped and added back, so a relative path such as
                // "upload/a.jpg" gains the prefix, a full URL on that host is unchanged, and other
                // URLs starting with "http" are kept as they are.
                img = img.replace("http://api-host.example/", "");
                if (!img.startsWith("http")) {
                    img = "http://api-host.example/" + img;
                }
            }
            list_path.add(img);
        }

        banner.setPages(new CBViewHolderCreator<StringImageHolderView>() {
            @Override
            public StringImageHolderView createHolder() {
                return new StringImageHolderView();
            }
        }, list_path)
                .setPageIndicator(new int[]{R.drawable.shape_banner_nor, R.drawable.shape_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Only the first two banner pages react to taps: position 0 opens entrance
                        // 1 and position 1 opens entrance 2.
                        if (position < 2) {
                            HomeFragment.appBannerJumpEntrance(position == 0 ? 1 : 2, VipAreaActivity.this);
                        }
                    }
                });

    }

    @OnClick({R.id.open_vip, R.id.share_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_vip:
                // An empty stored user id means nobody is logged in, so both buttons send the user
                // to login first.
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(VipAreaActivity.this, MyMemberCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.share_vip:
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class);
                } else {
                    showShare();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks login first, then the stored VIP flag; a VIP opens the goods detail page with the
     * tapped item's id, anyone else gets a dialog whose confirm opens the member center.
     */
    private void goodsItemClickResponse(int position, int type) {
        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            startActivity(LoginActivity.class);
            return;
        }
        boolean isVip = MyApplication.getInstance().getBaseSharePreference().readIsVip();
        if (isVip) {
            if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                startActivity(LoginActivity.class);
            } else {
                Intent intent = new Intent(VipAreaActivity.this, GoodsDetailsH5Activity.class);
                // Type picks the source list: 0 uses the header preview list, 1 uses the adapter's
                // loaded data.
                intent.putExtra("id", (type == 0 ? list : mAdapter.getData()).get(position).getId());
                startActivity(intent);
            }
        } else {
            DialogUtil.showCustomDialog(VipAreaActivity.this, "您当前不具备购买资格\n开通VIP可立即尊享购买哟", "开通", "取消", new DialogUtil.MyCustomDialogListener() {
                @Override
                public void ok() {
                    startActivity(MyMemberCenterActivity.class);
                }

                @Override
                public void no() {

                }

            });
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public void ok() {

    }

    @Override
    public void no() {

    }
}
