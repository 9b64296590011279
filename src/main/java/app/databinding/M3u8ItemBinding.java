/*
 * Concrete binding for a list row whose root is a RelativeLayout. The constructor maps the
 * inflated views by id, hands four of them to the superclass, then marks the binding dirty. No
 * variables or observable fields are declared, so executeBindings only clears mDirtyFlags and
 * never writes to a view. The flag goes through a fixed cycle: invalidateAll sets it to 1,
 * hasPendingBindings reports any nonzero value, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public class M3u8ItemBinding extends ItemM3u8DoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mRootView;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb, 1);
        sViewsWithIds.put(R.id.m3u8_item_icon, 2);
        sViewsWithIds.put(R.id.m3u8_title, 3);
        sViewsWithIds.put(R.id.m3u8_state, 4);
    }

    public M3u8ItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 5 is the length of the mapped array: slot 0 for the root plus the four ids in
        // sViewsWithIds. A new id added above needs this count raised, or its index falls outside
        // the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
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


    private M3u8ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the id order, so
        // bindings[4] (m3u8_state) comes before bindings[3] (m3u8_title). The 0 means no
        // observable local fields are tracked.
        super(bindingComponent, view, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(view);
        // Because of this call, a freshly built binding reports pending bindings until
        // executeBindings runs.
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // Any variable id is accepted and reported as handled, and the value is not
                // stored.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
