/*
 * Lists download tasks as rows showing a cover, a name and the formatted downloaded size, plus a
 * checkbox used for multi-selection. setEditMode controls whether the checkboxes show, and
 * selectAll writes the selected flag on every item. In edit mode each checkbox writes its state
 * straight back into its item, so callers read the selection from getItems(). Clicks and long
 * presses are passed to a VideoTaskAdapter.TaskClickListener when one is set.
 */
package com.movie.vod.ui.down.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemM3u8DoneBinding;
import com.quaderel.news.imageloader.ImageLoader;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.VideoStorageUtils;

import java.util.List;

public class SelectableTaskAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<VideoTaskItem> items;
    public VideoTaskAdapter.TaskClickListener listener;
    /**
     * This is false until setEditMode(true) is called, so checkboxes start hidden.
     */
    public boolean editMode;

    public SelectableTaskAdapter(Context context, List<VideoTaskItem> items, VideoTaskAdapter.TaskClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public List<VideoTaskItem> getItems() {
        return items;
    }

    /**
     * Changes the flags in the current list in place and then rebinds, so visible checkboxes pick
     * up the new value in bind.
     */
    public void selectAll(boolean selected) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = selected;
        }
        notifyDataSetChanged();
    }

    public void setItems(List<VideoTaskItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class SelectableTaskViewHolder extends RecyclerView.ViewHolder {
        public ItemM3u8DoneBinding binding;

        public SelectableTaskViewHolder(ItemM3u8DoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(VideoTaskItem item, int position) {
            ImageLoader.getInstance().load(item.getCoverUrl()).into(binding.icon).display(context);
            binding.titleView.setText(item.name);
            binding.stateView.setText(VideoStorageUtils.formatSize(item.getDownloadSize()));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips the checkbox before calling the listener. In edit mode this
                    // fires the checked listener and updates item.selected first. Outside edit
                    // mode the checked listener is null, so only the hidden box changes.
                    boolean newState = !binding.checkBox.isChecked();
                    binding.checkBox.setChecked(newState);
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(item, position);
                    }
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });
            // The listener is cleared before setChecked so that the listener left from the item
            // this recycled holder showed before cannot overwrite that item's selected flag.
            binding.checkBox.setOnCheckedChangeListener(null);
            if (editMode) {
                binding.checkBox.setVisibility(View.VISIBLE);
                binding.checkBox.setChecked(item.selected);
                binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.selected = isChecked;
                    }
                });
            } else {
                binding.checkBox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectableTaskViewHolder viewHolder = (SelectableTaskViewHolder) holder;
        VideoTaskItem item = items.get(position);
        viewHolder.bind(item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemM3u8DoneBinding binding = ItemM3u8DoneBinding.inflate(layoutInflater, parent, false);
        return new SelectableTaskViewHolder(binding);
    }
}
