/*
 * VodBinder preset with the item_vod_poster layout; all behaviour comes from VodBinder.
 */
package com.movie.vod.card;

import com.movie.vod.R;

/**
 * 海报条目（三列）
 */
public class VodPosterBinder extends VodBinder {
    public VodPosterBinder() {
        super(R.layout.item_vod_poster);
    }
}
