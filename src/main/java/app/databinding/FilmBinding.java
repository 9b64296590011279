/*
 * Holds typed references to the views of the film screen layout and creates or attaches that
 * layout through the data binding base class. Each inflate and bind overload without a component
 * argument looks up DataBindingUtil's default component and passes it to the overload that takes
 * one. Every path therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_film.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.movie.vod.R;

/**
 * The class is abstract, so a concrete subclass locates the views and hands them to the
 * constructor below in its parameter order.
 */
public abstract class FilmBinding extends ViewDataBinding {
    @NonNull
    public final View overlay;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View searchLayout;

    @NonNull
    public final View titleBar;

    public FilmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View overlay, ImageView banner, TabLayout tabLayout, LinearLayout llContainer,
        ViewPager viewPager, View searchLayout, View titleBar) {
        // The base class receives the root view and the count of observable local fields before
        // the view fields are set; the final fields are assigned once here and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.banner = banner;
        this.tabLayout = tabLayout;
        this.llContainer = llContainer;
        this.viewPager = viewPager;
        this.searchLayout = searchLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static FilmBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; that overload passes a null parent, so the result
        // is not attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated hierarchy is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_film, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FilmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_film, null, false, component);
    }

    public static FilmBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the binding that the base class returns for this layout to be a
        // FilmBinding.
        return (FilmBinding) ViewDataBinding.bind(component, view, R.layout.fragment_film);
    }
}
