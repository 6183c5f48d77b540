/*
 * Exists only to show a share sheet for the DynamicBean passed as "oneData". Half a second after
 * creation it opens SharePopupWindow with a link built from the post id and the logged-in user's
 * id. The activity finishes when a platform share fails or is cancelled, when the popup calls
 * no(), when all_click is tapped, or once a completed share has been reported to the server,
 * whether or not that report succeeds.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class LiveDouyinShareActivity extends Activity implements View.OnClickListener, PlatformActionListener, SharePopupWindow.ShapePopupLisenter {

    private Context context;
    private DynamicBean oneData;
    private SharePopupWindow sharePopupWindow;
    /**
     * Set by share and read by shareGetCode. It holds the id of the post being shared.
     */
    private String shareId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_douyin_share);
        Method.fullScreen(this);
        context = this;
        initData();
        initView();
    }

    private void initData() {
        oneData = (DynamicBean) getIntent().getSerializableExtra("oneData");
    }

    private void initView() {
        // share runs from a delayed post rather than directly in onCreate. This way the popup is
        // anchored on ll_card after the activity's window is up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                share(oneData);
            }
        }, 500);
    }

    public void showToast(String message) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        //设置显示的位置
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        //设置显示的时长
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @Override
    public void onClick(View v) {
    }

    public void card_click(View view) {

    }

    public void all_click(View view) {
        finish();
    }

    //分享
    private void share(DynamicBean datasBeanArray) {
        // The popup is created once and reused. This activity is passed for both listener
        // arguments, since it implements both callback interfaces.
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow((Activity) context, this, this);
        }
        String id = datasBeanArray.getId();
        // Without a post id there is nothing to link to, so the screen shows a toast and closes
        // before any popup appears.
        if (TextUtils.isEmpty(id)) {
            showToast("视频动态相关信息不存在无法分享");
            finish();
            return;
        }

        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String shareUrl = "http://api.example/conpeopleapi/index/id/xx/page/1/userid/";
        // The "xx" placeholder in the path becomes the post id, and the user id is appended. For
        // example, id 42 and user 7 give a path ending in id/42/page/1/userid/7.
        shareUrl = shareUrl.replace("xx", id);
        shareUrl = shareUrl + userId;
        String imgurl = "";
        String title = "动态";
        // The share text is the post's content, under a fixed title meaning "post".
        String description = datasBeanArray.getContent();
        sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
        sharePopupWindow.showAtLocation((View) findViewById(R.id.ll_card), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground((Activity) context, sharePopupWindow);
        shareId = id;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // A completed share is first reported to the server. The activity finishes only when that
        // request calls back.
        shareGetCode();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        finish();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        finish();
    }

    /**
     * Does nothing, so the activity stays open until one of the platform callbacks or no()
     * arrives.
     */
    @Override
    public void ok() {

    }

    @Override
    public void no() {
        finish();
    }

    private void shareGetCode() {
        // Sends shareId as a GET request. Both callbacks finish the activity and ignore the
        // response, so the outcome of the report never changes what the user sees.
        GetBuilder getBuilder = OkHttpUtils.get().url("http://api.example/index.php?controller=conpeopleapi&action=shareinte").tag(this);
        getBuilder.params(S_RequestParams.shareGetCode(shareId)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                finish();
            }
        });
    }
}
