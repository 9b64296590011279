/*
 * A RecyclerView adapter showing a column of text tabs with one highlighted. The highlight is
 * worked out from mSelectedPosition whenever a row is bound, so a change shows up only after rows
 * are rebound. Clicking a tab passes its text and index to the listener.
 */
package com.movie.vod.ui.home;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;

import java.util.List;

import app.databinding.TvLeftBinding;

public class TextTabAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<String> mList;
    public TextItemClickListener mListener;
    /**
     * Defaults to 0, so the first tab is highlighted until another position is set.
     */
    public int mSelectedPosition;
    public boolean mSelectable;


    public interface TextItemClickListener {
        void onItemClick(String text, int position);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TvLeftBinding binding;

        public TextViewHolder(TvLeftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final String text, final int position) {
            this.binding.title.setText(text);
            // Both branches set the text colour and the background, because recycled holders would
            // otherwise keep the last row's colours.
            if (position == mSelectedPosition) {
                binding.title.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                binding.title.setBackgroundColor(mContext.getResources().getColor(R.color.tv_left_sel));
            } else {
                binding.title.setTextColor(mContext.getResources().getColor(R.color.tv_nomal));
                binding.title.setBackgroundColor(mContext.getResources().getColor(R.color.tv_left_nor));
            }
            // A new listener is created on each bind and captures the position and text from that
            // bind.
            binding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener, clicks are ignored.
                    if (mListener != null) {
                        mListener.onItemClick(text, position);
                    }
                }
            });
        }
    }

    public TextTabAdapter(Context context, List<String> list, TextItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    public List<String> getList() {
        return this.mList;
    }

    public void setList(List<String> list) {
        // The list is kept by reference, and every row is redrawn.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position)
    {
        // The position is stored even when it is out of range, but the redraw happens only for a
        // valid index. Example: -1 is stored while the old highlight stays visible until the next
        // rebind.
        mSelectedPosition = position;
        if (mList != null && position >= 0 && position < mList.size()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        List<String> list = this.mList;
        // A null list shows no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a TextViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextViewHolder) holder).bind(this.mList.get(position), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(TvLeftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
