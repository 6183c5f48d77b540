package com.obsarix.bdvideoplayer.listener;

/**
 * Callbacks of the player's controls that the screen holding the player must handle.
 */
public interface OnVideoControlListener {

    /**
     * The retry button of the error view was pressed; the player reloads the video itself.
     *
     * @param errorStatus the error shown (BDVideoView.STATUS_NO_NETWORK or STATUS_PLAY_ERROR)
     */
    void onRetry(int errorStatus);

    /** The back button of the top bar was pressed. */
    void onBack();

    /** The full-screen button was pressed: the screen switches orientation. */
    void onFullScreen();
}
