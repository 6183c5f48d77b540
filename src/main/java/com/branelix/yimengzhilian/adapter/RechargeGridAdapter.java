/*
 * Draws each RechargeBean as a centred TextView box built in code, showing getPrice. setList
 * replaces the data and redraws. getView reuses a recycled box and, on every call, recolours both
 * its frame and its text from the bean's select flag.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.RechargeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge amounts as boxes of a grid; the selected box is framed and written in the app
 * colour.
 */
public class RechargeGridAdapter extends BaseAdapter {

    /**
     * Starts empty; a null list set later gives zero boxes.
     */
    private List<RechargeBean> list = new ArrayList<>();

    /**
     * Keeps the caller's list and redraws.
     */
    public void setList(List<RechargeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RechargeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every view this adapter returns is a TextView, so the recycled view can be cast.
        TextView box = (TextView) convertView;
        if (box == null) {
            box = new TextView(parent.getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 14 dp of vertical padding converted to pixels. Horizontal padding is zero.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
            box.setPadding(0, pad, 0, pad);
        }
        RechargeBean bean = list.get(position);
        // One colour drives both the frame and the text: app_color when selected, otherwise gray.
        int color = bean.isSelect() ? parent.getResources().getColor(R.color.app_color) : Color.GRAY;
        // A new drawable is made on every bind, so a reused box never keeps an old frame colour.
        // The stroke width of 2 and the radius of 8 are raw pixels, not dp.
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(2, color);
        frame.setCornerRadius(8);
        box.setBackground(frame);
        box.setTextColor(color);
        box.setText(bean.getPrice());
        return box;
    }
}
