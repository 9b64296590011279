/*
 * Holds the shared default log tag for the network library.
 */
package com.lanlato.netlibrary.utils;

public class NetConstants {
    /**
     * 默认的日志标签
     */
    public static final String TAG = "Net Interceptor";
}
