/*
 * Click callback passing the clicked view, its item object and its position.
 */
package com.movie.vod.callback;

import android.view.View;

/**
 * 筛选项点击（FilterItemBinder → 筛选行）
 */
public interface OnItemClickListener {
    void onItemClick(View view, Object item, int position);
}
