/* Host stand-in: the photo-filter vendor's licence check. No vendor licence ships with this build,
   so the check fails and the filters stay off. */
package ctrip.business.pic.album.filter;

import android.content.Context;

public class STLicenseUtils {
    public static boolean checkLicense(Context context) {
        return false;
    }
}
