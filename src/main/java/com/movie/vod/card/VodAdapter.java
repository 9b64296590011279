/*
 * Adapter for a list of VodBean posters, each of which opens the play screen when tapped. The
 * constructor registers with EventBus and sizes every poster from the screen width once, and
 * convert applies those sizes, the caption for the item's type and the cover image to each row.
 * Sticky UpdateEvent posts set isScrolling on the main thread; while it is true, convert shows the
 * error placeholder instead of loading covers. onDetach must be called to unregister from
 * EventBus.
 */
package com.movie.vod.card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.mahua.av.DensityUtil;

import com.quaderel.news.imageloader.ImageLoader;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.movie.vod.App;
import com.movie.vod.R;
import com.movie.vod.bean.UpdateEvent;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.play.NewPlayActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VodAdapter extends BaseQuickAdapter<VodBean, BaseViewHolder> {
    /**
     * Written by onEvent and read in convert, so rows bound while it is true keep the placeholder
     * until they are rebound.
     */
    public boolean isScrolling;
    private final int posterWidth;
    private int posterHeight;
    private final int gridCellWidth;
    private final int rightMargin;

    private final int gutter;

    public VodAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<VodBean> data) {
        super(layoutResId, data);
        // Registering here means a sticky UpdateEvent that was already posted is delivered at
        // once; the adapter stays registered until onDetach.
        EventBus.getDefault().register(this);
        // Worked example at 1080 px wide and density 3: 48 dp is 144 px, leaving 936. Poster width
        // is 936/3.15 = 297, cell width 936/3 = 312, poster height 312*1.3 = 405, gutter
        // 297*0.07/2 = 10, and right margin 24 + 10 = 34 px.
        posterWidth = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(App.getInstance(), 40 + 8)) / 3.15d);
        gridCellWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(App.getInstance(), 40 + 8)) / 3;
        posterHeight = (int) (gridCellWidth * 1.3);
        gutter = (int) (posterWidth * 0.07 / 2 );
        rightMargin = DensityUtil.dp2px(App.getInstance(), 8) + gutter;
    }


    @Override
    public void convert(@NonNull @NotNull BaseViewHolder helper, VodBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvUpdate = helper.getView(R.id.tvUpdate);
        tvTitle.setText(item.getVodName());
        // Items whose type name equals "电影" show the score with a bold title, and every other type
        // shows the remarks in normal weight. Bold is set on both paths so a recycled view never
        // keeps the other type's weight.
        if (item.getType().getTypeName().equals("电影")) {
            tvUpdate.setTextColor(ColorUtils.getColor(R.color.color22222270));
            tvTitle.getPaint().setFakeBoldText(true);
            tvUpdate.setText(item.getVod_score());
        } else {
            tvUpdate.setTextColor(ColorUtils.getColor(R.color.color22222270));
            tvUpdate.setText(item.getVodRemarks());
            tvTitle.getPaint().setFakeBoldText(false);
        }
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The poster size is reapplied on every bind, and the title and update lines are capped at
        // the poster width.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivIcon.getLayoutParams();
        lp.height = posterHeight;
        lp.width = posterWidth;
        ivIcon.setLayoutParams(lp);
        tvTitle.setMaxWidth(posterWidth);
        tvUpdate.setMaxWidth(posterWidth);
        LinearLayout llRoot = helper.getView(R.id.llRoot);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llRoot.getLayoutParams();
        // A right margin of 8 dp plus the gutter spaces the posters horizontally.
        layoutParams.rightMargin = rightMargin;
        llRoot.setLayoutParams(layoutParams);
        String imageUrl = item.getVodPic();
        // Covers load only when a URL exists and scrolling is not flagged; otherwise the error
        // drawable is set directly.
        if (!TextUtils.isEmpty(imageUrl) && !isScrolling) {
            // Strips encoded and literal spaces, so "a%20b .jpg" becomes "ab.jpg".
            String url = imageUrl.replace("%20", "").replace(" ", "");
            ImageLoader.getInstance()
                    .load(url)
                    .placeholder(R.drawable.place_holder_normal)
                    .error(R.drawable.place_holder_error)
                    .into(ivIcon)
                    .cornerRadius(10.0F)
                    .display(helper.itemView.getContext());
        } else {
            ivIcon.setImageResource(R.drawable.place_holder_error);
        }
        // A new listener per bind captures this row's item, which is passed to NewPlayActivity
        // under "KEY_VOD".
        helper.getView(R.id.llRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.getWeakInstance(), NewPlayActivity.class);
                intent.putExtra("KEY_VOD", item);
                ActivityUtils.startActivity(intent, R.anim.slide_in_right, R.anim.no_anim);
            }
        });
    }

    /**
     * Unregisters the EventBus subscriber added in the constructor; without this call the adapter
     * stays registered.
     */
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because it is sticky, the latest UpdateEvent is received even if it was posted before
     * registration; MAIN runs the handler on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateEvent event) {
        isScrolling = event.isScroll;
        System.out.println("==============" + isScrolling);
    }
}
