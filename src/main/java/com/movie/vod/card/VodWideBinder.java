/*
 * A VodBinder built with the item_vod_wide layout; it adds nothing else.
 */
package com.movie.vod.card;

import com.movie.vod.R;

/**
 * 宽幅条目（占满一行）
 */
public class VodWideBinder extends VodBinder {
    public VodWideBinder() {
        super(R.layout.item_vod_wide);
    }
}
