/*
 * Fills each row of the care list from a CareCommonBean. Each row loads the avatar through Glide
 * from the completed image URL, shows a display name and the mobile number, and reports clicks on
 * the shop icon to the owning list. The flag given at construction decides which remark field is
 * tried as the name. When that remark is empty, the row falls back to the true name.
 */
package com.branelix.yimengzhilian.fragment.secondChild;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.CareCommonBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.CircleImageView;

class CareFragmentAdapter extends BaseQuickAdapter<CareCommonBean, BaseViewHolder> {

    // selects which remark field is shown as the name
    private boolean flag;
    /**
     * The row layout is fixed here. CarechildFragment passes true when its "care" argument equals
     * "1".
     */
    public CareFragmentAdapter(boolean flag) {
        super(R.layout.item_common_care_fragment);
        this.flag=flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CareCommonBean item) {
        CircleImageView circleImageView = helper.getView(R.id.circleImageView);
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getHead_ico())).apply(GlideUtils.options2()).into(circleImageView);
        // With flag true, a non-empty set_remark wins over true_name. With flag false, set_remark2
        // is checked instead. Either way the message line is always the mobile number.
        if(flag){
            if(!TextUtils.isEmpty(item.getSet_remark())){
                helper.setText(R.id.name,item.getSet_remark()).setText(R.id.message,item.getMobile());
            }else{
                helper.setText(R.id.name,item.getTrue_name()).setText(R.id.message,item.getMobile());
            }
        }else{

            if(!TextUtils.isEmpty(item.getSet_remark2())){
                helper.setText(R.id.name,item.getSet_remark2()).setText(R.id.message,item.getMobile());
            }else{
                helper.setText(R.id.name,item.getTrue_name()).setText(R.id.message,item.getMobile());
            }
        }
        // Only the shop icon is registered as a child click target. CarechildFragment handles that
        // click by checking whether the user owns a shop.
        helper.addOnClickListener(R.id.shop_icon);
    }
}
