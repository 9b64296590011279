/*
 * Shows the saved collection entries from AppCacheUtils and lets the user open an entry or switch
 * to an edit mode to select and delete entries. loadCollections reads the cached map, sorts the
 * entries newest collect_time first and hands them to CollectionAdapter. deleteSelected removes
 * the selected rows, leaves edit mode and writes the remaining rows back. Each row's selection
 * lives in CollectionBean.isSelect. isEditMode and isAllSelected hold the screen state, and
 * updateEditMode and updateDeleteCountText keep the tvEdit, tvSelect and tvSelectCount labels in
 * step with them.
 */
package com.movie.vod.ui.collection

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaderel.news.imageloader.ImageLoader
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.leaf.library.StatusBarUtil
import com.movie.vod.App
import com.movie.vod.R
import com.movie.vod.base.BaseActivity2
import com.movie.vod.bean.CollectionBean
import com.movie.vod.bean.VodBean
import com.movie.vod.ui.play.NewPlayActivity
import com.movie.vod.ui.widget.EmptyView
import com.movie.vod.utils.AppCacheUtils

import java.util.LinkedHashMap

class CollectionActivity : BaseActivity2() {
    override val layoutId: Int
        get() = R.layout.activity_collection
    /**
     * In checkable mode a click toggles the row's isSelect flag. Unselecting a row while
     * everything was selected drops the select-all flag and resets its label. Otherwise the click
     * opens NewPlayActivity with a VodBean that carries only the entry's id.
     */
    private val collectionAdapter: CollectionAdapter by lazy {
        CollectionAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as CollectionBean
                if (isCheckable) {
                    item.isSelect = item.isSelect.not()
                    if (isAllSelected && item.isSelect.not()) {
                        isAllSelected = false
                        (findCachedView(R.id.tvSelect) as TextView).text = "全选"
                    }
                    data.set(position, item)
                    notifyItemChanged(position)
                    updateDeleteCountText()
                } else {
                    var vod = VodBean()
                    vod.vod_id = item.data.id
                    val intent = Intent(App.getWeakInstance(), NewPlayActivity::class.java)
                    intent.putExtra("KEY_VOD", vod);
                    ActivityUtils.startActivity(
                        intent,
                        R.anim.slide_in_right,
                        R.anim.no_anim
                    )
                }
            }
        }
    }

    private var isEditMode = false
    private var isAllSelected = false
    var collectionMap: LinkedHashMap<String, CollectionBean>? = null
    /**
     * This class caches views in its own cachedViews map rather than the inherited views map, and
     * clearViews empties only this map.
     */
    override fun clearViews() = cachedViews.clear()

    private val cachedViews: MutableMap<Int, View> = LinkedHashMap()
    override fun findCachedView(id: Int): View? {
        var value = cachedViews[id]
        if (value == null) {
            value = findViewById<View>(id)
            if (value != null) {
                cachedViews[id] = value
            }
        }
        return value
    }

    /**
     * Counts selected rows by scanning every adapter item. With 3 selected, the label shows the
     * count "(3)" in the selected color; with 0, it shows the plain delete label in the unselected
     * color.
     */
    private fun updateDeleteCountText() {
        val selectedCount = selectedCount
        if (selectedCount > 0) {
            (findCachedView(com.movie.vod.R.id.tvSelectCount) as TextView).setTextColor(resources.getColor(com.movie.vod.R.color.delete_status_select))
            (findCachedView(com.movie.vod.R.id.tvSelectCount) as TextView).text = "删除所选($selectedCount)"
        } else {
            (findCachedView(com.movie.vod.R.id.tvSelectCount) as TextView).setTextColor(resources.getColor(com.movie.vod.R.color.delete_status_noselect))
            (findCachedView(com.movie.vod.R.id.tvSelectCount) as TextView).text = "删除"
        }
    }

    /**
     * Entering edit mode shows the edit bar and clears every selection and the select-all flag, so
     * each edit session starts with nothing selected. Leaving edit mode only hides the bar. In
     * both cases the adapter then switches its checkboxes to match.
     */
    private fun updateEditMode() {
        if (isEditMode) {
            (findCachedView(com.movie.vod.R.id.tvEdit) as TextView).text = "取消"
            findCachedView(com.movie.vod.R.id.breakLine)!!.visibility = View.VISIBLE
            (findCachedView(com.movie.vod.R.id.rlEdit) as LinearLayout).visibility = View.VISIBLE
            collectionAdapter.data.forEach {
                it.isSelect = false
            }
            isAllSelected = false
            (findCachedView(com.movie.vod.R.id.tvSelect) as TextView).text = "全选"
            collectionAdapter.notifyDataSetChanged()
            updateDeleteCountText()
        } else {
            (findCachedView(com.movie.vod.R.id.tvEdit) as TextView).text = "编辑"
            findCachedView(com.movie.vod.R.id.breakLine)!!.visibility = View.GONE
            (findCachedView(com.movie.vod.R.id.rlEdit) as LinearLayout).visibility = View.GONE
        }
        collectionAdapter.showCheckableAndRefresh(isEditMode)
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(CollectionActivity::class.java)
        }
    }

    /**
     * The layout manager is set before the adapter so the RecyclerView can lay out rows as soon as
     * data arrives.
     */
    override fun initView() {
        super.initView()
        StatusBarUtil.setDarkMode(this)
        (findCachedView(R.id.rvCollection) as RecyclerView).layoutManager = LinearLayoutManager(mActivity)
        (findCachedView(R.id.rvCollection) as RecyclerView).adapter = collectionAdapter
        ImmersionBar.with(this)
            .statusBarDarkFont( true )
            .init();
    }

    override fun initData() {
        super.initData()
        loadCollections()
    }

    override fun initListeners() {
        super.initListeners()
        (findCachedView(R.id.tvSelect) as TextView).setOnClickListener {
            if (isAllSelected) {
                collectionAdapter.data.forEach {
                    it.isSelect = false
                }
                isAllSelected = false
                (findCachedView(R.id.tvSelect) as TextView).text = "全选"
            } else {
                collectionAdapter.data.forEach {
                    it.isSelect = true
                }
                isAllSelected = true
                (findCachedView(R.id.tvSelect) as TextView).text = "取消全选"
            }
            collectionAdapter.notifyDataSetChanged()
            updateDeleteCountText()
        }
        (findCachedView(R.id.tvSelectCount) as TextView).setOnClickListener { onDeleteClick() }
        (findCachedView(R.id.tvEdit) as TextView).setOnClickListener { onEditClick() }
        (findCachedView(R.id.rlBack) as RelativeLayout).setOnClickListener { onBackClick() }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onEditClick() {
        isEditMode = !isEditMode
        updateEditMode()
    }

    /**
     * The id string is used only to test whether anything is selected. deleteSelected removes rows
     * by their isSelect flags.
     */
    private fun onDeleteClick() {
        val selectedIds = selectedIds
        if (selectedIds.isEmpty()) {
            ToastUtils.showShort("未选择任何数据")
        } else {
            deleteSelected(selectedIds)
        }
    }

    private fun loadCollections(isClearCache: Boolean = false) {
        collectionMap = AppCacheUtils.getCollectionList()
        // A null or empty cache shows the empty view and returns, leaving the adapter's current
        // rows in place.
        if (collectionMap == null || collectionMap?.size == 0) {
            findCachedView(com.movie.vod.R.id.emptyview)?.let {
                (it as EmptyView).showErrorMessage(
                    com.movie.vod.R.drawable.empty_history,
                    getString(R.string.no_data)
                )
            }
            return
        }
        findCachedView(com.movie.vod.R.id.emptyview)?.let {
            (it as EmptyView).hide()
        }
        val list = arrayListOf<CollectionBean>()
        val entries = ArrayList<Map.Entry<String, CollectionBean>>(
            collectionMap?.entries
        )
        // Starting the iterator at size and stepping backwards adds the map's last entry first.
        // The sort below is stable, so entries with equal collect_time end up in reverse map
        // order. For example, entries A, B, C with equal times become C, B, A.
        val listIterator = entries.listIterator(collectionMap!!.size)

        while (listIterator.hasPrevious()) {
            var collectionBean = listIterator.previous().value;
            // Selection is cleared on load, so no row starts out selected.
            collectionBean.isSelect = false
            list.add(collectionBean)
        }
        sortByCollectTime(list)
        collectionAdapter.setNewData(list)
    }

    private fun deleteSelected(ids: String) {
        // Removes the selected rows in place from the adapter's own list, then passes the same
        // list to setNewData to refresh the view.
        val data = collectionAdapter.data
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val collectionBean = iterator.next()
            if (collectionBean.isSelect) {
                iterator.remove()
            }
        }
        collectionAdapter.setNewData(data)
        // Leaving edit mode here also hides the checkboxes and the edit bar through
        // updateEditMode.
        isEditMode = false
        updateEditMode()
        saveCollections(data)
        if (data.size == 0) {
            (findCachedView(com.movie.vod.R.id.emptyview) as EmptyView).showErrorMessage(
                com.movie.vod.R.drawable.empty_history,
                getString(R.string.no_data)
            )
        }
    }

    private fun saveCollections(collections: List<CollectionBean>?) {
        if (collections == null) {
            return
        }
        // Rebuilds the cache as a LinkedHashMap keyed by the id string, in current list order,
        // which is newest collect_time first. If two rows share an id, the later row's bean
        // replaces the earlier value but keeps the earlier position.
        val map = LinkedHashMap<String, CollectionBean>()
        collections.forEach {
            map[it.data.id.toString()] = it
        }
        AppCacheUtils.saveCollectionList(map)
    }

    /**
     * Joins the selected ids with commas and strips the trailing comma. For example, ids 5 and 9
     * give "5,9"; no selection gives an empty string.
     */
    private val selectedIds: String
        private get() {
            var ids = ""
            collectionAdapter.data.forEach {
                if (it.isSelect) {
                    ids = ids + it.data.id + ","
                }
            }
            if (ids.length > 0) {
                ids = ids.substring(0, ids.length - 1)
            }
            return ids
        }

    private val selectedCount: Int
        private get() {
            var count = 0
            collectionAdapter.data.forEach {
                if (it.isSelect) {
                    count++
                }
            }
            return count
        }
    private var page = 1
    var tag = "CollectionActivity"
    /**
     * isCheckable decides both whether rows show a checkbox and whether a row click toggles
     * selection or opens playback.
     */
    class CollectionAdapter(var isCheckable: Boolean =false) : BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.item_collection){
        /**
         * 如果为true则给item添加checkBox
         */
        /**
         * 是否展示多选按钮
         *
         * @param isShow 设置为true的时候，列表会展示checkbox，否则将不展示
         */
        fun showCheckableAndRefresh(isShow: Boolean) {
            isCheckable = isShow
            notifyDataSetChanged()
        }
        override fun convert(holder: BaseViewHolder, item: CollectionBean) {
            if (item != null) {
                // Rows without data return here, before any text, image or checkbox visibility is
                // bound.
                if (item.data == null){
                    return
                }
                holder.setText(R.id.tvName, item.data!!.name)
                // A null type shows an empty type label instead of failing.
                holder.setText(R.id.tvType, if(item.data!!.type == null) "" else item.data!!.type!!.type_name)
                val iv = holder.getView<ImageView>(R.id.ivImg)
                if (isCheckable) {
                    holder.getView<CheckBox>(R.id.cb).isChecked = item.isSelect
                }
                ImageLoader.getInstance().load(item.data?.pic).radius(
                    10f
                )
                    .into(iv).display(holder.itemView.context)
            }

            // setGone with true hides the checkbox. Every row that has data gets its visibility
            // set, so recycled views do not keep a stale state.
            if (isCheckable) {
                holder.setGone(R.id.cb, false)
            } else {
                holder.setGone(R.id.cb, true)
            }
        }
    }

    /**
     * Bubble sort in place, descending by collect_time. Neighbours swap only when the first is
     * strictly smaller, so ties keep their order. For example, times [1, 3, 2] become [3, 2, 1].
     */
    fun sortByCollectTime(list: MutableList<CollectionBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // 简单的冒泡排序实现
        val n = list.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - i - 1) {
                // An exception while comparing a pair is swallowed, and that pair is left in
                // place.
                try {
                    val item1 = list[j]
                    val item2 = list[j + 1]
                    if (item1 != null && item2 != null) {
                        // 如果前一个元素的 collect_time 小于后一个元素的 collect_time，则交换
                        if (item1.collect_time < item2.collect_time) {
                            list[j] = item2
                            list[j + 1] = item1
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
