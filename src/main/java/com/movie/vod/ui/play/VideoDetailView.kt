/*
 * Shows the detail panel for one VodBean on the play screen: title, score, the episode strip for
 * the current play source, a grid of recommendations with two tabs, and a list whose header holds
 * all of this. Every constructor only inflates the layout, and nothing works until bind() has
 * stored the activity, VodBean and indices, built the header, started the same-type request and
 * loaded the comment count and collection state. urlIndex is shared by SelectionAdapter, which
 * highlights that cell, and by scrollToUrlIndex, which scrolls to it. sameTypeList and
 * sameActorList cache each tab's results, and collected mirrors whether vod_id is a key in the
 * cached collection map. After bind, updatePlaySource, refreshUrlIndex and refreshOnResume are the
 * public ways to refresh the panel.
 */
package com.movie.vod.ui.play

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.quaderel.news.imageloader.ImageLoader
import com.lanlato.netlibrary.HttpManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.movie.vod.App
import com.movie.vod.R
import com.movie.vod.bean.CollectionBean
import com.movie.vod.bean.CommentAndCollectBean
import com.movie.vod.bean.CommentBean
import com.movie.vod.bean.PlayFromBean
import com.movie.vod.bean.UrlBean
import com.movie.vod.bean.VideoActorBean
import com.movie.vod.bean.VodBean
import com.movie.vod.ui.widget.EmptyView
import com.movie.vod.utils.AppCacheUtils
import com.movie.vod.utils.CommonUtils
import com.movie.vod.utils.DensityUtils
import com.movie.vod.utils.ShareUtils

class VideoDetailView : FrameLayout {

    /**
     * Source index given to bind; initHeader passes it to updatePlaySource, which clamps it to the
     * last source.
     */
    private var playFromIndex: Int = 0

    /**
     * Copied from vodBean.vod_play_list in initHeader; while it is null or empty, updatePlaySource
     * returns without touching any view.
     */
    private var playFromList: List<PlayFromBean>? = null

    /**
     * Both are assigned the same activity in bind; mActivity serves as the Context for layout
     * managers, playActivity receives the panel and summary requests from header clicks.
     */
    internal lateinit var mActivity: NewPlayActivity
    internal lateinit var playActivity: NewPlayActivity
    internal lateinit var vodBean: VodBean
    /**
     * Position of the playing episode in the current source's urls; SelectionAdapter compares each
     * cell's layoutPosition with it.
     */
    var urlIndex: Int = 0
    private lateinit var bannerLayout: FrameLayout
    /**
     * 0 is the same-type tab, 1 the same-actor tab; the change button reloads whichever one is
     * active.
     */
    private var selectedTab = 0
    /**
     * Optional outside label from bind that updatePlaySource fills with the same source text as
     * tvPlaySource.
     */
    private var tvPlayInfo: TextView? = null

    /**
     * Per-tab result caches: a non-empty list is shown again without a request; bind and the
     * change button reset them to null to force a fetch.
     */
    private var sameTypeList: MutableList<VodBean>? = null
    private var sameActorList: MutableList<VodBean>? = null
    private var recommendPage = 1
    private var actorPage = 1
    private var typePage = 1
    /**
     * Request tag attached to every HttpManager request made by this view.
     */
    private var tag = "VideoDetail"
    private var collected = false
    /**
     * Built at the end of bind, so the share button passes null if clicked before that.
     */
    private var shareText: String? = null
    lateinit var itemDownload: AppCompatTextView
    lateinit var tvLastest: TextView
    var tvPlaySource: TextView? = null
    private var rvLastest: RecyclerView? = null
    private val recommendAdapter: RecommendAdapter by lazy(RecommendAdapterFactory(this))
    var itemTvPlayinfoComment: AppCompatTextView? = null
    var mAutoChangeBox: CheckBox? = null
    private val commentAdapter by lazy {
        CommentAdapter()
    }
    val selectionAdapter: SelectionAdapter by lazy(SelectionAdapterFactory(this))
    /**
     * Built on first access, which happens in initHeader; the collection methods search it with
     * findViewById, so they also rely on bind having run.
     */
    private val headerView: View by lazy(DetailViewFactory(this))
    var mEmptyView: EmptyView? = null

