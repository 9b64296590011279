/*
 * Holds five static switches, each hard-wired to return false, so every option they gate reads as
 * off.
 */
package com.movie.vod.utils;

/**
 * 功能开关，目前全部返回 false
 */

public class FeatureFlags {

    public static boolean isOptionA() {
        return false;
    }

    public static boolean isOptionB() {
        return false;
    }

    public static boolean isOptionC() {
        return false;
    }

    public static boolean isOptionD() {
        return false;
    }

    public static boolean isStatusBarModeEnabled() {
        return false;
    }

}
