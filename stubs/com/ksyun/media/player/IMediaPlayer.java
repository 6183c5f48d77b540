// Stand-in for the KSYun player SDK (com.ksyun.media.player): the player type of its callbacks.
package com.ksyun.media.player;

public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }
}
