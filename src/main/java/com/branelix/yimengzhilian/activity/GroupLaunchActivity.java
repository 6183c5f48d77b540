/*
 * Shows the state of one group purchase, identified by the "groupId" extra and loaded by a single
 * GET request into an area whose loading, error and data views the helper switches. On success,
 * initBeanData fills the remaining count and up to three member avatars. It then shows either a
 * completed state or a countdown driven by MyCount. A non-success code opens a closed-group tips
 * screen and finishes this one. The share button opens SharePopupWindow with a link built from the
 * group id and the goodId and type extras, and a completed share opens a success screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.GroupDetailBean;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives share results and the share popup's ok and no callbacks; of these, only a completed
 * share does anything.
 */
public class GroupLaunchActivity extends BaseActivity implements PlatformActionListener, SharePopupWindow.ShapePopupLisenter {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.circleImageView1)
    CircleImageView circleImageView1;
    @BindView(R.id.circleImageView2)
    CircleImageView circleImageView2;
    @BindView(R.id.circleImageView3)
    CircleImageView circleImageView3;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.look_detail)
    LinearLayout lookDetail;
    @BindView(R.id.helper_layout)
    RelativeLayout helperLayout;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.layout_number)
    LinearLayout layoutNumber;

    @BindView(R.id.layout_endTime)
    LinearLayout layoutEndTime;
    @BindView(R.id.layout_success)
    LinearLayout layoutSuccess;

    @BindView(R.id.colours_img)
    ImageView coloursImg;

    private VaryViewHelper helper;
    private String aid;
    private String goodsName;
    private String goodsId;
    private String goodsImg;

    private SharePopupWindow sharePopupWindow;
    /**
     * Countdown length in milliseconds. The default of 3600000 (one hour) is replaced from
     * reset_time before MyCount starts.
     */
    private long time=3600000;

    /**
     * At most one countdown is kept. initBeanData cancels any earlier timer, and onDestroy cancels
     * the last one so its ticks stop updating endTime once the screen is gone.
     */
    private MyCount myCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_launch;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("发起拼团");
        titleBar.leftBack(this);
        helper = new VaryViewHelper(helperLayout);
        // The groupId extra becomes aid, which is used both for the detail request and for the
        // share link.
        aid = getIntent().getStringExtra("groupId");
        sharePopupWindow = new SharePopupWindow(this, this, this);
        getData();
    }

    @Override
    protected void onDestroy() {
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.button, R.id.look_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                showShare();
                break;
            case R.id.look_detail:
                // Opens the order list with an index extra of 2.
                Intent intent = new Intent(this, MyOrderListActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // A completed share opens the success screen with a centre fade. Share errors and cancels
        // below are ignored.
        startActivity(new Intent(this, GroupLaunchShareSuccessActivity.class));
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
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

    private void getData() {
        helper.showLoadingView();
        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi3&action=assemblesDetail")
                .tag(this)
                .addParams("aid", aid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows the error view with a null click listener.
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        helper.showDataView();
                        LogUtils.e("=====拼团数据=====", response);
                        LogUtils.e("======aid=====", aid);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Any return_code other than success sends the user to the tips
                            // screen, and this screen finishes.
                            if ("success".equals(obj.getString("return_code"))) {
                                GroupDetailBean bean = FastJsonUtils.parseObject(obj.getString("data"), GroupDetailBean.class);
                                initBeanData(bean);
                            } else {
                                startActivity(new Intent(GroupLaunchActivity.this, GroupLaunchCloseTipsActivity.class));
                                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed body shows the error view instead.
                            helper.showErrorView(null);
                        }
                    }
                });
    }

    private void initBeanData(GroupDetailBean bean) {
        // Stored for showShare, which uses them as the share text and image. They stay null until
        // this response arrives.
        goodsName = bean.getGoods_name();
        goodsId = bean.getGoods_id();
        goodsImg = bean.getGoods_img();

        textNum.setText(bean.getRest_num());
        // Compares the two counts as strings. Equal values, such as "3" and "3", show the success
        // state and hide the counter, the share button and the countdown.
        if (TextUtils.equals(bean.getNum(), bean.getCurrent_num())) {
            layoutNumber.setVisibility(View.GONE);
            button.setVisibility(View.GONE);

            layoutSuccess.setVisibility(View.VISIBLE);
            coloursImg.setVisibility(View.VISIBLE);

            layoutEndTime.setVisibility(View.GONE);
        } else {
            layoutNumber.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);

            layoutSuccess.setVisibility(View.GONE);
            coloursImg.setVisibility(View.GONE);

            layoutEndTime.setVisibility(View.VISIBLE);

            // reset_time is in seconds. Appending "000" multiplies it by 1000 as text, so "3600"
            // becomes 3600000 ms, or one hour.
            time = Long.parseLong(bean.getReset_time()+"000");
            // Cancelling first keeps a second response from leaving two timers writing to endTime.
            if (myCount != null) {
                myCount.cancel();
            }
            myCount = new MyCount(time, 1000);
            myCount.start();
        }
        // Up to three avatars are shown. Three or more users fill all three slots, two users hide
        // the third, and one user hides the last two. A null list, or an empty one, leaves the
        // views as the layout set them.
        if (bean.getUsers() != null) {
            if (bean.getUsers().size() >= 3) {
                Glide.with(this)
                        .load(BaseContent.getCompleteImageUrl(bean.getUsers().get(0).getHead_ico()))
                        .apply(GlideUtils.options2())
                        .into(circleImageView1);
                Glide.with(this)
                        .load(BaseContent.getCompleteImageUrl(bean.getUsers().get(1).getHead_ico()))
                        .apply(GlideUtils.options2())
                        .into(circleImageView2);
                Glide.with(this)
                        .load(BaseContent.getCompleteImageUrl(bean.getUsers().get(2).getHead_ico()))
                        .apply(GlideUtils.options2())
                        .into(circleImageView3);

                circleImageView1.setVisibility(View.VISIBLE);
                circleImageView2.setVisibility(View.VISIBLE);
                circleImageView3.setVisibility(View.VISIBLE);
            } else if (bean.getUsers().size() == 2) {
                Glide.with(this)
                        .load(BaseContent.getCompleteImageUrl(bean.getUsers().get(0).getHead_ico()))
                        .apply(GlideUtils.options2())
                        .into(circleImageView1);
                Glide.with(this)
                        .load(BaseContent.getCompleteImageUrl(bean.getUsers().get(1).getHead_ico()))
                        .apply(GlideUtils.options2())
                        .into(circleImageView2);

                circleImageView1.setVisibility(View.VISIBLE);
                circleImageView2.setVisibility(View.VISIBLE);
                circleImageView3.setVisibility(View.GONE);
            } else if (bean.getUsers().size() == 1) {
                Glide.with(this)
                        .load(BaseContent.getCompleteImageUrl(bean.getUsers().get(0).getHead_ico()))
                        .apply(GlideUtils.options2())
                        .into(circleImageView1);

                circleImageView1.setVisibility(View.VISIBLE);
                circleImageView2.setVisibility(View.GONE);
                circleImageView3.setVisibility(View.GONE);
            }
        }
    }

    private void showShare() {
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String name = MyApplication.getInstance().getBaseSharePreference().readRealname();

        // The link starts from aid. The goodId and type extras must both be non-empty; for
        // example, aid 12, goodId 34 and type 2 give the query id=12&goodId=34&type=2. Otherwise,
        // only a toast is shown.
        String shareUrl = "http://test.shop.example/h5/?id=" + aid;
        String goodId = getIntent().getStringExtra("goodId");
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(goodId) && !TextUtils.isEmpty(type)) {
            shareUrl += "&goodId=" + goodId + "&type=" + type;
            sharePopupWindow.setShareData(shareUrl,
                    "拼团邀请",
                    goodsName,
                    BaseContent.getCompleteImageUrl(goodsImg));

            // The popup is anchored to the title bar at the bottom centre, and
            // PopupUtils.popBackground is then called with it.
            sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            PopupUtils.popBackground(this, sharePopupWindow);
        } else {
            showToast("相关信息不存在分享失败");
        }
    }

    /**
     * Ticks every 1000 ms, as set in initBeanData, and writes the remaining time to endTime.
     * Finishing does nothing.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to the milliseconds before the division, so 3599000 ms passes 3599
            // seconds to DateMethod.getSecondTime.
            endTime.setText(DateMethod.getSecondTime((int) millisUntilFinished/1000));
        }
    }
}
