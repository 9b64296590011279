// Stand-in for the video downloader (com.jeffmony.downloader, not served), under the names its callers use:
// getInstance() the singleton, initConfig(config) init (loads the saved tasks), setGlobalDownloadListener(listener) the one
// global task listener, startDownload(item, headers) start, pauseDownloadTask(url) pause, resumeDownloadTask(url, headers)
// resume, deleteVideoTask(item) delete with its files, getAllTasks() all tasks, fetchTasks(callback)/
// removeTaskListCallback(callback) deliver all tasks to / forget a list callback.
// It downloads through OkHttp into the configured download dir, one folder per task: an .mp4 (any non-playlist) as
// video.mp4, an .m3u8 as its segments 0.ts, 1.ts, ... with a local playlist local.m3u8 (a master playlist is followed to
// its first variant). The global header map globalHeaders and the task's headers go with every request. The task list is
// kept in tasks.json in the cache dir; tasks that were running when the app stopped come back paused.
package com.jeffmony.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jeffmony.downloader.listener.DownloadProgressListener;
import com.jeffmony.downloader.listener.TaskListCallback;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.ContextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Task and job maps change only while holding the manager's lock, and listener calls are made
 * after the lock is released. Pausing or deleting cancels a job by setting its flag and cancelling
 * its in-flight OkHttp call. After that, state() refuses any further state change, and the
 * download loops stop between buffers or segments. Files are written as .part and then renamed. A
 * resumed playlist skips segments already on disk, while a single file starts again from zero. The
 * task list is saved after each state change.
 */
public class VideoDownloadManager {
    private static final VideoDownloadManager INSTANCE = new VideoDownloadManager();

    /** headers sent with every download request (from the server config's "dl") */
    public Map<String, String> globalHeaders = new HashMap<>();
    public VideoDownloadConfig config;

    private final Map<String, VideoTaskItem> tasks = new LinkedHashMap<>();
    private final Map<String, Job> jobs = new HashMap<>();
    private final List<TaskListCallback> listCallbacks = new CopyOnWriteArrayList<>();
    private volatile DownloadProgressListener listener;
    private ExecutorService executor;
    private OkHttpClient client;

