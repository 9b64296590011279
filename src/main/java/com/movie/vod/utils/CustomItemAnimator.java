package com.movie.vod.utils;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * 列表条目动画
 */
public class CustomItemAnimator extends DefaultItemAnimator {
}
