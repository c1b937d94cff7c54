/*
 * A single process-wide timestamp decides whether a call comes within 500 ms of the previous call.
 * initLastClickTime clears it.
 */
package ctrip.android.destination.view.story.v2.helper;

public class GsTsNoDoubleClickUtils {

    private static final int SPACE_TIME = 500;

    private static long lastClickTime;

    public static void initLastClickTime() {
        lastClickTime = 0L;
    }

    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick = currentTime - lastClickTime <= SPACE_TIME ? true : false;
        // The timestamp is updated even when a double click is reported, so taps every 400 ms keep
        // returning true.
        lastClickTime = currentTime;
        return isDoubleClick;
    }

}
