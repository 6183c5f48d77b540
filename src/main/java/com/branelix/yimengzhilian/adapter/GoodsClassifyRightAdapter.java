/*
 * Shows the second-level categories of one first-level category in a RecyclerView, with at most
 * one header and one footer view. getItemCount adds one slot for each optional view, and
 * isHeaderView and isFooterView pin them to the first and last positions. getItemViewType and
 * onBindViewHolder use these checks, so that only the rows in between map to data entries, shifted
 * by one when a header exists. When the list uses a GridLayoutManager, a span lookup makes the
 * header and footer fill a whole row. A tap reports the category id, its name, the first-level
 * name and the adapter position.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.GoodsClassifyListBean;

import java.util.List;

public class GoodsClassifyRightAdapter extends RecyclerView.Adapter<GoodsClassifyRightAdapter.MyHolder> {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder decides what to build by
     * comparing against them.
     */
    private int TYPE_NORMAL = 1000;//普通布局
    private int TYPE_HEADER = 1001;//头布局
    private int TYPE_FOOTER = 1002;//脚布局
    private View VIEW_HEADER;//头布局
    private View VIEW_FOOTER;//脚布局
    private List<GoodsClassifyListBean.DataBean> data;
    private Context mContext;
    /**
     * First-level category name given at construction and passed back unchanged with every tap.
     */
    private String level1Name;
    /**
     * Needed by ifGridLayoutManager; before the adapter is attached it is null and no span lookup
     * is installed.
     */
    private RecyclerView mRecyclerView;
    public GoodsClassifyRightAdapter(List<GoodsClassifyListBean.DataBean>data, Context context,String level1Name) {
        this.data =data;
        mContext = context;
        this.level1Name=level1Name;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views directly; their MyHolder fields may be
        // null, which is why onBindViewHolder skips those positions.
        if (viewType==TYPE_FOOTER){
            return new MyHolder(VIEW_FOOTER);
        }else if (viewType==TYPE_HEADER){
            return new MyHolder(VIEW_HEADER);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_classify_rightrv, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        initViewDate(holder, position);
    }


    private void initViewDate(MyHolder holder, int position) {

        // Uses the raw adapter position, header included, so with a header only data rows at
        // positions 1 and 2 show the top spacer.
        if (position==0||position==1||position==2){
            holder.v_top.setVisibility(View.VISIBLE);
        }else {
            holder.v_top.setVisibility(View.GONE);
        }
        // Converts the adapter position to a data index. For example, with a header, position 3
        // maps to data entry 2.
        final int index = haveHeaderView() ? position - 1 : position;
        String img = data.get(index).getImg();
        if (!TextUtils.isEmpty(img)){
            // No image is loaded for an empty URL, so a recycled row keeps whatever image it
            // showed before.
            Glide.with(mContext).load(img).into(holder.iv_classImg);
        }
        String name = data.get(index).getName();
        if (TextUtils.isEmpty(name)){
            name="";
        }
        holder.tv_className.setText(name);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener==null){
                    return;
                }
                String name1 = data.get(index).getName();
                if (name1==null){
                    name1="";
                }
                // Passes the adapter position, not the data index, so with a header the first
                // category reports 1.
                onItemClickListener.onItemClickListener(data.get(index).getId(),name1, level1Name,position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // For example, 5 categories with a header and a footer give 7 items; a null list with
        // neither gives 0.
        int begin = data == null ? 0 : data.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
    }

    @Override
    public int getItemViewType(int position) {

        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Stores the RecyclerView only while none is stored, so the first attachment is the
            // one kept.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Runs after storing the RecyclerView, so a header or footer added before attachment
            // still gets a full-row span.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws instead of replacing it.
            throw new IllegalStateException("hearview has already exists!");
        }
        // Forces full width and wrapped height on the header view.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        VIEW_HEADER = headerView;
        ifGridLayoutManager();
        // The header takes position 0, so every data row shifts down by one.
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);
        VIEW_FOOTER = footerView;
        ifGridLayoutManager();
        // VIEW_FOOTER is assigned before this call, so getItemCount() - 1 is the footer's new last
        // position.
        notifyItemInserted(getItemCount() - 1);
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take all columns, and every other row takes one
                    // column.
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // The footer position follows the current item count, so it moves as data changes size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_classImg;
        private final TextView tv_className;
        private final LinearLayout ll_item;
        private final View v_top;

        public MyHolder(View itemView) {
            super(itemView);
            iv_classImg = itemView.findViewById(R.id.iv_classImg);
            tv_className = itemView.findViewById(R.id.tv_className);
            ll_item = itemView.findViewById(R.id.ll_item);
            v_top = itemView.findViewById(R.id.v_top);
        }
    }


    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        /**
         * Arguments are the category id, its name (never null, as "" replaces null), the
         * first-level name and the clicked adapter position.
         */
        void onItemClickListener(String id, String level2Name, String level1Name, int clickItemIndex);
    }

}
