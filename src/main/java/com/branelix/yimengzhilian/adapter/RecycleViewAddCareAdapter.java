/*
 * Shows users with their name, mobile number, avatar and a follow label. The label is "已关注" only
 * when is_guanzhu equals "yes" exactly; any other value, including null, gives "关注ta". The avatar
 * path goes through BaseContent.getCompleteImageUrl before Glide loads it with the options2
 * settings.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.CareCommonBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class RecycleViewAddCareAdapter extends BaseQuickAdapter<CareCommonBean, BaseViewHolder> {

    public RecycleViewAddCareAdapter() {
        super(R.layout.item_add_care_view);
    }


    @Override
    protected void convert(BaseViewHolder helper, CareCommonBean item) {
        helper.setText(R.id.text_nick, item.getTrue_name())
                .setText(R.id.text_phone, item.getMobile())
                .setText(R.id.care_text, TextUtils.equals("yes", item.getIs_guanzhu()) ? "已关注" : "关注ta");
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getHead_ico())).apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.user_icon));

    }
}
