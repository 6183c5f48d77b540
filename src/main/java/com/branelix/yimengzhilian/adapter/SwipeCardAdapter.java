/*
 * Binds one recommended-user profile card per SwipeCardBean.DataBean into the item_swipe_card
 * layout and wires the taps on it. convert replaces nulls, builds the photo list, fills text,
 * images, nested RecyclerViews and visibility, and attaches listeners that open other activities
 * or call the helper methods below. Those helpers send OkHttp GET requests carrying the current
 * user's id, most also adding Method.mapAddLiveToken. They parse the reply with JSONObject or
 * Gson, then start an activity or change the card on success and toast otherwise. Two fields carry
 * state across cards: the ellipsis panel opened last, and a flag set by a listener registered once
 * on MainActivity. mainTabV must be supplied through setMainTabV before cards scroll.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.library.flowlayout.FlowLayoutManager;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveChatActivity;
import com.branelix.yimengzhilian.activity.LiveTestActivity;
import com.branelix.yimengzhilian.activity.LiveTipoffActivity;
import com.branelix.yimengzhilian.activity.LiveTuijianGuardexplainActivity;
import com.branelix.yimengzhilian.activity.LiveTuijianNomoretuijianActivity;
import com.branelix.yimengzhilian.activity.LiveTuijianWriteimpressionActivity;
import com.branelix.yimengzhilian.activity.VideoDetailActivity;
import com.branelix.yimengzhilian.activityv2.TXActivity;
import com.branelix.yimengzhilian.bean.LiveLiveDetailsBean;
import com.branelix.yimengzhilian.bean.LiveLiveGuardlistF1guardListBean;
import com.branelix.yimengzhilian.bean.LiveLiveUserinfoPopupDetailsBean;
import com.branelix.yimengzhilian.bean.SwipeCardBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;
import com.branelix.yimengzhilian.utils.shop.NoScrollStaggeredLayoutManager;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Single-layout adapter; child clicks registered with addOnClickListener are delivered to whatever
 * OnItemChildClickListener the host sets on this adapter.
 */
public class SwipeCardAdapter extends BaseQuickAdapter<SwipeCardBean.DataBean, BaseViewHolder> {

    /**
     * Ellipsis panel of the card whose ellipsis icon was tapped last; written in that click
     * handler and read by the MainActivity touch listener, so it follows the most recent tap
     * rather than any one card.
     */
    private View ll_ellipsis_function_dtel;
    /**
     * Whether the ellipsis panel was visible when the last touch-up reached the MainActivity
     * listener; the ellipsis click reads it to close an open panel instead of reloading it. Stays
     * false until that listener has run once.
     */
    private boolean isDteEfGoneBeforeShow = false;

    /**
     * Receives the bottom tab bar that the scroll listener in convert hides and shows; call it
     * before cards are scrolled, because that listener uses mainTabV without a null check.
     */
    public void setMainTabV(View mainTabV) {
        this.mainTabV = mainTabV;
    }

    private  View mainTabV ;

    /**
     * Every item inflates R.layout.item_swipe_card; no other view types are registered.
     */
    public SwipeCardAdapter() {
        super(R.layout.item_swipe_card);
    }

