/*
 * Turns each named hand-off into its log code and passes that code to TraceUtil, so a new counted
 * action is added as an enum constant.
 */
package ctrip.android.destination.view.external;

import ctrip.android.destination.view.util.TraceUtil;

/**
 * Counts hand-offs to other bundles in the host's click log.
 */
public class AnalyesUtil {

    public enum AnalyesType {
        /** A hotel opened from a travel note. */
        ITINERARY_HOTEL("c_itinerary_hotel");

        final String code;

        AnalyesType(String code) {
            this.code = code;
        }
    }

    public static void record(AnalyesType type) {
        TraceUtil.logCode(type.code);
    }
}
