/*
 * Plays a stream whose URL arrives in the "liveUrl" intent extra. start configures the
 * KSYVideoView, sets the source and begins preparing in the background. The prepared listener
 * starts playback. onDestroy stops and releases the player.
 */
package com.branelix.yimengzhilian.activityv2;

import butterknife.BindView;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYVideoView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivityV2;

import java.io.IOException;

public class TestLiveActivity extends BaseActivityV2 {
    @BindView(R.id.ksy_videoview)
    KSYVideoView mVideoView;

    @Override
    public void start() {
        // Null when the launching intent has no "liveUrl" extra.
        String liveUrl = getIntent().getStringExtra("liveUrl");

        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setBufferTimeMax(2.0f);
        mVideoView.setTimeout(5, 30);
        try {
            // An IOException is only logged; prepareAsync below is still called.
            mVideoView.setDataSource(liveUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mVideoView.prepareAsync();

    }

    @Override
    public int getLayoutId() {
        return R.layout.test_activity_live;
    }

    /**
     * Initialised with the instance, before start runs, so it already exists when start registers
     * it. The null check covers a prepare callback that arrives after the bound view field has
     * been cleared.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if(mVideoView != null){
                mVideoView.setVideoScalingMode(2);
                mVideoView.start();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops playback before releasing the player's resources, and skips both when the view
        // reference is already null.
        super.onDestroy();
        if (mVideoView != null){
            mVideoView.stop();
            mVideoView.release();
        }

    }
}
