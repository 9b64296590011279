package com.movie.vod.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's empty/loading/error view (id emptyview in the screens' layouts), the base library's EmptyView.
 */
public class EmptyView extends com.lanlato.base.view.EmptyView {
    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
