/*
 * Shows a single-column dialog on the right edge that lists the available play sources, with the
 * current one in the theme color, and lets the user switch to another. selectedIndex is shared
 * state: the adapter colors the row at that index, and a tap on a different row updates it, hands
 * the source, its index and the tapped item view to NewPlayActivity.switchPlayFrom, refreshes the
 * list and closes the dialog.
 */
package com.movie.vod.ui.play

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.mahua.av.DensityUtil
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.movie.vod.R
import com.movie.vod.bean.PlayFromBean
import java.lang.ref.WeakReference

class PlaySourceDialog(context: Context, var selectedIndex: Int, val playFromList: List<PlayFromBean>, view: View) :
    Dialog(context, R.style.PlayListDialogStyle) {

    /**
     * Requires the context to be a NewPlayActivity; if the activity has been collected,
     * switchPlayFrom is skipped but the selection still changes and the dialog closes.
     */
    private val activityRef: WeakReference<NewPlayActivity> =
        WeakReference(context as NewPlayActivity)

    private val adapter by lazy {
        PlaySourceAdapter(playFromList).apply {
            setOnItemClickListener { adapter, view, i ->
                val playFrom = adapter.getItem(i) as PlayFromBean
                // Tapping the source that is already selected does nothing.
                if (selectedIndex != i) {
                    selectedIndex = i
                    activityRef.get()?.switchPlayFrom(playFrom, selectedIndex, view)
                    this@apply.notifyDataSetChanged()
                    dismiss()
                }
            }
        }
    }

    init {
        setContentView(R.layout.dialog_play_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window!!
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.RIGHT

        dialogWindow.attributes = layoutParams
        setCanceledOnTouchOutside(true)

        val rvSelectWorks = findViewById<RecyclerView>(R.id.rvSelectWorks)
        val params = rvSelectWorks.layoutParams as RelativeLayout.LayoutParams
        params.marginStart = DensityUtil.dp2px(context, 81F)
        rvSelectWorks.layoutParams = params
        rvSelectWorks.layoutManager = LinearLayoutManager(context)
        rvSelectWorks.adapter = adapter
    }

    inner class PlaySourceAdapter(playFromList: List<PlayFromBean>) :
        BaseQuickAdapter<PlayFromBean, BaseViewHolder>(R.layout.item_dialog_play_source, playFromList.toMutableList()) {

        override fun convert(helper: BaseViewHolder, item: PlayFromBean) {
            val position = helper.layoutPosition
            // The color is set in both branches because recycled rows keep whatever color they
            // last had.
            if (position == selectedIndex) {
                helper.setTextColor(R.id.tv, ColorUtils.getColor(R.color.theme_color))
            } else {
                helper.setTextColor(R.id.tv, ColorUtils.getColor(R.color.white))
            }
            // A source with episodes shows its label plus the last episode's name, so a label HD
            // with last entry 第20集 gives HD(更新至第20集); no episodes, or any exception while building
            // that text, falls back to the label alone.
            if (!item!!.urls.isNullOrEmpty()) {
                try {
                    helper.setText(R.id.tv, item!!.player_info.show + "(更新至" + item!!.urls[item!!.urls.size - 1].name + ")")
                } catch (e: Exception) {
                    helper.setText(R.id.tv, item!!.player_info.show)
                }
            } else {
                helper.setText(R.id.tv, item!!.player_info.show)
            }
        }
    }
}
