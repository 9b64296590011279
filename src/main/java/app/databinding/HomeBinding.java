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
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivHistory;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout llTabs;

    @NonNull
    public final ViewPager viewPager;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSearch, ImageView ivHistory, ImageView ivMore, ImageView ivNotice,
        ImageView ivLogo, ViewFlipper viewFlipper, TabLayout tabLayout, LinearLayout llTabs,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSearch = ivSearch;
        this.ivHistory = ivHistory;
        this.ivMore = ivMore;
        this.ivNotice = ivNotice;
        this.ivLogo = ivLogo;
        this.viewFlipper = viewFlipper;
        this.tabLayout = tabLayout;
        this.llTabs = llTabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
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
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static HomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
    }
}
