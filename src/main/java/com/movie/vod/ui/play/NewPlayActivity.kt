package com.movie.vod.ui.play

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.quaderel.news.imageloader.ImageLoader
import com.lanlato.netlibrary.HttpManager
import com.lanlato.netlibrary.Request
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.gyf.immersionbar.ImmersionBar
import com.movie.vod.R
import com.movie.vod.bean.DetailVodBean
import com.movie.vod.bean.PlayFromBean
import com.movie.vod.bean.VodBean
import com.movie.vod.ui.play.adapter.PlayItemAdapter
import com.movie.vod.ui.widget.MarqueeTextView
import com.movie.vod.utils.CommonUtils
import com.movie.vod.utils.PlayUrlParser
import com.movie.vod.utils.YoutubeUtils

import com.movie.vod.model.PlayData
import com.movie.vod.model.PlayModel
import com.movie.vod.model.PlaySourceName
import com.movie.vod.model.PlayUrlItem
import com.movie.vod.model.YoutubeOwnerInfo

import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

class NewPlayActivity : YouTubeBaseActivity() {

    var requestTag: String = "NewPlayActivity"
    val switchThreshold = 2
    var vodBean: VodBean? = null
    private var isUtb = false
    var autoRotate = true
    var playerFragment: NormalPlayerFragment? = null

    private val logTag = "NewPlayActivity"

    var showProgress = false
    var handler = Handler()
    var elapsedSeconds = 0

    var isListReady = false
    private var isFullscreen = false
    var isStalled = false
    private var adapter: PlayItemAdapter? = null
    var youTubePlayer: YouTubePlayer? = null
    var currentModel: PlayModel? = null

    // Ticks once a second and keeps the player paused until switchThreshold ticks have passed
    private val progressTicker: Runnable = object : Runnable {
        override fun run() {
            if (isFinishing) {
                return
            }

            if (elapsedSeconds > switchThreshold) {
                if (isListReady && isStalled) {
                    youTubePlayer?.play()
                }
                return
            }
            if (!isStalled) {
                youTubePlayer?.pause()
                isStalled = true
            }

            elapsedSeconds++
            handler.postDelayed(this, 1000)
        }
    }

