// Stand-in for the YouTube Android Player API (not served): the outcome of YouTubePlayerView.initialize.
package com.google.android.youtube.player;

/**
 * Only three values here, while the real enum has more, such as NETWORK_ERROR.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING
}
