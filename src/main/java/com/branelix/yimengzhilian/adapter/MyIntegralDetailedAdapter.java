/*
 * Turns points-history records into rows, each with an intro text, a tab label, a time and a
 * signed value. The label comes from MyIntegralDetailedActivity.typeChooseBtnStrs when the type is
 * "1" to "4"; otherwise it is picked from keywords in the intro. The sign comes from plus or,
 * failing that, from intro keywords. A sign already inside the value is stripped so it is not
 * shown twice. The value's colour then follows the text actually shown.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.MyIntegralDetailedActivity;
import com.branelix.yimengzhilian.bean.MyIntegralDetailedListBean;

public class MyIntegralDetailedAdapter extends BaseQuickAdapter<MyIntegralDetailedListBean,BaseViewHolder> {


    public MyIntegralDetailedAdapter(){
        super(R.layout.item_my_integarldetailed);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralDetailedListBean item) {
        String intro = item.getIntro();
        String datetime = item.getDatetime();
        String value = item.getValue();
        String integraltype = item.getType();
        String plus = item.getPlus();
        if (intro==null) intro="";
        if (datetime==null) datetime="";
        if (value==null) value="";
        if (integraltype==null) integraltype="";
        if (plus==null) plus="";
        String title="";
        // Any type other than "1" to "4", including empty, falls to keyword matching, and an intro
        // matching no keyword leaves the label empty. The order of the checks decides ties: an
        // intro containing both 签到 and 购买 gets the sign-in label.
        if (!integraltype.equals("1")&&!integraltype.equals("2")&&!integraltype.equals("3")&&!integraltype.equals("4")) {
            if (intro.contains("签到")){
                title = "签到伊梦";
            } else if (intro.contains("购买")&&intro.contains("奖励")) {
                title="购买伊梦";
            } else  if (intro.contains("购买")&&intro.contains("消费")) {
                title="伊梦消费";
            } else  if (intro.contains("管理员")) {
                title="系统操作";
            } else if (intro.contains("格兑换")){
                title="伊梦兑换";
            }

        }else {
            // Types "1" to "4" index the array directly, so typeChooseBtnStrs needs at least five
            // entries.
            title = MyIntegralDetailedActivity.typeChooseBtnStrs[Integer.parseInt(integraltype)];
        }

        String integralPlusreduceText="";
        // plus "0" means minus and "1" means plus. Other values fall back to intro keywords, and
        // if none match, no sign is chosen.
        if (plus.equals("0")){
            integralPlusreduceText = "-";
        }else if (plus.equals("1")){
            integralPlusreduceText = "+";
        }else if (intro.contains("签到")){
            integralPlusreduceText = "+";
        }else if (intro.contains("管理员")&&intro.contains("增加")){
            integralPlusreduceText = "+";
        }else if (intro.contains("购买")&&intro.contains("奖励")){
            integralPlusreduceText = "+";
        }

        // Only the first matching branch runs. For example, plus "0" with value "-10" leaves "10",
        // which is then shown as "-10". With no sign chosen, the value is left untouched.
        if (integralPlusreduceText.equals("-")&&value.contains("-")){
            value = value.replace("-","");
        }else if (integralPlusreduceText.equals("+")&&value.contains("+")){
            value = value.replace("+","");
        }else if (integralPlusreduceText.equals("+")&&value.contains("-")){
            value = value.replace("-","");
        }else if (integralPlusreduceText.equals("-")&&value.contains("+")){
            value = value.replace("+","");
        }



        // The replacement is applied only to the displayed intro, after the keyword checks above
        // have run on the original text.
        intro=intro.replace("积分","伊梦");
        helper.setText(R.id.textview_title,intro);
        helper.setText(R.id.textview_tab,title);
        helper.setText(R.id.textview_time,datetime);
        // An empty value shows nothing at all rather than a bare sign.
        helper.setText(R.id.textview_integral_number,(""+(TextUtils.isEmpty(value)?"":integralPlusreduceText)+value));
        TextView textview_integral_number= (TextView) helper.getView(R.id.textview_integral_number);
        String intragral=textview_integral_number.getText().toString();
        // The colour is read back from the shown text, so any "-" in it gives red. The else branch
        // resets recycled rows to the dark colour.
        if (intragral.contains("-")){
            ((TextView)helper.getView(R.id.textview_integral_number)).setTextColor(Color.parseColor("#EA4241"));
        }else {
            ((TextView)helper.getView(R.id.textview_integral_number)).setTextColor(Color.parseColor("#2A2A32"));
        }

    }
}
