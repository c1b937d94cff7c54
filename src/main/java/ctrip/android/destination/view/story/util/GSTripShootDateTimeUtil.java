/*
 * Millisecond comparisons that check whether the gap between two timestamps strictly exceeds a
 * number of hours or days.
 */
package ctrip.android.destination.view.story.util;

public class GSTripShootDateTimeUtil {
    public static boolean isOverDay(long starTime, long endTime,int overDay) {
        final long t = endTime - starTime - (24L * 60 * 60 * 1000) * overDay;
        // Strictly greater, so timestamps exactly 24 hours apart with overDay 1 give false.
        return t > 0;
    }
    public static boolean isOverOneDay(long starTime, long endTime) {
        final long t = endTime - starTime - 24 * 60 * 60 * 1000;
        return t > 0;
    }

    public static boolean isOverOneHour(long starTime, long endTime) {
        final long t = endTime - starTime - 60 * 60 * 1000;
        return t > 0;
    }
}