    /**
     * Called by BaseQuickAdapter each time a card is bound, including when a recycled holder is
     * reused for another item. That is why each section below sets both the shown and the hidden
     * state and replaces or clears listeners instead of relying on layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, SwipeCardBean.DataBean item) {
        String  user_id = item.getUser_id();
        String  dyztp = item.getDyztp();
        int  tpzs = item.getTpzs();
        String  user_name = item.getUser_name();
        String  zx_status = item.getZx_status();
        String  user_info = item.getUser_info();
        String  yhms = item.getYhms();
        List<String> xc = item.getXc();
        int  dynamic_conunt = item.getDynamic_conunt();
        SwipeCardBean.DataBean.DynamicBean dynamic = item.getDynamic();
        int  gd_count = item.getGd_count();
        SwipeCardBean.DataBean.GdBean gdBean = item.getGd();
        String  wdzl_id = item.getWdzl_id();
        int  smrz = item.getSmrz();
        int  rlrz = item.getRlrz();
        int  whrz = item.getWhrz();
        SwipeCardBean.DataBean.XxzlBean xxzlBean = item.getXxzl();
        SwipeCardBean.DataBean.ZozlBean zozlBean = item.getZozl();
        String  shyx = item.getShyx();
        List<SwipeCardBean.DataBean.QxahBean> qxahBeans = item.getQxah();
        List<SwipeCardBean.DataBean.XzBean> xzBeans = item.getXz();
        List<SwipeCardBean.DataBean.LwBean> lwBeans = item.getLw();
        // Same user id as user_id, captured by the listeners for the menu, praise and impression
        // actions; user_id itself goes to the image viewer.
        String targetUserId = item.getUser_id();


        //做null处理
        user_name = user_name == null ? "" : user_name;
        zx_status = zx_status == null ? "" : zx_status;
        user_info = user_info == null ? "" : user_info;
        // An empty yhms falls back to the signature, then to an empty string, so the 40-character
        // folding further down never sees null.
        yhms = TextUtils.isEmpty(yhms) ? item.getSignature() : yhms;
        yhms = yhms == null ? "" : yhms;
        // Copying into a new ArrayList keeps the insertions below out of the bean's own list, so
        // rebinding the same item does not stack duplicates, and it makes the ArrayList casts
        // passed to seeBigimg valid.
        xc = xc == null ? new ArrayList<String>() : new ArrayList<String>(xc);
        wdzl_id = wdzl_id == null ? "" : wdzl_id;
        shyx = shyx == null ? "" : shyx;
        // Null lists become empty so the nested adapters and the gift size check always receive a
        // list.
        qxahBeans = qxahBeans == null ? new ArrayList<>() : qxahBeans;
        xzBeans = xzBeans == null ? new ArrayList<>() : xzBeans;
        lwBeans = lwBeans == null ? new ArrayList<>() : lwBeans;


        //处理轮播图集合================================================================================
        if (dyztp != null) {
            // dyztp is merged into xc, the list used by the counter, the two small image slots and
            // the viewer. A value starting with a slash that is non-empty after
            // Method.urlDelPreSlash goes first and is counted: with tpzs 2 and xc [b, c] the
            // result is 3 and [stripped dyztp, b, c]. A value without a slash goes first only when
            // tpzs is 0.
            if (dyztp.startsWith("/") && !TextUtils.isEmpty(Method.urlDelPreSlash(dyztp))) {
                tpzs += 1;
                xc.add(0, Method.urlDelPreSlash(dyztp));
            } else if (!dyztp.startsWith("/") && !TextUtils.isEmpty(dyztp) && tpzs == 0) {
                tpzs += 1;
                xc.add(0, dyztp);
            } else {
                // Any other dyztp, including an empty one or a slash-less one when tpzs is already
                // above 0, is split on commas and appended without changing tpzs; an empty string
                // appends a single empty entry.
                String str = dyztp;
                String[] split = str.split(",");
                List<String> strings = Arrays.asList(split);
                xc.addAll(strings);
            }
        }

        //设置直播中标识显示与否================================================================================
        helper.setVisible(R.id.vHotLive,item.getL_status());
        Glide.with(helper.itemView).load(R.drawable.live_livelist_hotliveing).into((ImageView) helper.getView(R.id.vHotLive));
        //设置数据================================================================================
        String onlineStatus;
        // Only the exact string "1" counts as online; a null status was turned into an empty
        // string above, so it shows offline.
        if (zx_status.equals("1")){
            onlineStatus = "在线";
        }else{
            onlineStatus = "离线";
        }



        //===========================================================================================================
        //图片、文本设置================================================================================
        String deztp , dsztp;
        // Entries 1 and 2 of xc feed the two small image slots; a missing entry becomes an empty
        // string, which hides that slot further down.
        deztp = xc.size()>1 ? xc.get(1) : "";
        dsztp =  xc.size()>2 ? xc.get(2) : "";
        //-==========
        shyx = (shyx.equals("炮~")) ? "" : shyx;
        // After the two listed values are blanked, any blank impression shows the 暂无守护印象
        // placeholder.
        shyx = (shyx.equals("炮")) ? "" : shyx;
        shyx = TextUtils.isEmpty(shyx) ? "暂无守护印象" : shyx;//守护印象


        // The counter shows tpzs after the dyztp adjustment, which can differ from xc.size() when
        // dyztp was split and appended. tv_description receives the full text here and is
        // overwritten by the folded version when it exceeds 40 characters.
        helper.setText(R.id.tv_commonSeveralZhang,"共"+tpzs+"张")//张数
                .setText(R.id.tv_name,user_name)//名字
                .setText(R.id.tv_onlineStatus,onlineStatus)//在线/离线
                .setText(R.id.tv_userInfo,user_info)//用户信息
                .setText(R.id.tv_description,yhms)//个人描述
                .setText(R.id.tv_dynamicNum,"（"+ dynamic_conunt +"条）")//动态数量
                .setText(R.id.tv_viewpointNum,"（"+ gd_count +"条）")//观点数量
                .setText(R.id.tv_mydata_id,"（ID:"+wdzl_id +"）")//
                .setText(R.id.tv_guardImpression, shyx)//
                ;
        helper.getView(R.id.vHotLive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the card's user id as the live user id to look up and enter that user's
                // room.
                getRoomInfo(item.getUser_id());
            }
        });
        helper.getView(R.id.vBag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens TXActivity with no extras.
                Intent intent = new Intent(mContext, TXActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Each bind starts with the ellipsis panel hidden; it becomes visible only after the
        // shield status request succeeds.
        helper.getView(R.id.ll_ellipsis_function).setVisibility(View.GONE);

        //================================================================================
        //add  . . . 功能
        helper.getView(R.id.iv_ellipsis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in the shared field before the global listener is installed, so that
                // listener hides this card's panel on later touch-ups.
                ll_ellipsis_function_dtel=  helper.getView(R.id.ll_ellipsis_function);
                dispatchTouchEventListen();
                // When the flag says the panel was visible at the last recorded touch-up, this tap
                // only keeps it hidden; otherwise userShieldStateGet loads the shield label and
                // shows the panel on success.
                if (isDteEfGoneBeforeShow){
                    helper.getView(R.id.ll_ellipsis_function).setVisibility(View.GONE);
                }else{
                    userShieldStateGet((TextView) helper.getView(R.id.tv_shield_thisperson),targetUserId, helper.getView(R.id.ll_ellipsis_function));
                }
            }
        });
        //add . . . 不再推荐此人功能
        helper.getView(R.id.tv_nomoretuijian_thisperson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent is built first but started only when the target id is non-empty;
                // otherwise a toast explains that the user's data is missing.
                Intent intent = new Intent(mContext, LiveTuijianNomoretuijianActivity.class);
                if (TextUtils.isEmpty(targetUserId)){
                    ToastUtils.showShortToast("推荐用户的相关信息不存在无法操作");
                }else {
                    intent.putExtra("targetUserId",targetUserId);
                    mContext.startActivity(intent);
                }

            }
        });
        //add . . . 举报此人功能
        helper.getView(R.id.tv_tipoff_thisperson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same empty-id guard as above, for the report screen, passing the id as
                // targetUserId.
                Intent intent = new Intent(mContext, LiveTipoffActivity.class);
                if (TextUtils.isEmpty(targetUserId)){
                    ToastUtils.showShortToast("推荐用户的相关信息不存在无法操作");
                }else {
                    intent.putExtra("targetUserId",targetUserId);
                    mContext.startActivity(intent);
                }

            }
        });
        //================================================================================
        //================================================================================

        //大图================================================================================
        dyztp = Method.urlDelPreSlash(dyztp);
        // dyztp is stripped again here only for the large image; xc was already built, so this
        // does not change the photo list.
        if (TextUtils.isEmpty(dyztp)){
            ((ImageView) helper.getView(R.id.iv_image)).setImageResource(R.drawable.image_placeholder);
            helper.getView(R.id.iv_image).setOnClickListener(null);
        }else{
            // A comma-separated dyztp loads only its first part into the large image, a single
            // value loads as is; both show the placeholder while loading and on error.
            String[] split = dyztp.split(",");
            if (split!=null&& split.length>1){
                Glide.with(mContext)
                        .load(split[0])
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.image_placeholder)
                                .error(R.drawable.image_placeholder))
                        .into((ImageView) helper.getView(R.id.iv_image));
            }else{
                Glide.with(mContext)
                        .load(dyztp)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.image_placeholder)
                                .error(R.drawable.image_placeholder))
                        .into((ImageView) helper.getView(R.id.iv_image));
            }

            // Tapping the large image opens the viewer at index 0 of xc, which holds dyztp only
            // when it was inserted at the front above.
            List<String> finalXc = xc;
            helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigimg(0, (ArrayList<String>) finalXc, user_id);
                }
            });
        }


        //实名认证================================================================================
        if (smrz == 0 ){
            // The badge beside the name follows smrz: 0 hides it, any other value shows it.
            helper.getView(R.id.iv_nameRightInfo).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.iv_nameRightInfo).setVisibility(View.VISIBLE);
        }

        //是否是vip会员================================================================================
        if (!isVip(item)){
            // The crown shows only when isVip finds a membership whose end time lies in the
            // future.
            helper.getView(R.id.iv_nameRightCrown).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.iv_nameRightCrown).setVisibility(View.VISIBLE);
        }
        //个人描述超过40字时折叠显示，点击展开全文
         if (yhms.length()>40){
             // Descriptions longer than 40 characters are folded: with 55 characters the view
             // shows the HTML-escaped first 40 followed by a grey (共55字﹀) hint, and a tap replaces
             // it with the full plain text. htmlEncode keeps angle brackets or ampersands in the
             // user's text from being read as markup by Html.fromHtml.
             TextView tv_describe = (TextView) helper.getView(R.id.tv_description);
             String describe = TextUtils.htmlEncode(yhms.substring(0,40))+"<font color='#999999'>(共"+yhms.length()+"字﹀)</font>";
             tv_describe.setText(Html.fromHtml(describe));
             String finalYhms = yhms;
             tv_describe.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     tv_describe.setText(finalYhms);
                 }
             });
         }else{
             // Short descriptions clear any expand listener left from a previous item bound to
             // this recycled holder.
             helper.getView(R.id.tv_description).setOnClickListener(null);
         }
        //个人描述点赞================================================================================
        //设置图标
        ((ImageView) helper.getView(R.id.iv_describePraise)).setImageResource(R.drawable.live_home_zan_black);

        //点赞监听
        String finalUser_name = user_name;
        // The icon was just reset to the like image because a successful like swaps it to the
        // message icon on this same recycled view; describePraise also replaces this listener when
        // its request returns.
        helper.getView(R.id.iv_describePraise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                describePraise(targetUserId,(ImageView) helper.getView(R.id.iv_describePraise),finalUser_name);
            }
        });


        //小图2================================================================================
        if (TextUtils.isEmpty(deztp)){
            // Second image slot is hidden when xc has fewer than two entries or entry 1 is empty;
            // its tap opens the viewer at index 1 of the whole list.
            helper.getView(R.id.ll_img2).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(deztp)
                    .into((ImageView) helper.getView(R.id.iv_img2));
            List<String> finalXc1 = xc;
            helper.getView(R.id.iv_img2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigimg(1, (ArrayList<String>) finalXc1, user_id);
                }
            });
        }
        //动态================================================================================
        if (dynamic == null){
            helper.getView(R.id.ll_dynamic).setVisibility(View.GONE);
        }else{
            //dynamic存在
            helper.getView(R.id.ll_dynamic).setVisibility(View.VISIBLE);

            // Latest dynamic: content text, an image grid and an optional video, each shown or
            // hidden on its own; the 全部 link is registered for child clicks only when a dynamic
            // exists.
            String dynamic_content = dynamic.getContent();
            String dynamic_imgs = dynamic.getImgs();
            String dynamic_videocover = dynamic.getVideo_img();
            String dynamic_video = dynamic.getVideo();


            dynamic_content = dynamic_content == null ? "":dynamic_content;
            dynamic_videocover = dynamic_videocover == null ? "":dynamic_videocover;
            dynamic_video = dynamic_video == null ? "":dynamic_video;
            // dynamic_imgs is a comma-separated list; null or empty gives no images and hides the
            // grid.
            String[] imgss = TextUtils.isEmpty(dynamic_imgs) ? new String[]{} : dynamic_imgs.split(",");
            //设置内容
            ((TextView) helper.getView(R.id.tv_oneDynamicContent)).setText(dynamic_content);
            //设置图片九宫格
                //默认图片空=====================
                if (imgss.length==0){
                    helper.getView(R.id.rl_oneDynamic_img).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.rl_oneDynamic_img).setVisibility(View.VISIBLE);
                    RecyclerView rv_oneDynamic_img = helper.getView(R.id.rv_oneDynamic_img);
                    // A fresh three-column manager and adapter replace whatever the recycled
                    // RecyclerView held; scrolling is switched off on the manager.
                    NoScrollGridLayoutManager noScrollGridLayoutManager = new NoScrollGridLayoutManager(mContext, 3);
                    noScrollGridLayoutManager.setScrollEnabled(false);
                    rv_oneDynamic_img.setLayoutManager(noScrollGridLayoutManager);
                    LiveTuijianDynamicImgAdapter liveTuijianDynamicImgAdapter = new LiveTuijianDynamicImgAdapter(mContext, imgss);
                    rv_oneDynamic_img.setAdapter(liveTuijianDynamicImgAdapter);
                    //设置每个图片的点击事件
                    String[] finalImgss = imgss;
                    liveTuijianDynamicImgAdapter.setItemClickListener(new LiveTuijianDynamicImgAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int myPosition) {
                            // Each tap copies all the dynamic's images so the viewer opens on the
                            // tapped position with the full set.
                            ArrayList<String> imgList = new ArrayList<>();
                            for (int i = 0 ; i< finalImgss.length;i++){
                                imgList.add(finalImgss[i]);
                            }
                            seeBigimg(myPosition,imgList,user_id);
                        }
                    });
                }
            ///设置视频
            if (TextUtils.isEmpty(dynamic_videocover)&&TextUtils.isEmpty(dynamic_video)){
                helper.getView(R.id.rl_oneDynamic_video).setVisibility(View.GONE);
            }else{
                // The video block shows when either a cover or a video URL exists; a missing cover
                // falls back to the placeholder, and a missing URL makes the tap show a toast
                // instead of playing.
                helper.getView(R.id.rl_oneDynamic_video).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(dynamic_videocover)){
                    ((ImageView) helper.getView(R.id.iv_video)).setImageResource(R.drawable.image_placeholder);
                }else{
                    Glide.with(mContext)
                            .load(dynamic_videocover)
                            .into((ImageView) helper.getView(R.id.iv_video));

                }
                String finalDynamic_video = dynamic_video;
                helper.getView(R.id.iv_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(finalDynamic_video)){
                            Toast.makeText(mContext, "视频地址不存在", Toast.LENGTH_SHORT).show();
                        }else{
                            seeVideo(finalDynamic_video);
                        }

                    }
                });

            }
            // 点击全部动态监听
            helper.addOnClickListener(R.id.tv_dynamicAll);
        }
        //小图3================================================================================
        if (TextUtils.isEmpty(dsztp)){
            helper.getView(R.id.rl_img3).setVisibility(View.GONE);
        }else{
            // Third image slot uses xc index 2 in the same way as the second.
            helper.getView(R.id.rl_img3).setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(dsztp)
                    .into((ImageView) helper.getView(R.id.iv_img3));
            List<String> finalXc2 = xc;
            helper.getView(R.id.iv_img3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigimg(2, (ArrayList<String>) finalXc2, user_id);
                }
            });
        }
        //认证状态================================================================================
        if (smrz == 0){
            // Each authentication row shows only for a non-zero flag: smrz for real name, rlrz for
            // face, whrz for network; their taps go to the host's child-click listener.
            helper.getView(R.id.ll_realnameAuthentication).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_realnameAuthentication).setVisibility(View.VISIBLE);
        }
        if (rlrz == 0){
            helper.getView(R.id.ll_faceAuthentication).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_faceAuthentication).setVisibility(View.VISIBLE);
        }
        if (whrz == 0){
            helper.getView(R.id.ll_networkAuthentication).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_networkAuthentication).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ll_realnameAuthentication);
        helper.addOnClickListener(R.id.ll_faceAuthentication);
        helper.addOnClickListener(R.id.ll_networkAuthentication);
        //观点================================================================================
        TextView tv_viewpoint = (TextView) helper.getView(R.id.tv_viewpoint);
        // Viewpoint text is an optional grey title, a line break only when the title is non-empty,
        // then the answer, both HTML-escaped before Html.fromHtml. A missing gd clears the view so
        // a recycled holder shows nothing stale.
        if (gdBean != null){
            String title = gdBean.getTitle();
            String answer = gdBean.getAnswer();

            title = TextUtils.isEmpty(title) ? "" : title;
            answer = TextUtils.isEmpty(answer) ? "" : answer;

            String viewpoint = "<font color='#666666'>"+TextUtils.htmlEncode(title)+"</font>"
                    + ((TextUtils.isEmpty(title)) ? "":"<br>")+TextUtils.htmlEncode(answer);

            tv_viewpoint.setText(Html.fromHtml(viewpoint));
        }else{
            tv_viewpoint.setText("");
        }
        //观点展开功能
        helper.addOnClickListener(R.id.tv_viewpointAll);
        //详细资料================================================================================
        List<String> xxzlList_shrink = new ArrayList<>();
        // xxzlList_all keeps every value of xxzlBean, empty ones included, while xxzlList_shrink
        // keeps at most the first six non-empty values for the collapsed view.
        List<String> xxzlList_all = new ArrayList<>();
        if (xxzlBean !=null){
            Collection<String> values = xxzlBean.values();
            ArrayList<String> strings = new ArrayList<>(values);
            xxzlList_all.addAll(strings);
            // Each pass adds one value and removes one empty string, so an empty entry is dropped
            // as soon as it is added; the loop stops once six values are kept. Values a, "", b, c,
            // d, e, f, g give a to f.
            for (int i=0;i< strings.size();i++){
                xxzlList_shrink.add(strings.get(i));
                //去除空字符串
                xxzlList_shrink.remove("");
                if (xxzlList_shrink.size()>=6)break;
            }
        }
        RecyclerView rv_details_tab = (RecyclerView)  helper.getView(R.id.rv_details_tab);
        final FlowLayoutManager flowLayoutManager = new FlowLayoutManager() ;
        NoScrollStaggeredLayoutManager noScrollStaggeredLayoutManager = new NoScrollStaggeredLayoutManager(4, StaggeredGridLayoutManager.VERTICAL,false);
        rv_details_tab.setLayoutManager(flowLayoutManager);
        // One-element array so the anonymous listener can replace the adapter reference.
        final LiveTuijianDetailsTabAdapter[] liveTuijianDetailsTabAdapter = {new LiveTuijianDetailsTabAdapter(mContext, xxzlList_shrink)};
        rv_details_tab.setAdapter(liveTuijianDetailsTabAdapter[0]);


        // The expand control is made visible on each bind because a tap on a previous item bound
        // here hid it; tapping swaps in an adapter over the full list and hides the control again.
        View ll_details_open = helper.getView(R.id.ll_details_open);
        ll_details_open.setVisibility(View.VISIBLE);
        ll_details_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_details_open.setVisibility(View.GONE);
                liveTuijianDetailsTabAdapter[0] = new LiveTuijianDetailsTabAdapter(mContext, xxzlList_all);
                rv_details_tab.setAdapter(liveTuijianDetailsTabAdapter[0]);

            }
        });
        //相亲爱好================================================================================
        RecyclerView rv_hobby= (RecyclerView)  helper.getView(R.id.rv_hobby);
        // Hobby tags flow-wrap over qxahBeans as given, an empty list when the item had none.
        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager() ;
        NoScrollStaggeredLayoutManager noScrollStaggeredLayoutManager1 = new NoScrollStaggeredLayoutManager(4, StaggeredGridLayoutManager.VERTICAL,false);
        rv_hobby.setLayoutManager(flowLayoutManager1);
        LiveTuijianHobbyAdapter hobbyAdapter = new LiveTuijianHobbyAdapter(mContext, qxahBeans);
        rv_hobby.setAdapter(hobbyAdapter);
        //配偶选择================================================================================
        List<String> zozlList = new ArrayList<>();
        // Mate-selection tags keep every non-empty value of zozlBean, with no six-item cap, in a
        // four-column staggered layout.
        if (zozlBean !=null){
            Collection<String> values = zozlBean.values();
            ArrayList<String> strings = new ArrayList<>(values);
            for (int i=0;i< strings.size();i++){
                zozlList.add(strings.get(i));
                //去除空字符串
                zozlList.remove("");
            }
        }
        RecyclerView rv_mateSelection_tab = (RecyclerView)  helper.getView(R.id.rv_mateSelection_tab);
        NoScrollStaggeredLayoutManager noScrollGridLayoutManager3 = new NoScrollStaggeredLayoutManager(4, StaggeredGridLayoutManager.VERTICAL,false);
        rv_mateSelection_tab.setLayoutManager(noScrollGridLayoutManager3);
        LiveTuijianDetailsTabAdapter liveTuijianDetailsTabAdapter2 = new LiveTuijianDetailsTabAdapter(mContext, zozlList);
        rv_mateSelection_tab.setAdapter(liveTuijianDetailsTabAdapter2);
        //守护印象================================================================================
        //守护印象问号
        helper.getView(R.id.iv_guardImpressionQuestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Guard explanation screen for this user, behind the same empty-id check as the
                // menu actions.
                Intent intent = new Intent(mContext, LiveTuijianGuardexplainActivity.class);

                if (TextUtils.isEmpty(targetUserId)){
                    ToastUtils.showShortToast("推荐用户的相关信息不存在无法操作");
                }else {
                    intent.putExtra("targetUserId",targetUserId);
                    mContext.startActivity(intent);
                }

            }
        });
        //写印象按钮
        helper.getView(R.id.tv_weiteImpression).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // writeEffect decides between the impression editor and the explanation screen
                // from the guard status.
                writeEffect(targetUserId,mContext);
            }
        });

        //守护队================================================================================

        RecyclerView rv_group = (RecyclerView)  helper.getView(R.id.rv_group);
        // Single horizontal row built from xzBeans; the gift list below uses the same layout with
        // lwBeans.
        StaggeredGridLayoutManager  staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_group.setLayoutManager(staggeredGridLayoutManager2);
        LiveTuijianGroupAdapter groupAdapter = new LiveTuijianGroupAdapter(mContext, xzBeans);
        rv_group.setAdapter(groupAdapter);
        //送礼物
        helper.addOnClickListener(R.id.ll_giveGift);
        //收到礼物================================================================================

        RecyclerView rv_gift = (RecyclerView)  helper.getView(R.id.rv_gift);
        StaggeredGridLayoutManager  staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_gift.setLayoutManager(staggeredGridLayoutManager);
        LiveTuijianGiftAdapter giftAdapter = new LiveTuijianGiftAdapter(mContext, lwBeans);
        rv_gift.setAdapter(giftAdapter);
        //是否显示暂无礼物展示
        if (lwBeans.size() == 0){
            // The empty-gift tip is set in both directions so a recycled card does not keep the
            // previous item's state.
            helper.getView(R.id.tv_noGiftTip).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_noGiftTip).setVisibility(View.GONE);
        }

        //================================================================================
        helper.addOnClickListener(R.id.iv_chat);
        helper.addOnClickListener(R.id.iv_next);

        helper.addOnClickListener(R.id.iv_kefu);



        //================================================================================
        SwipeCardBean.DataBean.DynamiccoverBean dynamiccover = item.getDynamiccover();
        // The cover video comes from getDynamiccover, separate from the latest dynamic's video,
        // and the whole rl_cover_video block is the tap target. Both strings start empty so a
        // missing cover hides the block.
        String dynamic_videocover = "";
        String dynamic_video = "";
        if (dynamiccover != null){
            dynamic_videocover = item.getDynamiccover().getVideo_img();
            dynamic_video = item.getDynamiccover().getVideo();
        }
        if (TextUtils.isEmpty(dynamic_videocover)&&TextUtils.isEmpty(dynamic_video)){
            helper.getView(R.id.rl_cover_video).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.rl_cover_video).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(dynamic_videocover)){
                ((ImageView) helper.getView(R.id.iv_cover_video)).setImageResource(R.drawable.image_placeholder);
            }else{
                Glide.with(mContext)
                        .load(dynamic_videocover)
                        .into((ImageView) helper.getView(R.id.iv_cover_video));

            }
            String finalDynamic_video = dynamic_video;
            helper.getView(R.id.rl_cover_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(finalDynamic_video)){
                        Toast.makeText(mContext, "视频地址不存在", Toast.LENGTH_SHORT).show();
                    }else{
                        seeVideo(finalDynamic_video);
                    }

                }
            });

        }
        //设置主底栏显示与隐藏================================================================================
        ScrollView sv =  helper.getView(R.id.sv);

        // svPlaceRecord carries the previous scrollY between callbacks. Past 100 px, scrolling
        // down hides mainTabV and shows v_bottomFunctionSeizeseat and scrolling up does the
        // reverse; at 100 or less the tab bar is shown. 150 to 180 hides the tab, 180 to 170 shows
        // it, 170 to 170 changes nothing.
        final int[] svPlaceRecord = {0};
        // View.setOnScrollChangeListener exists only from API 23, so on older devices card
        // scrolling never hides the tab bar.
        if (Build.VERSION.SDK_INT >= 23) {
            sv.setOnScrollChangeListener(new   View . OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY >100){

                        if (scrollY >svPlaceRecord[0]){
                            mainTabV.setVisibility(View.GONE);
                            helper.getView(R.id.v_bottomFunctionSeizeseat).setVisibility(View.VISIBLE);
                        }else if (scrollY <svPlaceRecord[0]){
                            mainTabV.setVisibility(View.VISIBLE);
                            helper.getView(R.id.v_bottomFunctionSeizeseat).setVisibility(View.GONE);
                        }
                    }else{
                        mainTabV.setVisibility(View.VISIBLE);
                        helper.getView(R.id.v_bottomFunctionSeizeseat).setVisibility(View.GONE);
                    }
                    svPlaceRecord[0] = scrollY;

                }
            });
        }



    }

    private void seeBigimg_test() {
        Toast.makeText(mContext, "测试", Toast.LENGTH_SHORT).show();
        String img = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1594268236735&di=b54f5065aa82ae95ea7c8fbf73c3e08b&imgtype=0&src=http%3A%2F%2Fres.cngoldres.com%2Fupload%2F2018%2F0730%2Ffd2909a7d5468ecdc2dfe55daceb0456.jpg%3F_%3D1532920208383";
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(img);
        imgs.add(img);
        imgs.add(img);
        imgs.add(img);
        seeBigimg(1, imgs, "");
    }

    /**
     * Opens PhotoActivity with the start index as ID, the owner's id as herId and the image list
     * as drr.
     */
    private void seeBigimg(int smailImgNumber  , ArrayList<String> imgs, String herId) {

        Intent intent = new Intent(mContext, PhotoActivity.class);
        intent.putExtra("ID",smailImgNumber);
        intent.putExtra("herId",herId);
        intent.putExtra("drr",imgs);
        mContext.startActivity(intent);

    }


