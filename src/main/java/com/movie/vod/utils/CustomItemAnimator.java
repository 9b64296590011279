package com.movie.vod.utils;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * 列表条目动画：不做条目变更动画
 */
public class CustomItemAnimator extends DefaultItemAnimator {
    public CustomItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
