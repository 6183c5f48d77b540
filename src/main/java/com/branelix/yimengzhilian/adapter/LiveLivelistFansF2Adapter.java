/*
 * Binds fan entries into RecyclerView rows, each with an avatar, a name, a watcher count, a live
 * badge and a follow button. A row tap on a live entry (status "1") fetches room details by GET,
 * then validates them and starts LiveTestActivity as a viewer. For any other entry it opens
 * LiveUserDataActivity for the entry's user_id. The follow button reads its own label to decide
 * between follow and unfollow and sends a form POST. On success it flips both the label and the
 * bean's live_follow_status2, so later binds of that item show the new state.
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
import com.branelix.yimengzhilian.bean.LiveLivelistMyfansF2Listbean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLivelistFansF2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list object itself. The follow
     * callback writes into beans of that same list.
     */
    private List<LiveLivelistMyfansF2Listbean.DataBean> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public LiveLivelistFansF2Adapter(Context context, List<LiveLivelistMyfansF2Listbean.DataBean> goodsListBeen) {

        this.mContext = context;
        this.data = goodsListBeen;
    }

    public void setItemClickListener(OnItemClickListener subBeenList) {
        this.onItemClickListener = subBeenList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        // Inflated with a null root, so the RecyclerView parent is not used to resolve the item
        // root's layout params.
        view = View.inflate(mContext, R.layout.live_item_livelist_fans, null);
        holder = new MyHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    //设置粉丝条目
    private void initView(RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;
        // Stores the bind-time position on the row view.
        myHolder.itemView.setTag(position);

        String name = data.get(position).getTrue_name();
        String count = data.get(position).getCount();
        String live_status = data.get(position).getLive_status();
        String live_follow_status2 = data.get(position).getLive_follow_status2();
        final String user_id = data.get(position).getUser_id();
        final String live_id = data.get(position).getLive_id();

        // Null or empty fields become "", so the setText and equals calls below never see null.
        // For example, a null follow status reads as not followed.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(count)) {
            count = "";
        }
        if (TextUtils.isEmpty(live_status)) {
            live_status = "";
        }
        if (TextUtils.isEmpty(live_follow_status2)) {
            live_follow_status2 = "";
        }

        String headicon = data.get(position).getHead_ico();

        myHolder.tv_name.setText(name);
        myHolder.tv_num.setText(count + "人正在观看");

        // An empty avatar URL sets the default drawable directly. Otherwise Glide loads a 200x200
        // image and shows the same default while loading and on error.
        if (TextUtils.isEmpty(headicon)) {
            myHolder.iv_headicon.setImageResource(R.drawable.default_headicon);

        } else {
            Glide.with(mContext)
                    .load(headicon)
                    .apply(new RequestOptions().override(200, 200)
                            .placeholder(R.drawable.default_headicon)
                            .error(R.drawable.default_headicon))
                    .into(myHolder.iv_headicon);
        }

        //整个item点击
        String finalLive_status = live_status;
        // Each bind installs a new listener that captures finalLive_status, live_id and user_id as
        // of that bind, replacing the one a recycled row had before.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看是否是直播状态,1为直播中
                if (finalLive_status.equals("1")) {
                    //直播中
                    seeTargetUserLivePre(live_id);
                } else {
                    //没有直播
                    // 查看用户详情信息
                    if (TextUtils.isEmpty(user_id)) {
                        // Without a user id there is no profile to open, so the tap ends with a
                        // toast.
                        ToastUtils.showShortToast("用户相关信息不存在无法操作");
                        return;
                    }
                    Intent intent = new Intent(mContext, LiveUserDataActivity.class);
                    intent.putExtra("targetUserId", user_id);
                    mContext.startActivity(intent);
                }
            }
        });
        // 查看是否是直播状态,1为直播中
        myHolder.iv_check.setVisibility(View.GONE);
        if (live_status.equals("1")){
            myHolder.ll_liveing.setVisibility(View.VISIBLE);
            myHolder.tv_follow.setVisibility(View.GONE);
        } else {
            myHolder.ll_liveing.setVisibility(View.GONE);
            myHolder.tv_follow.setVisibility(View.VISIBLE);
        }
        // 查看是否关注了，1表示关注了
        if (live_follow_status2.equals("1")){
            myHolder.tv_follow.setText("已关注");
        } else {
            myHolder.tv_follow.setText("关注");
        }
        // 点击关注
        myHolder.tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击关注
                String nofollow = myHolder.tv_follow.getText().toString();
                boolean isFollow = false;
                if (!nofollow.equals("关注")) {
                    isFollow = true;
                }
                // 是否关注
                followOrNofollowUser_net(isFollow, user_id, myHolder.tv_follow, data.get(position));
            }
        });
    }

    // 关注或取消关注
    private void followOrNofollowUser_net(boolean isFollow, String target_userId, TextView tv_follow, LiveLivelistMyfansF2Listbean.DataBean bean) {
        // A missing target user id stops before any request is built.
        if (TextUtils.isEmpty(target_userId)) {
            ToastUtils.showShortToast("用户相关信息不存在无法操作");
            return;
        }
        String url = "https://test.api.example/index.php?controller=live&action=live_follow";

        // 网络请求
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_user_id", target_userId);
        // isFollow true means the user already follows, so "2" is sent to undo it; otherwise "1"
        // follows. Example: label "已关注" gives isFollow true and status "2".
        params.put("status", isFollow ? "2" : "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        // The map goes through Method.mapAddLiveToken before the request is built, so anything
        // that helper puts in the map is sent as well.
        Method.mapAddLiveToken(params);
        // This is a form POST, unlike the GET used for room details.
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(this);
        RequestCall call = builder.params(params).build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast("操作失败");

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("LiveLivelistFansF2Ad", "followOrNofollow_net.onResponse=" + response);

                //判断整体的返回值
                try {
                    JSONObject resultJSONObject = new JSONObject(response);
                    String return_code = resultJSONObject.getString("return_code");
                    // A missing return_code makes getString throw a JSONException, which the catch
                    // below reports the same way as a non-success code.
                    if (TextUtils.equals(return_code, "success")) {
                        // 操作成功,修改状态
                        tv_follow.setText(isFollow ? "关注" : "已关注");
                        bean.setLive_follow_status2(isFollow ? "" : "1");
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

    public interface OnItemClickListener {
        public void onItemClick(int pos);
    }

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

            iv_headicon = ((ImageView) itemView.findViewById(R.id.iv_headicon));
            tv_name = ((TextView) itemView.findViewById(R.id.tv_name));
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
            ll_liveing = itemView.findViewById(R.id.ll_liveing);
            tv_follow = ((TextView) itemView.findViewById(R.id.tv_follow));
            tv_num = ((TextView) itemView.findViewById(R.id.tv_num));

        }
    }

    /**
     * 先查询直播间详情,再进入直播间
     */
    private void seeTargetUserLivePre(String live_id) {
        // A missing room id stops here, before any request is built.
        if (TextUtils.isEmpty(live_id)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法操作");
            return;
        }

        // live_details接口，获取直播间的详细信息
        String url = "https://test.api.example/index.php?controller=live&action=live_details";
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_id", live_id);
        // The stored user id is sent, and the map then goes through Method.mapAddLiveToken, so
        // anything that helper puts in the map is sent as well.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(params);
        GetBuilder builder = OkHttpUtils.get().url(url).tag(this);
        RequestCall call = builder.params(params).build();

        // 发送请求
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast("直播间相关信息不存在无法操作,请检查您的网络情况");

            }

            @Override
            public void onResponse(String response, int id) {

                try {

                    // 判断整体的返回值
                    JSONObject resObj = new JSONObject(response);
                    // getString throws when return_code is absent. That lands in the catch below,
                    // which shows the same toast as a non-success code.
                    String return_code = resObj.getString("return_code");
                    if (!TextUtils.equals(return_code, "success")) {
                        ToastUtils.showShortToast("直播间相关信息不存在无法操作");
                        return;
                    }

                    // 解析为数据
                    Gson gson = new Gson();
                    // The body is parsed twice: first with org.json for the status check, then
                    // with Gson into LiveLiveDetailsBean. A missing data object leaves dataBean
                    // null, which ends with a toast.
                    LiveLiveDetailsBean beans = gson.fromJson(response, LiveLiveDetailsBean.class);
                    LiveLiveDetailsBean.DataBean dataBean = beans.getData();

                    if (dataBean == null) {
                        ToastUtils.showShortToast("直播间相关信息不存在无法操作");
                        return;

                    } else {
                        seeTargetUserLive(dataBean);
                    }

                } catch (Exception e) {
                    // This catch also covers exceptions thrown inside seeTargetUserLive, because
                    // that call runs within the try.
                    e.printStackTrace();
                    ToastUtils.showShortToast("直播间相关信息不存在无法操作");
                }
            }
        });
    }

    /**
     * Runs checks in order, each ending with a toast or redirect: the user is logged in, the room
     * status is "1", user_id and is_type are non-empty, the anchor is not the current user, and
     * the room id is non-empty. Example: status "1", user_id "42", is_type "1", current user "7",
     * id "9" passes every check and starts a viewer with isVoice true.
     */
    private void seeTargetUserLive(LiveLiveDetailsBean.DataBean dataBean) {

        // 判断是否已经登录
        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // 判断直播间是否正在直播,1为直播中
        String status = dataBean.getStatus();
        if (TextUtils.isEmpty(status)) {
            status = "";
        }
        String is_type = "";
        if (!status.equals("1")) {
            ToastUtils.showShortToast("该直播间未开播,请刷新数据");
            return;
        }

        // 判断两个id是否相同
        String user_id = dataBean.getUser_id();
        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }
        is_type = dataBean.getIs_type();
        if (TextUtils.isEmpty(is_type)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }
        // Matching the anchor's user_id against the stored user id blocks entering one's own room.
        if (user_id.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            ToastUtils.showShortToast("不可以观看自己的直播间");
            return;
        }

        // 该接口中的live_id为 进入该直播间的id
        String live_id = dataBean.getId();
        if (TextUtils.isEmpty(live_id)) {
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }

        String is_yule = dataBean.getIs_yule();
        if (TextUtils.isEmpty(is_yule)) {
            is_yule = "";
        }

        Intent intent = new Intent(mContext, LiveTestActivity.class);
        // isVoice is true for any is_type other than "0".
        intent.putExtra("isVoice", is_type.equals("0") ? false : true);//是否音频
        // The anchor's user_id is passed as both roomId and anchorUserId.
        intent.putExtra("roomId", user_id);//房间号
        intent.putExtra("live_id", live_id);
        intent.putExtra("anchorUserId", user_id);
        intent.putExtra("roleCode", 1);//观众
        // isYule is put only for "1". For any other value the extra is absent rather than false,
        // so the receiver falls back to its own default.
        if (is_yule.equals("1")) {
            //娱乐直播间
            intent.putExtra("isYule", true);
        }
        mContext.startActivity(intent);
    }
}
