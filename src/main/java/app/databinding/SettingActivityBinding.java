/*
 * Abstract binding for activity_setting, exposing a checkbox, an icon, two linear layouts and a
 * title text as non-null public fields. Callers reach it through bind, which wraps a view that is
 * already inflated, or through inflate, which creates the views from the layout. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and the deprecated
 * component-taking methods make the actual calls into ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class SettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Subclasses pass the views in exactly this order. leftLayout and rightLayout share a type, so
     * swapping them compiles but exchanges the two fields.
     */
    public SettingActivityBinding(Object bindingComponent, View view, int localFieldCount, CheckBox checkBox,
            ImageView iconImage, LinearLayout leftLayout, LinearLayout rightLayout, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
    }

    @Deprecated
    public static SettingActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding resolved for activity_setting on this
        // view is a different class.
        return (SettingActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_setting);
    }

    public static SettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and attachToParent false.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // Following LayoutInflater, attachToParent only adds the view when root is non-null, and
        // root also provides the layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SettingActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
}
