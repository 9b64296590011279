/*
 * Finds the five views of the vertical play-score item and hands them to PlayScoreVerticalBinding;
 * there are no variables or expressions. A six-slot array holds the RelativeLayout root in slot 0
 * and the id-mapped views in slots 1 to 5. The constructor marks the binding dirty and requests a
 * rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public class PlayScoreVerticalBindingImpl extends PlayScoreVerticalBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    static {
        sViewsWithIds.put(R.id.cb, 1);
        sViewsWithIds.put(R.id.ivImg, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvPlayProgress, 4);
        sViewsWithIds.put(butterknife.R.id.time, 5);
    }

    public PlayScoreVerticalBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // Six slots, 0 through 5, matching the highest index in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, since nothing is evaluated.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Reports success for every variable id and keeps nothing.
        return true;
    }

    private PlayScoreVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots follow the constructor's order rather than slot order: the view with id time sits
        // in slot 5 but is the third argument, ahead of slot 3 (tvName) and slot 4
        // (tvPlayProgress).
        super(bindingComponent, view, 0, (CheckBox) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's lookup tag after mapping.
        this.root.setTag(null);
        setRootTag(view);
        // Sets the flags to 1 and schedules the binding pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
