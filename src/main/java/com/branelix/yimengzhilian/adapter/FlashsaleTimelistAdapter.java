/*
 * Binds the horizontal list of flash-sale time slots. Each slot shows its start hour and minute
 * plus a label. The label is computed from the same two-hour window rule that the goods adapter
 * uses, and the public static `describes` array is shared by both. One slot can be marked as
 * selected through setCheckItemIndex, which stores the index and redraws every row. convert then
 * gives the matching holder position the highlighted background and white text, and the other rows
 * plain colours.
 */
package com.branelix.yimengzhilian.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.FlashsaleTimeListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FlashsaleTimelistAdapter extends BaseQuickAdapter<FlashsaleTimeListBean, BaseViewHolder> {
    /**
     * -1 means no slot is highlighted, because holder positions are never negative.
     */
    private int checkItemIndex = -1;
    /**
     * Index 0 is started, 1 is in progress and 2 is upcoming; FlashsaleGoodsListAdapter reads
     * these same entries, so reordering them changes both adapters.
     */
    public static String[] describes = new String[]{"已开抢", "抢购中", "即将开始"};

    public FlashsaleTimelistAdapter() {
        super(R.layout.item_flashsale_timelist);
    }

    public void setCheckItemIndex(int checkItemIndex) {
        this.checkItemIndex = checkItemIndex;
        // Redraws all rows so that the previously selected row loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
    }

    public int getCheckItemIndex() {
        return checkItemIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashsaleTimeListBean item) {
        // Takes the first five characters of the part after the first space, so "14:00:00" shows
        // as "14:00". A start time with no space throws here.
        helper.setText(R.id.textview_time, item.getStart_time().split(" ")[1].substring(0, 5));

        helper.getPosition();

        long result = paseDateTomillise(item.getStart_time());

        long timedel2 = 2 * 60 * 60 * 1000;//秒杀持续时间

        long nowTime = new Date().getTime();

        long nowTimeSubtime2 = nowTime - timedel2;

        String describe = "";
        // Same rule as the goods list: with a 10:00 start, 09:00 gives 即将开始, 11:30 gives 抢购中 and
        // 12:30 gives 已开抢. An unparseable start time (-1) gives 已开抢.
        if (result <= nowTimeSubtime2) {
            describe = describes[0];//已开抢
        } else {
            if (result > nowTime) {//秒杀还没开始
                describe = describes[2];//即将开始
            } else {//如果秒杀开始了
                describe = describes[1];//抢购中
            }
        }
        helper.setText(R.id.textview_describe, describe);


        View linear_all = helper.getView(R.id.linear_all);
        TextView textview_time = helper.getView(R.id.textview_time);
        TextView textview_describe = helper.getView(R.id.textview_describe);//秒杀倒计时描述

        // Highlighting compares the holder position with the stored index, so the index must be
        // given in the same position numbering.
        if (helper.getPosition() == checkItemIndex) {
            linear_all.setBackgroundResource(R.drawable.flashsale_time_checkbg);
            textview_time.setTextColor(mContext.getResources().getColor(R.color.white));
            textview_describe.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // The background and both text colours are set in each branch, so a recycled row never
            // keeps the highlight from a previous binding.
            linear_all.setBackgroundResource(R.color.white);
            textview_time.setTextColor(mContext.getResources().getColor(R.color.color_191e2a));
            textview_describe.setTextColor(mContext.getResources().getColor(R.color.color_B3B5B8));
        }
    }

    private void createDescribeMingriOrJijiangkaiqiang(int position, int hour, BaseViewHolder helper, int currentTimeHour) {
    }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default locale and
     * time zone.
     */
    private String longtimeConFormattime(String format, long timelong) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The number is turned into text and parsed back, which yields the same value.
        long lcc_time = Long.parseLong(timelong + "");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lcc_time);
        return sdf.format(calendar.getTime()) + "";
    }

    /**
     * 开始时间转毫秒
     *
     * @param strDate
     * @return
     */
    @SuppressWarnings("finally")
    private long paseDateTomillise(String strDate) {
        // -1 is returned whenever parsing fails, because the return in finally overrides any
        // exception.
        long res = -1L;
        try {
            String istimestr = "";
            if (strDate.contains(" ") && !strDate.endsWith(" ")) {
                String[] str = strDate.split(" ");
                istimestr = str[1];
            }

            String[] getYear = strDate.split("-");


            // Keeps the last two digits of a four-digit year, for the "dd-MON-yy" form built
            // below.
            String year = getYear[0].substring(2, 4);
            String month = getYear[1];
            //第一位是重0 开始
            if ("1".equalsIgnoreCase(month) || "01".equalsIgnoreCase(month)) {
                month = "JAN";
            } else
                //第一位是重0 开始
                if ("2".equalsIgnoreCase(month) || "02".equalsIgnoreCase(month)) {
                    month = "FEB";
                } else
                    //第一位是重0 开始
                    if ("3".equalsIgnoreCase(month) || "03".equalsIgnoreCase(month)) {
                        month = "MAR";
                    } else
                        //第一位是重0 开始
                        if ("4".equalsIgnoreCase(month) || "04".equalsIgnoreCase(month)) {
                            month = "APR";
                        } else
                            //第一位是重0 开始
                            if ("5".equalsIgnoreCase(month) || "05".equalsIgnoreCase(month)) {
                                month = "MAY";
                            } else
                                //第一位是重0 开始
                                if ("6".equalsIgnoreCase(month) || "06".equalsIgnoreCase(month)) {
                                    month = "JUN";
                                } else
                                    //第一位是重0 开始
                                    if ("7".equalsIgnoreCase(month) || "07".equalsIgnoreCase(month)) {
                                        month = "JUL";
                                    } else
                                        //第一位是重0 开始
                                        if ("8".equalsIgnoreCase(month) || "08".equalsIgnoreCase(month)) {
                                            month = "AUG";
                                        } else
                                            //第一位是重0 开始
                                            if ("9".equalsIgnoreCase(month) || "09".equalsIgnoreCase(month)) {
                                                month = "SEPT";
                                            } else
                                                if ("10".equalsIgnoreCase(month)) {
                                                    month = "OCT";
                                                } else if ("11".equalsIgnoreCase(month)) {
                                                    month = "NOV";
                                                } else if ("12".equalsIgnoreCase(month)) {
                                                    month = "DEC";
                                                }

            String day;

            if (getYear[2].contains(" ")) {
                day = getYear[2].split(" ")[0];
            } else {
                day = getYear[2];
            }

            // For input "yyyy-MM-dd HH:mm:ss" this yields "dd-MON-yy HH:mm:ss". Without a time
            // part the string ends in a space.
            String datees = day + "-" + month + "-" + year + " " + istimestr;

            // Parsed in the default time zone by the legacy Date(String) constructor.
            Date datee = new Date(datees);
            res = datee.getTime();

        } catch (Exception e) {
        } finally {
            return res;
        }
    }
}
