/*
 * Abstract binding for activity_tv, exposing its ConstraintLayout root and a VideoPlayer as
 * non-null public fields. bind wraps a view that is already inflated, and inflate creates one from
 * the layout. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated component-taking variants.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;
import com.yc.video.player.VideoPlayer;

public abstract class TvActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final VideoPlayer videoPlayer;

    /**
     * The two views are stored as given, and localFieldCount goes to ViewDataBinding for its
     * observable-field tracking.
     */
    public TvActivityBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout,
            VideoPlayer videoPlayer) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.videoPlayer = videoPlayer;
    }

    @Deprecated
    public static TvActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding resolved for activity_tv on this view
        // is another class.
        return (TvActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_tv);
    }

    public static TvActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TvActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with root null and attachToParent false, so the view is left
        // unattached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TvActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TvActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // Following LayoutInflater, a non-null root supplies layout params, and attachToParent
        // adds the view to it only in that case.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tv, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TvActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tv, null, false, bindingComponent);
    }
}
