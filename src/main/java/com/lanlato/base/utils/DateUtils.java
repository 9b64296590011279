/*
 * Static date helpers: parse a pattern string to epoch millis, count days between two dates in two
 * different ways, shift a time string from GMT into the device's time zone, and format millis with
 * a pattern. Each call builds its own SimpleDateFormat and Calendar, so no formatter is shared
 * between calls. Every method except convertDateFormat uses the device's default time zone.
 */
package com.lanlato.base.utils;

import java.io.PrintStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期操作时間戳转换类
 */
public class DateUtils {
    /**
     * 功能描述：将日期转化为时间戳
     *
     * @throws ParseException
     */
    public static long parseDateTime(String stringTime) throws ParseException {
        SimpleDateFormat simpleFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // Interprets the text in the default time zone. parse throws ParseException if the start
        // of the text doesn't match the pattern, and ignores trailing text.
        java.util.Date rawDate = simpleFormat.parse(stringTime);
        return rawDate.getTime();
    }

    /**
     * 获取两个日期之间相差的天数（按日历日计算）
     */
    public static int daysBetween(java.util.Date date1, java.util.Date date2) {
        java.util.Calendar cal1 = java.util.Calendar.getInstance();
        cal1.setTime(date1);
        java.util.Calendar cal2 = java.util.Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(java.util.Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(java.util.Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(java.util.Calendar.YEAR);
        int year2 = cal2.get(java.util.Calendar.YEAR);
        // Swaps the arguments when the first date's year is later, keeping the loop below on
        // rising years and giving a negative result.
        if (year1 > year2) {
            return -daysBetween(date2, date1);
        }
        if (year1 != year2) {
            int timeDistance = 0;
            // Adds the full length of each year from year1 up to year2. A year is counted as a
            // leap year if it is divisible by 4 but not by 100, or by 400.
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            // Example: date1 on day 360 of a 365-day year and date2 on day 5 of the next year
            // gives 365 + (5 - 360) = 10.
            return timeDistance + (day2 - day1);
        } else {
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            // Same year: the plain difference of day-of-year values, ignoring the time of day.
            return day2 - day1;
        }
    }

    /**
     * 获取两个日期之间相差的天数（按毫秒差计算）
     *
     * @throws ParseException
     */
    public static int daysBetweenByMillis(java.util.Date date1, java.util.Date date2) throws ParseException {
        java.util.Calendar cal1 = java.util.Calendar.getInstance();
        cal1.setTime(date1);
        long mTime1 = cal1.getTimeInMillis();

        java.util.Calendar cal2 = java.util.Calendar.getInstance();
        cal2.setTime(date2);
        long mTime2 = cal2.getTimeInMillis();
        // Integer division truncates toward zero, so 47 hours gives 1 and minus 47 hours gives -1.
        // Calendar days are not considered.
        long mDiff = (mTime2 - mTime1) / (1000 * 60 * 60 * 24);
        // Throws NumberFormatException if the day count falls outside the int range.
        return Integer.parseInt(String.valueOf(mDiff));
    }

    /**
     * 日历格式化：将GMT时间字符串转换为本地时区的时间字符串
     */
    public static String convertDateFormat(String fromDateTime, String format) {
        String date = "";
        // A null or empty input returns "", as does text that fails to parse in the catch below.
        if (fromDateTime != null && !"".equals(fromDateTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            TimeZone timeZone = TimeZone.getTimeZone("GMT+0");
            // The input is read as GMT and written out in the zone of Calendar.getInstance().
            // Example: pattern HH:mm with 08:00 yields 16:00 on a device set to GMT+8.
            simpleDateFormat.setTimeZone(timeZone);
            try {
                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.DAY_OF_YEAR);
                Date mDate = simpleDateFormat.parse(fromDateTime);
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
                        format);
                TimeZone mTimeZone = Calendar.getInstance().getTimeZone();
                mSimpleDateFormat.setTimeZone(mTimeZone);
                date = mSimpleDateFormat.format(mDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * 根据传递来的时间格式和转换的日期返回具体格式化好的日期
     */
    public static String formatTimestamp(long timestamp, String formatStr) {
        // Formats in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        // 格式化时间
        return sdf.format(new Date(timestamp));
    }
}
