/*
 * Wraps the item_play_score_vertical layout, whose views are a CheckBox, an ImageView and three
 * TextViews. The static factories either inflate that layout or attach to a view already inflated
 * from it. Overloads without a component pass DataBindingUtil.getDefaultComponent() through to the
 * ViewDataBinding calls. Subclasses find the five views and pass them to the constructor.
 */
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

    /**
     * The parameter order is checkBox, image, time, name, playProgress, which differs from the
     * field order, so callers must pass time before name and playProgress.
     */
    public PlayScoreVerticalBinding(Object bindingComponent, View view, int localFieldCount, CheckBox checkBox, ImageView image, TextView time, TextView name, TextView playProgress) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = checkBox;
        this.image = image;
        this.time = time;
        this.name = name;
        this.playProgress = playProgress;
    }

    @Deprecated
    public static PlayScoreVerticalBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Resolves the binding registered for item_play_score_vertical and casts it, so the view
        // must have been inflated from that layout.
        return (PlayScoreVerticalBinding) ViewDataBinding.bind(component, view, R.layout.item_play_score_vertical);
    }

    @androidx.annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument inflate.
        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayScoreVerticalBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the view is added to viewGroup; with false, viewGroup only
        // provides layout parameters.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_play_score_vertical, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object component) {
        // No parent, so the view stays detached and its root layout attributes are not resolved.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_play_score_vertical, null, false, component);
    }

    @androidx.annotation.NonNull
    public static PlayScoreVerticalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Shortest form: detached inflation with the default component.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
