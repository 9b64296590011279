/*
 * Mirrors Glide's static entry points one for one, so callers can go through GlideUtils instead of
 * Glide; each method only forwards its arguments and return value, and the private constructor
 * prevents instances.
 */
package com.quaderel.news.imageloader.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class GlideUtils {
    private GlideUtils() {
    }

    /**
     * Takes the platform android.app.Fragment; the androidx Fragment overload further down is the
     * one not marked deprecated.
     */
    @Deprecated
    @NonNull
    public static RequestManager with(@NonNull Fragment frag) {
        return Glide.with(frag);
    }

    /**
     * Tears down the Glide singleton; the annotations mark it as meant for tests and silence the
     * lint warning about calling test-only code.
     */
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * The result may be null, as the annotation states, so callers must check it before using the
     * directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Installs a Glide instance built from the given builder; like tearDown, it is marked for
     * tests.
     */
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    /**
     * Each with overload returns Glide's RequestManager for the given owner, and Glide ties the
     * requests it starts to that owner's lifecycle.
     */
    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        return Glide.with(view);
    }

    @NonNull
    public static RequestManager with(@NonNull androidx.fragment.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }
}
