/*
 * Shows category names for the point-deduction filter and colors the row whose position equals
 * checkItemIndex in the highlight color, with all others in the normal color.
 */
package com.branelix.yimengzhilian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.GoodsClassifyListBean;

/**
 * 积分抵现分类筛选
 */
public class IntegralCashScreenAdapter extends BaseQuickAdapter<GoodsClassifyListBean.DataBean, BaseViewHolder> {

    //当前选择的第几项
    private int checkItemIndex = -1;

    /**
     * Only stores the index; the colors change after the rows are rebound, since this class makes
     * no notify call.
     */
    public void setCheckItemIndex(int checkItemIndex) {
        this.checkItemIndex = checkItemIndex;
    }

    /**
     * Passing -1 highlights nothing, because holder positions start at 0.
     */
    public IntegralCashScreenAdapter(int checkItemIndex) {
        super(R.layout.item_integralcash_screen);
        this.checkItemIndex = checkItemIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassifyListBean.DataBean item) {
        helper.setText(R.id.textview_title, item.getName());
        // Compares the holder's position, which counts any header rows, with the stored index.
        if (helper.getPosition() == checkItemIndex) {
            ((TextView) helper.getView(R.id.textview_title)).setTextColor(mContext.getResources().getColor(R.color.color_ea4241));
        } else {
            ((TextView) helper.getView(R.id.textview_title)).setTextColor(mContext.getResources().getColor(R.color.color_191e2a));
        }
    }

}
