/*
 * Shows the guardians of one target user and a button that opens a web page for becoming a
 * guardian. The target id arrives through newInstance or the arguments Bundle, and initData reads
 * it back from the arguments before the request or the button uses it. initData sets up the
 * RecyclerView layout, starts one GET request and wires the button. The request callback parses
 * the JSON, drops entries flagged as expired and gives the rest to a new adapter. Network
 * failures, a non-success return_code and parsing errors each show a different toast.
 */
package com.branelix.yimengzhilian.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveH5Activity;
import com.branelix.yimengzhilian.adapter.LiveLiveGuardlistF1guardAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.LiveLiveGuardlistF1guardListBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.LogUtils;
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

/**
 * 描述：直播-守护团
 */
public class LiveLiveGuardlistFragment1 extends BaseFragment {

    @BindView(R.id.rv_guard_f1)
    RecyclerView rv_guard_f1;
    /**
     * Id of the user whose guardians are listed; it is sent as guard_id in the request and as
     * guard_user_id to the web page, and it stays null when the no-argument factory is used and no
     * arguments are set.
     */
    private String targetUserId;
    @BindView(R.id.ll_openGuard_f1)
    View ll_openGuard_f1;

    /**
     * Sets no arguments, so targetUserId is still null when initData runs.
     */
    public static LiveLiveGuardlistFragment1 newInstance() {
        LiveLiveGuardlistFragment1 fragment = new LiveLiveGuardlistFragment1();
        return fragment;
    }


    public static LiveLiveGuardlistFragment1 newInstance(String targetUserId) {
        LiveLiveGuardlistFragment1 fragment = new LiveLiveGuardlistFragment1(targetUserId);
        return fragment;
    }

    /**
     * The system uses this constructor when it re-creates the fragment, so the id then comes only
     * from the arguments Bundle.
     */
    public LiveLiveGuardlistFragment1() {

    }

    /**
     * Lint's ValidFragment check is suppressed for this constructor. The id is also kept in the
     * arguments Bundle, so a fragment the system re-creates with the empty constructor keeps it.
     */
    @SuppressLint("ValidFragment")
    public LiveLiveGuardlistFragment1(String targetUserId) {
        this.targetUserId = targetUserId;
        Bundle arguments = new Bundle();
        arguments.putString("targetUserId", targetUserId);
        setArguments(arguments);
    }


    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_live_guardlist1;
    }

    @Override
    protected void initData() {
        super.initData();
        // The arguments value replaces the constructor field, which restores the id after
        // re-creation; with no Bundle the field keeps what the constructor set.
        if (getArguments() != null) targetUserId = getArguments().getString("targetUserId");

        //创建LayoutManager管理者
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //RecyclerView绑定管理者
        rv_guard_f1.setLayoutManager(linearLayoutManager);

        //请求网络数据
        getGuardListData();

        //开通守护按钮监听
        ll_openGuard_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web activity with pageType 0 and the target id. targetUserId is read
                // at click time, so it holds the value restored in initData.
                Intent intent = new Intent(getActivity(), LiveH5Activity.class);
                intent.putExtra("pageType", 0);
                intent.putExtra("guard_user_id", targetUserId);
                startActivity(intent);
            }
        });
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
    public void onEventMainThread(RefreshEvent eventBusBean) {

    }

    /**
     * 请网络数据:获取守护团
     */
    private void getGuardListData() {
        // guard_id carries the target user id. The request is tagged with this fragment, so
        // OkHttpUtils can cancel it by that tag.
        HashMap<String, String> params = new HashMap<>();
        params.put("guard_id", targetUserId);     //守护团id，通过用户id获取

        GetBuilder getBuilder = OkHttpUtils.get().url("http://test.app.example/index.php?controller=user_guardcontroller&action=queryguard").tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failed requests end here; no adapter is set, so the RecyclerView keeps whatever
                // it showed before.
                showToast("获取守护团数据失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("LiveLiveGuardlistF1", "getGuardListData.onResponse=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws if return_code is missing, which goes to the catch below
                    // and shows the parse-error toast instead of the status toast.
                    String return_code = jsonObject.getString("return_code");
                    if (TextUtils.equals(return_code, "success")) {
                        Gson gson = new Gson();
                        // The same body is parsed again with Gson into the bean; JSON that does
                        // not fit the bean makes fromJson throw, which the catch below also
                        // handles.
                        LiveLiveGuardlistF1guardListBean f1guardListBean = gson.fromJson(response, LiveLiveGuardlistF1guardListBean.class);

                        //实例化Adapter集合（Data数据源）
                        List<LiveLiveGuardlistF1guardListBean.DataBean> dataBeans = f1guardListBean.getData();
                        // A missing data array becomes an empty list, so an adapter is still set
                        // and the list shows no rows.
                        if (dataBeans == null) {
                            dataBeans = new ArrayList<>();
                        }
                        //去掉已到期的守护
                        List<LiveLiveGuardlistF1guardListBean.DataBean> dataBeanList = new ArrayList<>();  //建立集合
                        // Keeps only entries whose isIsdue() is not true, in their original order;
                        // for flags true, false, false the new list holds the second and third
                        // items.
                        for (int i = 0; i < dataBeans.size(); i++) {  //遍历dataBeans
                            if (dataBeans.get(i).isIsdue() != true) {   //如果变量在datasBeans不为true,将变量放进集合dataBeanList
                                dataBeanList.add(dataBeans.get(i));
                            }
                        }
                        dataBeans = dataBeanList;  //将存放到的集合dataBeanList赋给dataBeans完成遍历

                        //实例化并给RecyclerView设置Adapter
                        LiveLiveGuardlistF1guardAdapter f1guardAdapter = new LiveLiveGuardlistF1guardAdapter(getActivity(), dataBeans);
                        // Each successful response builds a new adapter that replaces the previous
                        // one.
                        rv_guard_f1.setAdapter(f1guardAdapter);

                    } else {
                        showToast("获取守护团数据异常");
                    }
                } catch (Exception e) {
                    // Any exception from parsing through setAdapter ends here; the stack trace is
                    // printed and one parse-error toast is shown.
                    e.printStackTrace();
                    showToast("获取守护团数据异常,数据解析异常");
                }
            }
        });
    }

}
