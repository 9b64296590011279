/*
 * Shows one content channel as a vertical list of mixed cards: banners, ordinary cards, horizontal
 * rows and an optional ad, each drawn by its own binder registered on a MultiTypeAdapter.
 * initViews reads the channel from the arguments, builds the list and the ClassifyViewModel, then
 * starts a load. initListeners observes the view model's classes, so it must run after initViews
 * has created the view model. Each result replaces the contents of one shared items list, and
 * pull-to-refresh repeats the request. A tap on a banner, card or row whose data is a Vod opens
 * the player with that Vod.
 */
package com.movie.vod.ui.home;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.movie.vod.App;
import com.movie.vod.R;
import com.movie.vod.base.BaseFragment;
import com.movie.vod.bean.BannerBean;
import com.movie.vod.bean.CardBean;
import com.movie.vod.bean.HorizontalBean;
import com.movie.vod.bean.MopubBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.card.CardBinder;
import com.movie.vod.card.HorizontalCardBinder;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.utils.CustomItemAnimator;
import com.movie.vod.viewmodel.ClassifyViewModel;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import app.databinding.HomeOtherChildBinding;

public class HomeOtherChildFragment extends BaseFragment {

    /**
     * Read from the arguments in initViews. Its type id chooses what the view model loads.
     */
    public TypeItem channel;
    /**
     * Set when a banner card is built, and read by appendAdBean to place the ad. This class only
     * ever sets it to true.
     */
    public boolean hasBanner;
    /**
     * Public and filled from outside this class. When it is null, no ad is inserted.
     */
    public MopubBean adBean;
    public HomeOtherChildBinding binding;
    public ClassifyViewModel viewModel;
    /**
     * Created once by resetItems and handed to the adapter, so the adapter and this fragment share
     * one list. In-place edits then only need a notify.
     */
    private List<Object> items = null;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;

