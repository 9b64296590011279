package com.movie.vod.ui.play

import com.google.android.youtube.player.YouTubePlayer
import com.movie.vod.model.PlayModel

class NewPlayActivityPlayerListener(private val activity  :NewPlayActivity,private val player : YouTubePlayer) : YouTubePlayer.PlaybackEventListener{
    override fun onPlaying() {
        val model: PlayModel? = activity.currentModel
        if (model?.startPosition!! > 0 && activity.autoRotate) {
            player.seekToMillis(activity.currentModel!!.startPosition!!)
            activity.currentModel!!.startPosition = 0
        }
        activity.isListReady = true;
        if (!activity.isStalled && activity.elapsedSeconds < activity.switchThreshold) {
            val youtubePlayer = activity.youTubePlayer
            youtubePlayer?.pause()
        }
    }

    override fun onSeekTo(i: Int) {
        val str = i.toString() + ""
    }

    override fun onBuffering(z: Boolean) {
    }

    override fun onPaused() {
    }

    override fun onStopped() {

    }
}
