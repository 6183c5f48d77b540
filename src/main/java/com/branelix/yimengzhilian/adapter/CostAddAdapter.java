/*
 * Binds reimbursement cost entries to editable cards showing user name, type name, date, amount
 * and a purpose label mapped from a numeric code. Six card areas and a cancel button forward
 * clicks to the adapter's child-click listener. A left marker is selected when the purpose status
 * is "1".
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.CostListBean;

    //报销款项添加和编辑
    public class CostAddAdapter extends BaseQuickAdapter<CostListBean, BaseViewHolder> {
        /**
         * Purpose label for the row being bound; every convert call sets it, so nothing carries
         * over between rows.
         */
        private String use;

        public CostAddAdapter() {
            super(R.layout.item_cost_add_adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, CostListBean item) {

            // Codes "1" to "11" map to fixed labels, and any other code gives an empty label.
            // Switching on a null String throws, so the purpose must be non-null.
            switch (item.getPurpose()){

                case "1":
                    use = "出差";
                    break;

                case "2":
                    use = "业务";
                    break;
                case "3":
                    use = "薪资";
                    break;
                case "4":
                    use = "社保(保险)";
                    break;
                case "5":
                    use = "福利";
                    break;
                case "6":
                    use = "公摊";
                    break;
                case "7":
                    use = "交通";
                    break;
                case "8":
                    use = "补助";
                    break;
                case "9":
                    use = "伙食";
                    break;
                case "10":
                    use = "其他";
                    break;

                case "11":
                    use = "办公";
                    break;

                default:
                    use = "";
                    break;

            }

            // A non-empty create time is cut to its first ten characters, the date part of a
            // yyyy-MM-dd HH:mm:ss value; a shorter non-empty string makes substring throw. The
            // cancel button is visible only when isVisible() is false.
            helper.setText(R.id.text_name,item.getUsername())
                    .setText(R.id.text_type,item.getTypeName())
                    .setText(R.id.text_time,TextUtils.isEmpty(item.getCreateTime())?"":item.getCreateTime().substring(0,10))
                    .setText(R.id.text_money,item.getMoney())
                    .setText(R.id.text_use,use)
                    .setVisible(R.id.cancel_button,!item.isVisible())
                    .addOnClickListener(R.id.cardLayout1)
                    .addOnClickListener(R.id.cardLayout2)
                    .addOnClickListener(R.id.cardLayout3)
                    .addOnClickListener(R.id.cardLayout4)
                    .addOnClickListener(R.id.cardLayout5)
                    .addOnClickListener(R.id.cardLayout6)
                    .addOnClickListener(R.id.cancel_button)
            ;
            helper.getView(R.id.left_select).setSelected(TextUtils.equals("1",item.getPurposestatus()));

        }


    }
