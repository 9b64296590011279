// Stand-in for the YouTube Android Player API (not served): the player view. It plays nothing: initialize reports
// success with a player that keeps the video id it was given, a position, and reports its playback events.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        // Always reports success on the next frame with this view's one Player; the real view can
        // report an initialization failure instead.
        post(() -> listener.onInitializationSuccess(this, player, false));
    }

    public class Player implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private int position;
        private long playingSince;
        private PlaybackEventListener listener;

        public String getVideoId() {
            return videoId;
        }

        public boolean isPlaying() {
            return playing;
        }

        /**
         * Ignored in this stub; the real player applies the style.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            position = timeMillis;
            playing = false;
            post(this::play);
        }

        @Override
        public void play() {
            if (videoId != null && !playing) {
                playing = true;
                playingSince = SystemClock.uptimeMillis();
                if (listener != null) {
                    listener.onPlaying();
                }
            }
        }

        @Override
        public void pause() {
            if (playing) {
                position = getCurrentTimeMillis();
                playing = false;
                if (listener != null) {
                    listener.onPaused();
                }
            }
        }

        @Override
        public void seekToMillis(int timeMillis) {
            position = timeMillis;
            playingSince = SystemClock.uptimeMillis();
            if (listener != null) {
                listener.onSeekTo(timeMillis);
            }
        }

        @Override
        public int getCurrentTimeMillis() {
            return playing ? (int) (position + SystemClock.uptimeMillis() - playingSince) : position;
        }

        @Override
        public int getDurationMillis() {
            // Always 0 here; the real player returns the loaded video's length.
            return 0;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
        }
    }
}
