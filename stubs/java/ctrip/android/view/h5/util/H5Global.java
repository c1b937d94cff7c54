/* Host stand-in: the host H5 container's shared state. */
package ctrip.android.view.h5.util;

public class H5Global {
    /** What a native page hands back to the H5 page that opened it, read when that page shows again. */
    public static String h5WebViewCallbackString = "";
}
