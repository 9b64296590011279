/*
 * Spaces the items of a sectioned grid, treating header items as breaks between sections. The
 * adapter is picked up lazily in getItemOffsets, and attaching it registers an observer that
 * rebuilds the section list on every data change. The dp spacings are turned into pixels once, on
 * the first non-header item. Each item then gets left and right offsets from its column within its
 * section, and extra top or bottom spacing on the first or last row of that section.
 */
package com.movie.vod.utils.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class SectionGridDecoration extends RecyclerView.ItemDecoration {
    /**
     * The -1 values mark the spacings as not yet converted; once computeSpacing sets them, they
     * are not recomputed, even if the span count changes.
     */
    private int horizontalSpacing = -1;//item之间的横间距
    private int verticalSpacing = -1;//item之间的竖间距
    private int bottomSpacing;//每组首行上边和末行下边的竖间距
    private int sideSpacing;//每行左右两边item距离左右的间距
    /**
     * Example: spanCount 3, sideSpacing 10px, horizontalSpacing 8px gives (20 + 16) / 3 = 12px per
     * item.
     */
    private int itemWidth;//每个item左右间距之和

    private float horizontalSpacingDp;
    private float verticalSpacingDp;
    private float sideSpacingDp;
    private float bottomSpacingDp;

    private BaseSectionQuickAdapter adapter;
    /**
     * Ranges are positions in the adapter's data, with header layouts not counted, and they
     * exclude the header items themselves.
     */
    private List<Section> sections = new ArrayList<>();
    /**
     * An inclusive range of non-header positions between two header items.
     */
    public class Section {
        public int startPos = 0;
        public int endPos = 0;
        public boolean contains(int position) {
            return position >= startPos && position <= endPos;
        }
        public int getSize() {
            // Both ends are inclusive, so startPos 3 and endPos 7 give a size of 5.
            return  endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }
    /**
     * item之间的横竖间距 单位dp
     *
     * @param horizontalSpacingDp item之间的横间距
     * @param verticalSpacingDp item之间的竖间距
     * @param sideSpacingDp 每行左右两边的间距
     * @param bottomSpacingDp 每组首行上边和末行下边的间距
     */
    public SectionGridDecoration(float horizontalSpacingDp, float verticalSpacingDp,float sideSpacingDp,float bottomSpacingDp) {
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
        this.sideSpacingDp = sideSpacingDp;
        this.bottomSpacingDp = bottomSpacingDp;
    }

    /**
     * Every kind of change, whatever its range, rebuilds the whole section list.
     */
    private RecyclerView.AdapterDataObserver dataObserver
            = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            SectionGridDecoration.onDataChanged(SectionGridDecoration.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            SectionGridDecoration.onDataChanged(SectionGridDecoration.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            SectionGridDecoration.onDataChanged(SectionGridDecoration.this);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            SectionGridDecoration.onDataChanged(SectionGridDecoration.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            SectionGridDecoration.onDataChanged(SectionGridDecoration.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            SectionGridDecoration.onDataChanged(SectionGridDecoration.this);
        }
    };

    public static void onDataChanged(SectionGridDecoration decoration) {
        decoration.buildSections();
    }

    /**
     * Linear scan over all sections; returns null for a position no section covers, such as a
     * header.
     */
    private Section findSection(int position) {
        for (Section section : sections) {
            if (section.contains(position)) {
                return section;
            }
        }
        return null;
    }

    /**
     * position is the 1-based index within the section. For sumSize 7 and column 3 the remainder
     * is 1, so lastLineStartPos is 6 and only index 7 counts. For sumSize 6 it is 3, so indexes 4
     * to 6 count.
     */
    private boolean isLastRow(int position, int column, int sumSize) {
        int tempMod = sumSize % column;
        int lastLineStartPos = sumSize - (tempMod == 0 ? column : tempMod);
        if (position > lastLineStartPos) {
            return true;
        }
        return false;
    }

    /**
     * Each header closes the open section at i - 1 and opens a new one at i + 1; a non-header item
     * extends the open section. Example: [H, a, b, H, c] gives {1..2} and {4..4}. Items before the
     * first header fall into a section that starts at 0.
     */
    private void buildSections() {
        BaseQuickAdapter adapter = this.adapter;
        if (adapter == null)
            return;
        sections.clear();
        Section section = new Section();
        int count = adapter.getItemCount();
        SectionEntity item;
        for (int i = 0; i < count; i++) {
            item = (SectionEntity) adapter.getItem(i);
            if (item != null && item.isHeader()) {
                if (i != 0) {
                    section.endPos = i - 1;
                    sections.add(section);

                }
                section = new Section();
                section.startPos = i + 1;
            }else
            {
                section.endPos = i;
            }
        }
        // Adds the section still open after the loop, which holds the items after the last header.
        if (!sections.contains(section)) {
            sections.add(section);
        }
    }

    /**
     * Converts the dp spacings to px using the display density.
     */
    private void computeSpacing(RecyclerView parent, int spanCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Below API 17 the metrics are not filled from the display and stay as constructed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(displayMetrics);
        }
        //dp转px
        horizontalSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,horizontalSpacingDp,displayMetrics);

        verticalSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,verticalSpacingDp,displayMetrics);
        sideSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,sideSpacingDp,displayMetrics);
        bottomSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,bottomSpacingDp,displayMetrics);

        // The per-item horizontal space spread evenly across columns, so every cell gives up the
        // same width and the columns stay equal.
        itemWidth = ( 2 * sideSpacing + horizontalSpacing * (spanCount - 1) ) / spanCount;

    }

    /**
     * Unregistering first stops the old adapter's changes from rebuilding sections; the rebuild at
     * the end makes the ranges current before the next findSection.
     */
    private void setAdapter(BaseSectionQuickAdapter<? extends SectionEntity, BaseViewHolder> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(dataObserver);
        buildSections();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only a GridLayoutManager with a section adapter gets custom spacing; anything else falls
        // back to the default empty offsets.
        if (layoutManager instanceof GridLayoutManager && parent.getAdapter() instanceof BaseSectionQuickAdapter) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter<? extends SectionEntity,BaseViewHolder> adapter = (BaseSectionQuickAdapter) parent.getAdapter();
            if (this.adapter != adapter) {
                setAdapter(adapter);
            }
            int spanCount = manager.getSpanCount();
            // Subtracting the header layout count turns the child's position into a data position,
            // which matches the ranges built by buildSections.
            int position = parent.getChildAdapterPosition(view)-this.adapter.getHeaderLayoutCount();
            SectionEntity item = adapter.getItem(position);
            // Headers and positions with no item get zero offsets, so section titles span the row
            // with no spacing.
            if (item == null || item.isHeader()) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            Section section = findSection(position);
            if (horizontalSpacing < 0 || verticalSpacing < 0) {
                computeSpacing(parent, spanCount);
            }
            outRect.top = verticalSpacing;
            outRect.bottom = 0;
            // 1-based index within the section: the first item after a header is 1, so mod 1 is
            // the first column and mod 0 the last.
            int childIndexInSection = position + 1 - section.startPos;
            // Example with spanCount 3, side 10, horizontal 8, itemWidth 12: column 1 gets 10/2,
            // column 2 gets 6/6 and column 3 gets 2/10. Neighbouring right and left offsets add to
            // 8, and each item loses 12.
            int mod = childIndexInSection % spanCount;
            if (mod == 1) {
                outRect.left = sideSpacing;
                outRect.right = itemWidth - outRect.left;
            } else if (mod == 0) {
                outRect.left = itemWidth - sideSpacing;
                outRect.right = sideSpacing;

            } else {
                outRect.left = sideSpacing + (mod - 1) * (horizontalSpacing - itemWidth);
                outRect.right = itemWidth - outRect.left;
            }
            // The section's first row uses bottomSpacing on top in place of verticalSpacing.
            if (childIndexInSection - spanCount <= 0) {
                outRect.top = bottomSpacing;
            }

            // Only the last row gets bottom spacing; the other rows rely on the next row's top
            // offset for the gap.
            if (isLastRow(childIndexInSection, spanCount, section.getSize())) {
                outRect.bottom = bottomSpacing;
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
