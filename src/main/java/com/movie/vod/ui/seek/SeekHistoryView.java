/*
 * Shows up to ten stored keywords, newest first, as clickable TextView rows, and keeps them in
 * MMKVUtils under one key. add and clear write storage first and then rebuild every row through
 * show, so the rows match what is stored; taps go to whatever listener is set at tap time.
 */
package com.movie.vod.ui.seek;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlato.base.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：最近搜过的关键词（最新的在前），点一下再搜，可清空
 */
public class SeekHistoryView extends LinearLayout {
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final int MAX = 10;
    private OnKeywordClickListener listener;

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }

    public SeekHistoryView(Context context) {
        this(context, null);
    }

    public SeekHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Rows are built at once, so saved history shows before any listener is set.
        show();
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    public List<String> getKeywords() {
        List<String> keywords = MMKVUtils.getList(getContext(), String.class, KEY_SEARCH_HISTORY);
        // No stored history yields a fresh empty list, which add then changes.
        return keywords == null ? new ArrayList<>() : keywords;
    }

    public void add(String keyword) {
        List<String> keywords = getKeywords();
        // Removing an equal entry first keeps keywords unique: with [a, b, c], adding b gives [b,
        // a, c]; past ten entries the oldest are dropped.
        keywords.remove(keyword);
        keywords.add(0, keyword);
        MMKVUtils.putList(getContext(), KEY_SEARCH_HISTORY, keywords.subList(0, Math.min(MAX, keywords.size())));
        show();
    }

    public void clear() {
        MMKVUtils.remove(getContext(), KEY_SEARCH_HISTORY);
        show();
    }

    private void show() {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (String keyword : getKeywords()) {
            TextView item = new TextView(getContext());
            item.setText(keyword);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onKeywordClick(keyword);
                }
            });
            addView(item);
        }
    }
}
