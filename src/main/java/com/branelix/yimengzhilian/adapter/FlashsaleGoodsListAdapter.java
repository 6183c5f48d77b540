/*
 * Binds each flash-sale goods row: it shows the picture, title, prices and a fixed
 * remaining-quantity text, then classifies the sale by its start time. A sale is upcoming before
 * its start, in progress for two hours after it, and started after that. The start time is parsed
 * by the private date converter. The resulting label decides whether the buy or remind button
 * shows. The label also goes to the optional countdown listener on every bind, and to the item
 * click listener when the row is tapped. The label strings are the shared `describes` array of
 * FlashsaleTimelistAdapter, so both adapters classify times the same way.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.ShopmallHomeFlashsaleListBean;

import java.util.Date;

public class FlashsaleGoodsListAdapter extends BaseQuickAdapter<ShopmallHomeFlashsaleListBean.DataBean, BaseViewHolder> {
    /**
     * Optional, and checked for null before use; when set, it is called once per bound row,
     * including every time a recycled row is bound again.
     */
    private CountdownListener countdownListener;
    /**
     * Optional row-tap callback; taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    public FlashsaleGoodsListAdapter() {
        super(R.layout.item_flashsale_goodslist);
    }

    public CountdownListener getCountdownListener() {
        return countdownListener;
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopmallHomeFlashsaleListBean.DataBean item) {
        // Price fields are crossed over: the sale price shown comes from award_value and the
        // struck-through original price from sell_price.
        String goodsPic = item.getImg();//商品图片
        String title = item.getName();//图片title
        String sellPrice = item.getAward_value();//售价
        String goodsPrize = item.getSell_price();//原价
        // Remaining quantity is fixed, so the two labels read "仅剩--件" and "限量--件"; the empty check
        // below never changes it.
        String surplusQuantity = "--";//剩余数量
        //处理为空的情况
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(sellPrice)) {
            sellPrice = "";
        }
        if (TextUtils.isEmpty(goodsPrize)) {
            goodsPrize = "";
        }
        if (TextUtils.isEmpty(surplusQuantity)) {
            surplusQuantity = "";
        }
        if (!TextUtils.isEmpty(goodsPic)) {
            // The image loads only when a URL is present; otherwise the ImageView is cleared.
            Glide.with(mContext).load(goodsPic).into((ImageView) helper.getView(R.id.image_goods_pic));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.image_goods_pic));
        }
        //商品图片，标题，售价，原价，剩余数量
        helper.setText(R.id.textview_title, title);
        helper.setText(R.id.textview_sellprice, sellPrice);
        // Empty prices are replaced by "", so a missing original price still renders as a bare
        // "¥".
        helper.setText(R.id.textview_originalPrice, "¥" + goodsPrize);
        helper.setText(R.id.textview_surplusQuantity, "仅剩" + surplusQuantity + "件");
        helper.setText(R.id.textview_surplusQuantity2, "限量" + surplusQuantity + "件");

        // Registers the remind button with the base adapter's child-click mechanism, so its taps
        // go to the adapter's child-click listener, not to itemClickListener.
        helper.addOnClickListener(R.id.textview_remindMe);

        ((TextView) helper.getView(R.id.textview_originalPrice)).getPaint().setFlags(((TextView) helper.getView(R.id.textview_originalPrice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线

        //根据秒杀开始时间状态显示下面的按钮
        long result = paseDateTomillise(item.getStart_time());
        // Two hours in milliseconds (7,200,000), the assumed length of a sale window.
        long timedel2 = 2 * 60 * 60 * 1000;
        long nowTime = new Date().getTime();
        long nowTimeSubtime2 = nowTime - timedel2;

        //根据时间显示秒杀倒计时描述
        String describe = "";
        // Example with a 10:00 start: at 09:00 the start is after now, so the label is 即将开始. At
        // 11:30 the start is after 09:30 but not after now, so it is 抢购中. At 12:30 the start is at
        // or before 10:30, so it is 已开抢. A start time that fails to parse gives -1, which always
        // falls into 已开抢.
        if (result <= nowTimeSubtime2) {
            describe = FlashsaleTimelistAdapter.describes[0];//已开抢
        } else {
            if (result > nowTime) {//秒杀还没开始
                describe = FlashsaleTimelistAdapter.describes[2];//即将开始
            } else {//如果秒杀开始了
                describe = FlashsaleTimelistAdapter.describes[1];//抢购中
            }
        }


        // Both started states show the buy button, and upcoming shows the remind button. Since
        // describe is always one of the three labels, the branch that hides both buttons is not
        // reached.
        if (!describe.equals(FlashsaleTimelistAdapter.describes[0]) && !describe.equals(FlashsaleTimelistAdapter.describes[1])) {//未到秒杀时间，
            if (describe.equals(FlashsaleTimelistAdapter.describes[2])) {//即将开枪
                helper.getView(R.id.textview_immediatelyRob).setVisibility(View.GONE);
                helper.getView(R.id.textview_remindMe).setVisibility(View.VISIBLE);
            } else {//其他情况不显示
                helper.getView(R.id.textview_immediatelyRob).setVisibility(View.GONE);
                helper.getView(R.id.textview_remindMe).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.textview_immediatelyRob).setVisibility(View.VISIBLE);
            helper.getView(R.id.textview_remindMe).setVisibility(View.GONE);
        }
        if (countdownListener != null) {
            // Passes the end time, not the start time, together with the label computed for this
            // row.
            countdownListener.countdownHandle(item.getEnd_time(), describe);
        }
        // Copies the label into a variable that is not reassigned, so the anonymous click listener
        // can capture it.
        String finalDescribe = describe;
        helper.getView(R.id.linear_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null) {
                    return;
                }
                // Reports the holder position minus one, so the row at holder position 1 is
                // reported as 0.
                itemClickListener.itemClickResponse(helper.getPosition() - 1, finalDescribe);
            }
        });

    }

    /**
     * 开始时间转毫秒
     *
     * @param strDate
     * @return
     */
    @SuppressWarnings("finally")
    private long paseDateTomillise(String strDate) {
        // Stays -1 unless parsing completes. Because the finally block returns it, any exception,
        // including a null input, yields -1 instead of propagating.
        long res = -1L;
        try {
            String istimestr = "";
            // The time part is taken only when a space exists and is not the last character.
            // Otherwise it stays empty and the rebuilt string ends with a bare space.
            if (strDate.contains(" ") && !strDate.endsWith(" ")) {
                String[] str = strDate.split(" ");
                istimestr = str[1];
            }

            String[] getYear = strDate.split("-");


            // Keeps characters 2–3 of the year field, so a four-digit year becomes two digits; a
            // shorter field throws and the method returns -1.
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

            // Expects "yyyy-MM-dd HH:mm:ss" style input: splitting on "-" leaves the day and time
            // in the third piece, and the day is cut before the space.
            String day;

            if (getYear[2].contains(" ")) {
                day = getYear[2].split(" ")[0];
            } else {
                day = getYear[2];
            }

            // Rebuilds the value as "dd-MON-yy HH:mm:ss", for example month "05" becomes "MAY". A
            // month outside 1–12 keeps its digits.
            String datees = day + "-" + month + "-" + year + " " + istimestr;

            // Parsed by the legacy Date(String) constructor in the device's default time zone; a
            // string it cannot read throws and leaves -1.
            Date datee = new Date(datees);
            res = datee.getTime();

        } catch (Exception e) {
        } finally {
            return res;
        }
    }

    /**
     * Receives the row's end time and its sale label each time a row is bound.
     */
    public interface CountdownListener {
        void countdownHandle(String endTime, String dedcribe);
    }

    public interface ItemClickListener {
        /**
         * @param position 条目坐标
         * @param describe 开抢描述，已开枪，抢购中，即将开枪
         */
        void itemClickResponse(int position, String describe);
    }
}
