/*
 * Shows a dialog pinned to the top-right of the screen that lists the episodes of playList in a
 * grid and lets the user jump to another episode. The column count is fixed once in init from the
 * name of the current entry, and the adapter reads that same spanCount to size each cell, so the
 * two must agree. urlIndex is shared state: the adapter highlights the row at that index, and a
 * tap on a different row updates it, tells the host NewPlayActivity through changeSelection and
 * then selectEpisode, refreshes the list and closes the dialog.
 */
package com.movie.vod.ui.play

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.mahua.av.DensityUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.movie.vod.R
import com.movie.vod.bean.UrlBean
import java.lang.ref.WeakReference

class PlayListDialog(context: Context, var urlIndex: Int, val playList: List<UrlBean>) :
    Dialog(context, R.style.PlayListDialogStyle) {

    /**
     * The context must be a NewPlayActivity or construction throws ClassCastException; if the
     * activity has been collected, a tap still updates urlIndex and closes the dialog but skips
     * the activity callbacks.
     */
    private val activityRef: WeakReference<NewPlayActivity> =
        WeakReference(context as NewPlayActivity)

    /**
     * Initial value only; init always replaces it with 2 or 5 before onCreate and convert read it.
     */
    private var spanCount: Int = 4

    private val adapter by lazy {
        PlayListAdapter(playList).apply {
            // Tapping the episode that is already selected does nothing and leaves the dialog
            // open.
            setOnItemClickListener { adapter, view, i ->
                if (urlIndex != i) {
                    urlIndex = i
                    val activity = activityRef.get()
                    if (activity != null) {
                        activity.changeSelection(urlIndex)
                        activity.selectEpisode(urlIndex)
                    }
                    notifyDataSetChanged()
                    dismiss()
                }
            }
        }
    }

    init {
        setContentView(R.layout.dialog_play_list)
        // Names containing "期" are long, so fewer columns with wider items
        spanCount = if (playList[urlIndex].name.contains("期")) {
            2
        } else {
            5
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window!!
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.TOP or Gravity.RIGHT

        dialogWindow.attributes = layoutParams
        setCanceledOnTouchOutside(true)

        val rvSelectWorks = findViewById<RecyclerView>(R.id.rvSelectWorks)
        val params = rvSelectWorks.layoutParams as RelativeLayout.LayoutParams
        params.marginStart = DensityUtil.dp2px(context, 5F)
        params.topMargin = DensityUtil.dp2px(context, 24F)
        rvSelectWorks.layoutParams = params
        rvSelectWorks.layoutManager = GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Every item takes exactly one column, so each row holds spanCount episodes.
                    return 1
                }
            }
        }
        rvSelectWorks.adapter = adapter
    }

    inner class PlayListAdapter(data: List<UrlBean>) :
        BaseQuickAdapter<UrlBean, BaseViewHolder>(R.layout.item_dialog_play_list, data.toMutableList()) {

        override fun convert(helper: BaseViewHolder, item: UrlBean) {
            // Cell width follows the column count: 130dp for the two-column layout, 56dp for five.
            if (spanCount == 2) {
                helper.itemView.apply {
                    val lp = layoutParams
                    lp.width = ConvertUtils.dp2px(130F)
                    layoutParams = lp
                }
            } else {
                helper.itemView.apply {
                    val lp = layoutParams
                    lp.width = ConvertUtils.dp2px(56F)
                    layoutParams = lp
                }
            }
            val position = helper.layoutPosition
            val img = helper.getView<ImageView>(R.id.img)
            val anim = img.drawable as AnimationDrawable
            val tv = helper.getView<TextView>(R.id.tv)
            // Views are recycled, so the non-selected branch must stop the animation and restore
            // the text left hidden by a previously selected row.
            if (position == urlIndex) {
                img.visibility = View.VISIBLE
                tv.visibility = View.GONE
                anim.start()
            } else {
                helper.setTextColor(R.id.tv, ColorUtils.getColor(R.color.white))
                anim.stop()
                img.visibility = View.GONE
                tv.visibility = View.VISIBLE
            }
            // Strips 第 and 集 from the name, so an entry named 第12集 is shown as 12.
            helper.setText(R.id.tv,item!!.name.replace("第","").replace("集",""))
        }
    }
}
