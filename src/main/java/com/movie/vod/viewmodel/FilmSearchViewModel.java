/*
 * Runs a search request through the shared HttpManager and publishes the film list from the
 * response to the films LiveData. Observers get null when the response or its data is missing, and
 * also on a request error, which additionally shows a failure toast.
 */
package com.movie.vod.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanlato.netlibrary.Callbacks;
import com.lanlato.netlibrary.HttpManager;
import com.lanlato.netlibrary.RequestViewModel;
import com.blankj.utilcode.util.ToastUtils;
import com.movie.vod.App;
import com.movie.vod.R;
import com.movie.vod.bean.FilmListBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class FilmSearchViewModel extends RequestViewModel {
    /**
     * Null signals no result, either from a failed request or from an empty response.
     */
    public MutableLiveData<List<VodBean>> films = new MutableLiveData<>();
    public FilmSearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void search(String key) {
        Map<String,String> params = CommonUtils.getCommonParams();
        // The key argument becomes the entire request URL, so callers pass a complete URL rather
        // than a bare search term.
        HttpManager.getInstance().method(0)
                .setUrl(key)
                .setRequestTag(tag)
                .setParams(params)
                .setOnResponseBean(FilmListBean.class, new Callbacks.ResponseBeanCallback<FilmListBean>() {
                    @Override
                    public void onResult(FilmListBean result) {
                        // Both a null response and a null data field clear the list, so stale
                        // results are not left showing.
                        if (result!=null&&result.data!=null)
                        {
                            films.setValue(result.data.list);
                        }else
                        {
                            films.setValue(null);
                        }
                    }
                }).setOnException(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int state, String error) {
                films.setValue(null);
                ToastUtils.showShort(App.getWeakInstance().getResources().getString(R.string.request_fail));
            }
        }).enqueue();
    }
}
