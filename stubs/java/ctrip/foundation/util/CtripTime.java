/* Host stand-in: the host's clock, which the host keeps in step with its server; here the device's. */
package ctrip.foundation.util;

import java.util.Calendar;

public class CtripTime {
    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }
}