    public static VideoDownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initConfig(VideoDownloadConfig config) {
        this.config = config;
        if (executor != null) {
            executor.shutdownNow();
        }
        for (Job job : jobs.values()) {
            job.cancel();
        }
        jobs.clear();
        executor = Executors.newFixedThreadPool(Math.max(1, config.concurrentCount), r -> {
            Thread t = new Thread(r, "VideoDownload");
            t.setDaemon(true);
            return t;
        });
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS);
        if (config.ignoreCertErrors) {
            trustAll(builder);
        }
        client = builder.build();
        tasks.clear();
        load();
    }

    public void setGlobalDownloadListener(DownloadProgressListener listener) {
        this.listener = listener;
    }

    public synchronized List<VideoTaskItem> getAllTasks() {
        return new ArrayList<>(tasks.values());
    }

    public void fetchTasks(TaskListCallback callback) {
        if (callback != null && !listCallbacks.contains(callback)) {
            listCallbacks.add(callback);
        }
        List<VideoTaskItem> items = getAllTasks();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TaskListCallback c : listCallbacks) {
                c.onDownloadInfos(items);
            }
        });
    }

    public void removeTaskListCallback(TaskListCallback callback) {
        listCallbacks.remove(callback);
    }

    public void startDownload(VideoTaskItem item, Map<String, String> headers) {
        synchronized (this) {
            VideoTaskItem known = tasks.get(item.getUrl());
            if (known != null) {
                if (known.isStopped()) {
                    resumeDownloadTask(known.getUrl(), headers);
                }
                return;
            }
            item.headers = headers;
            tasks.put(item.getUrl(), item);
        }
        enqueue(item);
    }

    public void pauseDownloadTask(String url) {
        VideoTaskItem item;
        synchronized (this) {
            item = tasks.get(url);
            if (item == null || !item.isRunning()) {
                return;
            }
            Job job = jobs.remove(url);
            if (job != null) {
                job.cancel();
            }
            item.state = VideoTaskItem.PAUSE;
            item.speed = 0;
            save();
        }
        DownloadProgressListener l = listener;
        if (l != null) {
            l.onDownloadPause(item);
        }
    }

    public void resumeDownloadTask(String url, Map<String, String> headers) {
        VideoTaskItem item;
        synchronized (this) {
            item = tasks.get(url);
            if (item == null || !item.isStopped()) {
                return;
            }
            if (headers != null) {
                item.headers = headers;
            }
        }
        enqueue(item);
    }

    public void deleteVideoTask(VideoTaskItem item) {
        synchronized (this) {
            VideoTaskItem known = tasks.remove(item.getUrl());
            Job job = jobs.remove(item.getUrl());
            if (job != null) {
                job.cancel();
            }
            if (known != null) {
                known.state = VideoTaskItem.DEFAULT;
            }
            save();
        }
        deleteAll(taskDir(item.getUrl()));
    }

    private void enqueue(VideoTaskItem item) {
        Job job = new Job(item);
        synchronized (this) {
            item.state = VideoTaskItem.PENDING;
            jobs.put(item.getUrl(), job);
            save();
        }
        DownloadProgressListener l = listener;
        if (l != null) {
            l.onDownloadPending(item);
        }
        executor.execute(job);
    }

    private File taskDir(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(config.downloadDir, String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private class Job implements Runnable {
        final VideoTaskItem item;
        volatile boolean cancelled;
        volatile Call call;
        long bytes;
        long started;
        long lastReport;

        Job(VideoTaskItem item) {
            this.item = item;
        }

        void cancel() {
            cancelled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public void run() {
            started = System.currentTimeMillis();
            if (!state(VideoTaskItem.PREPARE)) {
                return;
            }
            try {
                File dir = taskDir(item.getUrl());
                dir.mkdirs();
                String url = item.getUrl();
                Response response = get(url);
                String type = String.valueOf(response.header("Content-Type")).toLowerCase();
                if (!state(VideoTaskItem.START)) {
                    response.close();
                    return;
                }
                String path;
                if (type.contains("mpegurl") || url.contains(".m3u8") || url.contains("/m3u8?")) {
                    path = playlist(dir, url, response.body().string());
                } else {
                    path = file(dir, response.body());
                }
                if (path == null) {
                    return;
                }
                synchronized (VideoDownloadManager.this) {
                    if (cancelled) {
                        return;
                    }
                    item.filePath = path;
                    item.percent = 100;
                    item.speed = 0;
                    item.state = VideoTaskItem.SUCCESS;
                    jobs.remove(item.getUrl());
                    save();
                }
                DownloadProgressListener l = listener;
                if (l != null) {
                    l.onDownloadSuccess(item);
                }
            } catch (IOException | RuntimeException e) {
                if (state(VideoTaskItem.ERROR)) {
                    synchronized (VideoDownloadManager.this) {
                        jobs.remove(item.getUrl());
                        save();
                    }
                }
            }
        }

        /** sets the state and tells the listener, unless the task was paused or deleted meanwhile */
        private boolean state(int state) {
            synchronized (VideoDownloadManager.this) {
                if (cancelled) {
                    return false;
                }
                item.state = state;
                if (state == VideoTaskItem.ERROR) {
                    item.speed = 0;
                }
            }
            DownloadProgressListener l = listener;
            if (l != null) {
                if (state == VideoTaskItem.PREPARE) {
                    l.onDownloadPrepare(item);
                } else if (state == VideoTaskItem.START) {
                    l.onDownloadStart(item);
                } else if (state == VideoTaskItem.DOWNLOADING) {
                    l.onDownloadProgress(item);
                } else if (state == VideoTaskItem.ERROR) {
                    l.onDownloadError(item);
                }
            }
            return true;
        }

        private void progress(long read, boolean force) {
            bytes += read;
            item.downloadSize += read;
            long now = System.currentTimeMillis();
            item.speed = bytes * 1000 / Math.max(1, now - started);
            if (force || now - lastReport >= 500) {
                lastReport = now;
                state(VideoTaskItem.DOWNLOADING);
            }
        }

        private Response get(String url) throws IOException {
            Request.Builder request = new Request.Builder().url(url);
            Map<String, String> headers = new LinkedHashMap<>(globalHeaders);
            if (item.headers != null) {
                headers.putAll(item.headers);
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            Call c = client.newCall(request.build());
            call = c;
            if (cancelled) {
                c.cancel();
            }
            Response response = c.execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response;
        }

        /** streams one file; returns its path, or null when stopped */
        private String file(File dir, ResponseBody body) throws IOException {
            File out = new File(dir, "video.mp4");
            File tmp = new File(dir, "video.mp4.part");
            item.totalSize = body.contentLength();
            item.downloadSize = 0;
            try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        return null;
                    }
                    os.write(buffer, 0, n);
                    if (item.totalSize > 0) {
                        item.percent = (item.downloadSize + n) * 100f / item.totalSize;
                    }
                    progress(n, false);
                }
            }
            if (cancelled) {
                return null;
            }
            if (!tmp.renameTo(out)) {
                throw new IOException("cannot write " + out);
            }
            item.totalSize = out.length();
            return out.getAbsolutePath();
        }

        /** downloads the segments not yet on disk and writes the local playlist; returns its path, or null when stopped */
        private String playlist(File dir, String url, String text) throws IOException {
            if (!text.startsWith("#EXTM3U")) {
                throw new IOException("not a playlist: " + url);
            }
            if (text.contains("#EXT-X-STREAM-INF")) {
                for (String line : text.split("\n")) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        url = resolve(url, line);
                        try (Response variant = get(url)) {
                            return playlist(dir, url, variant.body().string());
                        }
                    }
                }
            }
            List<String> segments = new ArrayList<>();
            StringBuilder local = new StringBuilder();
            for (String line : text.split("\n")) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    segments.add(resolve(url, line));
                    line = (segments.size() - 1) + ".ts";
                }
                local.append(line).append('\n');
            }
            item.totalTs = segments.size();
            item.curTs = 0;
            item.downloadSize = 0;
            for (int i = 0; i < segments.size(); i++) {
                File segment = new File(dir, i + ".ts");
                if (segment.length() == 0) {
                    if (cancelled) {
                        return null;
                    }
                    File tmp = new File(dir, i + ".ts.part");
                    try (Response response = get(segments.get(i));
                         InputStream in = response.body().byteStream();
                         OutputStream os = new FileOutputStream(tmp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                        }
                    }
                    if (cancelled) {
                        return null;
                    }
                    if (!tmp.renameTo(segment)) {
                        throw new IOException("cannot write " + segment);
                    }
                    item.curTs = i + 1;
                    item.percent = item.curTs * 100f / segments.size();
                    progress(segment.length(), true);
                } else {
                    item.curTs = i + 1;
                    item.downloadSize += segment.length();
                }
            }
            File out = new File(dir, "local.m3u8");
            try (OutputStream os = new FileOutputStream(out)) {
                os.write(local.toString().getBytes(StandardCharsets.UTF_8));
            }
            item.totalSize = item.downloadSize;
            return out.getAbsolutePath();
        }
    }

    private static String resolve(String base, String ref) {
        HttpUrl url = HttpUrl.parse(base);
        HttpUrl resolved = url == null ? null : url.resolve(ref);
        return resolved == null ? ref : resolved.toString();
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private static void trustAll(OkHttpClient.Builder builder) {
        X509TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{trustAll}, null);
            builder.sslSocketFactory(ssl.getSocketFactory(), trustAll).hostnameVerifier((host, session) -> true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private File listFile() {
        return new File(config.cacheRoot, "tasks.json");
    }

    /** writes the task list (called holding the lock) */
    private void save() {
        JSONArray list = new JSONArray();
        try {
            for (VideoTaskItem item : tasks.values()) {
                list.put(new JSONObject()
                        .put("url", item.getUrl())
                        .put("cover", item.getCoverUrl())
                        .put("name", item.name)
                        .put("file", item.getFilePath())
                        .put("state", item.getState())
                        .put("percent", (double) item.getPercent())
                        .put("size", item.getDownloadSize())
                        .put("total", item.totalSize)
                        .put("headers", item.headers == null ? null : new JSONObject(item.headers)));
            }
            File file = listFile();
            file.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(file)) {
                os.write(list.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void load() {
        File file = listFile();
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new java.io.FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            JSONArray list = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                VideoTaskItem item = new VideoTaskItem(o.getString("url"));
                item.coverUrl = o.optString("cover", null);
                item.name = o.optString("name", null);
                item.filePath = o.optString("file", null);
                item.state = o.optInt("state");
                item.percent = (float) o.optDouble("percent");
                item.downloadSize = o.optLong("size");
                item.totalSize = o.optLong("total");
                JSONObject headers = o.optJSONObject("headers");
                if (headers != null) {
                    item.headers = new HashMap<>();
                    for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        item.headers.put(key, headers.getString(key));
                    }
                }
                if (item.isRunning()) {
                    item.state = VideoTaskItem.PAUSE;
                }
                tasks.put(item.getUrl(), item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Build {
        private final VideoDownloadConfig config = new VideoDownloadConfig();

        public Build(Context context) {
            ContextUtils.setContext(context);
        }

        public Build setCacheRoot(String cacheRoot) {
            config.cacheRoot = cacheRoot;
            return this;
        }

        public Build setDownloadDir(String downloadDir) {
            config.downloadDir = downloadDir;
            return this;
        }

        public Build setTimeOut(int readTimeout, int connTimeout) {
            config.readTimeout = readTimeout;
            config.connTimeout = connTimeout;
            return this;
        }

        public Build setConcurrentCount(int concurrentCount) {
            config.concurrentCount = concurrentCount;
            return this;
        }

        public Build setIgnoreCertErrors(boolean ignoreCertErrors) {
            config.ignoreCertErrors = ignoreCertErrors;
            return this;
        }

        public Build setFlagB(boolean flag) {
            config.flagB = flag;
            return this;
        }

        public Build setFlagC(boolean flag) {
            config.flagC = flag;
            return this;
        }

        public VideoDownloadConfig buildConfig() {
            return config;
        }
    }
}
