package com.movie.vod.ui.play

import com.lanlato.netlibrary.Callbacks

class SilentFailureCallbackC : Callbacks.ErrorCallback {
    override fun onError(exception: Exception?, code: Int, message: String?) {
        // errors are silently ignored
    }
}
