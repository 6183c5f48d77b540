/*
 * Shows a news page in a WebView and lets the reader share it, open its comment list, and post a
 * comment. onCreate reads the page URL, data id and starting comment count from the launching
 * Intent. It then wires up the WebView and the two comment dialogs and sets the click listeners.
 * The comment input dialog reads and writes the draft through getCommentText and setCommentText,
 * and it submits through sendComment, which posts the comment via goComment. The text in
 * tvCommentNum serves as the running count: it is parsed and raised by one after a successful post
 * and on each CommentEvent with a non-empty message.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.event.CommentEvent;
import com.branelix.yimengzhilian.interfaces.CommentDataCallback;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.CommentDialogFragment;
import com.branelix.yimengzhilian.utils.dialog.CommentListDialogFragment;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailsActivity extends BaseActivity implements PlatformActionListener, CommentDataCallback, View.OnClickListener{

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.ll_comment_root)
    LinearLayout llCommentRoot;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.iv_save)
    ImageView ivSave;

    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;

    @BindView(R.id.tv_commentNum)
    TextView tvCommentNum;


    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.the_comment_text)
    TextView commentText;
    /**
     * Id of the news item; it is handed to the comment list dialog and sent with every comment
     * post.
     */
    private String dataId;

    private SharePopupWindow sharePopupWindow;

    /**
     * Page URL from the Intent; it is loaded into the WebView and also used as the shared link.
     */
    private String url;

    private boolean flag;
    /**
     * Starting comment count as text, shown as-is; it must hold a plain integer, because later
     * increments parse the displayed text with Integer.parseInt.
     */
    private String commentCount;
    private CommentListDialogFragment listDialogFragment;
    private CommentDialogFragment commentDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // getStringExtra gives null for any extra the launching Intent did not set.
        commentCount = getIntent().getStringExtra("commentCount");
        url = getIntent().getStringExtra("url");
        dataId = getIntent().getStringExtra("dataId");

        titleBar.leftBack(this);

        listDialogFragment = new CommentListDialogFragment();


        // The data id reaches the list dialog only through its arguments Bundle, under the key
        // dataId.
        Bundle bundle = new Bundle();
        bundle.putString("dataId", dataId);
        listDialogFragment.setArguments(bundle);

        commentDialogFragment = new CommentDialogFragment();

        // Registers this activity as the dialog's callback, so the dialog's draft and send actions
        // land in getCommentText, setCommentText and sendComment below.
        commentDialogFragment.setDialogFragmentDataCallback(this);

        // From API 21 on, mixed content runs in compatibility mode, so some non-HTTPS resources
        // may load inside an HTTPS page; the setter does not exist below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Above 90 percent the bar is hidden; at 95, for example, the alpha works out to
                // (100 - 95) / 10 = 0.5 before the bar goes GONE. At 90 or below the alpha goes
                // back to 1, so a bar dimmed on an earlier pass shows fully again.
                if (newProgress > 90) {
                    progressBar.setAlpha((100 - newProgress) / 10f);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setAlpha(1f);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The page's own title is ignored; the title bar always shows the fixed string
                // resource.
                titleBar.setTitle(getResources().getString(R.string.main_text4));
            }
        });


        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                String tag = "tel:";

                // Any URL containing "tel:" opens the phone dialer instead of loading. The number
                // is the text after the last colon: "tel:12345" gives "12345", which is rebuilt as
                // "tel:12345".
                if (url.contains(tag)) {

                    String mobile = url.substring(url.lastIndexOf(":") + 1);

                    Uri uri = Uri.parse(tag + mobile);           //创建uri的对象

                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);

                    startActivity(intent);

                    // Returning true stops the WebView from trying to load the tel: URL itself.
                    return true;
                }

                // All other URLs fall through to the WebView's default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        ivShare.setOnClickListener(this);

        ivSave.setOnClickListener(this);

        rlComment.setOnClickListener(this);

        llComment.setOnClickListener(this);

        tvCommentNum.setText(commentCount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
                // A new popup is built on every share tap; its ok and no callbacks do nothing.
                sharePopupWindow = new SharePopupWindow(this, this, new SharePopupWindow.ShapePopupLisenter() {
                    @Override
                    public void ok() {
                    }

                    @Override
                    public void no() {

                    }
                });

                // Shares the page URL with the app name as the title; the last two arguments are
                // empty.
                sharePopupWindow.setShareData(url, getResources().getString(R.string.my_app_name), "", "");

                // Anchored to the title bar's window and placed at the bottom centre of the
                // screen.
                sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                PopupUtils.popBackground(this, sharePopupWindow);
                break;

            case R.id.ll_comment:

                commentDialogFragment.show(getSupportFragmentManager(), "CommentDialogFragment");

                break;

            case R.id.rl_comment:
                listDialogFragment.show(getSupportFragmentManager(), "CommentListDialogFragment");
                break;
        }
    }


    /**
     * Results reported by the share platform listener are ignored.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int action) {

    }

    /**
     * Lets the comment dialog read the current draft, which this screen keeps in commentText.
     */
    @Override
    public String getCommentText() {
        return commentText.getText().toString();
    }

    @Override
    public void setCommentText(String text) {
        commentText.setText(text);
    }

    /**
     * Called by the comment dialog when the user submits a comment.
     */
    @Override
    public void sendComment(String commentText) {
        goComment(commentText);
    }


    private void goComment(String content) {

        // Posts the data id and the comment text; the request is tagged with this activity so it
        // can be cancelled by tag.
        OkHttpUtils
            .post()
            .url("http://news.example/index.php?controller=conpeopleapi&action=commentreplyadd")
            .tag(this)
            .params(S_RequestParams.goComment(dataId, content))
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Every request failure shows the timeout message, whatever the actual cause.
                    showToast(getResources().getString(R.string.net_request_time_out) + "!");
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e("====comment=====", response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // ecode "200" means success: a toast is shown, the draft is cleared and
                        // the displayed count goes up by one, so "7" becomes "8". Any other code
                        // shows the server's msg, and a body that is not JSON only prints a stack
                        // trace.
                        if (TextUtils.equals(object.optString("ecode"), "200")) {
                            showToast(getResources().getString(R.string.news_publish));
                            commentText.setText("");

                            int count = Integer.parseInt(tvCommentNum.getText().toString());
                            tvCommentNum.setText(String.valueOf(count + 1));

                        }else{
                            showToast(object.optString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
    }

    /**
     * Delivered on the main thread, so the TextView can be changed directly; an event with a null
     * or empty message leaves the count alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentEvent event) {

        if (!TextUtils.isEmpty(event.getMsg())) {
            int count = Integer.parseInt(tvCommentNum.getText().toString());
            tvCommentNum.setText(String.valueOf(count + 1));
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus when the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
