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
    public int mSelectedPosition;
    public boolean mSelectable;


    public interface TextItemClickListener {
        void onItemClick(String str, int i);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TvLeftBinding binding;

        public TextViewHolder(TvLeftBinding tvLeftBinding) {
            super(tvLeftBinding.getRoot());
            this.binding = tvLeftBinding;
        }

        public void bind(final String str, final int i) {
            this.binding.title.setText(str);
            if (i == mSelectedPosition) {
                binding.title.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                binding.title.setBackgroundColor(mContext.getResources().getColor(R.color.tv_left_sel));
            } else {
                binding.title.setTextColor(mContext.getResources().getColor(R.color.tv_nomal));
                binding.title.setBackgroundColor(mContext.getResources().getColor(R.color.tv_left_nor));
            }
            binding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(str, i);
                    }
                }
            });
        }
    }

    public TextTabAdapter(Context context, List<String> list, TextItemClickListener textItemClickListener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = textItemClickListener;
    }

    public List<String> getList() {
        return this.mList;
    }

    public void setList(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position)
    {
        mSelectedPosition = position;
        if (mList != null && position >= 0 && position < mList.size()) {
            notifyDataSetChanged();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<String> list = this.mList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((TextViewHolder) viewHolder).bind(this.mList.get(i), i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TextViewHolder(TvLeftBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
