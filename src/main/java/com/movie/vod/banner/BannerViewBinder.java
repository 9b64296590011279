/*
 * Binds a BannerBean row to a ViewPager2 of VodBeans that turns pages on its own while the given
 * Lifecycle is resumed. Each holder registers itself as an observer of that lifecycle: onResume
 * starts a repeating turn every TURN_DELAY and onPause cancels it. Whenever a page is selected, or
 * the list is rebound, the picture url of that page is posted on the default EventBus as a
 * BannerEvent. Page taps go to the click listener with the position and the VodBean.
 */
package com.movie.vod.banner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.movie.vod.R;
import com.movie.vod.bean.BannerBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.home.BannerEvent;
import com.quaderel.news.imageloader.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemCustomBannerBinding;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 首页轮播：页面随所在 Fragment 的生命周期自动翻动，翻到的页面图片通过 BannerEvent 交给首页做背景
 */
public class BannerViewBinder extends ItemViewBinder<BannerBean, BannerViewBinder.BannerHolder> {
    /**
     * Milliseconds between automatic page turns, and also the first wait after resume.
     */
    private static final long TURN_DELAY = 5000;
    /**
     * One lifecycle is shared by every holder this binder creates.
     */
    private final Lifecycle lifecycle;
    /**
     * Read at click time, so a listener set after binding still applies.
     */
    private BannerClickListener clickListener;

    public BannerViewBinder(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public BannerViewBinder setOnItemClickListener(BannerClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @NonNull
    @Override
    protected BannerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BannerHolder(inflater.inflate(R.layout.item_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BannerHolder holder, @NonNull BannerBean item) {
        holder.bind(item.getVods());
    }

    public class BannerHolder extends RecyclerView.ViewHolder implements DefaultLifecycleObserver {
        private final ViewPager2 pager;
        private final List<VodBean> vods = new ArrayList<>();
        private final Runnable turn = new Runnable() {
            @Override
            public void run() {
                // Wraps around: with 3 pages on page 2, (2 + 1) % 3 = 0 returns to the first page.
                // With 0 or 1 page there is nothing to turn.
                if (vods.size() > 1) {
                    pager.setCurrentItem((pager.getCurrentItem() + 1) % vods.size());
                }
                // The runnable reposts itself even when it did not turn, so turning starts once
                // the list grows. Only removeCallbacks ends the chain.
                pager.postDelayed(this, TURN_DELAY);
            }
        };

        BannerHolder(@NonNull View itemView) {
            super(itemView);
            pager = itemView.findViewById(R.id.vp_banner);
            pager.setAdapter(new PageAdapter());
            // Every selection, whether by swipe, auto-turn or bind, posts that page's picture.
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    postBanner(position);
                }
            });
            // If the lifecycle is already resumed, registering delivers onResume at once, so
            // turning starts straight away.
            lifecycle.addObserver(this);
        }

        /**
         * Replaces the pages with a copy of the list (null gives no pages), refreshes the adapter,
         * jumps to page 0 without animation, and posts page 0's picture directly.
         */
        void bind(List<VodBean> list) {
            vods.clear();
            if (list != null) {
                vods.addAll(list);
            }
            pager.getAdapter().notifyDataSetChanged();
            pager.setCurrentItem(0, false);
            postBanner(0);
        }

        private void postBanner(int position) {
            // An empty list posts nothing, and an index past the end is ignored.
            if (position < vods.size()) {
                EventBus.getDefault().post(new BannerEvent(vods.get(position).getVodPic()));
            }
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // The old callback is removed first, so repeated resumes do not stack two turning
            // chains.
            pager.removeCallbacks(turn);
            pager.postDelayed(turn, TURN_DELAY);
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            pager.removeCallbacks(turn);
        }

        private class PageAdapter extends RecyclerView.Adapter<PageHolder> {
            @NonNull
            @Override
            public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new PageHolder(ItemCustomBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull PageHolder holder, int position) {
                // The adapter reads the holder's vods list, so bind must refresh it after the list
                // changes.
                VodBean vod = vods.get(position);
                holder.binding.title.setText(vod.getVodName());
                // The image loads only for a non-empty url. The placeholder shows while loading
                // and the error drawable on failure.
                if (!TextUtils.isEmpty(vod.getVodPic())) {
                    ImageLoader.getInstance().load(vod.getVodPic()).placeholder(R.drawable.place_holder_normal)
                            .error(R.drawable.place_holder_error).into(holder.binding.img).display(holder.itemView.getContext());
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // The position is read at click time, while the vod is the one
                            // captured when the page was bound.
                            clickListener.onItemClick(holder.getAdapterPosition(), vod);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return vods.size();
            }
        }
    }

    /**
     * Keeps the page binding so the adapter can set its title and image.
     */
    static class PageHolder extends RecyclerView.ViewHolder {
        final ItemCustomBannerBinding binding;

        PageHolder(ItemCustomBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
