/*
 * Builds, once per process, a TLS socket factory backed by the platform's default trust store, and
 * hands out that factory, its trust manager and the default hostname verifier. getInstance creates
 * the instance lazily under a class lock, so concurrent first calls share one instance.
 */
package com.lanlato.netlibrary.utils;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 网络请求使用的 SSL 配置（系统默认的证书校验）
 */
public class SslUtils {
    private static SslUtils instance;
    private final X509TrustManager trustManager;
    private final SSLSocketFactory sslSocketFactory;

    private SslUtils() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any setup failure, including a first trust manager that is not an X509TrustManager,
            // surfaces as IllegalStateException from getInstance; instance stays null, so the next
            // call tries again.
            throw new IllegalStateException(e);
        }
    }

    public static synchronized SslUtils getInstance() {
        if (instance == null) {
            instance = new SslUtils();
        }
        return instance;
    }

    public HostnameVerifier hostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public SSLSocketFactory sslSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager trustManager() {
        return trustManager;
    }
}