    private void seeVideo_test() {
        Toast.makeText(mContext, "测试", Toast.LENGTH_SHORT).show();
        String url = "https://vdept.bdstatic.com/6c466478634a534e7031475145444b41/514636796a746e6e/" +
                "2fbd09c9feba856078e116a2878e5c5f301a215f7a5137c27a14d5b6b16a7e8dc789e12848d1d1c4571890e0152b11141d0b593893d8d807f83bcae8f11fd6ae.mp4?auth_key=1594610416-0-0-ce35a388dba935ba1bf82c9e733f5b18";
        seeVideo(url);
    }
    /**
     * Starts VideoDetailActivity with the URL as videoUrl; callers check for an empty URL before
     * calling.
     */
    private void seeVideo(String url) {
        Intent intent = new Intent(mContext, VideoDetailActivity.class);
        intent.putExtra("videoUrl",url);
        mContext.startActivity(intent);

    }

    /**
     * Installs the MainActivity listener only when none is set, so the first ellipsis tap installs
     * it and later taps reuse it. Whenever MainActivity calls dispatchTouchEventListen_up, the
     * listener records whether the panel in ll_ellipsis_function_dtel was visible and then hides
     * it.
     */
    private void dispatchTouchEventListen() {
        //dispatchTouchEvent
        if (MainActivity.getDispatchTouchEventListener() == null){
            MainActivity.setDispatchTouchEventListener(new MainActivity.DispatchTouchEventListener() {
                        @Override
                        public void dispatchTouchEventListen_up() {
                            isDteEfGoneBeforeShow = ll_ellipsis_function_dtel.getVisibility() ==View.VISIBLE;
                            ll_ellipsis_function_dtel.setVisibility(View.GONE);
                        }
                    });
        }

    }


