/*
 * A LinearLayoutManager built with only a context, so it lays out vertically, and adds no
 * behaviour.
 */
package com.movie.vod.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表布局（历史记录列表）
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
