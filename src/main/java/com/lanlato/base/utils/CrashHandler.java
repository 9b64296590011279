/*
 * Process-wide singleton that init installs as the default uncaught-exception handler, keeping the
 * handler that was there before. On a crash it appends a block to logcat.txt: a timestamp, app
 * version and Build fields gathered by reflection, and the stack traces. It then passes the
 * exception on to the previous handler, so the usual crash handling still happens. init must run
 * before any crash, because it supplies the context used to read package info.
 */
package com.lanlato.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.lanlato.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by the first getInstance call.
     */
    private static CrashHandler instance;
    private Context context;

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Lives for the whole process. Entries gathered once are reused by every later crash write.
     */
    private Map<String, String> infos = new HashMap<String, String>();

    /**
     * The time part uses hyphens, so a stamp reads like 13-05-09 rather than 13:05:09.
     */
    private DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH-mm-ss");

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public static final String TAG = "CrashHandler";

    /**
     * Computed once when the class first loads, from BaseApplication.getInstance() at that moment.
     * That field is set in BaseApplication.onCreate.
     */
    public static final String logcatPath = DimensionUtils.getStorageDir(BaseApplication.getInstance()) + "/logcat.txt";

    private File logFile;

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        // 自定义处理异常
        handleException(ex);
        // Null only if no handler was installed before init ran. In that case the exception stops
        // here after logging.
        if (defaultHandler != null) {
            // 默认处理异常
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // Device info is gathered only while the log file is missing. Otherwise the map keeps
        // whatever earlier calls stored, which can be nothing.
        if (logFile == null || !logFile.exists()) {
            collectDeviceInfo(context);
        }
        saveCrashInfo(ex);
        return true;
    }

    /**
     * Builds the text in memory first: key=value lines, then the stack trace, then each cause's
     * trace in turn. Every exception from the file write is swallowed, so logging can never throw
     * inside the crash path. The return value is always null.
     */
    private String saveCrashInfo(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        sb.append(writer.toString());

        try {
            long currTime = System.currentTimeMillis();
            String currTimeStr = dateFormat.format(new Date());
            // Nothing is written unless external storage is mounted.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                if (logFile == null) {
                    logFile = new File(logcatPath);
                }
                // Opens in append mode, so repeated crashes build up in one file.
                // Try-with-resources closes the stream even if a write fails.
                try (FileOutputStream fos = new FileOutputStream(logFile, true)) {
                    fos.write("\n\r".getBytes());
                    fos.write(currTimeStr.getBytes());
                    fos.write("\n\r".getBytes());
                    fos.write(sb.toString().getBytes());
                }
            }

        } catch (Exception e) {
        }
        return null;
    }

    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // A NameNotFoundException is ignored, and the version entries are simply left out.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reads Build's fields reflectively with a null receiver, so only static fields succeed. A
        // field that is non-static or holds null throws and is skipped by the empty catch.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
                new StringBuilder().append(field.getName()).append(" : ")
                        .append(field.get(null));
            } catch (Exception ex) {
            }
        }
    }

    public void init(Context context) {
        this.context = context;
        // The previous handler must be captured before this one replaces it. Otherwise the chain
        // to it would be lost.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // logFile is set only when storage is mounted at init time. Otherwise saveCrashInfo
            // creates it on the first crash that finds storage mounted.
            logFile = new File(logcatPath);
        }
    }
}
