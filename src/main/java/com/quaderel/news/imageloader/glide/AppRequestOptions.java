package com.quaderel.news.imageloader.glide;

import annotation.Nullable;
import annotation.NonNull;
import annotation.DrawableRes;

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

public final class AppRequestOptions extends RequestOptions implements Cloneable{
    private static AppRequestOptions noAnimationOptions;
    private static AppRequestOptions noTransformOptions;

    private static AppRequestOptions circleCropOptions;

    private static AppRequestOptions fitCenterOptions;

    private static AppRequestOptions centerInsideOptions;

    private static AppRequestOptions centerCropOptions;
    @NonNull
    @CheckResult
    public static AppRequestOptions centerCrop() {
        if (centerCropOptions == null) {
            centerCropOptions = new AppRequestOptions().OooOOO().OooOO0O();
        }
        return centerCropOptions;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new AppRequestOptions().OooOOOO().OooOO0O();
        }
        return fitCenterOptions;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions centerInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new AppRequestOptions().OooOOOo().OooOO0O();
        }
        return centerInsideOptions;
    }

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

    @NonNull
    @CheckResult
    public static AppRequestOptions qualityOf(@IntRange(from = 0, to = 100) int value) {
        return new AppRequestOptions().OooOoOO(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderResOf(@DrawableRes int resourceId) {
        return new AppRequestOptions().OooOoo0(resourceId);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new AppRequestOptions().OooOoo(drawable);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions noAnimation() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new AppRequestOptions().Oooo000().OooOO0O();
        }
        return noAnimationOptions;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions decodeFormatOf(@NonNull DecodeFormat format) {
        return new AppRequestOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions frameTimeOf(@IntRange(from = 0) long value) {
        return new AppRequestOptions().frame(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions circleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = new AppRequestOptions().OooOo0O().OooOO0O();
        }
        return circleCropOptions;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions noTransform() {
        if (noTransformOptions == null) {
            noTransformOptions = new AppRequestOptions().OooOo0o().OooOO0O();
        }
        return noTransformOptions;
    }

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

    @NonNull
    @CheckResult
    public static AppRequestOptions overrideSizeOf(int width, int height) {
        return new AppRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions errorResOf(@DrawableRes int resourceId) {
        return new AppRequestOptions().o000OOo(resourceId);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@Nullable Drawable drawable) {
        return new AppRequestOptions().o000000(drawable);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions signatureOf(@NonNull Key key) {
        return new AppRequestOptions().signature(key);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new AppRequestOptions().o00000oO(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float value) {
        return new AppRequestOptions().sizeMultiplier(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        return new AppRequestOptions().o0000(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
        return new AppRequestOptions().o0000O00(transformation);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int value) {
        return new AppRequestOptions().oo0o0Oo(value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o00oO0o() {
        return (AppRequestOptions) super.o00oO0o();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public AppRequestOptions OooOO0O() {
        return (AppRequestOptions) super.OooOO0O();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions OooOOO() {
        return (AppRequestOptions) super.OooOOO();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions OooOOOO() {
        return (AppRequestOptions) super.OooOOOO();
    }

    @CheckResult
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions OooOOOo() {
        return (AppRequestOptions) super.OooOOOo();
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
    public AppRequestOptions OooOo00() {
        return (AppRequestOptions) super.OooOo00();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions OooOo0o() {
        return (AppRequestOptions) super.OooOo0o();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions OooOo0O() {
        return (AppRequestOptions) super.OooOo0O();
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
    public AppRequestOptions OooOoOO(@IntRange(from = 0, to = 100) int value) {
        return (AppRequestOptions) super.OooOoOO(value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions OooOoo0(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.OooOoo0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions OooOoo(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.OooOoo(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions OooOooO(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.OooOooO(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions OooOooo(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.OooOooo(drawable);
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
    public AppRequestOptions Oooo000() {
        return (AppRequestOptions) super.Oooo000();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions format(@NonNull DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    @NonNull
    @Override
    public AppRequestOptions o00o0O() {
        return (AppRequestOptions) super.o00o0O();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o00ooo(boolean skipMemoryCache) {
        return (AppRequestOptions) super.o00ooo(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions oo0o0Oo(int value) {
        return (AppRequestOptions) super.oo0o0Oo(value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o0OOO0o(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.o0OOO0o(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o00oO0O() {
        return (AppRequestOptions) super.o00oO0O();
    }

    @NonNull
    @CheckResult
    @Override
    public <T> AppRequestOptions o0OO00O(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (AppRequestOptions) super.o0OO00O(resourceClass, transformation);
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
    public AppRequestOptions o000OOo(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.o000OOo(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o000000(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.o000000(drawable);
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

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o0000(@IntRange(from = 0) int timeout) {
        return (AppRequestOptions) super.o0000(timeout);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> AppRequestOptions o0000O0(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (AppRequestOptions) super.o0000O0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked", "varargs"})
    @SafeVarargs
    @Override
    public final AppRequestOptions o000OO(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.o000OO(transformations);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    @SafeVarargs
    @Override
    @Deprecated
    public final AppRequestOptions o0000O(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.o0000O(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o0000OO0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.o0000OO0(isTransformationRequired);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o0000OO(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.o0000OO(isTransformationAllowed);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o0ooOOo() {
        return (AppRequestOptions) super.o0ooOOo();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o0ooOO0() {
        return (AppRequestOptions) super.o0ooOO0();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o00000oO(boolean skipMemoryCache) {
        return (AppRequestOptions) super.o00000oO(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions o0000O00(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.o0000O00(transformation);
    }
}
