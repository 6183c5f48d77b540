/*
 * Screen that publishes a video post: it reads a local video path, a cover image path, a topic and
 * a cover-lock flag from the launching Intent, shows the cover and a live character count, and
 * starts publishing from the title bar's right action. Publishing is an asynchronous chain: submit
 * calls fileUpload(0) for the video, whose success stores the returned URL in netVideoUrl and
 * calls fileUpload(1) for the cover, whose success stores netVideoImgUrl and calls submitNet to
 * post the text, both URLs, stored location and switch state. A failure at any step hides the
 * progress dialog, shows a toast and ends the chain, so later steps run only after earlier ones
 * succeed.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iceteck.silicompressorr.SiliCompressor;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveReleasedynamicVideoActivity extends BaseActivity implements View.OnClickListener {
    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_numberOfWords)
    TextView tv_numberOfWords;
    @BindView(R.id.iv_video_coverimg)
    ImageView iv_video_coverimg;

    /**
     * 是否为永久性设置视频封面
     */
    private boolean isEternalSetCovervideo;

    /**
     * Its checked state becomes the vieo_type field in submitNet ("2" when checked, "1"
     * otherwise); when isEternalSetCovervideo is true the listener in initView keeps it checked.
     */
    @BindView(R.id.s)
    Switch s;

    @BindView(R.id.ll_synchronToMyGroup_top)
    View ll_synchronToMyGroup_top;

    @BindView(R.id.ll_huaTi)
    View ll_huaTi;

    /**
     * Progress view made visible by submit and hidden again when a file upload fails or the file
     * is missing.
     */
    @BindView(R.id.tbrpb)
    View tbrpb;

    private String topicOfConversation;

    /**
     * Local paths taken from the Intent; localVideoCompress replaces videoLocalUrl with the
     * compressed file's path before uploading.
     */
    private String videoLocalUrl;
    private String videoLocalImgUrl;

    /**
     * Server URLs from the "img" field of each upload reply, filled in order (video first, then
     * cover); submitNet reads both, so it must only run after both uploads succeed.
     */
    private String netVideoUrl;
    private String netVideoImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;

        titleBar.setTitle("发布动态");
        titleBar.leftBack(this);

        titleBar.setRightText("发布");
        titleBar.setRightTextViewVisibility(View.VISIBLE);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // initData must run first because initView decodes the cover bitmap from videoLocalImgUrl
        // and wires the switch lock to isEternalSetCovervideo.
        initData();
        initView();
    }

    private void initView() {
        TextView tv_agreement = findViewById(R.id.tv_agreement);
        tv_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LivePersonaldynamicSLAActivity.class);
                startActivity(intent);
            }
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = et_input.getText().toString();
                int length = string.length();
                // Counts characters of the whole current text, e.g. "hello" shows "5/300"; the
                // counter only displays the length and does not block longer input.
                tv_numberOfWords.setText(length + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // If the cover path cannot be decoded, decodeFile yields null and the view shows no image.
        Bitmap bitmap = BitmapFactory.decodeFile(videoLocalImgUrl);
        iv_video_coverimg.setImageBitmap(bitmap);
        iv_video_coverimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeVideo(videoLocalUrl);
            }
        });

        s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Undoes an uncheck while the cover is locked; setChecked(true) fires this
                // listener again with isChecked true, which falls through without further action.
                if (isEternalSetCovervideo && !isChecked) {
                    s.setChecked(true);
                    return;
                }
            }
        });

        // Location is requested only when Method.gpsIsOpen passes and the device runs API 23 or
        // higher.
        if (Method.gpsIsOpen(this, 0, false) && Build.VERSION.SDK_INT >= 23) {
            Method.getLocation(this);
        }

        ll_synchronToMyGroup_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveReleasedynamicVideoSgActivity.class);
                startActivity(intent);
            }
        });
        ll_huaTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveReleasedynamicVideoTocActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        topicOfConversation = getIntent().getStringExtra("topicOfConversation");
        videoLocalUrl = getIntent().getStringExtra("videoLocalUrl");
        videoLocalImgUrl = getIntent().getStringExtra("localImgUrl");
        isEternalSetCovervideo = getIntent().getBooleanExtra("isEternalSetCovervideo", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_releasedynamic_video;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void postNetRequestTemplateMethod() {
        HashMap<String, String> paramsMap = new HashMap<>();
        OkHttpUtils//
                .post()//
                .url("")//
                .tag(this)//
                .params(paramsMap)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String xx = data.getString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens the player screen for the local file, passing the path under the "videoUrl" extra.
     */
    private void seeVideo(String videoLocalUrl) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("videoUrl", videoLocalUrl);
        startActivity(intent);
    }

    /**
     * Entry point of the publish chain; always starts with the video upload (type 0).
     */
    private void submit() {
        tbrpb.setVisibility(View.VISIBLE);
        fileUpload(0);
    }

    /**
     * 文件上传
     */
    private void fileUpload(int type) {
        // type 0 selects the video file and its dialog text; any other value selects the cover
        // image.
        if (type == 0) {
            CustomProgress.show(this, "视频文件上传中...", true, null);
        } else {
            CustomProgress.show(this, "视频封面图片文件上传中...", true, null);
        }
        String filePath = (type == 0) ? videoLocalUrl : videoLocalImgUrl;
        File file = new File(filePath);
        // A missing file ends the chain before any request is sent, so neither URL field is
        // updated.
        if (!file.exists()) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            tbrpb.setVisibility(View.GONE);
            showToast("文件不存在,上传失败");
            return;
        }
        // Keeps the part after the last "/", e.g. "/sdcard/DCIM/a.mp4" gives "a.mp4"; with no
        // slash lastIndexOf returns -1 and the whole path is used.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        String url = "https://api.example/index.php?controller=theapi&action=dynamic_upload";
        //multipart/form-data 上传文件
        OkHttpUtils.post()//
                .url(url)//
                .tag(LiveReleasedynamicVideoActivity.this)//
                .addFile("file", fileName, file)//
                .addParams("token", MyApplication.getInstance().getBaseSharePreference().readLiveToken())//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        tbrpb.setVisibility(View.GONE);
                        showToast("文件上传失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("LiveReleasedynamicVA", "fileUpload.onResponse.response=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            // A "success" reply carries the uploaded file's server URL in data.img
                            // for both file types.
                            if (TextUtils.equals(return_code, "success")) {
                                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                                String netUrl = jsonObject_data.getString("img");
                                // The video dialog is closed here because fileUpload(1)
                                // immediately opens its own dialog for the cover.
                                if (type == 0) {//视频文件上传
                                    if (CustomProgress.dialogIshowing()) {
                                        CustomProgress.hideProgress();
                                    }
                                    netVideoUrl = netUrl;
                                    fileUpload(1);//视频封面图片上传
                                    tbrpb.setVisibility(View.GONE);
                                } else {//视频封面图片上传
                                    // The cover dialog stays open here; submitNet's callbacks are
                                    // what close it.
                                    netVideoImgUrl = netUrl;
                                    submitNet();
                                }
                            } else {
                                if (CustomProgress.dialogIshowing()) {
                                    CustomProgress.hideProgress();
                                }
                                String message = jsonObject.getString("message");
                                showToast(message);
                            }
                        } catch (Exception e) {
                            Log.e("LiveReleasedynamicVA", "fileUpload.onResponse.Exception=" + e.toString());
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            showToast("文件上传异常,数据解析异常");
                        }
                    }
                });
    }

    /**
     * 提交网络信息接口
     */
    private void submitNet() {
        // LinkedHashMap keeps the fields in insertion order when they are added to the request.
        Map<String, String> params = new LinkedHashMap<>();
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        params.put("user_id", userId);
        String content = et_input.getText().toString();
        try {
            // The text is URL-encoded before being put in the map, e.g. a space becomes "+"; if
            // encoding throws, the raw text is sent.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("content", content);
        // This screen sends no image list and fixes d_type to "2".
        params.put("imgs", "");
        params.put("video_img", netVideoImgUrl);
        params.put("video", netVideoUrl);
        params.put("d_type", "2");

        String locationInfo = MyApplication.getInstance().getBaseSharePreference().readLocationInfo();
        if (!TextUtils.isEmpty(locationInfo)) {
            // Expects at least "lat,lng" with an optional third part, e.g. "30.1,120.2,Main St"
            // gives lat "30.1,120.2" and address "Main St"; an empty third part omits the address
            // field.
            String[] locationInfos = locationInfo.split(",");
            String lat;
            String address = "";
            if (locationInfos.length > 2) {
                address = locationInfos[2];
            }
            lat = locationInfos[0] + "," + locationInfos[1];
            if (!TextUtils.isEmpty(address)) {
                params.put("address", address);
            }
            params.put("lat", lat);
        }

        params.put("vieo_type", s.isChecked() ? "2" : "1");

        // Adds the live token to the same map, so it must come after all other fields are put.
        Method.mapAddLiveToken(params);

        String url = "https://api.example/index.php?controller=conpeopleapi&action=dynamicadd";
        OkHttpUtils.post()//
                .url(url).tag(this)//
                .params(params)//
                .tag(this).build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("动态发布失败，请稍后再试！");
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("发布需求-------", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // This endpoint's success check compares return_code with "1" and
                            // reads the error text from "msg".
                            if ("1".equals(obj.getString("return_code"))) {
                                showToast("发布动态成功!");
                                // Closing the screen on success ends the flow; on failure the
                                // screen stays so the user can retry.
                                finish();
                            } else {
                                showToast(obj.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("发布动态异常,数据解析异常");
                        }
                    }
                });
    }

    /**
     * Android端的视频压缩
     */
    private void localVideoCompress() {
        // Compresses the video on a background thread into the public Pictures directory, then
        // posts back to start fileUpload(0) with the compressed path.
        CustomProgress.show(this, "视频文件处理中...", true, null);
        // Created on the calling thread's looper, so the posted runnables update dialogs and views
        // on that thread rather than the worker.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    videoLocalUrl = SiliCompressor.with(context).compressVideo(videoLocalUrl, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            showToast("视频文件处理失败,请重新提交");
                        }
                    });
                    // Returning here stops the later post, so no upload starts after a compression
                    // failure.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        fileUpload(0);
                    }
                });
            }
        }).start();
    }
}