    private val itemClickListener = object : PlayItemAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, model: PlayModel) {
            currentModel = model
            if (youTubePlayer != null) {
                youTubePlayer!!.loadVideo(currentModel!!.videoId, 0)
            }
            startProgressTicker()
            val url = "/watch?v=${currentModel!!.videoId}"
            YoutubeUtils.fetchWatchPage(
                url, { _, _ -> }
            ) { youtubeOwnerInfoDto: YoutubeOwnerInfo ->
                showOwnerInfo(
                    youtubeOwnerInfoDto
                )
            }
        }
    }

    private fun updateOrientation() {
        setRequestedOrientation(if (isFullscreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    private fun loadVodDetail(vodId: Int) {
        val start = System.currentTimeMillis()
        val url = "https://vod.example/api.php/v1.newvod/detail?vod_id=" + vodBean?.vod_id
        val headers = CommonUtils.getCommonParams()
        HttpManager.getInstance().method(0).setUrl(url)
            .setRequestTag(requestTag)
            .setHeaders(headers)
            .setOnResponseString { s: String? ->
                var dataBean: DetailVodBean<VodBean>? = null
                try {
                    dataBean = JSON.parseObject(
                        s, object : TypeReference<DetailVodBean<VodBean>>() {}
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (dataBean != null && dataBean.data != null) {
                    onDetailLoaded(dataBean.data, vodId, start)
                } else {
                    ToastUtils.showShort(getString(R.string.request_fail))
                }
            }
            .setOnException(
                NewPlayActivityErrorCallback(Ref.LongRef().apply { element = start }, this)
            )
            .enqueue()

    }

    private fun onDetailLoaded(vodBean: VodBean, vod_id: Int, start: Long) {
        val requestTime = System.currentTimeMillis() - start
        val b = Bundle()
        b.putLong("request_time", requestTime)
        CommonUtils.logFirebaseEvent(this, "ytb_detail_request", b)
        this.vodBean = vodBean
        val sourceListList = PlayUrlParser.parse(vodBean.vod_play_url)
        val split = vodBean.vod_play_url.split("[$][$][$]".toRegex())
        val group = split.toList()
        if (sourceListList.size() > 0 && group.isNotEmpty()) {
            val playSources: MutableMap<String, ArrayList<PlayUrlItem>> = HashMap()
            // 保存播放源组名到源列表的映射
            var index = 0
            for (groupName in group) {
                if (index < sourceListList.size()) {
                    val sourceList = sourceListList[index]
                    playSources[groupName] = sourceList
                }
                index++
            }

            val data = PlayData()
            val groupList: MutableList<PlaySourceName> = ArrayList<PlaySourceName>()
            for (groupName in group) {
                val defaultName = PlaySourceName()
                defaultName.name = groupName
                groupList.add(defaultName)
            }
            data.groups = groupList
            data.sources = playSources

            var dataList = ArrayList<PlayModel>()
            for (item in playSources[groupList[0].name]!!){
                val model = PlayModel()
                model.pic = vodBean.vod_pic
                model.title = item.title
                model.videoId = item.videoId
                model.vodId = vod_id.toString()
                dataList.add(model)
            }
            adapter?.items = dataList!!
            currentModel = adapter!!.items.firstOrNull() ?: return
            YoutubeUtils.fetchWatchPage("/watch?v=${currentModel!!.videoId}", { _, _ -> },
                { youtubeOwnerInfoDto: YoutubeOwnerInfo ->
                    showOwnerInfo(
                        youtubeOwnerInfoDto
                    )
                })
            setupYouTubePlayer()
            reportHit()
        }
    }

    private fun setupYouTubePlayer() {
        try {
            val playerView = findViewById<YouTubePlayerView>(R.id.youtubeplayer)
            playerView.initialize(getString(R.string.youtube_developer_key), object : YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(
                    provider: YouTubePlayer.Provider,
                    youTubePlayer: YouTubePlayer,
                    wasRestored: Boolean
                ) {
                    this@NewPlayActivity.youTubePlayer = youTubePlayer
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                    youTubePlayer.loadVideo(currentModel?.videoId, 0)
                    youTubePlayer.setPlaybackEventListener(NewPlayActivityPlayerListener(this@NewPlayActivity, youTubePlayer))
                    youTubePlayer.setOnFullscreenListener { isFull: Boolean ->
                        isFullscreen = isFull
                        updateOrientation()
                    }
                }

                override fun onInitializationFailure(provider: YouTubePlayer.Provider, youTubeInitializationResult: YouTubeInitializationResult) {
                }
            })
        } catch (ise: IllegalStateException) {
            ise.printStackTrace()
        }
    }
    private fun startProgressTicker() {
        isStalled = false
        elapsedSeconds = 0
        isListReady = false
        handler.removeCallbacks(progressTicker)
        handler.post(progressTicker)
    }

    private fun showOwnerInfo(youtubeOwnerInfoDto: YoutubeOwnerInfo) {
        ThreadUtils.runOnUiThread { updateChannelViews(youtubeOwnerInfoDto, this) }
    }

    private fun updateChannelViews(youtubeOwnerInfoDto: YoutubeOwnerInfo, ac: NewPlayActivity) {
        try {
            val isUser = youtubeOwnerInfoDto.id.contains("user")
            val idParts = youtubeOwnerInfoDto.id.split("/")
            val channelId = idParts[idParts.size - 1]
            val channel = ac.findViewById<TextView>(R.id.tv_channel)
            channel.text = youtubeOwnerInfoDto.name
            ImageLoader.getInstance().load(youtubeOwnerInfoDto.avatar)
                .into(ac.findViewById<ImageView>(R.id.iv_header))
                .setAnimated(true).start(ac)
            val channelLayout = ac.findViewById<RelativeLayout>(R.id.rl_channel)
            channelLayout.setOnClickListener {
                YoutubeUtils.openChannel(isUser, channelId)
            }
            val subscriber = ac.findViewById<TextView>(R.id.tv_channel_subscriber)
            subscriber.visibility = if (TextUtils.isEmpty(youtubeOwnerInfoDto.subscribers)) View.GONE else View.VISIBLE
            subscriber.text = youtubeOwnerInfoDto.subscribers
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    fun changeSelection(index: Int) {
        playerFragment?.changeSelection(index)
    }

    fun switchPlayFrom(playFromBean: PlayFromBean, index: Int, view: View) {
        playerFragment?.changePlaySource(playFromBean, index, view)
    }

    fun selectEpisode(episode: Int = -1) {
        playerFragment?.resetAndRefresh(episode)
    }

    fun hidePlayList() {
        playerFragment?.hidePlayList()
    }

    fun hideSummary() {
        playerFragment?.hideSummary()
    }

    fun hidePlaySourcePanel() {
        playerFragment?.hidePlaySourcePanel()
    }

    fun loadIntentExtras() {
        try {
            vodBean = intent.getParcelableExtra("KEY_VOD")
        } catch (ignored: java.lang.Exception) {
        }

        showProgress = intent.getBooleanExtra("KEY_SHOW_PROGRESS", false)
        if (vodBean != null && vodBean?.vodName != null) {
            vodBean!!.vodName
        }
        isUtb = vodBean?.vod_utb == 1
        if (isUtb) {
            findViewById<ViewStub>(R.id.utb).inflate()
            setupViews()
            ImmersionBar.with(this).titleBar(findViewById<Toolbar>(R.id.toolbar_layout)).init()
            handler.post(progressTicker)
        } else {
            findViewById<FrameLayout>(R.id.fragment).visibility = View.VISIBLE
            if (vodBean == null) {
                ToastUtils.showShort("\u8bf7\u91cd\u8bd5")
                finish()
                return
            }
            playerFragment = NormalPlayerFragment.newInstance(vodBean!!, showProgress)
            this.getFragmentManager().beginTransaction()
                .add(R.id.fragment, playerFragment).commitAllowingStateLoss()
        }
    }

    fun setupViews() {
       findViewById<LinearLayout>(R.id.backup).setOnClickListener {
            finish()
        }
        val centerTextView = findViewById<MarqueeTextView>(R.id.center_tv)
        centerTextView.text = vodBean?.vod_name
        adapter = PlayItemAdapter(this, null, itemClickListener)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        loadVodDetail(vodBean!!.vod_id)
    }

    fun reportHit() {
        val url = "https://vod.example/api.php/v1.newvod/hits?vod_id=" + vodBean?.vod_id
        val headers = CommonUtils.getCommonParams()
        val r = Request.Builder()
            .setMethod(0)
            .setUrl(url)
            .setRequestTag(requestTag)
            .setHeaders(headers)
            .setOnResponseString { s: String? -> }
            .build()
        HttpManager.getInstance().strategy.enqueue(r)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_play)
        loadIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (vodBean != null && vodBean?.vodName != null) {
            vodBean!!.vodName
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isUtb) {
            return super.onKeyDown(keyCode, event)
        } else {
            val pf = playerFragment ?: return super.onKeyDown(keyCode, event)
            val result = pf.onKeyDown(keyCode, event)
            if (result) {
                return result
            }
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            if (currentModel != null) {
                currentModel?.timestamp = System.currentTimeMillis()
                currentModel?.position = youTubePlayer?.durationMillis
                currentModel?.positionMillis = youTubePlayer?.currentTimeMillis
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    fun showComments() {
        playerFragment?.showComments()
    }

    fun showDownloadPanel() {
        playerFragment?.showDownloadPanel()
    }

    fun loadVodIntoPlayer(vodBean: VodBean) {
        playerFragment?.switchVod(vodBean)
    }

    fun showPlayList() {
        playerFragment?.showPlayList()
    }

    fun showDetail() {
        playerFragment?.showDetail()
    }

    fun showPlaySourceList() {
        playerFragment?.showPlaySourceList()
    }

    fun showSummary() {
        playerFragment?.showSummary()
    }
}
