/*
 * A RecyclerView adapter that lists TV channels by name. Clicking a row passes the channel and its
 * bound position to the listener. setList swaps in a new list reference and redraws every row.
 */
package com.movie.vod.ui.home;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TvRightBinding;

import com.movie.vod.bean.TVBean;

import java.util.List;

public class TvAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<TVBean> mList;
    public TvItemClickListener mListener;

    public interface TvItemClickListener {
        void onItemClick(TVBean channel, int position);
    }

    public class TvViewHolder extends RecyclerView.ViewHolder {
        public TvRightBinding binding;

        public TvViewHolder(TvRightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click listener is recreated on each bind, so it always reports the channel currently
         * shown in that holder.
         */
        public void bind(final TVBean channel, final int position) {
            this.binding.title.setText(channel.name);
            this.binding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener, clicks are ignored.
                    if (TvAdapter.this.mListener != null) {
                        TvAdapter.this.mListener.onItemClick(channel, position);
                    }
                }
            });
        }
    }

    /**
     * The list is used by reference. Changes made to it later appear only after setList or a
     * notify call.
     */
    public TvAdapter(Context context, List<TVBean> list, TvItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    public List<TVBean> getList() {
        return this.mList;
    }

    public void setList(List<TVBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<TVBean> list = this.mList;
        // A null list shows no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a TvViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TvViewHolder) holder).bind(this.mList.get(position), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TvViewHolder(TvRightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
