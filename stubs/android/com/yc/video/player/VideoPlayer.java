// Stand-in for the yc video player library's player view (com.yc.video.player.VideoPlayer; the library is not served).
// A renderer, not rebuilt: it takes the URL and headers, reports the play states its callers handle (error -1,
// preparing 1, prepared 2, playing 3, paused 4) and a position/duration, and draws nothing. A blank URL is an error.
package com.yc.video.player;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.video.controller.BaseVideoController;

import java.util.Map;

public class VideoPlayer extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    /** the nominal length of every stream, in ms */
    public static final long DURATION = 45 * 60 * 1000L;

    private String url;
    private Map<String, String> headers;
    private BaseVideoController controller;
    private OnVideoStateListener listener;
    private int state = STATE_IDLE;
    private long position;
    private long playingSince;
    private boolean fullScreen;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller);
        }
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
        position = 0;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setOnStateChangeListener(OnVideoStateListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real player, which opens the stream through its playback core, this only reports
     * preparing, then on a later main-thread pass reports prepared and playing; nothing is loaded,
     * decoded or drawn.
     */
    public void start() {
        if (TextUtils.isEmpty(url)) {
            setState(STATE_ERROR);
            return;
        }
        setState(STATE_PREPARING);
        post(() -> {
            if (state == STATE_PREPARING) {
                setState(STATE_PREPARED);
                if (state == STATE_PREPARED) {
                    play();
                }
            }
        });
    }

    public void pause() {
        if (state == STATE_PLAYING || state == STATE_PREPARED) {
            position = getCurrentPosition();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            play();
        }
    }

    public void release() {
        url = null;
        headers = null;
        position = 0;
        setState(STATE_IDLE);
    }

    public void seekTo(long pos) {
        position = Math.max(0, Math.min(DURATION, pos));
        playingSince = SystemClock.uptimeMillis();
    }

    public long getDuration() {
        return state >= STATE_PREPARED ? DURATION : 0;
    }

    /**
     * The position is simulated: time elapsed since play() or seekTo() is added to the saved
     * position and capped at the fixed DURATION, where the real player reads it from the decoder.
     */
    public long getCurrentPosition() {
        if (state == STATE_PLAYING) {
            return Math.min(DURATION, position + SystemClock.uptimeMillis() - playingSince);
        }
        return position;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return state;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void startFullScreen() {
        fullScreen = true;
        if (listener != null) {
            listener.onPlayerStateChanged(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        fullScreen = false;
        if (listener != null) {
            listener.onPlayerStateChanged(PLAYER_NORMAL);
        }
    }

    private void play() {
        playingSince = SystemClock.uptimeMillis();
        setState(STATE_PLAYING);
    }

    private void setState(int newState) {
        state = newState;
        if (listener != null) {
            listener.onPlayStateChanged(newState);
        }
    }
}
