/*
 * Builds a UserBinding over a menu view tree whose root is a RelativeLayout. mapBindings puts the
 * root in slot 0 and ten id-tagged views in slots 1 to 10, as listed in sViewsWithIds. The
 * constructor reorders those slots into the superclass parameter list, casting eight to
 * LinearLayout and two to TextView. With no variables or observed fields, the remaining methods
 * only maintain mDirtyFlags, guarded by this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class MenuItemsBindingImpl extends UserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.movie.vod.R.id.tv_task_title, 2);
        // Slot numbers need not follow parameter order: download is slot 3 but is passed first,
        // feedback is slot 9 and passed second, and setting is slot 10 and passed sixth.
        sViewsWithIds.put(com.movie.vod.R.id.download, 3);
        sViewsWithIds.put(com.movie.vod.R.id.history, 4);
        sViewsWithIds.put(com.movie.vod.R.id.focus, 5);
        sViewsWithIds.put(com.movie.vod.R.id.update, 6);
        sViewsWithIds.put(com.movie.vod.R.id.version, 7);
        sViewsWithIds.put(com.movie.vod.R.id.score, 8);
        sViewsWithIds.put(com.movie.vod.R.id.feedback, 9);
        sViewsWithIds.put(com.movie.vod.R.id.setting, 10);
    }

    public MenuItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 11 entries: one for the root and one for each id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MenuItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings takes to clear it, so a flag set
        // by invalidateAll is seen until the rebind runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
