/*
 * Resolves a playable media address by trying a comma-separated list of parse endpoints in turn,
 * each with a time limit. The constructor splits the list, applies WebView settings and starts a
 * one-second timer. Each tick is posted to the main thread, reports progress, and after eight
 * ticks calls moveToNext. The caller then calls startParse, which either fetches a JSON reply or
 * loads the page and watches its sub-requests in the WebViewClient. The first media address found
 * by either path cancels the timer, goes to onSuccess and clears the listener so later hits are
 * ignored; running out of endpoints reports onComplete.
 */
package com.movie.vod.jiexi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Proxy;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlato.netlibrary.Callbacks;
import com.lanlato.netlibrary.HttpManager;
import com.movie.vod.App;
import com.movie.vod.bean.JieXiPlayBean;
import com.movie.vod.utils.CommonUtils;

import java.net.NetworkInterface;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A WebView that is also the parse session: urls, urlIndex, countdown, timer and listener are
 * shared by the timer ticks, the JSON callback and the WebViewClient, and results are delivered
 * through mainHandler.
 */
@SuppressLint("SetJavaScriptEnabled")
public class JieXiWebView extends WebView {

    private static final String TAG = "JieXi--";
    /**
     * Position in urls of the endpoint being tried; it starts at the index given to the
     * constructor and only grows, in moveToNext.
     */
    private int urlIndex = 0;//用来多个url解析
    /**
     * Bound to the main looper, so work posted from the timer thread and the WebView request
     * thread runs one task at a time on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    private String[] urls;
    /**
     * Appended to each endpoint in startParse to form the address that is requested.
     */
    private String suffix;//参数后缀
    private Context context;
    /**
     * Stub map whose methods return null, false or zero; shouldInterceptRequest replaces it with
     * each request's headers.
     */
    private Map<String, String> headers = new Map<String, String>() {
        @Nullable
        @Override
        public String get(@Nullable Object key) {
            return null;
        }

        @Nullable
        @Override
        public String put(String key, String value) {
            return null;
        }

        @Nullable
        @Override
        public String remove(@Nullable Object key) {
            return null;
        }

        @Override
        public void clear() {

        }

        @Override
        public boolean containsKey(@Nullable Object key) {
            return false;
        }

        @Override
        public boolean containsValue(@Nullable Object value) {
            return false;
        }

        @NonNull
        @Override
        public Set<Entry<String, String>> entrySet() {
            return null;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @NonNull
        @Override
        public Set<String> keySet() {
            return null;
        }

        @Override
        public void putAll(@NonNull Map<? extends String, ? extends String> m) {

        }

        @Override
        public int size() {
            return 0;
        }

        @NonNull
        @Override
        public Collection<String> values() {
            return null;
        }
    };

    /**
     * No-op default that remains only when the constructor returns early; otherwise the caller's
     * callback replaces it, and it is set to null once a result is delivered or on destroy.
     */
    private ParseCallback listener = new ParseCallback() {
        @Override
        public void onProgress(String msg) {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSuccess(String url, int index, Map<String, String> headers) {

        }
    };

    /**
     * The split gives "a,b" two endpoints. An index at or past the end reports onComplete to the
     * given listener and returns before settings, timer or listener are set, so startParse must
     * not be called in that case.
     */
    public JieXiWebView(Context context, String parseUrls, String suffix, final int index, ParseCallback listener) {
        super(context);
        this.context = context;
        if (parseUrls.contains(",")) {
            urls = parseUrls.split(",");
        } else {
            urls = new String[1];
            urls[0] = parseUrls;
        }
        this.suffix = suffix;
        if (index >= urls.length) {//说明循环次数到了
            listener.onComplete();
            return;
        }
        this.urlIndex = index;
        this.listener = listener;
        initSettings();

        // The timer fires now and then every 1000 ms; each tick is posted to the main thread so
        // countdown is changed there.
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (JieXiWebView.this.listener != null) {
                                // Shows elapsed seconds: countdown 8 reads 1s and countdown 1
                                // reads 8s.
                                JieXiWebView.this.listener.onProgress("正在获取资源 " + (8 - countdown + 1) + "s");
                            }
                            countdown--;
                            // After the eighth tick the current endpoint is given up: countdown is
                            // reset for the next one and moveToNext advances urlIndex.
                            if (countdown <= 0) {
                                countdown = 8;
                                moveToNext();
                            }
                        }
                    });
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Requests jsonUrl with the common parameters as headers and maps the reply to JieXiPlayBean.
     * A reply with no url sets countdown to 0, so the next tick shows 9s, drops to -1 and moves on
     * at once instead of waiting out eight seconds.
     */
    private void parseByJson(final String jsonUrl) {
        Map<String, String> headers = CommonUtils.getCommonParams();
        HttpManager.getInstance().method(0).setUrl(jsonUrl).setHeaders(headers).setOnResponseBean(JieXiPlayBean.class, new Callbacks.ResponseBeanCallback<JieXiPlayBean>() {
            @Override
            public void onResult(final JieXiPlayBean result) {
                if (result == null || result.getUrl() == null) {
                    JieXiWebView.this.countdown = 0;
                    return;
                }
                new StringBuilder().append("json解析到播放地址：").append(jsonUrl).append("playurl==>").append(result.getUrl());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (JieXiWebView.this.listener != null) {
                            // Stopping the timer before reporting means no later tick can switch
                            // to another endpoint after this result.
                            if (JieXiWebView.this.timer != null) {
                                JieXiWebView.this.timer.cancel();
                                JieXiWebView.this.timer = null;
                            }
                            countdown = 8;
                            /**
                             * 这里有的json接口返回的url不是完整的所以我在这里给补齐了
                             * 然后转给播放器去解析！
                             */
                            if ((result.getUrl().contains(".m3u8") || result.getUrl().contains("/m3u8?") || result.getUrl().contains(".mp4") || result.getUrl().contains(".flv")) &&
                                    result.getUrl().indexOf("=http") == -1 &&
                                    result.getUrl().indexOf("=https") == -1 &&
                                    result.getUrl().indexOf("=https%3A%2F") == -1 &&
                                    result.getUrl().indexOf("=http%3A%2F") == -1) {
                                if (!result.getUrl().contains("http") && !result.getUrl().contains("https")) {
                                    result.setUrl("https:" + result.getUrl());
                                } else {
                                    result.setUrl(result.getUrl());
                                }
                                new StringBuilder().append("json解析到播放地址22：").append(jsonUrl).append("playurl==>").append(result.getUrl());
                            }
                            // The JSON path has no request headers, so null is passed; clearing
                            // listener makes this the only success reported.
                            JieXiWebView.this.listener.onSuccess(result.getUrl(), urlIndex, null);
                            JieXiWebView.this.listener = null;
                        }
                    }
                });
            }
        }).setOnException(new Callbacks.ErrorCallback() {
            // Errors deliver nothing here; the running countdown later moves to the next endpoint.
            @Override
            public void onError(Exception e, int code, String msg) {
                new StringBuilder().append("json解析错误：").append(e);
            }
        }).enqueue();
    }


    /**
     * Treats the device as on a VPN when an interface that is up and has addresses is named tun0
     * or ppp0; a null interface list or any thrown error counts as no VPN.
     */
    public static boolean isVpnUsed() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList == null) {
                return false;
            }
            for (NetworkInterface intf : Collections.list(niList)) {
                if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                    continue;
                }
                new StringBuilder().append("isVpnUsed() NetworkInterface Name: ").append(intf.getName());
                if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                    return true; // The VPN is up
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Initalise the WebView and set the {@link WebViewClient}
     */
    private void initSettings() {
        // webViewClient must be installed before startParse loads a page, or sub-requests are not
        // intercepted.
        setClickable(true);
        setWebViewClient(webViewClient);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        //设置缓存
        webSettings.setAppCacheEnabled(false);
        // 数据不加载缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setSupportMultipleWindows(true);

    }

    /**
     * 判断是否使用了代理
     */
    private boolean isProxySet() {
        // Reports a proxy only when both a non-empty host and a port other than -1 are found; a
        // missing http.proxyPort property is read as -1.
        boolean set = true;
        String host;
        int port;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            port = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            // On older API levels the host and port come from Proxy, using the application's
            // context.
            host = Proxy.getHost(App.getWeakInstance().getContext());
            port = Proxy.getPort(App.getWeakInstance().getContext());
        }
        if (TextUtils.isEmpty(host) || (port == -1)) {
            set = false;
        }
        return set;
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // shouldInterceptRequest runs off the UI thread for every resource the page loads,
            // which is why the result is posted to mainHandler.
            String url = request.getUrl().toString();
            // Overwritten on every request, so it holds the headers of the most recent request.
            headers = request.getRequestHeaders();
            new StringBuilder().append("请求的url：").append(url);
            // 拦截到播放地址后停止轮询并回调
            if ((url.contains(".mp4") || url.contains(".m3u8") || url.contains("/m3u8?") || url.contains(".flv")) &&
                    url.indexOf("=http") == -1 &&
                    url.indexOf("=https") == -1 &&
                    url.indexOf("=https%3A%2F") == -1 &&
                    url.indexOf("=http%3A%2F") == -1
            ) {
                new StringBuilder().append("webview解析到播放地址：").append(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Several media requests can match; the null check after the first success
                        // drops the rest.
                        if (JieXiWebView.this.listener != null) {
                            if (JieXiWebView.this.timer != null) {
                                JieXiWebView.this.timer.cancel();
                            }
                            JieXiWebView.this.timer = null;
                            countdown = 8;
                            JieXiWebView.this.listener.onSuccess(url, JieXiWebView.this.urlIndex, request.getRequestHeaders());
                            JieXiWebView.this.listener = null;
                        }
                    }
                });
            }
            // The request still loads normally; its address is only observed, not blocked.
            return super.shouldInterceptRequest(view, request);
        }
    };
    /**
     * Seconds left for the current endpoint; it is reset to 8 on each success or endpoint change.
     */
    private int countdown = 8;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so
     * loadUrl is posted to that thread.
     */
    private Handler handler = new Handler();
    private Timer timer;
    private TimerTask timerTask;

    /**
     * 开始解析
     */
    public void startParse() {
        // 检测代理
        // 检测vpn
        if (isProxySet() || isVpnUsed()) {
            // With a proxy or VPN nothing is loaded, but the timer keeps running, so each endpoint
            // times out in turn after eight seconds and onComplete follows.
            return;
        }

        // Requires urlIndex < urls.length, which the constructor and moveToNext check before this
        // runs.
        final String target = this.urls[urlIndex] + suffix;
        // An address containing json or .. goes to the JSON path, with the first .. collapsed to
        // one dot (a..b becomes a.b); other addresses are loaded in the WebView.
        if (target.contains("json") || target.contains("..")) {//说明是走的json接口解析
            String targetJson = target.replaceFirst("\\.\\.", "\\.");
            new StringBuilder().append("startParse: 通过json解析").append(suffix);
            parseByJson(targetJson);
        } else {
            new StringBuilder().append("startParse: 通过webview解析").append(suffix);
            // 在创建本控件的线程中加载
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(target);
                }
            });
        }
    }

    /**
     * 移交下一个解析
     */
    private void moveToNext() {
        // Called from a timer tick on the main thread. It advances to the next endpoint or, past
        // the last one, stops the timer and reports onComplete.
        urlIndex++;
        if (urlIndex < urls.length) {//移交下一个解析
            startParse();
        } else {//没有了告知需要切换解析
            countdown = 8;
            if (timer != null)
                timer.cancel();
            timerTask = null;
            timer = null;
            if (listener != null)
                listener.onComplete();
        }
    }

    @Override
    public void destroy() {
        // Cancelling the timer and clearing listener stops further ticks and makes results that
        // are already posted skip their callbacks.
        super.destroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        listener = null;
    }
}
