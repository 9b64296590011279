/*
 * Shows one row per play source: the source's display name, followed in parentheses by a fixed
 * label and the name of the last url entry. A status icon is visible only for the selected source,
 * and row taps arrive through the child click registered on rlRoot.
 */
package com.movie.vod.ui.play.adapter;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.movie.vod.R;
import com.movie.vod.bean.PlayFromBean;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

public class PlayFromAdapter extends BaseQuickAdapter<PlayFromBean, BaseViewHolder> {

    public PlayFromAdapter(int layoutResId, @Nullable @NotEmpty List<PlayFromBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.rlRoot);
    }

    @Override
    public void convert(@NonNull @Valid BaseViewHolder helper, PlayFromBean item) {
        try {
            // The last element of getUrls() is taken as the latest entry. A null or empty list
            // throws here, and the catch then sets the display name alone.
            helper.setText(R.id.tvLine, item.getPlayer_info().getShow() +
                    "(更新至" + item.getUrls().get(item.getUrls().size() - 1).getName() + ")");
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tvLine, item.getPlayer_info().getShow());
        }
        ImageView ivStatus = helper.getView(R.id.ivStatus);
        if (item.isSelected()) {
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.GONE);
        }
    }
}
