/*
 * Declares the abstract binding for the activity_history layout: ten view references, set once by
 * the constructor from views a subclass has already located. Code gets a binding through the
 * static factories. inflate creates the views from R.layout.activity_history, and bind wraps a
 * view that was already inflated from it. The overloads without a component argument add
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work
 * through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityHistoryBinding extends ViewDataBinding {

  @NonNull
  public final View breakLine;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView screenTitleText;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final TextView selectCountText;

  public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View breakLine, ImageView backImage, RelativeLayout backLayout, LinearLayout editLayout,
      RecyclerView historyList, LinearLayout titleBar, TextView editButton,
      TextView screenTitleText, TextView selectButton, TextView selectCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakLine = breakLine;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.editLayout = editLayout;
    this.historyList = historyList;
    this.titleBar = titleBar;
    this.editButton = editButton;
    this.screenTitleText = screenTitleText;
    this.selectButton = selectButton;
    this.selectCountText = selectCountText;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extension) {
    // The root is inflated without a parent and not attached; the caller has to place it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, null, false, extension);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extension) {
    // Passing attachToRoot true adds the inflated tree to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, root, attachToRoot,
        extension);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object extension) {
    // The result is cast to this type, so bind only suits views whose layout is activity_history.
    return (ActivityHistoryBinding) ViewDataBinding.bind(extension, view, R.layout.activity_history);
  }
}
