/*
 * Builds the my-downloads list from one list of MyDownloadBean holding two row kinds: beans with
 * isTitle set become section headers, all others become download rows. getItemViewType maps each
 * position to 0 or 1, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts
 * the holder back and fills it from the same position. A download row shows either live progress
 * of a running task or the size and icon of a finished group, and tapping it opens the matching
 * screen. setItemsDelayed swaps the list in after a fixed half-second delay.
 */
package com.movie.vod.ui.down.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MyDownloadItemBinding;
import app.databinding.MyDownloadTitleBinding;
import com.quaderel.news.imageloader.ImageLoader;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.VideoDownloadUtils;
import com.movie.vod.bean.MyDownloadBean;
import com.movie.vod.ui.down.DownloadDoneActivity;
import com.movie.vod.ui.down.DownloadingActivity;

import java.util.List;

/**
 * 我的下载
 */
public class MyDownloadAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MyDownloadBean> items;

    public VideoTaskAdapter.TaskClickListener listener;

    /**
     * The list is kept by reference, so changes the caller makes to it appear on the next refresh.
     */
    public MyDownloadAdapter(Context context, List<MyDownloadBean> items, VideoTaskAdapter.TaskClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public List<MyDownloadBean> getItems() {
        return items;
    }

    /**
     * The Handler is created on the calling thread, so the call must come from a thread with a
     * Looper, normally the main thread; after 500 ms the list field is replaced and every row is
     * rebound.
     */
    public void setItemsDelayed(List<MyDownloadBean> items) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyDownloadAdapter.this.items = items;
                notifyDataSetChanged();
            }
        }, 500);

    }


    public class DownloadGroupViewHolder extends RecyclerView.ViewHolder {
        public MyDownloadItemBinding binding;

        public DownloadGroupViewHolder(MyDownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * This runs again each time a holder is reused, so every listener is set again here to
         * capture the current bean instead of the one the view showed before.
         */
        public void bind(MyDownloadBean download, int position) {
            binding.countText.setText("共" + download.count + "个视频");
            // An in-progress bean carries its live task in item, so the title, cover and progress
            // come from that task rather than from the bean's own title and icon.
            if (download.isDownloading) {
                binding.subtitleView.setVisibility(View.VISIBLE);
                binding.titleText.setText(download.item.name);
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.progressLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts as a play/pause toggle keyed by the task URL: a running task is
                        // paused, and a task in any other state resumes with its stored request
                        // headers.
                        if (download.item.isRunning()) {
                            VideoDownloadManager.getInstance().pauseDownloadTask(download.item.getUrl());
                        } else {
                            VideoDownloadManager.getInstance().resumeDownloadTask(download.item.getUrl(), download.item.headers);
                        }
                    }
                });
                binding.percentText.setText(VideoDownloadUtils.getPercentText(download.item));
                // While bytes are flowing the size slot shows the speed; in every other state it
                // repeats the percent text.
                if (download.item.getState() == VideoTaskItem.DOWNLOADING) {
                    binding.sizeText.setText(download.item.getSpeedText());
                } else {
                    binding.sizeText.setText(VideoDownloadUtils.getPercentText(download.item));
                }
                // The percent is cast to int, which truncates it, so 45.9 draws as 45.
                binding.progressBar.setProgress((int) download.item.getPercent());
                binding.progressBar.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(download.item.getCoverUrl()).into(binding.coverImage).display(context);
            } else {
                binding.subtitleView.setVisibility(View.GONE);
                // The stored size is divided by 1024 twice before the M suffix is added, so
                // 5242880 shows as 5M.
                binding.sizeText.setText(download.size / 1024 / 1024 + "M");
                binding.titleText.setText(download.title);
                binding.progressLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                ImageLoader.getInstance().load(download.icon).into(binding.coverImage).display(context);
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row in progress opens the downloading screen, and a finished row opens the
                    // done screen for its group and title.
                    if (download.isDownloading) {
                        DownloadingActivity.start(context);
                    } else {
                        DownloadDoneActivity.start(context, download.group, download.title);
                    }
                }
            });
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public MyDownloadTitleBinding binding;

        public TitleViewHolder(MyDownloadTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MyDownloadBean download, int position) {
            binding.title.setText(download.title);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bounds check sends any position past the end of the list to type 0 instead of
        // throwing.
        if (items != null && position < items.size()) {
            if (items.get(position).isTitle) return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the cast below matches the holder that
        // onCreateViewHolder made for that type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                DownloadGroupViewHolder viewHolder = (DownloadGroupViewHolder) holder;
                MyDownloadBean item = items.get(position);
                viewHolder.bind(item, position);
                break;
            case 1:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                MyDownloadBean title = items.get(position);
                titleViewHolder.bind(title, position);
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        MyDownloadItemBinding binding;
        MyDownloadTitleBinding titleBinding;
        // getItemViewType only returns 0 or 1, and each of these values gets its own inflated
        // binding.
        switch (viewType) {
            case 0:
                binding = MyDownloadItemBinding.inflate(layoutInflater, parent, false);
                holder = new DownloadGroupViewHolder(binding);
                break;
            case 1:
                titleBinding = MyDownloadTitleBinding.inflate(layoutInflater, parent, false);
                holder = new TitleViewHolder(titleBinding);
                break;
        }
        return holder;
    }
}
