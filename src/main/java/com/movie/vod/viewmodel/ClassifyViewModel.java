/*
 * Fetches the list of classes for one content type through the shared HttpManager, sending the
 * common parameters and the tag inherited from RequestViewModel. The callback publishes the result
 * to the classes LiveData. On a request error it publishes null and shows a failure toast.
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
import com.movie.vod.bean.CardBean;
import com.movie.vod.bean.HomeChildBean;
import com.movie.vod.bean.TypeBean;
import com.movie.vod.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class ClassifyViewModel extends RequestViewModel {
    /**
     * Set to null on a request error; left unchanged when the response or its data is null.
     */
    public MutableLiveData<List<CardBean>> classes = new MutableLiveData<>();
    public ClassifyViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadClasses(String typeId) {
        // typeId is appended to the query string as given, without encoding.
        String url = "https://www.vod-api.example/api.php/v1.newvod/type?type_id=" + typeId;
        Map<String,String> paramsMap = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0)
                .setUrl(url)
                .setRequestTag(tag)
                .setParams(paramsMap)
                .setOnResponseBean(HomeChildBean.class, new Callbacks.ResponseBeanCallback<HomeChildBean>() {
                    @Override
                    public void onResult(HomeChildBean result) {
                        if (result!=null)
                        {
                            TypeBean data = result.data;
                            if (data!=null)
                            {
                                // LiveData.setValue must run on the main thread, so this relies on
                                // the callback being delivered there.
                                classes.setValue(data.getClasses());

                            }
                        }
                    }
                }).setOnException(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int state, String error) {
                // Null tells observers the load failed, as opposed to an empty list.
                classes.setValue(null);
                ToastUtils.showShort(App.getWeakInstance().getResources().getString(R.string.request_fail));
            }
        }).enqueue();
    }
}
