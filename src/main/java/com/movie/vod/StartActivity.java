/*
 * Runs the startup screen. It counts the launch, shows a random cached splash image, and starts
 * loading types, config and authentication. It then opens MainActivity on whichever comes first:
 * start data arriving, a tap on the start text, or MAX_WAIT passing. The opened flag makes every
 * later trigger a no-op.
 */
package com.movie.vod;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.movie.vod.base.BaseActivity;
import com.movie.vod.utils.AppCacheUtils;
import com.movie.vod.viewmodel.StartViewModel;
import com.quaderel.news.imageloader.ImageLoader;

import java.util.List;
import java.util.Random;

import app.databinding.StartActivityBinding;

/**
 * 启动页：缓存的启动图，启动数据（用户、热搜、分类、配置），记启动次数，然后进入首页
 */
public class StartActivity extends BaseActivity {
    /**
     * Fallback delay in milliseconds before the main screen opens without waiting for data.
     */
    private static final long MAX_WAIT = 3000;
    /**
     * Guards openMain, since up to three triggers can fire.
     */
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        AppCacheUtils.setLaunchCount(AppCacheUtils.getLaunchCount() + 1);
        List<String> images = AppCacheUtils.getSplashImages();
        if (images != null && !images.isEmpty()) {
            // nextInt(size) yields an index from 0 to size-1. For example, three images give index
            // 0, 1 or 2.
            ImageLoader.getInstance().load(images.get(new Random().nextInt(images.size()))).into(binding.splashImage).start(this);
        }
        binding.startText.setOnClickListener(v -> openMain());

        StartViewModel viewModel = ViewModelProviders.of(this).get(StartViewModel.class);
        viewModel.startData.observe(this, startBean -> {
            // The data is stored in App before the main screen starts, so that screen can read it.
            App.startBean = startBean;
            openMain();
        });
        viewModel.loadTypes();
        viewModel.loadConfig();
        viewModel.authenticate();
        // The timer is posted on the root view, so it runs on the main thread like the other
        // triggers.
        binding.getRoot().postDelayed(this::openMain, MAX_WAIT);
    }

    private void openMain() {
        // Also skips when the activity is already finishing, for example after the user backs out.
        if (opened || isFinishing()) {
            return;
        }
        opened = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
