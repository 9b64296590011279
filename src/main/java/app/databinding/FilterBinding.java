/*
 * Gives typed access to the views of the filter screen layout, including five selector lists, a
 * further list inside a refresh container and an empty-state container. The constructor only
 * stores the views it is handed. The static inflate and bind overloads all reach ViewDataBinding
 * with R.layout.fragment_filter, filling in DataBindingUtil's default component when none is
 * passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.movie.vod.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FilterBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout llHeader;

    /**
     * rvTop, rvGenre, rvYear, rvArea, rvSort and rvList are six separate RecyclerViews, so each
     * needs its own adapter and layout manager set by the caller before it shows anything.
     */
    @NonNull
    public final RecyclerView rvTop;

    @NonNull
    public final RecyclerView rvGenre;

    @NonNull
    public final RecyclerView rvYear;

    @NonNull
    public final RecyclerView rvArea;

    @NonNull
    public final RecyclerView rvSort;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView tvTitle;

    public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, LinearLayout llHeader, RecyclerView rvTop, RecyclerView rvGenre,
        RecyclerView rvYear, RecyclerView rvArea, RecyclerView rvSort, RecyclerView rvList,
        SmartRefreshLayout refreshLayout, LinearLayout llFilter, LinearLayout llEmpty,
        CoordinatorLayout coordinatorLayout, TextView tvTitle) {
        // The parameter order must match the order in which a subclass passes the views: several
        // parameters share a type, so a swap would still compile but bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.llHeader = llHeader;
        this.rvTop = rvTop;
        this.rvGenre = rvGenre;
        this.rvYear = rvYear;
        this.rvArea = rvArea;
        this.rvSort = rvSort;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.llFilter = llFilter;
        this.llEmpty = llEmpty;
        this.coordinatorLayout = coordinatorLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every overload ends here or in the null-parent form below, so changing the layout
        // resource only touches these calls and bind.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
    }

    public static FilterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from fragment_filter; the
        // cast assumes the base class produced a FilterBinding.
        return (FilterBinding) ViewDataBinding.bind(component, view, R.layout.fragment_filter);
    }
}
