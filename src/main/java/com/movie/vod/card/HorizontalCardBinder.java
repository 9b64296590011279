/*
 * Renders a titled card whose nested three-column grid always shows its first video as a
 * full-width wide item, followed by posters. onCreateViewHolder inflates the horizontal card
 * layout, and the holder builds its adapter, binders and span rules once. onBindViewHolder sets
 * the title, swaps in the bean's video list and routes both binders' clicks to this binder.
 * dispatchClick forwards each item click to the HorizontalClickListener given to setClickListener
 * and ignores clicks while none is set.
 */
package com.movie.vod.card;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.bean.HorizontalBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.home.Vod;

import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import com.movie.vod.card.OnItemClickListener;
import org.jetbrains.annotations.NotNull;

public class HorizontalCardBinder extends ItemViewBinder<HorizontalBean, HorizontalCardBinder.HorizontalViewHolder> implements OnItemClickListener {
    /**
     * Null until setClickListener is called; clicks that arrive before then are discarded.
     */
    private HorizontalClickListener clickListener;


    @Override
    public void dispatchClick(View view, Object o) {
        if (clickListener != null) {
            clickListener.onClick(view, o);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HorizontalViewHolder holder, @NonNull @NotNull HorizontalBean item) {
        holder.getTitleView().setText(item.getTitle());
        // bindItems ignores a null list, so in that case the videos bound earlier stay visible.
        holder.bindItems(item.getVodBeanList());
        // Both binders are created in the holder constructor, so these checks pass here; on a
        // recycled holder the same listener is simply reassigned.
        if (holder.getWideBinder() != null) {
            holder.getWideBinder().setItemClickListener(this);
        }
        if (holder.getPosterBinder() != null) {
            holder.getPosterBinder().setItemClickListener(this);
        }
    }

    @NonNull
    @NotNull
    @Override
    public HorizontalViewHolder onCreateViewHolder(@NonNull @NotNull LayoutInflater inflater, @NonNull @NotNull ViewGroup parent) {
        return new HorizontalViewHolder(inflater.inflate(R.layout.item_card_horizontal, parent, false));
    }
    public HorizontalCardBinder setClickListener(HorizontalClickListener listener) {
        clickListener = listener;
        // Returns this binder so construction and listener setup can be chained.
        return HorizontalCardBinder.this;
    }

    public static class HorizontalViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView imageView;
        private ImageView bgView;
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
        private VodWideBinder wideBinder;
        private VodPosterBinder posterBinder;

        public HorizontalViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            imageView = itemView.findViewById(R.id.ivImage);
            bgView = itemView.findViewById(R.id.ivBg);
            recyclerView = itemView.findViewById(R.id.item_rv_card);

            adapter = new MultiTypeAdapter();
            // Unlike CardBinder, the choice ignores vod_levels: position alone decides which
            // binder is used.
            adapter.register(Vod.class)
                    .to(wideBinder = new VodWideBinder(),
                            posterBinder = new VodPosterBinder())
                    .withClassLinker(new ClassLinker<Vod>() {
                        @NonNull
                        @Override
                        public Class<? extends ItemViewBinder<Vod, ?>> index(int position, @NonNull Vod vod) {
                            // Position 0 uses the wide layout and every later position uses the
                            // poster layout; for example, a list of 7 gives one wide item and two
                            // rows of three posters.
                            if (position == 0) {
                                return VodWideBinder.class;
                            }
                            return VodPosterBinder.class;
                        }
                    });

            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Must agree with the ClassLinker: the wide item at position 0 fills all 3
                    // spans and each poster fills 1.
                    if (position == 0) {
                        return 3;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);

        }

        public TextView getTitleView() {
            return titleView;
        }

        public void bindItems(List items) {
            // Replaces the whole list and refreshes everything; a null list is skipped and nothing
            // is cleared.
            if (items == null) return;
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

        public VodWideBinder getWideBinder() {
            return wideBinder;
        }

        public VodPosterBinder getPosterBinder() {
            return posterBinder;
        }
    }

    /**
     * Callback for the hosting screen; dispatchClick drives its onClick.
     */
    public interface HorizontalClickListener {
        void onClick(View view, Object o);

        void onLongClick(View view, Object o);

        void onChildClick(View view, Object o1, List<VodBean> list, String text);
    }
}
