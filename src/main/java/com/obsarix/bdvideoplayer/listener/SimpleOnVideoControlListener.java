package com.obsarix.bdvideoplayer.listener;

/**
 * Empty implementation of {@link OnVideoControlListener}: override only the callbacks needed.
 */
public class SimpleOnVideoControlListener implements OnVideoControlListener {

    @Override
    public void onRetry(int errorStatus) {
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onFullScreen() {
    }
}
