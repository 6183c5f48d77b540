/*
 * Shows a list of spec option entries as tappable text cells and keeps a single selection in each
 * entry's is_check flag. A tap clears the flag on every entry, sets it to "1" on the tapped one,
 * and reports the position to the registered listener. Binding reads the flag back to pick the
 * checked or unchecked background. This class never calls notify itself, so backgrounds change
 * only when the list is bound again.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.GoodsSkuListBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsSkuRv2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so is_check
     * changes made here land in the caller's beans; a null list gives zero items.
     */
    private List<GoodsSkuListBean.DataBean.ParamsBean> data = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private String logkey = "GoodsSkuRv2Adapter.java";

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public GoodsSkuRv2Adapter(Context context, List<GoodsSkuListBean.DataBean.ParamsBean> data) {
        mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the item root's XML layout params are not applied
        // against the RecyclerView parent.
        View view = View.inflate(mContext, R.layout.item_goods_sku2_rv, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    private void initView(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The tag carries the bound position for code that reads it from the view.
        myHolder.itemView.setTag(position);
        // A null param name is shown as empty text.
        String title = data.get(position).getParam();
        if (title == null) {
            title = "";
        }
        myHolder.mm_title.setText(title);
        String id = data.get(position).getId();
        if (TextUtils.isEmpty(id)) {
        }
        // The listener captures the position from bind time, so it relies on the list not being
        // reordered without a rebind.
        myHolder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap leaves every is_check flag unchanged.
                if (mItemClickListener == null)
                    return;
                // Clearing every entry first keeps at most one entry at "1".
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIs_check("0");
                }
                data.get(position).setIs_check("1");
                mItemClickListener.onItemClick(position);
            }
        });

        // Null or empty is_check counts as "0", and any value other than "1" draws the unchecked
        // background.
        String ischeck = data.get(position).getIs_check();
        if (TextUtils.isEmpty(ischeck))
            ischeck = "0";
        if (ischeck.equals("1"))
            myHolder.mm_title.setBackgroundResource(R.drawable.goods_sku2_checkbg);
        else
            myHolder.mm_title.setBackgroundResource(R.drawable.goods_sku2_checknobg);

    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView mm_title;
        private final View click_item;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mm_title = itemView.findViewById(R.id.mm_title);
            click_item = itemView.findViewById(R.id.click_item);
        }
    }

}