    /**
     * All three constructors only inflate the layout; data arrives through bind.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initHeader() {
        val itemTitle = headerView.findViewById<TextView>(R.id.item_tv_playinfo_title)
        val itemDesc = headerView.findViewById<TextView>(R.id.item_tv_playinfo_intro)
        tvLastest = headerView.findViewById(R.id.tvLastest)
        val iv_lastest = headerView.findViewById<ImageView>(R.id.iv_lastest)
        tvPlaySource = headerView.findViewById(R.id.tvPlaySource)
        mAutoChangeBox = headerView.findViewById(R.id.cb)
        val itemTvPlayinfoTag = headerView.findViewById<TextView>(R.id.item_tv_playinfo_tag)
        rvLastest = headerView.findViewById(R.id.rvLastest)
        itemTvPlayinfoComment =
            headerView.findViewById<AppCompatTextView>(R.id.item_tv_playinfo_comment)
        val score: TextView = headerView.findViewById(R.id.score)
        val ratingbar: RatingBar = headerView.findViewById(R.id.ratingbar)
        mEmptyView = headerView.findViewById(R.id.emptyview)
        val collectionView = headerView.findViewById<TextView>(R.id.item_tv_playinfo_collect)
        // One button toggles: the collected flag picks remove or add, and each of those flips the
        // flag.
        collectionView.setOnClickListener {
            if (collected) {
                removeCollection()
            } else {
                addCollection()
            }
        }
        itemDownload = headerView.findViewById(R.id.item_tv_playinfo_download)
        itemDownload.setOnClickListener {
            playActivity.showDownloadPanel()
        }
        val shareView = headerView.findViewById<TextView>(R.id.item_tv_playinfo_share)
        shareView.setOnClickListener {
            ShareUtils.share(context, shareText)
        }
        tvLastest.setOnClickListener {
            playActivity.showPlayList()
        }
        tvPlaySource?.setOnClickListener {
            playActivity.showPlaySourceList()
        }
        // The cached state is applied before the listener is attached, so restoring it does not
        // write the same value back to the cache.
        mAutoChangeBox?.isChecked = AppCacheUtils.isAutoChangeSource();
        mAutoChangeBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            AppCacheUtils.setAutoChangeSource(isChecked);
        }
        itemTvPlayinfoTag.text = "${vodBean.vod_area} "
        itemTvPlayinfoComment?.text = "${vodBean.comment_num} 评论"
        itemTitle.text = vodBean.vod_name
        score.text = vodBean.vod_score
        // The score is divided by 2 for the rating bar, so "8.6" gives 4.3 stars; a score that
        // does not parse as a number gives 0.
        ratingbar.rating = ((vodBean.vod_score.toFloatOrNull() ?: 0f) / 2)
        itemDesc.setOnClickListener {
            playActivity.showSummary();
        }
        itemTvPlayinfoComment?.setOnClickListener {
            playActivity.showComments()
        }
        // When remarks exist they are shown with the icon; setLatest, called from updatePlaySource
        // below, may then replace this text with the last episode name.
        if (vodBean.vodRemarks.isNotEmpty()) {
            tvLastest.text = vodBean.vodRemarks
            iv_lastest.visibility = View.VISIBLE
        } else {
            iv_lastest.visibility = View.GONE
        }
        playFromList = vodBean.vod_play_list
        rvLastest?.layoutManager = LinearLayoutManager(mActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvLastest?.adapter = selectionAdapter
        // The strip gets the current source's urls here, before scrollToUrlIndex moves it to the
        // playing episode.
        updatePlaySource(playFromIndex, tvPlayInfo)
        scrollToUrlIndex(rvLastest)

        val bottomRv = headerView.findViewById<RecyclerView>(R.id.rvRecommand)
        val changeView = headerView.findViewById<TextView>(R.id.tvChange)
        val tvSameType = headerView.findViewById<TextView>(R.id.tvSameType)
        val tvSameActor = headerView.findViewById<TextView>(R.id.tvSameActor)
        // Recommendations are laid out in a vertical three-column grid.
        val layoutManager = GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = SingleSpanSizeLookup()
        bottomRv.layoutManager = layoutManager
        bottomRv.adapter = recommendAdapter
        // Clearing the active tab's cache makes its loader send a fresh request instead of
        // reshowing the cached list.
        changeView.setOnClickListener {
            if (selectedTab == 0) {
                sameTypeList = null
                this@VideoDetailView.getSameTypeData()
            } else if (selectedTab == 1) {
                sameActorList = null
                this@VideoDetailView.getSameActorData()
            }
        }
        // Tapping the tab that is already active does nothing; otherwise the colours swap and the
        // loader runs, which may serve from cache.
        tvSameType.setOnClickListener {
            if (selectedTab != 0) {
                selectedTab = 0
                tvSameType.setTextColor(ColorUtils.getColor(R.color.color222222))
                tvSameActor.setTextColor(ColorUtils.getColor(R.color.color91949B))
                this@VideoDetailView.getSameTypeData()
            }

        }
        tvSameActor.setOnClickListener {
            if (selectedTab != 1) {
                selectedTab = 1
                tvSameType.setTextColor(ColorUtils.getColor(R.color.color91949B))
                tvSameActor.setTextColor(ColorUtils.getColor(R.color.color222222))
                this@VideoDetailView.getSameActorData()
            }

        }
    }

    /**
     * Lets refreshOnResume skip its work when bind has not yet set vodBean.
     */
    private fun hasVodBean() = ::vodBean.isInitialized;

