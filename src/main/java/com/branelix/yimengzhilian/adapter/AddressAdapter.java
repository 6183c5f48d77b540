/*
 * Supplies rows for an Android list of addresses, each with a default-address marker and three
 * tappable areas. setData replaces the list and redraws it. getView reuses rows through a tagged
 * ViewHolder and fills the texts from the AddressBean. Taps are forwarded, with the row position,
 * to the OnMyClickListener given through setOnMyClickListener, so that listener must be set before
 * any tap.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {

    /**
     * Starts as an empty list; setData stores the caller's list as is, and getCount reads its size
     * directly.
     */
    private List<AddressBean> list;
    private AddressAdapter.ViewHolder holder;
    private OnMyClickListener listener;

    public void setData(List<AddressBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    public AddressAdapter(){
        list = new ArrayList<>();

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are attached anew on each bind, so a recycled row reports its current position
        // rather than the one it had when first inflated.
        holder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.BianJi(position);
            }
        });
        holder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ShanChu(position);
            }
        });
        holder.isnotSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback runs first and notifyDataSetChanged second, so any change the
                // listener makes to the is_default values shows in the redrawn rows.
                listener.onSelect(position);

                notifyDataSetChanged();
            }
        });
        //是否被选中
        if (TextUtils.equals(list.get(position).getIs_default(),  "1")){
            // TextUtils.equals treats a null is_default as unequal, so only the exact string "1"
            // marks the row as default. Every other value shows the set-as-default label.
            holder.isnotSelectIcon.setSelected(true);
            holder.setDefault.setText("默认地址");
        }
        else {
            holder.isnotSelectIcon.setSelected(false);
            holder.setDefault.setText("设为默认");
        }
        holder.receiveName.setText(list.get(position).getAccept_name());
        holder.receiveNumber.setText(list.get(position).getTelphone());
        // The address line joins province, city, area and the address field with single spaces;
        // getChinese() must not return null here.
        holder.receiveAddressContent.setText(list.get(position).getChinese().getProvince() + " " +
                list.get(position).getChinese().getCity() + " " + list.get(position).getChinese().getArea() +
                " " + list.get(position).getAddress());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.receive_name)
        TextView receiveName;
        @BindView(R.id.receive_number)
        TextView receiveNumber;
        @BindView(R.id.receive_address_content)
        TextView receiveAddressContent;
        @BindView(R.id.isnot_select_icon)
        ImageView isnotSelectIcon;
        @BindView(R.id.set_default)
        TextView setDefault;
        @BindView(R.id.isnot_select)
        LinearLayout isnotSelect;
        @BindView(R.id.bianji)
        LinearLayout bianji;
        @BindView(R.id.shanchu)
        LinearLayout shanchu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnMyClickListener(OnMyClickListener listener){
        this.listener = listener;
    }

    /**
     * Each method gets the adapter position of the tapped row; onSelect is the one the adapter
     * follows with a full redraw.
     */
    public interface OnMyClickListener{
        void BianJi(int position);
        void ShanChu(int position);
        void onSelect(int position);
    }
}
