/*
 * Binds logistics trace entries, each a Gson JsonObject, to rows showing the station text and its
 * time.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.branelix.yimengzhilian.R;

import java.util.List;

public class TraceInfoAdapter extends BaseQuickAdapter<JsonObject, BaseViewHolder> {
    public TraceInfoAdapter(List<JsonObject> data) {
        super(R.layout.item_trace_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonObject item) {
        // Both keys must be present as JSON primitives, because get returns null for a missing key
        // and getAsString is then called on that result.
        helper.setText(R.id.vTitle, item.get("AcceptStation").getAsString())
                .setText(R.id.vTime, item.get("AcceptTime").getAsString());
    }
}
