/*
 * Abstract binding for activity_start, holding a logo image, a logo layout, a root RelativeLayout,
 * a splash image and a start text as non-null public fields. The static bind methods wrap a view
 * that already exists, and the inflate methods create one from the layout. The overloads that take
 * no component forward DataBindingUtil.getDefaultComponent() to the deprecated variants, which
 * call into ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class StartActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout logoLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView splashImage;

    @NonNull
    public final TextView startText;

    /**
     * Subclasses such as SplashBinding must pass views in this order. logoImage and splashImage
     * are both ImageViews, so swapping them compiles but exchanges the fields.
     */
    public StartActivityBinding(Object bindingComponent, View view, int localFieldCount, ImageView logoImage,
            LinearLayout logoLayout, RelativeLayout rootLayout, ImageView splashImage, TextView startText) {
        super(bindingComponent, view, localFieldCount);
        this.logoImage = logoImage;
        this.logoLayout = logoLayout;
        this.rootLayout = rootLayout;
        this.splashImage = splashImage;
        this.startText = startText;
    }

    @Deprecated
    public static StartActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind resolves the binding for activity_start, and the cast throws
        // ClassCastException if it is another type.
        return (StartActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_start);
    }

    public static StartActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StartActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Becomes the three-argument inflateWithComponent with root null and attachToParent false.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StartActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // Following LayoutInflater, the view is added to root only when attachToParent is true and
        // root is non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_start, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StartActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_start, null, false, bindingComponent);
    }
}
