/*
 * Callback that delivers one EditHeadTravelWithDialog.TravelWith value to its implementer.
 */
package ctrip.android.destination.view.travels.edit;

interface TravelWithCallback {
    void onTravelWithSelected(EditHeadTravelWithDialog.TravelWith travelWith);
}
