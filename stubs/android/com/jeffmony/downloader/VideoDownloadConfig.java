// Stand-in for the video downloader's configuration (com.jeffmony.downloader, not served), built by VideoDownloadManager.Build.
package com.jeffmony.downloader;

public class VideoDownloadConfig {
    public String cacheRoot;
    public String downloadDir;
    public int readTimeout;
    public int connTimeout;
    public int concurrentCount;
    public boolean ignoreCertErrors;
    public boolean flagB;
    public boolean flagC;
}
