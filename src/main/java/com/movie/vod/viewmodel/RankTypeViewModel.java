package com.movie.vod.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.oo0o0Oo_2;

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
    public oo0o0Oo_2<RankTypeBean> rankTypes = new oo0o0Oo_2<>();
    public RankTypeViewModel(@NonNull Application application) {
        super(application);
    }
    public void loadRankTypes() {

        String url = "https://www.vod-api.example/api.php/v1.newvod/rank";
        Map<String,String> paramsMap = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0)
                .url(url)
                .tag(tag)
                .params(paramsMap)
                .success(RankTypeBean.class, new Callbacks.ResponseBeanCallback<RankTypeBean>() {
                    @Override
                    public void onResult(RankTypeBean result) {
                        if (result!=null&&result.data!=null)
                        {
                            rankTypes.OooOOo0(result);
                        }
                    }
                }).error(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int state, String error) {
                rankTypes.OooOOo0(null);
                DimensionUtils.showToast(App.getWeakInstance().getResources().getString(R.string.request_fail));
            }
        }).execute();
    }
}
