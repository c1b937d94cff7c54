/* Host stand-in: the host's URL router. A ctrip://wireless/destination/... URL goes to the destination
   bundle (bus action destination/h5_to_native_action), as the host hands it back; the host's other
   handlers are not here, so any other URL is kept in unhandled() and answers false. */
package ctrip.foundation.crouter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ctrip.android.bus.Bus;

public class CTRouter {
    private static final String DESTINATION = "ctrip://wireless/destination";
    private static final List<String> unhandled = Collections.synchronizedList(new ArrayList<String>());

    public static boolean openUri(Context context, String url, String params) {
        if (url != null && url.regionMatches(true, 0, DESTINATION, 0, DESTINATION.length())
                && (url.length() == DESTINATION.length() || "/?".indexOf(url.charAt(DESTINATION.length())) >= 0)) {
            Bus.callData(context, "destination/h5_to_native_action", url);
            return true;
        }
        unhandled.add(url);
        return false;
    }

    /** The URLs no handler took, oldest first. */
    public static List<String> unhandled() {
        return unhandled;
    }
}
