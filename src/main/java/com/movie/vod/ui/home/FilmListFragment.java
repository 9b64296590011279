/*
 * Shows one category's films in a grid with sort, area, year and sub-category filters and
 * page-by-page loading. onCreate reads the id, index and TypeBean from the arguments. initView
 * builds the grid and filter groups from that TypeBean and requests the first page through
 * FilmSearchViewModel.search with a URL built from the current selections. Results come back
 * through the view model's films LiveData, observed in initListener, which needs the viewModel set
 * in initView and so must run after it. Page 1 replaces the list, later pages from load-more
 * append, and a sticky RefreshEvent rebuilds the sub-category group and restarts at page 1.
 */
package com.movie.vod.ui.home;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.BarUtils;
import com.movie.vod.R;
import com.movie.vod.base.BaseFragment;
import com.movie.vod.bean.RefreshEvent;
import com.movie.vod.bean.TypeBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.screen.FilterItem;
import com.movie.vod.ui.screen.MainRecyclerViewAdapter;
import com.movie.vod.utils.CustomItemAnimator;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FilmListBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 影视列表
 */
public class FilmListFragment extends BaseFragment {
    public FilmListBinding binding;
    public String id;
    public int index;
    public com.movie.vod.viewmodel.FilmSearchViewModel viewModel;
    public boolean userVisible;
    public Handler handler = new Handler();
    private List<VodBean> vods = new ArrayList<>();
    /**
     * 1-based page number sent to the API; reset to 1 by onEvent and incremented by load-more.
     */
    private int page = 1;
    private MainRecyclerViewAdapter adapter;
    /**
     * Filter groups whose selected items feed loadPage; area, year and child stay null when the
     * TypeBean has no data for them, and loadPage then sends empty values or falls back to the
     * fragment id.
     */
    private com.movie.vod.ui.screen.FilterGroup typeGroup;
    private com.movie.vod.ui.screen.FilterGroup sortGroup;
    private com.movie.vod.ui.screen.FilterGroup areaGroup;
    private com.movie.vod.ui.screen.FilterGroup yearGroup;
    private com.movie.vod.ui.screen.FilterGroup childGroup;
    private TypeBean typeBean;

