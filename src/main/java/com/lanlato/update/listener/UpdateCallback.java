/*
 * Result callback: the parsed UpdateResponse on success, or an exception with a code and message.
 */
package com.lanlato.update.listener;

import com.lanlato.update.model.UpdateResponse;

public interface UpdateCallback {
    void onSuccess(UpdateResponse response);

    void onError(Exception error, int code, String msg);
}
