package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class TvRightBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView title;

    public TvRightBinding(Object obj, View view, int i2, TextView textView) {
        super(obj, view, i2);
        this.title = textView;
    }

    @Deprecated
    public static TvRightBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (TvRightBinding) ViewDataBinding.bind(obj, view, R.layout.item_tv_right);
    }

    @androidx.annotation.NonNull
    public static TvRightBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TvRightBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TvRightBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (TvRightBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_tv_right, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TvRightBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (TvRightBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_tv_right, null, false, obj);
    }

    @androidx.annotation.NonNull
    public static TvRightBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
