/*
 * Builds the video detail view on demand by inflating its layout with the VideoDetailView's
 * activity.
 */
package com.movie.vod.ui.play

import android.view.View

import com.movie.vod.R

internal class DetailViewFactory(private val videoDetailView: VideoDetailView) : () -> View {
    override fun invoke(): View {
        return View.inflate(videoDetailView.mActivity, R.layout.layout_video_detail, null)
    }
}
