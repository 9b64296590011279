/*
 * Binds the search screen layout, with its query field, its history and hot-search lists and its
 * result list, to the fields of ActivitySeekBinding. mapBindings fills a fourteen-slot array: slot
 * 0 is the LinearLayout root and slot 1 is a RelativeLayout that has no id entry, both kept in
 * private fields. The other slots go to the parent constructor. The variable-free rebind cycle
 * uses one dirty bit in mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.ui.seek.SeekHistoryView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeekFragmentBindingImpl extends ActivitySeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 2 to 13. Slots 0 and 1 are left for the root and the RelativeLayout
        // that has no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_seek_seek, 2);
        sViewsWithIds.put(R.id.iv_seek_clear_seek, 3);
        sViewsWithIds.put(R.id.tv_seek_seek, 4);
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.rlHistory, 6);
        sViewsWithIds.put(R.id.tv_seek_history_title, 7);
        sViewsWithIds.put(R.id.iv_seek_clear_history, 8);
        sViewsWithIds.put(R.id.shv_seek, 9);
        sViewsWithIds.put(R.id.tv_seek_hot_title, 10);
        sViewsWithIds.put(R.id.rv_seek_hot, 11);
        sViewsWithIds.put(R.id.srl_home_other_child, 12);
        sViewsWithIds.put(R.id.rv_seek_result, 13);
    }
    // views
    @NonNull
    private final LinearLayout linearRoot;
    @NonNull
    private final RelativeLayout relativeRoot;

    public SeekFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: two views without ids plus twelve with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SeekFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order. For example, slot
        // 8 (iv_seek_clear_history) is passed before slot 3 (iv_seek_clear_seek).
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (NestedScrollView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[13]
            , (SeekHistoryView) bindings[9]
            , (SmartRefreshLayout) bindings[12]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (TextView) bindings[4]
            );
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        // Slot 1 is a view found without an id entry. Its tag is cleared as the root's tag is.
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the single "this" bit and then asks for a rebind.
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the bit only. There are no expressions to bind.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): this
    flag mapping end*/
}
