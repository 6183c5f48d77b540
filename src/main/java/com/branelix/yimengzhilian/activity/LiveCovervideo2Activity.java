/*
 * Lets the user record a new cover clip or pick an existing video, then hands a usable clip on to
 * LiveCovervideo3Activity. onCreate reads the isEternalSetCovervideo extra, attaches a camera
 * preview to the SurfaceView and, unless the tip was dismissed for good, opens
 * LiveCovervideoTipActivity. A long press on the record view, or start_recording, launches the
 * system video-capture app aimed at peiSheLocalFilePath, while upload_click opens a video picker.
 * Both come back through onActivityResult, which forwards the clip path, any title text and the
 * flag, then finishes this screen.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.surfaceviewCamera.CameraSurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.UUID;

public class LiveCovervideo2Activity extends BaseActivity{
    @BindView(R.id.sv)
    SurfaceView sv;
    @BindView(R.id.ll_question_list)
    View ll_question_list;
    @BindView(R.id.v_start_recording)
    View v_start_recording;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Context context;
    /**
     * Copied from the launching intent and false when absent; it is passed on unchanged by both
     * result branches.
     */
    private boolean isEternalSetCovervideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0,0);
        this.context = this;

        initData();

        // The preview holder lives only in this local variable; no field keeps it.
        CameraSurfaceHolder mCameraSurfaceHolder = new CameraSurfaceHolder();
        mCameraSurfaceHolder.setCameraSurfaceHolder(this,sv);

        String liveCovervideoTipIsGotit = MyApplication.getInstance().getBaseSharePreference().readLiveCovervideoTipIsGotit();
        // A missing or empty stored value counts as "0". With null the tip is shown; once
        // LiveCovervideoTipActivity has saved "1", it is skipped.
        if(TextUtils.isEmpty(liveCovervideoTipIsGotit)){
            liveCovervideoTipIsGotit = "0";
        }
        if(liveCovervideoTipIsGotit.equals("0")){
            // The tip activity is started 500 ms later through a Handler on the current thread's
            // looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, LiveCovervideoTipActivity.class);
                    startActivity(intent);
                }
            },500);
        }
        v_start_recording.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                paiShe();
                // Returning false leaves the long press unconsumed, so the view's normal click
                // handling on release still runs.
                return false;
            }
        });
    }

    private void initData() {
        isEternalSetCovervideo = getIntent().getBooleanExtra("isEternalSetCovervideo",false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_covervideo2;
    }

    /**
     * Shows a toast that says whether the device declares a camera feature, and returns that same
     * answer.
     */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(this,"搜索到摄像头硬件",Toast.LENGTH_SHORT).show();
            return true;
        } else {
            // no camera on this device
            Toast.makeText(this,"不具备摄像头硬件",Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    //拍摄相关代码
    public void start_recording(View view) {
        // Layout click handler with the same effect as a long press: it starts a capture.
        paiShe();

    }

    /**
     * Set by paiShe just before the capture app starts, and read back in onActivityResult, because
     * the capture result intent is not used to find the clip.
     */
    private String peiSheLocalFilePath = "";
    private void paiShe() {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "ymzl";
        String uuid = UUID.randomUUID().toString();
        int random = new Random().nextInt(Integer.MAX_VALUE);
        // The target is the same file every time: the external storage root plus "/ymzl" and
        // ".mp4", for example "/storage/emulated/0/ymzl.mp4". Each new recording therefore
        // replaces the last one.
        peiSheLocalFilePath = filePath + ".mp4";

        Uri data;
        if (Build.VERSION.SDK_INT >= 24) {
            data = FileProvider.getUriForFile(context, "com.branelix.yimengzhilian.provider", new File(peiSheLocalFilePath));
        } else {
            data = Uri.fromFile(new File(peiSheLocalFilePath));
        }

        // 跳转到录像界面
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //0代表低质量，1代表高质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
        // 更改视频存储地址，默认地址uri为null会存储到相册，自己设置的uri就会存储到url地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, data);
        //设置视频录制的最长时间
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        // Request code 4870 marks a capture result in onActivityResult; 4869 marks a picker
        // result.
        startActivityForResult(intent, 4870); // 启动摄像
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK result is handled whether or not an intent is returned. The clip itself
        // is read from peiSheLocalFilePath, not from the intent.
        if(requestCode == 4870 && resultCode== Activity.RESULT_OK){
            Log.e("拍摄视频",peiSheLocalFilePath);

            // The MediaPlayer is used only to measure the clip. setDataSource and a synchronous
            // prepare read the file, and finally releases the player on every path.
            MediaPlayer meidaPlayer = new MediaPlayer();
            try {
                meidaPlayer.setDataSource(new File(peiSheLocalFilePath).getPath());
                meidaPlayer.prepare();
                // Clips of 5000 ms or more go on. A 4,800 ms clip gets the "too short" toast and
                // the user stays here; a 12,000 ms clip proceeds. With the requested 15-second
                // limit, accepted clips run about 5 to 15 seconds.
                if(meidaPlayer.getDuration()>=5000){
                    Intent intent = new Intent(context,LiveCovervideo3Activity.class);
                    intent.putExtra("videoLocalUrl",peiSheLocalFilePath);
                    // The title text is added only when non-empty, so otherwise the next screen
                    // reads a null extra.
                    String topicOfConversation = tv_title.getText().toString();
                    if(!TextUtils.isEmpty(topicOfConversation)){
                        intent.putExtra("topicOfConversation",topicOfConversation);
                    }
                    intent.putExtra("isEternalSetCovervideo",isEternalSetCovervideo);
                    startActivity(intent);
                    // Finishing here means Back on the next screen does not return to this
                    // recorder.
                    finish();
                }else{
                    showToast("视频时间不到5秒,请重新录制");
                }
            } catch (IOException e) {
                // A file that cannot be opened or prepared is logged and reported with a
                // message; the user stays here.
                e.printStackTrace();
                showToast("视频读取失败,请重新录制");
            } finally {
                meidaPlayer.release();
            }
        }else if(requestCode == 4869 && resultCode== Activity.RESULT_OK && data!=null){
            String filePath = null;
            Uri selectedImage = data.getData();
            // The picked URI is queried and column 0 is read. The text after the last ':' is kept,
            // so "video:1234" becomes "1234"; with no colon, lastIndexOf gives -1, and +1 keeps
            // the whole string. That id is then looked up in the MediaStore video table to read
            // its DATA file path.
            Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                String document_id = cursor.getString(0);
                document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
                cursor.close();
                cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        null, MediaStore.Video.Media._ID + " = ? ", new String[]{document_id}, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    }
                    cursor.close();
                }
            }
            // filePath stays empty when either cursor is null or no row matches the id. The user
            // then gets a toast and stays on this screen.
            if (TextUtils.isEmpty(filePath)) {
                showToast("视频相关信息不存在请重新获取");
            } else {
                Intent intent = new Intent(context,LiveCovervideo3Activity.class);
                intent.putExtra("videoLocalUrl",filePath);
                String topicOfConversation = tv_title.getText().toString();
                if(!TextUtils.isEmpty(topicOfConversation)){
                    intent.putExtra("topicOfConversation",topicOfConversation);
                }
                intent.putExtra("isEternalSetCovervideo",isEternalSetCovervideo);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * The user chooses an existing openable video from any app that handles GET_CONTENT; the
     * result arrives under request code 4869.
     */
    public void upload_click(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        startActivityForResult(intent, 4869);
    }
}
