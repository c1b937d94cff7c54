/* Host stand-in: the host framework's string helpers, with the members the module calls. */
package ctrip.foundation.util;

import java.util.Currency;

public class StringUtil {

    /** True when any of the given strings is null or empty. */
    public static boolean emptyOrNull(String... values) {
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (value == null || value.length() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static int toInt(String value) {
        return toInt(value, -1);
    }

    public static int toInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    public static float toFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /** 1 when the string holds only digits, 0 otherwise. */
    public static int isNumString(String value) {
        return value != null && value.matches("\\d+") ? 1 : 0;
    }

    /** The currency sign for an ISO code ("RMB" is the host's name for CNY). */
    public static String getFormatCurrency(String code) {
        if (code == null) {
            return "";
        }
        if ("RMB".equalsIgnoreCase(code) || "CNY".equalsIgnoreCase(code)) {
            return "¥";
        }
        try {
            return Currency.getInstance(code.toUpperCase()).getSymbol();
        } catch (Exception e) {
            return code;
        }
    }
}
