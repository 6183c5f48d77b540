/*
 * Binds live-room entries to rows that hold two alternative layouts, and each bind shows exactly
 * one of them according to the double-list flag. Both flags are plain fields read on every bind,
 * so they should be set before data is attached, or followed by a refresh for rows already on
 * screen. Each branch first replaces empty fields with display defaults, then fills the text, the
 * cover image and the hot-live badge. The single-list branch also handles the co-host cover, the
 * middle label row and a corner label chosen by the entry's ltype.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveLivelistActivity;
import com.branelix.yimengzhilian.bean.LiveLiveListBean;

/**
 * 猜你喜欢列表的adapter
 */
public class ShopmallHomeGuessloveAdapter extends BaseQuickAdapter<LiveLiveListBean, BaseViewHolder> {
    /**
     * Read only in the single-list branch; while it is false, the middle label row stays hidden in
     * every row.
     */
    private boolean isHaveMiddleLabel = false;    //是否有中间的标签
    /**
     * Chooses the layout: true shows ll_doublelistlist_item and hides the single-list layout, and
     * false does the reverse.
     */
    private boolean isListDoubleList = false;    //是否为double的list

    public void setHaveMiddleLabel(boolean flag) {
        isHaveMiddleLabel = flag;
    }

    public void setListDoubleList(boolean flag) {
        isListDoubleList = flag;
    }

