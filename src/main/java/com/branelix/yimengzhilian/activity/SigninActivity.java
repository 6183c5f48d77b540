/*
 * Runs the daily sign-in screen. On creation it binds the views, puts the seven day cards into two
 * parallel lists, loads the ad banner and makes the status bar transparent. On every resume it
 * fetches the sign-in status and the user profile again. The status response colours the cards,
 * sets the "今" marker and the top day count, and can open the missed-day screen once. Tapping the
 * sign-in image with a stored user id posts the sign-in, then opens the reward screen or refetches
 * status; the invite view fetches the profile, builds an invitation link and opens the share
 * popup.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.AdvertisementListBean;
import com.branelix.yimengzhilian.bean.MyUserInfoBean;
import com.branelix.yimengzhilian.bean.SigninSituationListBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到抽奖
 */
public class SigninActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * Set to this activity in onCreate; used as the context for intents, the progress dialog and
     * Glide loads inside network callbacks.
     */
    private Context context;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.textview_topDayNumber)
    TextView textviewTopDayNumber;
    @BindView(R.id.textview_card1_daytext)
    TextView textviewCard1Daytext;

    @BindView(R.id.textview_card2_daytext)
    TextView textviewCard2Daytext;

    @BindView(R.id.textview_card3_daytext)
    TextView textviewCard3Daytext;

    @BindView(R.id.textview_card4_daytext)
    TextView textviewCard4Daytext;

    @BindView(R.id.textview_card5_daytext)
    TextView textviewCard5Daytext;

    @BindView(R.id.textview_card6_daytext)
    TextView textviewCard6Daytext;

    @BindView(R.id.textview_card7_daytext)
    TextView textviewCard7Daytext;

    @BindView(R.id.linear_card1)
    LinearLayout linearCard1;
    @BindView(R.id.linear_card2)
    LinearLayout linearCard2;
    @BindView(R.id.linear_card3)
    LinearLayout linearCard3;
    @BindView(R.id.linear_card4)
    LinearLayout linearCard4;
    @BindView(R.id.linear_card5)
    LinearLayout linearCard5;
    @BindView(R.id.linear_card6)
    LinearLayout linearCard6;
    @BindView(R.id.linear_card7)
    LinearLayout linearCard7;

    /**
     * Filled in initView in card order, so index i is the label of day i+1; signinCardUiCreate
     * relies on this 1-based to 0-based mapping.
     */
    private List<TextView> textviewCardDaytexts = new ArrayList<>();
    /**
     * Parallel to textviewCardDaytexts: the same index addresses the background container of the
     * same day card.
     */
    private List<LinearLayout> linearCards = new ArrayList<>();
    @BindView(R.id.textview_gonglue)
    TextView textviewGonglue;
    /**
     * Declared as an ImageView although the name says textview; it is one of the three click
     * targets wired in onViewClicked.
     */
    @BindView(R.id.textview_signin)
    ImageView textviewSignin;
    @BindView(R.id.image_loginuser_headicon)
    ImageView image_loginuser_headicon;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.textview_userIntegralNumber)
    TextView textview_userIntegralNumber;
    @BindView(R.id.textview_againSeriesSigninDayNumber)
    TextView textviewAgainSeriesSigninDayNumber;
    /**
     * Typed as a plain View, so any layout element can serve as the invite trigger; it is only
     * used for its click.
     */
    @BindView(R.id.textview_invite_reg)
    View textview_invite_reg;
    /**
     * Written by createShareLink right before showShare reads it; it stays null until the first
     * invite tap reaches a stored user id.
     */
    private String shareLink;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 网络请求模板
     */
    private void postNetRequestTemplateMethod() {
        String templateUrl = "";
        OkHttpUtils
                .post()
                .url(templateUrl)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                        try {
                            final JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                obj.getJSONObject("data").getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before anything touches the annotated fields, because the title bar
        // and initView dereference them straight away.
        ButterKnife.bind(this);

        context = this;

        this.titleBar.setTitle("签到抽奖");
        this.titleBar.leftBack(this);

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The order of these adds fixes the index mapping: a day number N from the server is read
        // as index N-1 in both lists.
        textviewCardDaytexts.add(textviewCard1Daytext);
        textviewCardDaytexts.add(textviewCard2Daytext);
        textviewCardDaytexts.add(textviewCard3Daytext);
        textviewCardDaytexts.add(textviewCard4Daytext);
        textviewCardDaytexts.add(textviewCard5Daytext);
        textviewCardDaytexts.add(textviewCard6Daytext);
        textviewCardDaytexts.add(textviewCard7Daytext);

        linearCards.add(linearCard1);
        linearCards.add(linearCard2);
        linearCards.add(linearCard3);
        linearCards.add(linearCard4);
        linearCards.add(linearCard5);
        linearCards.add(linearCard6);
        linearCards.add(linearCard7);

        // The banner is requested once per activity instance, while sign-in status and the profile
        // are refreshed in onResume.
        getBannerListData();  //获取签到页的广告
        newlayoutAloneInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so after the reward, missed-day or login screens
        // close, the cards and points show the new state; the two requests run concurrently and
        // update separate views.
        signinSituation();  //更新签到情况
        getUserInfo();
    }

    /**
     * 签到
     */
    private void signin() {
        //请求参数
        Map<String, String> params = new LinkedHashMap<>();

        // Empty params: the request carries no explicit user data, only what the HTTP client adds
        // on its own.
        String whole = "http://api.example/index.php?controller=theapi&action=sign_in";

        // The progress dialog is shown only when none is visible, which avoids stacking dialogs on
        // repeated taps; both callbacks hide it again.
        if (!CustomProgress.dialogIshowing())
            CustomProgress.show(context, "请求中...", true, null);
        OkHttpUtils
                .get()
                .url(whole)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();

                        LogUtils.e("SigninActivity", "signin.response=" + response);
                        try {
                            final JSONObject obj = new JSONObject(response);
                            // On success, data.type chooses how the reward is shown; on failure
                            // the server's data field is used as the message.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                String type = obj.getJSONObject("data").optString("type");
                                // optString returns an empty string for a missing key, and this
                                // guard keeps type non-null so the equals calls below cannot
                                // throw.
                                if (TextUtils.isEmpty(type)) type = "";

                                // A "point" reward with a value opens the reward screen with
                                // valueType 0 (numeric) and returns early: no toast and no status
                                // request here, since onResume refreshes the status when the user
                                // comes back.
                                if (type.equals("point")) {
                                    //积分
                                    String value = obj.getJSONObject("data").optString("value");
                                    if (!TextUtils.isEmpty(value)) {
                                        Intent intent = new Intent(context, SigninReceiveintegralActivity.class);
                                        intent.putExtra("value", value);  //积分值
                                        intent.putExtra("valueType",0);  //积分是数字
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                                        return;
                                    }
                                } else if (type.equals("ticket")) {
                                    //奖券，value为奖券内容文案
                                    String value = obj.getJSONObject("data").getJSONObject("value").optString("value");
                                    if (!TextUtils.isEmpty(value)) {
                                        Intent intent = new Intent(context, SigninReceiveintegralActivity.class);
                                        intent.putExtra("value", value);  //奖券文案
                                        intent.putExtra("valueType",1);  //内容是文字
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                                        return;
                                    }
                                }
                                // Reached when the type is neither point nor ticket, or when the
                                // reward value is empty; the status is then fetched at once
                                // because no other screen is opened.
                                showToast("签到成功");

                                signinSituation();  //更新签到情况
                            } else {
                                String data = obj.optString("data");
                                if (TextUtils.isEmpty(data)) data = "签到失败";
                                showToast(data);
                            }
                        } catch (JSONException e) {
                            // This also covers a response without return_code, because getString
                            // throws JSONException for a missing key.
                            e.printStackTrace();
                            showToast("签到异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or HTTP failure: the dialog is closed the same way as on success
                        // so it never stays on screen.
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();

                        showToast("签到异常");
                    }
                });
    }

    @OnClick({R.id.textview_gonglue, R.id.textview_signin, R.id.textview_invite_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textview_gonglue:
                startActivity(new Intent(SigninActivity.this, SigninGonglueActivity.class));
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.textview_signin:
                // With no stored user id the sign-in request is not sent; the login screen opens
                // instead.
                if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    startActivity(LoginActivity.class);

                    return;
                }
                signin();

                break;
            case R.id.textview_invite_reg:
                // The invite flow fetches the profile first so the link can carry the user's name.
                getUserInfo2();
                break;
        }
    }

    /**
     * 获取签到信息
     */
    private void signinSituation() {
        //请求参数
        Map<String, String> params = new LinkedHashMap<>();

        String whole = "http://api.example/index.php?controller=theapi&action=get_sign_day";

        OkHttpUtils
                .get()
                .url(whole)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("SigninActivity", "signinSituation.response=" + response);
                        try {
                            final JSONObject obj = new JSONObject(response);
                            // Only a success code leads to parsing the whole response into
                            // SigninSituationListBean; otherwise the server text or a default
                            // message is shown as a toast.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                SigninSituationListBean signinSituationListBean = new Gson().fromJson(response, SigninSituationListBean.class);

                                // Cards are drawn from the full sign list before the trimming
                                // below, so the trim changes only the top count, not the card
                                // colours.
                                signinCardUiCreate(signinSituationListBean);

                                // When the server reports day 2, not yet signed today, and more
                                // than one entry, the last entry is dropped; for example 3 entries
                                // become 2, so the top count shows 2.
                                if(signinSituationListBean.getData()!=null&&signinSituationListBean.getData().getSign_list()!=null
                                        &&signinSituationListBean.getData().getDay()==2&&signinSituationListBean.getData().getIs_sign()==0
                                        &&signinSituationListBean.getData().getSign_list().size()>1){
                                    List<SigninSituationListBean.DataBean.SignListBean> signListBeans = signinSituationListBean.getData().getSign_list();
                                    signListBeans.remove(signListBeans.size()-1);
                                    signinSituationListBean.getData().setSign_list(signListBeans);
                                }
                                //是否出现补签提示
                                String miss_day = "";
                                if(signinSituationListBean.getData()!=null)
                                    miss_day = signinSituationListBean.getData().getMiss_day();
                                // A miss_day that is non-empty and not "0" requests the missed-day
                                // screen; forgetSigninTipsPageJump lets only the first such
                                // request through.
                                if(!TextUtils.isEmpty(miss_day)&&!miss_day.equals("0"))
                                    forgetSigninTipsPageJump(miss_day);

                                // Starts as an empty list so that a missing data or sign_list
                                // gives a count of 0 instead of a null dereference.
                                List< SigninSituationListBean.DataBean.SignListBean> signListBeans= new ArrayList<>();
                                if(signinSituationListBean.getData()!=null&&signinSituationListBean.getData().getSign_list()!=null)
                                    signListBeans = signinSituationListBean.getData().getSign_list();
                                //设置连续签到的天数
                                topDaynumberCreate(signListBeans.size()+"");
                                // On day 1, not yet signed, the count is forced to "0" even when
                                // the list has entries, which overrides the size written just
                                // above.
                                if(signinSituationListBean.getData()!=null&&signinSituationListBean.getData().getDay()==1&&signinSituationListBean.getData().getIs_sign()==0&&signListBeans.size()>0)
                                    textviewTopDayNumber.setText("0");

                            } else {
                                String data = obj.optString("data");
                                if (TextUtils.isEmpty(data)) data = "签到信息获取失败";
                                showToast(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("签到信息获取异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport failure gives the same toast as a parse failure; the cards
                        // keep whatever they showed before.
                        showToast("签到信息获取异常");
                    }
                });
    }

    /**
     * 签到墙卡片初始化
     */
    private void signinCardUiCreate(SigninSituationListBean signinSituationListBean){
        // Defaults of an empty list, is_signin 0 and day 0 apply when data is missing, which leads
        // to plain labels and grey cards.
        List<SigninSituationListBean.DataBean.SignListBean> signListBeans = new ArrayList<>();
        int is_signin = 0;
        int day = 0;
        if(signinSituationListBean.getData()!=null) {
            signListBeans = signinSituationListBean.getData().getSign_list();
            is_signin = signinSituationListBean.getData().getIs_sign();
            day = signinSituationListBean.getData().getDay();
        }
        if(signListBeans==null)  signListBeans = new ArrayList<>();

        //卡片文字初始化为“第几天”
        for (int i=0;i<textviewCardDaytexts.size();i++){
            textviewCardDaytexts.get(i).setText((i+1)+"天");
        }
        if(is_signin==1){
            //已签到时把当天卡片标为“今”，天数超出卡片数量时标记最后一张卡片
            try {
                // day is 1-based; for example day 3 marks index 2. A day of 0 or above 7 makes
                // ArrayList.get throw, and the catch then marks the last card and rewrites the
                // first list entry's day_num to "7".
                textviewCardDaytexts.get(day-1).setText("今");
            }catch (Exception e){
                textviewCardDaytexts.get(textviewCardDaytexts.size()-1).setText("今");
                signListBeans.get(0).setDay_num(textviewCardDaytexts.size()+"");
            }
        }

        //初始化卡片的背景颜色 为未签到背景
        for (int i=0;i<linearCards.size();i++){
            linearCards.get(i).setBackgroundResource(R.drawable.signin_new_signinno_tipbg);
            textviewCardDaytexts.get(i).setTextColor(Color.parseColor("#777777"));
        }
        // Day 1 and unsigned today: the entries in the list are not painted, so every card stays
        // in the unsigned style.
        if(day==1&&is_signin==0&&signListBeans.size()>0){
            //第一天未签到，所有的卡片都为 未签到背景，不需要根据签到过的天数来改变
        }else{
            //根据已签到的天数,设置卡片的背景颜色
            for (int i=0;i<signListBeans.size();i++) {
                String day_num = signListBeans.get(i).getDay_num();
                // Turns a null day_num into an empty string, so such entries are skipped by the
                // check that follows.
                if(TextUtils.isEmpty(day_num))day_num = "";
                if(!TextUtils.isEmpty(day_num)){
                    //day_num 为已签到卡片的序号（从1开始）
                    linearCards.get(Integer.valueOf(day_num)-1).setBackgroundResource(R.drawable.signin_new_signin_tipbg);
                    textviewCardDaytexts.get(Integer.valueOf(day_num)-1).setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
    }

    /**
     * Counts calls to forgetSigninTipsPageJump; nothing here resets it, so the missed-day screen
     * opens at most once per activity instance, even across resumes.
     */
    private int forgetSigninTipsPageJumpExenum = 0;

    /**
     * 补签提示页面跳转（只跳转一次）
     * @param daynumber
     */
    private void forgetSigninTipsPageJump(String daynumber){
        // Incrementing before the check means only the first call, when the counter becomes 1,
        // goes on to start the screen.
        forgetSigninTipsPageJumpExenum++;
        if(forgetSigninTipsPageJumpExenum>1)
            return;

        Intent intent = new Intent(context,SigninForgetsigninTipsActivity.class);
        intent.putExtra("daynumber",daynumber);
        startActivity(intent);
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
    }

    /**
     * 顶部累计签到天数
     * @param daynumber
     */
    private void topDaynumberCreate(String daynumber){
        this.textviewTopDayNumber.setText(daynumber);
    }

    /**
     * 获取签到页Banner的广告数据
     */
    private void getBannerListData() {
        Map<String, String> params = new LinkedHashMap<>();
        // The position parameter asks for the ads of the sign-in page.
        params.put("position", "签到");
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=ad")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("SigninActivity", "getBannerListData.response=" + response);
                        try {
                            final JSONObject rootJson = new JSONObject(response);
                            if (TextUtils.equals(rootJson.getString("return_code"), "success")) {
                                AdvertisementListBean advertisementListBean = new Gson().fromJson(response, AdvertisementListBean.class);
                                List<AdvertisementListBean.DataBean> dataBeans = advertisementListBean.getData();
                                // A missing data array becomes an empty list, which createBanner
                                // treats as "no banner".
                                if(dataBeans==null) dataBeans = new ArrayList<>();
                                createBanner(dataBeans);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e1) {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 创建广告页面
     * @param dataBeans
     */
    private void createBanner(List<AdvertisementListBean.DataBean> dataBeans) {
        // With no ads the banner is never started.
        if(dataBeans.size()==0) return;

        //图片Url集合
        ArrayList<String> list_path = new ArrayList<>();
        for (int i=0;i<dataBeans.size();i++) {
            String img = dataBeans.get(i).getContent();
            if(TextUtils.isEmpty(img)) img = "";
            //仅 type 为 1 时使用图片
            String type = dataBeans.get(i).getType();
            if(TextUtils.isEmpty(type)) type = "";

            // Entries whose type is not "1" still add an empty path, so list positions stay equal
            // to dataBeans indices; the loader then leaves those slides blank.
            if(!type.equals("1"))
                img = "";

            if (!TextUtils.isEmpty(img)) {
                // The host prefix is removed and then added back to any path that does not start
                // with http, so relative paths and host-prefixed paths end up in the same absolute
                // form.
                img = img.replace("http://api.example/", "");
                if (!img.startsWith("http")) {
                    img = "http://api.example/" + img;
                }
            }
            list_path.add(img);
        }
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Paths are the strings built above; empty ones are skipped, so Glide is never
                // asked to load an empty URL.
                String img = (String) path;
                if(!TextUtils.isEmpty(img))
                    Glide.with(context).load(img).into(imageView);
            }
        });
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置监听器
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    /**
     * 新布局独立的数据及填充
     */
    private void newlayoutAloneInit(){
        // fullScreen sets the layout flags only on Lollipop and above; the next line sets them on
        // the decor view for every version, including KitKat.
        fullScreen(this);  	// 透明状态栏处理
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Paint.setFlags replaces the paint's whole flag set with the underline flag instead of
        // adding it to the existing flags.
        textviewGonglue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     *  透明状态栏处理
     * @param activity
     */
    private void fullScreen(Activity activity) {
        // Below KitKat the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The layout flags let content extend under the status bar, and
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to have any
                // effect.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // On KitKat the translucent-status flag is ORed into the flags already present,
                // keeping any earlier window flags.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        //请求参数
        Map<String, String> params = new LinkedHashMap<>();

        String whole = "http://api.example/index.php?controller=theapi&action=userinfo";

        OkHttpUtils
                .get()
                .url(whole)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("SigninActivity", "getUserInfo.response=" + response);
                        try {
                            final JSONObject rootJson = new JSONObject(response);
                            if (TextUtils.equals(rootJson.getString("return_code"), "success")) {

                                MyUserInfoBean myUserInfoBean = new Gson().fromJson(response, MyUserInfoBean.class);
                                MyUserInfoBean.DataBean dataBean = myUserInfoBean.getData();
                                // Without a data object the method returns and the avatar, name
                                // and points views keep their earlier values.
                                if(dataBean==null) return;

                                //将数据填充到控件中
                                String head_ico = dataBean.getHead_ico();  //头像Url
                                String point = dataBean.getPoint();  //积分
                                String true_name =  dataBean.getTrue_name();  //昵称

                                // Null fields are turned into empty strings so setText and the
                                // checks below never receive null.
                                if(TextUtils.isEmpty(head_ico)) head_ico ="";
                                if(TextUtils.isEmpty(point)) point ="";
                                if(TextUtils.isEmpty(true_name)) true_name ="";

                                // The avatar is loaded only when a URL exists; otherwise the image
                                // view keeps whatever it already shows.
                                if(!TextUtils.isEmpty(head_ico))
                                    Glide.with(context).load(head_ico).into(image_loginuser_headicon);
                                textview_userIntegralNumber.setText(point);
                                //保存积分点
                                MyApplication.getInstance().getBaseSharePreference().savePoint(TextUtils.isEmpty(point)?"0":point);
                                tv_userName.setText(true_name);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e1) {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 获取用户信息后生成分享链接
     */
    private void getUserInfo2() {
        //请求参数
        Map<String, String> params = new LinkedHashMap<>();

        String whole = "http://api.example/index.php?controller=theapi&action=userinfo";

        OkHttpUtils
                .get()
                .url(whole)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Uses the same log tag as getUserInfo because both call the same
                        // user-info endpoint.
                        LogUtils.e("SigninActivity", "getUserInfo.response=" + response);
                        try {
                            final JSONObject rootJson = new JSONObject(response);
                            if (TextUtils.equals(rootJson.getString("return_code"), "success")) {

                                MyUserInfoBean myUserInfoBean = new Gson().fromJson(response, MyUserInfoBean.class);
                                MyUserInfoBean.DataBean dataBean = myUserInfoBean.getData();
                                if(dataBean==null) return;

                                String true_name =  dataBean.getTrue_name();  //昵称

                                if(TextUtils.isEmpty(true_name)) true_name ="";

                                // The early return skips the fallback below, so only one share
                                // popup opens per tap.
                                createShareLink(true_name);
                                return;
                            }
                        } catch (JSONException e) {
                        } catch (Exception e1) {

                        }
                        // Reached on a non-success code or a parse error; the link is still built,
                        // with an empty name.
                        createShareLink("");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure also falls back to an empty name, so the invite flow
                        // does not depend on the profile request.
                        createShareLink("");
                    }
                });
    }

    /**
     * 生成分享链接
     */
    private void createShareLink(String trueName){
        // The login check happens here, after the profile request; without a user id a toast is
        // shown and no popup opens.
        String readUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        if(TextUtils.isEmpty(readUserId)) {
            showToast("请登录");
            return;
        }
        // The user id is appended as it is, while the name passes through Uri.encode so spaces or
        // '&' cannot break the query; for example "A B" becomes "A%20B".
        shareLink = "http://share.example/#/inviteRegister?id="+readUserId+"&name="+Uri.encode(trueName);
        LogUtils.e("SigninActivity", "createShareLink.shareLink="+shareLink);

        showShare();
    }

    private void showShare() {
        String shareUrl = shareLink;
        String imgurl = "";
        String title = "伊梦";
        String description = "伊梦";
        // All listener methods are empty, so the result of a share (success, error or cancel) and
        // the popup buttons trigger nothing on this screen.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        }, new SharePopupWindow.ShapePopupLisenter() {
            @Override
            public void ok() {
            }

            @Override
            public void no() {
            }
        });
        sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
        // The popup is anchored to the title bar's window and placed at the bottom centre of the
        // screen with no offset.
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(this, sharePopupWindow);
    }
}
