/*
 * Binds timeline rows for a BaseQuickAdapter list, each showing a name, a time and an address from
 * a CalendarBean. Rows alternate which connector line is visible, and the colour of the time
 * follows the bean's flag.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.CalendarBean;

public class CalendarAdapter extends BaseQuickAdapter<CalendarBean, BaseViewHolder>{
    Context context;

    public CalendarAdapter(Context context) {
        super(R.layout.item_calendar_activity);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarBean item) {
        // Odd layout positions show only the lower line and even ones only the upper: position 0
        // shows up_line and position 1 shows down_line. INVISIBLE keeps the hidden line's space,
        // so the rows stay aligned.
        if (helper.getLayoutPosition() % 2 == 1){
            helper.getView(R.id.up_line).setVisibility(View.INVISIBLE);
            helper.getView(R.id.down_line).setVisibility(View.VISIBLE);
        }
        else {
            helper.getView(R.id.up_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.down_line).setVisibility(View.INVISIBLE);
        }
        // The time is green when the flag is true and red otherwise, with both colours read from
        // resources through the context passed to the constructor.
        if (item.isFlag()){

            helper.setTextColor(R.id.up_time, context.getResources().getColor(R.color.green));

        }
        else {
            helper.setTextColor(R.id.up_time, context.getResources().getColor(R.color.red));
        }

        helper.setText(R.id.up_text, item.getName())
                .setText(R.id.up_time, item.getTime())
                .setText(R.id.up_address, item.getAddress());
    }
}
