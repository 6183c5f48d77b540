/*
 * Shows a paged list from another live-member action, with the same refresh, load-more and adapter
 * flow as the list above. Replies are filtered to entries with a true name. Repeated users are not
 * removed. The live count covers every loaded row rather than only the newest page. A failed
 * load-more also rolls page back. The page field and dataList are shared between the gesture
 * callbacks and the HTTP callback, which reads page when the reply arrives.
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
import com.branelix.yimengzhilian.adapter.LiveLivelistFansF4Adapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.LiveLivelistMyfansF4Listbean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.shop.refreshview.XRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class LiveLivelistMyfansFragment4 extends BaseFragment {

    public static LiveLivelistMyfansFragment4 newInstance() {
        LiveLivelistMyfansFragment4 fragment = new LiveLivelistMyfansFragment4();
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_livelist_myfans4;
    }

    @BindView(R.id.tv_livenum_livelistMyfans_f4)
    public TextView tv_livenum;
    @BindView(R.id.ll_livenum_livelistMyfans_f4)
    public View ll_livenum;
    @BindView(R.id.xrv_livelistMyfans_f4)
    public XRefreshView xrv;
    @BindView(R.id.no_data_livelistMyfans_f4)
    public View no_data;
    @BindView(R.id.rv_livelistMyfans_f4)
    public RecyclerView rv;
    /**
     * Page to request or last loaded page: reset to 1 on refresh, raised by load-more, and lowered
     * on failure or when a page is empty.
     */
    private int page=1;
    /**
     * All rows loaded so far; the live count below also reads it, so it must still hold the
     * earlier pages when a later page's reply is handled.
     */
    private List<LiveLivelistMyfansF4Listbean.DataBean> dataList=new ArrayList<>();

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
    public void onEventMainThread(RefreshEvent event)
    {

    }

    private void initView_() {
        //list排列
        NoScrollLinearLayoutManager nManager=new NoScrollLinearLayoutManager(getActivity());
        // Scrolling is turned off on the layout manager so that drags reach the surrounding
        // XRefreshView.
        nManager.setScrollEnabled(false);
        rv.setLayoutManager(nManager);
        //属性设置
        xrv.setPullRefreshEnable(true);//设置下拉刷新是否可用
        xrv.setPullLoadEnable(true); //设置上拉加载是否可用
        xrv.setAutoLoadMore(false);//滑到底部时自动加载
        xrv.setMoveForHorizontal(true);//适用于ScrollView中滑动冲突
        xrv.setAutoLoadMore(false);//滑动底部自动加载更多
        xrv.setLoadComplete(true);
        // Each callback sets page before fetching, so the request carries the intended page.
        xrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                page=1;
                getListdata();
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                page++;
                getListdata();
            }
        });

        // The count row starts hidden until a reply has been counted.
        ll_livenum.setVisibility(View.GONE);

        page=1;
        getListdata();
    }

    //获取列表数据
    private void getListdata() {
        // Sends the stored user id and the page as text, plus whatever Method.mapAddLiveToken adds
        // to the map.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("page", page + "");
        Method.mapAddLiveToken(params);
        GetBuilder mOkHttpBuilder = OkHttpUtils
                .get()
                .url("http://test.app.example/index.php?controller=live_member&action=history_list")
                .tag(this);
        mOkHttpBuilder
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        xrv.stopRefresh();
                        xrv.stopLoadMore();
                        // A failed load-more returns page to the last loaded page so the next pull
                        // retries it; a failed page 1 stays at 1.
                        if(page>1)page--;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        xrv.stopRefresh();
                        xrv.stopLoadMore();
                        LogUtils.e("LiveLiveListMyfansF", "getListdata.onResponse=" + response);
                        try {
                            // A parse failure or missing return_code throws and is caught below; a
                            // code other than "success" leaves everything unchanged.
                            JSONObject jobject=new JSONObject(response);
                            String result= jobject.getString("return_code");
                            if(TextUtils.equals(result, "success")){
                                LiveLivelistMyfansF4Listbean dataBean = new Gson().fromJson(response, LiveLivelistMyfansF4Listbean.class);
                                List<LiveLivelistMyfansF4Listbean.DataBean> list_data=dataBean.getData();
                                // Null data is treated as an empty page.
                                if(list_data==null)list_data=new ArrayList<>();
                                //第0步去掉没有真实姓名的数据
                                List<LiveLivelistMyfansF4Listbean.DataBean> list_data0=new ArrayList<>();
                                // Keeps only entries whose true name is neither null nor empty.
                                for(int i=0;i<list_data.size();i++){
                                    String lc=list_data.get(i).getTrue_name();
                                    if(!TextUtils.isEmpty(lc)){
                                        list_data0.add(list_data.get(i));
                                    }
                                }
                                list_data=list_data0;

                                //计算直播中
                                int livenum=0;
                                // On later pages the count runs over the new rows plus dataList,
                                // giving a total for everything loaded. Example: two live rows
                                // already loaded and one new live row show 3; an empty page 3
                                // still shows 2. On page 1 only the new rows count, since dataList
                                // is about to be cleared.
                                List<LiveLivelistMyfansF4Listbean.DataBean> liveList=new ArrayList<>(list_data);
                                if(page>1)liveList.addAll(dataList);
                                for(int i=0;i<liveList.size();i++){
                                    String lc= liveList.get(i).getLive_status();
                                    // A null status becomes "" so the equals check cannot fail.
                                    if(TextUtils.isEmpty(lc))lc="";
                                    if(lc.equals("1")){
                                        livenum++;
                                    }
                                }
                                tv_livenum.setText(""+livenum);

                                // The row is shown whenever any loaded row is live, on any page.
                                if(livenum==0){
                                    ll_livenum.setVisibility(View.GONE);
                                }else{
                                    ll_livenum.setVisibility(View.VISIBLE);
                                }

                                no_data.setVisibility(View.GONE);

                                // Clearing comes before the emptiness check, so an empty page 1
                                // empties the list.
                                if(page==1)dataList.clear();
                                // Empty page: a toast on later pages or the no-data view on page
                                // 1; page is then lowered so the next load-more asks for it again,
                                // and page 1 drops to 0 so the next pull asks for 1.
                                if(list_data.size()==0){
                                    if(page>1){
                                        showToast("暂无更多");
                                    }else{
                                        no_data.setVisibility(View.VISIBLE);
                                    }
                                    page--;
                                }else{
                                    dataList.addAll(list_data);
                                }

                                //adapter
                                rvSetAdapter();
                            }
                        }catch (Exception e){
                            // Parse and view-update failures are only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }


    //adapter
    private void rvSetAdapter(){
        // A new adapter over the shared dataList is set after every reply, rebinding the whole
        // list.
        LiveLivelistFansF4Adapter lAdapter=new LiveLivelistFansF4Adapter(getActivity(), dataList);
        rv.setAdapter(lAdapter);
        lAdapter.setItemClickListener(new LiveLivelistFansF4Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

}
