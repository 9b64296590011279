/*
 * Callbacks for a tap on a banner page and for a page image that has finished loading.
 */
package com.movie.vod.banner;

import android.graphics.Bitmap;

/**
 * 轮播图点击
 */
public interface BannerClickListener {
    void onItemClick(int position, Object data);

    void onImageLoaded(int position, Bitmap bitmap);
}
