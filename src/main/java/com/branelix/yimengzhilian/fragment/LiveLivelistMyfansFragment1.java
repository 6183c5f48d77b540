/*
 * Shows the signed-in user's followed members in a refreshable list, with a badge counting how
 * many of them are live right now. A pull-down refresh resets page to 1 and a load-more increments
 * it. Both then call getListdata. getListdata fetches the favorite_list action with the user id
 * and live token, filters the records and updates the badge. It then replaces or extends dataList,
 * and rvSetAdapter builds a fresh adapter over that shared list. initView_ uses the bound view
 * fields directly, so the binding class must have filled them before initData runs.
 */
package com.branelix.yimengzhilian.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveLivelistFansF1Adapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.LiveLivelistMyfansF1Listbean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.shop.refreshview.XRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class LiveLivelistMyfansFragment1 extends BaseFragment {

    @BindView(R.id.tv_livenum_livelistMyfans_f1)
    public TextView tv_livenum;
    @BindView(R.id.ll_livenum_livelistMyfans_f1)
    public View ll_livenum;

    @BindView(R.id.xrv_livelistMyfans_f1)
    public XRefreshView xrv;

    @BindView(R.id.no_data_livelistMyfans_f1)
    public View no_data;
    @BindView(R.id.rv_livelistMyfans_f1)
    public RecyclerView rv;

    /**
     * Set by the refresh listener but not sent with the request. It only decides whether a
     * response replaces dataList (page 1) or is appended to it, and which empty state is shown. An
     * empty response decrements it, so a load-more from 1 to 2 that returns nothing drops it back
     * to 1.
     */
    private int page = 1;
    /**
     * Shared with every adapter built in rvSetAdapter. It is cleared on page-1 responses and
     * appended to otherwise, so it grows across load-more calls.
     */
    private List<LiveLivelistMyfansF1Listbean.DataBean> dataList = new ArrayList<>();

    public static LiveLivelistMyfansFragment1 newInstance() {
        LiveLivelistMyfansFragment1 fragment = new LiveLivelistMyfansFragment1();
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_livelist_myfans1;
    }

    @Override
    protected void initData() {
        super.initData();
        initView_();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
    }

    private void initView_() {
        // The RecyclerView's own scrolling is switched off; the pull gestures are handled by xrv,
        // configured below.
        NoScrollLinearLayoutManager NoScrollLinearLayoutManager = new NoScrollLinearLayoutManager(getActivity());
        NoScrollLinearLayoutManager.setScrollEnabled(false);
        rv.setLayoutManager(NoScrollLinearLayoutManager);

        // Called before the listener below is attached.
        xrv.startRefresh();
        xrv.setPullRefreshEnable(true);
        xrv.setPullLoadEnable(true);
        xrv.setAutoLoadMore(false);
        xrv.setMoveForHorizontal(true);
        xrv.setAutoLoadMore(false);
        xrv.setLoadComplete(true);
        xrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A refresh always restarts at page 1, so the next successful response replaces
                // dataList rather than appending to it.
                page = 1;
                getListdata();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Incremented before the request; the response handler rolls it back if nothing
                // comes back.
                page++;
                getListdata();
            }

        });
        // The badge starts hidden until a response reports at least one live fan.
        ll_livenum.setVisibility(View.GONE);
    }

    /**
     * 获取列表数据
     */
    private void getListdata() {
        // The parameters are the stored user id plus whatever Method.mapAddLiveToken puts into the
        // same map.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(map);

        // Tagged with this fragment, which is the key OkHttpUtils uses to cancel requests by tag.
        OkHttpUtils.get().url("https://live-api.example/index.php?controller=live_member&action=favorite_list")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the indicators are stopped. page keeps any
                        // increment and the list stays as it was.
                        xrv.stopRefresh();
                        xrv.stopLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The indicators are stopped before parsing, so they end even when the
                        // body turns out to be malformed.
                        xrv.stopRefresh();
                        xrv.stopLoadMore();
                        LogUtils.e("LiveLiveListMyfansF", "getListdata.onResponse=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws if return_code is absent. The catch below swallows
                            // that, and the list is left unchanged.
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                // The same body is parsed again by Gson into the bean. A null data
                                // array is treated as an empty list.
                                LiveLivelistMyfansF1Listbean bean = gson.fromJson(response, LiveLivelistMyfansF1Listbean.class);
                                List<LiveLivelistMyfansF1Listbean.DataBean> livetuijianbeanList = bean.getData();
                                if (livetuijianbeanList == null) {
                                    livetuijianbeanList = new ArrayList<>();
                                }


                                //业务调整 只显示非游客fans
                                List<LiveLivelistMyfansF1Listbean.DataBean> live_livelist_bean_list_ForNoTourist = new ArrayList<>();
                                // Example: take A (empty true_name), B (true_name set, status "1",
                                // live_status "1") and C (true_name set, status "0"). This loop
                                // keeps B and C, the status loop keeps only B, and the badge shows
                                // 1.
                                for (int i = 0; i < livetuijianbeanList.size(); i++) {
                                    String s = livetuijianbeanList.get(i).getTrue_name();
                                    if (!TextUtils.isEmpty(s)) {//是用户
                                        live_livelist_bean_list_ForNoTourist.add(livetuijianbeanList.get(i));
                                    }
                                }
                                livetuijianbeanList = live_livelist_bean_list_ForNoTourist;


                                //业务调整 只显示已关注 用户
                                List<LiveLivelistMyfansF1Listbean.DataBean> live_livelist_bean_list_ForGuanzhu = new ArrayList<>();
                                for (int i = 0; i < livetuijianbeanList.size(); i++) {
                                    String s = livetuijianbeanList.get(i).getStatus();
                                    // A null or empty status becomes "" so equals is never called
                                    // on null; only exactly "1" passes.
                                    if (TextUtils.isEmpty(s)) {
                                        s = "";
                                    }
                                    if (s.equals("1")) {//是已关注
                                        live_livelist_bean_list_ForGuanzhu.add(livetuijianbeanList.get(i));
                                    }
                                }
                                livetuijianbeanList = live_livelist_bean_list_ForGuanzhu;

                                //业务更新 图标展示为 当前在直播的粉丝数目
                                int livingfansnum = 0;
                                // Counts only the filtered records of this response, not all of
                                // dataList, so after a load-more the badge reflects the new batch
                                // alone.
                                for (int i = 0; i < livetuijianbeanList.size(); i++) {
                                    String s = livetuijianbeanList.get(i).getLive_status();
                                    if (TextUtils.isEmpty(s)) {
                                        s = "";
                                    }
                                    if (s.equals("1")) {//是在直播中
                                        livingfansnum++;
                                    }
                                }

                                tv_livenum.setText(livingfansnum + "");
                                // The badge is hidden only for a first page with no live fans. On
                                // later pages it stays visible even when the count is 0.
                                if (page == 1 && livingfansnum == 0) {
                                    ll_livenum.setVisibility(View.GONE);
                                } else {
                                    ll_livenum.setVisibility(View.VISIBLE);
                                }


                                no_data.setVisibility(View.GONE);

                                // Clearing happens before the empty check, so an empty refresh
                                // also empties the displayed list.
                                if (page == 1) dataList.clear();
                                if (livetuijianbeanList.size() == 0) {
                                    if (page > 1) {
                                        showToast("暂无更多");
                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                    }
                                    // Undoes the increment after an empty response. Starting from
                                    // page 1 this leaves page at 0.
                                    page--;
                                } else {
                                    dataList.addAll(livetuijianbeanList);
                                }


                                // Runs after every successful response, empty ones included, so
                                // the RecyclerView always shows the current dataList.
                                rvSetAdapter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void rvSetAdapter() {
        // Each call creates a new adapter over the same dataList reference, and its item click
        // listener does nothing.
        LiveLivelistFansF1Adapter commondyadapter = new LiveLivelistFansF1Adapter(getActivity(), dataList);
        rv.setAdapter(commondyadapter);

        commondyadapter.setItemClickListener(new LiveLivelistFansF1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }
}
