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
    public final LinearLayout linearOne;
    @NonNull
    public final LinearLayout linearTwo;
    @NonNull
    public final LinearLayout linearThree;
    @NonNull
    public final LinearLayout linearFour;
    @NonNull
    public final LinearLayout linearFive;
    @NonNull
    public final LinearLayout linearSix;
    @NonNull
    public final LinearLayout linearSeven;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final LinearLayout linearEight;
    @NonNull
    public final TextView textTwo;
    public UserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearOne
        , LinearLayout linearTwo
        , LinearLayout linearThree
        , LinearLayout linearFour
        , LinearLayout linearFive
        , LinearLayout linearSix
        , LinearLayout linearSeven
        , TextView textOne
        , LinearLayout linearEight
        , TextView textTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.linearFive = linearFive;
        this.linearSix = linearSix;
        this.linearSeven = linearSeven;
        this.textOne = textOne;
        this.linearEight = linearEight;
        this.textTwo = textTwo;
    }

    @Deprecated
    public static UserBinding bind(@NonNull View view, @Nullable Object component) {
        return (UserBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user);
    }

    public static UserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, null, false, component);
    }
}
