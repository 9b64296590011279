/*
 * Collects everything one image load needs in a mutable object filled through
 * ImageRequestBuilder's chained setters, each of which returns the same builder. The builder owns
 * a single ImageOptions, so build() returns that instance itself and later setter calls still
 * change it. display, start and show all end in display, which stores the context and passes the
 * options to ImageLoader.getInstance().applyOptions. with and into only record values and start
 * nothing.
 */
package com.quaderel.news.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.quaderel.news.imageloader.progress.ProgressListener;

import java.io.File;

/**
 * 一次图片加载的参数，由 ImageRequestBuilder 填写，交给 ImageEngine.displayImage
 */
public class ImageOptions {
    /**
     * Set by with() and overwritten by the context passed to display, start or show.
     */
    public Context context;
    public ImageView imageView;
    /** 图片地址 */
    public String url;
    /** 备用地址：依次尝试，先到先显示 */
    public String[] urls;
    /** urls 中每个地址的等待时间（毫秒），<= 0 为 10 秒 */
    public int retryDelay;
    /** 没有 url 时加载的 Drawable / File */
    public Object model;
    /** 没有 url 且没有 model 时加载的资源 id */
    public int resId;
    /** 占位图资源 id */
    public int placeholder;
    /** 加载失败时的图片资源 id */
    public int error;
    /** 圆角（dp） */
    public float radius;
    /**
     * The builder has no setter for cornerType, so it stays 0 unless assigned directly.
     */
    public int cornerType;
    /** ImageLoader.SCALE_FIT_CENTER / SCALE_CENTER_INSIDE / SCALE_CENTER_CROP，NO_VALUE 不设置 */
    public int scaleType = ImageLoader.NO_VALUE;
    public Transformation<Bitmap> transformation;
    public boolean animate;
    public boolean circle;
    /** 边框宽度（dp）与颜色 */
    public int borderWidth;
    public int borderColor;
    public ProgressListener progressListener;
    public ImageLoader.SimpleLoadListener listener;

    public static class ImageRequestBuilder {
        /**
         * Created once per builder and returned by build(), so reusing a builder reuses and
         * mutates the same options.
         */
        private final ImageOptions options = new ImageOptions();

        public ImageRequestBuilder with(Context context) {
            options.context = context;
            return this;
        }

        public ImageRequestBuilder load(String url) {
            options.url = url;
            return this;
        }

        public ImageRequestBuilder urls(String[] urls) {
            options.urls = urls;
            return this;
        }

        /**
         * Writes retryDelay, the per-address wait described on that field.
         */
        public ImageRequestBuilder timeout(int retryDelay) {
            options.retryDelay = retryDelay;
            return this;
        }

        /**
         * load(File) and load(Drawable) share model, so whichever is called last wins; load(int)
         * writes resId separately.
         */
        public ImageRequestBuilder load(File file) {
            options.model = file;
            return this;
        }

        public ImageRequestBuilder load(Drawable drawable) {
            options.model = drawable;
            return this;
        }

        public ImageRequestBuilder load(int resId) {
            options.resId = resId;
            return this;
        }

        public ImageRequestBuilder placeholder(int placeholder) {
            options.placeholder = placeholder;
            return this;
        }

        public ImageRequestBuilder error(int error) {
            options.error = error;
            return this;
        }

        /**
         * Only records the target view; nothing loads until display, start or show is called.
         */
        public ImageRequestBuilder into(ImageView imageView) {
            options.imageView = imageView;
            return this;
        }

        public ImageRequestBuilder radius(float radius) {
            options.radius = radius;
            return this;
        }

        /**
         * Same as radius(), so the value is in dp.
         */
        public ImageRequestBuilder cornerRadius(float radius) {
            return radius(radius);
        }

        public ImageRequestBuilder scaleType(int scaleType) {
            options.scaleType = scaleType;
            return this;
        }

        public ImageRequestBuilder borderWidth(int borderWidth) {
            options.borderWidth = borderWidth;
            return this;
        }

        public ImageRequestBuilder borderColor(int borderColor) {
            options.borderColor = borderColor;
            return this;
        }

        public ImageRequestBuilder transform(Transformation<Bitmap> transformation) {
            options.transformation = transformation;
            return this;
        }

        public ImageRequestBuilder setAnimated(boolean animate) {
            options.animate = animate;
            return this;
        }

        public ImageRequestBuilder circleCrop(boolean circle) {
            options.circle = circle;
            return this;
        }

        public ImageRequestBuilder progress(ProgressListener listener) {
            options.progressListener = listener;
            return this;
        }

        public ImageRequestBuilder listener(ImageLoader.SimpleLoadListener listener) {
            options.listener = listener;
            return this;
        }

        /**
         * Hands out the builder's own instance, not a copy.
         */
        public ImageOptions build() {
            return options;
        }

        /** 以下各方法：设置上下文并立即加载 */
        public void display(Context context) {
            // The context given here replaces any set by with(), and calling display twice loads
            // the same options twice.
            options.context = context;
            ImageLoader.getInstance().applyOptions(context, options);
        }

        public void start(Context context) {
            display(context);
        }

        public void show(Activity activity) {
            display(activity);
        }
    }
}
