/*
 * Static helpers for the network library: turning a character-shifted Base64 string back into
 * text, used for request urls, and checking whether code runs in the app's main process or on the
 * main thread.
 */
package com.lanlato.netlibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import java.util.List;

public class NetUtils {

    /**
     * Reverses the encoding in two steps: every char is moved by shift, then the result is
     * Base64-decoded as UTF-8; with shift -3, 'd' becomes 'a'. Invalid Base64 makes it return null
     * instead of throwing.
     */
    public static String decodeShifted(String encodedText, int shift) {
        char[] encodedChars = encodedText.toCharArray();
        char[] decodedChars = shiftChars(encodedChars, shift);
        try {
            String encodedString = String.valueOf(decodedChars);
            byte[] decodedBytes = android.util.Base64.decode(encodedString, Base64.DEFAULT);
            return new String(decodedBytes, "UTF-8"); // 将解码后的字节数组转换为字符串
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static char[] shiftChars(char[] chars, int shift) {
        char[] result = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            //字符移位
            try {
                // The sum is cast back to char, so values wrap modulo 65536.
                result[i] = (char) (chars[i] + shift);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 判断进程是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // When no process list is available the method assumes the main process.
        if (runningAppProcesses == null) {
            return true;
        }
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();

        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            // The main process is the one with this pid whose name equals the package name
            // exactly.
            if (runningAppProcessInfo != null &&
                    runningAppProcessInfo.pid == myPid &&
                    mainProcessName.equals(runningAppProcessInfo.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为主线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