    /**
     * 个人描述有赞功能
     */
    private void describePraise(String targetUserId, ImageView iv_describePraise, String targetUserName) {

        // Without a target id nothing is sent. Otherwise a like with status 1 is sent for
        // targetUserId, with the current user's id and the live token.
        if (TextUtils.isEmpty(targetUserId)){ToastUtils.showShortToast("推荐用户的相关信息不存在无法操作");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("thumb_id", targetUserId);
        params.put("status", "1");
        Method.mapAddLiveToken(params);
        // Requests are tagged with the adapter, which lets OkHttpUtils cancel them by that tag.
        OkHttpUtils
                .get()
                .url("https://test.api.example/index.php?controller=userthumb&action=thumb_act")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("操作失败,请检查您的网络情况");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Both success and error return codes switch the icon to the message
                            // image, make later taps open the private chat, and call
                            // Method.addYiMengValue for the target; other codes or unparsable
                            // replies only toast.
                            if (TextUtils.equals(obj.getString("return_code"), "success") ||
                                    TextUtils.equals(obj.getString("return_code"), "error")){

                                //设置私聊按钮
                                iv_describePraise.setImageResource(R.drawable.live_home_msg_black);
                                iv_describePraise.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        liveJumpPriChat(targetUserId, targetUserName);
                                    }
                                });

