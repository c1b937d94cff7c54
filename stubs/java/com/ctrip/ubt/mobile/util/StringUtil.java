/* Host stand-in: the tracking SDK's string check. */
package com.ctrip.ubt.mobile.util;

public class StringUtil {

    public static boolean emptyOrNull(String text) {
        return text == null || text.length() == 0;
    }
}
