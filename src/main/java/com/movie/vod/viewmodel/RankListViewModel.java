package com.movie.vod.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.oo0o0Oo_2;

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
    public oo0o0Oo_2<List<VodBean>> vods = new oo0o0Oo_2<>();
    public RankListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadRankList(String rankType,String classId, int pageNo) {
        String url = "https://www.vod-api.example/api.php/v1.vod/vodphb?order_by=" + rankType + "&type=" + classId + "&page=" + pageNo + "&limit=30";
        Map<String,String> paramsMap = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0)
                .url(url)
                .tag(tag)
                .params(paramsMap)
                .success(RankChildBean.class, new Callbacks.ResponseBeanCallback<RankChildBean>() {
                    @Override
                    public void onResult(RankChildBean result) {
                        if (result!=null)
                        {
                            RankBean data = result.data;
                            if (data!=null)
                            {
                                if (data.getList() != null) {
                                    for(int i = 0; i < result.data.getList().size(); i++) {
                                        result.data.getList().get(i).setmIndex(i + 1);
                                    }
                                }
                                vods.OooOOo0(result.data.getList());
                            }
                        }
                    }
                }).error(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int state, String error) {
                vods.OooOOo0(null);
                ToastUtils.showShort(App.getWeakInstance().getResources().getString(R.string.request_fail));
            }
        }).execute();
    }

}
