/*
 * Read-only accessors for a video item that can travel in a Parcel: title, artwork, blurb,
 * language, score, type, remarks and jump address.
 */
package com.movie.vod.ui.home;

import android.os.Parcelable;

import com.movie.vod.bean.TypeBean;

public interface Vod extends Parcelable {
    String getVod_score();
    int getVod_copyright();
    String getVod_custom_tag();
    String getVod_jumpurl();
    TypeBean getType();

    String getVodName();

    String getVodRemarks();

    String getVodPicThumb();

    String getVodPicSlide();

    String getVodPic();

    String getVodBlurb();

    String getVodLang();
}
