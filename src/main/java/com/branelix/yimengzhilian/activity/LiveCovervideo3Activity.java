/*
 * Loops a preview of the chosen cover clip and, when the user confirms, gets a cover image and
 * moves on to LiveReleasedynamicVideoActivity. onCreate must run initData before initView, because
 * the view setup reads the path and topic taken from the intent. Back and the finish-me control
 * both open a dialog asking whether to give up the video. finish_click asks MediaUtils for an
 * image from the clip; once a local image path is reported, it forwards that path with the same
 * extras and closes this screen.
 */
package com.branelix.yimengzhilian.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.MediaUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCovervideo3Activity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.vv)
    VideoView vv;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Context context;
    private String videoLocalUrl;
    private String topicOfConversation;
    private boolean isEternalSetCovervideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.context = this;
        StatusBarUtil.setColor(this, 0,0);
        initData();
        initView();
    }

    private void initView() {
        // The title is set and shown only when a topic was passed in.
        if(!TextUtils.isEmpty(topicOfConversation)){
            tv_title.setText(topicOfConversation);
            tv_title.setVisibility(View.VISIBLE);
        }
        // videoLocalUrl is the path handed over by LiveCovervideo2Activity and is parsed as it is.
        Uri uri = Uri.parse(videoLocalUrl);
        vv.setVideoURI(uri);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vv.start();
            }
        },200);

        // Restarting on completion makes the preview loop until the screen is left.
        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                vv.start();
            }
        });
    }

    private void initData() {
        videoLocalUrl = getIntent().getStringExtra("videoLocalUrl");
        topicOfConversation = getIntent().getStringExtra("topicOfConversation");
        isEternalSetCovervideo = getIntent().getBooleanExtra("isEternalSetCovervideo",false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_covervideo3;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Posts the form params with the activity as request tag. On a response, it parses JSON, and
     * only when return_code equals "success" does it read data.xx. A JSONException, including a
     * missing key from getString, is printed and ignored.
     */
    private void postNetRequestTemplateMethod(){
        String url = "";
        Map<String, String> params = new HashMap<>();
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity","postNetRequestTemplateMethod.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                String data = obj.getJSONObject("data").getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Overrides BaseActivity's close handler, so the title-bar close goes through the same
     * confirmation as Back.
     */
    @Override
    public void clickFinishMe(View v) {
        isGiveupVideo();
    }

    /**
     * super is not called, so Back leaves only through the dialog's positive button.
     */
    @Override
    public void onBackPressed() {
        isGiveupVideo();
    }

    private void isGiveupVideo() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
            .setTitle("是否放弃发布当前视频?")
            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            })
            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();
        // AlertDialog.getButton returns the buttons only after show(), so the colours are applied
        // after the dialog is shown.
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.blue));
        negativeButton.setTextColor(getResources().getColor(R.color.blue));
    }

    public void finish_click(View view) {
        // 封面图片
        Handler handler = new Handler();
        // Only the String callback drives navigation; the Bitmap callback does nothing.
        MediaUtils.OnLoadVideoImageListener onLoadVideoImageListener = new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(Bitmap bitmap) {

            }

            @Override
            public void onLoadImage(String localImgUrl) {
                // The Handler was created on the UI thread in finish_click, so the navigation runs
                // on the main thread whichever thread reports the image path.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("LiveCovervideo3A","finish_click.onLoadImage.localImgUrl="+localImgUrl);
                        Intent intent = new Intent(context,LiveReleasedynamicVideoActivity.class);
                        if(!TextUtils.isEmpty(topicOfConversation)){
                            intent.putExtra("topicOfConversation",topicOfConversation);
                        }
                        intent.putExtra("videoLocalUrl",videoLocalUrl);
                        intent.putExtra("localImgUrl",localImgUrl);
                        intent.putExtra("isEternalSetCovervideo",isEternalSetCovervideo);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        };
        // Nothing further happens until the listener reports a path.
        MediaUtils.getImageForVideo(videoLocalUrl,onLoadVideoImageListener);
    }
}
