/*
 * Modal loading dialog with one message line, widened to 7/9 of the display width once its layout
 * is set. The message view is found only in onCreate, which Dialog runs when it is first created
 * or shown, so setMessage must come after that.
 */
package com.movie.vod.ui.play.dialog;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.movie.vod.R;

public class LoadingDialog extends Dialog {
    /**
     * Null until onCreate runs.
     */
    public TextView messageView;
    public LoadingDialog(@NonNull Context context) {
        // Only this constructor applies PlayListDialogStyle; the other two pass the given theme or
        // cancel settings to Dialog.
        super(context, R.style.PlayListDialogStyle);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public void adjustWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080 px display gives 1080 * 7 /
        // 9 = 840 px.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels * 7 / 9;
        getWindow().setAttributes(layoutParams);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        adjustWidth();
        messageView = findViewById(R.id.message);
        // Touches outside do not dismiss the dialog, and back-press cancel keeps the Dialog
        // default.
        setCanceledOnTouchOutside(false);
    }
}
