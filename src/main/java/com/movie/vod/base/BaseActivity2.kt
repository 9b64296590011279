/*
 * Base activity that makes the status bar transparent, inflates layoutId, binds ButterKnife views
 * and, when enabled, registers with the default EventBus. It then calls initView, initListeners
 * and initData in that order, so subclasses can set up views before wiring listeners and loading
 * data. onDestroy reverses the binding and the EventBus registration, and finish plays an exit
 * slide.
 */
package com.movie.vod.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife
import butterknife.Unbinder

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.movie.vod.App
import com.movie.vod.R

import com.movie.vod.eventbus.BindEventBus

import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity2 : AppCompatActivity() {
    abstract val layoutId: Int
    val views: MutableMap<Int, View> = LinkedHashMap()

    private var unbinder: Unbinder? = null
    lateinit var mActivity: BaseActivity2;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        setContentView(layoutId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().navigationBarColor = Color.parseColor("#E8E8E8")
        }
        this.mActivity = this
        App.setContext(this);
        unbinder = ButterKnife.bind(this)
        // The same condition is checked again in onDestroy. A subclass whose isEventBusEnabled
        // result changes between the two calls would be left registered or unregistered out of
        // step.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java) || isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        initView()
        initListeners()
        initData()
    }

    open fun initView() {

    }

    open fun initListeners() {

    }

    open fun initData() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        LogUtils.e("onDestroy:--$this")
        super.onDestroy()
        unbinder?.unbind()
        if (javaClass.isAnnotationPresent(BindEventBus::class.java) || isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_right)
    }
    open fun isEventBusEnabled() = false

    open fun clearViews() = views.clear()

    /**
     * Memoizes findViewById per id. Ids that resolve to null are not stored, so later calls retry
     * the lookup.
     */
    open fun findCachedView(id: Int): View? {
        var value = views[id]
        if (value == null) {
            value = findViewById<View>(id)
            if (value != null) {
                views[id] = value
            }
        }
        return value
    }
}
