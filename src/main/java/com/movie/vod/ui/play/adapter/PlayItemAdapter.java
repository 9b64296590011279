package com.movie.vod.ui.play.adapter;

import annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.PlayItem;

import app.databinding.YoutubeRecommendItemBinding;

public class PlayItemAdapter extends RecyclerView.Adapter {
    private List<PlayItem> items = null;
    private OnItemClickListener listener;
    private Context context;

    public PlayItemAdapter(Context context, List<PlayItem> dramaItemList, OnItemClickListener listener) {
        this.context = context;
        this.items = dramaItemList;
        this.listener = listener;
    }

    public List<PlayItem> getItems() {
        return items;
    }

    public void setItems(List<PlayItem> dramaItemList) {
        this.items = dramaItemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder h = (ItemViewHolder)holder;
        PlayItem item = items.get(position);
        h.bind(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, item);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        YoutubeRecommendItemBinding binding = YoutubeRecommendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public YoutubeRecommendItemBinding binding;
        public ItemViewHolder(YoutubeRecommendItemBinding  binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PlayItem dramaItem) {
            binding.titleText.setText(dramaItem.title);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PlayItem item);
    }
}
