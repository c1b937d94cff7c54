/* Host stand-in: the host's phone-call helper; it hands the number to the system dialer. */
package ctrip.base.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class CallUtil {

    /** Opens the dialer with the number filled in; the host's title and log code are not shown here. */
    public static void makeCall(Activity activity, String phoneNumber, String title, String logCode) {
        if (activity == null || phoneNumber == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())));
        } catch (ActivityNotFoundException e) {
            // no dialer on this device
        }
    }
}
