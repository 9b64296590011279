/*
 * Click callback that hands the clicked view and its item up to the enclosing card.
 */
package com.movie.vod.card;

import android.view.View;

/**
 * 卡片内条目点击：子条目的 ViewBinder 把点击交给所在卡片
 */
public interface OnItemClickListener {
    void dispatchClick(View view, Object item);
}
