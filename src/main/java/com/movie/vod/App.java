/*
 * Sets up process-wide state when the application starts. The static initializer registers header
 * and footer factories for every SmartRefreshLayout. onCreate then stores this instance in static
 * fields and configures the video player. It creates the cache and download directories and hands
 * their paths to the download manager, and last it builds the default request headers and
 * initializes the HTTP client. getInstance and getWeakInstance give no usable instance until
 * onCreate has assigned them, and getContext falls back to the application context captured there.
 */
package com.movie.vod;

import android.content.Context;
import android.os.Build;

import cn.mahua.av.BuriedPointEventImpl;

import com.lanlato.base.BaseApplication;
import com.lanlato.base.utils.DimensionUtils;
import com.lanlato.netlibrary.HttpManager;
import com.lanlato.netlibrary.RequestConfig;
import com.lanlato.netlibrary.interceptor.RedirectInterceptor;
import com.blankj.utilcode.util.Utils;
import com.jeffmony.downloader.VideoDownloadConfig;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.utils.VideoStorageUtils;
import com.movie.vod.bean.AppConfigBean;
import com.movie.vod.bean.StartBean;
import com.movie.vod.utils.CommonUtils;
import com.lanlato.base.utils.CrashHandler;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yc.kernel.utils.PlayerFactoryUtils;
import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.player.VideoViewManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class App extends BaseApplication {

    /**
     * Strong reference assigned in onCreate; getInstance returns null before that.
     */
    private static App instance;
    /**
     * Assigned in onCreate; getWeakInstance dereferences it without a null check, so it must be
     * set first.
     */
    private static WeakReference<App> appRef;
    /**
     * Static and shared by setContext and getContext; it may point at any context, not only the
     * application one.
     */
    private static WeakReference<Context> contextRef;
    private Context appContext;
    private static final String TAG = "App";

    static {

        // Registered in a static block so it is in place as soon as this class loads, before any
        // refresh layout asks for a default header; each layout gets its own MaterialHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // 20.0F is passed as the footer drawable size; a new footer is created for each
                // layout.
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }
    public static App getInstance() {
        return instance;
    }
    /**
     * Throws NullPointerException if called before onCreate has assigned appRef.
     */
    public static App getWeakInstance() {
        return appRef.get();
    }

    /**
     * If no context was stored or the stored one was collected, it stores appContext under a lock,
     * and the second check stops two threads from both replacing it. Before onCreate, appContext
     * is null and the result is null.
     */
    public Context getContext() {
        if (contextRef == null || contextRef .get() == null) {
            synchronized (this) {
                if (contextRef == null || contextRef .get() == null) {
                    contextRef = new WeakReference<>(this.appContext);
                }
            }
        }
        return contextRef .get();
    }

    /**
     * The context set here wins until it is collected; after that, getContext falls back to
     * appContext.
     */
    public static void setContext(Context context) {
        contextRef = new WeakReference<>(context);
    }
    /**
     * Public mutable state with no writers in this class; readers see null or false until other
     * code assigns it.
     */
    public static AppConfigBean config;
  public static   boolean ready = false;
    public static StartBean startBean;
    public static AppConfigBean backupConfig;
    public static List<String> items;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Utils.init(this);
        // Must come before the header block below, which calls getWeakInstance and would throw if
        // appRef were still null.
        appRef = new WeakReference<>(this);
        instance = this;

        // The ad SDK is initialized only when DimensionUtils.isEnabled(this) returns true.
        if (DimensionUtils.isEnabled(this)) {
            com.google.android.ads.admob.AdMobManager.getInstance().init(App.this, null);

        }


        // 设置播放器配置
        VideoViewManager.setConfig(VideoPlayerConfig.newBuilder()
                //设置视频view的上下文
                .setContext(this)
                .setBuriedPointEvent(new BuriedPointEventImpl())//设置播放器的埋点
                .setLogEnabled(true)//开启log打印
                .setPlayerFactory(PlayerFactoryUtils.getPlayer(3))//设置播放核心
                .setPlayOnMobileNetwork(true)
                .setEnableOrientation(false)
                .build());

        // Directories are created before the download config is built, so the absolute paths
        // passed to it exist. mkdir creates only the last path segment, and its result is not
        // checked.
        File videoCacheDir = VideoStorageUtils.getVideoCacheDir(this);
        if (!videoCacheDir.exists()) {
            videoCacheDir.mkdir();
        }
        File downloadDir = VideoStorageUtils.getDownloadDir(this);
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }
        // Passes 25000 for both timeout arguments and a concurrency of 1; initConfig below makes
        // this the singleton's configuration.
        VideoDownloadConfig config = new VideoDownloadManager.Build(this)
                .setCacheRoot(videoCacheDir.getAbsolutePath())
                .setDownloadDir(downloadDir.getAbsolutePath())
                .setTimeOut(25000, 25000)
                .setConcurrentCount(1)
                .setIgnoreCertErrors(true)
                .setFlagB(false)
                .setFlagC(false)
                .buildConfig();
        VideoDownloadManager.getInstance().initConfig(config);

        // The crash handler is installed only in debug mode.
        if (CommonUtils.isDebugMode()) {
            CrashHandler.getInstance().init(getApplicationContext());
        }

        // These headers go into RequestConfig, so they are attached to requests made through
        // HttpManager.
        Map<String, String> headers = new HashMap<>();
        headers.put("source", "streamhub");
        // Works here only because appRef was assigned earlier in onCreate.
        headers.put("uniqueID", CommonUtils.getDeviceId(App.getWeakInstance()));


        final String APP_VERSION_TEST = "40";
        headers.put("x-version", APP_VERSION_TEST);
        final String APP_PLATFORM = "Android";
        // Joins the platform name and the OS release, for example "Android 13".
        headers.put("x-os", String.format("%s %s", APP_PLATFORM, Build.VERSION.RELEASE));
        // Country and language come from the same locale; for example, locale en_US gives
        // x-country "US" and x-lang "en".
        headers.put("x-country", CommonUtils.getLocale(App.getWeakInstance()).getCountry());
        headers.put("x-lang", CommonUtils.getLocale(App.getWeakInstance()).getLanguage());

        headers.put("x-device", Build.ID);


        RequestConfig requestConfig = new RequestConfig.Builder()
                //设置 Context
                .setContext(this)
                .setStrategyType(2)
                .setHeaders(headers)
                .setBanProxy(!CommonUtils.isDebugMode())
                // the setting vod.server (e.g. -Dvod.server=http://127.0.0.1:8080) points every request at that server
                .addInterceptor(new RedirectInterceptor(System.getProperty("vod.server")))
                .build();

        // Runs last, after the headers and interceptor are fully assembled into requestConfig.
        HttpManager.getInstance().init(requestConfig);

    }

}
