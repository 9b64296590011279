/*
 * Implements the activity_history binding, which has no variables to apply. mapBindings walks the
 * root using a table of ten view ids, each tied to a slot from 1 to 10, and returns an eleven-slot
 * array with the root at 0. The private constructor casts those slots into
 * ActivityHistoryBinding's fields. A one-bit dirty flag tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HistoryActivityBindingImpl extends ActivityHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(tiantian.movie.video.shipin.film.R.id.rlBack, 2);
    viewIdMap.put(com.movie.vod.R.id.ivBack, 3);
    viewIdMap.put(com.movie.vod.R.id.tv_screen_title, 4);
    viewIdMap.put(tiantian.movie.video.shipin.film.R.id.tvEdit, 5);
    // Slot 6 holds the view with id rvPlayScore, which the constructor passes on as historyList.
    viewIdMap.put(com.movie.vod.R.id.rvPlayScore, 6);
    viewIdMap.put(tiantian.movie.video.shipin.film.R.id.rlEdit, 7);
    viewIdMap.put(tiantian.movie.video.shipin.film.R.id.breakLine, 8);
    viewIdMap.put(tiantian.movie.video.shipin.film.R.id.tvSelect, 9);
    viewIdMap.put(tiantian.movie.video.shipin.film.R.id.tvSelectCount, 10);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags;

  public HistoryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent, root, 11, includedLayouts, viewIdMap
        )
    );
  }

  private HistoryActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are listed in the superclass parameter order, not in slot order: 8, then 3, 2, 7, 6,
    // 1, 5, 4, 9 and 10.
    super(
        bindingComponent,
        root,
        0, ((View) bindings[8]),
        ((ImageView) bindings[3]),
        ((RelativeLayout) bindings[2]),
        ((LinearLayout) bindings[7]),
        ((RecyclerView) bindings[6]),
        ((LinearLayout) bindings[1]),
        ((TextView) bindings[5]),
        ((TextView) bindings[4]),
        ((TextView) bindings[9]),
        ((TextView) bindings[10])
    );
    // All bits are dirty at first; invalidateAll below reduces this to 0x1.
    this.dirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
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
    // Returns true for any id and keeps nothing; there are no variable fields to set.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a change never causes a rebind.
    return false;
  }

}
