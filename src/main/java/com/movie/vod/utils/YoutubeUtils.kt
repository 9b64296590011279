/*
 * Requests a watch page and pulls the JSON assigned to ytInitialData out of the HTML. It searches
 * that JSON depth-first for the first videoOwnerRenderer object and copies the channel link, name,
 * an avatar URL and the subscriber text into a YoutubeOwnerInfo. Network failures reach onError
 * with the library's code and message. A page without the marker, a parse failure or a missing
 * renderer reaches onError with code 0. openChannel builds a user or channel URL on the same host
 * and hands it to whatever app handles ACTION_VIEW.
 */
package com.movie.vod.utils

import android.content.Intent
import android.net.Uri
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lanlato.netlibrary.Callbacks
import com.lanlato.netlibrary.HttpManager
import com.movie.vod.App
import com.movie.vod.model.YoutubeOwnerInfo

/**
 * YouTube 页面：从观看页（/watch?v=…）的 ytInitialData 里读出视频所属频道；打开频道
 */
object YoutubeUtils {
    private const val YOUTUBE = "https://www.youtube.com"

    /** onError(code, message)；onResult 在主线程 */
    fun fetchWatchPage(path: String, onError: (Int, String?) -> Unit, onResult: (YoutubeOwnerInfo) -> Unit) {
        HttpManager.getInstance().method(0).setUrl(YOUTUBE + path).setRequestTag("YoutubeUtils")
            .setOnResponseString { html ->
                val info = try {
                    // Any exception thrown while parsing becomes null, so malformed data ends in
                    // onError rather than escaping the callback.
                    parseOwner(html)
                } catch (e: Exception) {
                    null
                }
                if (info != null) onResult(info) else onError(0, "no videoOwnerRenderer")
            }
            .setOnException(Callbacks.ErrorCallback { _, code, message -> onError(code, message) })
            .enqueue()
    }

    private fun parseOwner(html: String?): YoutubeOwnerInfo? {
        val start = html?.indexOf("var ytInitialData = ") ?: -1
        if (start < 0) return null
        val from = start + "var ytInitialData = ".length
        // The JSON is the text between the marker and the first following ;</script>. For example,
        // var ytInitialData = {…};</script> yields {…}.
        val end = html!!.indexOf(";</script>", from)
        if (end < 0) return null
        val owner = find(JSON.parse(html.substring(from, end)), "videoOwnerRenderer") ?: return null
        val info = YoutubeOwnerInfo()
        val browse = owner.getJSONObject("navigationEndpoint")?.getJSONObject("browseEndpoint")
        // canonicalBaseUrl is preferred; without it the id becomes /channel/ followed by browseId.
        info.id = browse?.getString("canonicalBaseUrl") ?: "/channel/" + browse?.getString("browseId")
        info.name = owner.getJSONObject("title")?.getJSONArray("runs")?.getJSONObject(0)?.getString("text")
        val thumbnails = owner.getJSONObject("thumbnail")?.getJSONArray("thumbnails")
        // Takes the last thumbnail. An empty array makes index -1 throw, which the catch in
        // fetchWatchPage reports as onError.
        info.avatar = thumbnails?.getJSONObject(thumbnails.size - 1)?.getString("url")
        info.subscribers = owner.getJSONObject("subscriberCountText")?.getString("simpleText")
        return info
    }

    private fun find(node: Any?, key: String): JSONObject? {
        when (node) {
            is JSONObject -> {
                // The key is checked on the object itself before its values are searched, so a
                // match at this level wins over one nested in its children.
                node.getJSONObject(key)?.let { return it }
                for (value in node.values) {
                    find(value, key)?.let { return it }
                }
            }
            is JSONArray -> for (value in node) {
                find(value, key)?.let { return it }
            }
        }
        return null
    }

    /** 在浏览器/YouTube 中打开频道 */
    fun openChannel(isUser: Boolean, channelId: String) {
        val url = YOUTUBE + (if (isUser) "/user/" else "/channel/") + channelId
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.getWeakInstance().startActivity(intent)
    }
}
