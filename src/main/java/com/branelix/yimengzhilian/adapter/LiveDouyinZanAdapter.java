/*
 * Shows a row of avatar images from a list of DynamicBean.ThumbimgsBean and opens a user's page
 * when an avatar is tapped. initView loads each bean's head image with Glide, or a placeholder
 * when there is none. It then attaches a click handler on the image that passes the bean's user id
 * to jumpUserPersonalMainpage. That method either shows a toast when the id is missing or starts
 * LiveUserDataActivity with the id in the intent.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveUserDataActivity;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveDouyinZanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DynamicBean.ThumbimgsBean> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public LiveDouyinZanAdapter(Context mContext, List<DynamicBean.ThumbimgsBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.live_item_douyin_zan, null);
        MyHolder myHolder = new MyHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        initView(holder, position);

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {

        final MyHolder myHolder = ((MyHolder) holder);
        myHolder.itemView.setTag(position);
        String headicon = data.get(position).getHeadimg();

        // With no URL, the placeholder is set directly, which also replaces any image left on a
        // reused holder.
        if (TextUtils.isEmpty(headicon)) {
            myHolder.iv.setImageResource(R.drawable.image_placeholder);
        } else {
            // Glide shows the same placeholder while the request runs and if it fails, so an
            // avatar slot is never left blank.
            Glide.with(mContext).
                    load(headicon).
                    apply(new RequestOptions()
                            .override(200, 200)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder)
                    )
                    .into(myHolder.iv);
        }

        myHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is looked up at the bind-time position when the tap happens, so the
                // user id comes from whatever the list holds at that index at that moment.
                jumpUserPersonalMainpage(data.get(position).getUser_id());
            }
        });
    }

    /*跳转用户个人主页*/
    private void jumpUserPersonalMainpage(String user_id) {

        // A null or empty id stops here with a short toast, and no activity is started.
        if (TextUtils.isEmpty(user_id)) {
            ToastUtils.showShortToast("该用户相关信息不存在无法查看该用户个人主页");
            return;
        }
        Intent intent = new Intent(mContext, LiveUserDataActivity.class);
        // Whatever reads this intent must use the same "targetUserId" key to get the id back.
        intent.putExtra("targetUserId", user_id);
        mContext.startActivity(intent);

    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
