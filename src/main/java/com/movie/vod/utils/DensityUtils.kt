/*
 * Converts dp to pixels, rounded to nearest by adding 0.5 before truncating, and returns screen
 * width in pixels.
 */
package com.movie.vod.utils

import android.content.Context

object DensityUtils {

    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
