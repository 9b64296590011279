/*
 * Declares the abstract binding for the activity_seek layout, which has twelve views. These
 * include an EditText, image buttons, two RecyclerViews, a SeekHistoryView, a SmartRefreshLayout
 * inside a scrolling layout, and several text views. A subclass finds these views and passes them
 * to the constructor, which stores them in final fields. Callers get a binding from the static
 * methods: inflate builds the views from R.layout.activity_seek, and bind attaches to views
 * already built from it. The shorter overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;
import com.movie.vod.ui.seek.SeekHistoryView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySeekBinding extends ViewDataBinding {

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout historyHeader;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SeekHistoryView seekHistory;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView searchText;

  @NonNull
  public final TextView emptyText;

  /**
   * A subclass must pass its looked-up views in this parameter order; swapping two of the same
   * type, such as hotList and resultList or cancelText and searchText, still compiles but binds
   * the wrong view.
   */
  public ActivitySeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, ImageView clearButton, ImageView backButton, NestedScrollView scrollView,
      RelativeLayout historyHeader, RecyclerView hotList, RecyclerView resultList,
      SeekHistoryView seekHistory, SmartRefreshLayout refreshLayout,
      androidx.appcompat.widget.AppCompatTextView cancelText,
      androidx.appcompat.widget.AppCompatTextView searchText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.historyHeader = historyHeader;
    this.hotList = hotList;
    this.resultList = resultList;
    this.seekHistory = seekHistory;
    this.refreshLayout = refreshLayout;
    this.cancelText = cancelText;
    this.searchText = searchText;
    this.emptyText = emptyText;
  }

  @NonNull
  public static ActivitySeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extension) {
    // No parent is used, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_seek, null, false, extension);
  }

  @NonNull
  public static ActivitySeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extension) {
    // When a root is given, its layout parameters apply to the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_seek, root, attachToRoot, extension);
  }

  public static ActivitySeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeekBinding bind(@NonNull View view, @Nullable Object extension) {
    // The cast assumes R.layout.activity_seek resolves to a subclass of this type.
    return (ActivitySeekBinding) ViewDataBinding.bind(extension, view, R.layout.activity_seek);
  }
}
