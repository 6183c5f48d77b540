/*
 * A grid adapter that builds each cell in code: a 44dp circular text badge above a single-line
 * name. The cells are recycled through a ViewHolder kept in the tag. The flag field drives
 * isEnabled for every position, and the list view consults isEnabled before it treats a tap as an
 * item click.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelix.yimengzhilian.bean.OaBean;
import com.branelix.yimengzhilian.view.CircleTextImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The approvers of a cost claim in a grid: a round badge with the last two characters of the
 * name, and the name below. With setFlag(true) (the details screen) the cells only show; on the
 * fill-in form a tap on a cell lets the caller replace that approver.
 */
public class CostPeopleGridAdapter extends BaseAdapter {

    private Context context;
    private List<OaBean.ApproverBean> list = new ArrayList<>();
    /**
     * Defaults to false, so the cells are enabled until setFlag(true). setFlag doesn't redraw;
     * isEnabled reads the field each time the list asks.
     */
    private boolean flag;

    public CostPeopleGridAdapter(Context context) {
        this.context = context;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Keeps the caller's list and redraws.
     */
    public void setList(List<OaBean.ApproverBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public OaBean.ApproverBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returns the same answer for every position, so either all cells take item clicks or none
        // do.
        return !flag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // The badge is 44dp square, converted with the screen density; at density 3.0 that is
            // 132px.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
            holder = new ViewHolder();
            holder.icon = new CircleTextImageView(context);
            holder.icon.setTextColor(Color.WHITE);
            // The white text and the fill colour are set once, when the cell is created, since
            // they never change per approver.
            holder.icon.setFillColor(Color.parseColor("#1B82D2"));
            cell.addView(holder.icon, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.name.setSingleLine(true);
            cell.addView(holder.name);
            convertView = cell;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = list.get(position).getDeclaredPersonName();
        // A null or empty name becomes "" so that the length and substring calls below cannot
        // fail.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        // Only the last two characters go on the badge: "abcd" shows "cd", while names of one or
        // two characters are shown whole.
        holder.icon.setText(name.length() > 2 ? name.substring(name.length() - 2) : name);
        holder.name.setText(name);
        return convertView;
    }

    static class ViewHolder {
        CircleTextImageView icon;
        TextView name;
    }
}
