/*
 * Wraps the item_history_title layout, which exposes a single TextView called title. The static
 * factories either inflate that layout or attach to a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one, and those call into ViewDataBinding. A subclass finds the TextView in the view tree
 * and passes it to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class HistoryTitleBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * localFieldCount is how many observable fields the subclass watches; title must already be
     * the view found in the inflated tree.
     */
    public HistoryTitleBinding(Object bindingComponent, View view, int localFieldCount, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.title = title;
    }

    @Deprecated
    public static HistoryTitleBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Resolves the binding class registered for item_history_title and casts the result, so
        // the view must have been inflated from that layout.
        return (HistoryTitleBinding) ViewDataBinding.bind(component, view, R.layout.item_history_title);
    }

    @androidx.annotation.NonNull
    public static HistoryTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HistoryTitleBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HistoryTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the new view is added to viewGroup; with false, viewGroup only
        // supplies layout parameters for the new root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_history_title, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HistoryTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object component) {
        // A null parent means the root's layout attributes are not resolved against any container,
        // and nothing is attached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_history_title, null, false, component);
    }

    @androidx.annotation.NonNull
    public static HistoryTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
