/*
 * Drives a search screen in which hot words, history entries, the search button and the keyboard's
 * search action all lead to search(). That method trims the text, ignores blanks, stores the
 * keyword, resets page to 1 and asks SearchViewModel for that page. Results come back through the
 * vodList observer into showResult, which replaces the grid on page 1 and appends on later pages.
 * Load-more reuses the stored keyword with the next page number, so keyword and page are the state
 * shared between the request side and showResult. Cancel hides the results and shows history again
 * without clearing them.
 */
package com.movie.vod.ui.seek;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.movie.vod.R;
import com.movie.vod.base.BaseActivity;
import com.movie.vod.bean.VodBean;
import com.movie.vod.card.VodAdapter;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivitySeekBinding;

/**
 * 搜索：热搜词、搜索历史、按关键词搜索影片（分页）
 */
public class SeekActivity extends BaseActivity {
    private ActivitySeekBinding binding;
    private SearchViewModel viewModel;
    private VodAdapter adapter;
    private String keyword;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seek);
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);

        // The cached hot list is copied, and null becomes an empty list, so the adapter holds a
        // list of its own.
        List<String> hot = AppCacheUtils.getSearchHot();
        BaseQuickAdapter<String, BaseViewHolder> hotAdapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, hot == null ? new ArrayList<>() : new ArrayList<>(hot)) {
            @Override
            protected void convert(BaseViewHolder holder, String word) {
                holder.setText(android.R.id.text1, word);
            }
        };
        hotAdapter.setOnItemClickListener((a, view, position) -> search(hotAdapter.getItem(position)));
        binding.hotList.setLayoutManager(new LinearLayoutManager(this));
        binding.hotList.setAdapter(hotAdapter);

        binding.seekHistory.setOnKeywordClickListener(this::search);
        binding.clearButton.setOnClickListener(v -> binding.seekHistory.clear());
        binding.backButton.setOnClickListener(v -> finish());
        binding.searchText.setOnClickListener(v -> search(binding.inputEdit.getText().toString()));
        binding.cancelText.setOnClickListener(v -> showHistory());
        // Only the keyboard's search action is consumed; returning false for any other action
        // leaves it to the default handling.
        binding.inputEdit.setOnEditorActionListener((TextView v, int actionId, android.view.KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString());
                return true;
            }
            return false;
        });

        adapter = new VodAdapter(R.layout.item_vod_poster, new ArrayList<>());
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.resultList.setAdapter(adapter);
        // Pull-to-refresh is off, so further pages come only from load-more.
        binding.refreshLayout.setEnableRefresh(false);
        // page is incremented before the request. A load-more from page 1 therefore asks for page
        // 2, and showResult, seeing page != 1, appends instead of replacing.
        binding.refreshLayout.setOnLoadMoreListener(layout -> viewModel.loadVods(++page, keyword));

        viewModel.vodList.observe(this, this::showResult);
    }

    private void search(String text) {
        // Null becomes empty and surrounding spaces are trimmed, so a box holding only spaces
        // starts no search and leaves the current results and page as they were.
        String word = text == null ? "" : text.trim();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        keyword = word;
        // Resetting page makes the next showResult replace the old keyword's results rather than
        // append to them.
        page = 1;
        // Writes the cleaned word back to the input, which also fills the box when the search came
        // from a hot word or a history entry.
        binding.inputEdit.setText(word);
        binding.seekHistory.add(word);
        viewModel.loadVods(page, word);
    }

    private void showResult(List<VodBean> vods) {
        // The load-more indicator is stopped on every result, including an empty or null one.
        binding.refreshLayout.finishLoadMore();
        if (page == 1) {
            adapter.setNewData(vods == null ? new ArrayList<>() : new ArrayList<>(vods));
        } else if (vods != null) {
            adapter.addData(vods);
        }
        // A null or empty page ends load-more. For example, if page 3 returns no items, no request
        // for page 4 is made until a later result carries items. On page 1 the same rule applies,
        // so a search with no hits cannot load more.
        binding.refreshLayout.setNoMoreData(vods == null || vods.isEmpty());
        binding.scrollView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        // The empty message depends on everything loaded so far, so an empty later page still
        // leaves earlier results visible.
        binding.emptyText.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the view state changes here; keyword, page and the loaded results stay, and the next
     * search resets them.
     */
    private void showHistory() {
        binding.inputEdit.setText("");
        binding.refreshLayout.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
    }
}
