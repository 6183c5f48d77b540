/*
 * Backs a ListView of plain strings that works in single- or multiple-choice mode, chosen by
 * whether isMultipleChoices is "1". In multiple mode, checkList holds a "1" or "0" for each row,
 * and a tap flips that entry and the row's text color. In single mode, a tap hands the row's text
 * to the registered OnClickListener instead. getView builds or reuses a row through a ViewHolder
 * and attaches the click handler again each time.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectActivity-ListView的Adapter
 */
public class selectAdapter extends BaseAdapter {
    private Context context; //上下文
    private LayoutInflater layoutInflater; //layoutInflater
    private ArrayList<String> dataList;  //数据
    /**
     * Read and written by index alongside dataList, so in multiple mode it needs an entry for
     * every row position. The adapter stores the caller's list reference, so the caller sees every
     * toggle.
     */
    private List<String> checkList; //选择状态
    private String isMultipleChoices; //是否多选  1 是  0 否

    //自定义的单选时的监听接口
    public interface OnClickListener {
        /**
         * Called only in single-choice mode, with the tapped row's text.
         */
        void onClickListener(String data);
    }

    private OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //构造方法
    public selectAdapter(ArrayList<String> mmmdata, //数据
                         Context context, //上下文
                         List<String> checkList, //选择状态
                         String isMultipleChoices //是否多选  1 是  0 否
    ) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.dataList = mmmdata;
        this.checkList = checkList;
        this.isMultipleChoices = isMultipleChoices;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /*****************************************************************************************
     ****
     **** View 生成器
     ****
     *****************************************************************************************/
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            //导入View
            convertView = layoutInflater.inflate(R.layout.select_page_lv_item, null);
            // The holder caches the TextView so a recycled row skips findViewById.
            holder = new ViewHolder();
            //获取这个View的控件
            holder.m_title = (TextView) convertView.findViewById(R.id.m_title);
            //保存这个ViewHolder
            convertView.setTag(holder);
        } else {
            //直接使用已经保存过的ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }
        //获取对应位置数据
        final String oneData = dataList.get(position);
        //给控件赋值
        holder.m_title.setText(oneData);
        //按选择状态设置字体颜色
        if ("1".equals(isMultipleChoices)) {
            // The color is set again on every bind because a recycled row may still carry another
            // position's color. In single mode, the layout's own text color is left as it is.
            holder.m_title.setTextColor(context.getResources().getColor("1".equals(checkList.get(position))
                    ? R.color.SelectActivity_list_check_textColor
                    : R.color.SelectActivity_list_checkNot_textColor));
        }
        //点击事件
        holder.m_title.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind so that a recycled row acts on its current
            // position and text, not those of the row it was first created for.
            @Override
            public void onClick(View v) {

                // In single mode, a listener must be registered through setOnClickListener before
                // any tap.
                if (isMultipleChoices.equals("1")) { //多选
                    // Toggle: "1" becomes "0", and anything else becomes "1". For example, an
                    // entry "0" at position 2 turns into "1" and its text switches to the checked
                    // color at once, without the list being redrawn.
                    if (checkList.get(position).equals("1")) {
                        checkList.set(position, "0");
                        //设置字体颜色
                        holder.m_title.setTextColor(context.getResources().getColor(R.color.SelectActivity_list_checkNot_textColor));
                    } else {
                        checkList.set(position, "1");
                        //设置字体颜色
                        holder.m_title.setTextColor(context.getResources().getColor(R.color.SelectActivity_list_check_textColor));
                    }
                } else { //单选
                    onClickListener.onClickListener(oneData);
                }
            }
        });
        return convertView;
    }

    ///////////////////////////////////////////////////////////////////////////////
    private
    class ViewHolder {
        TextView m_title;
    }

}
