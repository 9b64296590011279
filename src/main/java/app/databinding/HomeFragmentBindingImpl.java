/*
 * Finds the views of a home screen layout, passes them to HomeBinding and keeps a minimal
 * dirty-flag cycle, because there are no variables or expressions to evaluate. mapBindings walks
 * the view tree and fills an eleven-slot array, using the static table to map view ids to slots.
 * The private constructor casts each slot to its widget type, then marks the binding dirty and
 * requests a rebind. The executeBindings pass that follows only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.movie.vod.R;

public class HomeFragmentBindingImpl extends HomeBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootConstraint;
    @androidx.annotation.NonNull
    private final RelativeLayout rootRelative;

    static {
        // Slots 0 and 1 are not in this table; mapBindings fills them with the two root layouts
        // through their tags rather than through ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.iv_home_top_bg, 3);
        sViewsWithIds.put(cn.mahua.av.R.id.top, 4);
        sViewsWithIds.put(cn.mahua.av.R.id.seek, 5);
        sViewsWithIds.put(R.id.iv_focus, 6);
        sViewsWithIds.put(R.id.iv_home_download, 7);
        sViewsWithIds.put(R.id.iv_home_history, 8);
        sViewsWithIds.put(R.id.tl_home, 9);
        sViewsWithIds.put(R.id.vp_home, 10);
    }

    public HomeFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // 11 is the array length, so every slot number in sViewsWithIds must be below 11; for
        // example, vp_home maps to 10, the last slot, which becomes the ViewPager argument.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flag is the whole binding pass, and
            // hasPendingBindings then reports false.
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
            // Any nonzero value counts as pending; requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every variableId and ignores the value.
        return true;
    }

    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: slot 6
        // comes first and slot 2 fifth. Each cast must match the widget that carries that id.
        super(bindingComponent, view, 0, (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[3],
                (ImageView) bindings[2], (ViewFlipper) bindings[5], (TabLayout) bindings[9], (LinearLayout) bindings[4], (ViewPager) bindings[10]);
        // Nonzero from the start of construction, so the binding counts as pending until its first
        // binding pass.
        this.mDirtyFlags = -1L;
        this.rootConstraint = (ConstraintLayout) bindings[0];
        // Clears the tag used to find this view once the view has been mapped.
        this.rootConstraint.setTag(null);
        this.rootRelative = (RelativeLayout) bindings[1];
        this.rootRelative.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields to react to.
        return false;
    }
}
