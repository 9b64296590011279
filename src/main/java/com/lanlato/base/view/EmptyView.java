/*
 * Shows a placeholder in one of three states: hidden, a loading indicator, or an error image with
 * a message. It inflates one layout, looks up its four child views by id, and starts GONE. Each
 * show method sets the outer visibility along with the children it needs, so callers can switch
 * between states in any order.
 */
package com.lanlato.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlato.base.R;

public class EmptyView extends LinearLayout {

    private LinearLayout errorLayout;
    private ImageView errorImage;
    private TextView errorMessage;
    private View loadingLayout;

    public EmptyView(Context context) {
        super(context);
        initViews(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with a null parent and then added with match-parent params, so the layout
        // file's own root params are ignored.
        View content = LayoutInflater.from(context).inflate(R.layout.view_list_empty, null);
        addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorLayout = findViewById(R.id.error_layout);
        errorImage = findViewById(R.id.error_image);
        errorMessage = findViewById(R.id.error_message);
        loadingLayout = findViewById(R.id.loading_layout);
        setVisibility(GONE);
    }

    /**
     * Sets the image and message back to VISIBLE because an earlier call may have hidden them; the
     * error methods then hide whichever one is missing.
     */
    private void showContent() {
        setVisibility(VISIBLE);
        errorLayout.setVisibility(VISIBLE);
        errorMessage.setVisibility(VISIBLE);
        errorImage.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
    }

    /**
     * Leaves the image and message flags as they are; showContent resets them the next time an
     * error is shown.
     */
    public void hide() {
        setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void showError(final int errorRes, final String error) {
        showContent();
        if (errorRes == 0) {
            errorImage.setVisibility(GONE);
        } else {
            errorImage.setImageResource(errorRes);
        }
        if (TextUtils.isEmpty(error)) {
            errorMessage.setVisibility(GONE);
        } else {
            errorMessage.setText(error);
        }
        // setOnClickListener makes a view clickable even when given null, so clickable is cleared
        // explicitly to drop any action left by showErrorWithAction.
        errorLayout.setOnClickListener(null);
        errorLayout.setClickable(false);
    }


    public void showLoading() {
        setVisibility(VISIBLE);
        loadingLayout.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
        errorMessage.setVisibility(GONE);
        errorImage.setVisibility(GONE);
    }

    public void showErrorWithAction(final int errorRes, final String error, OnClickListener action) {
        showContent();

        if (errorRes == 0) {
            errorImage.setVisibility(GONE);
        } else {
            errorImage.setImageResource(errorRes);
        }

        if (TextUtils.isEmpty(error)) {
            errorMessage.setVisibility(GONE);
        } else {
            errorMessage.setText(error);
        }

        // The whole error area becomes the tap target; a null action leaves it clickable but with
        // no handler.
        errorLayout.setOnClickListener(action);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

}
