/*
 * Shows a video's blurb and credits inside the play screen. Each constructor inflates the summary
 * layout as a child. After that, bind must be called with a NewPlayActivity, which it stores so
 * the close button can call hideSummary on it.
 */
package com.movie.vod.ui.play

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.movie.vod.R
import com.movie.vod.bean.VodBean

class SummaryView : FrameLayout {

    /**
     * Set only in bind, so bind must run before the close button is used.
     */
    private lateinit var playActivity: NewPlayActivity

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    fun inflateLayout() {
        addView(LayoutInflater.from(context).inflate(R.layout.fragment_summary, null))
    }

    fun bind(activity: Activity, vodBean: VodBean) {
        // Throws ClassCastException when the activity is not a NewPlayActivity.
        playActivity = activity as NewPlayActivity
        val tvSummary = findViewById<TextView>(R.id.tvSummary)
        val tvActors = findViewById<TextView>(R.id.tvActors)
        val ivCloseIntro = findViewById<ImageView>(R.id.ivCloseIntro)
        // A null or empty blurb shows a fixed placeholder instead.
        if (!TextUtils.isEmpty(vodBean.vod_blurb)) {
            tvSummary.text = vodBean.vod_blurb
        } else {
            tvSummary.text = "无"
        }
        // Director and actor values are joined as they are, so a null field shows as the text
        // null.
        tvActors.text = "导演/" + vodBean.vod_director + " 主演/" + vodBean.vod_actor
        ivCloseIntro.setOnClickListener {
            playActivity.hideSummary()
        }
    }
}
