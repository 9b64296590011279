/*
 * Exposes a string result as LiveData and cancels network work when cleared. In onCleared its tag
 * is passed to the strategy's cancel, so the requests meant to stop are those given this tag
 * through requestTag.
 */
package com.lanlato.netlibrary;

import androidx.annotation.NonNull;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class RequestViewModel extends AndroidViewModel {

    public MutableLiveData<String> result;
    public String tag;

    public LiveData<String> getResult() {
        return result;
    }

    public RequestViewModel(@NonNull Application application) {
        super(application);
        result = new MutableLiveData<>();
        // Class name plus creation time in milliseconds, so instances created at different times
        // get different tags.
        tag = getClass().getName() + System.currentTimeMillis();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Skips the cancel when no strategy has been set or created yet.
        if (HttpManager.getInstance().strategy != null) {
            HttpManager.getInstance().strategy.cancel(tag);
        }
    }
}
