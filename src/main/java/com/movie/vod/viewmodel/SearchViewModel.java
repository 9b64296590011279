/*
 * Runs a keyword search for videos one page at a time and publishes each page's list through
 * vodList. loadVods builds the query URL, adds the common parameters from CommonUtils and enqueues
 * the request on the shared HttpManager, whose callbacks update vodList.
 */
package com.movie.vod.viewmodel;

import androidx.annotation.NonNull;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlato.netlibrary.Callbacks;
import com.lanlato.netlibrary.HttpManager;
import com.lanlato.netlibrary.RequestViewModel;
import com.movie.vod.App;
import com.movie.vod.R;
import com.movie.vod.bean.SeekBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class SearchViewModel extends RequestViewModel {


    /**
     * vodList
     */
    public MutableLiveData<List<VodBean>> vodList = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 按关键词搜索影片
     */
    public void loadVods(final int page, String keyword) {
        StringBuilder apiUrl = new StringBuilder();
        // Page size is fixed at 10. For example, page 2 with keyword "a b" ends in
        // page=2&wd=a%20b, because Uri.encode percent-encodes the space and any non-ASCII text.
        apiUrl.append("https://api.vodsite.example/api.php/v1.vod?limit=10&page=")
                .append(page)
                .append("&wd=")
                .append(android.net.Uri.encode(keyword));
        Map<String, String> params = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0)
                .setUrl(apiUrl.toString())
                .setRequestTag(tag)
                .setParams(params)
                .setOnResponseBean(SeekBean.class, new Callbacks.ResponseBeanCallback<SeekBean>() {
                    @Override
                    public void onResult(SeekBean data) {
                        // A null response or null data leaves vodList unchanged, but a null list
                        // inside data is published as null.
                        if (data != null && data.data != null) {
                            vodList.setValue(data.data.list);
                        }
                    }
                }).setOnException(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int code, String msg) {
                // On error, null is published so observers still receive a value, and a short
                // toast shows the request_fail string.
                vodList.setValue(null);
                ToastUtils.showShort(App.getWeakInstance().getResources().getString(R.string.request_fail));

            }
        }).enqueue();
    }

}
