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
import com.movie.vod.bean.FilmListBean;
import com.movie.vod.bean.VodBean;
import com.movie.vod.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class FilmSearchViewModel extends RequestViewModel {
    public oo0o0Oo_2<List<VodBean>> films = new oo0o0Oo_2<>();
    public FilmSearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void search(String key) {
        Map<String,String> params = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0)
                .url(key)
                .tag(tag)
                .params(params)
                .success(FilmListBean.class, new Callbacks.ResponseBeanCallback<FilmListBean>() {
                    @Override
                    public void onResult(FilmListBean result) {
                        if (result!=null&&result.data!=null)
                        {
                            films.OooOOo0(result.data.list);
                        }else
                        {
                            films.OooOOo0(null);
                        }
                    }
                }).error(new Callbacks.ErrorCallback() {
            @Override
            public void onError(Exception e, int state, String error) {
                films.OooOOo0(null);
                ToastUtils.showShort(App.getWeakInstance().getResources().getString(R.string.request_fail));
            }
        }).execute();
    }
}
