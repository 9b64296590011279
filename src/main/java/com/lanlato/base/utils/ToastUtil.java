/*
 * Forwards a string to DimensionUtils.showToast, which shows it as a short toast.
 */
package com.lanlato.base.utils;

public class ToastUtil {

    public static void show(String msg) {
        DimensionUtils.showToast(msg);
    }
}
