// Stand-in for the YC video player's global manager (com.yc.video, not served): holds the config App sets.
package com.yc.video.player;

import com.yc.video.config.VideoPlayerConfig;

public class VideoViewManager {
    private static VideoPlayerConfig config;

    public static void setConfig(VideoPlayerConfig playerConfig) {
        config = playerConfig;
    }

    public static VideoPlayerConfig getConfig() {
        return config;
    }
}
