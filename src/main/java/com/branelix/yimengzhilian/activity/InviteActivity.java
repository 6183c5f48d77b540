/*
 * Shows the user's invite code and a summary of invite earnings, and lets the user share a
 * personal invite link. onCreate binds the views, sets the title and font, creates the share
 * popup, then initView wires three click targets and loads the invite list, whose entries are
 * summed into the commission totals. Tapping the invite button fetches the user's profile, builds
 * a link from the stored user id and the profile name, and opens the share popup with it.
 * onDestroy deletes any image that saveViewToImage wrote and, when the activity was opened with a
 * scheme extra, starts MainActivity.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.InvitemingxiFriendmingxiListBean;
import com.branelix.yimengzhilian.bean.MyUserInfoBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteActivity extends BaseActivity implements PlatformActionListener, SharePopupWindow.ShapePopupLisenter, View.OnClickListener {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.invite_code)
    TextView inviteCode;
    @BindView(R.id.invite_text)
    TextView inviteText;
    @BindView(R.id.the_qrcode)
    ImageView theQrcode;

    private VaryViewHelper helper;
    /**
     * Screen brightness on the system's 0–255 scale, read when the window attaches; it stays 255
     * until then.
     */
    private int brightness = 255;
    private String codeUrl;//二维码内容
    private Bitmap logo;//二维码logo
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // getBrightness returns 1 when the setting cannot be read, so a failed read never stores
        // 0.
        brightness = getBrightness();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because everything below, including initView, uses the bound views.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("我的邀请明细");
        helper = new VaryViewHelper(scrollView);
        // Kept for onDestroy: a non-empty scheme extra means MainActivity is started when this
        // screen is destroyed.
        scheme = getIntent().getStringExtra("scheme");
        inviteText.setText("邀请好友赚佣金");
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
//使用字体
        inviteText.setTypeface(typeFace, Typeface.BOLD_ITALIC);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Created here so showShare has a popup to fill once the invite button's request returns.
        sharePopupWindow = new SharePopupWindow(this, this, this);
        initView();

    }

    private String scheme = null;

    private void initView() {

        // All three targets go to onClick, which tells them apart by view id.
        textview_invite_reg.setOnClickListener(this);
        textview_activity_rule.setOnClickListener(this);
        linear_invite_detailed.setOnClickListener(this);


        getInviteDetailedData();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 生成二维码
     */
    private void setQRcode() {
        // The code encodes whatever text inviteCode shows at call time, so it must run after the
        // invite code has been filled in.
        codeUrl = inviteCode.getText().toString();
        logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);//二维码logo内容
        //这里为二维码类添加设置项，具体可以去看该类里的主要方法
        bitmap = new QREncode.Builder(this)
                .setColor(getResources().getColor(R.color.black))
                .setParsedResultType(ParsedResultType.TEXT)//二维码携带的信息
                .setContents(codeUrl)//添加二维码内容
                .setLogoBitmap(logo)//添加logo
                .setMargin(0)//添加边框
                .build()
                .encodeAsBitmap();
        // The encoded bitmap is kept in the field as well as shown in the image view.
        theQrcode.setImageBitmap(bitmap);
    }

    /**
     * 获取屏幕亮度
     */
    public int getBrightness() {
        int screentBrightness = 0;
        try {
            screentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A setting that cannot be read gives 1 rather than 0.
            screentBrightness = 1;
        }

        return screentBrightness;
    }

    /**
     * 更改当前window的亮度
     * attr.screenBrightness 的合法范围是0~1
     * 如果attr.screenBrightness = -1 表示使用系统的亮度
     *
     * @param context
     * @param brightness 亮度值
     */
    public void changeAppBrightness(Context context, int brightness) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // Any other value is mapped from the 0–255 scale, with 0 or less raised to 1. For
            // example, 128 gives about 0.502 and 0 gives 1/255.
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        }
        window.setAttributes(lp);
    }


    private void getData() {
        // The loading view stays until a successful response, and the error view gets no retry
        // listener.
        helper.showLoadingView();
        OkHttpUtils.post()
                .url("http://backend.api.example/index.php?controller=memberapi&action=getMyShareQrcode")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // This endpoint signals success with error_code "0", unlike the
                            // return_code checks used elsewhere in this class. On any other code,
                            // only a toast is shown and the helper keeps its current view.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                helper.showDataView();
                                JSONObject object = obj.getJSONObject("data");
                                inviteCode.setText(object.getString("share_code"));

                                // The QR image here comes from a server path, completed into a
                                // full URL and loaded with Glide, instead of being encoded locally
                                // as in setQRcode.
                                imgUrl = BaseContent.getCompleteImageUrl(object.getString("qrcode"));
                                Glide.with(InviteActivity.this)
                                        .load(imgUrl)
                                        .apply(GlideUtils.defaultOption())
                                        .into(theQrcode);
                            } else {
                                showToast(obj.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private SharePopupWindow sharePopupWindow;
    private String imgUrl;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // photoPath is set only by saveViewToImage. Deleting the file and broadcasting a media
        // scan for its path lets the gallery index drop the removed image.
        if (!TextUtils.isEmpty(photoPath)) {
            File file = new File(photoPath);
            if (file.exists()) {
                file.delete();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(photoPath))));
            }
        }
        if (!TextUtils.isEmpty(scheme)) {
            // With a scheme extra present, destroying this screen starts MainActivity with flags
            // asking to clear the task and the activities above it.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    @Override
    public void ok() {

    }

    @Override
    public void no() {

    }



    private String photoPath;

    /**
     * 保存当前界面至图片
     */
    private String saveViewToImage(View view) {


        // The view draws into a bitmap the width of the screen and 150 pixels taller than it;
        // anything beyond that size is cut off.
        Bitmap imgbitmap = Bitmap.createBitmap(UIUtils.getScreenWidth(), UIUtils.getScreenHeight() + 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imgbitmap);
        view.draw(canvas);
        // Images go under DCIM/Camera on external storage, and the directory is created if it is
        // absent.
        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File file = new File(photoPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the current time in milliseconds, so each save gets a new name.
        photoPath = photoPath + String.valueOf(System.currentTimeMillis()) + ".png";
        try {
            FileOutputStream fos = new FileOutputStream(photoPath);
            // PNG is lossless, so the quality argument 100 does not change the output.
            imgbitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The path is returned and kept in photoPath even when the file could not be opened;
        // onDestroy then finds no file to delete.
        return photoPath;

    }

    @BindView(R.id.textview_inviteFrientNum)
    TextView textview_inviteFrientNum;
    @BindView(R.id.textview_fansBuyProfit_money)
    TextView textview_fansBuyProfit_money;
    @BindView(R.id.linear_oneProfitRecord)
    View linear_oneProfitRecord;
    @BindView(R.id.textview_oneProfitRecord_userName)
    TextView textview_oneProfitRecord_userName;
    @BindView(R.id.textview_oneProfitRecord_money)
    TextView textview_oneProfitRecord_money;
    @BindView(R.id.textview_inviteRewardDetailed_money)
    TextView textview_inviteRewardDetailed_money;
    @BindView(R.id.linear_invite_detailed)
    View linear_invite_detailed;

    @BindView(R.id.textview_invite_reg)
    View textview_invite_reg;
    @BindView(R.id.textview_activity_rule)
    View textview_activity_rule;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_invite_reg:

                // Sharing needs the user's name, so the popup opens only from getUserInfo's
                // callbacks.
                getUserInfo();

                break;
            case R.id.textview_activity_rule:
                //活动规则
                Intent qaIntent = new Intent(InviteActivity.this, MyCommonProblem2Activity.class);
                qaIntent.putExtra("isUseInteface", true);
                qaIntent.putExtra("aiticleId", "59");
                startActivity(qaIntent);
                break;
            case R.id.linear_invite_detailed:
                //邀请明细
                Intent inviteDetailedIntent = new Intent(InviteActivity.this, MyInviteDetailedActivity.class);
                startActivity(inviteDetailedIntent);
                break;
        }
    }

    private void getUserInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url("http://test.api.example/index.php?controller=theapi&action=userinfo")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure still opens the share popup, with an empty name.
                        createShareLink("");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("InviteActivity", "getUserInfo.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                MyUserInfoBean userInfoBean = new Gson().fromJson(response, MyUserInfoBean.class);


                                MyUserInfoBean.DataBean dataBean = userInfoBean.getData();
                                // A missing data object ends here without sharing; every other
                                // failure path below still shares with an empty name.
                                if (dataBean == null) {
                                    return;
                                }

                                String true_name = dataBean.getTrue_name();//用户昵称

                                // A null or empty name becomes "" so the name parameter in the
                                // link is empty.
                                if (TextUtils.isEmpty(true_name)) {
                                    true_name = "";
                                }

                                createShareLink(true_name);
                            } else {
                                String errorMessage = obj.getString("data");
                                if (TextUtils.isEmpty(errorMessage)) {

                                }
                                createShareLink("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            createShareLink("");
                        } catch (Exception e) {
                            // Any other exception, such as a Gson parse failure, also falls back
                            // to sharing with no name.
                            createShareLink("");
                        }
                    }
                });

    }

    private String shareLink;

    private void createShareLink(String trueName) {

        // The user id comes from stored preferences, not from the profile response.
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();

        //生成分享链接，分享出去
        shareLink = "http://share.web.example/#/inviteRegister?id="+Uri.encode(userId)+"&name="+Uri.encode(trueName);

        LogUtils.e("InviteActivity", "createShareLink.shareLink=" + shareLink);

        // showShare reads the shareLink field just set, so it must run after the assignment above.
        showShare();
    }

    private void showShare() {
        String shareUrl = shareLink;// 网页链接
        String imgurl = "";// "图片地址";
        String title = "伊梦";// 标题
        String description = "伊梦";// 描述

        // Only the link varies: the title and description are fixed and the image path is empty.
        sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
        // Shown at the bottom centre of the window, using the title bar as the anchor view.
        sharePopupWindow.showAtLocation(titleBar,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(this, sharePopupWindow);
    }


    private void getInviteDetailedData() {
        HashMap<String, String> hashMap = new HashMap<>();

        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The invite list is requested for the stored user id.
        hashMap.put("user_id", userId);

        LogUtils.e("InviteActivity", "getData2.userId=" + userId);
        OkHttpUtils
                .get()
                .url("http://test.api.example/index.php?controller=theapi&action=invite_list")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; the summary fields keep whatever
                        // they showed before.
                        showToast("获取邀请明细数据异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyInviteDetailedActivity", "getData.onResponse=" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                try {
                                    //data不是数组时抛出异常，按无数据处理
                                    obj.getJSONArray("data");
                                    List<InvitemingxiFriendmingxiListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), InvitemingxiFriendmingxiListBean.class);
                                    // A null parse result is treated as an empty list, so the
                                    // counts and totals show 0.
                                    if (null == objList) {
                                        objList = new ArrayList<>();
                                    }

                                    double fansBuyProfit = 0;//涨价佣金收益（好友购买资格证的佣金）

                                    for (int i = 0; i < objList.size(); i++) {
                                        String commission_amount = objList.get(i).getCommission_amount();

                                        try {

                                            // Amounts that are null or not numbers throw here and
                                            // add nothing. For example, "5", "abc" and "2.5" sum
                                            // to 7.5.
                                            fansBuyProfit += Double.valueOf(commission_amount);
                                        } catch (Exception e) {

                                        }

                                        // Only the entry at index 1, the second in the list, fills
                                        // the single record row.
                                        if (i == 1) {
                                            String username = objList.get(i).getUsername();
                                            if (TextUtils.isEmpty(username)) {
                                                username = "--";
                                            }

                                            // Names longer than 7 characters keep their first 3
                                            // and last 4 characters, and the rest become stars, so
                                            // the length is kept. For example, "abcdefghij" (10)
                                            // becomes "abc***ghij"; names of 7 or fewer are shown
                                            // as they are.
                                            int len = username.length();
                                            if (len > 7) {
                                                String starString = "";
                                                for (int k = 0; k < len - 7; k++) {
                                                    starString += "*";
                                                }

                                                username = username.substring(0, 3) + starString + username.substring(len - 4);

                                            }
                                            if (TextUtils.isEmpty(commission_amount)) {
                                                commission_amount = "0";
                                            }
                                            //邀请的那个人，一级会员的收益记录
                                            textview_oneProfitRecord_userName.setText(username);
                                            textview_oneProfitRecord_money.setText(commission_amount);

                                        }

                                    }

                                    // The friend count is the list size. The sum is printed as a
                                    // double, e.g. 7.5 or 0.0.
                                    textview_inviteFrientNum.setText(objList.size() + "");//好友总数-总共邀请人数
                                    textview_fansBuyProfit_money.setText(fansBuyProfit + "");//社群佣金（购买资格的佣金）

                                    //好友数小于等于1时，不显示一级会员收益明细
                                    if (objList.size() <= 1) {
                                        linear_oneProfitRecord.setVisibility(View.GONE);
                                    } else {
                                        linear_oneProfitRecord.setVisibility(View.VISIBLE);
                                    }


                                    // The frozen total shows the same sum as the commission field.
                                    textview_inviteRewardDetailed_money.setText(fansBuyProfit + "");//已冻结总金额=社群佣金（购买资格的佣金）
                                } catch (Exception e) {
                                    // Any failure inside, including data not being an array,
                                    // resets all summary fields to 0 and hides the record row.
                                    textview_inviteFrientNum.setText("0");
                                    textview_fansBuyProfit_money.setText("0");
                                    linear_oneProfitRecord.setVisibility(View.GONE);
                                    textview_inviteRewardDetailed_money.setText("0");
                                }
                            } else {
                                // A non-success code only shows a toast, and the fields are not
                                // reset.
                                showToast("获取邀请明细数据失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("获取邀请明细数据异常");
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
