/*
 * Gives typed access to the thirteen views of the fragment_rank layout: the app bar with its
 * collapsing toolbar, the tab strip, a day label with its icon, and the ViewPager. The static
 * inflate and bind overloads without a component argument add DataBindingUtil's default component
 * and end in ViewDataBinding calls keyed by the fragment_rank layout id. The views reach the
 * constructor already resolved, and it only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.movie.vod.R;

public abstract class RankBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout collapsingLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView ivShow;
    /**
     * This is the root view of the layout, handed over as slot 0 of the mapped bindings.
     */
    @NonNull
    public final RelativeLayout rankRoot;
    @NonNull
    public final RelativeLayout rlDay;
    @NonNull
    public final TabLayout tlRank;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout tourdetailTitlebar;
    /**
     * Filled from the view whose id is tournament_container, not from an id named after this
     * field.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final ViewPager vpRank;
    /**
     * The arguments are assigned one to one in the order they are declared. Callers must keep that
     * order, because several parameters share a type, such as the four RelativeLayouts, and a swap
     * would still compile.
     */
    public RankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , LinearLayout collapsingLayout
        , CollapsingToolbarLayout collapsingToolbar
        , ImageView ivShow
        , RelativeLayout rankRoot
        , RelativeLayout rlDay
        , TabLayout tlRank
        , Toolbar toolbar
        , RelativeLayout topLayout
        , RelativeLayout tourdetailTitlebar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , TextView tvDay
        , ViewPager vpRank
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingLayout = collapsingLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.ivShow = ivShow;
        this.rankRoot = rankRoot;
        this.rlDay = rlDay;
        this.tlRank = tlRank;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.tourdetailTitlebar = tourdetailTitlebar;
        this.coordinatorLayout = coordinatorLayout;
        this.tvDay = tvDay;
        this.vpRank = vpRank;
    }

    @Deprecated
    public static RankBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when ViewDataBinding resolves the view's layout as fragment_rank.
        return (RankBinding)ViewDataBinding.bind(component, view, R.layout.fragment_rank);
    }

    public static RankBinding bind(@NonNull View view) {
        // Forwards to the component overload above with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_rank and binds it in one step. When attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must insert the returned
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank, null, false, component);
    }
}
