/* Host stand-in: the host's date helpers. */
package ctrip.foundation.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** The current time as yyyyMMddHHmmss (text that sorts in time order). */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    /** A copy of the calendar moved by amount in the given field. */
    public static Calendar calculateCalendar(Calendar calendar, int field, int amount) {
        Calendar moved = (Calendar) calendar.clone();
        moved.add(field, amount);
        return moved;
    }

    /**
     * The calendar as text in one of the host's numbered formats: 6 is the day, yyyyMMdd; 14 the
     * time to the second, yyyy-MM-dd HH:mm:ss.
     */
    public static String getCalendarStrBySimpleDateFormat(Calendar calendar, int format) {
        if (format != 6 && format != 14) {
            throw new IllegalArgumentException("date format " + format);
        }
        return new SimpleDateFormat(format == 6 ? "yyyyMMdd" : "yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.getTime());
    }
    /**
     * first minus second in milliseconds, both cut down to the given level first: 2 is the day
     * (time of day dropped); other levels compare the full times.
     */
    public static long compareCalendarByLevel(Calendar first, Calendar second, int level) {
        if (first == null || second == null) {
            return 0;
        }
        Calendar a = (Calendar) first.clone();
        Calendar b = (Calendar) second.clone();
        if (level == 2) {
            for (Calendar c : new Calendar[]{a, b}) {
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
            }
        }
        return a.getTimeInMillis() - b.getTimeInMillis();
    }

    /** A calendar from yyyyMMdd[HHmmss] text (shorter forms read as the day's start); null when unreadable. */
    public static Calendar getCalendarByDateTimeStr(String dateTime) {
        if (dateTime == null || dateTime.length() < 8) {
            return null;
        }
        StringBuilder padded = new StringBuilder(dateTime.length() > 14 ? dateTime.substring(0, 14) : dateTime);
        while (padded.length() < 14) {
            padded.append('0');
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(padded.toString()));
            return calendar;
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** Today as yyyyMMdd. */
    public static String getCurrentDate() {
        return getCalendarStrBySimpleDateFormat(getCurrentCalendar(), 6);
    }

    /** Tomorrow as yyyyMMdd. */
    public static String getNextDate() {
        return getCalendarStrBySimpleDateFormat(calculateCalendar(getCurrentCalendar(), Calendar.DAY_OF_MONTH, 1), 6);
    }

    /** A time given as yyyyMMdd[HHmmss] shown as its day, yyyy-MM-dd; other text comes back as it is. */
    public static String getShowWeekByDate5(String time) {
        if (time == null || time.length() < 8 || !time.substring(0, 8).matches("\\d{8}")) {
            return time;
        }
        return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8);
    }

}
