/*
 * Holds the image and text views of the item_custom_banner layout and offers bind and inflate
 * factories that return a binding for it. Every factory ends in a ViewDataBinding call keyed by
 * R.layout.item_custom_banner. Overloads without a component use DataBindingUtil's default one,
 * and the two-argument inflate delegates with a null parent and no attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class ItemCustomBannerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView title;

    public ItemCustomBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView img
        , TextView title
        ) {
        // The superclass receives the root and the number of observed fields before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.title = title;
    }

    @Deprecated
    public static ItemCustomBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCustomBannerBinding) ViewDataBinding.bind(component, view, R.layout.item_custom_banner);
    }

    public static ItemCustomBannerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated views are
        // not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCustomBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCustomBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_banner, null, false, component);
    }
}
