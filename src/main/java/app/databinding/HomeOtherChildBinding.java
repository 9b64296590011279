/*
 * Gives typed access to the list and the pull-to-refresh container of the
 * fragment_home_other_child layout, and offers static ways to inflate that layout or to attach to
 * a view that already shows it. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * hands the layout id to ViewDataBinding, which builds the binding. A subclass finds the two views
 * and passes them to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.movie.vod.R;

public abstract class HomeOtherChildBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvHomeOtherChild;
    @NonNull
    public final SwipeRefreshLayout srlHomeOtherChild;
    /**
     * Stores the two views as they are given and passes _localFieldCount on to ViewDataBinding
     * unchanged.
     */
    public HomeOtherChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvHomeOtherChild
        , SwipeRefreshLayout srlHomeOtherChild
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHomeOtherChild = rvHomeOtherChild;
        this.srlHomeOtherChild = srlHomeOtherChild;
    }

    @Deprecated
    public static HomeOtherChildBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding by the layout id, so the cast holds only when the
        // view was inflated from fragment_home_other_child.
        return (HomeOtherChildBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home_other_child);
    }

    public static HomeOtherChildBinding bind(@NonNull View view) {
        // Forwards to the component overload above with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeOtherChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeOtherChildBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeOtherChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the returned root still has to be added to root by the caller,
        // while root is still used for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_other_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeOtherChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null for the parent and false for attaching, so the caller must place the
        // returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_other_child, null, false, component);
    }
}
