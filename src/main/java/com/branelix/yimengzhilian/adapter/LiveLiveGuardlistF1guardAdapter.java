/*
 * Binds a guard leaderboard to a RecyclerView, one row per guard with name, avatar, rank and guard
 * duration. Each bind reads the row's bean from the shared list passed to the constructor. The
 * start and end time strings are parsed into epoch milliseconds and subtracted, and the gap is
 * turned into whole days, then into a display label. Row clicks go to an optional listener, and
 * the first three rows show medal images instead of a number.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveLiveGuardlistF1guardListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 房间守护-- 贡献榜
 */
public class LiveLiveGuardlistF1guardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced in the constructor by the caller's list, so the caller's later edits show up after
     * a notify call; a null list yields zero rows.
     */
    private List<LiveLiveGuardlistF1guardListBean.DataBean> data = new ArrayList<>();
    ; //数据源
    private Context mContext;


    public LiveLiveGuardlistF1guardAdapter(Context context, List<LiveLiveGuardlistF1guardListBean.DataBean> data) {
        mContext = context;
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the item root's XML layout params are not applied; the
        // RecyclerView's default params are used.
        View view = View.inflate(mContext, R.layout.live_item_live_guardlist_f1guard, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is requested.
        int count = data == null ? 0 : data.size();
        return count;
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;

        // Tags the row with the position from its latest bind.
        myHolder.itemView.setTag(position);
        String title = data.get(position).getUser_true_name();
        String img = data.get(position).getUser_head_ico();
        String start_time = data.get(position).getStart_time();
        String end_time = data.get(position).getEnd_time();

        if (TextUtils.isEmpty(title)) title = "";
        myHolder.tv.setText(title);
        // Shows an empty label when either time fails to parse, when end precedes start, or when
        // the gap is under one day.
        myHolder.tv_time.setText(by2FormattimeGetDay(start_time, end_time));
        if (TextUtils.isEmpty(img)) {
            myHolder.iv.setImageResource(R.drawable.default_headicon);
        } else {
            //显示图片
            Glide.with(mContext)
                    .load(img)
                    .apply(new RequestOptions().override(200, 200)
                            .placeholder(R.drawable.default_headicon)
                            .error(R.drawable.default_headicon))
                    .into(myHolder.iv);
        }

        // The listener is read at click time, so setting it after binding still works; the
        // position reported is the one captured at the last bind.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });

        //处理排名显示
        myHolder.iv_ranking.setVisibility(View.INVISIBLE);//默认隐藏
        // Cleared first because recycled holders may carry a number or medal from another row.
        myHolder.tv_ranking.setText("");
        if (position == 0) {
            myHolder.iv_ranking.setVisibility(View.VISIBLE);
            myHolder.iv_ranking.setImageResource(R.drawable.live_live_guardlist_first);
        } else if (position == 1) {
            myHolder.iv_ranking.setVisibility(View.VISIBLE);
            myHolder.iv_ranking.setImageResource(R.drawable.live_live_guardlist_second);
        } else if (position == 2) {
            myHolder.iv_ranking.setVisibility(View.VISIBLE);
            myHolder.iv_ranking.setImageResource(R.drawable.live_live_guardlist_third);
        } else {
            // Rows past the top three show a 1-based rank, e.g. position 3 shows "4".
            myHolder.tv_ranking.setText((position + 1) + "");
        }

    }

    /**
     * Gives a duration label from two "yyyy-MM-dd HH:mm:ss" strings: whole days become "N天",
     * except exactly 30 days gives "1个月" and exactly 365 gives "1年". For example, a gap of
     * 216,000,000 ms is 2.5 days, floored to 2, giving "2天".
     */
    private String by2FormattimeGetDay(String start_time, String end_time) {

        String time_difference = "";

        long difference = 0;//相差毫秒数
        long start_time_long = formattimeTurnJavatimestamp(start_time);//开始时间毫秒数
        long end_time_long = formattimeTurnJavatimestamp(end_time);//结束时间毫秒数

        //计算出相差天数
        if (start_time_long == Long.MIN_VALUE || end_time_long == Long.MIN_VALUE)
            return time_difference;//如果为MIN_VALUE,则表示异常
        difference = end_time_long - start_time_long;
        if (difference < 0) return time_difference;//如果开始时间晚于结束时间
        String day_difference = millisecondToDay(difference);//相差天数
        // An empty day string means the gap was shorter than one day.
        if (day_difference.equals("")) return time_difference;
        if (day_difference.equals("30")) {
            day_difference = "1个月";
        } else if (day_difference.equals("365")) {
            day_difference = "1年";
        } else {
            day_difference = day_difference + "天";
        }
        return day_difference;
    }

    /**
     * 将时间转换成时间戳，解析失败返回 Long.MIN_VALUE
     */
    private long formattimeTurnJavatimestamp(String formatTime) {
        long result = 0l;
        try {
            int int_hour = 0;
            // Takes the hour from the text after the first space; missing parts or a non-numeric
            // hour throw and end in Long.MIN_VALUE.
            int_hour = Integer.parseInt(formatTime.split(" ")[1].split(":")[0]);
            //hh 格式下 12 点会被解析成 0 点，先按 13 点解析，再减去一小时
            if (int_hour == 12) {
                // Assumes the hour sits at character offsets 11 to 12, right after the
                // 11-character date and space; "... 12:30:00" becomes "... 13:30:00".
                formatTime = formatTime.substring(0, 11) + "13" + formatTime.substring(13);
            }
            // The default lenient parsing lets hours 13 to 23 roll past the 12-hour range. A new
            // formatter is made on every call, so nothing is shared between calls.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");//年月日时分秒
            Date date2 = format.parse(formatTime);
            result = date2.getTime();

            // Takes off the 3,600,000 ms added by the rewrite above, so "12:30:00" ends up at half
            // past noon.
            if (int_hour == 12) result = result - 1000 * 60 * 60;
        } catch (Exception e) {
            result = Long.MIN_VALUE;
        }
        return result;
    }

    /**
     * 毫秒转换为天数，不足一天返回空串
     *
     * @param ms
     */
    private String millisecondToDay(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;
        // Integer division floors the day count; 86,399,999 ms gives 0 days.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        // Days of zero leave the buffer empty, which the caller treats as "no label".
        if (day > 0) {
            sb.append(day + "");
        }
        return sb.toString();
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int node);
    }

    /**
     * Looks up each child view once per holder so binds do not search the tree again.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final ImageView iv_ranking;
        private final TextView tv;
        private final TextView tv_ranking;
        private final View ll_all;
        private final TextView tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            iv_ranking = (ImageView) itemView.findViewById(R.id.iv_ranking);
            tv = (TextView) itemView.findViewById(R.id.tv);
            tv_ranking = (TextView) itemView.findViewById(R.id.tv_ranking);
            ll_all = itemView.findViewById(R.id.ll_all);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }


}
