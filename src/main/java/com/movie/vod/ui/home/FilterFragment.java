/*
 * Shows a filterable, paged grid of videos: rows of selectable filters built from cached category
 * data, above a three-column list fetched through FilmSearchViewModel. initView sets up the grid
 * and pull-to-refresh, then loadTypes feeds applyTypes, which picks the first cached type and
 * calls buildFilters; that builds every FilterGroup, binds the rows and fires the first request. A
 * tap in any filter row posts a sticky RefreshEvent, which onEvent handles by rebuilding the child
 * row when needed, rebinding all rows and restarting from page 1. Results arrive through the films
 * LiveData observed in initListener, which replaces or extends the vods list shared with the
 * adapter.
 */
package com.movie.vod.ui.home;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.movie.vod.callback.OnItemClickListener;

import app.databinding.FilterBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.leaf.library.StatusBarUtil;
import com.movie.vod.R;
import com.movie.vod.base.BaseFragment;
import com.movie.vod.bean.RefreshEvent;
import com.movie.vod.bean.TypeBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.card.CenterLayoutManager;
import com.movie.vod.ui.screen.FilterGroup;
import com.movie.vod.ui.screen.FilterItem;
import com.movie.vod.ui.screen.FilterItemBinder;
import com.movie.vod.ui.widget.EmptyView;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.utils.CommonUtils;
import com.movie.vod.utils.CustomItemAnimator;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterFragment extends BaseFragment {

    public static volatile int lastPosition;

    /**
     * The same list object is handed to the adapter, so clearing or extending it here changes what
     * the grid shows.
     */
    private List<VodBean> vods = new ArrayList<>();

    private TypeBean currentType;
    private FilterGroup categoryFilter; // 一级分类

    private FilterGroup yearFilter;
    private FilterGroup areaFilter;

    private FilterGroup childFilter;   // 二级分类（子分类）
    private FilterGroup sortFilter;

    public com.movie.vod.viewmodel.FilmSearchViewModel viewModel;

    private FilterAdapter adapter;

    public EmptyView emptyView;
    private AppBarLayout.Behavior appBarBehavior;

    private TabLayout.OnTabSelectedListener tabListener;

    public FilterBinding binding;
    /**
     * Page to request next; 1 means a fresh list that replaces vods, higher values append.
     */
    private int page = 1;

    private View rootView;

    /**
     * The type parameter prefers the selected child item unless its name is "全部", then falls back
     * to the selected category, then "0". For example, with the child row on "全部" and the category
     * row on an item whose value is 5, type is 5. Sort, area and year become empty strings when no
     * group or selection exists, and each request asks for 9 items.
     */
    private void requestVods() {

        // 优先使用二级分类（child），未选或选中"全部"时使用一级分类（category）
        String typeId = childFilter != null && childFilter.getSelectedItem() != null
                && !"全部".equals(childFilter.getSelectedItem().getName())
                ? childFilter.getSelectedItem().getValue()
                : (categoryFilter != null && categoryFilter.getSelectedItem() != null
                ? categoryFilter.getSelectedItem().getValue() : "0");
        String by = sortFilter != null && sortFilter.getSelectedItem() != null ? sortFilter.getSelectedItem().getValue() : "";
        String area = areaFilter != null && areaFilter.getSelectedItem() != null && areaFilter.getSelectedItem().getValue() != null ? areaFilter.getSelectedItem().getValue() : "";
        String year = yearFilter != null && yearFilter.getSelectedItem() != null && yearFilter.getSelectedItem().getValue() != null ? yearFilter.getSelectedItem().getValue() : "";
        String url = "https://vod.example/api.php/v1.newvod?type=" + typeId + "&area=" + area + "&year=" + year + "&by=" + by + "&page=" + page + "&limit=" + 9;
        // The loading state only covers a fresh first page, so load-more keeps the current grid
        // visible.
        if (page == 1) {
            emptyView.showLoading();
        }
        viewModel.search(url);
    }

    private void applyTypes(List<TypeBean> types) {
        // Falls back to the home cache when the given list is null or empty, and shows the no-data
        // error only if the cache is null too.
        if (types == null || types.size() == 0) {
            types = CommonUtils.loadHomeCache(getActivity());
            if (types == null) {
                showError(getString(R.string.no_data));
                return;
            }
        }
        // Only the first type is used; when it lacks extended sub-types, the first cached type
        // replaces it so the category row has something to build from.
        currentType = types.get(0);
        if (currentType.getType_extend() == null || currentType.getType_extend().getTypes() == null) {
            List<TypeBean> backup = CommonUtils.loadHomeCache(getActivity());
            if (backup != null) currentType = backup.get(0);
        }
        buildFilters();
        if (emptyView != null) {
            emptyView.hide();
        }
    }

    private void loadTypes() {
        List<TypeBean> cached = AppCacheUtils.getHomeTypes();
        applyTypes(cached);
    }

    /**
     * categoryFilter, areaFilter and yearFilter are only reassigned when the matching data exists;
     * otherwise they keep their previous values, which are null on the first build. sortFilter is
     * always rebuilt, and childFilter is rebuilt for index 0 to match the default category
     * selection.
     */
    private void buildFilters() {
        if (currentType == null) {
            showError(getString(R.string.no_data));
            return;
        }

        // Build category filter (一级分类)
        List<FilterItem> categoryItems = new ArrayList<>();
        if (currentType.getType_extend() != null && currentType.getType_extend().getTypes() != null) {
            int typeCount = currentType.getType_extend().getTypes().size();
            // Category items keep the order of the extended types list, so a row position equals
            // an index into that list, which buildChildFilter relies on.
            for (int i = 0; i < typeCount; i++) {
                String name = currentType.getType_extend().getTypes().get(i).title;
                String id = currentType.getType_extend().getTypes().get(i).id + "";

                categoryItems.add(new FilterItem(name, id));
            }
            categoryFilter = new FilterGroup();
            categoryFilter.setItems(categoryItems);

            // 设置默认选中第一项

            if (categoryItems.size() > 0) {
                FilterItem firstItem = categoryFilter.getItems().get(0);
                categoryFilter.selectItem(firstItem);
            }
        }


        // Build area and year filters, each starting with "全部"
        if (currentType != null && currentType.getType_extend() != null) {
            //build area
            if (!currentType.getType_extend().getArea().isEmpty()) {
                // A comma list such as "A,B" becomes the items 全部, A and B, and 全部 carries an
                // empty value so requestVods sends an empty area.
                String[] area = currentType.getType_extend().getArea().split(",");
                List<FilterItem> areaItems = new ArrayList<>();
                areaItems.add(new FilterItem("全部", ""));
                for (String s : area) {
                    areaItems.add(new FilterItem(s, s));
                }
                areaFilter = new FilterGroup();
                areaFilter.setItems(areaItems);
                areaFilter.selectItem(areaFilter.getItems().get(0));
            }

            //build year
            if (!currentType.getType_extend().getYear().isEmpty()) {
                String[] year = currentType.getType_extend().getYear().split(",");
                List<FilterItem> yearItems = new ArrayList<>();
                yearItems.add(new FilterItem("全部", ""));
                for (String s : year) {
                    yearItems.add(new FilterItem(s, s));
                }
                yearFilter = new FilterGroup();
                yearFilter.setItems(yearItems);

                yearFilter.selectItem(yearFilter.getItems().get(0));
            }

        }


        // Fixed sort options whose values go out as the by parameter; hits is selected by default.
        sortFilter = new FilterGroup();

        List<FilterItem> sortItems = new ArrayList<>();

        sortItems.add(new FilterItem("热播", "hits"));
        sortItems.add(new FilterItem("高分", "score"));
        sortItems.add(new FilterItem("最新", "time"));
        sortFilter.setItems(sortItems);
        sortFilter.selectItem(sortFilter.getItems().get(0));
        buildChildFilter(0);
        bindFilterRows(
                categoryFilter,
                childFilter,
                areaFilter,
                yearFilter,
                sortFilter
        );

        // Update adapter with vod list
        adapter.setBeans(vods);
        binding.rvTop.setAdapter(adapter);

        requestVods();
    }

    /**
     * Position -1 comes from rows other than the category row and keeps the current child row
     * untouched. Any other position clears childFilter and rebuilds it only when the selected
     * category is named "电影", using the child list of the type at that index; otherwise the child
     * row stays null and is hidden.
     */
    private void buildChildFilter(int position) {
        if (position == -1) {
            return;
        }
        childFilter = null;

        if (
                categoryFilter != null && categoryFilter.getSelectedItem() != null
                        && "电影".equals(categoryFilter.getSelectedItem().getName())

        ) {
            if (currentType != null && currentType.getType_extend() != null
                    && currentType.getType_extend().getTypes() != null) {

                // Guards the index, since a tapped position outside the types list must not throw.
                if (currentType.getType_extend().getTypes().size() > position) {
                    if (currentType.getType_extend().getTypes().get(position) != null && !currentType.getType_extend().getTypes().get(position).child.isEmpty()) {

                        List<FilterItem> childItems = new ArrayList<>();
                        int childCount = currentType.getType_extend().getTypes().get(position).child.size();
                        for (int i = 0; i < childCount; i++) {
                            String name = currentType.getType_extend().getTypes().get(position).child.get(i).title;
                            String id = currentType.getType_extend().getTypes().get(position).child.get(i).id + "";
                            childItems.add(new FilterItem(name, id));
                        }

                        if (!childItems.isEmpty()) {
                            childFilter = new FilterGroup();
                            childFilter.setItems(childItems);
                            // 设置默认选中第一项
                            childFilter.selectItem(childFilter.getItems().get(0));
                        }
                    }
                }
            }
        }
    }

    /**
     * The argument bundle is empty; the fragment reads nothing from it.
     */
    public static FilterFragment newInstance() {
        Bundle args = new Bundle();
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the row when its group is null or empty. Each call creates a fresh layout manager and
     * MultiTypeAdapter, so rebinding replaces whatever the row showed before.
     */
    private void setupFilterRow(final RecyclerView rv, final FilterGroup group) {
        if (group == null || group.getItems() == null || group.getItems().isEmpty()) {
            rv.setVisibility(View.GONE);
            return;
        }
        rv.setVisibility(View.VISIBLE);
        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(linearLayoutManager);

        MultiTypeAdapter multiAdapter = new MultiTypeAdapter();
        FilterItemBinder binder = new FilterItemBinder();
        binder.setFilterGroup(group);
        binder.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final Object item, final int position) {
                // Selection lives in the FilterGroup, so the rebind in onEvent keeps the choice;
                // notifying the adapter redraws the selected state.
                group.selectItem(group.getItems().get(position));
                linearLayoutManager.smoothScrollToPosition(rv, new RecyclerView.State(), position);
                multiAdapter.notifyDataSetChanged();
                // only the tagged category row rebuilds the child row
                if (rv.getTag() != null) {
                    EventBus.getDefault().postSticky(new RefreshEvent(position));
                } else {
                    EventBus.getDefault().postSticky(new RefreshEvent(-1));
                }

            }
        });
        multiAdapter.register(FilterItem.class, binder);
        multiAdapter.setItems(group.getItems());
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(multiAdapter);
        // Brings the current selection into view when the row is first bound or rebound.
        linearLayoutManager.smoothScrollToPosition(rv, new RecyclerView.State(), group.getSelectedIndex());
        multiAdapter.notifyDataSetChanged();
    }

    private void showError(String msg) {
        if (emptyView == null) return;
        // Retrying reloads types from the cache and rebuilds all filters, not just the list.
        emptyView.showError(0, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.showLoading();
                loadTypes();
            }
        });
    }

    @Override
    public void initListener() {
        // Relies on initView having already assigned viewModel.
        viewModel.films
                .observe(this, new Observer<List<VodBean>>() {
                    @Override
                    public void onChanged(List<VodBean> list) {

                        emptyView.hide();
                        // On the first page a null result shows the no-data message but leaves the
                        // previous items in vods; a non-null result replaces them. On later pages
                        // a null result is ignored and a list is appended.
                        if (page == 1) {
                            if (list == null) {
                                emptyView.showErrorMessage(0, getString(R.string.no_data));

                            } else {
                                vods.clear();
                                vods.addAll(list);
                            }
                        } else {
                            if (list != null) {
                                vods.addAll(list);
                            }
                        }
                        adapter.setBeans(vods);
                        adapter.notifyDataSetChanged();
                        if (binding.refreshLayout != null) {
                            // Both calls run whichever gesture started the request, so both the
                            // refresh and the load-more indicators stop.
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });


        binding.llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the app bar so the collapsed filter rows come back into view.
                binding.appBar.setExpanded(true);
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        viewModel = ViewModelProviders.of(this)

                .get(com.movie.vod.viewmodel.FilmSearchViewModel.class);
        // Registration comes before the adapter is created, so a sticky RefreshEvent replayed here
        // meets the adapter-null guard in onEvent.
        EventBus.getDefault().register(this);
        ((SimpleItemAnimator) binding.rvTop.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvTop.setItemAnimator(new CustomItemAnimator());
        // Three fixed columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        binding.rvTop.setLayoutManager(gridLayoutManager);
        // Must exist before loadTypes, because buildFilters sets beans on it and attaches it to
        // rvTop.
        adapter = new FilterAdapter(getActivity());

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before requesting, so the observer appends instead of
                // replacing.
                page += 1;
                requestVods();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                requestVods();
            }
        });
        loadTypes();
    }

    public void bindFilterRows(
            final FilterGroup categoryGroup,
            final FilterGroup childGroup,
            final FilterGroup areaGroup,
            final FilterGroup yearGroup,
            final FilterGroup sortGroup
    ) {

        // The tag marks the category row so its clicks carry a real position.
        binding.rvGenre.setTag(true);
        setupFilterRow(binding.rvGenre, categoryGroup);
        // Rows are reused out of order: rvYear shows the child group, rvArea the area group,
        // rvSort the year group and rvList the sort group.
        setupFilterRow(binding.rvYear, childGroup);
        setupFilterRow(binding.rvArea, areaGroup);
        setupFilterRow(binding.rvSort, yearGroup);
        setupFilterRow(binding.rvList, sortGroup);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_filter, container, false);
        View root = binding.getRoot();
        // The empty view comes from a shared base layout id rather than the data binding.
        emptyView = root.findViewById(com.lanlato.base.R.id.emptyview);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView so the destroyed view stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(final RefreshEvent event) {
        if (adapter == null) return; // a sticky event delivered by register(), before the filters exist
        buildChildFilter(event.position);
        bindFilterRows(
                categoryFilter,
                childFilter,
                areaFilter,
                yearFilter,
                sortFilter
        );
        // A filter change always restarts from the first page, so the result replaces the list.
        page = 1;
        requestVods();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Applies dark status-bar mode again each time the fragment becomes visible.
            StatusBarUtil.setDarkMode(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
