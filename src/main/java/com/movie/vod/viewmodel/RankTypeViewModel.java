/*
 * Loads the available ranking types and publishes the whole response bean to rankTypes, but only
 * when its data field is present. A request error publishes null and shows a failure toast through
 * DimensionUtils.
 */
package com.movie.vod.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanlato.base.utils.DimensionUtils;
import com.lanlato.netlibrary.Callbacks;
import com.lanlato.netlibrary.HttpManager;
import com.lanlato.netlibrary.RequestViewModel;
import com.movie.vod.App;
import com.movie.vod.R;
import com.movie.vod.bean.RankTypeBean;
import com.movie.vod.utils.CommonUtils;

import java.util.Map;

public class RankTypeViewModel extends RequestViewModel {
    /**
     * Holds the full response bean, not just its data, so observers read the types through the
     * data field.
     */
    public MutableLiveData<RankTypeBean> rankTypes = new MutableLiveData<>();
    public RankTypeViewModel(@NonNull Application application) {
        super(application);
    }
    public void loadRankTypes() {

        String url = "https://www.vod-api.example/api.php/v1.newvod/rank";
        Map<String,String> paramsMap = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0)
                .setUrl(url)
                .setRequestTag(tag)
                .setParams(paramsMap)
                .setOnResponseBean(RankTypeBean.class, new Callbacks.ResponseBeanCallback<RankTypeBean>() {
                    @Override
                    public void onResult(RankTypeBean result) {
                        // A response without data leaves the previous value unchanged.
                        if (result!=null&&result.data!=null)
                        {
                            rankTypes.setValue(result);
                        }
                    }
                }).setOnException(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int state, String error) {
                // Null tells observers the request failed.
                rankTypes.setValue(null);
                DimensionUtils.showToast(App.getWeakInstance().getResources().getString(R.string.request_fail));
            }
        }).enqueue();
    }
}
