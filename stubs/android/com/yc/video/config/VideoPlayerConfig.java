// Stand-in for the YC video player's global configuration (com.yc.video, not served): the player is a renderer and is
// not rebuilt. It keeps what App sets so the player stand-in can read it.
package com.yc.video.config;

import android.content.Context;

import com.yc.kernel.factory.PlayerFactory;

public class VideoPlayerConfig {
    public final Context context;
    public final BuriedPointEvent buriedPointEvent;
    public final boolean logEnabled;
    public final PlayerFactory playerFactory;
    public final boolean playOnMobileNetwork;
    public final boolean enableOrientation;

    private VideoPlayerConfig(Builder builder) {
        context = builder.context;
        buriedPointEvent = builder.buriedPointEvent;
        logEnabled = builder.logEnabled;
        playerFactory = builder.playerFactory;
        playOnMobileNetwork = builder.playOnMobileNetwork;
        enableOrientation = builder.enableOrientation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Context context;
        private BuriedPointEvent buriedPointEvent;
        private boolean logEnabled;
        private PlayerFactory playerFactory;
        private boolean playOnMobileNetwork;
        private boolean enableOrientation;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBuriedPointEvent(BuriedPointEvent buriedPointEvent) {
            this.buriedPointEvent = buriedPointEvent;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            this.playOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        public Builder setEnableOrientation(boolean enableOrientation) {
            this.enableOrientation = enableOrientation;
            return this;
        }

        public VideoPlayerConfig build() {
            return new VideoPlayerConfig(this);
        }
    }
}
