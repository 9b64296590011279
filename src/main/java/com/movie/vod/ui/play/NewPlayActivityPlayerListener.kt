package com.movie.vod.ui.play

import com.google.android.youtube.player.OooO0o_2
import model.PlayModel

class NewPlayActivityPlayerListener(private val activity  :NewPlayActivity,private val player : OooO0o_2) : OooO0o_2.OooO0o_3{
    override fun OooO0OO() {
        val model: PlayModel? = activity.currentModel
        if (model?.startPosition!! > 0 && isAutoRotate(activity)) {
            player.OooOOO0(activity.currentModel!!.startPosition!!)
        }
        activity.isRelatedReady = true;
        if (!isStalled(activity) && activity.elapsedSeconds < activity.switchThreshold) {
            val youtubePlayer = activity.youTubePlayer
            youtubePlayer?.pause()
        }
    }

    override fun OooO0Oo(i: Int) {
        val str = i.toString() + ""
    }

    override fun OooO00o(z: Boolean) {
    }

    override fun OooO0O0() {
    }

    override fun onStopped() {

    }
}
