/*
 * Adds three wrappers over the base library's EmptyView that pass their arguments straight to
 * showError or showErrorWithAction.
 */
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

    public void showErrorMessage(int errorRes, String error) {
        showError(errorRes, error);
    }

    public void showError(int errorRes, String error, OnClickListener action) {
        showErrorWithAction(errorRes, error, action);
    }

    /**
     * Uses the same error-with-action display as showError, so a plain message looks like an error
     * here.
     */
    public void showMessage(int res, String message, OnClickListener action) {
        showErrorWithAction(res, message, action);
    }
}
