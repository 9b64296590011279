/*
 * Shows a watch-history list that mixes title rows and progress rows taken from one list of
 * PlayScoreBean. getItemViewType returns 1 for beans flagged isTitle and 0 otherwise, null entries
 * included. onCreateViewHolder and onBindViewHolder switch on those same two codes, so all three
 * must stay in step. The selectable flag is read at bind time to show per-row check boxes, and
 * every change to the list or the flag redraws all rows through notifyDataSetChanged. A tap on a
 * progress row reports only its adapter position to the ItemClickListener.
 */
package com.movie.vod.ui.score;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.news.imageloader.ImageLoader;
import com.movie.vod.bean.PlayScoreBean;
import com.yc.video.tool.PlayerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.databinding.HistoryTitleBinding;
import app.databinding.PlayScoreVerticalBinding;

public class PlayScoreAdapter extends RecyclerView.Adapter {

    public ItemClickListener clickListener;
    /**
     * Held by reference rather than copied, and may be null until addData or setNewData supplies a
     * list; getItemCount treats null as empty.
     */
    public List<PlayScoreBean> items;
    public boolean selectable;

    public PlayScoreAdapter(List<PlayScoreBean> items, boolean selectable, ItemClickListener clickListener) {
        this.items = items;
        this.selectable = selectable;
        this.clickListener = clickListener;
    }

    /**
     * Appends to the held list itself, so a list passed to the constructor or to setNewData grows
     * too; a null list is first replaced by a new empty ArrayList.
     */
    public void addData(List<PlayScoreBean> datas) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public List<PlayScoreBean> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries fall back to the score layout, and ScoreViewHolder.bind then returns
        // without touching that row's views.
        PlayScoreBean bean = items.get(position);
        if (bean == null) {
            return 0;
        }
        if (bean.isTitle) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position so that each cast matches the holder
        // class that onCreateViewHolder built for that code.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                ((ScoreViewHolder) holder).bind(items.get(position), position);
                break;
            case 1:
                ((TitleViewHolder) holder).bind(items.get(position), position);
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                PlayScoreVerticalBinding binding = PlayScoreVerticalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ScoreViewHolder(binding);
            case 1:
                HistoryTitleBinding titleBinding = HistoryTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TitleViewHolder(titleBinding);
            default:
                break;
        }
        return null;
    }

    public class ScoreViewHolder extends RecyclerView.ViewHolder {

        public PlayScoreVerticalBinding binding;

        public ScoreViewHolder(PlayScoreVerticalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PlayScoreBean score, final int position) {
            if (score == null) {
                return;
            }
            // Type id 1 shows the name alone; any other type id appends a space and the selected
            // works after the name.
            String name = (score.getTypeId() == 1 ? score.getVodName() : (score.getVodName() + " " + score.getVodSelectedWorks()));
            binding.name.setText(name);
            // The fraction is scaled and then truncated by the int cast, e.g. 0.456 * 100 = 45.6
            // becomes 45, so the label reads 观看至<time>(45%).
            int progress = (int) (score.getPercentage() * 100);
            String playProgress = "观看至" + PlayerUtils.formatTime(score.curProgress) + "(" + progress + "%)";
            binding.playProgress.setText(playProgress);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Date(long) takes milliseconds since the epoch, and the format uses the device's
            // default time zone.
            String addTime = sdf.format(new Date(score.last_view_time));
            binding.time.setText(addTime);
            // The check box state comes from the bean's isSelect, so a change to that flag shows
            // only after the row is bound again.
            if (selectable) {
                binding.checkBox.setVisibility(View.VISIBLE);
                binding.checkBox.setChecked(score.isSelect());
            } else {
                binding.checkBox.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().load(score.getVodImgUrl())
                    .into(binding.image)
                    .radius(10.0F).start(binding.image.getContext());
            //设置item点击
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public HistoryTitleBinding binding;

        public TitleViewHolder(HistoryTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PlayScoreBean item, final int position) {
            // Title rows show only the bean's title and get no click listener, so a tap on them
            // reports nothing.
            binding.title.setText(item.title);
        }
    }

    public interface ItemClickListener {

        void onItemClick(View view, int position);

    }

    /**
     * Replaces the reference outright; passing null shows an empty list through getItemCount.
     */
    public void setNewData(List<PlayScoreBean> list) {
        items = list;
        notifyDataSetChanged();
    }
}
