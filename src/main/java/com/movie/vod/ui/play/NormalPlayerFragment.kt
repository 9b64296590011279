package com.movie.vod.ui.play

import android.annotation.SuppressLint
import android.app.Fragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.mahua.av.controller.AvNormalPlayController
import cn.mahua.av.play.ControllerClickListener

import com.quaderel.news.imageloader.ImageLoader
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.lanlato.base.utils.ToastUtil
import com.lanlato.netlibrary.Callbacks
import com.lanlato.netlibrary.HttpManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.listener.DownloadProgressListener
import com.jeffmony.downloader.listener.TaskListCallback
import com.jeffmony.downloader.model.VideoTaskItem
import com.movie.vod.App
import com.movie.vod.R
import com.movie.vod.bean.CommentResutlBean
import com.movie.vod.bean.CommitCommentBean
import com.movie.vod.bean.ConfigBean
import com.movie.vod.bean.DetailVodBean
import com.movie.vod.bean.GetScoreBean
import com.movie.vod.bean.PlayFromBean
import com.movie.vod.bean.PlayScoreBean
import com.movie.vod.bean.StartBean
import com.movie.vod.bean.UrlBean
import com.movie.vod.bean.VodBean
import com.movie.vod.jiexi.ParseCallback
import com.movie.vod.jiexi.UrlParser
import com.movie.vod.ui.down.DownloadingActivity
import com.movie.vod.ui.down.MyDownLoadActivity
import com.movie.vod.ui.play.adapter.CommentAdapter
import com.movie.vod.ui.play.adapter.DownloadEpisode
import com.movie.vod.ui.play.adapter.EpisodeAdapter
import com.movie.vod.ui.play.adapter.PlayFromAdapter
import com.movie.vod.ui.play.dialog.LoadingDialog
import com.movie.vod.utils.AppCacheUtils
import com.movie.vod.utils.CommonUtils
import com.movie.vod.utils.PlayListBuilder
import com.movie.vod.utils.PlayUrlParser
import com.movie.vod.utils.ShareUtils
import com.movie.vod.utils.SizeTextBuilder
import com.movie.vod.utils.SlideAnimations
import com.movie.vod.utils.decoration.GridItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yc.video.player.OnVideoStateListener
import com.yc.video.player.VideoPlayer

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Timer
import java.util.TimerTask

import com.google.android.gms.ads.interstitial.InterstitialAd

class NormalPlayerFragment : Fragment() {
    // 1.基础属性
    lateinit var mActivity: NewPlayActivity
    var requestTag = "NormalPlayerFragment"
    var loadingDialog: LoadingDialog? = null

    // 2.UI控件
    var changeButton: TextView? = null
    var handler = Handler()
    private val viewCache = mutableMapOf<Int, View>()
    private lateinit var controller: AvNormalPlayController

    // 3.配置与解析
    var newConfig: ConfigBean.NewConfigtBean? = null
    var headerBeans: List<ConfigBean.NewConfigtBean.HeaderBean>? = null
    val mode = 1
    var playFromNames: List<String>? = null
    var refererMap: LinkedHashMap<String, String>? = null
    private var parseUrls = "local.parse"
    private var avHeaders: MutableMap<String, String>? = null

    // 4.数据
    private lateinit var vodBean: VodBean
    private var playScore: PlayScoreBean? = null
    private var playList: List<UrlBean>? = null
    private var playFromList: List<PlayFromBean>? = null
    private var playFrom: PlayFromBean? = null
    private lateinit var playSourceAdapter: PlayFromAdapter
    var headers: HashMap<String, String>? = null
    var lineId = "1"

    // 5.状态标志
    private var isPlay = false
    private var parsing = false
    private var playStarted = false
    private var isStreamReady = false
    private var hadPlayError = false
    private var adShown = false
    var adShowing = false
    var playerPrepared = false
    var resumeFromSaved = true

    // 6.索引与计数
    private var parseIndex = 0
    private var curFailIndex = -1
    private var playSourceIndex = 0
    private var urlIndex = 0
    private var requiredUrlCount = 0
    var currentUrl = ""
        private set
    var duration = 0L
    var curProgress = 0L
    private var startTime = 0L
    var tickCount = 0
    val maxTicks = 4
    var cacheTicks = 0
    private var commentPage = 1

    // 7.广告
    var firstAd: InterstitialAd? = null
    var secondAd: InterstitialAd? = null
    var thirdAd: InterstitialAd? = null
    var fourthAd: InterstitialAd? = null
    var firstAdRetries = 0
    var secondAdRetries = 0
    var thirdAdRetries = 0
    var fourthAdRetries = 0

    // 8.定时器与下载
    var timer: Timer? = null
    var cacheTask: TimerTask? = null
    var downloadTasks = ArrayList<VideoTaskItem>()
    private var downloadListener: TaskListCallback? = TaskListCallback { list ->
        downloadTasks.clear()
        downloadTasks.addAll(list)
    }
    private var downloadCallback: DownloadProgressListener = object : DownloadProgressListener() {
        override fun onDownloadProgress(item: VideoTaskItem?) {
            super.onDownloadProgress(item)
        }

        override fun onDownloadDefault(item: VideoTaskItem?) {
            super.onDownloadDefault(item)
            LogUtils.dTag("onDownloadDefault", "item == $item")
        }

        override fun onDownloadStart(item: VideoTaskItem?) {
            super.onDownloadStart(item)
            LogUtils.dTag("onDownloadStart", "name == ${item?.name}, url == ${item?.getUrl()}")
        }

        override fun onDownloadPrepare(item: VideoTaskItem?) {
            super.onDownloadPrepare(item)
            LogUtils.dTag("onDownloadPrepare", "item == $item")
        }

        override fun onDownloadSpeed(item: VideoTaskItem?) {
            super.onDownloadSpeed(item)
        }

        override fun onDownloadSuccess(item: VideoTaskItem?) {
            super.onDownloadSuccess(item)
            LogUtils.dTag("onDownloadSuccess", "item == $item")
            ThreadUtils.runOnUiThread { refreshDownloadState(item) }
        }

        override fun onDownloadError(item: VideoTaskItem?) {
            super.onDownloadError(item)
            LogUtils.dTag("onDownloadError", "name == ${item?.name}, url == ${item?.getUrl()}")
        }

        override fun onDownloadPause(item: VideoTaskItem?) {
            super.onDownloadPause(item)
            LogUtils.dTag("onDownloadPause", "url == ${item?.getUrl()}")
        }

        override fun onDownloadPending(item: VideoTaskItem?) {
            super.onDownloadPending(item)
            LogUtils.dTag("onDownloadPending", "item == $item")
        }
    }

    // 9.异步数据
    private val commentAdapter by lazy(HotCommentAdapterFactory)

    private var localBroadcastManager: LocalBroadcastManager? = null
    private val localReceiver = LocalReceiver(this)

