/*
 * Exposes the list and pull-to-refresh container of the film list layout as typed fields, and
 * routes every inflate and bind overload to the data binding base class with
 * R.layout.fragment_film_list. Overloads that take no component fill in DataBindingUtil's default
 * component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.movie.vod.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FilmListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FilmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // Base state is set up first, then the two views; both fields are final, so the binding
        // keeps the same view instances for its whole lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FilmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilmListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; with attachToRoot false the
        // caller must add the returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilmListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_film_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FilmListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the inflated root gets no parent layout parameters
        // and is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_film_list, null, false, component);
    }

    public static FilmListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilmListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding the base class builds for fragment_film_list is a
        // FilmListBinding.
        return (FilmListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_film_list);
    }
}
