/*
 * Full-screen player for a single live stream. start() packs the name and url into the Intent, and
 * onCreate reads them back and attaches a controller with seeking turned off. It then sets the url
 * and starts playback 300 ms later. onPause, onResume and onDestroy pass through to pause, resume
 * and release on the player, so playback follows the activity lifecycle.
 */
package com.movie.vod.ui.play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.TvActivityBinding;

import cn.mahua.av.controller.TvController;

import com.blankj.utilcode.util.BarUtils;
import com.movie.vod.R;
import com.movie.vod.base.BaseActivity;

public class TvActivity extends BaseActivity {

    public String url;
    public String title;

    public TvActivityBinding binding;

    private TvController controller;

    /**
     * The extra keys "name" and "url" must match the keys onCreate reads; a mismatch gives null
     * title and url.
     */
    public static void start(Context context, String name, String url) {
        Intent intent = new Intent(context, TvActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv);
        // 设置状态栏为透明
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // getStringExtra returns null when the extra is missing, and that null then goes to
        // setTitle and setUrl unchanged.
        title = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        initViews();

        // 初始化自定义控制器
        controller = new TvController(this);
        // 设置标题
        controller.setTitle(title);
        // 设置是否可以拖动进度条
        controller.setCanChangePosition(false); // 直播不能拖动

        // 设置控制器
        binding.videoPlayer.setController(controller);

        // 设置视频地址
        binding.videoPlayer.setUrl(url);

        // 延迟 300 毫秒后开始播放
        binding.videoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs from the player view's message queue once the delay has passed, after
                // onCreate has returned.
                binding.videoPlayer.start();
            }
        }, 300);
    }

    private void initViews() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放播放器
        binding.videoPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.resume();
    }

}
