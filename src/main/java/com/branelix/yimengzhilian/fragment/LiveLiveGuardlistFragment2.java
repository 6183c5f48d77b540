/*
 * Shows a user's guardian impressions and a button for writing a new one. initData reads the
 * target id from the arguments, wires the button, sets the RecyclerView layout and starts a POST
 * that loads the impressions into a new adapter. The button calls writeEffect. It first asks the
 * server for the guard record of the target, sending the current user's id. The first returned
 * entry then decides whether the writing screen or the explanation screen opens. Both requests
 * report network, status and parsing failures with separate toasts.
 */
package com.branelix.yimengzhilian.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveTuijianGuardexplainActivity;
import com.branelix.yimengzhilian.activity.LiveTuijianWriteimpressionActivity;
import com.branelix.yimengzhilian.adapter.LiveLiveGuardlistF2effectAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.LiveLiveGuardlistF1guardListBean;
import com.branelix.yimengzhilian.bean.LiveLiveGuardlistF2EffectListBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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
public class LiveLiveGuardlistFragment2 extends BaseFragment {

    @BindView(R.id.rv_effect_f2)
    RecyclerView rv_effect_f2;
    /**
     * Id of the user whose impressions are shown, also passed to writeEffect as the guard id. It
     * is null when the no-argument factory is used and no arguments are set.
     */
    private String targetUserId;
    @BindView(R.id.tv_writeImpression_f2)
    View tv_writeImpression_f2;

    /**
     * Sets no arguments, so targetUserId is still null when initData runs.
     */
    public static LiveLiveGuardlistFragment2 newInstance() {
        LiveLiveGuardlistFragment2 fragment = new LiveLiveGuardlistFragment2();
        return fragment;
    }


    public static LiveLiveGuardlistFragment2 newInstance(String targetUserId) {
        LiveLiveGuardlistFragment2 fragment = new LiveLiveGuardlistFragment2(targetUserId);
        return fragment;
    }

    public LiveLiveGuardlistFragment2() {

    }

    /**
     * Lint's ValidFragment check is suppressed for this constructor. The id is also kept in the
     * arguments Bundle, so a fragment the system re-creates with the empty constructor keeps it.
     */
    @SuppressLint("ValidFragment")
    public LiveLiveGuardlistFragment2(String targetUserId) {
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
        return R.layout.live_fragment_live_guardlist2;
    }

    @Override
    protected void initData() {
        super.initData();
        // Restores the id from the arguments, which also covers a fragment re-created through the
        // empty constructor.
        if (getArguments() != null) targetUserId = getArguments().getString("targetUserId");

        //设置监听
        tv_writeImpression_f2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both targetUserId and getActivity() are read when the button is clicked. The
                // activity becomes the context that later starts the next screen.
                writeEffect(targetUserId, getActivity());
            }
        });

        //创建LayoutManager管理者
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //RecyclerView绑定管理者
        rv_effect_f2.setLayoutManager(linearLayoutManager);

        //请求网络数据
        getGaurdEffectListData();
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
     * 请网络数据:获取守护列表（守护印象）
     */
    private void getGaurdEffectListData() {
        HashMap<String, String> params = new HashMap<>();
        // Impressions are requested for the target user with status "1". The request is tagged
        // with this fragment so it can be cancelled by that tag.
        params.put("user_id", targetUserId);
        params.put("status", "1");

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://test.app.example/index.php?controller=impressive&action=impressivelist").tag(this);
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failed requests end here and no adapter is set.
                showToast("获取守护印象数据失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("LiveLiveGuardlistF2", "getGaurdEffectListData.onResponse=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing return_code throws here, and the catch reports it as a parse
                    // failure.
                    String return_code = jsonObject.getString("return_code");
                    if (TextUtils.equals(return_code, "success")) {
                        Gson gson = new Gson();
                        LiveLiveGuardlistF2EffectListBean effectListBean = gson.fromJson(response, LiveLiveGuardlistF2EffectListBean.class);

                        //实例化Adapter集合（Data数据源）
                        List<LiveLiveGuardlistF2EffectListBean.DataBean> dataBeans = effectListBean.getData();
                        // Null data becomes an empty list, so the adapter is set and the list
                        // shows no rows.
                        if (dataBeans == null) {
                            dataBeans = new ArrayList<>();
                        }
                        //实例化并给RecyclerView设置Adapter
                        LiveLiveGuardlistF2effectAdapter effectAdapter = new LiveLiveGuardlistF2effectAdapter(getActivity(), dataBeans);
                        // A new adapter replaces any previous one each time the data loads.
                        rv_effect_f2.setAdapter(effectAdapter);

                    } else {
                        showToast("获取守护印象数据异常");
                    }
                } catch (Exception e) {
                    // Any exception from parsing through setAdapter ends here with a single toast.
                    // Nothing is logged.
                    showToast("获取守护印象数据异常,数据解析异常");
                }
            }
        });
    }

    /**
     * 去撰写印象，如果没有守护去弹出解释
     */
    private void writeEffect(String guard_user_id, Context context) {
        // A null or empty id stops before any request, because TextUtils.isEmpty treats null and
        // "" alike; only a short toast is shown.
        if (TextUtils.isEmpty(guard_user_id)) {
            ToastUtils.showShortToast("该用户相关信息不存在,操作失败");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("guard_id", guard_user_id);//守护团id，通过用户id获取
        // Adds the current user's id, read from the app-wide shared preferences, next to the
        // target's guard id.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());//用户id

        // This request is tagged with the passed context, not with the fragment.
        GetBuilder getBuilder = OkHttpUtils.get().url("http://test.app.example/index.php?controller=user_guardcontroller&action=queryguard").tag(context);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast("获取守护状态失败,请检查您的网络情况,操作失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String return_code = jsonObject.getString("return_code");
                    if (TextUtils.equals(return_code, "success")) {
                        Gson gson = new Gson();
                        LiveLiveGuardlistF1guardListBean f1guardListBean = gson.fromJson(response, LiveLiveGuardlistF1guardListBean.class);

                        List<LiveLiveGuardlistF1guardListBean.DataBean> dataBeans = f1guardListBean.getData();
                        if (dataBeans == null) {
                            dataBeans = new ArrayList<>();
                        }

                        Intent intent;
                        // Only the first entry decides. A non-empty list whose first item is not
                        // flagged expired opens the writing screen. An empty list, or an expired
                        // first item, opens the explanation screen. For example, flags false then
                        // true open the writing screen, while no entries or true first open the
                        // explanation screen.
                        if (dataBeans.size() > 0 && dataBeans.get(0).isIsdue() != true) {
                            //去“撰写印象”界面
                            intent = new Intent(context, LiveTuijianWriteimpressionActivity.class);
                            intent.putExtra("guard_user_id", guard_user_id);
                        } else {
                            //去“守护团说明”页面
                            intent = new Intent(context, LiveTuijianGuardexplainActivity.class);
                            // The two screens receive the id under different extra keys,
                            // guard_user_id and targetUserId, so each key has to match what its
                            // activity reads.
                            intent.putExtra("targetUserId", guard_user_id);
                        }
                        // The activity is started from the context captured at click time, not
                        // from the fragment.
                        context.startActivity(intent);

                    } else {
                        ToastUtils.showShortToast("获取守护状态异常,操作失败");
                    }
                } catch (Exception e) {
                    // Parsing failures, including a body without return_code, end here with one
                    // toast and no navigation.
                    ToastUtils.showShortToast("获取守护状态异常,数据解析异常,操作失败");
                }
            }
        });
    }
}
