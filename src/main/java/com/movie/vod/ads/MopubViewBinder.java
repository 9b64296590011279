/*
 * Supplies an empty full-width row for MopubBean items in a multitype list. Binding does nothing,
 * so the row never shows content.
 */
package com.movie.vod.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.bean.MopubBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 首页列表的广告行（不展示广告，占位为空）
 */
public class MopubViewBinder extends ItemViewBinder<MopubBean, MopubViewBinder.AdHolder> {

    @NonNull
    @Override
    protected AdHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FrameLayout row = new FrameLayout(parent.getContext());
        // RecyclerView.LayoutParams is used because the RecyclerView attaches this row: width
        // matches the list and height wraps the empty content.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AdHolder(row);
    }

    @Override
    protected void onBindViewHolder(@NonNull AdHolder holder, @NonNull MopubBean item) {
    }

    public static class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
