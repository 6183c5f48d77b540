/*
 * Shows a list of live-stream hosts in a RecyclerView and handles taps on each row. Each row is
 * bound from a DataBean: it shows the name, viewer count and avatar, plus either a live badge or a
 * follow button. Tapping the row either opens the host's profile screen or fetches the room
 * details and then opens LiveTestActivity. Tapping the follow button posts a follow or unfollow
 * request. On success, the button text and the bean's follow status are both updated. The
 * logged-in user id is read from MyApplication's shared preferences for every request.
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
import com.branelix.yimengzhilian.bean.LiveLivelistMyfansF3Listbean;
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

/**
 * 直播列表的recyclerview的适配类
 */
public class LiveLivelistFansF3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list reference, so the caller's
     * later changes to that list show up on the next notify.
     */
    private List<LiveLivelistMyfansF3Listbean.DataBean> data = new ArrayList<LiveLivelistMyfansF3Listbean.DataBean>();
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * A null list is allowed here because getItemCount treats it as zero rows.
     */
    public LiveLivelistFansF3Adapter(Context mContext, List<LiveLivelistMyfansF3Listbean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //创建ViewHolder，返回每一项的布局
        //将XML转化为View，并且缓存到ViewHolder之中
        View view = View.inflate(mContext, R.layout.live_item_livelist_fans, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //将数据和控件绑定
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items, so onBindViewHolder is never called with it.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, int position) {
        //1.数据和控件绑定
        MyHolder myHolder = (MyHolder) holder;

        //2.设置标记
        myHolder.itemView.setTag(position);

        //3.获取数据
        String name = data.get(position).getTrue_name();
        // The count is shown as given; when it is empty, the label reads just "人正在观看" with no
        // number.
        String count = data.get(position).getCount();
        String live_status = data.get(position).getLive_status();
        String live_follow_status = data.get(position).getLive_follow_status();
        String live_user = data.get(position).getLive_user();
        String live_id = data.get(position).getLive_id();

        // Null or empty values are turned into "", so the equals calls below cannot throw on null.
        // live_user and live_id are left as they are, because they are checked with isEmpty where
        // they are used.
        if (TextUtils.isEmpty(name)) name = "";
        if (TextUtils.isEmpty(count)) count = "";
        if (TextUtils.isEmpty(live_status)) live_status = "";
        if (TextUtils.isEmpty(live_follow_status)) live_follow_status = "";

        // The avatar URL is not normalised; null or empty selects the bundled default drawable
        // below.
        String headicon = data.get(position).getHead_ico();


        //4.更新UI
        //1)主播基本信息
        myHolder.tv_name.setText(name);//名字
        myHolder.tv_num.setText(count + "人正在观看");//数量
        if (TextUtils.isEmpty(headicon)) {//头像
            myHolder.iv_headicon.setImageResource(R.drawable.default_headicon);
        } else {
            // Glide decodes the image at 200x200 and shows the default avatar while loading and on
            // failure.
            Glide.with(mContext).load(headicon).apply(new RequestOptions()
                    .override(200, 200).placeholder(R.drawable.default_headicon).error(R.drawable.default_headicon)).into(myHolder.iv_headicon);
        }

        /**1)进入直播间或进入用户详情页*/
        String finalLive_status = live_status;
        // Row tap: live_status "1" first fetches the room details; any other status opens
        // LiveUserDataActivity with live_user as "targetUserId", or shows a toast when that id is
        // empty.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入直播间或进入用户详情页
                if (finalLive_status.equals("1")) {
                    //进入直播间
                    seeTargetUserLivePre(live_id);
                } else {
                    //进入用户详情页面
                    if (TextUtils.isEmpty(live_user)) {
                        ToastUtils.showShortToast("用户相关信息不存在无法操作");
                        return;
                    }
                    Intent intent = new Intent(mContext, LiveUserDataActivity.class);
                    intent.putExtra("targetUserId", live_user);
                    mContext.startActivity(intent);
                }
            }
        });

        // The check icon is hidden on every bind, so a recycled row never keeps it visible.
        myHolder.iv_check.setVisibility(View.GONE);

        //1.显示正在直播还是未直播的情况
        if (live_status.equals("1")) {//1.正在直播(显示正在直播布局)

            // Both branches set both views, because a recycled holder may still carry the other
            // state.
            myHolder.ll_liveing.setVisibility(View.VISIBLE);
            myHolder.tv_follow.setVisibility(View.GONE);

        } else {//2.未直播的情况

            myHolder.ll_liveing.setVisibility(View.GONE);
            myHolder.tv_follow.setVisibility(View.VISIBLE);

        }

        //2.显示关注/取消关注的情况
        if (live_follow_status.equals("1")) {//当前已关注
            // Only "1" counts as followed; "", "0" or any other value shows "关注".
            myHolder.tv_follow.setText("已关注");
        } else {//当前未关注
            myHolder.tv_follow.setText("关注");
        }

        /**2)关注或取消关注*/
        String finalLive_user = live_user;
        myHolder.tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求是否关注状态
                boolean isFollow = !(myHolder.tv_follow.getText().toString().equals("关注"));//当前是否已关注
                // The position is the one captured at bind time, and the bean at that index is the
                // one updated after a successful request.
                followOrNofollowUser_net(isFollow, finalLive_user, myHolder.tv_follow, data.get(position));
            }
        });
    }

    /**
     * Sends status "2" when the user is already following and "1" otherwise. An empty target id
     * stops with a toast and no request is sent.
     */
    private void followOrNofollowUser_net(final boolean isFollow, String target_userId, final TextView tv_follow, LiveLivelistMyfansF3Listbean.DataBean bean) {

        if (TextUtils.isEmpty(target_userId)) {
            ToastUtils.showShortToast("用户相关信息不存在无法操作");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_user_id", target_userId);//用户live_user_id 非空
        params.put("status", isFollow ? "2" : "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());

        // The params map is handed to Method.mapAddLiveToken before it is sent, so any entries
        // that call adds go out with the request.
        Method.mapAddLiveToken(params);

        OkHttpUtils.post().url("http://api.example/index.php?controller=live&action=live_follow")
                .tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

                ToastUtils.showShortToast("操作失败");
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.e("LiveLivelistFansF3Ad", "followOrNofollow_net.onResponse=" + response);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when return_code is missing, which leads to
                    // the "操作异常" toast below.
                    String return_code = jsonObject.getString("return_code");
                    if (TextUtils.equals("success", return_code)) {

                        //操作成功,切换关注状态
                        tv_follow.setText(isFollow ? "关注" : "已关注");//操作关注或取消成功以后的状态
                        // Keeps the bean in step with the button, so a later rebind shows the same
                        // state; unfollow stores "" and follow stores "1".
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
     * 获取直播间详情后进入直播间
     */
    private void seeTargetUserLivePre(final String live_id) {

        // An empty live_id stops here before any network call is made.
        if (TextUtils.isEmpty(live_id)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法操作");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_id", live_id);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());

        Method.mapAddLiveToken(params);

        // The same kind of params map as the follow request is sent as GET query parameters.
        OkHttpUtils.get().url("http://api.example/index.php?controller=live&action=live_details")
                .tag(this).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showShortToast("直播间相关信息不存在无法操作,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int i) {

                // Catching Exception covers both malformed JSON and Gson mapping failures, and
                // each shows the same toast.
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String return_code = jsonObject.getString("return_code");//成功标记码
                    if (TextUtils.equals("success", return_code)) {

                        // The whole response is mapped to the bean only after return_code is
                        // "success".
                        LiveLiveDetailsBean liveDetailsBean = new Gson().fromJson(response, LiveLiveDetailsBean.class);

                        LiveLiveDetailsBean.DataBean data = liveDetailsBean.getData();

                        // A success response without a data object still counts as a failure.
                        if (data == null) {

                            ToastUtils.showShortToast("直播间相关信息不存在无法操作");
                            return;
                        }

                        //直播房相关信息
                        seeTargetUserLive(data);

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

    /**
     * 直接进入直播室
     */
    private void seeTargetUserLive(LiveLiveDetailsBean.DataBean data) {

        // An empty stored user id means nobody is logged in, so LoginActivity opens instead of the
        // room.
        String readUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();

        if (TextUtils.isEmpty(readUserId)) {

            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        //检查直播状态
        String status = data.getStatus();
        if (TextUtils.isEmpty(status)) status = "";

        // The server's status must be "1" even though the row said live, so a stale list entry
        // ends with the "not started" toast.
        if (!status.equals("1")) {
            ToastUtils.showShortToast("该直播间未开播,请刷新数据");
            return;
        }

        String user_id = data.getUser_id();
        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }

        String is_type = data.getIs_type();
        if (TextUtils.isEmpty(is_type)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }
        //房主自己
        if (user_id.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {

            // Reached when the room owner's id equals the logged-in id read from preferences, so a
            // user cannot open their own room as a viewer.
            ToastUtils.showShortToast("不可以观看自己的直播间");
            return;
        }


        String live_id = data.getId();

        if (TextUtils.isEmpty(live_id)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }

        String is_yule = data.getIs_yule();
        if (TextUtils.isEmpty(is_yule)) is_yule = "";


        Intent intent = new Intent(mContext, LiveTestActivity.class);
        // Any is_type other than "0" sets isVoice true; for example "0" gives false and "1" gives
        // true.
        intent.putExtra("isVoice", !is_type.equals("0"));//视频还是音频
        // The owner's user id is sent as both roomId and anchorUserId.
        intent.putExtra("roomId", user_id);
        intent.putExtra("live_id", live_id);
        intent.putExtra("anchorUserId", user_id);
        // Rooms opened from this adapter always pass roleCode 1.
        intent.putExtra("roleCode", 1);

        // isYule is only added when is_yule is "1"; otherwise the extra is absent.
        if (is_yule.equals("1")) intent.putExtra("isYule", true);
        mContext.startActivity(intent);
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_headicon;
        private final TextView tv_name;
        private final ImageView iv_check;
        private final View ll_all;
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


}
