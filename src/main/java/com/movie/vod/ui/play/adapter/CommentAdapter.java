/*
 * Binds each comment record into a list row. The name and text go straight into text views, the
 * stored time becomes a relative time string, and the avatar is loaded round-cropped through the
 * shared image loader. BaseQuickAdapter calls convert once per visible row and reuses holders, so
 * the avatar view is set on both branches.
 */
package com.movie.vod.ui.play.adapter;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.text.TextUtils;
import android.widget.ImageView;

import com.quaderel.news.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.movie.vod.R;
import com.movie.vod.bean.CommentBean;
import com.movie.vod.utils.RelativeTimeUtils;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public CommentAdapter(int layoutResId, @Nullable @NotEmpty List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull @Valid BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.tvUser, item.getComment_name());
        helper.setText(R.id.tvComment, item.getComment_content());
        // The stored time is multiplied by 1000 before formatting, so it is read as seconds and
        // passed on as milliseconds; the L suffix keeps the product in long arithmetic. Any
        // failure in formatting is printed, and the time view is left unchanged for this bind.
        try {
            helper.setText(R.id.tvTime,
                    RelativeTimeUtils.formatTimestamp(item.getComment_time() * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // A null or empty portrait path (TextUtils.isEmpty covers both) skips the network load.
        // The view then shows only the default avatar, set as the error drawable, still
        // circle-cropped.
        if (!TextUtils.isEmpty(item.getUser_portrait())) {
            ImageLoader.getInstance()
                    .load("https://www.media-server.example/" + item.getUser_portrait())
                    .into(ivAvatar)
                    .circleCrop(true)
                    .start(ivAvatar.getContext());
        } else {
            ImageLoader.getInstance()
                    .error(R.drawable.ic_default_avator)
                    .into(ivAvatar)
                    .circleCrop(true)
                    .start(ivAvatar.getContext());
        }
    }
}
