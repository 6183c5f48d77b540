/*
 * Shows the message list for the stored user id and opens the post that a message refers to.
 * onCreate sets up the title bar and an empty list and calls getMsg. On success, getMsg calls
 * readMsg with the returned ids, then fills the adapter; readMsg posts a ReadMsgSuccEvent once the
 * server answers. Tapping an item runs toDynamicPage, which checks the shape of the detail
 * response step by step before adding a DynamicFragment_g into vRootView. All requests send the
 * stored cookie and are tagged with this activity.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.MsgAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.bean.MsgResponseEntity;
import com.branelix.yimengzhilian.event.ReadMsgSuccEvent;
import com.branelix.yimengzhilian.fragment.main_g.DynamicFragment_g;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息界面
 */
public class MsgActivity_g extends BaseActivity {
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * Holds the post detail; it becomes visible only after a valid response.
     */
    @BindView(R.id.vRootView)
    FrameLayout vRootView;
    /**
     * 消息列表
     */
    private MsgAdapter msgAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so binding must be complete when it
        // returns.
        super.onCreate(savedInstanceState);
        titleBar.setTitle("消息");
        titleBar.leftBack(this);

        vRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Empty until getMsg hands the adapter a list through setNewData.
        msgAdapter = new MsgAdapter(null);
        vRecyclerView.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list most recently given to setNewData.
                MsgResponseEntity.DataBean.DynamicRmationBean item = msgAdapter.getItem(position);
                toDynamicPage(item.getDynamic_id());
            }
        });
        getMsg();
    }

    /**
     * 显示动态详情
     */
    private void toDynamicPage(String id) {
        // The post id is the only query parameter.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        OkHttpUtils.get()
                .url("https://api.example/index.php?controller=conpeopleapi&action=dynamic_details")
                .tag(this)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("请求异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("dynamicInfo =============", response);
                        JsonObject jsonObject;
                        try {
                            // Malformed JSON ends the callback silently, with no toast.
                            jsonObject = new Gson().fromJson(response, JsonObject.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        // An empty body parses to null; that, or a return_message that is missing
                        // or is not an object, also ends without showing anything.
                        if (jsonObject == null || !jsonObject.has("return_message") || !jsonObject.get("return_message").isJsonObject()) {
                            return;
                        }
                        JsonObject return_message = jsonObject.getAsJsonObject("return_message");
                        // Both keys must be present with the expected type, an array of comments
                        // and an object for the post, before either is read.
                        if (!return_message.has("dynamic_comment") || !return_message.get("dynamic_comment").isJsonArray()
                                || !return_message.has("dynamicdata") || !return_message.get("dynamicdata").isJsonObject()) {
                            return;
                        }
                        JsonArray dynamic_comment = return_message.getAsJsonArray("dynamic_comment");
                        JsonObject dynamicdata = return_message.get("dynamicdata").getAsJsonObject();
                        DynamicBean dynamicBean = new Gson().fromJson(dynamicdata.toString(), DynamicBean.class);

                        // Comments are mapped one per element into CommentBean in server order; an
                        // empty array gives the post an empty list.
                        List<DynamicBean.CommentBean> commentBeanList = new ArrayList<>();
                        for (int i = 0; i < dynamic_comment.size(); i++) {
                            JsonObject asJsonObject = dynamic_comment.get(i).getAsJsonObject();
                            DynamicBean.CommentBean commentBean = new Gson().fromJson(asJsonObject.toString(), DynamicBean.CommentBean.class);
                            commentBeanList.add(commentBean);
                        }
                        dynamicBean.setComment(commentBeanList);
                        // Only a response that passed every check reaches here; the container is
                        // shown and a new DynamicFragment_g, given true and the post, is added to
                        // it.
                        vRootView.setVisibility(View.VISIBLE);
                        getSupportFragmentManager().beginTransaction().add(R.id.vRootView, DynamicFragment_g.newInstance(true, dynamicBean)).commit();
                    }
                });
    }

    /**
     * 获取消息列表
     */
    private void getMsg() {
        Map<String, String> params = new LinkedHashMap<>();
        // Messages are requested for the user id read from shared preferences.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils.get()
                .url("https://api.example/index.php?controller=conpeopleapi&action=rmation_sel")
                .tag(this)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("请求异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("msgCount =============", response);

                        // A body containing "<pre" counts as an error page, not JSON.
                        if (!TextUtils.isEmpty(response) && (response.contains("<pre"))) {
                            ToastUtils.showShortToast("请求异常");
                            return;
                        }

                        // Null becomes an empty string so that the replace calls work on it.
                        if (TextUtils.isEmpty(response)) {
                            response = "";
                        }

                        // Empty arrays under these two keys become objects with one empty string
                        // field, e.g. "dynamic_comment":[] turns into
                        // "dynamic_comment":{"content":""}, so Gson sees object shape; only this
                        // exact spacing matches.
                        response = response.replace("\"dynamic_comment\":[]","\"dynamic_comment\":{\"content\":\"\"}");
                        response = response.replace("\"dynamic\":[]","\"dynamic\":{\"img\":\"\"}");

                        MsgResponseEntity msgResponseEntity = new Gson().fromJson(response, MsgResponseEntity.class);
                        // An empty body parses to null
                        if (msgResponseEntity == null) {
                            return;
                        }
                        // A return code of exactly "0" ends here with the list left empty; a null
                        // code continues.
                        if (msgResponseEntity.getReturn_code() != null && msgResponseEntity.getReturn_code().equals("0")) {
                            return;
                        }

                        List<MsgResponseEntity.DataBean.DynamicRmationBean> dynamicList = msgResponseEntity.getData().getDynamic_rmation();
                        // The ids are marked read first, and the list is filled afterwards.
                        readMsg(msgResponseEntity.getData().getIds());
                        msgAdapter.setNewData(dynamicList);
                    }
                });
    }

    /**
     * 标记消息已读并发送事件通知页面
     */
    private void readMsg(String ids) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("ids", ids);
        OkHttpUtils.get()
                .url("https://api.example/index.php?controller=conpeopleapi&action=rmation_status")
                .tag(this)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure nothing is posted; the error is only printed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("readMsg =============", response);
                        // Sent for every response that arrives, whatever its content.
                        EventBus.getDefault().post(new ReadMsgSuccEvent());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // This layout must provide vRecyclerView, title_bar and vRootView.
        return R.layout.activity_msg_g;
    }
}
