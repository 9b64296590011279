/*
 * Appends one line per call, the current time then >>> and the text, to a file named log under the
 * storage directory. The file is opened and closed on each write, and an IOException is printed
 * instead of thrown.
 */
package com.lanlato.base.utils;

import com.lanlato.base.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * LogUtils用来将日志追加写入文件
 */
public class LogUtils {
	public static final String logPath = DimensionUtils.getStorageDir(BaseApplication.getInstance()) + "/log";
	public static File logFile = new File(logPath);

	public static void writeLog(String log){
		try (FileWriter fileWriter = new FileWriter(logFile, true)) {
			log = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ">>>" + log +"\n";
			fileWriter.write(log);
		} catch (IOException e) {
			e.printStackTrace();
		}
			
	}
}
