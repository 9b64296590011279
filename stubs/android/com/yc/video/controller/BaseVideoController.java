// Stand-in for the yc video player library's controller base (com.yc.video, not served): a view the player holds,
// drawing nothing, that switches the player's full-screen mode.
package com.yc.video.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.yc.video.player.VideoPlayer;

public class BaseVideoController extends FrameLayout {
    protected VideoPlayer mediaPlayer;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setMediaPlayer(VideoPlayer player) {
        mediaPlayer = player;
    }

    public void toggleFullScreen() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isFullScreen()) {
            mediaPlayer.stopFullScreen();
        } else {
            mediaPlayer.startFullScreen();
        }
    }
}
