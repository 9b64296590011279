/*
 * Lists in-progress download tasks as rows with a rounded cover, name, state label and icon,
 * progress bar and selection checkbox. It also declares TaskClickListener, the click callback type
 * that the other adapters in this package take as well. bind maps each task's state code to a
 * label and one of two icons, then wires the checkbox in the same way SelectableTaskAdapter does:
 * hidden outside edit mode, and writing item.selected back while in it. setItems, setEditMode and
 * selectAll change state and then rebind every row.
 */
package com.movie.vod.ui.down.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemM3u8DownloadingBinding;
import com.quaderel.news.imageloader.ImageLoader;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.movie.vod.R;

import java.util.List;

public class VideoTaskAdapter extends RecyclerView.Adapter {
    /**
     * Callback for row taps and long presses; both receive the task and the adapter position
     * captured when the row was bound.
     */
    public abstract static class TaskClickListener {
        public abstract void onItemClick(VideoTaskItem item, int position);

        public abstract void onItemLongClick(VideoTaskItem item, int position);
    }
    public Context context;
    public List<VideoTaskItem> items;
    public TaskClickListener listener;
    public boolean editMode;

    public VideoTaskAdapter(Context context, List<VideoTaskItem> items, TaskClickListener listener) {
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
     * Sets the flag on every item in place and rebinds, so visible checkboxes show the new value.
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

    public class VideoTaskViewHolder extends RecyclerView.ViewHolder {
        public ItemM3u8DownloadingBinding binding;

        public VideoTaskViewHolder(ItemM3u8DownloadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(VideoTaskItem item, int position) {
            ImageLoader.getInstance().load(item.getCoverUrl()).into(binding.cover).radius(8.0F).display(context);
            binding.titleView.setText(item.name);
            int status = item.getState();
            String state = "";
            // The queued, preparing, starting, downloading and code-9 states get the pause1 icon,
            // while error, paused and any unlisted code get play1.
            switch (status) {
                case VideoTaskItem.PENDING:
                    binding.stateIcon.setImageResource(R.drawable.pause1);
                    state = "排队中";
                    break;
                case VideoTaskItem.PREPARE:
                    binding.stateIcon.setImageResource(R.drawable.pause1);
                    state = "准备中";
                    break;
                case VideoTaskItem.START:
                    binding.stateIcon.setImageResource(R.drawable.pause1);
                    state = "等待下载";
                    break;
                case VideoTaskItem.DOWNLOADING:
                    // While downloading, the label is the live speed text instead of a fixed
                    // string.
                    state = item.getSpeedText();
                    binding.stateIcon.setImageResource(R.drawable.pause1);
                    break;
                case VideoTaskItem.SUCCESS:
                    state = "";
                    break;
                case VideoTaskItem.ERROR:
                    binding.stateIcon.setImageResource(R.drawable.play1);
                    state = "下载错误";
                    break;
                case VideoTaskItem.PAUSE:
                    binding.stateIcon.setImageResource(R.drawable.play1);
                    state = "已暂停";
                    break;
                // Code 9 is matched as a literal number; it keeps the pause icon and gets a label
                // of its own.
                case 9:
                    binding.stateIcon.setImageResource(R.drawable.pause1);
                    state = "存储中";
                    break;
                // Any code not listed above falls back to the play icon and a label of its own.
                default:
                    binding.stateIcon.setImageResource(R.drawable.play1);
                    state = "未下载";
                    break;
            }
            binding.stateView.setText(state);
            // The float percent is truncated by the cast, so 99.9 still draws as 99.
            binding.progressBar.setProgress((int) item.getPercent());
            // Taps are taken on overlayLayout, not on the root. The checkbox flips first, so in
            // edit mode item.selected is updated before the listener sees the tap.
            binding.overlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean newState = !binding.checkBox.isChecked();
                    binding.checkBox.setChecked(newState);
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
            // The long press is taken on the root and returns true to consume it.
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(item, position);
                    }
                    return true;
                }
            });
            // The listener is cleared before setChecked so that the listener from the item this
            // recycled holder showed before cannot overwrite that item's selected flag.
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
        VideoTaskViewHolder viewHolder = (VideoTaskViewHolder) holder;
        VideoTaskItem item = items.get(position);
        viewHolder.bind(item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemM3u8DownloadingBinding binding = ItemM3u8DownloadingBinding.inflate(layoutInflater, parent, false);
        return new VideoTaskViewHolder(binding);
    }
}