    /**
     * Marks the title as collected: switches to the selected icon, then stores a CollectionBean
     * holding the id, name, poster, vod_area as type_name and the current time in milliseconds.
     */
    private fun addCollection() {
        ToastUtils.showShort("已收藏")
        val drawable =
            context.getDrawable(R.drawable.icon_play_collect_selected)
        collected = true
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val collectionView = headerView.findViewById<TextView>(R.id.item_tv_playinfo_collect)
        collectionView.setCompoundDrawables(null, drawable, null, null)
        collectionView.text = "追剧"
        val collection = CollectionBean()
        val data = CollectionBean.DataBean()
        data.setId(vodBean.vod_id)
        data.setName(vodBean.vod_name)
        data.setPic(vodBean.vod_pic)
        val type = CollectionBean.DataBean.TypeBean()
        type.type_name = vodBean.vod_area
        data.setType(type)
        collection.setData(data)
        collection.collect_time = System.currentTimeMillis()
        AppCacheUtils.saveCollection(collection)
    }

    /**
     * Redraws the collect button from the collected flag; getCommentAndCollect calls it after
     * reading the cache.
     */
    private fun updateCollectIcon() {
        if (collected) {
            val drawable =
                context.getDrawable(R.drawable.icon_play_collect_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val collectionView = headerView.findViewById<TextView>(R.id.item_tv_playinfo_collect)
            collectionView.setCompoundDrawables(null, drawable, null, null)
            collectionView.text = "追剧"
        } else {
            val drawable =
                context.getDrawable(R.drawable.icon_play_collect)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val collectionView = headerView.findViewById<TextView>(R.id.item_tv_playinfo_collect)
            collectionView.setCompoundDrawables(null, drawable, null, null)
            collectionView.text = "追剧"
        }
    }

    /**
     * Does nothing before the strip exists; scrollToPositionWithOffset with offset 0 puts urlIndex
     * at the strip's start edge, and the cast relies on initHeader having set a
     * LinearLayoutManager.
     */
    private fun scrollToUrlIndex(rvLastest: RecyclerView?) {
        if (rvLastest == null)
            return;
        rvLastest.scrollToPosition(urlIndex);
        (rvLastest.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(urlIndex, 0);
    }

    /**
     * Clears the collected flag and icon, then deletes the key vod_id as a string from the cached
     * map and saves the map back; when the cache returns null only the view and flag change.
     */
    private fun removeCollection() {
        ToastUtils.showShort("取消成功")
        collected = false
        val drawable =
            context.getDrawable(R.drawable.icon_play_collect)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val collectionView = headerView.findViewById<TextView>(R.id.item_tv_playinfo_collect)
        collectionView.setCompoundDrawables(null, drawable, null, null)
        collectionView.text = "追剧"
        val collectionList = AppCacheUtils.getCollectionList()
        if (collectionList != null) {
            if (collectionList.containsKey(vodBean.vod_id.toString())) {
                collectionList.remove(vodBean.vod_id.toString())
            }
            AppCacheUtils.saveCollectionList(collectionList)
        }
    }

    /**
     * Recomputes collected from the cached map, which is checked only when that map exists, then
     * requests the comment count for vod_id.
     */
    private fun getCommentAndCollect() {
        val collectionList = AppCacheUtils.getCollectionList()
        if (collectionList != null) {
            collected = collectionList.containsKey(vodBean.vod_id.toString())
            updateCollectIcon()
        }
        val url =
            "https://www.vod-api.example/api.php/v1.newvod/comment?vod_id=${vodBean.vod_id}"
        val params = CommonUtils.getCommonParams()
        HttpManager.getInstance().method(0).setUrl(url).setRequestTag(tag)
            .setParams(params).setOnResponseString {
                if (TextUtils.isEmpty(it)) {
                    return@setOnResponseString
                }
                try {
                    val commentAndCollectBean = JSON.parseObject(it, CommentAndCollectBean::class.java)
                    // If data is missing, !! throws inside the try, so the shown count stays as it
                    // was.
                    vodBean.comment_num = commentAndCollectBean?.data?.comment_num!!
                    itemTvPlayinfoComment?.text = "${vodBean.comment_num} 评论"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.setOnException(SilentFailureCallback()).enqueue()
    }

    /**
     * Loads titles sharing vodBean.vod_actor: a non-empty cache is shown straight away; otherwise
     * the grid is cleared and the empty view shows loading until the request ends.
     */
    private fun getSameActorData() {
        if (sameActorList != null && sameActorList!!.size > 0) {
            mEmptyView?.hide()
            recommendAdapter.setNewData(sameActorList)
            return
        }
        recommendAdapter.setNewData(null)
        mEmptyView?.showLoading()
        val url =
            "https://www.vod-api.example/api.php/v1.newvod/tj?actor=${vodBean.vod_actor}"
        val params = CommonUtils.getCommonParams()
        HttpManager.getInstance().method(0).setUrl(url).setRequestTag(tag)
            .setParams(params).setOnResponseString {
                if (TextUtils.isEmpty(it)) {
                    mEmptyView?.showErrorMessage(0, "暂无数据")
                    return@setOnResponseString
                }
                try {
                    val response = JSON.parseObject(it, VideoActorBean::class.java)
                    // Only a non-empty list is cached and shown; an empty body, an empty list or a
                    // parse error all end with the empty view showing a message.
                    if (response?.data != null && response.data.list.isNotEmpty()) {
                        actorPage += 1
                        sameActorList = response.data.list
                        recommendAdapter.setNewData(sameActorList)
                        mEmptyView?.hide()
                    } else {
                        mEmptyView?.showErrorMessage(0, "暂无数据")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    mEmptyView?.showErrorMessage(0, "暂无数据")
                }
            }.setOnException(SilentFailureCallback()).enqueue()
    }

    /**
     * Same flow as getSameActorData, but keyed by type_id and cached in sameTypeList; bind calls
     * it so the same-type tab is what loads first.
     */
    private fun getSameTypeData() {
        if (sameTypeList != null && sameTypeList!!.size > 0) {
            mEmptyView?.hide()
            recommendAdapter.setNewData(sameTypeList)
            return
        }
        recommendAdapter.setNewData(null)
        mEmptyView?.showLoading()
        val url =
            "https://www.vod-api.example/api.php/v1.newvod/tj?type=${vodBean.type_id}"
        val params = CommonUtils.getCommonParams()
        HttpManager.getInstance().method(0).setUrl(url).setRequestTag(tag)
            .setParams(params).setOnResponseString {
                if (TextUtils.isEmpty(it)) {
                    mEmptyView?.showErrorMessage(0, "暂无数据")
                    return@setOnResponseString
                }
                try {
                    val response = JSON.parseObject(it, VideoActorBean::class.java)
                    if (response?.data != null && response.data.list.isNotEmpty()) {
                        actorPage += 1
                        recommendAdapter.setNewData(response.data.list)
                        sameTypeList = response.data.list
                        recommendAdapter.setNewData(sameTypeList)
                        mEmptyView?.hide()
                    } else {
                        mEmptyView?.showErrorMessage(0, "暂无数据")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    mEmptyView?.showErrorMessage(0, "暂无数据")
                }
            }.setOnException(SilentFailureCallback()).enqueue()
    }

    /**
     * Inner class so convert can read vodBean and urlIndex; the data is the current source's urls
     * set by updatePlaySource.
     */
    inner class SelectionAdapter : BaseQuickAdapter<UrlBean, BaseViewHolder>(R.layout.item_video_source) {

        override fun convert(helper: BaseViewHolder, item: UrlBean) {
            // Titles with type_id 3 get 130dp by 50dp cells; all others get 50dp squares.
            if (vodBean.type_id == 3) {
                helper.itemView.layoutParams = helper.itemView.layoutParams.apply {
                    width = ConvertUtils.dp2px(130f)
                    height = ConvertUtils.dp2px(50f)
                }
            } else {
                helper.itemView.layoutParams = helper.itemView.layoutParams.apply {
                    width = ConvertUtils.dp2px(50f)
                    height = ConvertUtils.dp2px(50f)
                }
            }
            // Views are recycled, so both branches set visibility and animation state, and the
            // cast expects the image to hold an AnimationDrawable.
            val currentPlay = helper.layoutPosition
            val animImg = helper.getView<ImageView>(R.id.img)
            val textView = helper.getView<TextView>(R.id.tv)
            val anim = animImg.drawable as AnimationDrawable
            if (currentPlay == urlIndex) {
                animImg.visibility = View.VISIBLE
                textView.visibility = View.GONE
                anim.start()
            } else {
                anim.stop()
                animImg.visibility = View.GONE
                textView.visibility = View.VISIBLE
            }
            // Every occurrence of the two characters is removed, so "第12集" is shown as "12".
            var sourceText = item.name
            if (sourceText.contains("第")) {
                sourceText = sourceText.replace("第", "")
            }
            if (sourceText.contains("集")) {
                sourceText = sourceText.replace("集", "")
            }
            helper.setText(R.id.tv, sourceText)
        }
    }

    /**
     * Shows tvLastest only when vodRemarks is not empty, and then sets its text to a prefix plus
     * the name of the last url in the source, when the source has urls.
     */
    private fun setLatest(from: PlayFromBean?) {
        if (!TextUtils.isEmpty(vodBean.vodRemarks)) {
            tvLastest.visibility = View.VISIBLE
            if (from != null) {
                if (from.url != null) {
                    if (from.urls.size > 0) {
                        tvLastest.text = "更新至" + from.urls.get(from.urls.size - 1).name
                    }
                }
            }
        } else {
            tvLastest.visibility = View.GONE
        }
    }

    /**
     * Clamps the index to the list, so index 5 with 3 sources picks source 2; the parameter is
     * used as given and the playFromIndex field is not changed.
     */
    fun updatePlaySource(playFromIndex: Int, tvPlayInfo: View?) {
        val list = playFromList;
        if (list == null || list.isEmpty())
            return;
        var index = playFromIndex;
        if (index >= list.size) {
            index = list.size - 1;
        }
        val bean = list.get(index);
        var playerName = bean.player_info.show;
        // A source with no display name is labelled with a fixed default name.
        if (StringUtils.isEmpty(playerName)) {
            playerName = "默认";
        }
        try {
            // With an empty urls list, get(-1) throws and the catch leaves only the player name.
            tvPlaySource?.text = playerName + "(更新至" + bean.urls.get(bean.urls.size - 1).name + ")";
        } catch (e: Exception) {
            tvPlaySource?.setText(playerName);
        }
        setLatest(bean)
        if (tvPlayInfo != null && tvPlayInfo is TextView) {
            try {
                tvPlayInfo.setText(playerName + "(更新至" + bean.urls.get(bean.urls.size - 1).name + ")");
            } catch (e: Exception) {
                tvPlayInfo.setText(playerName);
            }
        }
        val playUrlList = bean.urls;
        // Replacing the strip's data means SelectionAdapter redraws with the new source's
        // episodes.
        selectionAdapter.setNewData(playUrlList) ;
    }

    /**
     * notifyDataSetChanged redraws every cell so the old and new highlighted positions both
     * update, then the strip scrolls to the new index.
     */
    fun refreshUrlIndex(index: Int) {
        urlIndex = index
        selectionAdapter.notifyDataSetChanged()
        scrollToUrlIndex(rvLastest)
    }

    fun initView() {
        // Inflating with a null parent drops the layout root's layout_ attributes, so addView
        // gives it FrameLayout's default params.
        addView(LayoutInflater.from(context).inflate(R.layout.fragment_play_detail, null))
    }

    /**
     * Fields are set before initHeader because it reads vodBean, urlIndex, playFromIndex and
     * tvPlayInfo; the cast throws if the activity is not a NewPlayActivity.
     */
    fun bind(
        activity: Activity,
        vodBean: VodBean,
        urlIndex: Int,
        playFromIndex: Int,
        tvPlayInfo: TextView?
    ) {
        mActivity = activity as NewPlayActivity;
        playActivity = activity;
        this.vodBean = vodBean
        this.urlIndex = urlIndex
        this.playFromIndex = playFromIndex;
        this.tvPlayInfo = tvPlayInfo
        sameTypeList = null; sameActorList = null   // a new title: its own recommendations
        val commentList = findViewById<RecyclerView>(R.id.rvPlayDetail)
        commentList.layoutManager = LinearLayoutManager(mActivity)
        commentList.adapter = commentAdapter
        initHeader()
        // The header is added at position 0, above any comment rows.
        commentAdapter.setHeaderView(headerView, 0)
        // Looked up only now because headerView has just been built by initHeader.
        bannerLayout = headerView.findViewById(R.id.bannerLayout)
        getSameTypeData()
        getCommentAndCollect()
        onPostBind()
        // The share text links to the app's store page built from the package name.
        shareText =
            "一起來看【${vodBean.vod_name}】吧！ https://play.google.com/store/apps/details?id=${context.packageName}"
    }

    /**
     * Lets callers check itemDownload first, since it is assigned only in initHeader during bind.
     */
    fun hasItemDownload() = ::itemDownload.isInitialized;

    /**
     * Rereads collection state and the comment count, for example after returning from another
     * screen; nothing happens before bind.
     */
    fun refreshOnResume() {
        if (hasVodBean()) {
            getCommentAndCollect()
        }
    }

    // Called at the end of bind; does nothing for now.
    fun onPostBind() {

    }

    /**
     * Each cell strips "%20" and spaces from the poster URL and sizes the image to a third of the
     * screen minus 24dp: 1080px wide at density 3 gives (1080 - 72) / 3 = 336px wide and 436px
     * high.
     */
    class RecommendAdapter : BaseQuickAdapter<VodBean, BaseViewHolder>(R.layout.item_top_child) {
        override fun convert(helper: BaseViewHolder, item: VodBean) {
            helper.setText(R.id.item_tv_top_child_title, item.vodName)
            helper.setText(R.id.item_tv_top_child_up_title, item.vodRemarks)
            var imageUrl = item.vod_pic
            if (imageUrl.contains("%20")) {
                imageUrl = imageUrl.replace("%20", "");
            }
            if (imageUrl.contains(" ")) {
                imageUrl = imageUrl.replace(" ", "");
            }
            val imageView = helper.getView<ImageView>(R.id.item_iv_top_child_icon)
            val layoutParams = imageView.layoutParams
            val width = (DensityUtils.screenWidth(App.getWeakInstance()) - DensityUtils.dpToPx(App.getWeakInstance(),24f)) / 3

            layoutParams.height = (1.3f * (width)).toInt()
            imageView.layoutParams = layoutParams
            ImageLoader.getInstance().placeholder(R.drawable.shape_bg_white_icon)
                .error(R.drawable.shape_bg_white_icon).into(imageView)
                .radius(10f)
                .load(imageUrl).display(helper.itemView.context)
        }
    }


    /**
     * comment_time is multiplied by 1000 before formatting, so it is read as seconds: 1 becomes
     * 1000 ms; a non-empty portrait path is appended to the API host, otherwise a default avatar
     * is drawn, both cropped to a circle.
     */
    class CommentAdapter : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_hot_comment) {
        override fun convert(helper: BaseViewHolder, item: CommentBean) {
            if (item != null) {
                helper.setText(R.id.tvUser, item.comment_name)
                helper.setText(R.id.tvTime, TimeUtils.millis2String(item.comment_time * 1000))
                helper.setText(R.id.tvComment, item.comment_content)
                val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
                val url: String
                if (item.user_portrait.isNotEmpty()) {
                    url = "https://www.vod-api.example/" + item.user_portrait
                    ImageLoader.getInstance().load(url).into(ivAvatar).circleCrop(true)
                        .display(helper.itemView.context)
                } else {
                    ImageLoader.getInstance().load(R.drawable.ic_default_avator).into(ivAvatar)
                        .circleCrop(true).display(helper.itemView.context)
                }
            }
        }
    }
}
