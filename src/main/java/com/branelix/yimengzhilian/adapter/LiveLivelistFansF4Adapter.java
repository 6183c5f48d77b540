/*
 * Shows a list of live-stream accounts in RecyclerView rows, with name, viewer count, avatar, a
 * live badge or a follow button. Each tap on a row or on its follow button first asks the
 * live_details endpoint about the row's live_id. It then uses the returned details to follow or
 * unfollow, open the account's user page, or enter its live room. The row beans in data are shared
 * with the caller's list and are changed in place when a follow request succeeds. The current user
 * id is read from shared preferences for every request rather than cached.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveTestActivity;
import com.branelix.yimengzhilian.activity.LiveUserDataActivity;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.bean.LiveLiveDetailsBean;
import com.branelix.yimengzhilian.bean.LiveLivelistMyfansF4Listbean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLivelistFansF4Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Holds the same list object the caller passed in, so changes the caller makes to it show up
     * after a notify call; getItemCount treats null as an empty list.
     */
    private List<LiveLivelistMyfansF4Listbean.DataBean> data=new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LiveLivelistFansF4Adapter(Context context, List<LiveLivelistMyfansF4Listbean.DataBean> data){
        mContext=context;
        this.data=data;
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View view = View.inflate(mContext, R.layout.live_item_livelist_fans, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder=(MyHolder)holder;
        myHolder.itemView.setTag(position);
        String name = data.get(position).getTrue_name();
        String count = data.get(position).getCount();
        String live_status = data.get(position).getLive_status();
        String live_follow_status = data.get(position).getLive_follow_status();
        String live_id = data.get(position).getLive_id();
        // Empty or null fields become "" so the equals checks further down cannot throw on null;
        // live_id is left as is because every network method rejects an empty id itself.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(count)) {
            count = "";
        }
        if (TextUtils.isEmpty(live_status)) {
            live_status = "";
        }
        if (TextUtils.isEmpty(live_follow_status)) {
            live_follow_status = "";
        }

        String headicon = data.get(position).getHead_ico();
        myHolder.tv_name.setText(name);
        // An empty count still renders, as just the "people watching" suffix with no number.
        myHolder.tv_num.setText(count + "人正在观看");

        // With no avatar URL the default image is set directly; otherwise Glide loads it resized
        // to 200x200 and shows the same default while loading and on error.
        if (TextUtils.isEmpty(headicon)) {
            myHolder.iv_headicon.setImageResource(R.drawable.default_headicon);
        } else {
            Glide.with(mContext).
                    load(headicon).
                    apply(new RequestOptions().override( 200, 200).
                            placeholder(R.drawable.default_headicon).error(R.drawable.default_headicon)).
                    into(myHolder.iv_headicon);
        }

        // live_status is reassigned above, so it is not effectively final; the anonymous listener
        // needs this final copy.
        final String finalLive_status = live_status;
        // The whole row's action depends on live state: "1" goes through the room-entry path, and
        // any other value goes to the user page.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalLive_status.equals("1")) {//开播
                    seeTargetUserLivePre(live_id);
                } else {//未开播
                    seeTargetUserMainpagePre(live_id);
                }
            }
        });
        // The check icon from the shared layout is always hidden in this list.
        myHolder.iv_check.setVisibility(View.GONE);
        // A live account shows the live badge and hides the follow button, so follow is only
        // reachable for accounts that are not live.
        if (live_status.equals("1")) {
            myHolder.ll_liveing.setVisibility(View.VISIBLE);
            myHolder.tv_follow.setVisibility(View.GONE);
        } else {
            myHolder.ll_liveing.setVisibility(View.GONE);
            myHolder.tv_follow.setVisibility(View.VISIBLE);
        }
        // The button label is the only follow state the click handler reads back, so it must be
        // set on every bind to match the bean.
        if (live_follow_status.equals("1")) {
            myHolder.tv_follow.setText("已关注");
        } else {
            myHolder.tv_follow.setText("关注");
        }
        // 直播详情返回的数据中user_id是要关注的人
        myHolder.tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: label "已关注" (followed) makes isFollow true, which sends status "2"; on
                // success the label becomes "关注" and the bean's status is cleared. A label of
                // exactly "关注" gives false and the reverse.
                boolean isFollow = !myHolder.tv_follow.getText().toString().equals("关注");
                followOrNofollowUser_netpre(isFollow, myHolder.tv_follow,live_id, data.get(position));
            }
        });
    }


    /**
     * Looks up each child view once when the holder is created, so binding does no findViewById
     * calls.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_headicon;
        private final TextView tv_name;
        private final View ll_all;
        private final ImageView iv_check;
        private final View ll_liveing;
        private final TextView tv_follow;
        private final TextView tv_num;

        public MyHolder(View itemView) {
            super(itemView);
            iv_headicon = itemView.findViewById(R.id.iv_headicon);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_check = itemView.findViewById(R.id.iv_check);
            ll_liveing = itemView.findViewById(R.id.ll_liveing);
            tv_follow = itemView.findViewById(R.id.tv_follow);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }



    /**
     * The follow endpoint needs the account's user id, but rows only carry a live_id, so the
     * details request comes first and its user_id is passed on to followOrNofollowUser_net.
     */
    private void followOrNofollowUser_netpre( final boolean isFollow, final TextView tv_follow,String live_id, LiveLivelistMyfansF4Listbean.DataBean bean) {
        if (TextUtils.isEmpty(live_id)) {
            ToastUtils.showShortToast("用户相关信息不存在无法操作");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_id", live_id);
        // The user id is sent as read, even if empty; this path does not check login.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(params);
        OkHttpUtils.get()
                .url("https://test.example/index.php?controller=live&action=live_details")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("用户相关信息不存在无法操作,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // getString throws if return_code is missing, and Gson or a null getData
                        // result can fail too; the broad catch turns any of these into the same
                        // "info missing" toast.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            // Any return_code other than "success", including a missing data
                            // object, ends the flow without a follow request.
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                LiveLiveDetailsBean liveLiveDetailsBean = gson.fromJson(response, LiveLiveDetailsBean.class);
                                LiveLiveDetailsBean.DataBean dataBean = liveLiveDetailsBean.getData();
                                if (dataBean == null) {
                                    ToastUtils.showShortToast("用户相关信息不存在无法操作");
                                } else {
                                    String user_id = dataBean.getUser_id();
                                    followOrNofollowUser_net(isFollow, user_id, tv_follow, bean);
                                }
                            } else {
                                ToastUtils.showShortToast("用户相关信息不存在无法操作");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("用户相关信息不存在无法操作");
                        }
                    }
                });
    }

    /**
     * isFollow means "currently followed", so true sends status "2" and false sends "1"; the label
     * and the bean change only after the server reports success.
     */
    private void followOrNofollowUser_net(final boolean isFollow, String target_userId, final TextView tv_follow, LiveLivelistMyfansF4Listbean.DataBean bean) {
        // The user_id from the details response can be empty, and then no request is sent.
        if (TextUtils.isEmpty(target_userId)) {
            ToastUtils.showShortToast("用户相关信息不存在无法操作");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_user_id", target_userId);
        params.put("status", isFollow ? "2" : "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(params);
        OkHttpUtils.post()
                .url("https://test.example/index.php?controller=live&action=live_follow")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("操作失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw response is logged in full before it is parsed.
                        LogUtils.e("LiveLivelistFansF4Ad", "followOrNofollow_net.onResponse=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                // Only the TextView passed in is changed. If the holder has been
                                // recycled to another row meanwhile, that row's label would
                                // change.
                                tv_follow.setText(isFollow ? "关注" : "已关注");
                                // Writing "" rather than a value other than "1" is enough, because
                                // binding treats any value other than "1" as not followed; the
                                // next rebind then shows the new state.
                                bean.setLive_follow_status(isFollow ? "" : "1");
                            } else {
                                ToastUtils.showShortToast("操作异常");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("操作异常");
                        }
                    }
                });
    }

    /**
     * Sends the same details request as the follow path, but uses the returned user_id to open
     * that account's page instead of following it.
     */
    private void seeTargetUserMainpagePre(String live_id) {
        if (TextUtils.isEmpty(live_id)) {
            ToastUtils.showShortToast("用户相关信息不存在无法操作");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_id", live_id);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(params);
        OkHttpUtils.get()
                .url("https://test.example/index.php?controller=live&action=live_details")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("用户相关信息不存在无法操作,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                LiveLiveDetailsBean liveLiveDetailsBean = gson.fromJson(response, LiveLiveDetailsBean.class);
                                LiveLiveDetailsBean.DataBean dataBean = liveLiveDetailsBean.getData();
                                if (dataBean == null) {
                                    ToastUtils.showShortToast("用户相关信息不存在无法操作");
                                } else {
                                    String user_id = dataBean.getUser_id();
                                    seeTargetUserMainpage(user_id);
                                }
                            } else {
                                ToastUtils.showShortToast("用户相关信息不存在无法操作");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("用户相关信息不存在无法操作");
                        }
                    }
                });
    }
    // 查看用户主页
    private void seeTargetUserMainpage(String user_id) {
        // LiveUserDataActivity receives the id under the "targetUserId" extra.
        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showShortToast("用户相关信息不存在无法操作");
            return;
        }
        Intent intent = new Intent(mContext, LiveUserDataActivity.class);
        intent.putExtra("targetUserId", user_id);
        mContext.startActivity(intent);
    }

    // 观看目标用户直播前的准备(获取房间的信息)
    private void seeTargetUserLivePre(String live_id) {


        // The room is fetched fresh instead of trusting the row's live_status, so
        // seeTargetUserLive can check that the room is still open.
        if (TextUtils.isEmpty(live_id)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法操作");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_id", live_id);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(params);
        OkHttpUtils.get()
                .url("https://test.example/index.php?controller=live&action=live_details")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("直播间相关信息不存在无法操作,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                LiveLiveDetailsBean liveLiveDetailsBean = gson.fromJson(response, LiveLiveDetailsBean.class);
                                LiveLiveDetailsBean.DataBean dataBean = liveLiveDetailsBean.getData();
                                if (dataBean == null) {
                                    ToastUtils.showShortToast("直播间相关信息不存在无法操作");
                                } else {
                                    // The whole details object is passed on, since entering the
                                    // room needs its status, type, owner and id fields.
                                    seeTargetUserLive(dataBean); // 观看目标用户的直播间
                                }
                            } else {
                                ToastUtils.showShortToast("直播间相关信息不存在无法操作");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("直播间相关信息不存在无法操作");
                        }
                    }
                });

    }

    // 观看目标用户的直播间
    private void seeTargetUserLive(LiveLiveDetailsBean.DataBean dataBean) {
        // Only this path forces login: with no stored user id it opens LoginActivity and stops
        // before any checks on the room.
        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        // The server status must be "1"; a row that showed as live but has since closed stops here
        // and asks for a refresh.
        String status = dataBean.getStatus();
        if (TextUtils.isEmpty(status)) {
            status = "";
        }
        if (!status.equals("1")) {
            ToastUtils.showShortToast("该直播间未开播,请刷新数据");
            return;
        }
        String user_id = dataBean.getUser_id();
        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }
        // is_type must be present because it decides the isVoice extra below.
        String is_type = dataBean.getIs_type();
        if (TextUtils.isEmpty(is_type)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }
        // Entering your own room is blocked by comparing the room owner with the stored user id.
        if (user_id.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            ToastUtils.showShortToast("不可以观看自己的直播间");
            return;
        }
        // Uses the id from the details response rather than the row's live_id, so the room opened
        // matches the details just checked.
        String live_id = dataBean.getId();
        if (TextUtils.isEmpty(live_id)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }

        String is_yule = dataBean.getIs_yule();//是否娱乐
        if (TextUtils.isEmpty(is_yule)) {
            is_yule = "";
        }
        // 跳转到直播间
        Intent intent = new Intent(mContext, LiveTestActivity.class);
        // isVoice is true for any non-empty is_type other than "0", so "1" gives true and "0"
        // gives false.
        intent.putExtra("isVoice", !is_type.equals("0"));
        // The room owner's user id serves as both roomId and anchorUserId.
        intent.putExtra("roomId", user_id);
        intent.putExtra("live_id", live_id);
        intent.putExtra("anchorUserId", user_id);
        intent.putExtra("roleCode", 1);//普通成员身份为1

        // isYule is added only when is_yule is "1"; otherwise the extra is left out.
        if (is_yule.equals("1")) {//是娱乐直播间
            intent.putExtra("isYule", true);
        }

        mContext.startActivity(intent);

    }


}
