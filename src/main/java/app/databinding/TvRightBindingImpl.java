/*
 * Finds the views of the right-hand TV item and passes one TextView to TvRightBinding as its
 * title; there are no variables or expressions. A two-slot array holds the ConstraintLayout root
 * in slot 0 and, in slot 1, the view whose id is text. The constructor marks the binding dirty and
 * requests a rebind, and executeBindings just resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class TvRightBindingImpl extends TvRightBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    static {
        // Slot 1 becomes the title argument, even though the view's id is text.
        sViewsWithIds.put(R.id.text, 1);
    }

    public TvRightBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // Two slots: slot 0 is the root, found by its tag, and slot 1 comes from the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, resetting the flag ends the pass and clears the pending
            // state.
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
            // Any nonzero value means pending; requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every id and ignores the value.
        return true;
    }

    private TvRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag now that it is mapped.
        this.root.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
