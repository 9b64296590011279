/*
 * Concrete binding for the player page. A static table gives each view id a slot, mapBindings
 * walks the root hierarchy to fill a 22-slot array, and the private constructor hands those slots
 * to NormalPlayerBinding in its parameter order. The layout declares no variables, so the binding
 * cycle reduces to a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set, all under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tiantian.movie.video.shipin.film.R;

public class PlayerPageBinding extends NormalPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. Slot 0 is not in this table; the constructor
        // reads it as the root ConstraintLayout, so the 22 passed to mapBindings covers slots 0 to
        // 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.detail, 2);
        sViewsWithIds.put(R.id.summary, 3);
        sViewsWithIds.put(R.id.playlistview, 4);
        sViewsWithIds.put(R.id.playSourceView, 5);
        sViewsWithIds.put(R.id.tvPlaySourceTitle, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.llCommentList, 8);
        sViewsWithIds.put(R.id.tvCommentListTitle, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.rvComment, 11);
        sViewsWithIds.put(R.id.rlComment, 12);
        sViewsWithIds.put(R.id.llDownload, 13);
        sViewsWithIds.put(R.id.tvDownloaditle, 14);
        sViewsWithIds.put(R.id.rvDodnload, 15);
        sViewsWithIds.put(R.id.tvAllDownload, 16);
        sViewsWithIds.put(R.id.tvDownloading, 17);
        sViewsWithIds.put(R.id.tvDownloadingCount, 18);
        sViewsWithIds.put(R.id.tvSize, 19);
        sViewsWithIds.put(R.id.rl_loading, 20);
        sViewsWithIds.put(com.movie.vod.R.id.progressbar, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PlayerPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside the this(...) argument because the superclass constructor must
        // be called first and needs every view as a final value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PlayerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since the layout has no variables to watch.
        super(bindingComponent, root, 0
            , (com.movie.vod.ui.play.VideoDetailView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (com.movie.vod.ui.play.PlayListView) bindings[4]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.movie.vod.ui.play.SummaryView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (com.yc.video.player.VideoPlayer) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tag on rootLayout is cleared, then setRootTag stores this binding on root, so
        // a later bind on root can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id is accepted, nothing is stored, and the method returns
        // true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flag makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
