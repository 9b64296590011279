/*
 * Each call builds a new hot-comment adapter holding an empty list.
 */
package com.movie.vod.ui.play

import com.movie.vod.R
import com.movie.vod.ui.play.adapter.CommentAdapter
import java.util.ArrayList

object HotCommentAdapterFactory : () -> CommentAdapter {
    override fun invoke(): CommentAdapter {
        val adapter = CommentAdapter(R.layout.item_hot_comment, ArrayList())
        // The header stays visible while the empty view shows.
        adapter.headerWithEmptyEnable = true
        return adapter
    }
}
