package com.movie.vod.bean;

/**
 * 应用配置（App.config / App.backupConfig）
 */
public class AppConfigBean {
    /** "1" = 列表显示角标 */
    public String img;
}