    /**
     * 创建一个新的实例 FilmListFragment.
     *
     * @param id    分类id
     * @param index 分类位置
     * @param type  分类数据
     * @return 一个新的 Fragment 实例
     */
    public static FilmListFragment newInstance(String id, int index, TypeBean type) {
        FilmListFragment fragment = new FilmListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("index", index);
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Scoped to this fragment, so each category page has its own view model and films
        // LiveData.
        viewModel = ViewModelProviders.of(this).get(com.movie.vod.viewmodel.FilmSearchViewModel.class);
        // Not guarded, and EventBus throws when the same object registers twice, so initView must
        // run once per view; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarColor(getActivity(), Color.TRANSPARENT);
        // Without a TypeBean no grid, adapter or first request is set up, and the fragment stays
        // blank.
        if (typeBean == null) return;
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // The page is advanced before the request, so the observer appends the
                        // result instead of replacing the list.
                        page++;
                        loadPage();
                    }
                });
        initRecyclerView();
        loadPage();
    }

    /**
     * Picks the type id in priority order: a selected sub-category other than the "全部" item, then
     * the fragment's id, then 0. For example, id "5" with no childGroup gives type=5, and
     * selecting a child whose value is "12" gives type=12. Each request asks for 9 items of the
     * current page.
     */
    private void loadPage() {
        int type;
        if (childGroup != null && childGroup.getSelectedItem() != null && childGroup.getSelectedItem() != null && !"全部".equals(childGroup.getSelectedItem().getName())) {
            // Integer.parseInt throws NumberFormatException if the child value or id is not a
            // plain integer.
            type = Integer.parseInt(childGroup.getSelectedItem().getValue());
        } else if (!TextUtils.isEmpty(id)) {
            type = Integer.parseInt(id);
        } else {
            type = Integer.parseInt("0");
        }
        // sortGroup is built in initRecyclerView with the values hits, score and time, the first
        // one selected, so by default rankBy is "hits".
        String rankBy = sortGroup != null && sortGroup.getSelectedItem() != null && sortGroup.getSelectedItem() != null ? sortGroup.getSelectedItem().getValue() : "";
        // No selection gives an empty string, and so does the "全部" item, whose value is empty, so
        // either way the parameter is sent with no value.
        String areaBy = areaGroup != null && areaGroup.getSelectedItem() != null && areaGroup.getSelectedItem().getValue() != null ? areaGroup.getSelectedItem().getValue() : "";
        String yearBy = yearGroup != null && yearGroup.getSelectedItem() != null && yearGroup.getSelectedItem().getValue() != null ? yearGroup.getSelectedItem().getValue() : "";
        String url = "https://www.vod-service.example/api.php/v1.newvod?type=" + type + "&area=" + areaBy + "&year=" + yearBy + "&by=" + rankBy + "&page=" + page + "&limit=9";
        // The result arrives later through viewModel.films, observed in initListener.
        viewModel.search(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RefreshEvent event) {
        if (adapter == null) return; // a sticky event delivered by register(), before the grid exists
        // A non-negative position rebuilds the sub-category group with that item selected; the
        // groups are passed to the adapter again because setupChildGroup replaces childGroup with
        // a new object or null.
        if (event.position >= 0) setupChildGroup(event.position);
        adapter.setGroups(sortGroup, areaGroup, childGroup, yearGroup);
        // Filters changed, so loading restarts at page 1 and the observer replaces the list.
        page = 1;
        loadPage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // these reads throw.
        id = args.getString("id");
        index = args.getInt("index");
        typeBean = (TypeBean) args.getSerializable("type");
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_film_list, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        userVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void initListener() {
        //数据源监听
        viewModel.films.observe(FilmListFragment.this, new Observer<List<VodBean>>() {
            @Override
            public void onChanged(List<VodBean> list) {
                if (list != null) {
                    // Page 1 drops the old list and later pages append, so after two loads of 9
                    // the grid holds 18 items.
                    if (page == 1) {
                        vods.clear();
                    }
                    vods.addAll(list);
                } else {
                    vods.clear();
                }
                // The same vods list object is passed each time, and then the whole grid is
                // redrawn.
                adapter.setVods(vods);
                adapter.notifyDataSetChanged();
                if (binding.refreshLayout != null) {
                    // Both indicators are finished with a 200 ms delay, whichever of the two was
                    // running.
                    binding.refreshLayout.finishRefresh(200);
                    binding.refreshLayout.finishLoadMore(200);
                }
            }
        });
    }

    private void initRecyclerView() {
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setItemAnimator(new CustomItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new MainRecyclerViewAdapter.GridLayoutManager(getContext()));
        adapter = new MainRecyclerViewAdapter(getActivity(), binding.recyclerView);
        //第一组 分类组
        if (typeBean != null && typeBean.getType_extend() != null) {
            if (typeBean.getType_extend().getTypes() != null) {
                List<FilterItem> classes = new ArrayList<>();
                for (int i = 0, size = typeBean.getType_extend().getTypes().size(); i < size; i++) {

                    String title = typeBean.getType_extend().getTypes().get(i).title;
                    String id = typeBean.getType_extend().getTypes().get(i).id + "";
                    classes.add(new FilterItem(title, id));
                }
                // The sub-category group starts with its first item selected.
                setupChildGroup(0);
            }

            // Area and year arrive as comma-separated strings, and each list gets a leading "全部"
            // item with an empty value that is selected by default; for example "A,B" yields three
            // items: 全部, A and B.
            if (!typeBean.getType_extend().getArea().isEmpty()) {
                String[] areas = typeBean.getType_extend().getArea().split(",");
                List<FilterItem> items = new ArrayList<>();
                items.add(new FilterItem("全部", ""));
                for (String area : areas) {
                    items.add(new FilterItem(area, area));
                }
                areaGroup = new com.movie.vod.ui.screen.FilterGroup();
                areaGroup.setItems(items);
                areaGroup.selectItem(areaGroup.getItems().get(0));
            }

            if (!typeBean.getType_extend().getYear().isEmpty()) {
                String[] years = typeBean.getType_extend().getYear().split(",");
                List<FilterItem> items = new ArrayList<>();
                items.add(new FilterItem("全部", ""));
                for (String year : years) {
                    items.add(new FilterItem(year, year));
                }
                yearGroup = new com.movie.vod.ui.screen.FilterGroup();
                yearGroup.setItems(items);
                yearGroup.selectItem(yearGroup.getItems().get(0));
            }
        }


        //排序组
        sortGroup = new com.movie.vod.ui.screen.FilterGroup();
        List<FilterItem> rankingItems = new ArrayList<>();
        rankingItems.add(new FilterItem("热播", "hits"));
        rankingItems.add(new FilterItem("高分", "score"));
        rankingItems.add(new FilterItem("最新", "time"));
        sortGroup.setItems(rankingItems);
        sortGroup.selectItem(sortGroup.getItems().get(0));


        // Groups are passed in the order sort, area, child, year; onEvent passes them in the same
        // order.
        adapter.setGroups(sortGroup, areaGroup, childGroup, yearGroup);
        adapter.setVods(vods);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 设置类型组数据
     *
     * @param position 分类选项position
     */
    private void setupChildGroup(int position) {
        // Cleared first so that an early return leaves no group from an earlier call.
        childGroup = null;
        if (typeBean == null) return;
        if (typeBean.getType_extend() == null) return;
        if (typeBean.getType_extend().getTypes() == null) return;
        if (typeBean.getType_extend().getTypes().size() <= index) return;
        if (typeBean.getType_extend().getTypes().get(index) == null) return;
        if (typeBean.getType_extend().getTypes().get(index).child.isEmpty()) return;

        List<FilterItem> items = new ArrayList<>();
        for (int i = 0, size = typeBean.getType_extend().getTypes().get(index).child.size(); i < size; i++) {
            String title = typeBean.getType_extend().getTypes().get(index).child.get(i).title;
            String id = typeBean.getType_extend().getTypes().get(index).child.get(i).id + "";
            items.add(new FilterItem(title, id));
        }
        if (!items.isEmpty()) {
            childGroup = new com.movie.vod.ui.screen.FilterGroup();
            childGroup.setItems(items);
            childGroup.selectItem(childGroup.getItems().get(position < items.size() ? position : 0));
        }
    }
}
