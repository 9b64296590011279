/*
 * Shows a dialog with the new version's name and its change text. Confirming opens the item's url,
 * or a market details link built from its package name when the url is empty. Both buttons tell
 * the optional listener first (onUpdate or onCancel) and then dismiss the dialog.
 */
package com.lanlato.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanlato.update.R;
import com.lanlato.update.listener.OnUpdateListener;
import com.lanlato.update.model.UpdateResponse;

/**
 * 新版本提示：版本号和更新内容，更新打开下载（或商店）地址
 */
public class UpdateDialog extends Dialog {
    /**
     * The dialog uses the activity for string formatting and to launch the url.
     */
    private final Activity activity;
    private final UpdateResponse.Item item;
    /**
     * The listener may stay null, and it is read at click time, so it can be set after the dialog
     * is created.
     */
    private OnUpdateListener listener;

    public UpdateDialog(Activity activity, UpdateResponse.Item item) {
        super(activity);
        this.activity = activity;
        this.item = item;
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        ((TextView) findViewById(R.id.update_title)).setText(activity.getString(R.string.update_new_version, item.versionName));
        ((TextView) findViewById(R.id.update_content)).setText(item.content);
        findViewById(R.id.update_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdate();
            }
            String url = TextUtils.isEmpty(item.url) ? "market://details?id=" + item.packageName : item.url;
            // If no app handles the url, the exception is swallowed, so the dialog still
            // dismisses.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
            dismiss();
        });
        findViewById(R.id.update_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
    }
}
