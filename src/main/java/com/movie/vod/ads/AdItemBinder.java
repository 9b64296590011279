/*
 * MultiType binder that gives each MopubBean list item an empty full-width FrameLayout; binding
 * does nothing, so the slot never holds ad content.
 */
package com.movie.vod.ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.bean.MopubBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 列表中的广告位（不展示广告，占位为空）
 */
public class AdItemBinder extends ItemViewBinder<MopubBean, AdItemBinder.AdViewHolder> {

    @NonNull
    @Override
    protected AdViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // RecyclerView.LayoutParams are set directly because the view becomes a RecyclerView
        // child; WRAP_CONTENT height with no children lets the slot measure to zero height.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AdViewHolder(container);
    }

    @Override
    protected void onBindViewHolder(@NonNull AdViewHolder holder, @NonNull MopubBean item) {
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(@NonNull FrameLayout itemView) {
            super(itemView);
        }
    }
}
