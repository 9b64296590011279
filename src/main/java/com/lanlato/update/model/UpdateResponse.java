/*
 * Parsed update file holding one Item per application, with package name, version code and name,
 * content text and download URL.
 */
package com.lanlato.update.model;

import java.util.List;

/**
 * 更新文件：每个应用一项
 */
public class UpdateResponse {
    public List<Item> items;

    public static class Item {
        public String packageName;
        public int versionCode;
        public String versionName;
        public String content;
        public String url;
    }
}
