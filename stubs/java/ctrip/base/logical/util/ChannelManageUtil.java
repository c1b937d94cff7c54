/* Host stand-in: the host's per-channel settings; the service hotline is the setting host.tel (none when unset). */
package ctrip.base.logical.util;

public class ChannelManageUtil {
    public static String getTelNumberStr() {
        return System.getProperty("host.tel");
    }
}
