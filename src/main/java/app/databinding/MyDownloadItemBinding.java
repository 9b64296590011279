/*
 * Abstract binding for the item_mydownload layout. It holds ten non-null views as public final
 * fields, and its static factories either inflate that layout or attach to a view that already
 * exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent(), and the two-argument inflate path becomes the
 * four-argument one with a null parent and no attaching. Subclasses that build the views must
 * supply them in the constructor's parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class MyDownloadItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each view parameter goes straight into the field of the same name. localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks. Several parameters share a
     * type (five TextViews, two LinearLayouts), so swapping two of them still compiles but wires
     * the wrong view.
     */
    public MyDownloadItemBinding(Object bindingComponent, View view, int localFieldCount, TextView countText,
            TextView subtitleView, RelativeLayout contentLayout, LinearLayout actionsLayout, ImageView coverImage,
            TextView sizeText, TextView titleText, LinearLayout progressLayout, TextView percentText,
            ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.countText = countText;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.coverImage = coverImage;
        this.sizeText = sizeText;
        this.titleText = titleText;
        this.progressLayout = progressLayout;
        this.percentText = percentText;
        this.progressBar = progressBar;
    }

    @Deprecated
    public static MyDownloadItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind resolves a binding for item_mydownload on this view. The cast
        // throws ClassCastException if what comes back is not a MyDownloadItemBinding.
        return (MyDownloadItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_mydownload);
    }

    public static MyDownloadItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left unattached and gets no layout params from a
        // parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyDownloadItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // Following LayoutInflater, root supplies layout params for the inflated root, and
        // attachToParent only has an effect when root is non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mydownload, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MyDownloadItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form called with root null and attachToParent false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mydownload, null, false, bindingComponent);
    }
}
