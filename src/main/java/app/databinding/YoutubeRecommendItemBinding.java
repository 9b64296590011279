/*
 * Abstract binding for item_youtube_recommend that exposes a single TextView, titleText.
 * TitleItemBinding supplies it from R.id.title. The static bind methods wrap a view that already
 * exists, and the inflate methods create one from the layout. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated variants, which call
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class YoutubeRecommendItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * titleText is stored as passed. localFieldCount lets ViewDataBinding know how many observable
     * fields a subclass tracks; TitleItemBinding passes 0.
     */
    public YoutubeRecommendItemBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
    }

    @Deprecated
    public static YoutubeRecommendItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind resolves the binding for item_youtube_recommend, and the cast
        // throws ClassCastException if it is another type.
        return (YoutubeRecommendItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_youtube_recommend);
    }

    public static YoutubeRecommendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YoutubeRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Becomes the three-argument inflateWithComponent with no parent and no attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YoutubeRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YoutubeRecommendItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // Following LayoutInflater, attachToParent only has an effect when root is non-null, and
        // root also provides the layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_youtube_recommend, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static YoutubeRecommendItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_youtube_recommend, null, false, bindingComponent);
    }
}
