/*
 * Creates the selection adapter bound to its VideoDetailView, whose item clicks switch the playing
 * source through the play activity.
 */
package com.movie.vod.ui.play

internal class SelectionAdapterFactory(private val videoDetailView: VideoDetailView) : () -> VideoDetailView.SelectionAdapter {
    override fun invoke(): VideoDetailView.SelectionAdapter {
        val selectionAdapter = videoDetailView.SelectionAdapter()
        selectionAdapter.setOnItemClickListener { _, _, i ->
            if (videoDetailView.urlIndex != i) {
                videoDetailView.urlIndex = i
                val playActivity = videoDetailView.playActivity
                playActivity.changeSelection(i)
                selectionAdapter.notifyDataSetChanged()
            }
        }
        return selectionAdapter
    }
}
