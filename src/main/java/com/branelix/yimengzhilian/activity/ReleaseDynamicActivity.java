/*
 * Lets the user write a post, attach up to nine images, pick an audience and publish it. Images
 * come either from a chooser screen, which leads to the camera or to a multi-image picker, or
 * straight from those when the launching intent's pageType asks. Camera shots are compressed and
 * sent through an editing screen. Both paths return a path list under PHOTO_ZOOM, which is
 * appended to selectList, the list the grid adapter shows. Publishing uploads the images one at a
 * time through uploadPicter, chained through the shared index and buffer fields, then posts the
 * text with the returned image names through goUploadDynamic.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.release.DynamicImageAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.event.DynamicEvent;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.photo.activity.TestPicActivity;
import com.branelix.yimengzhilian.utils.BitmapUtils;
import com.branelix.yimengzhilian.utils.FileUtil;
import com.branelix.yimengzhilian.utils.FullyGridLayoutManager;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseDynamicActivity extends BaseActivity implements DynamicImageAdapter.OnItemClickListener {

    /**
     * Holds the same list instance as selectList, so changes to that list show after
     * notifyDataSetChanged.
     */
    private DynamicImageAdapter adapter;
    /**
     * Local file paths of the chosen images, in display and upload order; the picker limit is
     * computed as 9 minus its size.
     */
    private List<String> selectList;
    /**
     * Audience value set by the popup options, "0" by default; it is carried by the DynamicEvent
     * posted after a successful publish, while the publish request itself passes only the text and
     * image names.
     */
    private String classid = "0";
    //图片的相册请求码
    public static final int PHOTO_ZOOM = 0;
    //选择图片请求码
    private final int imgTypeChoosePageRequestCode = 2;
    //拍照请求码
    private final int takePicturePageRequestCode = 1;
    //相机拍摄的图片的本地绝对路径
    private String takePictureImgLocalPath = "";
    /**
     * Read from the launching intent in initViewPageType; 1 opens the camera, 4 opens the picker,
     * any other value does nothing.
     */
    private int pageType;
    private String videoImg;
    private String videoUrl;


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.activity_release_dynamic_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.dynamic_release_dynamic_et_content)
    EditText et_content;

    @BindView(R.id.activity_release_dynamic_tv_audience)
    TextView tv_audience;
    /**
     * Built once in initPop and shown below the audience label when the audience row is tapped.
     */
    private PopupWindow pw;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    /**
     * Forwards each result to both helpers: PermissionGen dispatches to the methods annotated for
     * request code 119, and PermissionUtil.onResult receives the camera request raised in
     * permissionCamera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        PermissionUtil.onResult(requestCode, grantResults);
    }

    /**
     * Runs when the storage permissions requested with code 119 by the add-picture tile are
     * granted; the chooser's result code (1 camera, 2 album) is handled in onActivityResult.
     */
    @PermissionSuccess(requestCode = 119)
    public void doSomething(){
        Intent intent = new Intent(this, ReleaseDynamicChooseActivity.class);
        startActivityForResult(intent, imgTypeChoosePageRequestCode);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @PermissionFail(requestCode = 119)
    public void doFailSomething(){
        showToast("权限请务必恩准!");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound view (titleBar, tv_audience, et_content,
        // mRecyclerView) is touched below.
        ButterKnife.bind(this);
        titleBar.setTitle("发布动态");
        titleBar.leftBack(this);
        selectList = new ArrayList<>();
        selectList.clear();
        // Must run after binding because its option listeners write to tv_audience, and before any
        // click because OnViewClick shows pw.
        initPop();
        et_content.clearFocus();
        // Three images per row; nested scrolling is turned off so the grid does not take part in
        // nested scrolling with its parent.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReleaseDynamicActivity.this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new DynamicImageAdapter(this, new DynamicImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Request code 119 links this request to the @PermissionSuccess and
                // @PermissionFail methods above.
                PermissionGen.with(ReleaseDynamicActivity.this).addRequestCode(119).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
            }
        });
        adapter.setList(selectList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // May at once launch the camera or the picker, depending on the pageType extra.
        initViewPageType();
    }

    private void initPop() {
        View popView = getLayoutInflater().inflate(R.layout.popwindow_device_right, null);
        // 100dp wide, height fitting its content, focusable; an empty background drawable is set
        // so outside touches can dismiss it on older platform versions.
        pw = new PopupWindow(popView, UIUtils.dp2px(100), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pw.setAnimationStyle(R.style.AnimationPreview);
        TextView tv = (TextView) popView.findViewById(R.id.all_text);
        TextView tv1 = (TextView) popView.findViewById(R.id.undo_text);
        TextView tv2 = (TextView) popView.findViewById(R.id.do_text);
        // Each of the three options sets the label text and classid, then closes the popup.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_audience.setText("全部");
                classid = "0";
                pw.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_audience.setText("我关注的");
                classid = "1";
                pw.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_audience.setText("关注我的");
                classid = "2";
                pw.dismiss();
            }
        });
    }

    /**
     * The audience row drops the popup 10dp below its label; the publish button resets the upload
     * state and starts the upload chain.
     */
    @OnClick({R.id.activity_release_dynamic_ll_audience, R.id.dynamic_release_dynamic_btn_publish})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.activity_release_dynamic_ll_audience:
                PopupUtils.popBackground(this,pw);
                pw.showAsDropDown(tv_audience, 0, UIUtils.dp2px(10));
                break;
            case R.id.dynamic_release_dynamic_btn_publish:
                // Clears names and position left by an earlier failed attempt, because the failure
                // paths in uploadPicter do not reset them.
                buffer.setLength(0);
                index = 0;
                // A post needs at least one image; with none the method returns before any
                // progress dialog is shown.
                if (selectList.size() == 0){
                    showToast("图片至少上传一张哦!");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString().trim()) && selectList.size() == 0) {
                    showToast("说点什么吧...！");
                } else {
                    // The dialog stays up across the whole chain of image uploads and the final
                    // post; each failure path hides it.
                    CustomProgress.show(ReleaseDynamicActivity.this, "发布中...", true, null);
                    if (selectList.size() > 0) {
                        uploadPicter(index);
                    } else {
                        CustomProgress.show(ReleaseDynamicActivity.this, "发布中...", true, null);
                        goUploadDynamic("");
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Posts the text and the comma-joined image names. On a network error it resets index and
     * buffer so a retry starts from the first image. Here success is a return_code of "1" and the
     * error text is read from "msg", unlike the upload response.
     */
    private void goUploadDynamic(String urls) {
        OkHttpUtils.post().url("https://test.app.example/index.php?controller=conpeopleapi&action=dynamicadd")
                .tag(this)
                .params(S_RequestParams.publishDynamic(et_content.getText().toString(), urls))
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                index = 0;
                buffer.setLength(0);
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
                    if ("1".equals(obj.getString("return_code"))) {
                        showToast("发布动态成功!");
                        // Subscribers receive the chosen audience; FLAG_ACTIVITY_CLEAR_TOP returns
                        // to an existing MainActivity instance, and mainIndex 2 is passed for it
                        // to read.
                        EventBus.getDefault().post(new DynamicEvent(classid));
                        Intent intent = new Intent(ReleaseDynamicActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("mainIndex", 2);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("动态发布失败，请稍后再试！");
                    finish();
                }
            }
        });

    }

    /**
     * Routes three results: PHOTO_ZOOM (picker or editor, accepted whenever data is non-null,
     * whatever the result code), the camera (only on RESULT_OK) and the chooser screen (result
     * code 1 or 2).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_ZOOM){
            if (null != data) {
                ArrayList<String> al = (ArrayList<String>) data.getSerializableExtra("list");
                // Appends rather than replaces, so repeated picks add up.
                selectList.addAll(al);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }else if (requestCode == takePicturePageRequestCode && resultCode == RESULT_OK) {
            //来自拍照选图
            LogUtils.e(ReleaseDynamicActivity.class.getSimpleName(), "onActivityResult.takePicturePageRequestCode.takePictureImgLocalPath=" + takePictureImgLocalPath);
            //压缩图片
            takePictureImgLocalPath = BitmapUtils.compressImageUpload(takePictureImgLocalPath);
            List<String> drr = new ArrayList<>();
            drr.add(takePictureImgLocalPath);
            //编辑图片
            Intent intent = new Intent(this, EditImageActivity.class);
            // The editor is started under PHOTO_ZOOM, so edited images come back through the same
            // branch as album picks.
            intent.putExtra("drr", (Serializable) drr);
            ReleaseDynamicActivity.this.startActivityForResult(intent, PHOTO_ZOOM);
        } else if (requestCode == imgTypeChoosePageRequestCode) {
            //来自图片选择页面
            if (resultCode == 1) {
                //拍摄图片
                permissionCamera();
            } else if (resultCode == 2) {
                //在相册选择图片
                Intent intent = new Intent(ReleaseDynamicActivity.this, TestPicActivity.class);
                intent.putExtra("isSingle", false);
                // Limits the picker to the remaining slots, e.g. with 4 images already chosen it
                // allows 9 - 4 = 5.
                intent.putExtra("size",9-selectList.size());
                ReleaseDynamicActivity.this.startActivityForResult(intent, PHOTO_ZOOM);
            }
        }
    }

    /**
     * Clears temporary image files when the screen is destroyed, including the picker library's
     * cache directory.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(videoImg))
            FileUtil.deleteDir(new File(videoImg));
        FileUtil.deleteAllDir();
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * Position of the next image to upload, which also equals the number already uploaded in the
     * current attempt.
     */
    private int index = 0;
    /**
     * Collects the server's image names, each followed by a comma.
     */
    private StringBuffer buffer = new StringBuffer();

    /**
     * Uploads selectList[position] as the multipart field "file", named by the text after the last
     * slash, with the stored token. On success it appends the name, advances index and recurses
     * for the next image; after the last one it trims the trailing comma and calls
     * goUploadDynamic. E.g. two images returning a and b give "a,b," and then "a,b".
     */
    private void uploadPicter(final int position) {
        String uri = selectList.get(position);
        File file = new File(uri);
        // A missing file stops the chain silently: the dialog is hidden, no message is shown, and
        // index stays at this position until the next publish resets it.
        if (!file.exists()){
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            return;
        }
        OkHttpUtils.post()
                .url("https://test.app.example/index.php?controller=theapi&action=dynamic_upload")
                .tag(this)
                .addFile("file",uri.substring(uri.lastIndexOf("/")+1),file)
                .addParams("token", MyApplication.getInstance().getBaseSharePreference().readLiveToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("图片文件上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The upload endpoint signals success with the string "success" and
                            // puts its error text in "message".
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                buffer.append(data.getString("img") + ",");
                                index ++;
                                if (index < selectList.size()){
                                    uploadPicter(index);
                                }else{
                                    String str = buffer.toString();
                                    // Removing the last character is safe here because at least
                                    // one name and comma have been appended.
                                    String urls = str.substring(0, str.length() - 1);
                                    goUploadDynamic(urls);
                                }

                            } else {
                                if (CustomProgress.dialogIshowing()) {
                                    CustomProgress.hideProgress();
                                }
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            showToast("图片文件上传失败");
                        }
                    }
                });
    }

    /**
     * Opens the viewer with the tapped position and the whole path list.
     */
    @Override
    public void onItemClick(int position, View v) {
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("ID", position);
        intent.putExtra("drr", (Serializable) selectList);
        startActivity(intent);
    }
    /**
     * 拍照选择图片
     */
    private void takePicture() {

        // Shots go to a fixed folder on external storage, named with a random UUID and a random
        // int, plus ".jpg".
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/gediaoshuo/";

        String state = Environment.getExternalStorageState();

        // Stops with a message when external storage is not mounted, so no path is set.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            showToast("你的手机暂不支持存储本图片！");
            return;
        }
        String fileName1 = UUID.randomUUID().toString();
        Random random = new Random();
        String fileName2 = String
                .valueOf(random.nextInt(Integer.MAX_VALUE));
        try {
            //本地路径值
            takePictureImgLocalPath = dir + fileName1 + fileName2
                    + ".jpg";
            // Creates the folder first so the camera app can write the file there.
            new File(dir).mkdirs();
            File f = new File(takePictureImgLocalPath);
            //相机拍摄
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.branelix.yimengzhilian.provider", f));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(f));
            }
            //执行intent
            startActivityForResult(intent, takePicturePageRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(ReleaseDynamicActivity.class.getSimpleName(), "takePicture.catch.e=" + e.toString());
            showToast("拍照异常");
        }

    }
    /**
     * Takes the picture at once if the camera permission is held; otherwise it requests it and
     * registers a listener whose onAgree takes the picture. onRequestPermissionsResult forwards
     * the result to PermissionUtil.onResult.
     */
    private void permissionCamera(){
        if (PermissionUtil.permissionWhetherAllowed(this,PermissionUtil.CAMERA)){
            takePicture();
        }else{
            PermissionUtil.req(this,PermissionUtil.CAMERA);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    takePicture();
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了相机多媒体的权限,需要时您可以在设置中自行开启,打开相机失败");
                }
            });
        }
    }


    /**
     * Lets callers skip the chooser screen: the default of 0 leaves the screen empty, while 1 and
     * 4 open the camera or the picker directly.
     */
    private void initViewPageType() {
        //页面显示类型
        pageType = getIntent().getIntExtra("pageType", 0);
        //页面显示类型=1:拍照页面
        if (pageType == 1) {
            permissionCamera();
        } else if (pageType == 4) {
            //页面显示类型=4:图片选择页面
            Intent intent = new Intent(this, TestPicActivity.class);
            intent.putExtra("isSingle", false);
            intent.putExtra("size",9-selectList.size());
            //执行intent
            startActivityForResult(intent, PHOTO_ZOOM);
        }
    }


}
