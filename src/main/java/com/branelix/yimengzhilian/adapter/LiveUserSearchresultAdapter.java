/*
 * Binds each user search result to a row. It derives an age from the leading year of the birthday,
 * shows up to three tags taken from the second to fourth values of the baseperson JSON object,
 * loads a circular avatar, and sets the name and signature.
 */
package com.branelix.yimengzhilian.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.SearchEntity;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class LiveUserSearchresultAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder> {
    /**
     * The given list becomes the adapter's data, and each element is bound by convert into the
     * search-result row layout.
     */
    public LiveUserSearchresultAdapter(List<SearchEntity> datas) {
        super(R.layout.live_item_user_searchresult, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity item) {
        String birthday = item.getBirthday();
        if (birthday != null && !birthday.equals("")) {
            String[] split = birthday.split("-");
            if (split != null && split.length > 0) {
                // The age is the current calendar year minus the first dash-separated part,
                // followed by 岁. A first part that does not parse as an integer makes
                // Integer.parseInt throw NumberFormatException out of convert.
                int age = Integer.parseInt(split[0]);
                int age1 = Calendar.getInstance().get(Calendar.YEAR) - age;
                helper.setText(R.id.vAge, age1 + "岁");
            }
        }
        String baseperson = item.getBaseperson();
        if (!StringUtils.isEmpty(baseperson)) {
            JSONObject jsonObject = JSONObject.parseObject(baseperson);
            // Tags come from positions 1 to 3 of the array built from values(), in the order
            // JSONObject yields them. The value at position 0 is never shown.
            int size = jsonObject.keySet().size();
            Collection<Object> values = jsonObject.values();
            Object[] objects = values.toArray();
            if (size == 2) {
                helper.setText(R.id.tag2, objects[1].toString()).setVisible(R.id.tag2, true);
            } else {
                helper.setVisible(R.id.tag2, false);
            }
            if (size == 3) {
                helper.setText(R.id.tag2, objects[1].toString()).setVisible(R.id.tag2, true);
                helper.setText(R.id.tag3, objects[2].toString()).setVisible(R.id.tag3, true);
            } else {
                helper.setVisible(R.id.tag2, false);
                helper.setVisible(R.id.tag3, false);
            }
            // Only this last block decides the final visibility: size 2 shows tag2, size 3 shows
            // tag2 and tag3, four or more shows all three, and zero or one hides them all. Text
            // for tag2 at size 2 comes from the first block.
            if (size >= 4) {
                helper.setText(R.id.tag2, objects[1].toString()).setVisible(R.id.tag2, true);
                helper.setText(R.id.tag3, objects[2].toString()).setVisible(R.id.tag3, true);
                helper.setText(R.id.tag4, objects[3].toString()).setVisible(R.id.tag4, true);
            } else {
                helper.setVisible(R.id.tag2, size >= 2);
                helper.setVisible(R.id.tag3, size == 3);
                helper.setVisible(R.id.tag4, false);
            }
        }

        // The avatar is requested at 200 by 200 pixels and cropped to a circle. The default head
        // icon is used both while loading and on error.
        Glide.with(mContext).load(item.getHead_ico()).
                apply(new RequestOptions().override( 200, 200)
                        .placeholder(R.drawable.default_headicon)
                        .circleCrop()
                        .error(R.drawable.default_headicon)).into((ImageView) helper.getView(R.id.iv));
        // A null signature is written as an empty string so the description view is cleared.
        helper.setText(R.id.tv_title, item.getTrue_name()).setText(R.id.vDes, item.getSignature() == null ? "" : item.getSignature());
    }
}
