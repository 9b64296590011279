/*
 * Concrete binding for a row whose root is a ConstraintLayout containing one TextView found by
 * R.id.text. That view is handed to the superclass constructor. No variables or observable fields
 * exist, so the only state is mDirtyFlags: the constructor's invalidateAll sets it to 1, and
 * executeBindings clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class TextItemBinding extends TvLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Begins at -1, so every bit reads dirty until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRootView;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
    }

    public TextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 2 is root slot 0 plus the one text view; each id added to sViewsWithIds needs this count
        // raised.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[1] is the view registered under R.id.text, and 0 means no observable local
        // fields.
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(view);
        // A new binding therefore reports pending bindings until executeBindings runs.
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // Accepts any variable id and returns true without storing the value.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
