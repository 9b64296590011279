/*
 * Configures Glide for the app. It sets a 20 MiB memory cache and a disk cache in a directory
 * chosen by getDiskCacheDir, and sends URL loads through an OkHttp client from
 * ProgressClientFactory. getDiskCacheDir tries the app's external downloads directory first, then
 * the public downloads directory, then internal files storage. A helper builds a TLS socket
 * factory from the platform defaults.
 */
package com.quaderel.news.imageloader.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideModule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import com.quaderel.news.imageloader.progress.ProgressClientFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The annotation lets Glide's annotation processor find this AppGlideModule at build time; Glide
 * expects at most one such module in an app.
 */
@GlideModule
public class OkHttpAppGlideModule extends AppGlideModule {
    public static String getDiskCacheDir(Context context) {

        String cachePath = null;

        // The external directories are tried only while external storage is mounted; otherwise the
        // path drops straight to the app's internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

            if (file != null) {

                cachePath = file.getAbsolutePath();

            } else {

                // Reached when getExternalFilesDir returns null; if this is null too, internal
                // storage is used, so every branch ends with a path.
                file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                if (file != null) {

                    cachePath = file.getAbsolutePath();

                } else {

                    cachePath = context.getFilesDir().getAbsolutePath();

                }

            }

        } else {

            cachePath = context.getFilesDir().getAbsolutePath();

        }

        return cachePath;

    }

    /**
     * Returning false skips Glide's scan of the manifest for older module declarations, so only
     * this annotated module configures Glide.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // 1024 × 1024 × 20 = 20,971,520 bytes. The disk cache below uses five times this value,
        // 104,857,600 bytes.
        long memoryCacheSizeBytes = 1024 * 1024 * 20; // 20mb
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(memoryCacheSizeBytes));
        //设置存储最大磁盘100M
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(getDiskCacheDir(context), "glide_cache", memoryCacheSizeBytes * 5));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Replaces rather than adds to Glide's default GlideUrl-to-InputStream loader, so network
        // URL loads go through the OkHttp client that ProgressClientFactory supplies.
        registry.replace(GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(ProgressClientFactory.getClient()));
    }

    public SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        // Null key managers mean no client certificate is offered. Any exception during setup is
        // swallowed and the method returns null, so callers must check the result.
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null,
                    new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return ssfFactory;
    }

    /**
     * 该类实现了X509TrustManager 接口 不对服务端证书进行校验，即信任所有的证书。
     */
    public static class TrustAllManager implements X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    }
}