    private val parseListener = object : ParseCallback {

        override fun onComplete() {
            if (!isPlay) {
                ThreadUtils.runOnUiThread { changeNextLine() }
            }
        }

        override fun onSuccess(url: String?, index: Int, headers: Map<String, String>?) {
            System.out.println("===Jiexi onSuccess 坐标：" + index + " url=" + url)
            System.out.println("---play----onSuccess$url")
            if (playStarted) {
                return
            }
            curFailIndex = index
            if (headers != null) {
                avHeaders = headers as MutableMap<String, String>
            }
            System.out.println("---play----onSuccess=false curFailIndex=" + curFailIndex + " 当前url" + url)
            if (url != null && url.isNotEmpty()) {
                System.out.println("---play----isPlay=" + isPlay)
                if (!isPlay) {
                    ThreadUtils.runOnUiThread { play(url) }
                    currentUrl = url
                    isPlay = true
                }
                return
            }
            // 当前解析地址无结果，继续尝试下一个解析地址
            ThreadUtils.runOnUiThread { UrlParser.parse(parseUrls, currentUrl, index + 1, this, curFailIndex) }
        }

        override fun onProgress(message: String?) {
            val activity = activity
            if (activity != null) {
                activity.runOnUiThread { controller.setLoadingMessage(message) }
            }
        }
    }

    private val runnableTick = object : Runnable {

        override fun run() {
            if (mActivity.isFinishing) {
                return
            }
            if (tickCount > maxTicks) {
                if (playerPrepared) {
                    dismissLoading()
                    if (!adShown) {
                        (findViewCached(R.id.videoView) as VideoPlayer?)?.resume()
                    }
                }
                return
            }
            if (!adShown && secondAd != null && activity != null) {
                dismissLoading()
                (findViewCached(R.id.videoView) as VideoPlayer?)?.pause()
                secondAd?.show(activity)
                adShown = true
            } else if (!adShown && firstAd != null && activity != null) {
                dismissLoading()
                (findViewCached(R.id.videoView) as VideoPlayer?)?.pause()
                firstAd?.show(activity)
                adShown = true
            }
            tickCount += 1
            handler.postDelayed(this, 1000L)
        }
    }

    private fun hasActivity(): Boolean = this::mActivity.isInitialized

    private fun hasVodBean(): Boolean = this::vodBean.isInitialized

    private fun hasSourceAdapter(): Boolean = this::playSourceAdapter.isInitialized

