/*
 * Binds the home screen layout's views as final typed fields: five image views, a view flipper, a
 * tab strip, a top container and a pager. Every inflate and bind overload resolves to
 * ViewDataBinding with R.layout.fragment_home. The shorter overloads supply DataBindingUtil's
 * default component first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.movie.vod.R;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFocus;

    @NonNull
    public final ImageView ivHomeDownload;

    @NonNull
    public final ImageView ivHomeHistory;

    @NonNull
    public final ImageView ivHomeTopBg;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Nothing here links tabLayout to viewPager; the caller has to connect them if the tabs should
     * follow the pager pages.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout top;

    @NonNull
    public final ViewPager viewPager;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFocus, ImageView ivHomeDownload, ImageView ivHomeHistory, ImageView ivHomeTopBg,
        ImageView ivImage, ViewFlipper viewFlipper, TabLayout tabLayout, LinearLayout top,
        ViewPager viewPager) {
        // The base class is initialised with the root view and the observable field count before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFocus = ivFocus;
        this.ivHomeDownload = ivHomeDownload;
        this.ivHomeHistory = ivHomeHistory;
        this.ivHomeTopBg = ivHomeTopBg;
        this.ivImage = ivImage;
        this.viewFlipper = viewFlipper;
        this.tabLayout = tabLayout;
        this.top = top;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component; root supplies layout parameters, and
        // attachToRoot decides whether the inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is created without parent layout parameters and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static HomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to come from fragment_home; the cast assumes the binding made for that
        // layout is a HomeBinding.
        return (HomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
    }
}
