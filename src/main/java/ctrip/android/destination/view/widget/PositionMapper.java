/*
 * Converts one integer position into another through a single method.
 */
package ctrip.android.destination.view.widget;

interface PositionMapper {
    int mapPosition(int position);
}
