package com.movie.vod;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "tiantian.movie.video.shipin.film";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tiantian";
    public static final int VERSION_CODE = 2022050121;
    public static final String VERSION_NAME = "1.2";
}
