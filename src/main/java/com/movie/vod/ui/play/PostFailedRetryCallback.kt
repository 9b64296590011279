package com.movie.vod.ui.play

import com.lanlato.netlibrary.Callbacks
import com.blankj.utilcode.util.ToastUtils

class PostFailedRetryCallback : Callbacks.ErrorCallback {
    override fun onError(e: Exception?, code: Int, message: String?) {
        ToastUtils.showShort("发表失败")
    }

}
