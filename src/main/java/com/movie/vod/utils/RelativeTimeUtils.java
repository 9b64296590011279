/*
 * Turns timestamps and dates into short Chinese display strings relative to the current time.
 * formatTimestamp formats the instant as "yyyy-MM-dd HH:mm:ss" and cuts that text at fixed
 * offsets. It picks seconds or minutes ago, today or yesterday with the clock time, the day before
 * yesterday, month-day, or year-month-day, based on the elapsed gap and the calendar checks below.
 * formatRelativeDate instead reports a truncated count of seconds, minutes, hours, days, months or
 * years from the private unit converters.
 */
package com.movie.vod.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RelativeTimeUtils {

    // 毫秒转换常量
    private static final long MILLIS_PER_MINUTE = 60 * 1000;
    private static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    private static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    private static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;

    // 时间后缀常量
    private static final String SECOND_AGO_SUFFIX = "秒前";
    private static final String MINUTE_AGO_SUFFIX = "分钟前";
    private static final String HOUR_AGO_SUFFIX = "小时前";
    private static final String DAY_AGO_SUFFIX = "天前";
    private static final String MONTH_AGO_SUFFIX = "月前";
    private static final String YEAR_AGO_SUFFIX = "年前";

    /**
     * Parses a yyyy-MM-dd string and compares whole-day counts since the epoch with today after
     * its clock fields are zeroed; a difference of exactly 1 means yesterday. If parsing fails,
     * the current time is kept, which is never earlier than today's zeroed time, so the result is
     * false.
     */
    private static boolean isYesterday(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date1 = new Date(System.currentTimeMillis());
        // These deprecated Date setters work in the default time zone; milliseconds keep their
        // current value.
        date1.setHours(0);
        date1.setMinutes(0);
        date1.setSeconds(0);
        //这样可以得到时间差
        long days = date1.getTime() / MILLIS_PER_DAY - date.getTime() / MILLIS_PER_DAY;
        if (days == 1) {
            return true;
        } else {
            return false;
        }
    }

    public static String formatTimestamp(long timestamp) throws Exception {
        // Every branch below cuts this fixed-width text: 0-4 is the year, 5-7 the month, 8-10 the
        // day, 0-10 the whole date and 11 onward the clock time.
        String result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));

        final long diff = System.currentTimeMillis() - timestamp;
        // A future timestamp gives a negative diff and lands here. It is shown as 1 second, the
        // same as a gap under one second.
        if (diff < MILLIS_PER_MINUTE) {
            final long seconds = toSeconds(diff);
            return (seconds > 0 ? seconds : 1) + SECOND_AGO_SUFFIX;
        } else if (diff < MILLIS_PER_HOUR) {
            final long minutes = toMinutes(diff);
            return (minutes > 0 ? minutes : 1) + MINUTE_AGO_SUFFIX;
        } else if (diff < MILLIS_PER_DAY) {   //小于一天
            final long hours = toHours(diff);
            // Under 24 hours the calendar date picks the label. At 09:00, a timestamp from 20:00
            // the previous evening is 13 hours old and shows yesterday plus 20:00:00, while 02:00
            // the same day shows today.
            String date = result.substring(0, 10);
            if (isYesterday(date)) {
                return "昨天 " + result.substring(11);
            } else {
                return "今天 " + result.substring(11);
            }

        } else if (diff < 2 * MILLIS_PER_DAY) {   //小于两天
            // Between 24 and 48 hours, the yesterday label applies if the date is one day back.
            // Otherwise the day-before-yesterday label is used if both fall in the same
            // Monday-based week, and month and day if not.
            String date = result.substring(0, 10);
            if (isYesterday(date)) {
                return "昨天 " + result.substring(11);
            } else {
                if (isSameWeek(TimeUtils.string2Date(result), new Date())) {
                    return "前天" + " " + result.substring(11);
                } else {
                    return result.substring(5, 7) + "月" + result.substring(8, 10) + "日";
                }
            }

        } else if (diff < 3 * MILLIS_PER_DAY) {  //小于三天
            // Between 48 and 72 hours, the day-before-yesterday label needs both the same week and
            // a date exactly two days back.
            if (isSameWeek(TimeUtils.string2Date(result), new Date())) {
                String date = result.substring(0, 10);
                if (isDayBeforeYesterday(date)) {
                    return "前天" + " " + result.substring(11);
                } else {
                    return result.substring(5, 7) + "月" + result.substring(8, 10) + "日";
                }
            } else {
                return result.substring(5, 7) + "月" + result.substring(8, 10) + "日";
            }
        }
        //小于一周
        else if (diff < 7 * MILLIS_PER_DAY) {
            // From three days up to just under 30 days, only month and day are shown.
            return result.substring(5, 7) + "月" + result.substring(8, 10) + "日";
        }
        //小于一个月
        else if (diff < 30 * MILLIS_PER_DAY) {
            return result.substring(5, 7) + "月" + result.substring(8, 10) + "日";
        } else if (diff < 12 * 4 * 7 * 24 * 60 * 60 * 1000L) {
            final long months = toMonths(diff);
            if (isSameMonth(TimeUtils.string2Date(result), new Date())) {
                return result.substring(5, 7) + "月" + result.substring(8, 10) + "日";
            } else {
                return result.substring(0, 4) + "年" + result.substring(5, 7) + "月" + result.substring(8, 10) + "日";
            }

        } else {
            // From 336 days on, the full year-month-day is shown.
            final long years = toYears(diff);
            return result.substring(0, 4) + "年" + result.substring(5, 7) + "月" + result.substring(8, 10) + "日";
        }
    }

    /**
     * date must be non-null. Unlike formatTimestamp, this uses elapsed time only and ignores
     * calendar boundaries.
     */
    public static String formatRelativeDate(Date date) {

        final long diff = System.currentTimeMillis() - date.getTime();

        if (diff < 1 * MILLIS_PER_MINUTE) {
            final long seconds = toSeconds(diff);
            return (seconds > 0 ? seconds : 1) + SECOND_AGO_SUFFIX;

        } else if (diff < 45 * MILLIS_PER_MINUTE) {
            // Minutes are counted up to 45. From 45 to 59 minutes the hour branch applies, where
            // toHours truncates to 0 and the clamp shows 1.
            final long minutes = toMinutes(diff);
            return (minutes > 0 ? minutes : 1) + MINUTE_AGO_SUFFIX;

        } else if (diff < 24 * MILLIS_PER_HOUR) {
            final long hours = toHours(diff);
            return (hours > 0 ? hours : 1) + HOUR_AGO_SUFFIX;

            // 不到48小时
        } else if (diff < 2 * MILLIS_PER_DAY) {
            // Any gap from 24 to under 48 hours reads as yesterday, whatever the calendar date.
            return "昨天";
            // 如果大于48小时，则显示天
        } else if (diff < 30 * MILLIS_PER_DAY) {
            // toDays truncates, so 2 days 23 hours shows 2.
            final long days = toDays(diff);
            return (days > 0 ? days : 1) + DAY_AGO_SUFFIX;
        } else if (diff < 12 * 4 * 7 * 24 * 60 * 60 * 1000L) { // 48周
            // Months are 30-day blocks: 300 days gives 10. This branch ends at 336 days.
            final long months = toMonths(diff);
            return (months > 0 ? months : 1) + MONTH_AGO_SUFFIX;

        } else {
            // Years are 365-day blocks, so 336 to 364 days truncates to 0 and is clamped to 1,
            // while 800 days gives 2.
            final long years = toYears(diff);
            return (years > 0 ? years : 1) + YEAR_AGO_SUFFIX;
        }
    }

    //秒级时间戳转为 yyyy-MM-dd HH:mm:ss
    private static String formatEpochSeconds(long epochSeconds) {

        try {
            // Converts seconds to milliseconds; the multiplication is done in long.
            Date date = new Date(epochSeconds * 1000);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    //获取周几
    private static String getChineseWeekday(String dateString) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);

        // Calendar numbers Sunday as 1 through Saturday as 7. Subtracting 1 and mapping 0 to 7
        // gives Monday 1 through Sunday 7, which picks the numeral in the switch.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }

        String vs = "";
        switch (dayOfWeek) {
            case 1:
                vs = "一";
                break;
            case 2:
                vs = "二";
                break;
            case 3:
                vs = "三";
                break;
            case 4:
                vs = "四";
                break;
            case 5:
                vs = "五";
                break;
            case 6:
                vs = "六";
                break;
            case 7:
                vs = "七";
                break;
            default:
                break;
        }
        return "星期" + vs;
    }

    /**
     * 是否同一周
     */
    public static Boolean isSameWeek(Date date1, Date date2) {
        Calendar cld1 = Calendar.getInstance();
        Calendar cld2 = Calendar.getInstance();
        // Both calendars treat Monday as the first day, so when WEEK_OF_YEAR is read, a Sunday
        // counts in the week that began the previous Monday.
        cld1.setFirstDayOfWeek(Calendar.MONDAY);
        cld2.setFirstDayOfWeek(Calendar.MONDAY);
        cld1.setTime(date1);
        cld2.setTime(date2);
        int week1 = cld1.get(Calendar.WEEK_OF_YEAR);
        int week2 = cld2.get(Calendar.WEEK_OF_YEAR);
        return week1 == week2;
    }

    public static Boolean isSameMonth(Date date1, Date date2){
        // Month numbers repeat every year, so the year is compared first.
        if(!isSameYear(date1,date2)){
            return false;
        }
        Calendar cld1 = Calendar.getInstance();
        cld1.setTime(date1);
        Calendar cld2 = Calendar.getInstance();
        cld2.setTime(date2);
        int month1 = cld1.get(Calendar.MONTH);
        int month2 = cld2.get(Calendar.MONTH);
        return month1 == month2;
    }

    public static Boolean isSameYear(Date date1, Date date2){

        Calendar cld1 = Calendar.getInstance();
        cld1.setTime(date1);
        Calendar cld2 = Calendar.getInstance();
        cld2.setTime(date2);
        int year1 = cld1.get(Calendar.YEAR);
        int year2 = cld2.get(Calendar.YEAR);
        return year1 == year2;
    }

    /**
     * Same day-count method as isYesterday, but a difference of exactly 2 means the day before
     * yesterday.
     */
    private static boolean isDayBeforeYesterday(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date1 = new Date(System.currentTimeMillis());
        date1.setHours(0);
        date1.setMinutes(0);
        date1.setSeconds(0);
        //这样可以得到时间差
        long days = date1.getTime() / MILLIS_PER_DAY - date.getTime() / MILLIS_PER_DAY;
        if (days == 2) {
            return true;
        } else {
            return false;
        }
    }

    private static long toSeconds(long millis) {
        return millis / 1000L;
    }

    private static long toMinutes(long millis) {
        return toSeconds(millis) / 60L;
    }

    private static long toHours(long millis) {
        return toMinutes(millis) / 60L;
    }

    private static long toDays(long millis) {
        return toHours(millis) / 24L;
    }

    /**
     * A month is taken as 30 days here and a year as 365 days below, and both divisions truncate.
     */
    private static long toMonths(long millis) {
        return toDays(millis) / 30;
    }

    private static long toYears(long millis) {
        return (toDays(millis) / 365);
    }

}
