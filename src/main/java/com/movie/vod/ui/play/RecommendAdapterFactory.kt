/*
 * Creates a RecommendAdapter for a VideoDetailView whose item taps load the tapped VodBean into
 * that view's play activity, so choosing a recommendation swaps the video without leaving the
 * screen.
 */
package com.movie.vod.ui.play

import com.movie.vod.bean.VodBean

internal class RecommendAdapterFactory(private val videoDetailView: VideoDetailView) : () -> VideoDetailView.RecommendAdapter {
    override fun invoke(): VideoDetailView.RecommendAdapter {
        val recommendAdapter = VideoDetailView.RecommendAdapter()
        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as VodBean
            val playActivity = videoDetailView.playActivity
            playActivity.loadVodIntoPlayer(item)
        }
        return recommendAdapter
    }
}
