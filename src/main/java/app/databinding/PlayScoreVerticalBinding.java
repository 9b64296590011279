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
    @annotation.NonNull
    public final CheckBox checkBox;
    @annotation.NonNull
    public final ImageView image;
    @annotation.NonNull
    public final TextView name;
    @annotation.NonNull
    public final TextView playProgress;
    @annotation.NonNull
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
    public static PlayScoreVerticalBinding bind(@annotation.NonNull View view, @annotation.Nullable Object obj) {
        return (PlayScoreVerticalBinding) ViewDataBinding.bind(obj, view, R.layout.item_play_score_vertical);
    }

    @annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@annotation.NonNull LayoutInflater layoutInflater, @annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayScoreVerticalBinding bind(@annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@annotation.NonNull LayoutInflater layoutInflater, @annotation.Nullable ViewGroup viewGroup, boolean z, @annotation.Nullable Object obj) {
        return (PlayScoreVerticalBinding) ViewDataBinding.inflate(layoutInflater, R.layout.item_play_score_vertical, viewGroup, z, obj);
    }

    @Deprecated
    @annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@annotation.NonNull LayoutInflater layoutInflater, @annotation.Nullable Object obj) {
        return (PlayScoreVerticalBinding) ViewDataBinding.inflate(layoutInflater, R.layout.item_play_score_vertical, null, false, obj);
    }

    @annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
