/*
 * Sends text as a plain-text ACTION_SEND wrapped in a chooser with no title, so the user picks the
 * target app each time.
 */
package com.movie.vod.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 分享文字（系统分享面板）
 */
public class ShareUtils {

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
