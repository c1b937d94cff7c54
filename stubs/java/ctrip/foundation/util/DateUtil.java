/* Host stand-in: the host's date helpers. */
package ctrip.foundation.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** The current time as yyyyMMddHHmmss (text that sorts in time order). */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
