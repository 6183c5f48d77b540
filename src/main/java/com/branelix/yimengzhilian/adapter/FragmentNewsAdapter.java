/*
 * Binds news rows. It decodes the item's JSON picture list and shows an image only when there is
 * exactly one picture. It shows the title, source and a release time reformatted through
 * DateMethod, plus a tag whose visibility and text depend on the status code.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.FragmentNewsBean;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastJsonUtils;

import java.util.List;

public class FragmentNewsAdapter extends BaseQuickAdapter<FragmentNewsBean, BaseViewHolder> {
    public FragmentNewsAdapter() {
        super(R.layout.item_fragment_news_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentNewsBean item) {
        // newsPicInfo holds a JSON list of pictures; an image loads only when it has exactly one
        // entry, otherwise consult_image is emptied.
        List<FragmentNewsBean> objectsList = FastJsonUtils.getObjectsList(item.getNewsPicInfo(), FragmentNewsBean.class);
        if (objectsList!=null&&objectsList.size()>0&&objectsList.size()<=1){
            // The stored picture path is passed through BaseContent.getCompleteImageUrl before
            // loading.
            Glide.with(mContext).load(BaseContent.getCompleteImageUrl(objectsList.get(0).getNewsPic())).into((ImageView) helper.getView(R.id.consult_image));
        } else {
            // Loading null clears consult_image, so a recycled row does not keep the previous
            // item's picture.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.consult_image));
        }
        // The tag is visible only for status "0" or "1"; any other status, including null, hides
        // it.
        helper.setVisible(R.id.consult_tag, TextUtils.equals("0",item.getStatus())?true: TextUtils.equals("1",item.getStatus())? true:false);
        helper.setText(R.id.consult_content, item.getTitle())
                .setText(R.id.consult_name, item.getSource())
                .setText(R.id.consult_time, DateMethod.getStandardDate2(DateMethod.getDateToTimestamp(item.getReleaseDate(), "yyyy-MM-dd HH:mm:ss")))
                .setText(R.id.consult_tag, TextUtils.equals("0",item.getStatus())?"推荐":"热门");




    }
}
