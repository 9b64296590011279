/*
 * Runs each task on one shared cached pool that starts threads as needed and reuses idle ones,
 * with no order between tasks.
 */
package com.movie.vod.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程
 */
public class ThreadUtil {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
