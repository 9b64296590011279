/*
 * Finds the eight views of a download list item and passes them to ItemM3u8DownloadingBinding;
 * there are no variables or expressions to evaluate. mapBindings fills an eight-slot array, using
 * the id table for slots 1 to 7, while slot 0 holds the FrameLayout root. After construction the
 * binding is marked dirty and requests a rebind, and the executeBindings pass that follows only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public class M3u8DownloadItemBindingImpl extends ItemM3u8DownloadingBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cb, 1);
        sViewsWithIds.put(R.id.iv_layout, 2);
        sViewsWithIds.put(R.id.item_icon, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.m3u8_title, 5);
        sViewsWithIds.put(R.id.state_tv, 6);
        sViewsWithIds.put(R.id.update_progress, 7);
    }

    public M3u8DownloadItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // Eight slots, 0 through 7; update_progress takes slot 7, which becomes the ProgressBar
        // argument.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so resetting the flag completes the pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run once.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    private M3u8DownloadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The FrameLayout in slot 0 goes to the base class as a field; no private root copy is
        // kept here.
        super(bindingComponent, view, 0, (CheckBox) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[2], (ImageView) bindings[4],
                (TextView) bindings[5], (FrameLayout) bindings[0], (TextView) bindings[6], (ProgressBar) bindings[7]);
        this.mDirtyFlags = -1L;
        // overlayLayout is a field of the base class; its lookup tag is cleared once the mapping
        // is done.
        this.overlayLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 with 1 and schedules the binding pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }
}
