/*
 * Declares an interface with no methods or constants.
 */
package ctrip.android.destination.view.map;

public interface GSMapProcessMarkerHandler {
}
