/*
 * Declares no fields; it only names the head and grid-cell types.
 */
package ctrip.android.destination.view.gshome;

/** The travelling-mode head block, whose grid cells a click hands on. */
public class GSTravelHeadModel {

    public static class TravelGridBean {
    }
}
