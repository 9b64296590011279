// Stand-in for the yc video player library's state listener (com.yc.video, not served).
package com.yc.video.player;

public interface OnVideoStateListener {
    /** player mode: VideoPlayer.PLAYER_NORMAL / PLAYER_FULL_SCREEN */
    void onPlayerStateChanged(int playerState);

    /** play state: VideoPlayer.STATE_ERROR, STATE_PREPARING, STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_IDLE */
    void onPlayStateChanged(int playState);
}
