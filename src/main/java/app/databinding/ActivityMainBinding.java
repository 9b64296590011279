/*
 * Declares the abstract binding for the activity_main layout, exposing its bottom navigation view
 * and the frame that hosts content. A subclass supplies both views to the constructor. The static
 * inflate and bind overloads add DataBindingUtil's default component when none is given, then let
 * ViewDataBinding inflate or attach using R.layout.activity_main.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.movie.vod.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout container;

  /**
   * Keeps the two views as final fields; the first three arguments belong to ViewDataBinding.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.container = container;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extension) {
    // Produces a detached root: no parent is given and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, extension);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extension) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, extension);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object extension) {
    // The result is cast to this type, so the view must come from activity_main.
    return (ActivityMainBinding) ViewDataBinding.bind(extension, view, R.layout.activity_main);
  }
}
