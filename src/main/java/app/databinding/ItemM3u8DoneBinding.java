/*
 * Holds the check box, icon and two text views of the item_m3u8_done layout as final fields, and
 * provides bind and inflate factories for that layout. The factories lead into
 * ViewDataBinding.bind or inflateInternal with the layout id, which construct the subclass
 * registered for that layout. The public forms without a component supply DataBindingUtil's
 * default component, and the deprecated forms accept an explicit one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class ItemM3u8DoneBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView stateView;
    @NonNull
    public final TextView titleView;

    public ItemM3u8DoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , ImageView icon
        , TextView stateView
        , TextView titleView
        ) {
        // The base constructor must run first. The view arguments come from the subclass's slot
        // array and are stored without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.icon = icon;
        this.stateView = stateView;
        this.titleView = titleView;
    }

    @Deprecated
    public static ItemM3u8DoneBinding bind(@NonNull View view, @Nullable Object component) {
        // bind works on the view's existing tree; nothing is inflated.
        return (ItemM3u8DoneBinding) ViewDataBinding.bind(component, view, R.layout.item_m3u8_done);
    }

    public static ItemM3u8DoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemM3u8DoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemM3u8DoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemM3u8DoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_m3u8_done, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemM3u8DoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_m3u8_done, null, false, component);
    }
}
