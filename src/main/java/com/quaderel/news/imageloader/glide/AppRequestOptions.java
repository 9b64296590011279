/*
 * Builds Glide request settings typed as this subclass, so chained calls keep returning
 * AppRequestOptions instead of the base type. Static factories start a new instance and apply one
 * setting, except six that build their instance once, make it auto-cloning and return that same
 * object on every later call. Every instance method forwards to the matching RequestOptions method
 * and casts the result back. A chain such as centerCropTransform().placeholder(id) therefore stays
 * typed to this class from start to end.
 */
package com.quaderel.news.imageloader.glide;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The class is final, so the overrides below never have to deal with a subclass; each casts
 * whatever the base method returns back to this type.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable{
    /**
     * Caches for the parameterless factories: each stays null until its factory first runs, then
     * holds one auto-cloning instance shared by all later callers.
     */
    private static AppRequestOptions fitCenterOptions;
    private static AppRequestOptions noTransformOptions;

    private static AppRequestOptions noAnimationOptions;

    private static AppRequestOptions centerInsideOptions;

    private static AppRequestOptions circleCropOptions;

    private static AppRequestOptions centerCropOptions;
    /**
     * Creates the shared center-crop instance on the first call and returns it afterwards. Because
     * autoClone was applied, a caller chaining .placeholder(id) onto it gets a new copy holding
     * both settings, while the cached object keeps only center-crop, so one caller's additions
     * never reach another.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            centerCropOptions = new AppRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    /**
     * Same lazy caching as centerCropTransform, with the image scaled to fit inside the target
     * without enlarging it.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new AppRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    /**
     * Shared circle-crop instance; like the other cached ones, changing it yields a copy.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions circleCropTransform() {
        if (circleCropOptions == null) {
            circleCropOptions = new AppRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * Uncached factory: each call returns a new instance the caller may keep changing in place;
     * decode sets the resource class the request must produce.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions ofResourceClass(@NonNull Class<?> resourceClass){
        return new AppRequestOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new AppRequestOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new AppRequestOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new AppRequestOptions().encodeFormat(format);
    }

    /**
     * The quality applies when the loaded bitmap is encoded with the compress format, such as 90
     * with JPEG; the annotation limits it to 0 through 100.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions qualityOf(@IntRange(from = 0, to = 100) int value) {
        return new AppRequestOptions().encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions errorResOf(@DrawableRes int resourceId) {
        return new AppRequestOptions().error(resourceId);
    }

    /**
     * A null drawable is accepted, as the annotation shows.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@Nullable Drawable drawable) {
        return new AppRequestOptions().error(drawable);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new AppRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions decodeFormatOf(@NonNull DecodeFormat format) {
        return new AppRequestOptions().format(format);
    }

    /**
     * The value is a video frame time in microseconds, so 2000000 asks for the frame about two
     * seconds in.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions frameTimeOf(@IntRange(from = 0) long value) {
        return new AppRequestOptions().frame(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions noAnimation() {
        // Shared instance with animated transitions turned off.
        if (noAnimationOptions == null) {
            noAnimationOptions = new AppRequestOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions noTransform() {
        // Shared instance that clears any transformation, so the image is shown as decoded.
        if (noTransformOptions == null) {
            noTransformOptions = new AppRequestOptions().dontTransform().autoClone();
        }
        return noTransformOptions;
    }

    /**
     * The type parameter ties the value to the option, so an Option<Integer> only accepts an
     * Integer.
     */
    @NonNull
    @CheckResult
    public static <T> AppRequestOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
        return new AppRequestOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions priorityOf(@NonNull Priority priority) {
        return new AppRequestOptions().priority(priority);
    }

    /**
     * Fixed target size in pixels: overrideSizeOf(200, 100) loads at 200x100 whatever the size of
     * the view.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideSizeOf(int width, int height) {
        return new AppRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderResOf(@DrawableRes int resourceId) {
        return new AppRequestOptions().placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new AppRequestOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions signatureOf(@NonNull Key key) {
        return new AppRequestOptions().signature(key);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new AppRequestOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * Scales the target size: 0.5 with a 400x300 target loads at 200x150.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float value) {
        return new AppRequestOptions().sizeMultiplier(value);
    }

    /**
     * Timeout in milliseconds for loads that fetch over the network.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        return new AppRequestOptions().timeout(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
        return new AppRequestOptions().transform(transformation);
    }

    /**
     * Uses one value for both dimensions, so overrideOf(150) matches overrideSizeOf(150, 150).
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int value) {
        return new AppRequestOptions().override(value);
    }

    /**
     * Every override below returns the base result cast to this class. The cast holds because the
     * base returns either this object or, with auto-clone on, a clone of it, and a clone keeps
     * this runtime class.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    /**
     * Copies over the settings the given options have set and leaves the rest in place.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Locks this instance and turns on copy-before-change, so every later mutator returns a new
     * object; the cached factories depend on this.
     */
    @NonNull
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @CheckResult
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * Decides which of the source data and the decoded result are written to disk.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (AppRequestOptions) super.encodeQuality(value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions error(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    /**
     * The fallback is shown when the requested model is null, as opposed to error, which is shown
     * when a load fails.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions fallback(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions fallback(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions frame(@IntRange(from = 0) long value) {
        return (AppRequestOptions) super.frame(value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions format(@NonNull DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    /**
     * After lock, mutator calls on this instance throw instead of changing it, so clone first to
     * change a locked instance.
     */
    @NonNull
    @Override
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    /**
     * With true, the load fails rather than fetching from the source when nothing is cached.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions override(int value) {
        return (AppRequestOptions) super.override(value);
    }

    /**
     * Unlike transform, an optional transformation is skipped rather than failing when it cannot
     * apply to the resource type.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    /**
     * Registers the transformation only for resources of the given class, still skipped without
     * error for other types.
     */
    @NonNull
    @CheckResult
    @Override
    public <T> AppRequestOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> AppRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Theme used when resolving the drawable resource ids given to placeholder, error and
     * fallback.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions timeout(@IntRange(from = 0) int timeout) {
        return (AppRequestOptions) super.timeout(timeout);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> AppRequestOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (AppRequestOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked", "varargs"})
    @SafeVarargs
    @Override
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    /**
     * Deprecated base name kept for callers that still use it; forwards unchanged.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    @SafeVarargs
    @Override
    @Deprecated
    public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transforms(transformations);
    }

    /**
     * With true, animated resources are decoded on Glide's animation executor rather than the
     * source executor.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * With true, source loads run on a pool without the usual thread limit.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * With true, this load neither reads nor writes the memory cache; disk caching still follows
     * the disk cache strategy.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Sets one bitmap transformation, replacing any set earlier; Glide also applies it to
     * drawables that wrap bitmaps.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }
}
