/*
 * Fills a MyDownloadItemBinding from a view tree. mapBindings puts the root in slot 0 and ten
 * id-tagged views in slots 1 to 10, following sViewsWithIds. The constructor then casts each slot
 * to the type that the superclass parameter at that position expects. Construction ends with
 * invalidateAll, which requests a rebind; executeBindings then only resets mDirtyFlags, since no
 * variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public class ItemM3u8DownloadingBindingImpl extends MyDownloadItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. invalidateAll narrows it to bit 0 and executeBindings clears it,
     * so a nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each id's number here is the array index the constructor reads. For example, R.id.count
        // is slot 8 and is passed first as a TextView, and R.id.update_progress is slot 10 and is
        // cast to ProgressBar.
        sViewsWithIds.put(R.id.img_layout, 1);
        sViewsWithIds.put(R.id.m3u8_item_icon, 2);
        sViewsWithIds.put(R.id.play_layout, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.hj, 5);
        sViewsWithIds.put(R.id.m3u8_title, 6);
        sViewsWithIds.put(cn.mahua.av.R.id.linear, 7);
        sViewsWithIds.put(R.id.count, 8);
        sViewsWithIds.put(R.id.m3u8_state, 9);
        sViewsWithIds.put(R.id.update_progress, 10);
    }

    public ItemM3u8DownloadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 sizes the array: one slot for the root plus the ten mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemM3u8DownloadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ProgressBar) bindings[10]
        );
        // The root must be a RelativeLayout, or this cast throws.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set while storing nothing, because this class has no
        // variable to hold.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
