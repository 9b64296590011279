/*
 * Acts only when playback starts in the activity's player; the other playback callbacks do
 * nothing.
 */
package com.movie.vod.ui.play

import com.google.android.youtube.player.YouTubePlayer
import com.movie.vod.model.PlayModel

class NewPlayActivityPlayerListener(private val activity  :NewPlayActivity,private val player : YouTubePlayer) : YouTubePlayer.PlaybackEventListener{
    override fun onPlaying() {
        val model: PlayModel? = activity.currentModel
        // Seeks to the saved start position, then clears it to 0, so later onPlaying calls don't
        // seek again.
        if (model?.startPosition!! > 0 && activity.autoRotate) {
            player.seekToMillis(activity.currentModel!!.startPosition!!)
            activity.currentModel!!.startPosition = 0
        }
        activity.isListReady = true;
        // Pauses unless playback is stalled or elapsedSeconds has reached switchThreshold.
        if (!activity.isStalled && activity.elapsedSeconds < activity.switchThreshold) {
            activity.youTubePlayer?.pause()
        }
    }

    override fun onSeekTo(newPositionMillis: Int) {
        val str = newPositionMillis.toString() + ""
    }

    override fun onBuffering(isBuffering: Boolean) {
    }

    override fun onPaused() {
    }

    override fun onStopped() {

    }
}
