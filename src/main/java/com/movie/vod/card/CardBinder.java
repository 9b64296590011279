/*
 * Renders a card of videos as a titled section whose body is a nested three-column grid of Vod
 * items. onCreateViewHolder builds a CardViewHolder that owns its own MultiTypeAdapter and item
 * binders. onBindViewHolder points those binders' clicks back at this binder, sets the title and
 * hands the card's list to bindItems, which can cap the list at nine. Item clicks reach
 * dispatchClick and are passed to the CardClickListener given to setClickListener, so that
 * listener must be set for clicks to be delivered.
 */
package com.movie.vod.card;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.bean.CardBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.home.Vod;

import java.util.List;

import lombok.Getter;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import com.movie.vod.card.OnItemClickListener;

/**
 * 内容卡片ViewBinder
 */
public class CardBinder extends ItemViewBinder<CardBean, CardBinder.CardViewHolder> implements OnItemClickListener {

    /**
     * Receives forwarded item clicks; while it is null, dispatchClick drops them.
     */
    private CardClickListener clickListener;

    /**
     * 是否限制每个子 RecyclerView 最多显示 9 个条目
     */
    public boolean limitItems;
    private boolean showTitle;
    /**
     * When true, holders register both wide and poster binders and let a qualifying first item
     * span the whole row; when false, only poster binders and uniform cells are used.
     */
    private boolean useVodBinders;

    public CardBinder(boolean useTwoCol, boolean useVodBinders) {
        this.showTitle = useTwoCol;
        this.useVodBinders = useVodBinders;
    }

    /**
     * Called by the child binders once onBindViewHolder has registered this binder as their
     * listener; only the card listener's onClick is invoked from here.
     */
    @Override
    public void dispatchClick(View view, Object object) {
        if (clickListener != null) {
            clickListener.onClick(view, object);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, @NonNull CardBean card) {
        // wideBinder stays null for holders built without vod binders, hence the check;
        // posterBinder is guarded the same way.
        if (holder.getWideBinder() != null) {
            holder.getWideBinder().setItemClickListener(this);
        }
        if (holder.getPosterBinder() != null) {
            holder.getPosterBinder().setItemClickListener(this);

        }
        holder.getTitleView().setText(card.name);
        // limitItems is read at every bind, so changing the public field affects cards bound after
        // the change.
        holder.bindItems(card.getVods(), limitItems);
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CardViewHolder(inflater.inflate(R.layout.item_card, parent, false),
                showTitle, useVodBinders);
    }

    public CardBinder setClickListener(CardClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 控制是否全部显示/只显示最多9个
     */
    public CardBinder(boolean useTwoCol, boolean useVodBinders, boolean limitItems) {
        // The two-argument constructor leaves limitItems false, which shows every item.
        this.showTitle = useTwoCol;
        this.useVodBinders = useVodBinders;
        this.limitItems = limitItems;
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        @Getter
        private final TextView titleView;
        @Getter
        private VodWideBinder wideBinder;
        @Getter
        private VodPosterBinder posterBinder;
        @NonNull
        private final RecyclerView recyclerView;
        @Getter
        private MultiTypeAdapter adapter;

        public CardViewHolder(@NonNull View itemView, boolean twoCol, boolean useVodBinders) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_tv_card_title);
            recyclerView = itemView.findViewById(R.id.item_rv_card);
            // Each holder gets its own adapter and binder instances, so the binders returned by
            // the getters belong to this holder only.
            adapter = new MultiTypeAdapter();
            if (useVodBinders) {
                adapter.register(Vod.class)
                        .to(
                                wideBinder = new VodWideBinder(),
                                posterBinder = new VodPosterBinder()
                        )
                        .withClassLinker(new ClassLinker<Vod>() {
                            @NonNull
                            @Override
                            public Class<? extends ItemViewBinder<Vod, ?>> index(int position, @NonNull Vod vod) {
                                // 首个条目且 vod_levels 为 1 时使用宽幅样式
                                if (((VodBean) getAdapter().getItems().get(position)).getVod_levels() == 1 && position == 0) {
                                    return VodWideBinder.class;
                                }
                                return VodPosterBinder.class;
                            }
                        });
            } else {
                adapter.register(Vod.class, posterBinder = new VodPosterBinder());
            }
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false);
            if (useVodBinders) {
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Mirrors the ClassLinker test, so the wide first item takes all 3 spans
                        // while every other item takes 1, giving rows of three posters below it.
                        if (((VodBean) getAdapter().getItems().get(position)).getVod_levels() == 1 && position == 0) {
                            return 3;
                        }
                        return 1;
                    }
                });
            }
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }

        public void bindItems(List items, boolean limitItems) {
            List<VodBean> vodBeans = items;
            // A null list returns early and leaves whatever items the adapter already held.
            if (vodBeans == null) {
                return;
            }
            // Capping uses subList, a view over the first nine entries: with 12 beans and
            // limitItems true, 9 are shown; with 5 beans, all 5 are shown.
            items = limitItems && vodBeans.size() > 9 ? vodBeans.subList(0, 9) : vodBeans;
            adapter.setItems(items);
            // A full refresh, since the whole list may have been replaced.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the hosting screen; dispatchClick calls onClick with the clicked view and its
     * item.
     */
    public interface CardClickListener {
        void onClick(View view, Object o);

        void onLongClick(View view, Object o);

        void onChildClick(View view, Object o1, List<VodBean> list, String text);
    }
}
