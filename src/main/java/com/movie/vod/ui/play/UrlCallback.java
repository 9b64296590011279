/*
 * A callback with one method that receives a response string.
 */
package com.movie.vod.ui.play;

public interface UrlCallback {
    void onUrl(String response);
}
