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
        void onItemClick(TVBean tVBean, int i);
    }

    public class TvViewHolder extends RecyclerView.ViewHolder {
        public TvRightBinding binding;

        public TvViewHolder(TvRightBinding tvRightBinding) {
            super(tvRightBinding.getRoot());
            this.binding = tvRightBinding;
        }

        public void bind(final TVBean tVBean, final int i) {
            this.binding.title.setText(tVBean.name);
            this.binding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TvAdapter.this.mListener != null) {
                        TvAdapter.this.mListener.onItemClick(tVBean, i);
                    }
                }
            });
        }
    }

    public TvAdapter(Context context, List<TVBean> list, TvItemClickListener tvItemClickListener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = tvItemClickListener;
    }

    public List<TVBean> getList() {
        return this.mList;
    }

    public void setList(List<TVBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<TVBean> list = this.mList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((TvViewHolder) viewHolder).bind(this.mList.get(i), i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TvViewHolder(TvRightBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
