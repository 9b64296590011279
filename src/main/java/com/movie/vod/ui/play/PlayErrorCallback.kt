/*
 * When a play request fails, logs the item id, the elapsed milliseconds and any message, shows a
 * generic error toast and finishes the hosting activity.
 */
package com.movie.vod.ui.play

import android.os.Bundle
import android.text.TextUtils
import com.lanlato.netlibrary.Callbacks
import com.blankj.utilcode.util.ToastUtils
import com.movie.vod.utils.CommonUtils
import kotlin.jvm.internal.Ref

class PlayErrorCallback(private val startTime: Ref.LongRef,private val itemId : String, private val fragment: NormalPlayerFragment) : Callbacks.ErrorCallback {
    override fun onError(e: Exception?, code: Int, message: String?) {
        val time = System.currentTimeMillis() - startTime.element
        val bundle = Bundle()
        bundle.putString("item_id", itemId)
        // The elapsed time is stored under the item_name key.
        bundle.putString("item_name", time.toString())
        // A null or empty message leaves out the content key.
        if (!TextUtils.isEmpty(message)) {
            bundle.putString("content", message)
        }
        CommonUtils.logFirebaseEvent(fragment.activity, "select_content", bundle)
        ToastUtils.showShort("未知错误")

        // If the fragment has no activity, nothing is finished.
        fragment.activity?.finish()

    }

}
