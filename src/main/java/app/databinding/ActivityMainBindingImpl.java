/*
 * Implements the activity_main binding for a layout with no variables. The public constructor has
 * mapBindings collect the root and two views with ids into a slot array, and the private
 * constructor passes those slots to the superclass. After that, the dirty flag only tells whether
 * a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.movie.vod.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Slot numbers index the array from mapBindings; slot 0 holds the root, so fl_main_container
    // lands at 1 and bnv_main at 2.
    viewIdMap.put(R.id.fl_main_container, 1);
    viewIdMap.put(R.id.bnv_main, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two mapped ids.
    this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            3,
            includedLayouts,
            viewIdMap
        )
    );
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        ((BottomNavigationView) bindings[2]),
        ((FrameLayout) bindings[1])
    );
    // All bits start set; invalidateAll below narrows this to the single flag 0x1.
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
