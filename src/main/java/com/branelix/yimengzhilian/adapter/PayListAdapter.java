/*
 * Adapter for a ListView-style payment-method picker, backed by a list of BankListBean that
 * setList replaces as a whole. Each row is inflated from item_dialog_bank_list once, its views are
 * cached in a ViewHolder kept as the view's tag, and later reuse reads that tag back. Each bind
 * sets the icon from the bean's bankCardNo code, the name text and the selected state of the
 * choose icon from isSelect.
 */
package com.branelix.yimengzhilian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.BankListBean;

import java.util.ArrayList;
import java.util.List;

public class PayListAdapter extends BaseAdapter {
    private List<BankListBean> list;
    /**
     * Reassigned on each getView call and only used within that call.
     */
    private ViewHolder holder;

    public PayListAdapter() {
        list = new ArrayList<>();
    }

    public void setList(List<BankListBean> list) {
        // Keeps the given list itself rather than a copy. A null list is tolerated, because
        // getCount then reports 0.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public BankListBean getItem(int i) {
        // There is no bounds check; an index outside the list throws.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            // Inflating with a null parent skips the parent's layout params for the row's root
            // view.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_bank_list, null);
            holder = new ViewHolder(view);
            // Storing the holder as the tag lets a recycled view reuse its bound views instead of
            // binding again.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String bankCardNo=list.get(i).getBankCardNo();
        // Switching on a String throws on null, so bankCardNo must be set. Codes not listed show
        // no icon.
        holder.bankIcon.setImageDrawable(null);
        switch (bankCardNo) {
            case "0":
                holder.bankIcon.setImageResource(R.mipmap.logo);
                break;
            case "19":
                holder.bankIcon.setImageResource(R.drawable.zhifubao_icon);
                break;
            case "14":
                holder.bankIcon.setImageResource(R.drawable.weixin_icon);
                break;
            case "1":
                holder.bankIcon.setImageResource(R.drawable.zhye_icon);
                break;
        }
        // The selector's look follows the selected state, which is set from isSelect right after
        // the text.
        holder.chooseIcon.setImageResource(R.drawable.selector_bank);
        holder.bankText.setText(list.get(i).getBankCardName());
        holder.chooseIcon.setSelected(list.get(i).isSelect());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.bank_icon)
        ImageView bankIcon;
        @BindView(R.id.bank_text)
        TextView bankText;
        @BindView(R.id.choose_icon)
        ImageView chooseIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
