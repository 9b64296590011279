package com.lanlato.feedback;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.lanlato.feedback";
    public static final String BUILD_TYPE = "release";
}
