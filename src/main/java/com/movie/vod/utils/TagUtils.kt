/*
 * Chooses the label text and background drawable for a video tag badge. A known tag maps to its
 * fixed color, and any other non-empty tag keeps its text on the orange background. For a null or
 * empty tag, the result depends on App.backupConfig. When its img field is "1", one of five preset
 * pairs is picked by rotating through index. Otherwise the label is empty on orange.
 */
package com.movie.vod.utils

import com.blankj.utilcode.util.StringUtils
import com.movie.vod.App
import com.movie.vod.R

object TagUtils {
    /**
     * Filled once in init and only read afterwards; its order sets the rotation used by tags[index
     * % 5].
     */
    private val tags: MutableList<Pair<String, Int>> = ArrayList()

    init {
        tags.add(Pair("1080P", R.drawable.shape_tip_bg_blue))
        tags.add(Pair("热播", R.drawable.shape_tip_bg_red))
        tags.add(Pair("抢先", R.drawable.shape_tip_bg_purple))
        tags.add(Pair("VIP", R.drawable.shape_tip_bg_orange))
        tags.add(Pair("经典", R.drawable.shape_tip_bg_green))
    }

    @JvmStatic
    fun getTagStyle(index: Int, tag: String?): Pair<String, Int> {
        val backupConfig = App.backupConfig
        // A null backupConfig, or any img value other than "1", goes to the else branch.
        if (backupConfig != null && backupConfig.img == "1") {
            if (tag != null && !StringUtils.isEmpty(tag)) {
                when (tag) {
                    "1080P" -> return Pair("1080P", R.drawable.shape_tip_bg_blue)
                    "热播" -> return Pair("热播", R.drawable.shape_tip_bg_red)
                    "抢先" -> return Pair("抢先", R.drawable.shape_tip_bg_purple)
                    "VIP" -> return Pair("VIP", R.drawable.shape_tip_bg_orange)
                    "经典" -> return Pair("经典", R.drawable.shape_tip_bg_green)
                    else -> return Pair(tag, R.drawable.shape_tip_bg_orange)
                }
            } else {
                // For example, index 7 gives 7 % 5 = 2, which returns the purple entry. A negative
                // index keeps its sign under Kotlin %, so -1 % 5 = -1 hits else and returns
                // tags[4].
                when (index % 5) {
                    0 -> return tags[0]
                    1 -> return tags[1]
                    2 -> return tags[2]
                    3 -> return tags[3]
                    4 -> return tags[4]
                    else -> return tags[4]
                }
            }
        } else {
            // Named tags map exactly as in the flagged branch; only the empty-tag result differs.
            return if (tag != null && !StringUtils.isEmpty(tag)) {
                when (tag) {
                    "1080P" -> return Pair("1080P", R.drawable.shape_tip_bg_blue)
                    "热播" -> return Pair("热播", R.drawable.shape_tip_bg_red)
                    "抢先" -> return Pair("抢先", R.drawable.shape_tip_bg_purple)
                    "VIP" -> return Pair("VIP", R.drawable.shape_tip_bg_orange)
                    "经典" -> return Pair("经典", R.drawable.shape_tip_bg_green)
                    else -> return Pair(tag, R.drawable.shape_tip_bg_orange)
                }
            } else {
                Pair("", R.drawable.shape_tip_bg_orange)
            }
        }
    }

}