    private fun findViewCached(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    private fun clearViews() {
        viewCache.clear()
    }

    fun getLayoutId(): Int {
        return R.layout.normal_player
    }

    private fun refreshDownloadState(item: VideoTaskItem?) {
        if (AppUtils.isAppForeground()) {
            val rvDownload = findViewCached(R.id.rvDodnload) as RecyclerView?
            if (rvDownload != null && rvDownload.visibility == View.VISIBLE) {
                val downloadAdapter = rvDownload.adapter as EpisodeAdapter
                val itemCount = downloadAdapter.itemCount
                for (i in 0 until itemCount) {
                    val episode = downloadAdapter.data[i]
                    if (episode.url == item?.getUrl()) {
                        episode.downloaded = true
                        downloadAdapter.notifyItemChanged(i)
                        break
                    }
                }
                var downloadingCount = 0
                for (i in 0 until downloadTasks.size) {
                    if (item != null && downloadTasks[i] == item) {
                        downloadTasks[i] = item
                    }
                    if (!downloadTasks[i].isCompleted()) {
                        downloadingCount++
                    }
                }
                (findViewCached(R.id.tvDownloadingCount) as TextView).text = downloadingCount.toString()
            }
        }
    }

    private fun getVideoDetail() {
        val requestStart = System.currentTimeMillis()
        val url = "https://vod.example/api.php/v1.newvod/detail?vod_id=" + vodBean.vod_id
        val requestHeaders = CommonUtils.getHeaders()
        HttpManager.getInstance().method(0).setUrl(url).setRequestTag(requestTag).setHeaders(requestHeaders)
            .setOnResponseString { s -> onDetailResponse(s, requestStart) }
            .setOnException(object : Callbacks.ErrorCallback {
                override fun onError(e: Exception?, code: Int, message: String?) {
                    dismissLoading()
                    ToastUtil.show(App.getWeakInstance().getString(R.string.request_fail))
                }
            }).enqueue()
    }

    private fun onDetailResponse(s: String?, requestStart: Long) {
        val bean: DetailVodBean<VodBean>? = try {
            JSON.parseObject(s, object : TypeReference<DetailVodBean<VodBean>>() {})
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (bean != null) {
            val data = bean.data
            if (data != null) {
                onVideoDetail(data, requestStart)
                return
            }
        }
        dismissLoading()
        ToastUtil.show(App.getWeakInstance().getString(R.string.request_fail))
    }

    private fun onVideoDetail(bean: VodBean, requestStart: Long) {
        if (hasActivity() && findViewCached(R.id.videoView) as VideoPlayer? != null) {
            val requestTime = System.currentTimeMillis() - requestStart
            val bundle = Bundle()
            bundle.putLong("request_time", requestTime)
            CommonUtils.logEvent(mActivity, "nomar_detail_request", bundle)
            val groupList = PlayUrlParser.parseGroups(bean.vod_play_url)
            val vodPlayUrl = bean.vod_play_url
            val groupName = if (vodPlayUrl == null) null else Regex("[\$][\$][\$]").split(vodPlayUrl, 0)
            val vodPlayFrom = bean.vod_play_from
            playFromNames = if (vodPlayFrom == null) null else Regex("[\$][\$][\$]").split(vodPlayFrom, 0)
            vodBean = PlayListBuilder.buildPlayList(groupList, groupName, bean)
            parseIndex = 0
            curFailIndex = -1
            playScore = null
            val scores = AppCacheUtils.getPlayHistory()
            if (scores != null) {
                for (entry in scores.entries) {
                    val value = entry.value
                    if (bean.vod_id == value.vodId) {
                        playScore = value
                        break
                    }
                }
            }
            val score = playScore
            urlIndex = score?.urlIndex ?: 0
            playSourceIndex = score?.playSourceIndex ?: 0
            curProgress = score?.curProgress ?: 0L
            playFromList = bean.vod_play_list
            if (!bean.vod_play_list.isNullOrEmpty() && bean.vod_play_from != "no") {
                if (bean.vod_play_list != null) {
                    if (playSourceIndex >= bean.vod_play_list.size) {
                        playSourceIndex = 0
                    }
                    playFrom = bean.vod_play_list!![playSourceIndex]
                }
                if (playFrom != null) {
                    playList = playFrom?.urls
                }
                LogUtils.d("=====问题 getVideoDetail")
                parseData()
                showDetail()
                mActivity.reportHit()
                return
            }
            ToastUtil.show(getString(R.string.no_play_url))
        }
    }

    private fun parseData() {
        if (hasActivity() && findViewCached(R.id.videoView) as VideoPlayer? != null) {
            LogUtils.d("=====问题 parseData")
            if (isPlay) {
                try {
                    (findViewCached(R.id.videoView) as VideoPlayer?)?.release()
                } catch (e: Exception) {
                }
            }
            isStreamReady = false
            isPlay = false
            parseUrls = "local.parse"

            // 播放源对应的解析地址
            if (playFrom != null) {
                try {
                    if (hasVodBean() && vodBean.vod_play_list != null && playSourceIndex < vodBean.vod_play_list.size) {
                        val show = vodBean.vod_play_list[playSourceIndex].player_info.show
                        parseUrls = vodBean.playerInfo[show]?.toString() ?: "local.parse"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    parseUrls =
                        "https://www.pangujiexi.com/jiexi/?url=,https://vip.parwix.com:4433/player/?url=,https://okjx.cc/?url=,local.parse"
                }
            }

            if (vodBean.vod_play_list != null && playSourceIndex < vodBean.vod_play_list.size) {
                playFrom = vodBean.vod_play_list!![playSourceIndex]
            }
            if (playFrom != null) {
                playList = playFrom!!.urls
            }

            val originalUrl: String
            if (!playList.isNullOrEmpty()) {
                if (urlIndex >= playList!!.size) urlIndex = playList!!.size - 1
                originalUrl = playList!![urlIndex].url
            } else {
                originalUrl = ""
            }

            updatePlaySourceTitle()
            LogUtils.d("parse", "====Parsedata  url=$originalUrl")

            if (!originalUrl.contains(".mp4") && !originalUrl.contains(".m3u8")) {
                parsing = true
                playStarted = false

                controller.showPreviewLoading()
                controller.setLoadingMessage("正在获取资源，请等待…")

                LogUtils.d("parse", "====Parse parse url=$parseUrls")
                val detail = findViewCached(R.id.detail) as VideoDetailView?
                if (detail != null && detail.hasItemDownload()) {
                    detail.itemDownload.isEnabled = true
                    detail.itemDownload.setOnClickListener {
                        showUnsupportedDownload()
                    }
                }

                currentUrl = originalUrl
                UrlParser.parse(parseUrls, originalUrl, parseIndex, parseListener, curFailIndex)
            } else {
                parsing = false
                isPlay = true
                currentUrl = originalUrl
                play(originalUrl)

                val detail = findViewCached(R.id.detail) as VideoDetailView?
                if (detail != null && detail.hasItemDownload()) {
                    detail.itemDownload.isEnabled = true
                    detail.itemDownload.setOnClickListener {
                        showDownloadPanel()
                    }
                }
            }
        }
    }

    private fun showUnsupportedDownload() {
        Toast.makeText(mActivity, "该线路暂不支持下载，请切换其它线路", Toast.LENGTH_SHORT).show()
    }

    private fun play(url: String) {
        if (hasActivity() && findViewCached(R.id.videoView) as VideoPlayer? != null) {
            System.out.println("---play----$url")
            playStarted = true
            LogUtils.d("", "====Parse play url=$url")
            LogUtils.d("", "====Parse avheaders url=$avHeaders")
            var lineName = ""
            if (playFromNames != null) {
                if (playSourceIndex < playFromNames!!.size) {
                    lineName = playFromNames!![playSourceIndex]
                }
            }
            headers = HashMap()
            if (refererMap != null) {
                val referer = refererMap!![lineName]
                if (!referer.isNullOrEmpty()) {
                    headers?.put("Referer", referer)
                }
            }
            if (!headerBeans.isNullOrEmpty()) {
                for (i in 0 until headerBeans!!.size) {
                    val bean = headerBeans!![i]
                    if (bean != null && lineName == bean.line) {
                        for (j in 0 until bean.list!!.size) {
                            val headerItem = bean.list!![j]
                            val key = headerItem?.key
                            val value = headerItem?.value
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                headers!![key!!] = value!!
                            }
                        }
                    }
                }
            }
            if (headers != null && headers!!.size == 0) {
                headers?.put(
                    "User-Agent",
                    "Mozilla/5.0 (Linux; U; Android 10; zh-com; M2006C3LC Build/QP1A.190711.020) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/79.0.3945.147 Mobile Safari/537.36 XiaoMi/MiuiBrowser/14.7.10"
                )
            }
            if (url.contains(".m3u8")) {
                ThreadUtils.runOnUiThread { playM3u8(url) }
            } else {
                (findViewCached(R.id.videoView) as VideoPlayer?)?.post { playOnView(url) }
            }
            updateWatchProgress()
        }
    }

    private fun playM3u8(url: String) {
        if (url.contains("mgtv.com")) {
            val mgtvHeaders = mapOf("Referer" to "https://www.mgtv.com/", "User-Agent" to "6666")
            if (avHeaders == null) {
                avHeaders = mutableMapOf("Referer" to "https://baidu.com/")
                avHeaders!!.putAll(mgtvHeaders)
            } else {
                avHeaders!!.putAll(mgtvHeaders)
            }
            LogUtils.d("", "====Parse  url=$url")
            LogUtils.d("", "====Parse avheaderss url=$avHeaders")
            (findViewCached(R.id.videoView) as VideoPlayer?)?.setUrl(url, avHeaders)
        } else {
            (findViewCached(R.id.videoView) as VideoPlayer?)?.setUrl(url, headers)
        }
        (findViewCached(R.id.videoView) as VideoPlayer?)?.start()
    }

    private fun playOnView(url: String) {
        if (AppUtils.isAppForeground()) {
            if (findViewCached(R.id.videoView) as VideoPlayer? != null) {
                if (url.startsWith("//")) {
                    (findViewCached(R.id.videoView) as VideoPlayer?)?.setUrl("https:$url", headers)
                } else {
                    (findViewCached(R.id.videoView) as VideoPlayer?)?.setUrl(url, headers)
                }
                (findViewCached(R.id.videoView) as VideoPlayer?)?.start()
            }
        }
    }

    fun showDownloadPanel() {
        (findViewCached(R.id.llDownload) as LinearLayout).visibility = View.VISIBLE
        refreshDownloadList()
        (findViewCached(R.id.tvSize) as TextView).text = SizeTextBuilder().formatSize(
            SizeTextBuilder().getDirSize(com.jeffmony.downloader.utils.VideoStorageUtils.getVideoCacheDir(mActivity).absolutePath)
        )
        (findViewCached(R.id.detail) as VideoDetailView).visibility = View.GONE
    }

    private fun updatePlaySourceTitle() {
        var name = vodBean.vod_name
        try {
            if (!playList.isNullOrEmpty()) {
                if (urlIndex < playList!!.size) {
                    name = name + " " + playList!![urlIndex].name
                }
            }
        } catch (e: Exception) {
        }
        controller.setTitle(name)
    }

    private fun refreshDownloadList() {
        VideoDownloadManager.getInstance().setGlobalDownloadListener(downloadCallback)

        if (vodBean.vod_play_list.isNullOrEmpty()) {
            (findViewCached(R.id.tvDownloadingCount) as TextView).text = "0"
            Toast.makeText(mActivity, "正在请求数据，请稍后", Toast.LENGTH_SHORT).show()
            return
        }

        val episodes = ArrayList<DownloadEpisode>()
        if (!vodBean.vod_play_list.isNullOrEmpty()) {
            val urls: List<UrlBean> = vodBean.vod_play_list[playSourceIndex].urls
            var downloadingCount = 0
            if (urls.isNotEmpty()) {
                for (i in 0 until urls.size) {
                    val episode = DownloadEpisode(i + 1) { cacheEpisode(urls, i) }
                    episode.url = urls[i].url
                    episode.added = false
                    episode.downloaded = false
                    if (!downloadTasks.isNullOrEmpty()) {
                        for (j in 0 until downloadTasks.size) {
                            if (urls[i].url == downloadTasks[j].getUrl()) {
                                episode.added = true
                                if (downloadTasks[j].isCompleted()) {
                                    episode.downloaded = true
                                }
                                break
                            }
                        }
                    }
                    episodes.add(episode)
                }
                var pending = 0
                for (j in 0 until downloadTasks.size) {
                    if (!downloadTasks[j].isCompleted()) {
                        pending++
                    }
                }
                downloadingCount = pending
            }

            (findViewCached(R.id.tvDownloadingCount) as TextView).text = downloadingCount.toString()

            val downloadAdapter = EpisodeAdapter(urlIndex, R.layout.item_play_download, episodes)
            downloadAdapter.setOnItemChildClickListener { adapter, view, position ->
                this@NormalPlayerFragment.onDownloadAdapterItemClick(downloadAdapter, urls, adapter, view, position)
            }
            (findViewCached(R.id.rvDodnload) as RecyclerView).adapter = downloadAdapter
        }
    }

    private fun onDownloadAdapterItemClick(
        downloadAdapter: EpisodeAdapter,
        urls: List<UrlBean>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.rlRoot) {
            val item = downloadAdapter.data[position]
            if (!item.added && !item.downloaded) {
                item.added = true
                try {
                    cacheEpisode(urls, position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val task = buildDownloadTask(urls, position)
                if (task != null) {
                    downloadTasks.add(task)
                } else {
                    item.added = false
                }
                var downloadingCount = 0
                for (i in 0 until downloadAdapter.data.size) {
                    val episode = downloadAdapter.data[i]
                    if (episode.added && !episode.downloaded) {
                        downloadingCount++
                    }
                }
                (findViewCached(R.id.tvDownloadingCount) as TextView).text = downloadingCount.toString()
                downloadAdapter.notifyItemChanged(position)
            } else {
                Toast.makeText(App.getWeakInstance(), "当前节目已在缓存列表", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun isDownloadableUrl(url: String): Boolean {
        return url.contains(".mp4") || url.contains(".m3u8") || url.contains("/m3u8?") || url.contains(".flv")
    }

    private fun buildDownloadTask(list: List<UrlBean>, idx: Int): VideoTaskItem? {
        if (!isDownloadableUrl(list[idx].url) && idx == urlIndex) {
            list[idx].url = Regex("\\s").replace(currentUrl, "")
        }
        if (list[idx].url.isEmpty() || !isDownloadableUrl(list[idx].url)) {
            return null
        }
        return VideoTaskItem(
            list[idx].url, vodBean.vod_pic, "${vodBean.vod_name} ${list[idx].name}", null, null,
            headers
        )
    }

    private fun cacheEpisode(list: List<UrlBean>, idx: Int) {
        if (!isDownloadableUrl(list[idx].url) && idx == urlIndex) {
            list[idx].url = Regex("\\s").replace(currentUrl, "")
        }
        if (list[idx].url.isEmpty() || !isDownloadableUrl(list[idx].url)) {
            Toast.makeText(mActivity, "请正常播放后再点击下载", Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(mActivity, "开始缓存第" + (idx + 1) + "集", Toast.LENGTH_SHORT).show()
        val item =
            VideoTaskItem(
                list[idx].url,
                vodBean.vod_pic,
                "${vodBean.vod_name} ${list[idx].name}",
                null,
                null,
                headers
            )
        try {
            if (item.isNotStarted()) {
                VideoDownloadManager.getInstance().startDownload(item, headers)
            } else if (item.isRunning()) {
                VideoDownloadManager.getInstance().pauseDownloadTask(item.getUrl())
            } else if (item.isStopped()) {
                VideoDownloadManager.getInstance().resumeDownloadTask(item.getUrl(), headers)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPlaySourceDialog(anchor: View) {
        if (playFromList == null) return
        val dialog = PlaySourceDialog(mActivity, playSourceIndex, playFromList!!, anchor)
        dialog.show()
    }

    fun showPlayList() {
        (findViewCached(R.id.playlistview) as PlayListView?)?.visibility = View.VISIBLE
        val spanCount = if (vodBean.type_id == 3) 2 else 6
        (findViewCached(R.id.playlistview) as PlayListView).initPlayList(mActivity, spanCount)
        if (playList != null) {
            (findViewCached(R.id.playlistview) as PlayListView).setPlayList(playList!!, urlIndex)
        }
    }

    private fun showEpisodeDialog() {
        if (playList != null) {
            val dialog = PlayListDialog(activity!!, urlIndex, playList!!)
            dialog.show()
        }
    }

    private fun showLoadingDialog() {
        loadingDialog = LoadingDialog(mActivity)
        loadingDialog!!.show()
    }

    fun showSummary() {
        (findViewCached(R.id.summary) as SummaryView?)?.visibility = View.VISIBLE
        (findViewCached(R.id.summary) as SummaryView?)?.bind(mActivity, vodBean)
    }

    fun showDetail() {
        (findViewCached(R.id.detail) as VideoDetailView?)?.visibility = View.VISIBLE
        (findViewCached(R.id.detail) as VideoDetailView?)?.bind(
            mActivity,
            vodBean,
            urlIndex,
            playSourceIndex,
            changeButton
        )
    }

    fun showComments() {
        (findViewCached(R.id.llCommentList) as LinearLayout).visibility = View.VISIBLE
        commentPage = 1
        loadComments(true)
        (findViewCached(R.id.detail) as VideoDetailView).visibility = View.GONE
    }

    fun hideDownloadPanel() {
        (findViewCached(R.id.llDownload) as LinearLayout).visibility = View.GONE
        (findViewCached(R.id.detail) as VideoDetailView).visibility = View.VISIBLE
    }

    fun hideCommentPanel() {
        (findViewCached(R.id.llCommentList) as LinearLayout).visibility = View.GONE
        (findViewCached(R.id.detail) as VideoDetailView).visibility = View.VISIBLE
    }

    fun hidePlayList() {
        (findViewCached(R.id.playlistview) as PlayListView?)?.visibility = View.GONE
    }

    fun hidePlaySourcePanel() {
        (findViewCached(R.id.playSourceView) as LinearLayout).visibility = View.GONE
        (findViewCached(R.id.playSourceView) as LinearLayout).animation = SlideAnimations.slideOut()
        (findViewCached(R.id.detail) as VideoDetailView).visibility = View.VISIBLE
    }

    fun hideSummary() {
        (findViewCached(R.id.summary) as SummaryView?)?.visibility = View.GONE
    }

    private fun loadComments(flag: Boolean = false) {
        val commentUrl =
            "https://vod.example/api.php/v1.comment?rid=" + vodBean.vod_id + "&mid=1&page=" + commentPage + "&limit=10"
        val jsonHeader = CommonUtils.getHeaders()
        HttpManager.getInstance().method(0).setUrl(commentUrl).setRequestTag(requestTag).setHeaders(jsonHeader)
            .setOnResponseString { response -> this@NormalPlayerFragment.onCommentsLoaded(flag, response) }
            .setOnException(object : Callbacks.ErrorCallback {
                override fun onError(e: Exception?, code: Int, message: String?) {
                    if (this@NormalPlayerFragment.commentPage > 1) {
                        val refreshLayout = findViewCached(R.id.refreshLayout) as SmartRefreshLayout?
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false)
                        }
                    }
                }
            }).enqueue()
    }

    private fun postComment(content: String) {
        val body = HashMap<String, String>()
        body["comment_content"] = content
        body["comment_mid"] = "1"
        body["comment_rid"] = vodBean.vod_id.toString()
        val jsonHeader = CommonUtils.getHeaders()
        HttpManager.getInstance().method(1).setParams(body)
            .setUrl("https://vod.example/api.php/v1.comment").setRequestTag(requestTag).setHeaders(jsonHeader)
            .setOnResponseString { response -> this@NormalPlayerFragment.onCommentPosted(response) }
            .setOnException(object : Callbacks.ErrorCallback {
                override fun onError(e: Exception?, code: Int, message: String?) {
                }
            }).enqueue()
    }

    private fun sendDanmaku(text: String) {
        if (text.isEmpty()) return
        val body = HashMap<String, String>()
        body["content"] = text
        body["vod_id"] = vodBean.vod_id.toString()
        body["at_time"] = System.currentTimeMillis().toString()
        val jsonHeader = CommonUtils.getHeaders()
        HttpManager.getInstance().method(1).setParams(body)
            .setUrl("https://vod.example/api.php/v1.danmu").setRequestTag(requestTag).setHeaders(jsonHeader)
            .setOnResponseString { response -> this@NormalPlayerFragment.onDanmakuSent(response) }
            .setOnException(object : Callbacks.ErrorCallback {
                override fun onError(e: Exception?, code: Int, message: String?) {
                }
            }).enqueue()
    }

    private fun onCommentsLoaded(isInit: Boolean, response: String?) {
        if (TextUtils.isEmpty(response)) return
        try {
            val resultBean: CommentResutlBean? =
                JSON.parseObject(response, CommentResutlBean::class.java)
            if (resultBean != null && resultBean.data != null) {
                if (commentPage == 1) {
                    if (isInit) {
                        commentAdapter.setNewData(resultBean.data.list)
                    } else {
                        commentAdapter.addData(resultBean.data.list)
                    }
                }
                if (commentPage > 1) {
                    commentAdapter.addData(resultBean.data.list)
                    val refreshLayout = findViewCached(R.id.refreshLayout) as SmartRefreshLayout?
                    if (refreshLayout != null) {
                        if (resultBean.data.list.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout.finishLoadMore(true)
                        }
                    }
                }
                (findViewCached(R.id.tvCommentListTitle) as TextView).text =
                    "评论(" + vodBean.comment_num + ')'
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCommentPosted(response: String?) {
        if (TextUtils.isEmpty(response)) return
        try {
            val result: CommitCommentBean? = JSON.parseObject(response, CommitCommentBean::class.java)
            if (result != null) {
                val data: GetScoreBean? = result.data
                if (data != null) {
                    if (data.score == "0") {
                        ToastUtils.showShort("评论成功")
                    }
                    commentPage = 1
                    loadComments(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onDanmakuSent(response: String?) {
    }

    fun resetAndRefresh(position: Int = -1) {
        (findViewCached(R.id.detail) as VideoDetailView?)?.refreshUrlIndex(urlIndex)
        parseIndex = 0
        curFailIndex = -1
    }

    private fun updateWatchProgress() {
        val percentage = curProgress / (duration * 1.0f)
        val f = DecimalFormat("#.00")
        val decimalFormatSymbols = DecimalFormatSymbols()
        decimalFormatSymbols.decimalSeparator = '.'
        f.decimalFormatSymbols = decimalFormatSymbols
        val value: Float = try {
            java.lang.Float.valueOf(f.format(percentage.toDouble()))
        } catch (e: Exception) {
            e.printStackTrace()
            0.0f
        }
        if (playScore == null) {
            playScore = PlayScoreBean()
            playScore!!.setVodId(vodBean.vod_id)
            playScore!!.typeId = vodBean.type_id
            playScore!!.vodName = vodBean.vod_name
            playScore!!.vodImgUrl = vodBean.vod_pic
            playScore!!.percentage = value
            playScore!!.curProgress = curProgress
            playScore!!.last_view_time = System.currentTimeMillis()
            playScore!!.playSourceIndex = playSourceIndex
            if (playList != null) {
                if (urlIndex >= playList!!.size)
                    urlIndex = playList!!.size - 1
                if (urlIndex >= 0) {
                    playScore!!.urlIndex = urlIndex
                    playScore!!.vodSelectedWorks = playList!![urlIndex].name
                }
            }
        } else {
            playScore!!.percentage = value
            playScore!!.curProgress = curProgress
            playScore!!.playSourceIndex = playSourceIndex
            playScore!!.last_view_time = System.currentTimeMillis()
            if (playList != null) {
                if (urlIndex >= playList!!.size) {
                    urlIndex = playList!!.size - 1
                }
                if (urlIndex >= 0) {
                    playScore!!.urlIndex = urlIndex
                    playScore!!.vodSelectedWorks = playList!![urlIndex].name
                }
            }
        }
        if (playScore != null && playScore?.vodName != null) {
            AppCacheUtils.addPlayScore(playScore!!)
        }
    }

    /**
     * 计算百分比，保留两位小数
     */
    fun computePercent(curRate: Long, duration: Long): Float {
        val f = DecimalFormat("#.00")
        val decimalFormatSymbols = DecimalFormatSymbols()
        decimalFormatSymbols.decimalSeparator = '.'
        f.decimalFormatSymbols = decimalFormatSymbols

        val percentage = (curRate / (duration * 1.0f)).toDouble()
        var result = 0.0f
        try {
            result = java.lang.Float.valueOf(f.format(percentage))
        } catch (e: Exception) {
        }
        return result
    }

    class LocalReceiver(act: NormalPlayerFragment) : BroadcastReceiver() {
        private var fragment: NormalPlayerFragment = act

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                intent.action == ACTION_RECEIVER
            }
        }
    }

    private fun registerLocalReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(activity)
        localBroadcastManager!!.registerReceiver(localReceiver, IntentFilter(ACTION_RECEIVER))
    }

    private fun loadFirstAd() {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (System.currentTimeMillis() < 1650969477000L) return
            com.google.android.ads.admob.AdMobManager.getInstance().loadInterstitial(
                activity, "ca-app-pub-0000000000000000/0000000001",
                object : com.google.android.ads.admob.InterstitialAdCallback() {
                    override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError?) {
                        if (mActivity != null && !mActivity.isFinishing) {
                            firstAd = null
                            adShowing = false
                            if (CommonUtils.isNetworkAvailable(activity) && firstAdRetries < 1) {
                                firstAdRetries += 1
                                handler.postDelayed({ this@NormalPlayerFragment.loadFirstAd() }, 5000L)
                            }
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        if (mActivity != null && !mActivity.isFinishing) {
                            firstAd = interstitialAd
                            adShowing = false
                            firstAdRetries = 0
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        adShowing = true
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError?) {
                        firstAd = null
                        adShowing = false
                    }

                    override fun onAdDismissedFullScreenContent() {
                        if (mActivity != null && !mActivity.isFinishing) {
                            firstAd = null
                            adShowing = false
                            dismissLoading()
                            restoreSystemUi()
                        }
                    }
                })
        }
    }

    private fun loadSecondAd() {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (System.currentTimeMillis() < 1650969477000L) return
            com.google.android.ads.admob.AdMobManager.getInstance().loadInterstitial(
                activity, "ca-app-pub-0000000000000000/0000000002",
                object : com.google.android.ads.admob.InterstitialAdCallback() {
                    override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError?) {
                        if (mActivity != null && !mActivity.isFinishing) {
                            secondAd = null
                            adShowing = false
                            if (CommonUtils.isNetworkAvailable(activity) && secondAdRetries < 1) {
                                secondAdRetries += 1
                                handler.postDelayed({ this@NormalPlayerFragment.loadSecondAd() }, 5000L)
                            }
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        if (mActivity != null && !mActivity.isFinishing) {
                            secondAd = interstitialAd
                            adShowing = false
                            secondAdRetries = 0
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        adShowing = true
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError?) {
                        secondAd = null
                        adShowing = false
                    }

                    override fun onAdDismissedFullScreenContent() {
                        if (mActivity != null && !mActivity.isFinishing) {
                            secondAd = null
                            adShowing = false
                            dismissLoading()
                            restoreSystemUi()
                        }
                    }
                })
        }
    }

    private fun loadThirdAd() {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (System.currentTimeMillis() < 1650969477000L) return
            com.google.android.ads.admob.AdMobManager.getInstance().loadInterstitial(
                activity, "ca-app-pub-0000000000000000/0000000003",
                object : com.google.android.ads.admob.InterstitialAdCallback() {
                    override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError?) {
                        if (mActivity != null && !mActivity.isFinishing) {
                            thirdAd = null
                            adShowing = false
                            if (CommonUtils.isNetworkAvailable(activity) && thirdAdRetries < 1) {
                                thirdAdRetries += 1
                                handler.postDelayed({ this@NormalPlayerFragment.loadThirdAd() }, 5000L)
                            }
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        if (mActivity != null && !mActivity.isFinishing) {
                            thirdAd = interstitialAd
                            adShowing = false
                            thirdAdRetries = 0
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        adShowing = true
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError?) {
                        thirdAd = null
                        adShowing = false
                        if (thirdAdRetries < 1) {
                            thirdAdRetries += 1
                            handler.postDelayed({ this@NormalPlayerFragment.loadThirdAd() }, 5000L)
                        }
                    }

                    override fun onAdDismissedFullScreenContent() {
                        if (mActivity != null && !mActivity.isFinishing) {
                            thirdAd = null
                            adShowing = false
                            dismissLoading()
                            restoreSystemUi()
                            handler.postDelayed({ this@NormalPlayerFragment.loadThirdAd() }, 5000L)
                        }
                    }
                })
        }
    }

    private fun loadFourthAd() {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (System.currentTimeMillis() < 1650969477000L) return
            com.google.android.ads.admob.AdMobManager.getInstance().loadInterstitial(
                activity, "ca-app-pub-0000000000000000/0000000004",
                object : com.google.android.ads.admob.InterstitialAdCallback() {
                    override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError?) {
                        if (mActivity != null && !mActivity.isFinishing) {
                            fourthAd = null
                            adShowing = false
                            if (CommonUtils.isNetworkAvailable(activity) && fourthAdRetries < 1) {
                                fourthAdRetries += 1
                                handler.postDelayed({ this@NormalPlayerFragment.loadFourthAd() }, 5000L)
                            }
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        if (mActivity != null && !mActivity.isFinishing) {
                            fourthAd = interstitialAd
                            adShowing = false
                            fourthAdRetries = 0
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        adShowing = true
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError?) {
                        fourthAd = null
                        adShowing = false
                        if (fourthAdRetries < 1) {
                            fourthAdRetries += 1
                            handler.postDelayed({ this@NormalPlayerFragment.loadFourthAd() }, 5000L)
                        }
                    }

                    override fun onAdDismissedFullScreenContent() {
                        if (mActivity != null && !mActivity.isFinishing) {
                            fourthAd = null
                            adShowing = false
                            dismissLoading()
                            restoreSystemUi()
                            handler.postDelayed({ this@NormalPlayerFragment.loadFourthAd() }, 5000L)
                        }
                    }
                })
        }
    }

    private fun restoreSystemUi() {
        if (activity != null && !activity.isFinishing) {
            val visibility = mActivity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
            mActivity.window.decorView.systemUiVisibility = visibility
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun dismissLoading() {
        if (mActivity != null && !mActivity.isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    private fun playNext() {
        clearCacheState()
        curProgress = 0L
        hadPlayError = false
        startTime = 0L
        if (playFrom != null) {
            urlIndex++
            if (urlIndex >= playFrom!!.urls.size) {
                urlIndex = 0
            }
        }
        resetAndRefresh()
        parseData()
        if (!adShowing && fourthAd != null) {
            (findViewCached(R.id.rl_loading) as RelativeLayout).visibility = View.VISIBLE
            handler.postDelayed({ showFourthAdDelayed() }, 1500L)
        } else if (!adShowing && thirdAd != null) {
            (findViewCached(R.id.rl_loading) as RelativeLayout).visibility = View.VISIBLE
            handler.postDelayed({ showThirdAdDelayed() }, 1500L)
        }
    }

    private fun clearCacheState() {
    }

    private fun showFourthAdDelayed() {
        if (activity != null && !activity.isFinishing) {
            if (fourthAd != null) {
                fourthAd!!.show(activity)
                val rlLoading = findViewCached(R.id.rl_loading) as RelativeLayout?
                if (rlLoading != null) {
                    rlLoading.visibility = View.GONE
                }
            }
        }
    }

    private fun showThirdAdDelayed() {
        if (activity != null && !activity.isFinishing) {
            if (thirdAd != null) {
                thirdAd!!.show(activity)
                val rlLoading = findViewCached(R.id.rl_loading) as RelativeLayout?
                if (rlLoading != null) {
                    rlLoading.visibility = View.GONE
                }
            }
        }
    }

    fun changeSelection(index: Int) {
        clearCacheState()
        urlIndex = index
        curProgress = 0L
        playScore = null
        startTime = 0L
        hadPlayError = false
        parseIndex = 0
        curFailIndex = -1
        LogUtils.d("=====问题 changeSelection")
        (findViewCached(R.id.detail) as VideoDetailView?)?.urlIndex = urlIndex
        (findViewCached(R.id.detail) as VideoDetailView?)?.selectionAdapter?.notifyDataSetChanged()
        parseData()
        if (!adShowing && fourthAd != null) {
            (findViewCached(R.id.rl_loading) as RelativeLayout).visibility = View.VISIBLE
            handler.postDelayed({ showFourthAdDelayed() }, 1500L)
        } else if (!adShowing && thirdAd != null) {
            (findViewCached(R.id.rl_loading) as RelativeLayout).visibility = View.VISIBLE
            handler.postDelayed({ showThirdAdDelayed() }, 1500L)
        }
    }

    fun changeNextLineFromHead() {
        parseIndex = 0
        curFailIndex = -1
        LogUtils.d("=====问题 changeNextLineFromHead")
        parseData()
    }

    @SuppressLint("SetTextI18n")
    fun changeNextLine() {
        controller.setLoadingMessage("正在缓冲...")
        playSourceIndex++
        parseIndex = 0
        curFailIndex = -1
        if (hasVodBean() && vodBean.vod_play_list != null) {
            if (playSourceIndex >= vodBean.vod_play_list.size) {
                playSourceIndex = 0
            }
        }
        if (hasSourceAdapter() && playSourceAdapter.data.isNotEmpty()) {
            val size = playSourceAdapter.data.size
            for (i in 0 until size) {
                if (i == playSourceIndex) {
                    playSourceAdapter.data[i].setSelected(true)
                    (findViewCached(R.id.detail) as VideoDetailView?)?.updatePlaySource(playSourceIndex, changeButton)
                } else {
                    playSourceAdapter.data[i].setSelected(false)
                }
            }
            playSourceAdapter.notifyDataSetChanged()
            parseData()
            return
        }
        (findViewCached(R.id.detail) as VideoDetailView?)?.updatePlaySource(playSourceIndex, changeButton)
        parseData()
    }

    fun changePlaySource(bean: PlayFromBean, index: Int, textView: View) {
        stopCacheTimer()
        requiredUrlCount = urlIndex + 1
        playFrom = bean
        playList = bean.urls
        playSourceIndex = index
        parseIndex = 0
        curFailIndex = -1

        if (bean.urls.size >= requiredUrlCount) {
            LogUtils.d(bean.urls.size)
            LogUtils.d("=====问题 changePlaySource")
            parseData()
            (findViewCached(R.id.detail) as VideoDetailView?)?.updatePlaySource(index, textView)
        } else {
            urlIndex = 0
            parseData()
            (findViewCached(R.id.detail) as VideoDetailView?)?.updatePlaySource(index, textView)
            resetAndRefresh()
            Toast.makeText(activity, "此源暂无此集，正在播放第一集，请重新选集", Toast.LENGTH_SHORT).show()
        }
    }

    fun stopCacheTimer() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (cacheTask != null) {
            cacheTask?.cancel()
            cacheTask = null
        }
        cacheTicks = 0
    }

    private fun startCacheTimer() {
        if (timer != null) {
            timer?.cancel()
        }
        if (cacheTask != null) {
            cacheTask?.cancel()
        }
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                if (mActivity != null && !mActivity.isFinishing) {
                    // 缓冲超过 8 秒仍未开始播放则切换线路
                    if (cacheTicks >= 8) {
                        cacheTicks = 0
                        if (timer != null) {
                            timer?.cancel()
                        }
                        timer = null
                        cacheTask = null
                        mActivity.runOnUiThread { changeNextLine() }
                        System.out.println("缓存结束====")
                    } else {
                        cacheTicks += 1
                    }
                }
            }
        }
        cacheTask = task
        timer?.schedule(task, 0L, 1000L)
    }

    private fun onSourceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.rlRoot) {
            val size = playSourceAdapter.data.size
            for (i in 0 until size) {
                if (i == position) {
                    playSourceAdapter.data[i].setSelected(true)
                    val bean = playSourceAdapter.data[i]
                    val textView = findViewCached(R.id.tvPlaySource) as TextView
                    changePlaySource(bean, position, textView)
                } else {
                    playSourceAdapter.data[i].setSelected(false)
                }
            }
            playSourceAdapter.notifyDataSetChanged()
        }
        hidePlaySourcePanel()
    }

    fun switchVod(bean: VodBean) {
        updateWatchProgress()
        curProgress = 0L
        startTime = 0L
        vodBean = bean
        (findViewCached(R.id.detail) as VideoDetailView).visibility = View.GONE
        (findViewCached(R.id.summary) as SummaryView).visibility = View.GONE
        (findViewCached(R.id.playlistview) as PlayListView).visibility = View.GONE
        (findViewCached(R.id.videoView) as VideoPlayer?)?.release()
        controller.setTitle(vodBean.vodName)
        getVideoDetail()
    }

    fun loadIntentExtras() {
        vodBean = arguments?.get(KEY_VOD_BEAN) as VodBean
        controller = AvNormalPlayController(activity)
        controller.setTitle(vodBean.vod_name)
        val selectNum = LayoutInflater.from(activity)
            .inflate(R.layout.av_tools_item_select, null) as TextView
        selectNum.text = getString(R.string.select_num)
        selectNum.setOnClickListener { showEpisodeDialog() }
        controller.addTools(selectNum)
        changeButton = LayoutInflater.from(activity)
            .inflate(R.layout.av_tools_item_change, null) as TextView
        changeButton!!.setOnClickListener { v -> showPlaySourceDialog(v) }
        controller.addTools(changeButton)
        controller.showBottomProgress(AppCacheUtils.isShowBottomProgressbar())
        ImageLoader.getInstance().load(vodBean.vodPic)
            .into(controller.thumb).setAnimated(true)
            .placeholder(R.drawable.shapre_player_prepare)
            .error(R.drawable.shapre_player_prepare)
            .start(mActivity)
        (findViewCached(R.id.videoView) as VideoPlayer).setController(controller)
        loadSecondAd()
        loadFirstAd()
        loadFourthAd()
        loadThirdAd()
        registerLocalReceiver()
    }

    fun showPlaySourceList() {
        if (!vodBean.vod_play_list.isNullOrEmpty()) {
            var i = 0
            while (i < vodBean.vod_play_list.size) {
                vodBean.vod_play_list[i].setSelected(i == playSourceIndex)
                i++
            }
        }
        playSourceAdapter = PlayFromAdapter(
            R.layout.item_play_source,
            vodBean.vod_play_list
        )
        playSourceAdapter.setOnItemChildClickListener { adapter, view, position ->
            this@NormalPlayerFragment.onSourceItemClick(adapter, view, position)
        }
        (findViewCached(R.id.recyclerView) as RecyclerView).adapter = playSourceAdapter
        (findViewCached(R.id.playSourceView) as LinearLayout).visibility = View.VISIBLE
        val animation = SlideAnimations.slideIn()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                (findViewCached(R.id.detail) as VideoDetailView).visibility = View.GONE
            }
        })
        (findViewCached(R.id.playSourceView) as LinearLayout).animation = animation
    }

    fun setupViews() {
        loadIntentExtras()
        setupListeners()
        initViews()
    }

    fun initViews() {
        val config = AppCacheUtils.getSavedConfig()
        newConfig = config
        headerBeans = config?.header
        try {
            refererMap = JSON.parseObject(
                config?.referer,
                object : TypeReference<LinkedHashMap<String, String>>() {
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        (findViewCached(R.id.recyclerView) as RecyclerView).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        (findViewCached(R.id.rvComment) as RecyclerView).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        (findViewCached(R.id.rvComment) as RecyclerView).adapter = commentAdapter
        (findViewCached(R.id.refreshLayout) as SmartRefreshLayout).setEnableRefresh(false)
        val gridLayoutManager = GridLayoutManager(mActivity, 6)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        (findViewCached(R.id.rvDodnload) as RecyclerView).addItemDecoration(
            GridItemDecoration(
                mActivity,
                R.drawable.grid_item_decor
            )
        )
        (findViewCached(R.id.rvDodnload) as RecyclerView).layoutManager = gridLayoutManager
        getVideoDetail()
        showLoadingDialog()
        handler.post(runnableTick)
    }

    fun setupListeners() {
        (findViewCached(R.id.tvPlaySourceTitle) as TextView).setOnClickListener {
            hidePlaySourcePanel()
        }
        (findViewCached(R.id.tvCommentListTitle) as TextView).setOnClickListener {
            hideCommentPanel()
        }
        (findViewCached(R.id.refreshLayout) as SmartRefreshLayout).setOnLoadMoreListener {
            commentPage++
            loadComments()
        }
        (findViewCached(R.id.tvDownloaditle) as TextView).setOnClickListener {
            hideDownloadPanel()
        }
        VideoDownloadManager.getInstance().fetchTasks(downloadListener)
        (findViewCached(R.id.tvAllDownload) as TextView).setOnClickListener {
            MyDownLoadActivity.start(mActivity)
            hideDownloadPanel()
        }
        (findViewCached(R.id.tvDownloading) as TextView).setOnClickListener {
            DownloadingActivity.start(mActivity)
        }
        (findViewCached(R.id.rlComment) as LinearLayout).setOnClickListener {
            showCommentDialog()
        }

        controller.setControllerClickListener(object : ControllerClickListener {
            override fun next() {
                playNext()
            }

            override fun share() {
                ShareUtils.share(
                    activity,
                    "一起來看【" + vodBean.vod_name + "】吧！ https://play.google.com/store/apps/details?id=" + activity.packageName
                )
            }

            override fun tryFix() {
                changeNextLine()
            }

            override fun onClick(view: View) {
            }
        })

        (findViewCached(R.id.videoView) as VideoPlayer).setOnStateChangeListener(object :
            OnVideoStateListener {
            override fun onPlayStateChanged(playState: Int) {
                handlePlayState(playState)
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        })
    }

    private fun handlePlayState(playState: Int) {
        if (!hasActivity()) {
            return
        }
        val videoView = findViewCached(R.id.videoView) as VideoPlayer? ?: return
        when (playState) {
            VideoPlayer.STATE_ERROR -> {
                LogUtils.e("=====问题 video OnError")
                hadPlayError = true
                if (parsing) {
                    parseIndex += 1
                    parseData()
                } else if (vodBean.vod_play_list != null && playSourceIndex + 1 < vodBean.vod_play_list.size) {
                    changeNextLine()
                }
            }

            VideoPlayer.STATE_PREPARING -> {
                if (vodBean.vod_play_list != null) {
                    if (vodBean.vod_play_list.size > 1 && AppCacheUtils.isAutoChangeSource()) {
                        startCacheTimer()
                    }
                }
            }

            VideoPlayer.STATE_PREPARED -> {
                stopCacheTimer()
                isStreamReady = true
                if (resumeFromSaved) {
                    videoView.seekTo(curProgress)
                } else if (hadPlayError) {
                    videoView.seekTo(curProgress)
                }
                duration = videoView.duration
                playerPrepared = true
                if (!adShown) {
                    if (secondAd != null) {
                        dismissLoading()
                        videoView.pause()
                        secondAd?.show(activity)
                        adShown = true
                    } else if (firstAd != null) {
                        dismissLoading()
                        videoView.pause()
                        firstAd?.show(activity)
                        adShown = true
                    } else if (tickCount < maxTicks) {
                        videoView.pause()
                    } else {
                        dismissLoading()
                    }
                } else {
                    dismissLoading()
                }
            }

            VideoPlayer.STATE_PLAYING -> {
                stopCacheTimer()
                playerPrepared = true
                if (adShowing) {
                    dismissLoading()
                }
            }

            VideoPlayer.STATE_PAUSED -> {
                val startBean: StartBean? = App.startBean
                if (startBean != null && startBean.ads != null
                    && App.startBean.ads.player_pause != null
                    && App.startBean.ads.player_pause.description != null
                    && App.startBean.ads.player_pause.status == 1
                ) {
                    val description = App.startBean.ads.player_pause.description
                    val pauseAdItems = Regex(",").split(description!!, 0).toTypedArray()
                }
                curProgress = videoView.currentPosition
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as NewPlayActivity
        ImmersionBar.with(this).fullScreen(false).init()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        (findViewCached(R.id.videoView) as VideoPlayer?)?.pause()
    }

    override fun onResume() {
        super.onResume()
        (findViewCached(R.id.detail) as VideoDetailView).refreshOnResume()
        if ((findViewCached(R.id.llDownload) as LinearLayout).visibility == View.VISIBLE) {
            refreshDownloadList()
        }
        (findViewCached(R.id.videoView) as VideoPlayer?)?.resume()
    }

    override fun onStop() {
        super.onStop()
        dismissLoading()
        updateWatchProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (findViewCached(R.id.videoView) as VideoPlayer?)?.release()
        clearViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCacheTimer()
        VideoDownloadManager.getInstance().removeTaskListCallback(downloadListener)
        localBroadcastManager?.unregisterReceiver(localReceiver)
        localBroadcastManager?.unregisterReceiver(localReceiver)
    }

    private fun showCommentDialog() {
        CommentDialog(activity).setSubmitListener(object : CommentDialog.OnCommentSubmitListener {
            override fun onSubmit(comment: String) {
                postComment(comment)
            }
        }).show()
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (controller != null && (findViewCached(R.id.videoView) as VideoPlayer).isFullScreen) {
                controller.toggleFullScreen()
                return true
            }
        }
        return false
    }

    companion object {
        private const val KEY_VOD_BEAN = "vod"
        private const val KEY_PROGRESS = "progress"
        private const val ACTION_RECEIVER = "com.whiner.av.AvVideoController"

        fun newInstance(vodBean: VodBean, progress: Boolean): NormalPlayerFragment {
            val f = NormalPlayerFragment()
            val args = Bundle()
            args.putParcelable(KEY_VOD_BEAN, vodBean)
            args.putBoolean(KEY_PROGRESS, progress)
            f.arguments = args
            return f
        }
    }
}
