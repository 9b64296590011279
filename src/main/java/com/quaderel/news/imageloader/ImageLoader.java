/*
 * Gives the app one shared entry point for image loading. Most public methods start a fresh
 * ImageRequestBuilder with one setting applied and return it, so callers chain the remaining
 * options on that builder. The only state held here is the lazily created singleton and the
 * current ImageEngine, which starts as a GlideImageLoader and can be replaced through setEngine or
 * setConfig. Pause, resume, download, downloadOnly and applyOptions forward to that engine and
 * return early when the context or engine is null.
 */
package com.quaderel.news.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.quaderel.news.imageloader.ImageOptions.ImageRequestBuilder;
import com.quaderel.news.imageloader.glide.GlideImageLoader;
import com.quaderel.news.imageloader.progress.ProgressListener;
import com.bumptech.glide.load.Transformation;

import java.io.File;

public class ImageLoader {
    /**
     * 单例
     */
    private static ImageLoader instance = null;
    public static final int NO_VALUE = -1;

    public static final int SCALE_FIT_CENTER = 2;
    public static final int SCALE_CENTER_INSIDE = 5;
    public static final int SCALE_CENTER_CROP = 6;

    /**
     * 图片加载引擎
     */
    private ImageEngine engine;

    /**
     * The constructor is public, so separately constructed loaders each own their own engine; only
     * getInstance returns the shared one.
     */
    public ImageLoader() {
        engine = new GlideImageLoader();
    }

    public static ImageLoader getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Holds only the outcome of the last callback: onSuccess and onResource set success to true,
     * and onFail sets it to false. Before any callback fires it stays at the default false.
     */
    public static class SimpleLoadListener implements LoadCallback {
        public boolean success;

        @Override
        public void onSuccess(String path, String copyPath) {
            success = true;
        }

        @Override
        public void onResource(Drawable drawable, boolean isGif) {
            success = true;
        }

        @Override
        public void onFail() {
            success = false;
        }
    }


    public interface LoaderConstants {
        int ZERO = 0;
    }

    /**
     * Options never combine across calls on ImageLoader: calling load(file) and then
     * placeholder(id) here gives two unrelated builders, so the placeholder has to be set on the
     * builder returned by load.
     */
    public ImageRequestBuilder load(File file) {
        return new ImageRequestBuilder().load(file);
    }

    public ImageRequestBuilder setAnimated(boolean animate) {
        return new ImageRequestBuilder().setAnimated(
                animate);
    }

    /**
     * 暂停加载
     */
    public void pauseRequests(Context context) {
        // A null context, or an engine cleared through setEngine(null), simply skips the pause
        // with no error.
        if (context == null) {
            return;
        }
        if (engine == null) {
            return;
        }
        engine.pauseRequests(context);
    }

    /**
     * 恢复加载
     */
    public void resumeRequests(Context context) {
        if (context == null) {
            return;
        }
        if (engine == null) {
            return;
        }
        engine.resumeRequests(context);
    }

    /**
     * 初始化上下文
     */
    public ImageRequestBuilder with(Context context) {
        return new ImageRequestBuilder().with(context);
    }

    public interface LoadCallback {
        void onSuccess(String path, String copyPath);

        void onResource(Drawable drawable, boolean isGif);

        void onFail();
    }


    /**
     * 同步方法 请在RXJava中调用
     */
    public void download(Context context, String url, SimpleLoadListener listener) {
        // Nothing is returned, so the outcome reaches the caller only through listener. If this
        // guard returns, no callback fires and listener.success keeps whatever value it already
        // had.
        if (context == null) {
            return;
        }
        if (engine == null) {
            return;
        }
        engine.loadWithCallback(context, url, listener);
    }

    public ImageRequestBuilder load(int resId) {
        return new ImageRequestBuilder().load(resId);
    }

    public ImageRequestBuilder load(Drawable drawable) {
        return new ImageRequestBuilder().load(drawable);
    }


    public ImageRequestBuilder placeholder(int placeholder) {
        return new ImageRequestBuilder().placeholder(placeholder);
    }


    /**
     * 同步方法 请在RXJava中调用
     */
    public File downloadOnly(Context context, String url, SimpleLoadListener listener) {
        // Null means the call was skipped; otherwise the engine's File result is returned
        // unchanged.
        if (context == null) {
            return null;
        }
        if (engine == null) {
            return null;
        }
        return engine.downloadImage(context, url, listener);
    }

    public ImageRequestBuilder into(ImageView imageView) {
        return new ImageRequestBuilder().into(imageView);
    }

    public ImageRequestBuilder listener(SimpleLoadListener listener) {
        return new ImageRequestBuilder().listener(listener);
    }

    /**
     * 修改ImageConfig的默认配置
     */
    public void setConfig(ImageConfig config) {
        // Either branch installs a new GlideImageLoader, which replaces any engine supplied
        // through setEngine; config, even when null, is then handed to it.
        if (config == null) {
            engine = new GlideImageLoader();
        } else {
            engine = new GlideImageLoader();
        }
        engine.setConfig(config);
    }

    /**
     * 将ImageOptions交给加载引擎处理
     */
    public void applyOptions(Context context, ImageOptions options) {
        if (context == null) {
            return;
        }
        if (engine == null) {
            return;
        }
        engine.displayImage(context, options);
    }

    public ImageRequestBuilder scaleType(int scaleType) {
        return new ImageRequestBuilder().scaleType(scaleType);
    }

    public ImageRequestBuilder error(int drawable) {
        return new ImageRequestBuilder().error(drawable);
    }

    public ImageRequestBuilder radius(float radius) {
        return new ImageRequestBuilder().radius(radius);
    }


    public ImageRequestBuilder circleCrop(boolean circle) {
        return new ImageRequestBuilder().circleCrop(circle);
    }

    public ImageRequestBuilder progress(ProgressListener listener) {
        return new ImageRequestBuilder().progress(listener);
    }

    public ImageRequestBuilder timeout(int retryDelay) {
        return new ImageRequestBuilder().timeout(retryDelay);
    }

    public ImageRequestBuilder borderWidth(int borderWidth) {
        return new ImageRequestBuilder().borderWidth(borderWidth);
    }

    /**
     * Null is accepted and turns the engine-backed calls into no-ops until setEngine or setConfig
     * installs an engine again.
     */
    public void setEngine(ImageEngine imageEngine) {
        engine = imageEngine;
    }

    public ImageRequestBuilder transform(Transformation<Bitmap> transformation) {
        return new ImageRequestBuilder().transform(transformation);
    }

    public ImageRequestBuilder borderColor(int borderColor) {
        return new ImageRequestBuilder().borderColor(borderColor);
    }

    public ImageRequestBuilder load(String url) {
        return new ImageRequestBuilder().load(url);
    }

    public ImageRequestBuilder urls(String[] urls) {
        return new ImageRequestBuilder().urls(urls);
    }
}