    public ShopmallHomeGuessloveAdapter() {
        super(R.layout.item_shopmall_homeguesslove);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveLiveListBean item) {
        //设置视图显示的布局
        if (isListDoubleList) {
            // Both layouts are toggled on every bind because rows are recycled and may have shown
            // the other layout before.
            helper.getView(R.id.ll_doublelistlist_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_simplelistlist_item).setVisibility(View.GONE);

            String count = item.getCount();
            String cover = item.getCover();
            String true_name = item.getTrue_name();
            String area = item.getArea();
            String title = item.getTitle();

            // Empty fields get defaults so the joined text never reads null, and an empty area
            // shows a fixed placeholder word instead.
            if (TextUtils.isEmpty(count)){
                count = "0";
            }
            if (TextUtils.isEmpty(true_name)){
                true_name = "";
            }
            if (TextUtils.isEmpty(area)){
                area = "保密";
            }
            if (TextUtils.isEmpty(title)){
                title = "";
            }

            helper.setText(R.id.tv_count_doublelistlist, count);
            helper.setText(R.id.tv_name_doublelistlist, true_name + "·" + area);
            helper.setText(R.id.tv_title_doublelistlist, title);
            //暂无封面图用drawable中自定义的图片
            if (TextUtils.isEmpty(cover)) {
                ImageView iv_cover = helper.getView(R.id.iv_cover_doublelistlist);
                iv_cover.setImageResource(R.drawable.image_placeholder);

            } else {
                Glide.with(mContext).load(cover).into((ImageView) helper.getView(R.id.iv_cover_doublelistlist));
            }

            // The middle label row is always hidden in the double-list layout.
            helper.getView(R.id.hs_livelistMiddleLabel).setVisibility(View.GONE);

            // Only status "1" shows the hot-live badge image; any other value, including an empty
            // one, hides it.
            String status = item.getStatus();
            if (TextUtils.isEmpty(status)){
                status = "";
            }
            if (status.equals("1")) {
                helper.getView(R.id.iv_hotLiveing2).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.live_livelist_hotliveing).into((ImageView) helper.getView(R.id.iv_hotLiveing2));
            } else {
                helper.getView(R.id.iv_hotLiveing2).setVisibility(View.GONE);
            }
        } else {//doublelist为false,用普通的处理
            helper.getView(R.id.ll_doublelistlist_item).setVisibility(View.GONE);
            helper.getView(R.id.ll_simplelistlist_item).setVisibility(View.VISIBLE);
            String label = item.getLabel();
            String count = item.getCount();
            String cover = item.getCover();
            String lm_cover = item.getLm_cover();
            String true_name = item.getTrue_name();
            String area = item.getArea();
            String recount = item.getRecount();
            String title = item.getTitle();
            String is_type = item.getIs_type();

            if (TextUtils.isEmpty(label)) {
                label = "暂无信息";
            }
            if (TextUtils.isEmpty(count)) {
                count = "0";
            }
            if (TextUtils.isEmpty(true_name)) {
                true_name = "";
            }
            if (TextUtils.isEmpty(area)) {
                area = "保密";
            }
            if (TextUtils.isEmpty(recount)) {
                recount = "0";
            }
            if (TextUtils.isEmpty(title)) {
                title = "暂无标题";
            }
            if (TextUtils.isEmpty(is_type)) {
                is_type = "";
            }

            helper.setText(R.id.tv_label, label);
            // The count suffix depends on is_type: count "12" with is_type "1" shows 12人听, and any
            // other is_type shows 12人看.
            helper.setText(R.id.tv_count, count + "人" + ((is_type.equals("1")) ? "听" : "看"));
            helper.setText(R.id.tv_name, true_name + "   " + area);
            helper.setText(R.id.tv_guard, recount);
            helper.setText(R.id.tv_title, title);
            //暂无封面图用drawable中自定义的图片
            if (TextUtils.isEmpty(cover)) {
                ImageView iv_cover = helper.getView(R.id.iv_cover);
                iv_cover.setImageResource(R.drawable.image_placeholder);

            } else {
                Glide.with(mContext).load(cover).into((ImageView) helper.getView(R.id.iv_cover));
            }


            // Without a co-host cover, the live_livelist_vague_bg drawable is shown together with
            // ll_seat; with one, ll_seat is hidden.
            if (TextUtils.isEmpty(lm_cover)) {
                ImageView iv_lm_cover = helper.getView(R.id.iv_lm_cover);

                iv_lm_cover.setImageResource(R.drawable.live_livelist_vague_bg);
                helper.getView(R.id.ll_seat).setVisibility(View.VISIBLE);
            } else {
                // A single leading slash is stripped before loading, so "/a/b.png" becomes
                // "a/b.png"; a lone "/" is kept because the length check needs more than one
                // character.
                if (lm_cover.startsWith("/") && lm_cover.length() > 1) {
                    lm_cover = lm_cover.substring(1);
                }
                Glide.with(mContext).load(lm_cover).into((ImageView) helper.getView(R.id.iv_lm_cover));
                helper.getView(R.id.ll_seat).setVisibility(View.GONE);
            }

            //设置中间label的隐藏和显示
            if (isHaveMiddleLabel) {
                // With exactly one entry in the adapter, that row shows the label. Otherwise only
                // the row whose holder position is 2 shows it, and all other rows hide it so
                // recycled rows do not keep it.
                if (getData().size() == 1) {
                    helper.getView(R.id.hs_livelistMiddleLabel).setVisibility(View.VISIBLE);
                } else {
                    //如果当前的条目是第二行的第一个条目就显示
                    if (helper.getPosition() == 2) {
                        helper.getView(R.id.hs_livelistMiddleLabel).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.hs_livelistMiddleLabel).setVisibility(View.GONE);
                    }
                }
                // While the flag is set, this listener is attached on every bind and opens
                // LiveLivelistActivity from the adapter's context.
                helper.getView(R.id.ll_livelistMiddleLabelItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //前往专门的热门直播跳板页面
                        Intent intent = new Intent(mContext, LiveLivelistActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                helper.getView(R.id.hs_livelistMiddleLabel).setVisibility(View.GONE);
            }

            String status = item.getStatus();
            if (TextUtils.isEmpty(status)){
                status = "";
            }
            if (status.equals("1")) {
                helper.getView(R.id.iv_hotLiveing).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.live_livelist_hotliveing).into((ImageView) helper.getView(R.id.iv_hotLiveing));
            } else {
                helper.getView(R.id.iv_hotLiveing).setVisibility(View.GONE);
            }

            // ltype 2 and 3 overwrite the label text set above and switch to the red background;
            // any other value keeps the item's label and uses the default background.
            int ltype = item.getLtype();
            if (ltype == 2) {
                helper.setText(R.id.tv_label, "您关注的");
                helper.getView(R.id.ll_label).setBackgroundResource(R.drawable.live_list_item_lefttopbg_red);
            } else if (ltype == 3) {
                helper.setText(R.id.tv_label, "关注的人在连麦");
                helper.getView(R.id.ll_label).setBackgroundResource(R.drawable.live_list_item_lefttopbg_red);
            } else {
                helper.getView(R.id.ll_label).setBackgroundResource(R.drawable.live_list_item_lefttopbg);
            }
        }

    }
}
