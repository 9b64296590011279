/*
 * Shows one switch row for the player's bottom progress bar, backed by AppCacheUtils.
 */
package com.movie.vod.ui.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.movie.vod.R;
import com.movie.vod.base.BaseActivity;
import com.movie.vod.utils.AppCacheUtils;

import app.databinding.SettingActivityBinding;

/**
 * 设置：播放器底部进度条
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.titleText.setText(R.string.setting_bottom_progress);
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write it back.
        binding.checkBox.setChecked(AppCacheUtils.isShowBottomProgressbar());
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> AppCacheUtils.setShowBottomProgressbar(isChecked));
        // Tapping the row toggles the box, which fires the listener above and saves the new value.
        binding.leftLayout.setOnClickListener(v -> binding.checkBox.toggle());
    }
}
