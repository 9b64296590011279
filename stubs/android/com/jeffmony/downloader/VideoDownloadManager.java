// Stand-in for the video downloader (com.jeffmony.downloader, not served), under the names its callers use.
// So far only what App and StartViewModel use: the configuration and the request headers for downloads.
package com.jeffmony.downloader;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class VideoDownloadManager {
    private static final VideoDownloadManager INSTANCE = new VideoDownloadManager();

    /** headers sent with every download request (from the server config's "dl") */
    public Map<String, String> OooOO0 = new HashMap<>();
    public OooO0O0_2 config;

    public static VideoDownloadManager getInstance() {
        return INSTANCE;
    }

    public void o000oOoO(OooO0O0_2 config) {
        this.config = config;
    }

    public static class Build {
        private final OooO0O0_2 config = new OooO0O0_2();

        public Build(Context context) {
            com.jeffmony.downloader.utils.OooO0O0_2.init(context);
        }

        public Build OooO0OO(String cacheRoot) {
            config.cacheRoot = cacheRoot;
            return this;
        }

        public Build OooO0o(String downloadDir) {
            config.downloadDir = downloadDir;
            return this;
        }

        public Build OooO0oo(int readTimeout, int connTimeout) {
            config.readTimeout = readTimeout;
            config.connTimeout = connTimeout;
            return this;
        }

        public Build OooO0Oo(int concurrentCount) {
            config.concurrentCount = concurrentCount;
            return this;
        }

        public Build OooO0o0(boolean ignoreCertErrors) {
            config.ignoreCertErrors = ignoreCertErrors;
            return this;
        }

        public Build OooO0oO(boolean flag) {
            config.flagB = flag;
            return this;
        }

        public Build OooO0O0(boolean flag) {
            config.flagC = flag;
            return this;
        }

        public OooO0O0_2 OooO00o() {
            return config;
        }
    }
}
