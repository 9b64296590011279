/*
 * Two-button dialog showing a message with cancel and confirm buttons, widened to 7/9 of the
 * display width. Views are found in onCreate, and their clicks go to an optional DialogListener
 * that is read at click time, so setListener works before or after showing. The text setters need
 * onCreate to have run first, because the view fields are null until then. Neither button
 * dismisses the dialog by itself; that is left to the listener.
 */
package com.movie.vod.ui.play.dialog;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.movie.vod.R;

public class NormalDialog extends Dialog {

    /**
     * All three views are assigned only in onCreate.
     */
    public TextView cancelButton,  confirmButton;
    public TextView messageView;

    /**
     * Public and nullable; while it is null, both button clicks do nothing.
     */
    public DialogListener listener;

    /**
     * Like the other text setters, this needs onCreate to have run.
     */
    public void setConfirmText(String str) {
        confirmButton.setText(str);
    }

    public void setCancelText(String str) {
        cancelButton.setText(str);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onCancel();
        void onConfirm();
    }
    
    public NormalDialog(@NonNull Context context) {
        super(context, R.style.PlayListDialogStyle);
    }
    
    public NormalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public NormalDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void adjustWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Same width rule as LoadingDialog: a 1080 px display gives 1080 * 7 / 9 = 840 px.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels * 7 / 9;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        adjustWidth();
        // Looked up as R.id.cancle, so the dialog_normal layout must declare that exact id.
        cancelButton = findViewById(R.id.cancle);
        confirmButton = findViewById(R.id.confirm);
        messageView = findViewById(R.id.message);
        cancelButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The field is read on each click rather than captured, so a later setListener
                // takes effect while the dialog is shown.
                if(listener != null) {
                    listener.onCancel();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
