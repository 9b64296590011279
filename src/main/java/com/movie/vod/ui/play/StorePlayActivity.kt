/*
 * Plays a single video, given by a URL and an optional title in the launching intent, in a
 * VideoPlayer driven by an AvNormalPlayController. The companion builds the intent, and initView
 * reads the extras, configures the controller, attaches it and starts playback. The lifecycle
 * callbacks then pause, resume and release that same player. Of the controller callbacks, only
 * share does anything.
 */
package com.movie.vod.ui.play

import android.app.Activity
import android.content.Intent
import android.view.View

import cn.mahua.av.controller.AvNormalPlayController
import cn.mahua.av.play.ControllerClickListener

import com.movie.vod.R
import com.movie.vod.base.BaseActivity2
import com.movie.vod.utils.AppCacheUtils
import com.movie.vod.utils.ShareUtils
import com.yc.video.player.VideoPlayer

class StorePlayActivity : BaseActivity2() {

    private var playUrl = ""

    private var playName = ""
    private var controller: AvNormalPlayController? = null
    /**
     * Looked up by id on every access, so it only works once the layout has been set.
     */
    private val videoView: VideoPlayer get() = findViewById(R.id.videoView)

    override val layoutId: Int
        get() = R.layout.activity_store_play

    companion object Launcher {
        const val TAG = "StorePlayActivity"
        /**
         * Same key that startWithUrl writes and initView reads as the URL.
         */
        const val EXTRA_PLAY_LOCAL_URL = "play_url"

        /**
         * Passes no name, so initView gets null for it and orEmpty turns the title into an empty
         * string.
         */
        fun startLocal(activity: Activity, url: String) {
            val intent = Intent(activity, StorePlayActivity::class.java).apply {
                putExtra(EXTRA_PLAY_LOCAL_URL, url)
            }
            activity.startActivity(intent)
        }

        fun startWithUrl(context: Activity, url: String?, name: String?) {
            context.startActivity(Intent(context, StorePlayActivity::class.java).apply {
                putExtra("play_url", url)
                putExtra("play_name", name)
            })
        }
    }

    override fun initView() {
        super.initView()
        playUrl = intent.getStringExtra("play_url").toString()
        playName = intent.getStringExtra("play_name").orEmpty()
        controller = AvNormalPlayController(this@StorePlayActivity)
        controller?.setTitle(playName)
        controller?.setLoadingMessage(getString(R.string.loading))
        // Whether the bottom progress bar shows follows the cached app setting.
        controller?.showBottomProgress(AppCacheUtils.isShowBottomProgressbar())
        controller?.showTcpSpeed(false)
        // The controller is attached before the URL is set and playback starts, so it is in place
        // from the first frame.
        videoView.setController(controller)
        videoView.setUrl(playUrl)
        videoView.start()
        // start again shortly after, once the player has settled
        videoView.postDelayed({ videoView.start() }, 300)
        controller?.setControllerClickListener(object : ControllerClickListener {
            override fun tryFix() {
            }

            override fun onClick(view: View) {
            }

            override fun share() {
                // The shared text pairs the title with the store page built from this app's own
                // package name.
                val text = "一起來看【$playName】吧！ https://play.google.com/store/apps/details?id=$packageName"
                ShareUtils.share(this@StorePlayActivity, text)
            }

            override fun next() {
            }
        })
    }

    override fun initListeners() {
    }

    /**
     * Closes the activity directly instead of using the base back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here frees the player for good, while onPause and onResume only suspend and
        // continue it.
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }
}
