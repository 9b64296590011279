/*
 * Gives typed access to the fragment_user layout, a title row, eight LinearLayout entries and a
 * version label. Each static inflate and bind overload that lacks a component argument fills in
 * DataBindingUtil's default component. Every path ends in a ViewDataBinding call keyed by the
 * fragment_user layout id, and the resolved views reach the constructor, which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class UserBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout download;
    @NonNull
    public final LinearLayout feedback;
    @NonNull
    public final LinearLayout focus;
    @NonNull
    public final LinearLayout history;
    @NonNull
    public final LinearLayout score;
    @NonNull
    public final LinearLayout setting;
    @NonNull
    public final LinearLayout title;
    @NonNull
    public final TextView tvTaskTitle;
    @NonNull
    public final LinearLayout update;
    @NonNull
    public final TextView version;
    /**
     * Assigns the arguments in the order they are declared. Eight of them are LinearLayouts, so a
     * reordered call would still compile and would attach the wrong views to the fields.
     */
    public UserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout download
        , LinearLayout feedback
        , LinearLayout focus
        , LinearLayout history
        , LinearLayout score
        , LinearLayout setting
        , LinearLayout title
        , TextView tvTaskTitle
        , LinearLayout update
        , TextView version
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.download = download;
        this.feedback = feedback;
        this.focus = focus;
        this.history = history;
        this.score = score;
        this.setting = setting;
        this.title = title;
        this.tvTaskTitle = tvTaskTitle;
        this.update = update;
        this.version = version;
    }

    @Deprecated
    public static UserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from fragment_user.
        return (UserBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user);
    }

    public static UserBinding bind(@NonNull View view) {
        // Forwards to the component overload above with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_user and binds it in one step. When attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, null, false, component);
    }
}
