/*
 * Formats a count for display: plain below 10000, otherwise divided down, rounded half-up and
 * given a "w" or "kw" suffix; zero or negative counts show "0".
 */
package ctrip.android.destination.view.util;

import java.math.BigDecimal;

public class GSTravelRecordNumberUtil {

    /**
     * 对数字进行转换，转换成w，kw展示
     * @param count
     * @param scall
     * @return
     */
    public static String sortNumber(long count, int scall) {

        int c = (int)count;
        if (c <= 0) {
            return "0";
        } else if (c < 10000) {
            return c + "";
        } else if (c < 10000000){
            // With scall 2, 12345 becomes 1.2345, which rounds to 1.23 and shows as "1.23w"; 20000
            // gives "2.0w", because the double drops trailing zeros.
            return round(c, scall, 10000)+"w";
        } else {
            return round(c, scall, 10000000)+"kw";
        }

    }

    public static double round(int value, int scall, int rate) {
        BigDecimal bd = new BigDecimal(value / (double) rate);
        bd = bd.setScale(scall, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
