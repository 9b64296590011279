/*
 * Lists the user's play history from AppCacheUtils under a today heading and an earlier heading,
 * and lets the user open an entry or select and delete entries. onCreate builds the list, wires
 * the buttons and calls loadHistory, which groups the cached map by the calendar day of each last
 * view time and sorts each group newest first. Headings are PlayScoreBean items with isTitle set,
 * mixed into the same adapter list as entries. Edit mode, allSelected and each item's select flag
 * drive the bottom bar, and deleting or toggling select-all writes the remaining non-heading items
 * back to the cache through saveItems.
 */
package com.movie.vod.ui.score;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.movie.vod.R;
import com.movie.vod.base.BaseActivity;
import com.movie.vod.bean.PlayScoreBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.ui.play.NewPlayActivity;
import com.movie.vod.ui.widget.EmptyView;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.utils.MyLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import app.databinding.ActivityHistoryBinding;

/**
 * 历史
 */
public class HistoryActivity extends BaseActivity {


    private PlayScoreAdapter adapter;

    /**
     * editMode decides whether item clicks toggle selection or open playback; allSelected drives
     * the select-all button label and is cleared when any item is deselected.
     */
    private boolean editMode;
    private boolean allSelected;

    public EmptyView emptyView;
    /**
     * Set once a heading has been added; loadHistory adds each heading only while its flag is
     * false, and isOnlySectionTitle reads them.
     */
    public boolean hasTodayTitle;
    public boolean hasEarlierTitle;
    /**
     * Cached history keyed by id string, read once in onCreate; saveItems writes a new map to the
     * cache and does not update this field.
     */
    public LinkedHashMap<String, PlayScoreBean> historyMap;
    public ActivityHistoryBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        // 设置状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The adapter and emptyView must exist before loadHistory, which uses both.
        initRecyclerView();
        initListeners();
        // 初始化数据
        historyMap = AppCacheUtils.getPlayHistory();
        loadHistory();
    }

    private void updateEditMode() {
        // Entering edit mode clears every select flag and resets select-all; with an empty list it
        // returns before setSelectable is reached.
        if (editMode) {
            binding.editButton.setText("取消");
            binding.breakLine.setVisibility(View.VISIBLE);
            binding.editLayout.setVisibility(View.VISIBLE);
            List<PlayScoreBean> items = adapter.getData();
            if (items == null || items.isEmpty()) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                PlayScoreBean item = items.get(i);
                if (item != null)
                    item.setSelect(false);
            }
            allSelected = false;
            binding.selectButton.setText("全选");
            updateDeleteButton();
        } else {
            binding.editButton.setText("编辑");
            binding.breakLine.setVisibility(View.GONE);
            binding.editLayout.setVisibility(View.GONE);
        }
        adapter.setSelectable(editMode);
    }


    private void loadHistory() {
        // A missing or empty map shows the empty view and leaves the adapter untouched.
        if (historyMap == null || historyMap.size() == 0) {
            emptyView.showErrorMessage(R.drawable.empty_history, getString(R.string.no_play_history));
            return;
        } else {
            emptyView.hide();
        }
        List<PlayScoreBean> data = new ArrayList<>();
        List<PlayScoreBean> todayList = new ArrayList<>();
        List<PlayScoreBean> earlierList = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Dates are compared as yyyy-MM-dd strings in the default time zone, so an entry counts as
        // today when its last view time falls on the same calendar day as now.
        String today = format.format(new java.util.Date(System.currentTimeMillis()));
        ArrayList<Map.Entry<String, PlayScoreBean>> entries = new ArrayList<>(historyMap.entrySet());
        // Walks entries from last inserted to first; entries with a null value or null vodName are
        // skipped, and each kept one has its select flag cleared.
        ListIterator<Map.Entry<String, PlayScoreBean>> iterator = entries.listIterator(historyMap.size());
        while (iterator.hasPrevious()) {
            PlayScoreBean item = iterator.previous().getValue();
            if (item != null && item.vodName != null) {
                String date = format.format(new java.util.Date(item.last_view_time));// 上一次观看时间
                item.isSelect = false;
                if (today.equals(date)) {
                    todayList.add(item);
                } else {
                    earlierList.add(item);
                }
            }
        }

        // The result is heading, today's entries, heading, earlier entries; an empty group gets
        // neither heading nor items.
        if (todayList.size() > 0) {
            if (!hasTodayTitle) {
                // 添加分割标题
                PlayScoreBean dateTitle = new PlayScoreBean();
                dateTitle.isTitle = true;
                dateTitle.title = "今天";
                data.add(dateTitle);
                hasTodayTitle = true;
            }
            sortByViewTime(todayList);
            data.addAll(todayList);
        }

        if (earlierList.size() > 0) {
            if (!hasEarlierTitle) {
                // 添加分割标题
                PlayScoreBean dateTitle = new PlayScoreBean();
                dateTitle.isTitle = true;
                dateTitle.title = "更早";
                data.add(dateTitle);
                hasEarlierTitle = true;
            }
            sortByViewTime(earlierList);
            data.addAll(earlierList);
        }
        adapter.setNewData(data);
    }

    /**
     * Removes every item whose select flag is set, headings too when selected, then saves the
     * rest, leaves edit mode and shows the empty view if nothing or only headings remain.
     */
    private void removeSelected(List<String> ids) {
        List<PlayScoreBean> items = adapter.getData();
        Iterator<PlayScoreBean> it = items.iterator();
        while (it.hasNext()) {
            PlayScoreBean item = it.next();
            if (item.isSelect()) {
                it.remove();
            }
        }
        adapter.setNewData(items);
        saveItems(items);
        // editMode must be false before updateEditMode so the edit bar is hidden rather than
        // reset.
        editMode = false;
        updateEditMode();
        updateDeleteButton();
        if (items.isEmpty() || isOnlySectionTitle(items)) {
            emptyView.showErrorMessage(R.drawable.empty_history, getString(R.string.no_play_history));
        } else {
            emptyView.hide();
        }
    }

    private List<String> getSelectedIds() {
        // Returns null when there is no adapter or no items, otherwise the vod ids of selected
        // non-heading items as strings; the delete handler treats null and empty alike.
        if (adapter == null)
            return null;
        List<String> ids = new ArrayList<>();
        List<PlayScoreBean> items = adapter.getData();
        if (items == null || items.isEmpty()) {
            return null;
        }
        for (PlayScoreBean item : items) {
            if (item.isSelect() && !item.isTitle)
                ids.add(item.getVodId() + "");
        }
        return ids;
    }

    /**
     * Counts selected entries, skipping headings and nulls, for the delete button label.
     */
    private int getSelectedCount() {
        List<PlayScoreBean> items = adapter.getData();
        int count = 0;
        if (items == null || items.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            PlayScoreBean item = items.get(i);
            if (item != null && item.isSelect() && !item.isTitle)
                count++;
        }
        return count;
    }


    /**
     * True when only headings remain: one item whose title matches a heading that was added, or
     * two items both marked as headings, such as the list left after deleting every entry but
     * neither heading.
     */
    private boolean isOnlySectionTitle(List<PlayScoreBean> items) {
        if (null != items && items.size() == 1 && null != items.get(0)) {
            if (hasTodayTitle && !TextUtils.isEmpty(items.get(0).title) && items.get(0).title.equals("今天")) {
                return true;
            }
            if (hasEarlierTitle && !TextUtils.isEmpty(items.get(0).title) && items.get(0).title.equals("更早")) {
                return true;
            }
        }
        if (null != items && items.size() == 2 && items.get(0).isTitle && items.get(1).isTitle) {
            return true;
        }
        return false;
    }

    private void initRecyclerView() {
        binding.historyList.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter starts with no data and with editMode still false.
        adapter = new PlayScoreAdapter(null, editMode, itemClickListener);
        binding.historyList.setAdapter(adapter);
        // The empty view is found by an id from another module's resources, not through binding.
        emptyView = findViewById(com.lanlato.base.R.id.emptyview);

    }

    private void initListeners() {
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PlayScoreBean> items = adapter.getData();
                if (items == null || items.isEmpty()) {
                    return;
                }
                // Toggles between selecting and clearing every item, headings included, then saves
                // and refreshes the delete count.
                if (allSelected) {
                    // 反选
                    for (int i = 0; i < items.size(); i++) {
                        PlayScoreBean item = items.get(i);
                        if (item != null) {
                            item.setSelect(false);
                        }
                    }
                    allSelected = false;
                    binding.selectButton.setText("全选");
                } else {
                    // 全选
                    for (int i = 0; i < items.size(); i++) {
                        PlayScoreBean item = items.get(i);
                        if (item != null) {
                            item.setSelect(true);
                        }
                    }
                    allSelected = true;
                    binding.selectButton.setText("取消全选");
                }
                adapter.setNewData(items);
                saveItems(items);
                updateDeleteButton();
            }
        });

        binding.selectCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> selectedIds = getSelectedIds();
                // With nothing selected a toast is shown and nothing is deleted.
                if (selectedIds == null || selectedIds.isEmpty()) {
                    ToastUtils.showShort("未选择任何数据");
                    return;
                }
                removeSelected(selectedIds);
            }
        });

        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = !editMode;
                updateEditMode();
            }
        });
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 5 is set for the caller before closing.
                setResult(5);
                finish();
            }
        });
    }

    /**
     * Rebuilds the cache map in displayed order, skipping headings; an id seen twice keeps its
     * first position but takes the later item, as LinkedHashMap.put does for an existing key.
     */
    private void saveItems(List<PlayScoreBean> items) {
        if (items == null)
            return;
        LinkedHashMap<String, PlayScoreBean> historyMap = new LinkedHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            PlayScoreBean item = items.get(i);
            if (item.isTitle)
                continue;
            historyMap.put(item.getVodId() + "", item);
        }
        AppCacheUtils.setPlayHistory(historyMap);
    }

    /**
     * Bubble sort by last_view_time, newest first; swapping only on strict less-than keeps the
     * incoming order of equal times. For times 3, 5, 4 the first pass gives 5, 3, 4 and then 5, 4,
     * 3.
     */
    private void sortByViewTime(List<PlayScoreBean> items) {
        if (items == null || items.isEmpty())
            return;
        for (int i = 0; i < items.size() - 1; i++) {
            for (int j = 0; j < items.size() - 1 - i; j++) {
                // An exception in one comparison is swallowed and the pass moves on to the next
                // pair.
                try {
                    PlayScoreBean item = items.get(j);
                    PlayScoreBean next = items.get(j + 1);
                    if (item.last_view_time < next.last_view_time) {
                        items.set(j, next);
                        items.set(j + 1, item);
                    }
                } catch (Exception e) {

                }
            }
        }
    }


    public void updateDeleteButton() {
        // The label shows the count of selected entries, for example 删除(2) when two are selected.
        binding.selectCountText.setText("删除(" + getSelectedCount() + ")");
    }

    public PlayScoreAdapter.ItemClickListener itemClickListener = new PlayScoreAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // In edit mode a click toggles the item's select flag, clears allSelected if the item
            // was deselected, and redraws only that row.
            if (editMode) {
                List<PlayScoreBean> items = adapter.items;
                // A position past the end of the list or a null item is ignored.
                if (items == null || position >= items.size())
                    return;
                PlayScoreBean item = adapter.items.get(position);
                if (item == null)
                    return;
                item.setSelect(!item.isSelect());
                if (allSelected && !item.isSelect()) {
                    allSelected = false;
                    binding.selectButton.setText("全选");
                }
                if (adapter != null && adapter.items != null) {
                    adapter.items.set(position, item);
                }
                adapter.notifyItemChanged(position);
                updateDeleteButton();
            } else {
                // Outside edit mode only the vod id is copied into a new VodBean, which is passed
                // to the player with a flag to show progress and opened with a slide-in animation.
                VodBean vodBean = new VodBean();
                List<PlayScoreBean> items = adapter.items;
                if (items == null || position >= items.size())
                    return;
                PlayScoreBean score = items.get(position);
                if (null == score) return;
                vodBean.setVod_id(score.getVodId());
                Intent intent = new Intent(HistoryActivity.this, NewPlayActivity.class);
                intent.putExtra("KEY_VOD", vodBean);
                intent.putExtra("KEY_SHOW_PROGRESS", true);
                ActivityUtils.startActivity(intent, R.anim.slide_in_right, R.anim.no_anim);
            }
        }
    };
}
