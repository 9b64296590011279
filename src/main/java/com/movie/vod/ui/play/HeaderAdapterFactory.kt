/*
 * Supplies a new CommentAdapter on each call, set so its header still shows while the list is
 * empty.
 */
package com.movie.vod.ui.play

internal object HeaderAdapterFactory : () -> VideoDetailView.CommentAdapter {
    override fun invoke(): VideoDetailView.CommentAdapter {
        val commentAdapter = VideoDetailView.CommentAdapter()
        commentAdapter.headerWithEmptyEnable = true
        return commentAdapter
    }
}
