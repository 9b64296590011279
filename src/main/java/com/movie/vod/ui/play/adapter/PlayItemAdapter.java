/*
 * Plain RecyclerView adapter that shows PlayModel items in a view-binding row where only the title
 * is set. The caller owns the list: setItems swaps the reference and redraws everything, and each
 * row click hands the bound item to the listener given in the constructor.
 */
package com.movie.vod.ui.play.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.movie.vod.model.PlayModel;

import app.databinding.YoutubeRecommendItemBinding;

public class PlayItemAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference rather than copied, so the caller's later edits show up after a notify
     * call.
     */
    private List<PlayModel> items = null;
    private OnItemClickListener listener;
    private Context context;

    public PlayItemAdapter(Context context, List<PlayModel> dramaItemList, OnItemClickListener listener) {
        this.context = context;
        this.items = dramaItemList;
        this.listener = listener;
    }

    public List<PlayModel> getItems() {
        return items;
    }

    public void setItems(List<PlayModel> dramaItemList) {
        this.items = dramaItemList;
        // notifyDataSetChanged rebinds every row, because no per-item difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns only ItemViewHolder and there is a
        // single view type.
        ItemViewHolder h = (ItemViewHolder)holder;
        PlayModel item = items.get(position);
        h.bind(items.get(position));
        // The listener is replaced on each bind, so a recycled row reports the item captured at
        // its latest bind, not an older one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, clicks do nothing.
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

        public void bind(PlayModel dramaItem) {
            binding.titleText.setText(dramaItem.title);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PlayModel item);
    }
}
