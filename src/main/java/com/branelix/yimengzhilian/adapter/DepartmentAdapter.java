/*
 * A ListView adapter whose row is a single TextView built in code. The recycled view is itself the
 * row, so no holder is needed, and each call sets the department name from the list given to
 * setList.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branelix.yimengzhilian.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Departments of the staff list, one name a row.
 */
public class DepartmentAdapter extends BaseAdapter {

    private Context context;
    private List<DepartmentBean> list = new ArrayList<>();

    public DepartmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list and redraws.
     */
    public void setList(List<DepartmentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, so setList(null) empties the list view.
        return list == null ? 0 : list.size();
    }

    @Override
    public DepartmentBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever creates TextViews, and the ListView hands
        // back views that this adapter made.
        TextView name = (TextView) convertView;
        if (name == null) {
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The 12dp padding on all sides is converted once per new view; recycled views keep
            // it.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            name.setPadding(pad, pad, pad, pad);
        }
        // The text is set on every call, for new and recycled rows alike, so a reused row never
        // shows a stale name.
        name.setText(list.get(position).getDeptName());
        return name;
    }
}
