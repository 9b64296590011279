package com.movie.vod.ui.play

import com.lanlato.netlibrary.Callbacks

class SilentFailureCallbackB : Callbacks.ErrorCallback {
    override fun onError(exception: Exception?, code: Int, message: String?) {
        // errors are silently ignored
    }
}
