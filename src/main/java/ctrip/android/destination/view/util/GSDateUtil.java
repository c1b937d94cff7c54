/*
 * Parses the server's time texts by trying a fixed list of patterns strictly, and prints dates
 * with a new SimpleDateFormat per call, in the US locale and the device's default time zone.
 * Callers get "" for a null or unreadable time, and 0 days when either side of a difference is
 * unreadable.
 */
package ctrip.android.destination.view.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates as the pages show and store them: days as "yyyy-MM-dd"; times from the server come as
 * "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyyMMdd" or "/Date(millis...)/".
 */
public class GSDateUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String COMPACT = "yyyyMMddHHmmss";
    /**
     * Tried in this order, longest forms first; parse also requires the whole text to be used.
     */
    private static final String[] KNOWN = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", COMPACT, DAY, "yyyyMMdd", "yyyy/MM/dd"};

    private static String print(Date date, String pattern) {
        // A new formatter each call, because SimpleDateFormat keeps state and is not thread-safe;
        // a null date prints as "".
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The date of a text in the given pattern, or null when it does not match. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Strict: out-of-range fields such as month 13 fail instead of rolling over. Text after a
        // matching start is still accepted here.
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date of a time in any of the server's forms, or null. */
    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (t.startsWith("/Date(")) {
            // Keeps the digits up to the first other character: "/Date(123+0800)/" gives "123"; a
            // sign or other character first leaves nothing, which gives null.
            String digits = t.substring(6).replaceAll("[^0-9].*$", "");
            return digits.isEmpty() ? null : new Date(Long.parseLong(digits));
        }
        for (String pattern : KNOWN) {
            Date date = parseDate(t, pattern);
            // The text must be as long as the pattern, so a partial match is refused: a
            // "yyyy-MM-dd HH:mm:ss.SSS" time matches the first pattern's start but is 4 characters
            // longer, and ends as null. Fields must therefore be zero-padded.
            if (date != null && pattern.replace("'", "").length() == t.length()) {
                return date;
            }
        }
        return null;
    }

    public static String formatDate(Date date) {
        return print(date, DAY);
    }

    /** A time in any of the server's forms, printed in the given pattern ("" when unreadable). */
    public static String formatDate(String time, String pattern) {
        return print(parse(time), pattern);
    }

    public static String getFormatDayStr(Date date) {
        return print(date, DAY);
    }

    /** A time in any of the server's forms, shown as its day. */
    public static String formatDateString(String time) {
        return print(parse(time), DAY);
    }

    public static String format(String time) {
        return formatDateString(time);
    }

    public static String normalizeDate(String time) {
        return formatDateString(time);
    }

    /** A time in the given pattern, in the compact form yyyyMMddHHmmss. */
    public static String normalizeDateWithPattern(String time, String pattern) {
        // Uses only the given pattern, without the length check, and gives "" when the text does
        // not parse.
        return print(parseDate(time, pattern), COMPACT);
    }

    /** Whole days from the first day to the second (both in any of the server's forms). */
    public static int daysBetween(String from, String to) {
        Date a = parse(from);
        Date b = parse(to);
        // An unreadable time on either side gives 0, the same result as two times on the same day.
        if (a == null || b == null) {
            return 0;
        }
        // Both times are cut to their day before subtracting, and rounding absorbs days of 23 or
        // 25 hours; a to before from gives a negative count. The reparses cannot fail, because
        // they read text just printed in the same pattern.
        return (int) Math.round((parseDate(print(b, DAY), DAY).getTime() - parseDate(print(a, DAY), DAY).getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static int getDiffDate(String from, String to) {
        return daysBetween(from, to);
    }
}
