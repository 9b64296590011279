/*
 * Gives typed access to the list and the SwipeRefreshLayout of the fragment_rank_child layout. The
 * static inflate and bind overloads that lack a component argument add DataBindingUtil's default
 * component. Every path then reaches ViewDataBinding with the fragment_rank_child layout id, which
 * creates the binding and supplies the two views to the constructor.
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

public abstract class RankChildBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvRankChild;
    @NonNull
    public final SwipeRefreshLayout srlRankChild;
    /**
     * Stores the two views as given. The order of the list and then the refresh layout must match
     * what the caller passes.
     */
    public RankChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRankChild
        , SwipeRefreshLayout srlRankChild
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRankChild = rvRankChild;
        this.srlRankChild = srlRankChild;
    }

    @Deprecated
    public static RankChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must come from fragment_rank_child.
        return (RankChildBinding)ViewDataBinding.bind(component, view, R.layout.fragment_rank_child);
    }

    public static RankChildBinding bind(@NonNull View view) {
        // Forwards to the component overload above with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankChildBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RankChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_rank_child and binds it in one step.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RankChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and leaves the returned root unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank_child, null, false, component);
    }
}
