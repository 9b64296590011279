/*
 * Requests one page of a ranking list, with its order type and class, and publishes the returned
 * videos to the vods LiveData. Before publishing, each video is numbered by its place in the
 * returned list. A request error publishes null and shows a failure toast.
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
import com.movie.vod.bean.RankBean;
import com.movie.vod.bean.RankChildBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class RankListViewModel extends RequestViewModel {
    public MutableLiveData<List<VodBean>> vods = new MutableLiveData<>();
    public RankListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadRankList(String rankType,String classId, int pageNo) {
        // Each page is fixed at 30 items; rankType, classId and pageNo are concatenated without
        // encoding.
        String url = "https://www.vod-api.example/api.php/v1.vod/vodphb?order_by=" + rankType + "&type=" + classId + "&page=" + pageNo + "&limit=30";
        Map<String,String> paramsMap = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0)
                .setUrl(url)
                .setRequestTag(tag)
                .setParams(paramsMap)
                .setOnResponseBean(RankChildBean.class, new Callbacks.ResponseBeanCallback<RankChildBean>() {
                    @Override
                    public void onResult(RankChildBean result) {
                        if (result!=null)
                        {
                            RankBean data = result.data;
                            if (data!=null)
                            {
                                // Numbering starts again at 1 for every response, so page 2 is
                                // also numbered 1 to 30 rather than 31 to 60.
                                if (data.getList() != null) {
                                    for(int i = 0; i < result.data.getList().size(); i++) {
                                        result.data.getList().get(i).setmIndex(i + 1);
                                    }
                                }
                                // Can publish null when data has no list; a null response or null
                                // data publishes nothing.
                                vods.setValue(result.data.getList());
                            }
                        }
                    }
                }).setOnException(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int state, String error) {
                // Null lets observers tell a failed page load from an empty one.
                vods.setValue(null);
                ToastUtils.showShort(App.getWeakInstance().getResources().getString(R.string.request_fail));
            }
        }).enqueue();
    }

}
