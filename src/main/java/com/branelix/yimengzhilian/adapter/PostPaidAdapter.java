/*
 * Binds PostPaidBean rows but reads nothing from the item, so every row looks the same. Each row
 * gets blank content and name, a "推荐" tag on a hidden view, and a time that DateMethod derives
 * from an empty date string.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.PostPaidBean;
import com.branelix.yimengzhilian.utils.DateMethod;

public class PostPaidAdapter extends BaseQuickAdapter<PostPaidBean, BaseViewHolder> {

    public PostPaidAdapter(){
        super(R.layout.item_post_paid);




    }




    @Override
    protected void convert(BaseViewHolder helper, PostPaidBean item) {
        // The tag view is hidden before its text is set, so the "推荐" text never shows.
        helper.setVisible(R.id.consult_tag,false);
        helper.setText(R.id.consult_content,"")
                .setText(R.id.consult_name,"")
                .setText(R.id.consult_time,DateMethod.getStandardDate2(DateMethod.getDateToTimestamp("","yyyy-MM-dd HH:mm:ss")))
                .setText(R.id.consult_tag,"推荐");


    }


}
