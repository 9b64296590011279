/*
 * Shows the ranking screen: a collapsing app bar over a TabLayout and ViewPager whose pages come
 * from RankPagerAdapter, plus a sort popup anchored to the day label. initView sets up the status
 * bar, view model, popup, tab animation and scroll listener, then asks the view model for rank
 * types. loadData observes those types and swaps in a new pager adapter each time they arrive. The
 * app bar offset, the toolbar visibility and the hidden flag together pick dark or light status
 * bar text when the feature flag is on. A sticky EventBus event, received while the view exists,
 * sets the rank period label.
 */
package com.movie.vod.ui.rank;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeffmony.downloader.utils.ContextUtils;
import com.leaf.library.StatusBarUtil;
import com.movie.vod.R;
import com.movie.vod.base.BaseFragment;
import com.movie.vod.bean.RankOrderEvent;
import com.movie.vod.bean.RankTypeBean;
import com.movie.vod.ui.home.RankPagerAdapter;
import com.movie.vod.utils.CommonUtils;
import com.movie.vod.utils.DensityUtils;
import com.movie.vod.utils.FeatureFlags;
import com.movie.vod.viewmodel.RankTypeViewModel;

import app.databinding.RankBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行页面
 */
public class RankFragment extends BaseFragment {

    /**
     * Index of the last selected tab, written by the tab listener; static, so every instance and
     * any other class reads the same value, and volatile so other threads see the latest write.
     */
    public static volatile int currentPosition = 0;

    /**
     * 是否隐藏
     */
    public boolean hidden = true;
    /**
     * viewModel
     */
    public RankTypeViewModel viewModel;
    /**
     * binding
     */
    public RankBinding binding;
    /**
     * pagerAdapter
     */
    private RankPagerAdapter pagerAdapter;
    /**
     * 选择
     */
    private TabLayout.Tab selectedTab;
    /**
     * 弹框
     */
    private SortPopupWindow sortPopup;
    /**
     * 选中Tab的View
     */
    private View selectedTabView;

    /**
     * 正在更新
     */
    private boolean updating = false;

