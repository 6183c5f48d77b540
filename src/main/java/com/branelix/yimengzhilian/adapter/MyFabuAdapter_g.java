/*
 * Binds each post (DynamicBean) into the item_myfabu_layout_g row: the name (masked when it is an
 * 11-digit number), time, text, like count and icon, and a delete button shown only on the
 * signed-in user's own posts. Each row also gets an image banner, a horizontal strip of like
 * avatars and a non-scrolling comment list. Delete, like, share and comment buttons are registered
 * as child clicks for BaseQuickAdapter to dispatch, while comment taps reach the ListClickListener
 * depending on who wrote the comment. The banner and nested adapters are fields rewritten on every
 * bind, and initBanner depends on convert having set banner first.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.holder.StringImageHolderView;
import com.branelix.yimengzhilian.interfaces.ListClickListener;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.DrawableTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyFabuAdapter_g extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    /**
     * These views and nested adapters only ever point at the most recently bound row, since each
     * convert call overwrites them.
     */
    private ConvenientBanner banner;
    private DrawableTextView dtv;
    private DynamicPraiseAdapter dpAdapter;
    private DynamicCommentAdapter dcAdapter;
    /**
     * Must be set before a comment is tapped; the comment handlers call it without a null check.
     */
    private ListClickListener listener;

    public void setListClickListener(ListClickListener listener) {
        this.listener = listener;
    }

    public MyFabuAdapter_g() {
        super(R.layout.item_myfabu_layout_g);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // Shown only when the post's user id matches the stored one; TextUtils.equals also counts
        // two nulls as a match.
        helper.setVisible(R.id.del_btn, TextUtils.equals(item.getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId()));
        String user_name = item.getUser_name();
        if (TextUtils.isEmpty(user_name)) {
            user_name = "";
        }
        // Eleven-digit numeric names are masked: 12345678901 keeps three characters, gets four
        // stars, then characters from index 7 on, giving 123****8901.
        if (user_name.length() == 11 && isAllNum(user_name)) {
            user_name = user_name.substring(0, 3) + "****" + user_name.substring(7);
        }
        helper.setText(R.id.dynamic_name, user_name)
                .setText(R.id.dynamic_time, DateMethod.getStandardDate2(item.getTime() + ""))
                .setText(R.id.dynamic_text, item.getContent())
                .setText(R.id.praise_num, "" + item.getThumbup())
                .addOnClickListener(R.id.praise_view)
                .addOnClickListener(R.id.del_btn)
                .addOnClickListener(R.id.share_praise)
                .addOnClickListener(R.id.say_something);
        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getHead_ico()))
                .apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.user_icon));
        dtv = (DrawableTextView) helper.getView(R.id.praise_view);
        if (item.getIsthumb() == 1) {
            dtv.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_press_red));
        } else {
            dtv.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_no));
        }
        banner = (ConvenientBanner) helper.getView(R.id.banner);

        // A null image list becomes an empty list and a single blank entry is cleared, both
        // written back to the bean, so initBanner and the banner's click handler read the same
        // cleaned list.
        List<String> imgs;
        if (item.getImgs() == null) {
            imgs = new ArrayList<>();
            item.setImgs(imgs);
        } else {
            imgs = item.getImgs();
        }
        if (imgs.size() == 1 && TextUtils.isEmpty(imgs.get(0))) {
            imgs.clear();
            item.setImgs(imgs);
        }
        if (imgs.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // Runs after banner is assigned above, since initBanner configures the field and does not
        // look the view up from helper.
        initBanner(item);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView_praise);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        dpAdapter = new DynamicPraiseAdapter();
        recyclerView.setAdapter(dpAdapter);
        dpAdapter.setNewData(item.getThumbimgs());
        // Vertical scrolling is disabled so drags pass to the outer list and the comments are laid
        // out inside the row.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView1 = (RecyclerView) helper.getView(R.id.recyclerView_comment);
        recyclerView1.setLayoutManager(layoutManager1);
        dcAdapter = new DynamicCommentAdapter();
        recyclerView1.setAdapter(dcAdapter);
        dcAdapter.setNewData(item.getComment());
        dcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on other users' comments forward the row position and the comment index;
                // the signed-in user's own comments are ignored here.
                if (!item.getComment().get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    listener.itemClick(helper.getAdapterPosition(), position);
                }
            }
        });

        dcAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long presses forward only the user's own comments, and return true in every
                // case, so the press is consumed even when nothing is forwarded.
                if (item.getComment().get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    listener.itemLongClick(helper.getAdapterPosition(), position);
                }
                return true;
            }
        });
    }

    /**
     * Pages come from the bean's cleaned image list; tapping page N opens PhotoActivity with ID =
     * N and the whole list as drr.
     */
    private void initBanner(DynamicBean item) {
        banner.setPages(new CBViewHolderCreator<StringImageHolderView>() {
            @Override
            public StringImageHolderView createHolder() {
                return new StringImageHolderView();
            }
        }, item.getImgs())
                .setPageIndicator(new int[]{R.drawable.shape_banner_nor, R.drawable.shape_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("ID", position);
                        intent.putExtra("drr", (Serializable) item.getImgs());
                        mContext.startActivity(intent);
                    }
                });
    }

    //判断字符串是否全为数字
    private boolean isAllNum(String mString) {
        // Null or empty strings count as not numeric. Each character is parsed alone, and the
        // first non-digit throws, so "12a4" stops at index 2 and returns false.
        if (TextUtils.isEmpty(mString)) {
            return false;
        }
        boolean isOK = true;
        for (int i = 0; i < mString.length(); i++) {
            String mStr = mString.substring(i, i + 1);
            try {
                Integer.valueOf(mStr);
            } catch (Exception e) {
                isOK = false;
                break;
            }
        }
        return isOK;
    }
}
