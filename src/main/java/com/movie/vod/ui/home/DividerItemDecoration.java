/*
 * Draws a divider drawable between RecyclerView items and reserves room for it. The constructor
 * takes the theme's listDivider drawable. getItemOffsets then adds space at the bottom of each
 * item for the VERTICAL orientation, or at the right for HORIZONTAL. onDraw paints the drawable
 * into exactly that space. Both paths skip the item at the last adapter position unless
 * mShowLastDivider is set, which keeps the reserved space and the drawn dividers in step.
 */
package com.movie.vod.ui.home;

import androidx.annotation.NonNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "DividerItem";
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Holds a single attribute, so index 0 of the styled attributes read in the constructor is
     * listDivider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Null when the theme defines no listDivider. In that case onDraw draws nothing and
     * getItemOffsets reserves no space.
     */
    private Drawable mDivider;
    private boolean mShowLastDivider;
    private int mOrientation;
    /**
     * Scratch rectangle that both draw loops reuse for every child, so no Rect is allocated per
     * child per frame.
     */
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int orientation,boolean showLastDivider) {
        mShowLastDivider = showLastDivider;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // TypedArray instances are pooled, so it must be recycled once the drawable has been read.
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted, and the constructor also passes through this check.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        // The @NonNull annotation is not enforced at runtime, so a null is rejected here
        // explicitly.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        // A vertical list gets horizontal divider lines, a horizontal list vertical ones.
        if (mOrientation == VERTICAL) {
            drawHorizontal(c, parent,state);
        } else {
            drawVertical(c, parent,state);
        }

    }

    /**
     * Used for HORIZONTAL lists. It draws a vertical strip at the right edge of each child,
     * spanning the full height or the padded height.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent,RecyclerView.State state) {
        // save and restore wrap the optional clipRect, so the clip does not leak into later
        // drawing on the same canvas.
        canvas.save();
        final int top;
        final int bottom;
        // With clipToPadding on, dividers are confined to the padded box, matching where the
        // children are clipped.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        final int childCount = parent.getChildCount();
        // Example: with 5 items, lastPosition is 4, so the child at position 4 gets no divider. A
        // child without an adapter position (-1) still counts as not last.
        final int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if(mShowLastDivider || position < lastPosition){
                // The decorated bounds include the right offset from getItemOffsets, so the strip
                // fills that reserved gap.
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                // Adding the translation lets the divider follow the item while it animates
                // sideways.
                final int translationX = Math.round(child.getTranslationX());
                final int right = mBounds.right + translationX;
                // Example: right edge 300 with an intrinsic width of 2 gives a strip from 298 to
                // 300.
                final int left = right - mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * Used for VERTICAL lists. It draws a horizontal strip across the bottom of each child.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent,RecyclerView.State state) {
        canvas.save();
        final int left,right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        final int childCount = parent.getChildCount();
        final int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if(mShowLastDivider || position < lastPosition){
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Example: decorated bottom 500, translationY 0 and intrinsic height 1 give a line
                // from 499 to 500.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            // Example: with 10 items, the item at position 9 gets a zero offset unless
            // mShowLastDivider is set. Every other item gets the drawable's intrinsic height below
            // it.
            final int lastPosition = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            if(!mShowLastDivider && position >= lastPosition){
                outRect.set(0, 0, 0, 0);
            }else {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }
        } else {
            final int lastPosition = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            if(!mShowLastDivider && position >= lastPosition){
                outRect.set(0, 0, 0, 0);
            }else {
                // Horizontal lists reserve the divider's intrinsic width to the right of each
                // item.
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        }
    }
}
