package com.quaderel.news.imageloader.glide;

import OooO0OO.o00000O_2;
import OooO0OO.o00000_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.o000oOoO_2;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils {
    private GlideUtils() {
    }

    @Deprecated
    @o00000_2
    public static GlideRequests get(@o00000_2 Fragment frag) {
        return (GlideRequests) Glide.OooOooO(frag);
    }

    @SuppressLint({"VisibleForTests"})
    @o000oOoO_2
    public static void tearDown() {
        Glide.OooO0Oo();
    }

    @o00000_2
    public static Glide with(@o00000_2 Context context) {
        return Glide.OooO0o0(context);
    }

    @o00000O_2
    public static File getPhotoCacheDir(@o00000_2 Context context) {
        return Glide.OooOO0o(context);
    }

    @o00000O_2
    public static File getPhotoCacheDir(@o00000_2 Context context, @o00000_2 String cacheName) {
        return Glide.OooOOO0(context, cacheName);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @o000oOoO_2
    public static void init(Glide glide) {
        Glide.OooOOo(glide);
    }

    @SuppressLint({"VisibleForTests"})
    @o000oOoO_2
    public static void init(@o00000_2 Context context, @o00000_2 GlideBuilder builder) {
        Glide.OooOOo0(context, builder);
    }

    @SuppressLint({"VisibleForTests"})
    @o000oOoO_2
    public static void clearMemory() {
        Glide.OooOoO0();
    }

    @o00000_2
    public static GlideRequests get(@o00000_2 Activity activity) {
        return (GlideRequests) Glide.OooOoo(activity);
    }

    @o00000_2
    public static GlideRequests get(@o00000_2 Context context) {
        return (GlideRequests) Glide.OooOooo(context);
    }

    @o00000_2
    public static GlideRequests get(@o00000_2 View view) {
        return (GlideRequests) Glide.Oooo000(view);
    }

    @o00000_2
    public static GlideRequests get(@o00000_2 androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.Oooo00O(fragment);
    }

    @o00000_2
    public static GlideRequests get(@o00000_2 FragmentActivity activity) {
        return (GlideRequests) Glide.Oooo00o(activity);
    }
}
