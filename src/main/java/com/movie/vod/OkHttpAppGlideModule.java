/*
 * Configures Glide to fetch every GlideUrl through an OkHttp client that has 8-second connect,
 * read and write timeouts and ignores any configured proxy. Glide calls registerComponents while
 * building its instance, and replacing the GlideUrl-to-InputStream loader there routes all URL
 * image loads through this client. The class also offers a helper that builds an SSL socket
 * factory from the platform's default trust managers, and a nested X509TrustManager
 * implementation.
 */
package com.movie.vod;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.net.Proxy;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull final Context context, @NonNull Glide glide, @NonNull final Registry registry) {
        super.registerComponents(context, glide, registry);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(8, TimeUnit.SECONDS);
        builder.readTimeout(8, TimeUnit.SECONDS);
        builder.writeTimeout(8, TimeUnit.SECONDS);
        builder.proxy(Proxy.NO_PROXY);// Bypass any configured proxy

        // replace, not append, removes Glide's default loaders for this model and data pair,
        // leaving the OkHttp loader as the only one for GlideUrl to InputStream.
        registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(builder.build()));
    }

    /**
     * Passing null key managers and trust managers to SSLContext.init selects the platform
     * defaults. Any exception is swallowed and null is returned, so callers must handle a null
     * factory.
     */
    public SSLSocketFactory createSslSocketFactory() {
        // Create a socket factory backed by the platform's default trust managers
        SSLSocketFactory sslSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
        }
        return sslSocketFactory;
    }

    public static class TrustAllCertificates implements X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            //do nothing;
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            //do nothing;
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
