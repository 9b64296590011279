/*
 * Runs the home screen: a tab bar of content types over a view pager, a blurred backdrop image
 * driven by banner events, a flipper of hot search terms, and shortcut icons to the collection,
 * history, download and search screens. Types come from AppCacheUtils and fall back to
 * CommonUtils' saved home cache, then go into the pager adapter created in initViews. The
 * dataLoaded flag ties loading to onResume: a successful bind sets it, so only a failed or
 * never-run load is retried on the next resume. EventBus registration follows onResume and
 * onPause, so banner events reach the fragment only while it is resumed.
 */
package com.movie.vod.ui.home;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quaderel.news.imageloader.ImageLoader;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.movie.vod.R;
import com.movie.vod.base.BaseFragment;
import com.movie.vod.bean.TypeBean;
import com.movie.vod.ui.collection.CollectionActivity;
import com.movie.vod.ui.down.MyDownLoadActivity;
import com.movie.vod.ui.score.HistoryActivity;
import com.movie.vod.ui.seek.SeekActivity;
import com.movie.vod.ui.widget.EmptyView;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.utils.CommonUtils;

import java.util.List;

import app.databinding.HomeBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    /**
     * Set in onCreateView. Every view access below goes through it, so those methods need the view
     * to exist.
     */
    public HomeBinding binding;
    /**
     * Looked up by a library id in onCreateView and may be null, which is why every use is
     * guarded.
     */
    public EmptyView emptyView;
    /**
     * Delivered on the main thread, so it can touch views directly. A non-empty URL is loaded into
     * the backdrop centre-cropped and blurred, while a null or empty one hides the backdrop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerChangeEvent(BannerEvent event){
        if(!TextUtils.isEmpty(event.getUrl())){
            ImageLoader.getInstance().into(binding.ivImage).setAnimated(true).load(event.getUrl()).transform(new MultiTransformation<>(new CenterCrop(), new jp.wasabeef.glide.transformations.BlurTransformation(25,3))).show(getActivity());
            binding.ivImage.setVisibility(View.VISIBLE);
        }else{
            binding.ivImage.setVisibility(View.GONE);
        }
    }
    private HomeTypePagerAdapter pagerAdapter;
    private List<TypeBean> typeBeans;
    /**
     * True only after types were bound. onResume reloads while it is false, so a failed load is
     * retried on the next resume.
     */
    private boolean dataLoaded = false;
    /**
     * This field and selectedTabView remember the last enlarged tab, so it can be shrunk back when
     * another tab is chosen.
     */
    private TabLayout.Tab selectedTab;
    /**
     * Static, so the current tab index can be read outside this instance. The tab listener writes
     * it on the main thread.
     */
    public static volatile int selectedPosition;
    private View selectedTabView;
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the flag first, so if the bind fails the flag stays false and the next onResume tries
     * again.
     */
    public void loadData() {
        dataLoaded = false;
        List<TypeBean> types = AppCacheUtils.getHomeTypes();
        bindTypes(types);
    }

    private void bindTypes(List<TypeBean> types) {
        // A null or empty list from the main cache falls back to the saved home cache. Only a null
        // fallback counts as a failure, so an empty fallback list is still bound.
        if (types == null || types.size() == 0) {
            types = CommonUtils.loadHomeCache(getActivity());
            if (types == null) {
                showLoadError();
                return;
            }
        }
        if (emptyView != null){
            emptyView.hide();
        }
        // The types are kept even when the adapter is not built yet; they are only handed to an
        // adapter that already exists.
        this.typeBeans = types;
        dataLoaded = true;
        if (pagerAdapter != null) {
            pagerAdapter.setTypes(types);
        }
    }

    private void showLoadError() {
        // The toast appears even when there is no emptyView to show the error in.
        ToastUtils.showShort("请求失败");
        if (emptyView == null) {
            return;
        }
        emptyView.showError(0, "请求失败，点击屏幕重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state before reloading. A second failure replaces it
                // with this same error again.
                emptyView.showLoading();
                loadData();
            }
        });
    }

    @Override
    public void initListeners() {
        // Each shortcut just starts its activity. The flipper of search terms also serves as the
        // entry to search.
        binding.ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CollectionActivity.class);
                startActivity(intent);
            }
        });
        binding.ivHomeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                startActivity(intent);
            }
        });
        binding.ivHomeDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDownLoadActivity.class);
                startActivity(intent);
            }
        });
        binding.viewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SeekActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViews() {
        // The child fragment manager ties the per-type pages to this fragment.
        pagerAdapter = new HomeTypePagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Picking the already-selected tab again does nothing. Otherwise the previous
                // tab's view animates back to scale 1, and the new tab's second child grows to
                // 1.2.
                if (tab != selectedTab) {
                    selectedTab = tab;
                    if (selectedTabView != null) {
                        selectedTabView.animate().scaleX(1).scaleY(1).start();
                    }
                    LinearLayout tabStrip = tab.view;
                    // Clipping is turned off so the 1.2x view can draw past its tab's bounds
                    // instead of being cut off.
                    tabStrip.setClipChildren(false);
                    tabStrip.setClipToPadding(false);
                    View childAt = tabStrip.getChildAt(1);
                    childAt.animate().scaleX(1.2f).scaleY(1.2f).start();
                    selectedPosition = tab.getPosition();
                    selectedTabView = childAt;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        // The listener is added after the tabs exist, so the first tab is passed to it by hand to
        // get its enlarged look and selectedPosition 0. With no types bound yet there is no first
        // tab, and this step is skipped.
        TabLayout.Tab firstTab = binding.tabLayout.getTabAt(0);
        if (null != firstTab) {
            onTabSelectedListener.onTabSelected(firstTab);
        }
        List<String> list = AppCacheUtils.getSearchHot();
        // With no hot terms, the flipper shows a single placeholder and does not flip by itself.
        // Otherwise one view is added per term and flipping starts automatically.
        if(list == null || list.size() == 0){
            binding.viewFlipper.setAutoStart(false);
            addNoticeView(getActivity().getResources().getString(R.string.seek));
        }else{
            for (int i = 0; i < list.size(); i++) {
                addNoticeView(list.get(i));
            }
            binding.viewFlipper.setAutoStart(true);
        }
    }

    /**
     * 轮播
     */
    private void addNoticeView(String notice){
        // Each notice is a fresh inflation of noticelayout with its text set, added as the next
        // flipper page.
        View view = View.inflate(getActivity(), R.layout.noticelayout, null);
        TextView noticeText = view.findViewById(R.id.tv);
        noticeText.setText(notice);
        binding.viewFlipper.addView(view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        View view = binding.getRoot();
        // The empty view comes from a base-library layout id; if the layout lacks that view, this
        // is null.
        emptyView = view.findViewById(com.lanlato.base.R.id.emptyview);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        // Pairs with the register call in onResume, which keeps registration balanced, since
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Loads only when nothing has been bound yet, so coming back to the screen after a
        // successful load does not fetch again.
        if (!dataLoaded)  loadData();
    }
}
