/*
 * Declares the typed view fields for the fragment_tv layout and the static entry points that
 * produce a binding for it. bind attaches to a view that is already inflated, and inflate creates
 * the views first. Both go through ViewDataBinding, which builds the concrete subclass registered
 * for the layout id and fills these final fields through the constructor. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.vod.R;

public abstract class FragmentTvBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final RecyclerView rightList;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView title;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
     * view arguments are stored as given and never reassigned.
     */
    public FragmentTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView leftList
        , RecyclerView rightList
        , LinearLayout container
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftList = leftList;
        this.rightList = rightList;
        this.container = container;
        this.title = title;
    }

    @Deprecated
    public static FragmentTvBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding class registered for fragment_tv and builds it
        // over the existing view, without inflating anything.
        return (FragmentTvBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tv);
    }

    public static FragmentTvBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tv, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new views are returned detached, and no
        // parent layout parameters are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tv, null, false, component);
    }
}
