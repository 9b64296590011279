/*
 * Builds the home film-library screen: onCreateView inflates the layout, sets the status-bar style
 * and loads the category list from the app cache, falling back to CommonUtils.loadHomeCache when
 * the cache is empty. The first category's type_extend types become the pages of a
 * FilmPagerAdapter, with tabs taken from that adapter. A TabLayout listener enlarges the selected
 * tab's label, shrinks the previous one and records the index in the static currentTabPosition.
 * When no data is found, the EmptyView shows a message whose click retries the whole load.
 */
package com.movie.vod.ui.home;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.leaf.library.StatusBarUtil;
import com.movie.vod.R;
import com.movie.vod.base.BaseFragment;
import com.movie.vod.bean.RefreshEvent;
import com.movie.vod.bean.TypeBean;
import com.movie.vod.ui.screen.FilterItem;
import com.movie.vod.ui.seek.SeekActivity;
import com.movie.vod.ui.widget.EmptyView;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FilmBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilmLibraryFragment extends BaseFragment {
    /**
     * Index of the last selected tab, written on each selection; static and volatile, so the value
     * is shared by all instances and seen by other threads.
     */
    public static volatile int currentTabPosition;
    public EmptyView emptyView;
    public FilmBinding binding;
    private TypeBean typeBean;
    private View selectedTabView;
    private TabLayout.Tab selectedTab;
    private FilmPagerAdapter pagerAdapter;

    public static FilmLibraryFragment newInstance() {
        Bundle args = new Bundle();
        FilmLibraryFragment fragment = new FilmLibraryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used both for the first load from onCreateView and for the retry click in showEmpty.
     */
    private void loadTypes() {
        List<TypeBean> types = AppCacheUtils.getHomeTypes();
        showTypes(types);
    }

    /**
     * Only the first category is used; if it has no type_extend types, the first backup entry
     * replaces it, and initTabs still runs when neither has types, giving the pager an empty class
     * list.
     */
    private void showTypes(List<TypeBean> types) {
        if (types == null || types.size() == 0) {
            //没有数据时改用备用数据
            types = CommonUtils.loadHomeCache(getActivity());
            if (types == null) {
                showEmpty(getString(R.string.no_data));
                return;
            }
        }
        typeBean = types.get(0);
        if (typeBean.getType_extend() == null || typeBean.getType_extend().getTypes() == null) {
            List<TypeBean> backup = CommonUtils.loadHomeCache(getActivity());
            if (backup != null) typeBean = backup.get(0);
        }
        initTabs();
        if (emptyView != null)
            emptyView.hide();
    }

    private void initTabs() {

        // Guarded because the retry click in showEmpty can reach initTabs again; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (typeBean == null) {
            showEmpty(getString(R.string.no_data));
            return;
        }
        List<FilterItem> classes = new ArrayList<>();
        if (typeBean.getType_extend() != null && typeBean.getType_extend().getTypes() != null) {
            for (int i = 0, size = typeBean.getType_extend().getTypes().size(); i < size; i++) {

                String title = typeBean.getType_extend().getTypes().get(i).title;
                String id = typeBean.getType_extend().getTypes().get(i).id + "";
                classes.add(new FilterItem(title, id));
            }
        }
        pagerAdapter = new FilmPagerAdapter(getChildFragmentManager(), classes, typeBean);
        binding.viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the adapter's pages, so it must follow
        // setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        //设置TAB监听
        TabLayout tabLayout = binding.tabLayout;
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                LogUtils.e("选项卡切换！" + tab.toString());
                // Skips work when the tab is already the remembered one, so the scale-up is not
                // applied twice to the same tab.
                if (tab != selectedTab) {
                    selectedTab = tab;
                    //还原上一个选项，带动画

                    if (selectedTabView != null) {
                        selectedTabView.animate()
                                .scaleX(1.0f).scaleY(1.0f)
                                .start();
                    }

                    // The tab view's child at index 1 is taken as the label; clipping is turned
                    // off on the tab so the 1.3x scale can draw past its bounds.
                    LinearLayout tabLinearLayout = tab.view;
                    tabLinearLayout.setClipChildren(false);
                    tabLinearLayout.setClipToPadding(false);
                    View child = tabLinearLayout.getChildAt(1);
                    child.animate()
                            .scaleX(1.3f).scaleY(1.3f)
                            .start();
                    currentTabPosition = tab.getPosition();
                    selectedTabView = child;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(listener);

        // Adding a listener does not report the tab that is already selected, so it is invoked by
        // hand to enlarge tab 0 and set currentTabPosition to 0.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        //tab不为null 直接执行监听方法
        if (tab != null) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * Does nothing when the layout has no emptyview; otherwise the retry click switches to the
     * loading state and repeats loadTypes.
     */
    private void showEmpty(String tip) {
        if (emptyView == null) {
            return;
        }
        emptyView.showMessage(0, tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.showLoading();
                loadTypes();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(SeekActivity.class);
            }
        });
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_film, container, false);
        View root = binding.getRoot();
        ImmersionBar.with(this)
                .titleBar(binding.titleBar)
                .statusBarDarkFont(true)
                .init();
        // Found before loadTypes runs so that showTypes and showEmpty can use it; it is null when
        // the layout lacks that id.
        emptyView = root.findViewById(com.lanlato.base.R.id.emptyview);
        loadTypes();
        return root;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Restores dark status-bar mode each time the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setDarkMode(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RefreshEvent event) {

    }
}
