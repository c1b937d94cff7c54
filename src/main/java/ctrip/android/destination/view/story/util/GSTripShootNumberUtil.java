/*
 * Formats counts into short display strings in units of 10,000 ("w") and 10,000,000 ("kw"),
 * rounded half-up to a given scale.
 */
package ctrip.android.destination.view.story.util;

import java.math.BigDecimal;

public class GSTripShootNumberUtil {

    //归类10000 划分为万  1000万划分为KW
    public static String sortNumber(long number,int scale) {
        String value = "";
        int num = (int) number;
        if (num <= 0) {
            value = "0";
        } else if (num < 10000) {
            value = num + "";
        } else if (num < 10000000) {
            double number1 = round(num,scale,10000);
            // Example: 123456 with scale 1 gives 12.3456, then 12.3, then "12.3w". 10000 with
            // scale 0 gives "1.0w", because a double is concatenated.
            value = number1 + "w";
        } else {
            double number1 = round(num,scale,10000000);
            value = number1 + "kw";
        }
        return value;
    }

    /**
     * 四舍五入处理double
     * @param num
     * @param scale
     * @return
     */
    public static double round(int num,int scale,int formatter){
        // The BigDecimal holds the exact binary value of the double quotient, and that value is
        // then rounded half-up.
        BigDecimal bigDecimal = new BigDecimal(num / (double)formatter);
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
