/*
 * Supplies rows for an Android list where one address is picked. setList swaps in the list and
 * redraws it. getView reuses rows through a tagged ViewHolder and shows a default label only on
 * the default address. It also marks the selection image from each bean's own select flag.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressAdapter extends BaseAdapter {

    private List<AddressBean> list;
    private ViewHolder holder;
    private Context context;

    public void setList(List<AddressBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public ChooseAddressAdapter(Context context){
        list = new ArrayList<>();
        this.context = context;
    }
    @Override
    public int getCount() {
        // A null list set through setList counts as zero rows, so the list shows nothing instead
        // of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view == null){
            // The row is inflated without a parent, so the layout parameters on the item layout's
            // root are not applied here.
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_address, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
             holder = (ViewHolder) view.getTag();
        }
        //是否为默认地址
        if (TextUtils.equals(list.get(position).getIs_default(),  "1")){
            // Only an is_default equal to "1" shows the label, and null counts as not default.
            // GONE removes the label's space, so rows that are not the default close up.
            holder.defaultAddress.setVisibility(View.VISIBLE);
        }
        else {
            holder.defaultAddress.setVisibility(View.GONE);
        }
        // The selection image follows the bean's own select flag, so changing the chosen address
        // means updating the beans and redrawing.
        holder.selectImg.setSelected(list.get(position).isSelect());
        holder.receiveName.setText(list.get(position).getAccept_name());
        holder.receiveNumber.setText(list.get(position).getTelphone());
        // Joins province, city, area and the address field with single spaces, as the address list
        // does; getChinese() must not return null here.
        holder.receiveAddressContent.setText(list.get(position).getChinese().getProvince() + " " +
                list.get(position).getChinese().getCity() + " " + list.get(position).getChinese().getArea() +
                " " + list.get(position).getAddress());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.receive_name)
        TextView receiveName;
        @BindView(R.id.receive_number)
        TextView receiveNumber;
        @BindView(R.id.default_address)
        TextView defaultAddress;
        @BindView(R.id.receive_address_content)
        TextView receiveAddressContent;
        @BindView(R.id.select_img)
        ImageView selectImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