    /**
     * 新实例
     *
     * @return
     */
    public static RankFragment newInstance() {
        Bundle args = new Bundle();
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads viewModel, which is only assigned in initView, so initView must have run before this.
     */
    @Override
    public void loadData() {
        viewModel.rankTypes.observe(RankFragment.this, new Observer<RankTypeBean>() {
            @Override
            public void onChanged(RankTypeBean rankTypeBean) {
                // Only a non-null result with non-null data replaces the pager; otherwise the
                // current pages stay.
                if (null != rankTypeBean && null != rankTypeBean.data) {
                    updating = true;
                    // A new adapter replaces the previous one on every emission before the data is
                    // handed to it.
                    binding.vpRank.setAdapter(pagerAdapter = new RankPagerAdapter(getChildFragmentManager()));
                    if (null != pagerAdapter) {
                        pagerAdapter.setData(rankTypeBean.data);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // 设置状态栏
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // ImmersionBar gets the toolbar as title bar and dark status bar font; init applies these
        // settings, so it comes after them.
        mImmersionBar.titleBar(binding.toolbar);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        // Created here, before loadData observes it and before loadRankTypes at the end of this
        // method.
        viewModel = ViewModelProviders.of(this).get(RankTypeViewModel.class);
        sortPopup = new SortPopupWindow(getActivity());
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        binding.rlDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sortPopup.isShowing()) {
                    // Tapping the day label toggles the popup, placed from the top-right of the
                    // window with a 5 dp horizontal and 100 dp vertical offset converted to
                    // pixels.
                    sortPopup.showAtLocation(binding.rlDay, Gravity.RIGHT | Gravity.TOP, DensityUtils.INSTANCE.dpToPx(getActivity(), 5.0f), DensityUtils.INSTANCE.dpToPx(getActivity(), 100.0f));
                } else {
                    sortPopup.dismiss();
                }
            }
        });
        binding.vpRank.setOffscreenPageLimit(1);
        binding.vpRank.setAdapter(pagerAdapter = new RankPagerAdapter(getChildFragmentManager()));
        // Tabs are generated from the pager's adapter, so their titles come from RankPagerAdapter.
        binding.tlRank.setupWithViewPager(binding.vpRank);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Repeated callbacks for the same tab are ignored, so the scale animation runs
                // once per change.
                if (tab != selectedTab) {
                    selectedTab = tab;
                    // 取消原有选择的Tab动画
                    if (null != selectedTabView) {
                        // Returns the previously enlarged view to normal size before the new one
                        // is scaled.
                        selectedTabView.animate().scaleX(1.0f).scaleY(1.0f).start();
                    }
                    //选择Tab添加动画效果
                    LinearLayout tabsContainer = selectedTab.view;
                    // Clipping is turned off on the tab container so the child scaled to 1.2 can
                    // draw beyond its bounds.
                    tabsContainer.setClipChildren(false);
                    tabsContainer.setClipToPadding(false);
                    // The child at index 1 is enlarged and remembered in selectedTabView so the
                    // next change can shrink it.
                    View tabView = tabsContainer.getChildAt(1);
                    tabView.animate().scaleX(1.2f).scaleY(1.2f).start();
                    currentPosition = tab.getPosition();
                    selectedTabView = tabView;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        binding.tlRank.addOnTabSelectedListener(tabSelectedListener);
        // The first tab may already be selected before the listener is attached, so the listener
        // is called by hand to enlarge it; with no tabs nothing happens.
        TabLayout.Tab firstTab = binding.tlRank.getTabAt(0);
        if (null != firstTab) {
            tabSelectedListener.onTabSelected(firstTab);
        }

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int height = binding.tourdetailTitlebar.getHeight();
                if (height < 0) {
                    return;
                }

                // Collapsed style applies once the scrolled distance plus title bar and status bar
                // heights reach the app bar height; with a 600 px app bar, a 150 px title bar and
                // a 60 px status bar, that holds from an offset of -390 onward.
                if (-verticalOffset + binding.tourdetailTitlebar.getHeight() + CommonUtils.getStatusBarHeight(ContextUtils.getApplicationContext()) >= appBarLayout.getHeight()) {// 趋于折叠
                    binding.collapsingToolbar.setContentScrimResource(R.color.colorWhite);
                    binding.collapsingToolbar.setStatusBarScrimColor(getResources().getColor(R.color.colorWhite));
                    binding.toolbar.setVisibility(View.VISIBLE);
                    // Status bar text changes only when the feature flag is on and the fragment is
                    // visible, as tracked by hidden.
                    if (FeatureFlags.isStatusBarModeEnabled()) {
                        if (!hidden) StatusBarUtil.setDarkMode(getActivity());
                    }
                } else {// 趋于打开
                    // Expanded state: transparent scrims, invisible toolbar, and light status bar
                    // mode under the same conditions.
                    binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.transparent));
                    binding.collapsingToolbar.setStatusBarScrimColor(getResources().getColor(R.color.transparent));
                    binding.toolbar.setVisibility(View.INVISIBLE);
                    if (FeatureFlags.isStatusBarModeEnabled()) {
                        if (!hidden) StatusBarUtil.setLightMode(getActivity());
                    }
                }
            }
        });
        viewModel.loadRankTypes();
    }

    /**
     * 创建View
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank, container, false);
        // Registering here and unregistering in onDestroyView limits delivery to the time binding
        // exists; as the subscriber is sticky, the last posted RankOrderEvent arrives at
        // registration.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * 创建
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 摧毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RankOrderEvent event) {
        // Orders 1 to 4 map to the all, monthly, weekly and daily labels; any other value leaves
        // the text unchanged.
        switch (event.rankOrder) {
            case 1:
                binding.tvDay.setText("全部");
                break;
            case 2:
                binding.tvDay.setText("月榜");
                break;
            case 3:
                binding.tvDay.setText("周榜");
                break;
            case 4:
                binding.tvDay.setText("日榜");
                break;
        }
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 恢复
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 隐藏
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden starts as true, so the offset listener leaves the status bar alone until this
        // reports the fragment as shown.
        this.hidden = hidden;
        if (FeatureFlags.isStatusBarModeEnabled()) {
            if (!hidden) {
                // On being shown, reapplies the mode the offset listener last chose, read back
                // from toolbar visibility: a visible toolbar means collapsed, hence dark mode.
                if (binding.toolbar.getVisibility() == View.VISIBLE) {
                    StatusBarUtil.setDarkMode(getActivity());
                } else {
                    StatusBarUtil.setLightMode(getActivity());
                }
            }
        }
    }
}
