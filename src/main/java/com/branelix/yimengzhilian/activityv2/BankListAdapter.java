/*
 * Binds each card JSONObject into an item_bank_list row: the entry whose id is "-1" shows only
 * vBindCardLayout, while every other entry hides that layout and fills in card number, bank and
 * holder name.
 */
package com.branelix.yimengzhilian.activityv2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {


    public BankListAdapter(List<JSONObject> data) {
        super(R.layout.item_bank_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        try {
            String id = item.getString("id");
            // Card fields are read only in the else branch, because the "-1" entry carries nothing
            // but an id.
            if (id != null && id.equals("-1")){
                helper.setVisible(R.id.vBindCardLayout, true);
            }else{
                helper.setVisible(R.id.vBindCardLayout, false);
                helper.setText(R.id.vBankCard, item.getString("bankcardnumber"))
                        .setText(R.id.vBankType, item.getString("openingbank"))
                        .setText(R.id.vName, item.getString("name")+"");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
