/*
 * A Glide bitmap transformation that rounds corners with TransformationUtils.roundedCorners;
 * equals and hashCode back Glide's memory cache key and updateDiskCacheKey its disk cache key, so
 * all three must change together with the fields.
 */
package com.quaderel.news.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆角变换，radius 为像素；cornerType 0 为四个角（ImageOptions 的默认值）
 */
public class RoundCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.quaderel.news.imageloader.glide.RoundCornersTransformation";
    private final float radius;
    private final int cornerType;

    public RoundCornersTransformation(Context context, float radius, int cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The float radius is truncated to whole pixels, so 8.9 draws as 8.
        return TransformationUtils.roundedCorners(pool, toTransform, (int) radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornersTransformation
                && ((RoundCornersTransformation) o).radius == radius
                && ((RoundCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // For radius 8.5 and cornerType 0 this is ID.hashCode() + 8500.
        return ID.hashCode() + (int) (radius * 1000) + cornerType * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes: four for the float radius, then four for cornerType, after the class id in
        // UTF-8.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerType).array());
    }
}
