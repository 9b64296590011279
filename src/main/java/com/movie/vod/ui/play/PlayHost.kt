package com.movie.vod.ui.play

import com.movie.vod.bean.VodBean

/**
 * What the play page's views (VideoDetailView, SummaryView, PlayListView) call on their host activity,
 * NewPlayActivity, which forwards each call to its NormalPlayerFragment.
 */
interface PlayHost {
    fun setPlayerProgress(topProgress: Int)
    fun pausePlayer()
    fun resumePlayer()
    fun loadVodIntoPlayer(vodBean: VodBean)
    fun playNext()
    fun prepareFragment()
    fun showControls()
    fun resetPlayer()
    fun refreshPlayer()
}
