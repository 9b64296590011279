/*
 * One row of the downloads list; isTitle and isDownloading pick the row kind, and the other fields
 * fill in the matching row.
 */
package com.movie.vod.bean;

import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.ArrayList;

/**
 * 我的下载：分组标题（isTitle）、下载中一行（isDownloading, item = 当前任务）、已完成的每部剧一行（group）
 */
public class MyDownloadBean {
    public int count;
    public boolean isDownloading;
    public VideoTaskItem item;
    public long size;
    public String title;
    public String icon;
    public ArrayList<VideoTaskItem> group;
    public boolean isTitle;
}
