/*
 * Declares an empty public class with no fields or methods.
 */
package ctrip.android.destination.view.travels.edit;

public class EditHeadTravelTypeDialog$TravelType {
}
