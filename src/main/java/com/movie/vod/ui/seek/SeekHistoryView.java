package com.movie.vod.ui.seek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 搜索历史 (search history) view of the search page (activity_seek, id shv_seek).
 */
public class SeekHistoryView extends View {
    public SeekHistoryView(Context context) {
        super(context);
    }

    public SeekHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
