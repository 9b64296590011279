/*
 * Shows an episode picker: a grid of play-list entries with a close button, bound to a
 * NewPlayActivity. initPlayList must run first, because it stores the activity, sets the column
 * count and attaches the adapter. setPlayList then supplies the entries and the selected index.
 * Tapping a different entry records it, tells the activity through changeSelection and redraws
 * every cell, so only the selected one shows the playing animation. View lookups are kept in
 * viewCache.
 */
package com.movie.vod.ui.play

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.movie.vod.R
import com.movie.vod.bean.UrlBean
import com.movie.vod.utils.FeatureFlags

class PlayListView : FrameLayout {
    constructor (context: Context) : super(context){
        inflateView()
    }
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateView()
    }
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr : Int) : super(context,attrs,defStyleAttr){
        inflateView()
    }
    /**
     * Assigned only in initPlayList. Item clicks, the close button and part of item binding read
     * it, so they fail if initPlayList has not run.
     */
    private lateinit var playActivity : NewPlayActivity
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * A value of 2 gives fixed 130x50dp cells; any other value gives square cells sized six to a
     * row.
     */
    private var spanCount = 2
    private val selectionAdapter: SelectionAdapter by lazy {
        SelectionAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (selectedPosition != position) {
                    selectedPosition = position
                    playActivity.changeSelection(position)
                    notifyDataSetChanged()
                }
            }
        }
    }
    private var selectedPosition = 0


    fun inflateView(){
        // The view is inflated with no parent, so the layout params from its XML root are dropped
        // and addView supplies defaults.
        addView(LayoutInflater.from(context).inflate(R.layout.fragment_play_list,null))
    }

    fun initPlayList(activity: Activity,spanCount : Int){
        playActivity = activity as NewPlayActivity
        this.spanCount = spanCount
        val layoutManager = GridLayoutManager(context,spanCount, RecyclerView.VERTICAL, false)
        // Every entry occupies one column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        (findViewCached(R.id.rvSelectWorks) as RecyclerView).layoutManager = layoutManager
        (findViewCached(R.id.rvSelectWorks) as RecyclerView).adapter = selectionAdapter
        bindCloseListener()
    }
    fun setPlayList(playList : List<UrlBean>,position: Int){
        // Set before the new data arrives, so convert highlights the right entry on the first
        // bind.
        selectedPosition = position
        selectionAdapter.setNewData(playList.toMutableList())
    }
    private fun onCloseClicked(view: View) {
        playActivity.hidePlayList()
    }

    fun bindCloseListener() {
        val ivClose = findViewCached(R.id.ivClose) as ImageView
        ivClose.setOnClickListener {view ->
            onCloseClicked(view)
        }
    }


    /**
     * 清空缓存view
     */
    public fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Misses are not cached, so an id that isn't found is searched for again on each call.
     * clearViewCache drops the kept views.
     */
    fun  findViewCached(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    inner class SelectionAdapter : BaseQuickAdapter<UrlBean, BaseViewHolder>(R.layout.item_play_list) {

        override fun convert(helper: BaseViewHolder, item: UrlBean) {
            if (spanCount == 2){
                helper.itemView.let {
                    val layoutParams = it.layoutParams
                    layoutParams.width = ConvertUtils.dp2px(130f)
                    layoutParams.height = ConvertUtils.dp2px(50f)
                    it.layoutParams = layoutParams
                }
            }else{
                helper.itemView.let {
                    val layoutParams = it.layoutParams
                    // Takes the screen width minus 76dp, divides it by six and uses the result for
                    // both sides. For example, on a 1080px screen at density 3, 76dp is 228px, so
                    // each cell is (1080 - 228) / 6 = 142px square.
                    layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(76f)) / 6
                    layoutParams.height = layoutParams.width
                    it.layoutParams = layoutParams
                }
            }

            val position = helper.layoutPosition
            val img = helper.getView<ImageView>(R.id.img)
            val tv = helper.getView<TextView>(R.id.tv)
            // The image's drawable must be an AnimationDrawable, or this cast throws.
            val animationDrawable = img.drawable as AnimationDrawable
            // In these flag modes the selected cell swaps its label for the animation. Otherwise
            // the label stays visible and only its color changes.
            if (FeatureFlags.isOptionB() || FeatureFlags.isOptionD()) {
                if (position == selectedPosition) {
                    img.visibility = View.VISIBLE
                    tv.visibility = View.GONE
                    animationDrawable.start()
                } else {
                    animationDrawable.stop()
                    img.visibility = View.GONE
                    tv.visibility = View.VISIBLE
                }
            } else {
                if (position == selectedPosition) {
                    img.visibility = View.VISIBLE
                    tv.setTextColor(playActivity.resources.getColor(R.color.theme_color))
                    animationDrawable.start()
                } else {
                    animationDrawable.stop()
                    img.visibility = View.GONE
                    tv.setTextColor(playActivity.resources.getColor(R.color.color222222))
                }
            }
            // Strips the characters 第 and 集, so a name like 第12集 shows as 12.
            helper.setText(R.id.tv,item.name.replace("第", "").replace("集", ""))
        }
    }
}
