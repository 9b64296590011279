/*
 * Adds spacing between grid cells from a drawable's intrinsic size: its width between columns and
 * its height between rows, with none at the outer edges.
 */
package com.movie.vod.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：drawable 的宽高作为列间距和行间距
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public GridItemDecoration(Context context, @DrawableRes int id) {
        this.divider = context.getResources().getDrawable(id);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildLayoutPosition(view);
        // The column is position % spanCount, which assumes each item spans one column: with 3
        // spans, position 4 is column 1 of row 1, so it gets both gaps, while position 0 gets
        // none.
        if (position % spanCount > 0) {
            outRect.left = divider.getIntrinsicWidth();
        }
        if (position >= spanCount) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }
}
