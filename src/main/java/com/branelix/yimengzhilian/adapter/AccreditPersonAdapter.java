/*
 * Supplies rows for an Android list of people, each with a name, a phone number and a round text
 * avatar. setList replaces the backing list and redraws the list. getView reuses recycled rows
 * through a tagged ViewHolder. It takes the avatar text from the name and the avatar's fill colour
 * from the last digit of the phone number.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.AccreditPersonBean;
import com.branelix.yimengzhilian.view.CircleTextImageView;

import java.util.ArrayList;
import java.util.List;

public class AccreditPersonAdapter extends BaseAdapter {

    /**
     * Starts empty from the constructor; setList swaps in the caller's list as is, and getView
     * indexes it by row position.
     */
    private List<AccreditPersonBean> list;
    private ViewHolder holder;
    /**
     * Holds the last phone digit that getView read, which picks the avatar colour.
     */
    private int number;
    private Context context;

    public void setList(List<AccreditPersonBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public AccreditPersonAdapter(Context context){
        list = new ArrayList<>();
        this.context = context;
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AccreditPersonBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated and its holder stored as the view tag; a recycled row brings its
        // holder back through the tag, so the view bindings run once per row view.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_accredit_person_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        holder.accreditNumber.setText(list.get(i).getCellPhone());

        holder.accreditName.setText(list.get(i).getUsername());

        String name = list.get(i).getUsername();
        String phone = list.get(i).getCellPhone();

        // Empty or null values get fallbacks, so the avatar text and colour steps below always
        // have a character to work on.
        if (TextUtils.isEmpty(name)){
            name = "经";
        }

        if (TextUtils.isEmpty(phone)){
            phone = "0";
        }

        // The avatar shows at most the last two characters: a three-character name "ABC" gives
        // "BC", while a single character is used whole.
        if (name.length() > 1){
            holder.circleImageView.setText(name.substring(name.length() - 2));
        } else {
            holder.circleImageView.setText(name);
        }

        holder.circleImageView.setTextColor(Color.WHITE);

        if (phone != null && !"".equals(phone)){
            // The last character is read as a digit; a non-digit gives 0. For example, a phone
            // number ending in 7 gives 7.
            number = Math.max(0, Character.digit(phone.charAt(phone.length() - 1), 10));
        }

        // The digit is folded into five colours: a last digit of 7 gives 7 % 5 = 2, the yellow
        // case, and the fallback phone "0" gives the blue case.
        switch (number % 5){
            case 0:
                //蓝色
                holder.circleImageView.setFillColor(Color.parseColor("#1B82D2"));
                break;
            case 1:
                //绿色
                holder.circleImageView.setFillColor(Color.parseColor("#16c294"));
                break;
            case 2:
                //黄色
                holder.circleImageView.setFillColor(Color.parseColor("#f9d73a"));
                break;
            case 3:
                //浅紫色
                holder.circleImageView.setFillColor(Color.parseColor("#d188e2"));
                break;
            case 4:
                //橙色
                holder.circleImageView.setFillColor(Color.parseColor("#f7b45d"));
                break;
        }
        return view;
    }

    /**
     * The field names must match the generated binding class, which fills them from the row layout
     * when ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.circleImageView)
        CircleTextImageView circleImageView;
        @BindView(R.id.accredit_name)
        TextView accreditName;
        @BindView(R.id.accredit_number)
        TextView accreditNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
