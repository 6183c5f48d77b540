/*
 * A ListView adapter that builds each row in code rather than from XML. Each row is a vertical
 * LinearLayout with the name TextView above the address TextView. A ViewHolder kept in the row's
 * tag holds the two TextViews, and getView refills them per position from the list given to
 * setList.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelix.yimengzhilian.bean.BluetoothBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth devices found by a scan: name (or "未知设备") over the address.
 */
public class BluetoothAdapter extends BaseAdapter {

    /**
     * This context creates every view and supplies the display metrics for the dp conversion.
     */
    private Context context;
    /**
     * Starts empty, so the list shows no rows before setList, and getCount also returns 0 for a
     * null list.
     */
    private List<BluetoothBean> list = new ArrayList<>();

    public BluetoothAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list and redraws.
     */
    public void setList(List<BluetoothBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public BluetoothBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row and its TextViews are built only when there is nothing to recycle. A recycled
        // row already holds its holder in the tag.
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // 12dp is converted to pixels with the screen density; at density 2.0 that gives 24px
            // of padding on each side.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            holder = new ViewHolder();
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.address = new TextView(context);
            holder.address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            row.addView(holder.name);
            row.addView(holder.address);
            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BluetoothBean bean = list.get(position);
        // A null or empty name falls back to the placeholder text. The address is shown as it
        // comes.
        holder.name.setText(TextUtils.isEmpty(bean.getName()) ? "未知设备" : bean.getName());
        holder.address.setText(bean.getAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView address;
    }
}
