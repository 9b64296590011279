/*
 * Gathers app and device facts for a feedback report: the app's version name and code, the OS
 * release, model, device name, default locale, and a random per-install id kept in FeedbackPrefs.
 * getDeviceInfo joins these into one labelled string and creates and saves the id on first use.
 */
package com.lanlato.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

public class DeviceUtils {
    /**
     * Looks up this app's own package. If that throws NameNotFoundException, the trace is printed
     * and 0 is returned, so callers never see the exception.
     */
    public static int getVersionCode(Context context) {
        int verCode = 0;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            verCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    public static String getVersionName(Context context) {
        // Stays an empty string when the package lookup fails.
        String verName = "";
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            verName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static String getDeviceInfo(Context context) {
        // Most fields are separated by a space before their label, but the uuid label follows the
        // device name directly, so a device "foo" yields "...foo" followed at once by "uuid:" and
        // the id.
        StringBuilder builder = new StringBuilder();
        builder.append("语言:");
        builder.append(getLocale());
        builder.append(" 版本号：");
        builder.append(getOsVersion());
        builder.append(" 型号:");
        builder.append(getModel());
        builder.append(" 名称：");
        builder.append(getDevice());
        builder.append("uuid:");
        builder.append(getOrCreateUuid(context));
        return builder.toString();
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint("HardwareIds")
    public static String getOrCreateUuid(Context context) {
        String result = FeedbackPrefs.getUuid(context);
        // getUuid returns null when nothing is stored, and isEmpty treats null and "" alike, so
        // either case creates a new random id and saves it for later calls. If that throws, the
        // trace is printed and the old value, possibly null, is returned.
        if (TextUtils.isEmpty(result)) {
            try {
                result = UUID.randomUUID().toString();
                FeedbackPrefs.setUuid(context, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
