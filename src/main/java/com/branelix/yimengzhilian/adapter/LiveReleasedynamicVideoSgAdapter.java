/*
 * Shows each string item as a row title on a fixed placeholder image, with a top divider line only
 * on the first row.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;

public class LiveReleasedynamicVideoSgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveReleasedynamicVideoSgAdapter() {
        super(R.layout.live_item_releasedynamic_videosg);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String img = "";

        String title;
        try {
            title = item;
        } catch (Exception e) {
            title = "";
        }
        // Turns a null item into an empty string, so the title view is cleared rather than keeping
        // text from a recycled row.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        helper.setText(R.id.tv_title, title);




        // img is set to an empty string above, so this branch runs and the row always shows the
        // placeholder drawable.
        if (TextUtils.isEmpty(img)) {
            ((ImageView) helper.getView(R.id.iv)).setImageResource(R.drawable.image_placeholder);
        } else {
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200, 200).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)).into((ImageView) helper.getView(R.id.iv));
        }



        //设置顶部线条 只显示第一条
        if(helper.getPosition() == 0){
            helper.getView(R.id.v_top).setVisibility(View.VISIBLE);
        }else{
            // Hidden with GONE so later rows leave no gap, and reset here because a recycled
            // holder that was once at position 0 would otherwise keep its line.
            helper.getView(R.id.v_top).setVisibility(View.GONE);
        }

    }
}
