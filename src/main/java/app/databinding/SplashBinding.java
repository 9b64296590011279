/*
 * Concrete binding for activity_start. It finds five views by id plus the root, passes them to
 * StartActivityBinding, and keeps a single dirty flag because the layout declares no variables.
 * The constructor ends with invalidateAll, so hasPendingBindings stays true until executeBindings
 * clears the flag. Neither of these two methods touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public class SplashBinding extends StartActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks all bits dirty before the constructor narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mRootView;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.logo_layout, 2);
        sViewsWithIds.put(R.id.default_img, 3);
        sViewsWithIds.put(R.id.splash, 4);
        sViewsWithIds.put(R.id.tv_start, 5);
    }

    public SplashBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is slot 0 for the root plus the five ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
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


    private SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Trace of the mapping to StartActivityBinding's parameters: bindings[3] (default_img)
        // becomes logoImage, [2] (logo_layout) becomes logoLayout, [1] (rl) becomes rootLayout,
        // [4] (splash) becomes splashImage and [5] (tv_start) becomes startText.
        super(bindingComponent, view, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mRootView = (RelativeLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then stores this binding on the root
        // view.
        this.mRootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // Every id is reported as handled, and the value is ignored.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
