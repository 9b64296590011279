/*
 * Implements the activity_downloading binding for a layout without variables or expressions. A
 * static table gives each of fourteen view ids a slot from 1 to 14. The public constructor has
 * mapBindings fill a fifteen-slot array with the root in slot 0. The private constructor casts
 * each slot and passes it to ActivityDownloadingBinding in that class's parameter order. After
 * construction only a single dirty flag is tracked, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadingActivityBindingImpl extends ActivityDownloadingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// Slot numbers are indexes into the array from mapBindings; for example R.id.title goes to
		// slot 1, which the constructor passes as titleBar.
		viewIdMap.put(R.id.title, 1);
		viewIdMap.put(tiantian.movie.video.shipin.film.R.id.rlBack, 2);
		viewIdMap.put(com.movie.vod.R.id.ivBack, 3);
		viewIdMap.put(com.movie.vod.R.id.tv_task_title, 4);
		viewIdMap.put(tiantian.movie.video.shipin.film.R.id.tvEdit, 5);
		viewIdMap.put(com.movie.vod.R.id.down_list, 6);
		viewIdMap.put(tiantian.movie.video.shipin.film.R.id.breakLine, 7);
		viewIdMap.put(cn.mahua.av.R.id.linear, 8);
		viewIdMap.put(com.movie.vod.R.id.iv_status, 9);
		viewIdMap.put(com.movie.vod.R.id.tv_status, 10);
		viewIdMap.put(com.movie.vod.R.id.edit_layout, 11);
		viewIdMap.put(tiantian.movie.video.shipin.film.R.id.rlEdit, 12);
		viewIdMap.put(tiantian.movie.video.shipin.film.R.id.tvSelect, 13);
		viewIdMap.put(tiantian.movie.video.shipin.film.R.id.tvSelectCount, 14);
	}

	@NonNull
	private final RelativeLayout rootLayout;
	private long dirtyFlags;

	public DownloadingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Fifteen slots: slot 0 for the root plus the fourteen mapped ids.
		this(bindingComponent, root, mapBindings(
			/* bindingComponent */
			bindingComponent,
			/* root */
			root,
			/* numBindings */
			15,
			/* includes */
			includedLayouts,
			/* viewsWithIds */
			viewIdMap
		));
	}

	private DownloadingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot order differs from the parameter order, so each index must match the table
		// above: breakLine takes slot 7, mapped from R.id.breakLine, and editToolbar takes slot
		// 12, from R.id.rlEdit.
		super(
			/* dataBindingComponent */
			bindingComponent,
			/* root */
			root,
			/* localFieldCount */
			0,
			/* breakLine */
			((View)bindings[7]),
			/* downList */
			((RecyclerView)bindings[6]),
			/* editLayout */
			((LinearLayout)bindings[11]),
			/* backImage */
			((ImageView)bindings[3]),
			/* statusImage */
			((ImageView)bindings[9]),
			/* linearLayout */
			((LinearLayout)bindings[8]),
			/* backLayout */
			((RelativeLayout)bindings[2]),
			/* editToolbar */
			((LinearLayout)bindings[12]),
			/* titleBar */
			((LinearLayout)bindings[1]),
			/* editButton */
			((TextView)bindings[5]),
			/* selectButton */
			((TextView)bindings[13]),
			/* selectCountText */
			((TextView)bindings[14]),
			/* statusText */
			((TextView)bindings[10]),
			/* taskTitleText */
			((TextView)bindings[4])
		);
		// Starts fully dirty; invalidateAll then sets just bit 0x1 and requests a rebind.
		this.dirtyFlags = -1L;
		this.rootLayout = (RelativeLayout)bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
				// Nothing is bound from data here, so running bindings only clears the pending
				// flag.
				dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
