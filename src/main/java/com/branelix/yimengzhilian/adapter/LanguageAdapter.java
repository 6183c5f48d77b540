/*
 * A ListView adapter that builds each row in code: a horizontal LinearLayout with the name and
 * then a check ImageView. A ViewHolder kept in the tag holds both views, and each bind reads the
 * bean's isSelect to set the check's selected state and visibility.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LanguageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages to choose from: the name, and a check mark on the selected one.
 */
public class LanguageAdapter extends BaseAdapter {

    private Context context;
    private List<LanguageBean> list = new ArrayList<>();

    /**
     * The context builds the rows and supplies the display metrics for the 15dp padding.
     */
    public LanguageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list and redraws.
     */
    public void setList(List<LanguageBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public LanguageBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            holder = new ViewHolder();
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // A width of 0 with weight 1 lets the name take all the free space, which pushes the
            // check to the row's end.
            row.addView(holder.name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            holder.check = new ImageView(context);
            // The drawable is a selector, so the setSelected call below chooses which state it
            // draws.
            holder.check.setImageResource(R.drawable.selector_bank);
            row.addView(holder.check);
            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getName());
        // Each row follows only its own bean, so the adapter itself doesn't limit the list to one
        // check.
        holder.check.setSelected(list.get(position).isSelect());
        // INVISIBLE rather than GONE keeps the check's space, so rows without the mark keep the
        // same layout.
        holder.check.setVisibility(list.get(position).isSelect() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        ImageView check;
    }
}
