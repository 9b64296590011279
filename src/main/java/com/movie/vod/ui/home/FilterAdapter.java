/*
 * Binds a list of VodBean items into grid cells that each show a poster, a title and an upper
 * label, and opens the play screen when a cell is tapped. setBeans keeps the list reference it is
 * given, so later changes to that list appear after the next notify. onBindViewHolder stores each
 * bean on its cell as a tag and routes the cell's click to the adapter's own onClick, which reads
 * the tag back and, when it is a Vod, launches NewPlayActivity. ItemViewHolder caches the three
 * child views, and the nested GridLayoutManager lays cells out in three equal columns.
 */
package com.movie.vod.ui.home;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.news.imageloader.ImageLoader;
import com.quaderel.news.imageloader.ImageOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.movie.vod.App;
import com.movie.vod.R;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.play.NewPlayActivity;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {
    private Activity activity;
    private List<VodBean> beans;

    /**
     * Keeps the caller's list rather than a copy and redraws every cell, so the fragment can keep
     * mutating the same list.
     */
    public void setBeans(List<VodBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public FilterAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single item_filter layout, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Lets the RecyclerView be attached before setBeans has been called.
        if (beans == null) return 0;
        return beans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final VodBean bean = beans.get(position);
        // The bean travels with the view so one shared click listener can find which item was
        // tapped.
        itemViewHolder.itemView.setTag(R.id.itemData, bean);
        itemViewHolder.itemView.setOnClickListener(this);

        ItemViewHolder.getTitleView(itemViewHolder).setText(bean.getVodName());
        // Recycled holders keep their old paint and visibility, so both branches set bold, text
        // and visibility every time. For the type named "电影" the score is set in bold but the
        // label is hidden; any other type shows its remarks in normal weight.
        if (bean.getType() != null && bean.getType().getTypeName().equals("电影")) {
            ItemViewHolder.getUpTitleView(itemViewHolder).getPaint().setFakeBoldText(true);
            ItemViewHolder.getUpTitleView(itemViewHolder).setText(bean.getVod_score());
            ItemViewHolder.getUpTitleView(itemViewHolder).setVisibility(View.GONE);
        } else {
            ItemViewHolder.getUpTitleView(itemViewHolder).getPaint().setFakeBoldText(false);
            ItemViewHolder.getUpTitleView(itemViewHolder).setText(bean.getVodRemarks());
            ItemViewHolder.getUpTitleView(itemViewHolder).setVisibility(View.VISIBLE);
        }

        //image option
        String url = bean.getVodPic();
        // An empty or null poster URL skips the loader and shows the error drawable at once, which
        // also replaces an image left in a recycled holder.
        if (!TextUtils.isEmpty(url)) {
            ImageOptions options = new ImageOptions.ImageRequestBuilder()
                    .load(url)
                    .into(ItemViewHolder.getIconView(itemViewHolder))
                    .placeholder(R.drawable.place_holder_normal)
                    .error(R.drawable.place_holder_error)
                    .radius(10.0F)
                    .build();
            // The request uses the cell's context and a 10-pixel corner radius, with separate
            // drawables while loading and on failure.
            ImageLoader.getInstance().applyOptions(itemViewHolder.itemView.getContext(), options);
        } else {
            ItemViewHolder.getIconView(itemViewHolder).setImageResource(R.drawable.place_holder_error);
        }
    }

    @Override
    public void onClick(final View v) {
        // The tag set in onBindViewHolder is read back here, and nothing happens unless it is a
        // Vod.
        Object object = v.getTag(R.id.itemData);
        if (object != null && object
                instanceof
                Vod) {
            final Vod vod
                    = (Vod) object;
            Intent in = new Intent(App.getWeakInstance(), NewPlayActivity.class);
            in.putExtra("KEY_VOD",
                    vod);
            // Started through ActivityUtils with a slide-in-from-right enter animation and no exit
            // animation.
            ActivityUtils.startActivity(in, R.anim.slide_in_right, R.anim.no_anim);
        }
    }

    /**
     * Looks up the icon, upper title and title views once per inflated cell; the static getters
     * let the adapter reach them without touching the fields directly.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private ImageView icon;
        @NonNull
        private TextView upTitle;
        @NonNull
        private TextView title;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_iv_card_child_icon);
            upTitle = itemView.findViewById(R.id.item_tv_card_child_up_title);
            title = itemView.findViewById(R.id.item_tv_card_child_title);
        }

        public static TextView getTitleView(
                final ItemViewHolder holder) {
            return holder.title;
        }

        public static TextView
                getUpTitleView(final ItemViewHolder holder) {
            return holder.upTitle;
        }

        public static ImageView
                getIconView(final ItemViewHolder holder) {
            return holder.icon;
        }
    }

    /**
     * Three columns with every position spanning one column, so each item takes exactly one grid
     * cell.
     */
    public static class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
        public GridLayoutManager(Context context) {
            super(context, 3);
            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    return 1;
                }
            });
        }
    }
}
