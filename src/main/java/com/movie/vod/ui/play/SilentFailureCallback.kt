/*
 * Error callback for network requests whose failures need no handling.
 */
package com.movie.vod.ui.play

import com.lanlato.netlibrary.Callbacks

class SilentFailureCallback : Callbacks.ErrorCallback {
    override fun onError(exception: Exception?, code: Int, message: String?) {
        // errors are silently ignored
    }
}
