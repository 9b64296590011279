/*
 * Exposes the eight views of the item_m3u8_downloading layout as final fields: a check box, cover
 * and state images, a play layout, an overlay frame, title and state text, and a progress bar.
 * Creation goes through the static factories. These hand the layout id to ViewDataBinding, which
 * builds the matching subclass and passes the views into the constructor in parameter order. No
 * variables are declared here, so callers update the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class ItemM3u8DownloadingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final RelativeLayout playLayout;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final TextView stateView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Arguments are assigned by position, so a subclass must pass its slot values in exactly this
     * order. Swapping two views of the same type, such as titleView and stateView, would compile
     * but wire up the wrong widget.
     */
    public ItemM3u8DownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , ImageView cover
        , RelativeLayout playLayout
        , ImageView stateIcon
        , TextView titleView
        , FrameLayout overlayLayout
        , TextView stateView
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.cover = cover;
        this.playLayout = playLayout;
        this.stateIcon = stateIcon;
        this.titleView = titleView;
        this.overlayLayout = overlayLayout;
        this.stateView = stateView;
        this.progressBar = progressBar;
    }

    @Deprecated
    public static ItemM3u8DownloadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemM3u8DownloadingBinding) ViewDataBinding.bind(component, view, R.layout.item_m3u8_downloading);
    }

    public static ItemM3u8DownloadingBinding bind(@NonNull View view) {
        // The view must already hold the item_m3u8_downloading tree; bind maps it without
        // inflating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemM3u8DownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemM3u8DownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the views stay
        // detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemM3u8DownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_m3u8_downloading, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemM3u8DownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_m3u8_downloading, null, false, component);
    }
}
