/*
 * Lists the PopWindowBean choices of a pop-up as plain TextViews created in code, with no layout
 * file. setList swaps in the caller's list and redraws. getView reuses a recycled TextView when
 * there is one and sets its text and colour for the current bean.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.PopWindowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a filter pop-up window, one name a row; the chosen one (isSelect "1") is in the
 * app colour.
 */
public class PopWindowsAdapter extends BaseAdapter {

    /**
     * Empty until setList is called. A null list later shows no rows through getCount.
     */
    private List<PopWindowBean> list = new ArrayList<>();

    /**
     * Keeps the caller's list and redraws.
     */
    public void setList(List<PopWindowBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PopWindowBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter returns is a TextView, so any recycled
        // view is one too.
        TextView name = (TextView) convertView;
        // Size, padding and white background are set only when the view is created, because they
        // are the same for every row.
        if (name == null) {
            name = new TextView(parent.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 12 dp converted to pixels for the current display.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            name.setPadding(pad, pad, pad, pad);
            name.setBackgroundColor(Color.WHITE);
        }
        PopWindowBean bean = list.get(position);
        name.setText(bean.getUsername());
        // The literal "1" is on the left, so a null isSelect gives false and the row is black. Any
        // value other than "1" also counts as not chosen.
        name.setTextColor("1".equals(bean.getIsSelect())
                ? parent.getResources().getColor(R.color.app_color) : Color.BLACK);
        return name;
    }
}
