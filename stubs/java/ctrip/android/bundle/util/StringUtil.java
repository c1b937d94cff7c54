/* Host stand-in: the bundle framework's string helper. */
package ctrip.android.bundle.util;

public class StringUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
