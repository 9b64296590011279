package com.movie.vod.listener;

/**
 * 列表条目监听（MainRecyclerViewAdapter.setItemListener 保存）
 */
public interface ItemListener {
}
