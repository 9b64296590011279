/*
 * Declares the abstract binding for the activity_downloading layout, which holds fourteen view
 * references. A subclass looks these views up and passes them to the constructor, and they never
 * change after that. The static inflate and bind methods are the entry points. The short forms
 * fill in DataBindingUtil's default component and delegate to the deprecated forms, which hand the
 * layout id to ViewDataBinding and return the matching binding. Callers then reach views through
 * the public fields instead of searching the hierarchy.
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

public abstract class ActivityDownloadingBinding extends ViewDataBinding {

  @NonNull
  public final View breakLine;

  @NonNull
  public final RecyclerView downList;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout editToolbar;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final TextView selectCountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView taskTitleText;

  public ActivityDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View breakLine, RecyclerView downList, LinearLayout editLayout, ImageView backImage,
      ImageView statusImage, LinearLayout linearLayout, RelativeLayout backLayout,
      LinearLayout editToolbar, LinearLayout titleBar, TextView editButton, TextView selectButton,
      TextView selectCountText, TextView statusText, TextView taskTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakLine = breakLine;
    this.downList = downList;
    this.editLayout = editLayout;
    this.backImage = backImage;
    this.statusImage = statusImage;
    this.linearLayout = linearLayout;
    this.backLayout = backLayout;
    this.editToolbar = editToolbar;
    this.titleBar = titleBar;
    this.editButton = editButton;
    this.selectButton = selectButton;
    this.selectCountText = selectCountText;
    this.statusText = statusText;
    this.taskTitleText = taskTitleText;
  }

  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // In effect the same as inflating with no parent: the default component is filled in and the
    // new view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extension) {
    // A null parent with attachToRoot false leaves the returned root detached, so the caller must
    // add binding.getRoot() to a container or window.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_downloading, null, false, extension);
  }

  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extension) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_downloading, root, attachToRoot,
        extension);
  }

  public static ActivityDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadingBinding bind(@NonNull View view, @Nullable Object extension) {
    // The cast relies on activity_downloading being bound by a subclass of this type, so the view
    // must come from that layout.
    return (ActivityDownloadingBinding) ViewDataBinding.bind(extension, view, R.layout.activity_downloading);
  }
}
