/*
 * Abstract binder for a Vod in a card, showing the cover, name and a second line; the subclass
 * chooses the layout. The second line is the score for the type "电影" and the remarks otherwise. A
 * tap is handed to an OnItemClickListener through dispatchClick with the view and the Vod.
 */
package com.movie.vod.card;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.bean.TypeBean;
import com.movie.vod.ui.home.Vod;
import com.quaderel.news.imageloader.ImageLoader;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 卡片中的影片条目（宽幅 / 海报共用）：封面、片名、更新或评分，点击交给所在卡片
 */
public abstract class VodBinder extends ItemViewBinder<Vod, VodBinder.ViewHolder> {
    /**
     * The layout must contain ivIcon, tvTitle and tvUpdate, which ViewHolder looks up.
     */
    private final int layoutId;
    /**
     * May be null; it is read at click time.
     */
    private OnItemClickListener itemClickListener;

    VodBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Vod vod) {
        holder.tvTitle.setText(vod.getVodName());
        TypeBean type = vod.getType();
        // Type "电影" shows getVod_score. Any other type, or a null type, shows getVodRemarks.
        holder.tvUpdate.setText(type != null && "电影".equals(type.getTypeName()) ? vod.getVod_score() : vod.getVodRemarks());
        String imageUrl = vod.getVodPic();
        if (!TextUtils.isEmpty(imageUrl)) {
            // "%20" and spaces are stripped before loading, so "a%20b c.jpg" becomes "abc.jpg".
            // The image gets 10-unit rounded corners.
            ImageLoader.getInstance()
                    .load(imageUrl.replace("%20", "").replace(" ", ""))
                    .placeholder(R.drawable.place_holder_normal)
                    .error(R.drawable.place_holder_error)
                    .into(holder.ivIcon)
                    .cornerRadius(10.0F)
                    .display(holder.itemView.getContext());
        } else {
            // Set explicitly so a recycled holder does not keep the previous item's cover.
            holder.ivIcon.setImageResource(R.drawable.place_holder_error);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.dispatchClick(v, vod);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;
        final TextView tvUpdate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvUpdate = itemView.findViewById(R.id.tvUpdate);
        }
    }
}