    /**
     * The index is stored under position_key but is not read in this class. The channel travels as
     * a Serializable under key_data.
     */
    public static HomeOtherChildFragment newInstance(int index, TypeItem channel) {
        Bundle args = new Bundle();
        args.putInt("position_key", index);
        args.putSerializable("key_data", channel);
        HomeOtherChildFragment fragment = new HomeOtherChildFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void requestData() {
        // onDataLoaded runs before every request, refreshes included. The type id is sent as a
        // string (for example, 7 becomes "7"), and the result comes back through
        // viewModel.classes, not here.
        onDataLoaded();
        String id = "" + channel.getTypeId();
        viewModel.loadClasses(id);
    }

    @Override
    public void initListeners() {
        // Each delivered list rebuilds the items and ends the refresh spinner started by initViews
        // or by a pull. LiveData also passes a stored value to this observer once the fragment is
        // started, so a load that finished earlier is not lost.
        viewModel.classes.observe(this, new Observer<List<CardBean>>() {
            @Override
            public void onChanged(List<CardBean> cardBeans) {
                buildItems(cardBeans);
                if (binding.srlHomeOtherChild != null) {
                    binding.srlHomeOtherChild.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            channel = (TypeItem) getArguments().getSerializable("key_data");
        }
        // Without a channel nothing is built: no adapter, list or view model, and no request is
        // made.
        if (channel == null) return;
        adapter = new MultiTypeAdapter();
        // The banner binder is given this fragment's lifecycle.
        com.movie.vod.banner.BannerViewBinder bannerViewBinder = new com.movie.vod.banner.BannerViewBinder(getLifecycle());
        adapter.register(BannerBean.class, bannerViewBinder.setOnItemClickListener(new com.movie.vod.banner.BannerClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Only Vod data opens the player; other data is ignored. The same launch, with the
                // Vod under KEY_VOD and a slide-in from the right, is repeated for cards and
                // horizontal rows.
                if (data instanceof Vod) {
                    Vod vod = (Vod) data;
                    Intent intent = new Intent(App.getWeakInstance(), NewPlayActivity.class);
                    intent.putExtra("KEY_VOD", vod);
                    ActivityUtils.startActivity(intent, R.anim.slide_in_right, R.anim.no_anim);
                }
            }

            @Override
            public void onImageLoaded(int position, Bitmap data) {

            }
        }));
        CardBinder cardViewBinder = new CardBinder(true, true, true);
        // Long clicks and child clicks are left empty for both cards and rows, so only plain taps
        // do anything.
        adapter.register(CardBean.class, cardViewBinder.setClickListener(new CardBinder.CardClickListener() {
            @Override
            public void onClick(View view, Object data) {
                if (data instanceof Vod) {
                    Vod vod = (Vod) data;
                    Intent intent = new Intent(App.getWeakInstance(), NewPlayActivity.class);
                    intent.putExtra("KEY_VOD", vod);
                    ActivityUtils.startActivity(intent, R.anim.slide_in_right, R.anim.no_anim);
                }
            }

            @Override
            public void onLongClick(View view, Object data) {

            }

            @Override
            public void onChildClick(View view, Object vod, List<VodBean> vodBeans, String VodDownType) {

            }
        }));
        HorizontalCardBinder horizontalCardBinder = new HorizontalCardBinder();
        adapter.register(HorizontalBean.class, horizontalCardBinder.setClickListener(new HorizontalCardBinder.HorizontalClickListener() {
            @Override
            public void onClick(View view, Object data) {
                if (data instanceof Vod) {
                    Vod vod = (Vod) data;
                    Intent intent = new Intent(App.getWeakInstance(), NewPlayActivity.class);
                    intent.putExtra("KEY_VOD", vod);
                    ActivityUtils.startActivity(intent, R.anim.slide_in_right, R.anim.no_anim);
                }
            }

            @Override
            public void onLongClick(View view, Object data) {

            }

            @Override
            public void onChildClick(View view, Object vod, List<VodBean> vodBeans, String VodDownType) {

            }
        }));
        // Ads use their own binder and get no click handler here.
        adapter.register(MopubBean.class, new com.movie.vod.ads.MopubViewBinder());
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ((SimpleItemAnimator) binding.rvHomeOtherChild.getItemAnimator()).setSupportsChangeAnimations(false); //禁用条目变更动画
        binding.rvHomeOtherChild.setItemAnimator(new CustomItemAnimator());
        binding.rvHomeOtherChild.setLayoutManager(layoutManager);
        binding.rvHomeOtherChild.setAdapter(adapter);
        // Scoping the view model to this fragment keeps the same instance across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(ClassifyViewModel.class);
        binding.srlHomeOtherChild.setColorSchemeResources(R.color.colorAccent);
        // The list must exist before buildItems runs, because buildItems clears and fills it but
        // never creates it.
        resetItems();
        binding.srlHomeOtherChild.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        // The spinner is turned on by hand for the first load; the observer turns it off.
        binding.srlHomeOtherChild.setRefreshing(true);
        requestData();
    }

    /**
     * An empty hook called at the start of each request.
     */
    public void onDataLoaded() {

    }

    public void resetItems() {
        // Later calls empty the existing list instead of replacing it, so the adapter keeps
        // pointing at the same instance.
        if (items != null) {
            items.clear();
            adapter.notifyDataSetChanged();
        } else {
            items = new ArrayList<>();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_other_child, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void buildItems(List<CardBean> cardList) {
        // A null result leaves the current items on screen.
        if (cardList == null) return;
        items.clear();
        CardBean card = null;
        for (int i = 0; i < cardList.size(); i++) {
            card = cardList.get(i);
            if (card == null) {
                continue;
            }
            // Banner cards are wrapped in a BannerBean, and type 2 cards in a HorizontalBean with
            // the card name. Any other card is added as it is, and null entries are skipped.
            if (card.isBanner()) {
                BannerBean bannerBean = new BannerBean(card.getVods());
                items.add(bannerBean);
                hasBanner = true;
            } else if (card.getType() == 2) {
                HorizontalBean horizontalBean = new HorizontalBean(card.getVods(), card.name);
                items.add(horizontalBean);
            } else items.add(card);
            // Every poster of a non-banner card is passed to AppCacheUtils.addSplashImage; banner
            // posters are not.
            List<VodBean> vodBeans = card.getVods();
            if (vodBeans != null && !card.isBanner()) {
                int size = vodBeans.size();
                for (int j = 0; j < size; j++) {
                    AppCacheUtils.addSplashImage(vodBeans.get(j).getVodPic());
                }
            }
        }
        // The ad is placed after all cards are added, so its index depends on the final count.
        appendAdBean();
        adapter.notifyDataSetChanged();
    }


    /**
     * Nothing is inserted when there is no ad, no list or an empty list.
     */
    private void appendAdBean() {
        //广告
        if (adBean == null || items == null || items.size() == 0) return;
        // With a banner and at least three items, the ad goes to index 2. For example, a banner
        // plus four cards (five items) puts it after the banner and the first card. Without a
        // banner and with at least two items, it goes to index 1. Shorter lists get the ad at the
        // end.
        if (hasBanner) {
            if (items.size() >= 3) {
                items.add(2, adBean);
            } else {
                items.add(adBean);
            }
        } else if (items.size() >= 2) {
            items.add(1, adBean);
        } else {
            items.add(adBean);
        }
        adapter.notifyDataSetChanged();
    }
}
