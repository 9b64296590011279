/*
 * Carries one image URL, fixed at construction, to the home banner backdrop.
 */
package com.movie.vod.ui.home;

public class BannerEvent {

    private String url;

    public BannerEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
