/*
 * Fragment base whose onViewCreated runs eight empty hooks in a fixed order, so subclasses
 * override only the ones they need.
 */
package com.movie.vod.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：视图创建后依次调用 初始化视图 → 监听 → 数据
 */
public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overrides may rely on this order: views are set up before listeners attach to them, and
        // observers are registered before initData and loadData can deliver results.
        initView();
        initViews();
        initListener();
        initListeners();
        showVersion();
        observeData();
        initData();
        loadData();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void showVersion() {
    }

    public void observeData() {
    }

    public void initData() {
    }

    public void loadData() {
    }
}
