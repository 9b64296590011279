/*
 * When a request fails, logs its duration and message as an event and then closes the activity.
 */
package com.movie.vod.ui.play

import android.os.Bundle
import com.lanlato.netlibrary.Callbacks
import com.movie.vod.utils.CommonUtils
import kotlin.jvm.internal.Ref

class NewPlayActivityErrorCallback(val startTime: Ref.LongRef, private val activity: NewPlayActivity ) : Callbacks.ErrorCallback {
    override fun onError(e: Exception?, code: Int, message: String?) {
        // The shared reference is read only at failure time, so a start time set after
        // construction is still counted.
        val time = System.currentTimeMillis() - startTime.element
        val bundle = Bundle()
        bundle.putLong("request_time", time)
        bundle.putString("message", message)
        CommonUtils.logFirebaseEvent(activity, "nomar_detail_request_error", bundle)
        activity.finish()

    }

}
