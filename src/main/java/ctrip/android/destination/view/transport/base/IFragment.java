/*
 * Marker type with no members; AbstractDetailFragment implements it.
 */
package ctrip.android.destination.view.transport.base;

public interface IFragment {
}
