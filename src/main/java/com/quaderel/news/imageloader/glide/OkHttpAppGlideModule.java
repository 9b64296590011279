package com.quaderel.news.imageloader.glide;

import OooO0OO.o00000_2;

import OoooOO0.o00000O0_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import com.quaderel.news.imageloader.progress.ProgressClientFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.OooOO0O_2;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

@o00000O0_2
public class OkHttpAppGlideModule extends AppGlideModule {
    public static String getDiskCacheDir(Context context) {

        String cachePath = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

            if (file != null) {

                cachePath = file.getAbsolutePath();

            } else {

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

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@o00000_2 Context context, @o00000_2 GlideBuilder builder) {
        super.applyOptions(context, builder);
        long memoryCacheSizeBytes = 1024 * 1024 * 20; // 20mb
        builder.OooOOo0(new com.bumptech.glide.load.engine.cache.OooOO0_2(memoryCacheSizeBytes));
        //设置存储最大磁盘100M
        builder.OooOO0(new com.bumptech.glide.load.engine.cache.OooO0o_2(getDiskCacheDir(context), "glide_cache", memoryCacheSizeBytes * 5));
    }

    @Override
    public void registerComponents(@o00000_2 Context context, @o00000_2 Glide glide, @o00000_2 Registry registry) {
        super.registerComponents(context, glide, registry);
        registry.OooOoO0(OooOO0O_2.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OooO0O0_2.OooO00o_2(ProgressClientFactory.getClient()));
    }

    public SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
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
