/*
 * Shows the models of one goods item as editable rows of specification, stock number and cost,
 * each followed by four prices worked out from the cost. The caller's list is kept as given, so
 * getData returns that same list, with the computed price1 to price4 written into its beans on
 * every bind. Row deletes also act on that list. isDel wires the three text fields to
 * OnItemClickListener and turns on the delete icon. When isEdit is false, those fields can't take
 * focus.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.shop.ShopGoodsFaBuModelListBean;
import com.branelix.yimengzhilian.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsFaBuModelRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced, not copied, by setData. The list passed in is the one that rows are removed from
     * and prices are written into.
     */
    private List<ShopGoodsFaBuModelListBean> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * Fixed at construction. isDel controls the click callbacks and the delete icon; isEdit
     * controls whether the three fields can take focus.
     */
    private boolean isEdit, isDel;

    public ShopGoodsFaBuModelRvAdapter(Context context, boolean isEdit, boolean isDel) {
        this.mContext = context;
        this.isEdit = isEdit;
        this.isDel = isDel;
    }

    public void setData(List<ShopGoodsFaBuModelListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<ShopGoodsFaBuModelListBean> getData() {
        return data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it is not attached to the RecyclerView here; the
        // RecyclerView adds it itself.
        View view = View.inflate(mContext, R.layout.shop_item_goodsfabu_model_list, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list, which setData allows, gives zero rows instead of throwing.
        int count = data == null ? 0 : data.size();
        return count;
    }

    /**
     * Binds one row and wires its listeners. Each listener keeps the position it was bound with,
     * which stays correct only because every delete calls notifyDataSetChanged and rebinds all
     * rows.
     */
    private void initView(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The row keeps its position as its tag, replaced on every bind.
        myHolder.itemView.setTag(position);
        String specifications = data.get(position).getSpecifications();
        String store_number = data.get(position).getStore_number();
        String cost = data.get(position).getCost();
        // Null or empty values become "" so the fields always show a string, and so the cost check
        // below treats null and empty the same way.
        specifications = TextUtils.isEmpty(specifications) ? "" : specifications;
        store_number = TextUtils.isEmpty(store_number) ? "" : store_number;
        cost = TextUtils.isEmpty(cost) ? "" : cost;
        myHolder.et_guiGe.setText(specifications);
        myHolder.et_storeNumber.setText(store_number);
        myHolder.et_cost.setText(cost);
        // Prices are computed and written back only when a cost is present. With no cost, the
        // price views are cleared and the bean's prices are left untouched.
        if (!TextUtils.isEmpty(cost)) {
            // Here the cost must parse as a number; this parse is not inside a try, unlike the
            // four price inputs.
            double baseMoney = Double.parseDouble(cost);
            bottomMoneyUiCreate(data.get(position), myHolder, data.get(position).getType(), baseMoney, data.get(position).getMoney1(), data.get(position).getMoney2(), data.get(position).getMoney3(), data.get(position).getMoney4());
        } else {
            myHolder.money1.setText("");
            myHolder.money2.setText("");
            myHolder.money3.setText("");
            myHolder.money4.setText("");
        }
        if (isDel) {
            myHolder.et_guiGe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener == null)
                        return;
                    onItemClickListener.onItemText1Click(position);
                }
            });
            myHolder.et_storeNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener == null)
                        return;
                    onItemClickListener.onItemText2Click(position);
                }
            });
            myHolder.et_cost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener == null)
                        return;
                    onItemClickListener.onItemText3Click(position);
                }
            });
            myHolder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At least one model must stay: with one row left, a toast is shown and
                    // nothing is removed. With 3 rows, deleting position 1 leaves 2 rows, and all
                    // of them are rebound so the listeners get their new positions.
                    if (data.size() <= 1) {
                        Toast.makeText(mContext, "型号不能没有哦!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    data.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            // INVISIBLE rather than GONE, so the icon's space in the row layout is kept.
            myHolder.iv_del.setVisibility(View.INVISIBLE);
        }

        // With isEdit false, the fields can't take focus, so no keyboard opens for them. If isDel
        // is also set, taps still reach the click listeners.
        if (!isEdit) {
            myHolder.et_guiGe.setFocusable(false);
            myHolder.et_guiGe.setFocusableInTouchMode(false);
            myHolder.et_storeNumber.setFocusable(false);
            myHolder.et_storeNumber.setFocusableInTouchMode(false);
            myHolder.et_cost.setFocusable(false);
            myHolder.et_cost.setFocusableInTouchMode(false);
        }

    }

    /**
     * Fills the four price views and stores the same text in the bean as price1 to price4. When
     * type is "0", each input is added to the cost as a fixed amount: cost 50, input 10 gives
     * "60.00". Any other type treats the input as a percent of the cost: 50 + 50/100*10 gives
     * "55.00". Both are money amounts with two decimals. A null or unparseable input falls back
     * to the bare cost, e.g. "50.0".
     */
    private void bottomMoneyUiCreate(ShopGoodsFaBuModelListBean dataBean, RecyclerView.ViewHolder holder, String type, double moneyCalculationBaseNumber, String inputMoney1, String inputMoney2, String inputMoney3, String inputMoney4) {
        MyHolder myHolder = (MyHolder) holder;
        // Only the exact text "0" picks the fixed-amount branch. A null or any other type,
        // including "1", goes to the percent branch.
        if (TextUtils.equals("0", type)) {
            try {
                myHolder.money1.setText(NumberUtils.formatNumber(moneyCalculationBaseNumber + Double.parseDouble(inputMoney1)));
                // The price is read back from the view, so the bean holds the formatted text and
                // not the raw double.
                dataBean.setPrice1(myHolder.money1.getText().toString());
            } catch (Exception e) {
                myHolder.money1.setText(moneyCalculationBaseNumber + "");
                dataBean.setPrice1(myHolder.money1.getText().toString());
            }
            try {
                myHolder.money2.setText(NumberUtils.formatNumber(moneyCalculationBaseNumber + Double.parseDouble(inputMoney2)));
                dataBean.setPrice2(myHolder.money2.getText().toString());
            } catch (Exception e) {
                myHolder.money2.setText(moneyCalculationBaseNumber + "");
                dataBean.setPrice2(myHolder.money2.getText().toString());
            }
            try {
                myHolder.money3.setText(NumberUtils.formatNumber(moneyCalculationBaseNumber + Double.parseDouble(inputMoney3)));
                dataBean.setPrice3(myHolder.money3.getText().toString());
            } catch (Exception e) {
                myHolder.money3.setText(moneyCalculationBaseNumber + "");
                dataBean.setPrice3(myHolder.money3.getText().toString());
            }
            try {
                myHolder.money4.setText(NumberUtils.formatNumber(moneyCalculationBaseNumber + Double.parseDouble(inputMoney4)));
                dataBean.setPrice4(myHolder.money4.getText().toString());
            } catch (Exception e) {
                myHolder.money4.setText(moneyCalculationBaseNumber + "");
                dataBean.setPrice4(myHolder.money4.getText().toString());
            }
        } else {
            // One percent of the cost, e.g. 0.5 for a cost of 50, which the input then scales.
            // Each price has its own variable, so a bad input affects only that one price.
            double money1MultRate = (moneyCalculationBaseNumber / 100);
            try {
                // Double.valueOf throws on null as well as on non-numeric text. Both cases land in
                // the catch.
                money1MultRate = money1MultRate * Double.valueOf(inputMoney1);
                myHolder.money1.setText(NumberUtils.formatNumber(moneyCalculationBaseNumber + money1MultRate));
                dataBean.setPrice1(myHolder.money1.getText().toString());
            } catch (Exception e) {
                myHolder.money1.setText(moneyCalculationBaseNumber + "");
                dataBean.setPrice1(myHolder.money1.getText().toString());
            }

            double money2MultRate = (moneyCalculationBaseNumber / 100);
            try {
                money2MultRate = money2MultRate * Double.valueOf(inputMoney2);
                myHolder.money2.setText(NumberUtils.formatNumber(moneyCalculationBaseNumber + money2MultRate));
                dataBean.setPrice2(myHolder.money2.getText().toString());
            } catch (Exception e) {
                myHolder.money2.setText(moneyCalculationBaseNumber + "");
                dataBean.setPrice2(myHolder.money2.getText().toString());
            }

            double money3MultRate = (moneyCalculationBaseNumber / 100);
            try {
                money3MultRate = money3MultRate * Double.valueOf(inputMoney3);
                myHolder.money3.setText(NumberUtils.formatNumber(moneyCalculationBaseNumber + money3MultRate));
                dataBean.setPrice3(myHolder.money3.getText().toString());
            } catch (Exception e) {
                myHolder.money3.setText(moneyCalculationBaseNumber + "");
                dataBean.setPrice3(myHolder.money3.getText().toString());
            }

            double money4MultRate = (moneyCalculationBaseNumber / 100);
            try {
                money4MultRate = money4MultRate * Double.valueOf(inputMoney4);
                myHolder.money4.setText(NumberUtils.formatNumber(moneyCalculationBaseNumber + money4MultRate));
                dataBean.setPrice4(myHolder.money4.getText().toString());
            } catch (Exception e) {
                myHolder.money4.setText(moneyCalculationBaseNumber + "");
                dataBean.setPrice4(myHolder.money4.getText().toString());
            }
        }
    }


    /**
     * Looks up all eight views once when the holder is created, so later binds don't search the
     * layout again.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView et_guiGe;
        private final TextView et_storeNumber;
        private final TextView et_cost;
        private final ImageView iv_del;
        private TextView money1;
        private TextView money2;
        private TextView money3;
        private TextView money4;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            et_guiGe = itemView.findViewById(R.id.et_guiGe);
            et_storeNumber = itemView.findViewById(R.id.et_storeNumber);
            et_cost = itemView.findViewById(R.id.et_cost);
            iv_del = itemView.findViewById(R.id.iv_del);
            money1 = itemView.findViewById(R.id.money1);
            money2 = itemView.findViewById(R.id.money2);
            money3 = itemView.findViewById(R.id.money3);
            money4 = itemView.findViewById(R.id.money4);
        }
    }

    /**
     * Gets the bound position of a tapped specification, stock or cost field. It is called only
     * when the adapter was built with isDel, and only if a listener is set.
     */
    public interface OnItemClickListener {
        public void onItemText1Click(int position);

        public void onItemText2Click(int position);

        public void onItemText3Click(int position);
    }
}
