/*
 * Renders each FilterItem as a TextView chip inside a MultiType adapter and handles taps on it.
 * Binding stores the item and its position as view tags so that one shared onClick can recover
 * both. A tap first updates the FilterGroup's selection, then passes the item and position to the
 * listener. Styling depends only on each item's selected flag, so the adapter has to be notified
 * after a selection change before the highlight moves.
 */
package com.movie.vod.ui.screen;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;

import me.drakeet.multitype.ItemViewBinder;

import com.movie.vod.callback.OnItemClickListener;

public class FilterItemBinder extends ItemViewBinder<FilterItem, FilterItemBinder.FilterViewHolder> implements View.OnClickListener {

    private OnItemClickListener clickListener;
    private FilterGroup filterGroup;

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, @NonNull FilterItem item) {
        // The tags are keyed by resource ids, so they sit apart from any other tags on the view.
        holder.itemView.setTag(R.id.itemData, item);
        holder.itemView.setTag(R.id.itemSelected, getPosition(holder));

        holder.itemView.setOnClickListener(this);
        // The root of the item_tv layout is used directly as the TextView.
        TextView v = (TextView) holder.itemView;
        v.setText(item.getName());
        // Both branches set the background and the text colour because recycled views keep
        // whatever the previous item set.
        if (item.isSelected()) {
            v.setBackgroundResource(R.drawable.bg_yellow);
            v.setTextColor(v.getContext().getResources().getColor(R.color.theme_color));
        } else {
            v.setBackground(null);
            v.setTextColor(v.getContext().getResources().getColor(R.color.tab_normal));
        }
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FilterViewHolder(inflater.inflate(R.layout.item_tv, parent, false));
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {

        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFilterGroup(FilterGroup filterGroup) {
        this.filterGroup = filterGroup;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(R.id.itemData);
        int position = (int) v.getTag(R.id.itemSelected);
        // The group is updated before the listener runs, so the listener already sees the new
        // selection.
        if (filterGroup != null) {
            filterGroup.selectItem((FilterItem) tag);
        }

        if (tag != null && clickListener != null) {
            clickListener.onItemClick(v, tag, position);
        }
    }
}
