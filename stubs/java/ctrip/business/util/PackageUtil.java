/* Host stand-in: which optional features the host package carries. This host carries none. */
package ctrip.business.util;

public class PackageUtil {
    public static boolean hasFeature(Feature_Type type) {
        return false;
    }
}
