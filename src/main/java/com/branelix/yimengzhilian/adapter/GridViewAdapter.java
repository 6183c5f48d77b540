/*
 * Splits one shared list of GridItem menu entries into pages, each adapter instance serving page
 * mIndex of mPargerSize cells. Each cell is a fifth of the screen wide and 90dp tall. Its image
 * and text come from the entry at the cell's absolute index. A tap opens an activity chosen by
 * that same index, some with a pageType extra. Absolute indexes 3 and 6 are swapped for both
 * display and navigation.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.FlashSaleActivity;
import com.branelix.yimengzhilian.activity.GoodsClassifyActivity;
import com.branelix.yimengzhilian.activity.GroupBookingActivity;
import com.branelix.yimengzhilian.activity.IntegralCashActivity;
import com.branelix.yimengzhilian.activity.NewGoodsListActivity;
import com.branelix.yimengzhilian.activity.SigninActivity;
import com.branelix.yimengzhilian.activity.VipAreaActivity;
import com.branelix.yimengzhilian.bean.GridItem;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The full menu list is shared by reference; every page indexes into it with its own offset.
     */
    private ArrayList<GridItem> mList = new ArrayList<>();
    /**
     * Zero-based page number; together with mPargerSize it gives this page's first absolute index.
     */
    private int mIndex;
    private int mPargerSize;
    DisplayMetrics metrics;

    public GridViewAdapter(Context context, ArrayList<GridItem> list, int index,
                           int pargerSize) {
        this.mContext = context;
        this.mList = list;
        this.mIndex = index;
        this.mPargerSize = pargerSize;
    }
    /**
     * A full page unless the list ends inside it: with 10 items and page size 8, page 0 gives 8
     * and page 1 gives 10 - 8 = 2.
     */
    public int getCount() {
        return mList.size() > (mIndex + 1) * mPargerSize ? mPargerSize : mList
                .size()
                - mIndex * mPargerSize;
    }

    /**
     * Returns the entry at the plain absolute index, without the 3 and 6 swap that getView
     * applies.
     */
    public Object getItem(int position) {
        return mList.get(mIndex * mPargerSize + position);
    }

    public long getItemId(int position) {
        return mIndex * mPargerSize + position;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {

        GridViewHolder holder;
        // Screen metrics are read on every getView, but they only size views that are newly
        // created.
        metrics = mContext.getResources().getDisplayMetrics();
        //定义宽度和高度
        int imageWidth = metrics.widthPixels;
        // For example, a 1080 px wide screen gives cells 216 px wide, five per row.
        int mImageWidth = imageWidth/5;
        int height = Dp2Px(mContext,90);

        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = View.inflate(mContext, R.layout.gridview_item, null);
            holder.ivItemImage = (ImageView) convertView
                    .findViewById(R.id.ivMenu);
            holder.layout = (LinearLayout) convertView
                    .findViewById(R.id.layout);
            holder.tv = (TextView) convertView
                    .findViewById(R.id.textView);

            // A view inflated with a null root usually has no layout params, so the first branch
            // creates them; the else branch resizes any params that are already there.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
            convertView.setTag(holder);

            if (layoutParams == null) {
                layoutParams = new AbsListView.LayoutParams(mImageWidth,height);
                convertView.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = mImageWidth;
                layoutParams.height = height;
            }
        } else {
            // A recycled view keeps the holder and the size set when it was created.
            holder = (GridViewHolder) convertView.getTag();
        }

        // The swap works in both directions: cell 3 shows entry 6 and, through finalPos, opens
        // SigninActivity, while cell 6 shows entry 3 and opens NewGoodsListActivity. Showing cell
        // 3 needs at least seven entries in the list.
        int pos = mIndex * mPargerSize + position;
        if(pos==3){
            pos = 6;
        }else if( pos==6){
            pos = 3;
        }
        holder.ivItemImage.setImageResource(mList.get(pos).getDrawable());
        holder.tv.setText(mList.get(pos).getText());

        // An effectively final copy is needed so the anonymous listener can capture the swapped
        // index.
        int finalPos = pos;
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cases 1 and 2 open the same activity with pageType 1 and 0. Case 3 opens
                // NewGoodsListActivity with no extra, and cases 8 to 11 open it with pageType 1 to
                // 4. Indexes above 11 do nothing.
                switch (finalPos) {
                    case 0:
                        //vip
                        mContext.startActivity(new Intent(mContext, VipAreaActivity.class));
                        break;
                    case 1:
                        //新品试用
                        Intent intent2 = new Intent(mContext, IntegralCashActivity.class);
                        intent2.putExtra("pageType", 1);
                        mContext.startActivity(intent2);
                        break;
                    case 2:
                        //抵扣专区
                        Intent intent3 = new Intent(mContext, IntegralCashActivity.class);
                        intent3.putExtra("pageType", 0);
                        mContext.startActivity(intent3);
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, NewGoodsListActivity.class));
                        break;
                    case 4:
                        //拼团
                        mContext.startActivity(new Intent(mContext, GroupBookingActivity.class));

                        break;
                    case 5:
                        //限时秒杀
                        mContext.startActivity(new Intent(mContext, FlashSaleActivity.class));

                        break;
                    case 6:
                        mContext.startActivity(new Intent(mContext, SigninActivity.class));
                        break;
                    case 7:
                        //商城
                        Intent intent = new Intent(mContext, GoodsClassifyActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 8:
                        Intent intent5 = new Intent(mContext, NewGoodsListActivity.class);
                        intent5.putExtra("pageType",1);
                        mContext.startActivity(intent5);
                        break;
                    case 9:
                        Intent intent6 = new Intent(mContext, NewGoodsListActivity.class);
                        intent6.putExtra("pageType",2);
                        mContext.startActivity(intent6);
                        break;
                    case 10:
                        Intent intent7 = new Intent(mContext, NewGoodsListActivity.class);
                        intent7.putExtra("pageType",3);
                        mContext.startActivity(intent7);
                        break;
                    case 11:
                        Intent intent8 = new Intent(mContext, NewGoodsListActivity.class);
                        intent8.putExtra("pageType",4);
                        mContext.startActivity(intent8);
                        break;
                }
            }
        });
        return convertView;
    }
    /**
     * Caches the three child views so recycled cells skip findViewById.
     */
    static class GridViewHolder {
        ImageView ivItemImage;
        TextView tv;
        LinearLayout layout;
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int Dp2Px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 90dp at density 2.75 is 247.5,
        // giving 248.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
