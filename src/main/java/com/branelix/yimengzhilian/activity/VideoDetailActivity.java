/*
 * Plays a video whose URL comes in the "videoUrl" intent extra, and lets the user download the
 * same file into the camera folder. onCreate builds the progress dialog before wiring the player
 * and the download button, because every download callback uses that dialog directly. The download
 * callback shows the dialog on the first progress report and updates its round bar. On success it
 * dismisses the dialog, reads the file's duration and registers the file in MediaStore so
 * galleries can list it. The player gets onStart, onStop and onDestroy forwarded from the
 * activity, and back in landscape returns to portrait instead of closing.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsarix.bdvideoplayer.BDVideoView;
import com.obsarix.bdvideoplayer.listener.SimpleOnVideoControlListener;
import com.obsarix.bdvideoplayer.utils.DisplayUtils;
import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.VideoBean;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.RoundProgressBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 视频播放
 */

public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.vv)
    BDVideoView videoView;
    @BindView(R.id.down_img)
    ImageView downImg;
    /**
     * Read once from the intent and used both for playback and for the download, which is skipped
     * when it is empty.
     */
    private String url;
    /**
     * Built by setProgressDialog in onCreate; it cannot be dismissed by the user and is only
     * closed by the download callbacks.
     */
    private Dialog dialog;
    private RoundProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //导航栏、状态栏透明化
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.setDarkMode(this);
        // Binding runs after the window flags and before any use of videoView or downImg.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("videoUrl");

        VideoBean bean = new VideoBean();
        bean.setTitle("");
        bean.setUrl(url);

        videoView.registerNetChangedReceiver(); // 注册网络监听广播
        videoView.setFullScreenAble(true); // 开启全屏
        // Must run before the download button can be tapped, since the download callbacks use
        // dialog and mProgressBar directly.
        setProgressDialog();
        videoView.setOnVideoControlListener(new SimpleOnVideoControlListener() {
            @Override
            public void onRetry(int errorStatus) {
            }

            @Override
            public void onBack() {
                // Goes through this activity's onBackPressed, so a back tap in landscape first
                // returns to portrait instead of closing the screen.
                VideoDetailActivity.this.onBackPressed();
            }

            @Override
            public void onFullScreen() {
                // 切换横竖屏
                DisplayUtils.toggleScreenOrientation(VideoDetailActivity.this);
            }
        });

        videoView.startPlayVideo(bean);

        downImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCustomDialog(VideoDetailActivity.this, "是否下载保存?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        // Target folder is the camera folder under the external storage root; the
                        // file name is the current time in milliseconds plus ".mp4".
                        String photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";

                        if (!TextUtils.isEmpty(url)) {

                            OkHttpUtils.get().url(url).build()
                                    .execute(new FileCallBack(photoPath, System.currentTimeMillis() + ".mp4") {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            showToast("下载失败");
                                            // The dialog only appears after the first progress
                                            // report, so it may not be showing when an early error
                                            // arrives.
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }

                                        }

                                        @Override
                                        public void onResponse(File response, int id) {
                                            // The success toast appears only if the dialog had
                                            // been shown, meaning at least one progress report
                                            // arrived.
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                                showToast("已保存至相册");
                                            }
                                            // Duration comes back from the file as milliseconds in
                                            // a string; a null or non-numeric value throws in
                                            // parseLong, is caught below, and then no MediaStore
                                            // row is inserted.
                                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                            try {
                                                retriever.setDataSource(response.getAbsolutePath());
                                                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                                long time = Long.parseLong(duration);
                                                saveVideoInfo(response.getAbsolutePath(), time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                // Release has its own try so a failure while freeing
                                                // the retriever is logged and does not escape the
                                                // callback.
                                                try {
                                                    retriever.release();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        @Override
                                        public void inProgress(final float progress, long total, int id) {
                                            // The dialog is shown lazily on the first progress
                                            // report and stays up until onResponse or onError
                                            // closes it.
                                            if (!dialog.isShowing()) {
                                                dialog.show();
                                            }
                                            // The update is posted to the Looper of the thread
                                            // running this callback; progress is a 0 to 1 fraction
                                            // scaled to percent, so 0.42 sets the bar to 42.
                                            new Handler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mProgressBar.setValue((progress * 100));
                                                }
                                            });
                                        }
                                    });
                        }
                    }

                    @Override
                    public void no() {

                    }
                });
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //监听全屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Each of these lifecycle overrides passes the matching event straight to the player so
        // playback and its resources follow the activity.
        videoView.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

        videoView.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        videoView.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 根据屏幕方向判断关闭页面还是关闭全屏
        if (!DisplayUtils.isPortrait(this)) {
            if (!videoView.isLock()) {
                DisplayUtils.toggleScreenOrientation(this);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a dialog that ignores outside touches and the back key, so it stays until a download
     * callback dismisses it.
     */
    private void setProgressDialog() {
        dialog = new Dialog(this, R.style.Translucent_NoTitle);
        View v = LayoutInflater.from(this).inflate(R.layout.round_progress_dialog_view, null);// 得到加载view

        mProgressBar = v.findViewById(R.id.circle_progress_bar3);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The window feature has to be requested before content is added to the dialog's window,
        // otherwise Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置布局
    }

    /**
     * Inserts a row into the external video MediaStore whose DATA column points at the downloaded
     * file; any failure is logged and swallowed.
     */
    public void saveVideoInfo(String path, long time) {
        try {
            File video_file = new File(path);

            String fileName = video_file.getName();

            long current = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.VideoColumns.TITLE, fileName);
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName);
            // DATE_ADDED and DATE_MODIFIED are in seconds while DATE_TAKEN is in milliseconds, so
            // a current value of 12345678 ms stores 12345 and 12345678.
            values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, current / 1000);
            values.put(MediaStore.Video.VideoColumns.DATE_ADDED, current / 1000);
            values.put(MediaStore.Video.VideoColumns.DATA, path);
            values.put(MediaStore.Video.VideoColumns.SIZE, video_file.length());
            values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, current);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");

            // Duration is the millisecond value read from the file by the retriever.
            values.put(MediaStore.Video.Media.DURATION, time);

            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
