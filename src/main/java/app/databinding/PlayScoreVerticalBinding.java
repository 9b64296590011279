package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.movie.vod.R;

public abstract class PlayScoreVerticalBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final CheckBox checkBox;
    @androidx.annotation.NonNull
    public final ImageView image;
    @androidx.annotation.NonNull
    public final TextView name;
    @androidx.annotation.NonNull
    public final TextView playProgress;
    @androidx.annotation.NonNull
    public final TextView time;

    public PlayScoreVerticalBinding(Object obj, View view, int i2, CheckBox checkBox, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i2);
        this.checkBox = checkBox;
        this.image = imageView;
        this.time = textView;
        this.name = textView2;
        this.playProgress = textView3;
    }

    @Deprecated
    public static PlayScoreVerticalBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (PlayScoreVerticalBinding) ViewDataBinding.bind(obj, view, R.layout.item_play_score_vertical);
    }

    @androidx.annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayScoreVerticalBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (PlayScoreVerticalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_play_score_vertical, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (PlayScoreVerticalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_play_score_vertical, null, false, obj);
    }

    @androidx.annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
