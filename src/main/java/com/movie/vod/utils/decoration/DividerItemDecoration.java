/*
 * Reserves a gap before every list item except the first and paints a drawable into it.
 * getItemOffsets sizes the gap from the drawable's intrinsic height (vertical) or width
 * (horizontal). onDrawOver then paints the same drawable twice for each visible child, once above
 * it and once along its left edge, whatever the orientation. A null drawable turns off both the
 * spacing and the drawing.
 */
package com.movie.vod.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Supplies both the gap size (its intrinsic height or width) and the pixels drawn; when null,
     * both overrides return at once.
     */
    private Drawable divider;

    /**
     * Only VERTICAL and HORIZONTAL change the offsets; any other value leaves every item with a
     * zero offset.
     */
    private int orientation = LinearLayoutManager.VERTICAL;

    public DividerItemDecoration(Context context, @DrawableRes int id) {
        this.divider = context.getResources().getDrawable(id);
    }

    public DividerItemDecoration(Context context, @DrawableRes int id, int orientation) {
        this.divider = context.getResources().getDrawable(id);
        this.orientation = orientation;
    }

    public DividerItemDecoration(Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Position 0 gets no gap, so dividers sit only between items and never above the first
        // one; a view with no layout position (negative) is skipped too.
        if (parent.getChildLayoutPosition(view) < 1) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
            View view = parent.getChildAt(childViewIndex);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int paddingLeft = parent.getPaddingLeft();
            paddingLeft = paddingLeft + view.getPaddingLeft();

            // Bounds come from the child's edges, not from the offset set in getItemOffsets.
            // Example: top 100, topMargin 0, intrinsic height 2 gives a strip from y=98 to y=100,
            // the gap reserved above a vertical item.
            int top = view.getTop() - params.topMargin;
            int dividerTop = top - divider.getIntrinsicHeight();
            int bottom = view.getTop() + params.topMargin;
            int shadowBottom = view.getBottom() + params.bottomMargin;

            // The left strip ends at the child's left margin and is one intrinsic width wide;
            // vertically it runs from top plus topMargin to bottom plus bottomMargin.
            int shadowRight = view.getLeft() - params.leftMargin;
            int shadowLeft = shadowRight - divider.getIntrinsicWidth();

            // divider along the left edge of the item
            divider.setBounds(shadowLeft, bottom, shadowRight, shadowBottom);
            divider.draw(c);

            // divider above the item, up to the full width of the list
            divider.setBounds(paddingLeft, dividerTop, width, top);
            divider.draw(c);
        }
    }
}
