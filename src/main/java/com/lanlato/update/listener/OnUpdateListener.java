/*
 * Callback with two outcomes for an update: proceed with it, or cancel it.
 */
package com.lanlato.update.listener;

public interface OnUpdateListener {
    void onUpdate();

    void onCancel();
}
