/*
 * Binds one VodBean into a ranking row: a medal icon, the rank number, title, a genre and remarks
 * line, actors, a score shown both as text and as a rating bar, and a rounded cover image. This
 * binder handles clicks on the row's total view itself and forwards them to the
 * View.OnClickListener given to setClickListener. The bound VodBean is stored as that view's tag,
 * so the listener can recover it. A feature flag can shift the rank badge by adding a left margin.
 */
package com.movie.vod.card;

import androidx.annotation.NonNull;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.news.imageloader.ImageLoader;
import com.lanlato.base.utils.DimensionUtils;
import com.movie.vod.App;
import com.movie.vod.R;
import com.movie.vod.bean.VodBean;
import com.movie.vod.utils.FeatureFlags;

import lombok.Getter;

import me.drakeet.multitype.ItemViewBinder;

public class RankCardBinder extends ItemViewBinder<VodBean, RankCardBinder.RankViewHolder> implements View.OnClickListener {

    private String categoryName;
    /**
     * Receives row clicks; the clicked view carries the VodBean in its tag.
     */
    private View.OnClickListener clickListener;

    public RankCardBinder(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, @NonNull VodBean item) {
        if (item == null) {
            return;
        }
        // The tag is rewritten on every bind, so a recycled row reports the item it currently
        // shows.
        if (holder.totalView != null) {
            holder.totalView.setOnClickListener(this);
            holder.totalView.setTag(item);
        }
        // Applied only when the flag is on; with the flag off, the margin is not touched here and
        // keeps the layout's value unless a previous bind changed it.
        if (FeatureFlags.isOptionD()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.indexLayout.getLayoutParams();
            layoutParams.leftMargin = DimensionUtils.dp2px(App.getWeakInstance(), 8.0F);
            holder.indexLayout.setLayoutParams(layoutParams);
        }
        // 名次标识
        int index = holder.getAdapterPosition();
        // The icon depends on adapter position: 0, 1 and 2 get rank_1 to rank_3, and anything
        // else, including NO_POSITION (-1), gets rank_4.
        switch (index) {
            case 0:
                holder.getTagIcon().setBackgroundResource(R.drawable.rank_1);
                break;
            case 1:
                holder.getTagIcon().setBackgroundResource(R.drawable.rank_2);
                break;
            case 2:
                holder.getTagIcon().setBackgroundResource(R.drawable.rank_3);
                break;
            default:
                holder.getTagIcon().setBackgroundResource(R.drawable.rank_4);
                break;
        }
        // The number shown comes from the bean's own mIndex, not from the position used for the
        // icon, so the two can differ.
        holder.tagText.setText("" + item.getmIndex());

        holder.nameText.setText(item.getVod_name());
        String tag = null;
        // The genre text takes the first entry of the comma-separated vod_class and appends the
        // remarks after a middle dot: class "Action,Drama" with remarks "HD" gives "Action·HD".
        // With no class, the remarks alone are used; with neither, the view is hidden.
        if (item.getVod_class() != null) {
            tag = item.getVod_class().split(",")[0];
        }
        if (!TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(item.getVod_remarks())) {
                tag += "·" + item.getVod_remarks();
            }
        } else {
            tag = item.getVod_remarks();
        }
        if (!TextUtils.isEmpty(tag)) {
            holder.typeText.setText(tag);
            holder.typeText.setVisibility(View.VISIBLE);
        } else {
            holder.typeText.setVisibility(View.GONE);
        }

        // 主演
        if (TextUtils.isEmpty(item.getVod_actor())) {
            holder.actorText.setVisibility(View.GONE);
        } else {
            holder.actorText.setText(item.getVod_actor() + "");
            holder.actorText.setVisibility(View.VISIBLE);
        }
        // 电影评分显示
        if (TextUtils.isEmpty(item.getVod_score()) || "0".equals(item.getVod_score()) || "0.0".equals(item.getVod_score())) {
            // Empty, "0" and "0.0" all count as no score; INVISIBLE keeps the space of both views
            // reserved in the layout.
            holder.scoreText.setVisibility(View.INVISIBLE);
            holder.ratingBar.setVisibility(View.INVISIBLE);
        } else {
            holder.scoreText.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.scoreText.setText(item.getVod_score());
            // The score is halved for the rating bar, so "8.6" becomes 4.3; text that is not a
            // number makes parseFloat throw NumberFormatException.
            float score = Float.parseFloat(item.getVod_score()) / 2;
            holder.ratingBar.setRating(score);
        }
        String imageUrl;
        // Prefers the thumbnail and falls back to the full picture when the thumbnail is null or
        // empty.
        if (item.getVod_pic_thumb() == null || item.getVod_pic_thumb().isEmpty()) {
            imageUrl = item.getVod_pic();
        } else {
            imageUrl = item.getVod_pic_thumb();
        }
        // The placeholder shows while loading and the error drawable on failure, with corners
        // rounded by 8.
        ImageLoader.getInstance()
                .load(imageUrl)
                .placeholder(R.drawable.place_holder_normal)
                .error(R.drawable.place_holder_error)
                .into(holder.coverImage)
                .cornerRadius(8.0F)
                .display(holder.coverImage.getContext());
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RankViewHolder(inflater.inflate(R.layout.item_rank_card, parent, false));
    }

    /**
     * Returns this binder so it can be chained after construction.
     */
    public RankCardBinder setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        return RankCardBinder.this;
    }

    /**
     * Registered on totalView in onBindViewHolder; passes the same view on so that its tag can be
     * read.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public interface RankClickListener {
        void onItemClick(View view, Object object);
    }

    /**
     * Views are looked up by id once per inflated row; findViewById returns null for an id absent
     * from the layout, and totalView is null-checked before use.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        @Getter
        private final ImageView tagIcon;
        public final TextView tagText;
        public final ImageView coverImage;
        public final TextView nameText;
        public final TextView statusText;
        public final TextView typeText;
        public final TextView scoreText;
        public final TextView actorText;
        public final View totalView;
        public RatingBar ratingBar;
        public final RelativeLayout indexLayout;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            tagIcon = itemView.findViewById(R.id.iv_tag);
            tagText = itemView.findViewById(R.id.tv_tag);
            coverImage = itemView.findViewById(R.id.iv_cover);
            scoreText = itemView.findViewById(R.id.tv_score);
            nameText = itemView.findViewById(R.id.tv_name);
            typeText = itemView.findViewById(R.id.tv_type);
            statusText = itemView.findViewById(R.id.status);
            actorText = itemView.findViewById(R.id.actor);
            totalView = itemView.findViewById(R.id.total_view);
            ratingBar = itemView.findViewById(R.id.ratingbar);
            indexLayout = itemView.findViewById(R.id.rlIndex);
        }
    }
}
