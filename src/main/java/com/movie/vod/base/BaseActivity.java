/*
 * After the core setup, passes each newly created activity to App.setContext. Subclasses set their
 * own layout.
 */
package com.movie.vod.base;

import android.os.Bundle;

import com.lanlato.base.BaseCoreActivity;
import com.movie.vod.App;

/**
 * 页面基类：子类自己设置布局（data binding）
 */
public class BaseActivity extends BaseCoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setContext(this);
    }
}
