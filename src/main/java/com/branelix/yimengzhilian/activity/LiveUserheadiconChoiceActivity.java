/*
 * Lets the user take one photo or pick up to nine gallery images, cropped and compressed, and
 * hands the results to a static ChoiceListener set by the calling screen. On create it requests
 * camera and storage permissions; success opens a two-option dialog and failure reports a cancel.
 * The picker result becomes parallel arrays of URIs and file paths. Back, title-bar back,
 * permission failure, the dialog's fallback option and each picker result all go through
 * choiceListenResponse, which calls the listener, clears it and finishes the activity.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class LiveUserheadiconChoiceActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private Context context;
    /**
     * Static so the caller can set it before starting this activity. choiceListenResponse reads it
     * and then nulls it, so it must be set again for each launch.
     */
    public static ChoiceListener choiceListener;
    private ChooseDialogFragment chooseDialogFragment;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;

        titleBar.setTitle("图片选择");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title-bar back reports a cancel to the listener and closes the screen.
                choiceListenResponse(null, null);
            }
        });

        initView();
    }

    public int getLayoutId() {
        return R.layout.live_activity_userheadicon_choice;
    }



    private void initView() {
        chooseDialogFragment = new ChooseDialogFragment();
        // The option labels come from string resources, and the callback position matches their
        // index: 0 is the camera, 1 is the album, and any other value is a cancel.
        chooseDialogFragment.setDataCallback(new String[]{getResources().getString(R.string.personal_take_photo), getResources().getString(R.string.personal_from_album)}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position) {
                    case 0:
                        // Single capture, cropped and compressed. Request code CHOOSE_REQUEST must match the
                        // one checked in onActivityResult.
                        PictureSelector.create(LiveUserheadiconChoiceActivity.this)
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
                        // Gallery mode allows up to 9 images and has no in-gallery camera tile. It
                        // uses the same request code as the camera, so onActivityResult handles
                        // both sources alike.
                        PictureSelector.create(LiveUserheadiconChoiceActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(9)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .enableCrop(true)
                                .compress(true)
                                .isCamera(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(true)
                                .showCropGrid(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    default:
                        choiceListenResponse(null, null);
                        break;
                }
            }
        });

        // The dialog is shown only after PermissionGen reports success for request code 108, the
        // code that links this request to doSomething and doFailSomething.
        PermissionGen.with(this)
                .addRequestCode(108)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request();
    }

    @Override
    public void showToast(String text) {
        // Uses a custom toast layout placed at the top with a y offset of half the screen height.
        // For example, on a 1920 px tall screen the offset is 960 px, putting the toast's top edge
        // near the middle.
        LayoutInflater inflater = LayoutInflater.from(this);
        View toastRoot = inflater.inflate(R.layout.toast, null);
        TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(text);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        toastStart.setGravity(Gravity.TOP, 0, height
                / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards system permission results to PermissionGen, which dispatches them to the
        // methods annotated with the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 108)
    public void doSomething() {
        chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
    }

    @PermissionFail(requestCode = 108)
    public void doFailSomething() {
        showToast(getResources().getString(R.string.no_photo_permission));
        // Without the permissions the screen reports a cancel instead of leaving an empty page
        // open.
        choiceListenResponse(null, null);
    }

    /**
     * A non-OK result for CHOOSE_REQUEST reports a cancel; other request codes are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Each selected item contributes one path, chosen below, and is skipped if
                    // that path is empty.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<Uri> imageUriList = new ArrayList<>();
                    List<String> imagePathList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        String path;
                        // Compression takes precedence over cropping. A cropped-only item uses the
                        // crop path, any compressed item uses the compress path, and an untouched
                        // item uses its original path.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            if (media.getPath().startsWith("http://media.example/")) {
                                // When the original path starts with the media prefix and the
                                // prefix occurs again later, the path is cut just before that last
                                // occurrence. If the prefix occurs only at the start, the full
                                // path is kept.
                                if (media.getPath().lastIndexOf("http://media.example/") != 0) {
                                    path = media.getPath().substring(0, media.getPath().lastIndexOf("http://media.example/"));
                                } else {
                                    path = media.getPath();
                                }
                            } else {
                                path = media.getPath();
                            }
                        }
                        if (!TextUtils.isEmpty(path)) {
                            Uri imageUri;
                            // From API 24, file URIs may not be passed to other apps, so a
                            // FileProvider content URI is built with this app's provider
                            // authority. Older versions use a plain file URI.
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.branelix.yimengzhilian.provider", new File(path));
                            } else {
                                imageUri = Uri.fromFile(new File(path));
                            }
                            // URIs and paths are added together, so index i in both arrays refers
                            // to the same image.
                            imageUriList.add(imageUri);
                            imagePathList.add(path);
                        }
                    }
                    Uri[] imageUriArray = imageUriList.toArray(new Uri[imageUriList.size()]);
                    String[] imagePathArray = imagePathList.toArray(new String[imagePathList.size()]);
                    // If every item had an empty path, the user is told and the caller gets a
                    // cancel.
                    if (imageUriArray.length > 0) {
                        choiceListenResponse(imageUriArray, imagePathArray);
                    } else {
                        showToast("选择头像失败请重新选择");
                        choiceListenResponse(null, null);
                    }

                    break;
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            choiceListenResponse(null, null);
        }
    }

    //用来传递回调数据的接口
    public interface ChoiceListener {
        void choiceErrListen();

        /**
         * uris and imagePaths have the same length and are index-aligned.
         */
        void choiceOkListen(Uri[] uris, String[] imagePaths);
    }

    public static void setChoiceListener(ChoiceListener choiceListener) {
        LiveUserheadiconChoiceActivity.choiceListener = choiceListener;
    }

    /**
     * Null uris means cancel; otherwise both arrays go to the listener. With no listener, only a
     * toast is shown. Either way the listener is cleared and the activity finishes.
     */
    private void choiceListenResponse(Uri[] uris, String[] imagePaths) {
        if (choiceListener == null) {
            showToast("调用页未设置选择监听");
        } else {
            if (uris == null) {
                choiceListener.choiceErrListen();
            } else {
                choiceListener.choiceOkListen(uris, imagePaths);
            }
        }
        choiceListener = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, because choiceListenResponse finishes the activity after reporting
        // the cancel.
        choiceListenResponse(null, null);
    }
}