                                //传递伊盟值
                                Method.addYiMengValue(mContext,targetUserId,"1",false);

                            } else {
                                ToastUtils.showShortToast("操作异常");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("操作异常");
                        }

                    }
                });
    }

    /**
     * 进入私聊
     */
    private void liveJumpPriChat(String targetUserId, String targetUserName) {
        // Looks up the target's profile only to get its head icon; a network error, non-success
        // code, missing data or parse failure still opens the chat, with an empty icon.
        Map<String, String> params = new LinkedHashMap<>();
        if(TextUtils.isEmpty(targetUserId)){ToastUtils.showShortToast("推荐用户的相关信息不存在无法私聊");
            return;
        }
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);
        Method.mapAddLiveToken(params);
        OkHttpUtils
                .get()
                .url("https://test.api.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        liveJumpPriChat2(targetUserName, "", targetUserId);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                LiveLiveUserinfoPopupDetailsBean bean = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                                LiveLiveUserinfoPopupDetailsBean.DataBean dataBean = bean.getData();
                                if (dataBean == null){
                                    liveJumpPriChat2(targetUserName, "", targetUserId);
                                    return;
                                }
                                String targetUserHeadicon = dataBean.getHead_ico();
                                // The icon path passes through Method.urlDelPreSlash before
                                // reaching the chat screen.
                                targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);
                                liveJumpPriChat2(targetUserName, targetUserHeadicon, targetUserId);
                            } else {
                                liveJumpPriChat2(targetUserName, "", targetUserId);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            liveJumpPriChat2(targetUserName, "", targetUserId);
                        }

                    }
                });
    }

    private void liveJumpPriChat2(String targetUserName, String targetUserHeadicon, String targetUserId) {
        // A null or empty name becomes an empty page title.
        String pageTitle = TextUtils.isEmpty(targetUserName)?"":targetUserName;
        Intent intent = new Intent(mContext, LiveChatActivity.class);
        intent.putExtra("targetUserId",targetUserId);
        intent.putExtra("targetUserHeadicon",targetUserHeadicon);
        intent.putExtra("pageTitle",pageTitle);
        mContext.startActivity(intent);

    }
    /**
     * 获取屏蔽状态 . . .功能
     */
    private void userShieldStateGet(TextView tv_shield_thisperson , String targetUserId, View setVisibleV ) {
        // Queries whether the current user has shielded targetUserId. On success the panel is
        // shown and the label reads 取消屏蔽 for status 1 and 屏蔽此人 otherwise; any failure toasts and
        // leaves the panel hidden.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("touser_id", targetUserId);
        if(TextUtils.isEmpty(targetUserId)){ToastUtils.showShortToast("用户相关信息不存在无法操作");
            return;
        }
        Method.mapAddLiveToken(params);
        OkHttpUtils
                .get()
                .url("https://test.api.example/index.php?controller=liveman&action=queryshield")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("屏蔽状态获取失败,请检查您的网络情况");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                String status = "0";
                                // data.status is read in its own try so a reply without it still
                                // shows the panel with the default status 0.
                                try{
                                    status = obj.getJSONObject("data").getString("status");

                                }catch(Exception e){
                                }

                                setVisibleV.setVisibility(View.VISIBLE);
                                if (status.equals("1")){
                                    tv_shield_thisperson.setText("取消屏蔽");
                                }else{
                                    tv_shield_thisperson.setText("屏蔽此人");
                                }
                                tv_shield_thisperson.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The action is chosen from the label text at tap time:
                                        // text containing 取消 sends 0, any other text sends 1.
                                        userShieldOrCancelshield( (tv_shield_thisperson.getText().toString()).contains("取消")?"0":"1" , targetUserId);
                                    }
                                });

                            } else {
                                ToastUtils.showShortToast("屏蔽状态获取异常");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("屏蔽状态获取异常");
                        }

                    }
                });
    }
    /**
     * 屏蔽或取消屏蔽 . . .功能
     */
    private void userShieldOrCancelshield(String status, String targetUserId) {
        // Sends the shield change with the fixed reason 屏蔽此人 in case and the status chosen by the
        // label tap; the outcome is reported only by a toast.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("touserid", targetUserId);
        params.put("case", "屏蔽此人");
        params.put("status", status);
        Method.mapAddLiveToken(params);
        OkHttpUtils
                .get()
                .url("https://test.api.example/index.php?controller=liveman&action=shield")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("操作失败,请检查您的网络情况");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                ToastUtils.showShortToast("操作成功");


                            } else {
                                ToastUtils.showShortToast("操作异常");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("操作异常");
                        }

                    }
                });
    }
    /**
     * 是否是vip会员
     */
    private boolean isVip(SwipeCardBean.DataBean item) {
        // Walks the vip entries in order and returns true at the first whose time.date parses to a
        // moment after now. It returns false for an empty list, and also as soon as it meets a
        // null entry or a null time before such a match; empty or unparsable dates are skipped.
        List<SwipeCardBean.DataBean.VipBean> vipBeans = item.getVip();
        vipBeans = vipBeans==null?new ArrayList<>():vipBeans;
        if (vipBeans.size() == 0)return false;
        for (int i = 0 ;  i< vipBeans.size() ; i++){
            if (vipBeans.get(i) == null)return false;
            SwipeCardBean.DataBean.VipBean.TimeBean timeBean = vipBeans.get(i).getTime();
            if (timeBean == null) return false;
            String date = timeBean.getDate();

            if (!TextUtils.isEmpty(date)){
                // Dots become underscores so one split cuts the value at its first dot or
                // underscore; for a value ending in .0 only the part before the dot is parsed.
                String[] dates = date.replace(".","_").split("_");
                if (!TextUtils.isEmpty(dates[0])){

                    long date_long = formattimeTurnJavatimestamp(dates[0]);
                    if (date_long != Long.MIN_VALUE){
                        long currentTimeLong = new Date().getTime();
                        if (date_long> currentTimeLong){
                            return true;
                        }



                    }
                }
            }


        }

        return false;
    }

    /**
     * @param timeStr ： 年-月-日 时:分:秒
     * @return 时间戳，解析失败时为 Long.MIN_VALUE
     */
    private long formattimeTurnJavatimestamp(String timeStr)
    {

        // The 12 o'clock case rebuilds the string by position, so the date part must be exactly
        // ten characters followed by one space. Hours above 12 parse through SimpleDateFormat's
        // default lenient mode, and the result is in the device's default time zone. Any failure,
        // such as a string with no space, leaves Long.MIN_VALUE.
        long time = Long.MIN_VALUE;
        try {
            int hour = Integer.parseInt(timeStr.split(" ")[1].split(":")[0]);
            // "hh" 会把 12 点解析为 0 点，先按 13 点解析再减去一小时
            if ( hour == 12) timeStr = timeStr.substring(0,11) +"13"+ timeStr.substring(13);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date d = format.parse(timeStr);
            time = d.getTime() - (hour==12?3600000:0);
        } catch (Exception e) {

        }
        return time;
    }

    private void writeEffect(String guard_user_id, Context context) {

        // Without a guard id nothing is sent; this request is tagged with the passed context and
        // carries no live token.
        if (TextUtils.isEmpty(guard_user_id))
        {ToastUtils.showShortToast("该用户相关信息不存在,操作失败");
            return;}

        HashMap<String,String> params = new HashMap<>();
        params.put("guard_id", guard_user_id);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils
                .get()
                .url("https://test.api.example/index.php?controller=user_guardcontroller&action=queryguard")
                .tag(context)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("获取守护状态失败,请检查您的网络情况,操作失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try{
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                LiveLiveGuardlistF1guardListBean bean = new Gson().fromJson(response, LiveLiveGuardlistF1guardListBean.class);
                                List<LiveLiveGuardlistF1guardListBean.DataBean> dataBeans = bean.getData();
                                dataBeans = dataBeans == null ? new ArrayList<>():dataBeans;

                                Intent intent;
                                // A non-empty list whose first entry reports isIsdue false opens
                                // the impression editor with guard_user_id; an empty list or a due
                                // first entry opens the guard explanation with targetUserId
                                // instead.
                                if (dataBeans.size() > 0 && dataBeans.get(0).isIsdue() == false) {
                                    intent = new Intent(context, LiveTuijianWriteimpressionActivity.class);
                                    intent.putExtra("guard_user_id",guard_user_id);
                                }else {
                                    intent = new Intent(context, LiveTuijianGuardexplainActivity.class);
                                    intent.putExtra("targetUserId",guard_user_id);
                                }
                                context.startActivity(intent);

                            } else {
                                ToastUtils.showShortToast("获取守护状态异常,操作失败");

                            }
                        }catch (Exception e){
                            ToastUtils.showShortToast("获取守护状态异常,数据解析异常,操作失败");

                        }

                    }
                });
    }
    /**
     * 获取主播的直播间信息，成功后进入房间
     */
    public void getRoomInfo(String userId) {


        // Fetches room details for the live user; success with data hands off to inRoom, and each
        // other outcome toasts 主播信息获取失败.
        HashMap<String,String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("live_user_id", userId);
        Method.mapAddLiveToken(params);


        OkHttpUtils
                .get()
                .url("https://test.api.example/live/live_detailsbyliveuser")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("主播信息获取失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveLiveendActivity",
                                "getLiveDetails.onResponse="+ response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                LiveLiveDetailsBean bean = new Gson().fromJson(response, LiveLiveDetailsBean.class);
                                LiveLiveDetailsBean.DataBean dataBean = bean.getData();
                                if (dataBean == null){
                                    ToastUtils.showShortToast("主播信息获取失败");

                                }else{
                                    inRoom(bean.getData());
                                }


                            } else {
                                ToastUtils.showShortToast("主播信息获取失败");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("主播信息获取失败");

                        }
                    }
                });
    }

    /**
     * 进入房间
     * @param data 直播间信息
     */
    public void inRoom(LiveLiveDetailsBean.DataBean data) {
        // Checks run in order and each failure toasts and returns: a true getIsPushStream, an
        // empty user id, an empty is_type, a room owned by the current user, then an empty room
        // id.
        if (data.getIsPushStream()){
            ToastUtils.showShortToast("该直播间未开播");
            return;
        }

        if (TextUtils.isEmpty(data.getUser_id())){

            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }
        //判断直播类型
        if (TextUtils.isEmpty(data.getIs_type())){

            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }


        // Ownership is decided by comparing the room's user id with the stored id of the current
        // user.
        if (data.getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())){
            ToastUtils.showShortToast("不可以观看自己的直播间");
            return;
        }
        if (TextUtils.isEmpty(data.getId())){
            ToastUtils.showShortToast("直播间相关信息不存在无法进入");
            return;
        }


        String is_yule = "";
        is_yule =TextUtils.isEmpty(is_yule) ? "" : is_yule;

        Intent intent = new Intent(mContext, LiveTestActivity.class);;
        // is_type goes out as isVoice; the anchor's user id is sent as roomId, anchorUserId and
        // targetUserId, live_id carries the room id, and roleCode is fixed at 1. isPush is always
        // false here because a true value returned above.
        intent.putExtra("isVoice", data.getIs_type());

        intent.putExtra("roomId", data.getUser_id());
        intent.putExtra("live_id", data.getId());

        intent.putExtra("anchorUserId", data.getUser_id());
        intent.putExtra("targetUserId", data.getUser_id());

        intent.putExtra("isPush", data.getIsPushStream());
        intent.putExtra("roleCode", 1);


        if (is_yule.equals("1")){
            intent.putExtra("isYule", true);
        }

        mContext.startActivity(intent);
    }


}
