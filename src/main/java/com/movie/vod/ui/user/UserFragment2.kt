/*
 * A user-profile fragment that inflates its layout through data binding and connects each row to a
 * destination. The download, history, collection and settings rows open activities, the update and
 * score rows open the store page, and the feedback row shows a RateDialog. The binding is only set
 * in onCreateView, so initListeners and showVersion have an effect only when they run after that;
 * before then their null-checked calls do nothing. viewCache stores findViewById results for the
 * current root view and is emptied in onDestroyView.
 */
package com.movie.vod.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.UserBinding
import com.lanlato.feedback.RateDialog
import com.blankj.utilcode.util.ActivityUtils
import com.leaf.library.StatusBarUtil
import com.movie.vod.R
import com.movie.vod.base.BaseFragment
import com.movie.vod.bean.OpenShareEvent
import com.movie.vod.ui.collection.CollectionActivity
import com.movie.vod.ui.down.MyDownLoadActivity
import com.movie.vod.ui.score.HistoryActivity
import com.movie.vod.ui.setting.SettingActivity
import com.movie.vod.utils.CommonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFragment2 : BaseFragment() {

    /**
     * Null until onCreateView inflates the layout, so every use before that is skipped by the ?.
     * operator.
     */
    var binding: UserBinding? = null
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private fun onDownloadClick(view: View) {
        ActivityUtils.startActivity(MyDownLoadActivity::class.java)
    }

    private fun onHistoryClick(view: View) {
        ActivityUtils.startActivity(HistoryActivity::class.java)
    }

    private fun onCollectionClick(view: View) {
        ActivityUtils.startActivity(CollectionActivity::class.java)
    }

    private fun onHelperClick(view: View) = run { CommonUtils.openStorePage(activity) }

    private fun onFeedbackClick(view: View) = run {
        val dialog = RateDialog(activity, "http://203.0.113.10:3000/feedback", false, null)
        dialog.show()
    }

    private fun onSupportClick(view: View) = run { CommonUtils.openStorePage(activity) }

    private fun onSettingsClick(view: View) {
        ActivityUtils.startActivity(SettingActivity::class.java)
    }

    /**
     * The binding fields do not match the handler names: focus opens the collection screen, and
     * both update and score open the store page.
     */
    override fun initListeners() {
        binding?.download?.setOnClickListener {
            onDownloadClick(it)
        }
        binding?.history?.setOnClickListener {
            onHistoryClick(it)
        }
        binding?.focus?.setOnClickListener {
            onCollectionClick(it)
        }
        binding?.update?.setOnClickListener {
            onHelperClick(it)
        }
        binding?.score?.setOnClickListener {
            onSupportClick(it)
        }
        binding?.feedback?.setOnClickListener {
            onFeedbackClick(it)
        }
        binding?.setting?.setOnClickListener {
            onSettingsClick(it)
        }
    }

    override fun showVersion() {
        binding?.version?.text = "v1.2"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate<UserBinding>(inflater, R.layout.fragment_user, container, false)
        return binding!!.root
    }

    /**
     * Runs when this fragment is shown or hidden by a show or hide transaction, so dark status-bar
     * mode is set again each time it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtil.setDarkMode(requireActivity())
        }
    }

    /**
     * A sticky subscription also receives the last posted OpenShareEvent when the subscriber is
     * registered, and delivery happens on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOpenShareEvent(event: OpenShareEvent) {
    }

    /**
     * Returns the cached view on a hit; on a miss, it searches the current root and caches only
     * non-null results. An id missing from the layout is searched again on every call, and the
     * result is null while no root view exists.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null && getView() != null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clearing the cache drops views from the destroyed hierarchy, so later lookups search the new
     * root view instead.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        @JvmStatic
        fun create(): UserFragment2 {
            val args = Bundle()
            val fragment = UserFragment2()
            fragment.arguments = args
            return fragment
        }
    }
}
