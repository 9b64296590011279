package com.quaderel.news.imageloader;

/**
 * ImageLoader.setConfig 的配置（引擎目前不读取任何字段）
 */
public class ImageConfig {
}
