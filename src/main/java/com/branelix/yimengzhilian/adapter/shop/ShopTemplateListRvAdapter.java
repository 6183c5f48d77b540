/*
 * Shows a list of templates as rows of a title and a thumbnail, using the list passed to the
 * constructor as its data. Entries without an image path show a bundled placeholder; the rest are
 * loaded by Glide after netUrlAllPath turns relative paths into full addresses. Row clicks reach
 * the optional OnItemClickListener with the position captured at bind time.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.shop.ShopTemplateListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopTemplateListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnItemClickListener onItemClickListener;

    private Context mContext;

    private List<ShopTemplateListBean.DataBean> data = new ArrayList<>();

    public ShopTemplateListRvAdapter(Context context, List<ShopTemplateListBean.DataBean> list) {
        mContext = context;
        this.data = list;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.shop_item_template_list, null);
        RecyclerView.ViewHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        initView(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder viewHolder, final int position) {
        MyHolder myHolder = (MyHolder) viewHolder;
        myHolder.itemView.setTag(position);

        String name = data.get(position).getTitle();
        if (TextUtils.isEmpty(name))
            name = "";
        String img = data.get(position).getImg();

        myHolder.tv.setText(name);
        // An empty path skips Glide entirely; the same placeholder is also the error image, so a
        // failed load looks like a missing one.
        if (TextUtils.isEmpty(img)) {
            myHolder.iv.setImageResource(R.mipmap.shop_placeholder);
        } else {
            // override(200, 200) makes Glide decode the image at 200 by 200 pixels whatever the
            // view's size.
            Glide.with(mContext).load(netUrlAllPath(img)).apply(new RequestOptions().override(200, 200).error(R.mipmap.shop_placeholder)).into(myHolder.iv);
        }

        // Each bind replaces the listener, so a recycled row reports its newest position.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener == null){
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;
        private final TextView tv;
        private final View ll_all;

        public MyHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            tv = view.findViewById(R.id.tv);
            ll_all = view.findViewById(R.id.ll_all);
        }
    }

    /**
     * Trims the path and returns "" when nothing is left; a path already starting with "http"
     * (which also covers "https") comes back unchanged, and any other gets the fixed base address
     * prepended. Example: " img/a.png " becomes the base address followed by "img/a.png".
     */
    public static String netUrlAllPath(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        String s = string.trim();
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        if (!s.startsWith("http")) {
            s = "http://api.example/" + s;
        }
        return s;
    }
}
