/*
 * Shows a list of layout-type entries, each with a title and one of two sub-layouts chosen by its
 * type code. The list passed to the constructor is used directly, so later changes to it appear
 * once the adapter is notified. Row clicks go through the optional OnItemClickListener with the
 * bound position. timeReduction is a standalone text helper that the binding does not call.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.shop.ShopRenovationTypesettingListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopRenovationTypesettingRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    private Context mContext;

    private List<ShopRenovationTypesettingListBean.DataBean> data = new ArrayList<>();

    public ShopRenovationTypesettingRvAdapter(Context context, List<ShopRenovationTypesettingListBean.DataBean> list) {
        mContext = context;
        this.data = list;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_item_renovation_typesetting_list, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        initView(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder viewHolder, final int position) {
        MyHolder myHolder = (MyHolder) viewHolder;
        myHolder.itemView.setTag(position);

        String name = data.get(position).getTitle();
        if (TextUtils.isEmpty(name))
            name = "";
        String type = data.get(position).getType();
        if (TextUtils.isEmpty(type)) {
            type = "";
        }

        // Rows are recycled, so the outer view is made visible first; an empty type then hides it
        // with GONE, "1" shows the first sub-layout, "2" the second, and any other code leaves
        // both sub-layouts as the recycled view last had them.
        myHolder.ll_all.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(type)) {
            myHolder.ll_all.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            myHolder.ll_typesetting1.setVisibility(View.VISIBLE);
            myHolder.ll_typesetting2.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            myHolder.ll_typesetting1.setVisibility(View.GONE);
            myHolder.ll_typesetting2.setVisibility(View.VISIBLE);
        }

        myHolder.tv.setText(name);

        // A new listener is set on every bind; it captures the position at bind time and does
        // nothing while no item listener is set.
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

        private final TextView tv;
        private final View ll_all;
        private final View ll_typesetting1;
        private final View ll_typesetting2;

        public MyHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            ll_all = view.findViewById(R.id.ll_all);
            ll_typesetting1 = view.findViewById(R.id.ll_typesetting1);
            ll_typesetting2 = view.findViewById(R.id.ll_typesetting2);
        }
    }

    /**
     * Returns the text before the first space, or the whole string when it has none; null or empty
     * gives "". Example: "ab cd ef" gives "ab".
     */
    public static String timeReduction(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        int i = string.indexOf(" ");
        if (i == -1) {
            return string;
        }
        return string.substring(0, i);
    }
}
