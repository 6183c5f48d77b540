/*
 * Collects a report against another user. The reason text and the reported user's id arrive as
 * intent extras; the user types a description, adds up to six evidence screenshots, and may give a
 * name and phone number. Adding a screenshot is a chain of steps: a click asks for camera and
 * storage permissions, a grant shows a camera-or-gallery dialog, and the picker's result comes
 * back through onActivityResult. That local file is then uploaded, and the server URL it returns
 * is appended to imgUrlList. submit_click checks the form, joins those URLs with commas and sends
 * everything in one GET request, closing the screen on success.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveTipoff2ImgAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Des:直播举报Activity
 */
public class LiveTipoff2Activity extends BaseActivity implements View.OnClickListener {

    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_contentWordsNum)
    TextView tv_contentWordsNum;

    @BindView(R.id.iv_upimg)
    ImageView iv_upimg;

    @BindView(R.id.rv_upimg)
    RecyclerView rv_upimg;

    @BindView(R.id.et_realName)
    EditText et_realName;

    @BindView(R.id.et_tel)
    EditText et_tel;

    private ChooseDialogFragment chooseDialogFragment;

    /**
     * Server URLs of the uploaded screenshots, in upload order. An entry is added only after an
     * upload succeeds. The list feeds the grid adapter, its size drives both the six-image limit
     * and the at-least-one check, and submit_click joins it into _imgList.
     */
    private List<String> imgUrlList = new ArrayList<>();
    private LiveTipoff2ImgAdapter imgAdapter;
    /**
     * Report reason passed in by the caller. If it is empty, initView closes the screen. Otherwise
     * it is sent unchanged as the cause parameter.
     */
    private String cause;
    /**
     * Id of the reported user, read from the extras and sent as target_id on submit.
     */
    private String targetUserId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields. titleBar and the other views stay null until this runs, so
        // it must come before the title setup and initData.
        ButterKnife.bind(this);

        context = this;

        titleBar.setTitle("举报");
        titleBar.leftBack(this);

        initData();

    }

    /**
     * @Des:初始化数据
     */
    private void initData() {

        // These are the two extras that LiveTipoffActivity puts on its intent. getStringExtra
        // returns null for a missing key.
        cause = getIntent().getStringExtra("cause");
        targetUserId = getIntent().getStringExtra("targetUserId");

        // initView reads cause, so the extras must be loaded before it runs.
        initView();

    }

    /**
     * @Des:初始化布局
     */
    private void initView() {

        // A report cannot be filed without a reason, so the screen closes. The early return also
        // skips wiring the listeners and the adapter.
        if (TextUtils.isEmpty(cause)) {

            showToast("该举报原因不存在请重新选择");

            finish();
            return;
        }

        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts the whole field rather than the changed span, so the label stays right
                // after pastes and deletions; for example, 12 characters show 12/500. The 500
                // appears only in this label and is not enforced as a cap by this code.
                int num = et_content.getText().toString().length();

                tv_contentWordsNum.setText(num + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The dialog is built once here but shown only in doSomething, after the permissions are
        // granted.
        chooseDialogFragment = new ChooseDialogFragment();

        String[] options = new String[]{getResources().getString(R.string.personal_take_photo), getResources().getString(R.string.personal_from_album)};
        chooseDialogFragment.setDataCallback(options, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int optionsPosition) {
                // Position 0 is the camera and 1 is the gallery, matching the order of options.
                // Both ask for a single image, cropped and compressed, under CHOOSE_REQUEST, so
                // onActivityResult handles them the same way. The gallery also hides its own
                // camera tile.
                switch (optionsPosition) {
                    case 0:
                        PictureSelector.create(LiveTipoff2Activity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)
                                .compress(true)
                                .circleDimmedLayer(false)
                                .showCropFrame(true)
                                .showCropGrid(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        PictureSelector.create(LiveTipoff2Activity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)
                                .compress(true)
                                .isCamera(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(true)
                                .showCropGrid(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }

            }

        });

        iv_upimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only finished uploads in imgUrlList count toward the limit. Once 6 have been
                // added, the permission request and the picker are skipped.
                if (imgUrlList.size() >= 6) {

                    showToast("最多上传6张");

                    return;
                }

                // Request code 108 must match the @PermissionSuccess and @PermissionFail
                // annotations below. Neither method runs unless onRequestPermissionsResult
                // forwards the result to PermissionGen.
                PermissionGen.with(LiveTipoff2Activity.this)
                        .addRequestCode(108)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();

            }
        });

        // A three-column grid with scrolling turned off, so the thumbnails are laid out in full
        // inside the page rather than scrolling on their own.
        NoScrollGridLayoutManager noScrollLinearLayoutManager = new NoScrollGridLayoutManager(this, 3);
        noScrollLinearLayoutManager.setScrollEnabled(false);//禁止上下滑动
        rv_upimg.setLayoutManager(noScrollLinearLayoutManager);
        // The adapter is handed imgUrlList; uploadPicter appends to that list and then calls
        // notifyDataSetChanged on this adapter.
        imgAdapter = new LiveTipoff2ImgAdapter(this, imgUrlList);

        rv_upimg.setAdapter(imgAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_tipoff2;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Des:post请求模板
     */
    private void postNetRequestTemplateMethod() {

        Map<String, String> params = new HashMap<String, String>();

        String url = "";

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
     * @Des:上传图片文件到服务器获得图片的URL
     */
    private void uploadPicter(final String imgurl) {

        // imgurl is the local path chosen in onActivityResult, not a server URL. If the file does
        // not exist, the upload stops with a toast.
        final File file = new File(imgurl);

        if (!file.exists()) {

            showToast("选择头像失败请重新选择");

            return;
        }

        String url = "https://test.api.example/index.php?controller=theapi&action=dynamic_upload";

        // The uploaded file name is the text after the last slash; for example,
        // /storage/pics/a.jpg gives a.jpg. A path with no slash gives lastIndexOf -1, so the whole
        // path is used. The live token from shared preferences is sent as a form field.
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .addFile("file", imgurl.substring(imgurl.lastIndexOf("/") + 1), file)
                .addParams("token", MyApplication.getInstance().getBaseSharePreference().readLiveToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        showToast("图片文件上传失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            // A screenshot is added only when the code is success and data.img is
                            // non-empty. Any other code shows the server's return_message, and a
                            // body that does not parse, or lacks the expected keys, lands in the
                            // catch.
                            if (TextUtils.equals(return_code, "success")) {

                                // This local variable shadows the method parameter: from here on,
                                // imgurl is the server-side image URL, not the local path.
                                String imgurl = jsonObject.getJSONObject("data").getString("img");
                                if (!TextUtils.isEmpty(imgurl)) {

                                    Log.e("LiveTipoff2Activity", "uploadPicter.imgurl=" + imgurl);

                                    imgUrlList.add(imgurl);

                                    imgAdapter.notifyDataSetChanged();

                                } else {

                                    showToast("图片文件上传失败");

                                }
                            } else {

                                showToast(jsonObject.getString("return_message"));
                            }
                        } catch (JSONException e) {

                            showToast("图片文件上传异常");

                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionGen, which calls the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * @des:只处理权限已经确认同意的模块
     */
    @PermissionSuccess(requestCode = 108)
    public void doSomething() {

        // Runs only after all three permissions are granted for request 108. Only at that point is
        // the photo-source dialog shown.
        chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");

    }

    /**
     * @des:点击拒绝权限执行这个方法
     */
    @PermissionFail(requestCode = 108)
    public void doFailSomething() {
        showToast("缺少相机,内存读写权限,需要时您可以在设置中自行开启!");
    }

    /**
     * @Des:处理打开相册和相机的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other result codes fall through without action. Only RESULT_OK
        // together with CHOOSE_REQUEST is handled.
        switch (resultCode) {
            case Activity.RESULT_OK:

                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:

                        // Both picker setups use single selection, so the first entry is the
                        // chosen image.
                        LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        String imgUrl = "";

                        // Chooses the path. Cropped but not compressed uses the crop path. In the
                        // next branch, the second test always holds once !isCompressed() is true,
                        // so it covers images that are neither cropped nor compressed and uses the
                        // raw path. Any compressed image uses the compress path.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {    //裁剪过
                            imgUrl = localMedia.getCutPath();
                        } else if (!localMedia.isCompressed() && !(localMedia.isCut() && localMedia.isCompressed())) {
                            // If the raw path starts with this fixed prefix and the prefix occurs
                            // again later, everything from its last occurrence onward is cut off.
                            // A single leading occurrence leaves the path unchanged.
                            if (localMedia.getPath().startsWith("http://picture.example/")) {
                                if (localMedia.getPath().lastIndexOf("http://picture.example/") != 0) {
                                    imgUrl = localMedia.getPath().substring(0, localMedia.getPath().lastIndexOf("http://picture.example/"));
                                } else {
                                    imgUrl = localMedia.getPath();
                                }
                            } else {
                                imgUrl = localMedia.getPath();
                            }
                        } else {
                            imgUrl = localMedia.getCompressPath();  //压缩过
                        }
                        // An empty path means no usable file was returned, so nothing is uploaded.
                        if (!TextUtils.isEmpty(imgUrl)) {

                            uploadPicter(imgUrl);

                        } else {

                            showToast("选择头像失败请重新选择");

                        }

                        break;
                }

                break;
        }
    }


    public void submit_click(View view) {

        // LinkedHashMap keeps the order in which keys are put below, so the logged JSON lists them
        // in that order.
        Map<String, String> params = new LinkedHashMap<>();//请求参数

        String url = "https://test.api.example/index.php?controller=reportapi&action=report_update";

        final String content = et_content.getText().toString();
        // The report text is required; a blank field stops the submit before any request is made.
        if (TextUtils.isEmpty(content)) {

            showToast("举报内容不能为空");

            return;
        }

        // At least one screenshot is required. This check also ensures the joined string is
        // non-empty before its last character is cut off below.
        if (imgUrlList.size() == 0) {

            showToast("您还没有上传证据截图");

            return;
        }

        String _imgList = "";

        // For example, [a, b] becomes a,b, after the loop, and the substring then drops the
        // trailing comma to give a,b.
        for (int i = 0; i < imgUrlList.size(); i++) {

            _imgList += imgUrlList.get(i) + ",";

        }

        _imgList = _imgList.substring(0, (_imgList.length() - 1));

        params.put("_imgList", _imgList);
        params.put("cause", cause);
        params.put("content", content);
        // The user id comes from shared preferences. Name and phone are sent exactly as typed,
        // even when empty.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("target_id", targetUserId);
        params.put("name", et_realName.getText().toString());
        params.put("phone", et_tel.getText().toString());

        Log.e("LiveTipoff2A", "submit.params=" + new Gson().toJson(params));

        //公共参数token
        Method.mapAddLiveToken(params);

        // Every field is sent as a GET parameter. On success a toast shows and finish() returns to
        // the caller. On failure the form stays filled so the user can retry.
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("操作失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("LiveTipoff2A", "submit.response=" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {

                                showToast("操作成功");

                                finish();

                            } else {

                                showToast("操作异常");
                            }
                        } catch (Exception e) {
                            // Catches any exception, not only JSON errors, so a body without
                            // return_code also ends with the generic failure toast.
                            e.printStackTrace();

                            showToast("操作异常");

                        }

                    }
                });

    }
}
