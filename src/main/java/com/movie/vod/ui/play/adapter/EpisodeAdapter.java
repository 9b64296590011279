/*
 * Lays out a grid of episode cells, sizing each square from the screen width and marking the cell
 * at a fixed selected position with an animated indicator. A FeatureFlags check picks how the
 * selection looks: either the animation replaces the number, or the number stays visible and
 * changes color. A separate icon marks episodes that are added but not yet downloaded. Taps on
 * rlRoot reach the host through the library's child click callback registered in the constructor.
 */
package com.movie.vod.ui.play.adapter;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.movie.vod.R;
import com.movie.vod.utils.FeatureFlags;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

public class EpisodeAdapter extends BaseQuickAdapter<DownloadEpisode, BaseViewHolder> {

    /**
     * Final and set only by the constructor, so showing a different selection needs a new adapter.
     */
    private final int selectedPosition;

    public EpisodeAdapter(int selectedPosition, int layoutResId, @Nullable @NotEmpty List<DownloadEpisode> data) {
        super(layoutResId, data);
        this.selectedPosition = selectedPosition;
        addChildClickViewIds(R.id.rlRoot);
    }

    @Override
    public void convert(@NonNull @Valid BaseViewHolder helper, DownloadEpisode item) {
        // square cells, six per row
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Worked example: a 1080 px wide screen at density 3 gives dp2px(76) = 228, so each side
        // is (1080 - 228) / 6 = 142 px, and integer division drops the remainder.
        layoutParams.width = layoutParams.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(76)) / 6;
        helper.itemView.setLayoutParams(layoutParams);
        ImageView img = helper.getView(R.id.img);
        TextView tv = helper.getView(R.id.tv);
        ImageView cache = helper.getView(R.id.ivDownloading);
        // The image's drawable must be an AnimationDrawable or this cast throws. It is started or
        // stopped on every bind, so a recycled cell stops animating once it no longer holds the
        // selected position.
        AnimationDrawable anim = (AnimationDrawable) img.getDrawable();
        // In this mode the selected cell hides the number and shows only the animation, and every
        // other cell does the reverse.
        if (FeatureFlags.isOptionB() || FeatureFlags.isOptionD()) {
            if (helper.getLayoutPosition() == selectedPosition) {
                img.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                anim.start();
            } else {
                img.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                anim.stop();
            }
        } else {
            // In the other mode the number stays visible, and only its color switches between
            // R.color.theme_color and R.color.color222222.
            if (helper.getLayoutPosition() == selectedPosition) {
                img.setVisibility(View.VISIBLE);
                tv.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.theme_color));
                anim.start();
            } else {
                img.setVisibility(View.GONE);
                tv.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.color222222));
                anim.stop();
            }
        }
        // The download icon shows only when added is true and downloaded is false; every other
        // combination hides it.
        if (item.added && !item.downloaded) {
            cache.setVisibility(View.VISIBLE);
        } else {
            cache.setVisibility(View.GONE);
        }
        tv.setText(String.valueOf(item.episodeNumber));
    }
}
